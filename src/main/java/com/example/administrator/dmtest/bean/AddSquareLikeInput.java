/*
 * Pairs a square id with a user id; both are Strings fixed by the constructor, squareId first, and
 * read only through getters.
 */
package com.example.administrator.dmtest.bean;

public class AddSquareLikeInput {

    private String squareId;
    private String userId;

    public AddSquareLikeInput(String squareId, String userId) {
        this.squareId = squareId;
        this.userId = userId;
    }

    public String getSquareId() {
        return squareId;
    }

    public String getUserId() {
        return userId;
    }
}
