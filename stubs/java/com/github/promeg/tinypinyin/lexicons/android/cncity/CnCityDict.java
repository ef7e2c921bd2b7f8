// Small replacement for TinyPinyin's Android CnCityDict, written for this app.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

/** Chinese city names with their pinyin, for Pinyin.newConfig().with(...). */
public final class CnCityDict extends PinyinMapDict {

    private static volatile CnCityDict instance;

    private final Map<String, String[]> mapping;

    private CnCityDict() {
        mapping = com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }

    /** The one shared dictionary; the context is not needed by the Java lexicon. */
    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
