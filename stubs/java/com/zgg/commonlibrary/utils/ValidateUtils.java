// A small replacement for com.zgg.commonlibrary (ValidateUtils), written for this app.
package com.zgg.commonlibrary.utils;

import java.util.regex.Pattern;

/** Checks and masks mainland China mobile numbers. */
public final class ValidateUtils {

    /** 11 digits: a 1, then 3 to 9, then nine more digits. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private ValidateUtils() {
    }

    /** True for an 11-digit mainland mobile number such as 13812341234. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Hides the middle of a phone number: 13812341234 becomes 138****1234. Numbers too short to
     * mask (fewer than 8 characters) come back unchanged; null becomes "".
     */
    public static String phoneNoHide(String phone) {
        if (phone == null) return "";
        String p = phone.trim();
        if (p.length() < 8) return p;
        int keepEnd = 4;
        int keepStart = 3;
        int hidden = p.length() - keepStart - keepEnd;
        StringBuilder sb = new StringBuilder(p.length());
        sb.append(p, 0, keepStart);
        for (int i = 0; i < hidden; i++) sb.append('*');
        sb.append(p, p.length() - keepEnd, p.length());
        return sb.toString();
    }
}
