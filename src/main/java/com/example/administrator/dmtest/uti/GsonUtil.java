/*
 * Serializes objects to JSON with Gson; getInstance returns a new default Gson whenever the static
 * field is null.
 */
package com.example.administrator.dmtest.uti;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson;

    public static Gson getInstance() {
        if (gson == null) {
            return new Gson();
        }
        return gson;
    }

    public static String getGsonString(Object object) {
        return getInstance().toJson(object);
    }

}
