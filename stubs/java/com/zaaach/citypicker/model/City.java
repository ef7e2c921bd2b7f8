// Small replacement for CityPicker's City model, written for this app.
package com.zaaach.citypicker.model;

/** A city: name and city code. */
public class City {

    private final String name;
    private final String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
