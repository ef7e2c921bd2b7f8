/*
 * Holds the registration values, all Strings fixed at construction.
 */
package com.example.administrator.dmtest.bean;

public class RegisterInput {

    private String code;
    private String password;
    private String phone;

    /**
     * The order is code, password, then phone; because all three are Strings, swapping phone and
     * code at a call site compiles without warning.
     */
    public RegisterInput(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
