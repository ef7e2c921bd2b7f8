/*
 * Holds only a squareId, set once by the constructor and read through its getter.
 */
package com.example.administrator.dmtest.bean;

public class DeleteSquareInput {

    private String squareId;

    public DeleteSquareInput(String squareId) {
        this.squareId = squareId;
    }

    public String getSquareId() {
        return squareId;
    }
}
