package com.example.administrator.dmtest.bean;

/**
 * type is the square kind, read back as SquareBean.typeSquare (1 to 4). img is filled through
 * setImg ("1" when there is no picture).
 */
public class AddSquareInput {

    private String content;
    private String userId;
    private int type;
    private String img;

    public AddSquareInput(String content, String userId, int type) {
        this.content = content;
        this.userId = userId;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
