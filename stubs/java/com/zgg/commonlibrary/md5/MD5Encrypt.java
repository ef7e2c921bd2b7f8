// Small stand-in for the commonlibrary MD5 helper, written here; only the member the app calls.
package com.zgg.commonlibrary.md5;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encrypt {

    private MD5Encrypt() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    public static String getMessageDigest(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16));
            hex.append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
