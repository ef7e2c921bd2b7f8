package com.example.administrator.dmtest.base;

/**
 * Common superclass of the models. It holds nothing; ImageCompressorContract uses it as its model
 * type.
 */
public class BaseModel {

    public BaseModel() {
    }
}
