package com.example.administrator.dmtest.base;

/**
 * Response envelope of a single result: the success flag, a message and the payload.
 */
public class BaseResult<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
