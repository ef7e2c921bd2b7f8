/*
 * Names a collection and a square by their ids, collectionId first; no user id is carried, and
 * neither value can change after construction.
 */
package com.example.administrator.dmtest.bean;

public class AddSquareToCollectInput {

    private String collectionId;
    private String squareId;

    public AddSquareToCollectInput(String collectionId, String squareId) {
        this.collectionId = collectionId;
        this.squareId = squareId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getSquareId() {
        return squareId;
    }
}
