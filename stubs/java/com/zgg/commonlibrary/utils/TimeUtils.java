// A small replacement for com.zgg.commonlibrary (TimeUtils), written for this app.
package com.zgg.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for posts. A time may be given in milliseconds or in seconds since the epoch:
 * values below 100,000,000,000 are taken as seconds.
 */
public final class TimeUtils {

    private static final long SECONDS_LIMIT = 100_000_000_000L;
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /**
     * How long ago a post was made: "刚刚" under a minute (or in the future), "N分钟前" under an
     * hour, "N小时前" under a day, "N天前" under a week, then "MM-dd" within the current year and
     * "yyyy-MM-dd" before it.
     */
    public static String getSquareTime(long time) {
        long millis = toMillis(time);
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return (diff / MINUTE) + "分钟前";
        if (diff < DAY) return (diff / HOUR) + "小时前";
        if (diff < 7 * DAY) return (diff / DAY) + "天前";

        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            return format("MM-dd", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /** The date as "yyyy-MM-dd" in the device's time zone, e.g. "2019-05-20". */
    public static String dateToString(long time) {
        return format("yyyy-MM-dd", toMillis(time));
    }

    private static long toMillis(long time) {
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
