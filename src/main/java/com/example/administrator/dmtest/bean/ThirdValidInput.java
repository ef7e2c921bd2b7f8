/*
 * Holds a type string and a thirdID string, both set by the one constructor. Each field has a
 * setter, and toString prints both values.
 */
package com.example.administrator.dmtest.bean;

public class ThirdValidInput {

    private String type;
    private String thirdID;

    public ThirdValidInput(String type, String thirdID) {
        this.type = type;
        this.thirdID = thirdID;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes. For example, type "a" and thirdID "7" give
        // ThirdValidInput{type='a', thirdID='7'}, and a null field prints as 'null'.
        return "ThirdValidInput{" + "type='" + type + '\'' + ", thirdID='" + thirdID + '\'' + '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThirdID() {
        return thirdID;
    }

    public void setThirdID(String thirdID) {
        this.thirdID = thirdID;
    }
}
