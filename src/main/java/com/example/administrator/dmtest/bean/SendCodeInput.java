package com.example.administrator.dmtest.bean;

/**
 * type tells the server which message to send: "5" for registration, "18" for binding a
 * third-party account.
 */
public class SendCodeInput {

    private String phone;
    private String type;

    public SendCodeInput(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }
}
