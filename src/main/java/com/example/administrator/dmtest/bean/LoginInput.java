/*
 * Holds the phone and password given at construction; the getters return them as passed, with no
 * check or trimming.
 */
package com.example.administrator.dmtest.bean;

public class LoginInput {

    private String phone;
    private String password;

    public LoginInput(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
