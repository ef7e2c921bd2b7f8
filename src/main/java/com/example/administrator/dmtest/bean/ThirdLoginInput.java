package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * Third-party profile plus the phone binding. It travels to ThirdBindActivity as the "item" extra,
 * so it is Serializable; it has no serialVersionUID because SignUtil signs every declared field.
 * type: "1" WeChat, "2" Weibo, "3" QQ. sex: "1" male, "2" other.
 */
public class ThirdLoginInput implements Serializable {

    private String headurl;
    private String nname;
    private String sex;
    private String thirdID;
    private String type;
    private String phone;
    private String code;
    private String qm;

    public ThirdLoginInput() {
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNname() {
        return nname;
    }

    public void setNname(String nname) {
        this.nname = nname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThirdID() {
        return thirdID;
    }

    public void setThirdID(String thirdID) {
        this.thirdID = thirdID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }
}
