package com.example.administrator.dmtest.bean;

/**
 * Outcome of a publish call handed to the view: the server text (or error message) plus whether it
 * succeeded. Not sent over the wire.
 */
public class AddResult {
    public String result;
    public Code isSuccess;

    public AddResult(String result, Code isSuccess) {
        this.result = result;
        this.isSuccess = isSuccess;
    }

    public enum Code {
        SUCCESS, FAIL
    }
}
