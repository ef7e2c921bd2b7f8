package com.example.administrator.dmtest.base;

import com.example.administrator.dmtest.uti.SignUtil;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Request envelope sent as the body of every POST: the interface code set by the model, the
 * wrapped input object and its sign.
 */
public class BaseInputBean<T> {
    private String interfaceCode;
    private T data;
    private String sign;

    public BaseInputBean(T data) {
        this.data = data;
        if (data != null) {
            try {
                sign = SignUtil.getSignString(data);
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                // The request still goes out, without a sign.
                e.printStackTrace();
            }
        }
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }
}
