// Small replacement for CityPicker's City model, written for this app.
package com.zaaach.citypicker.model;

/** A city: name, province, pinyin and a city code. */
public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
