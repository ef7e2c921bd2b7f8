/*
 * Builds an MD5 request signature from a bean's properties. getFieldValueAndName reads each
 * declared field through its public getter, joins the pairs as name=value& and appends the signing
 * key; getSignString then hashes that text. For fields a="1" and b=2 the hashed text is
 * "a=1&b=2&key=" followed by SIGN. The log line shows the pairs without the key.
 */
package com.example.administrator.dmtest.uti;

import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.md5.MD5Encrypt;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;

public class SignUtil {

    public static String getSignString(Object bean) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return MD5Encrypt.getMessageDigest(getFieldValueAndName(bean));
    }

    private static String getFieldValueAndName(Object o) {

        // Only fields declared on the bean's own class are used, not inherited ones; static fields
        // are included too.
        Field[] fields = o.getClass().getDeclaredFields();
        String[] fieldNames = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            fieldNames[i] = fields[i].getName();
        }

        StringBuilder s = new StringBuilder("");
        for (String fieldName : fieldNames) {
            Object value = getFieldValueByName(fieldName, o);
            // A null value is appended as the text "null", so a missing getter still changes the
            // signature.
            s.append(fieldName).append("=").append(value).append("&");
        }
        // log before the signing key is appended
        Logger.d(s.toString());
        // The key comes after the trailing "&" of the last pair and is left out of the logged
        // string.
        s.append("key=").append(Conts.SIGN);
        return s.toString();
    }

    /**
     * 根据属性名获取属性值
     */
    private static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // The first letter is capitalized to form the getter name, so field "userId" maps to
            // "getUserId"; "is" getters are not tried.
            String firstLetter = fieldName.substring(0, 1).toUpperCase(); // 获取第一个字母大写

            String getter = "get" + firstLetter + fieldName.substring(1);// 拼接字符串,组成get方法

            Method method = o.getClass().getMethod(getter, new Class[]{});

            return method.invoke(o, new Object[]{}); //反射调取getter方法
        } catch (Exception e) {
            // Any failure, such as no matching public getter, yields null instead of an exception.
            return null;
        }
    }

}
