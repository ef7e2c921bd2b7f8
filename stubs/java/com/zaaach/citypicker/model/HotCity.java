// Small replacement for CityPicker's HotCity model, written for this app.
package com.zaaach.citypicker.model;

/** A city offered in the picker's hot list; the province is not kept. */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, code);
    }
}
