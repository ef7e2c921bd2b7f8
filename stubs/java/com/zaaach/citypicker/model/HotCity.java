// Small replacement for CityPicker's HotCity model, written for this app.
package com.zaaach.citypicker.model;

import com.github.promeg.pinyinhelper.Pinyin;

/** A city offered in the picker's hot list; its pinyin is worked out from the name. */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, name == null ? "" : Pinyin.toPinyin(name, "").toLowerCase(), code);
    }
}
