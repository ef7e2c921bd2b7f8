// Stand-in server for the app's backend, written here: the weather and lunar-calendar answers,
// computed from the city and the date given (no outside service is asked).
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Weather: 7 days from the given day; each day's {@code wea} is picked from {@link #WEATHER}
 * by a hash of "yyyy-MM-dd|city" (String.hashCode, fixed by the language spec, then mixed), so the
 * same city and day always give the same value.
 *
 * <p>Lunar calendar: computed by formula (no tables of years), in Beijing time.
 * <ul>
 * <li>Day ganzhi: (JDN + 49) mod 60, 0 = 甲子. Anchor: 2000-01-07 (JDN 2451551) is a 甲子 day
 *     (so 2000-01-01 is 戊午 and 1949-10-01 is 甲子, two well-known checks that agree).</li>
 * <li>New moons: the standard series for the moment of new moon (mean lunation from 2000-01-06
 *     plus its main periodic terms); the lunar day counts Beijing days from that new moon.</li>
 * <li>Months: the sun's apparent longitude from its mean longitude and equation of centre. The
 *     lunation holding the winter solstice is 冬月; between two such lunations, if there are 13,
 *     the first one holding no principal term (multiple of 30°) is the leap month (闰).</li>
 * <li>Year ganzhi and animal from the lunar year (the Gregorian year, less one before 正月):
 *     stem (y-4) mod 10, branch (y-4) mod 12.</li>
 * <li>Month ganzhi: branch from the lunar month (正月 = 寅, a leap month takes its month's);
 *     stem by the 五虎遁 rule from the year stem (甲/己 years start at 丙寅).</li>
 * </ul>
 * Truncated series and a fixed ΔT: a new moon within minutes of Beijing midnight may put a day
 * one off from a printed almanac.
 */
public final class Almanac {

    /** The weather values the stand-in uses for {@code wea}. */
    public static final List<String> WEATHER = Collections.unmodifiableList(Arrays.asList(
            "晴", "多云", "阴", "小雨", "中雨", "大雨", "阵雨", "雷阵雨", "雪", "雾"));

    static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private static final double SYNODIC = 29.530588853;
    /** Mean new moon of 2000-01-06 18:14 UTC, in days since 1970-01-01T00:00Z (a first guess only). */
    private static final double NEW_MOON_0 = 2451550.2597 - 2440587.5;
    private static final double BEIJING = 8.0 / 24.0;

    private Almanac() {
    }

    // ------------------------------------------------------------------ weather

    public static String weaFor(LocalDate date, String city) {
        int i = Math.floorMod(mix((date.toString() + "|" + city).hashCode()), WEATHER.size());
        return WEATHER.get(i);
    }

    /** Spreads a String.hashCode so that neighbouring dates do not give neighbouring values. */
    static int mix(int h) {
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return h;
    }

    public static Map<String, Object> weather(String city, LocalDate today) {
        if (city == null || city.trim().isEmpty()) city = "贵阳";
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cityid", "");
        r.put("city", city);
        r.put("update_time", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            String wea = weaFor(d, city);
            int base = seasonalTemp(d);
            int h = Math.floorMod(mix((d.toString() + "#" + city).hashCode()), 5);
            int hi = base + 3 + h;
            int lo = base - 4 - (h % 3);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", d.getDayOfMonth() + "日（" + week(d) + "）");
            m.put("date", d.toString());
            m.put("week", week(d));
            m.put("wea", wea);
            m.put("tem", ((hi + lo) / 2) + "℃");
            m.put("tem1", hi + "℃");
            m.put("tem2", lo + "℃");
            data.add(m);
        }
        r.put("data", data);
        return r;
    }

    private static int seasonalTemp(LocalDate d) {
        // about 5℃ in mid-January up to about 25℃ in mid-July
        double x = Math.cos((d.getDayOfYear() - 196) / 365.25 * 2 * Math.PI);
        return (int) Math.round(15 + 10 * x);
    }

    private static String week(LocalDate d) {
        DayOfWeek w = d.getDayOfWeek();
        return WEEK[w.getValue() - 1];
    }

    // ------------------------------------------------------------------ lunar calendar

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})");

    /** Parses yyyy-MM-dd (also yyyy/M/d, yyyyMMdd, with a time after it); null if not a date. */
    public static LocalDate parseDate(String s) {
        if (s == null) return null;
        Matcher m = DATE.matcher(s.trim());
        if (!m.lookingAt()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Map<String, Object> lunarAnswer(String appkey, String date) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (appkey == null || appkey.trim().isEmpty()) {
            r.put("status", 101);
            r.put("msg", "APPKEY为空或不存在");
            r.put("result", null);
            return r;
        }
        LocalDate d = parseDate(date);
        if (d == null) {
            r.put("status", 201);
            r.put("msg", "日期格式不正确");
            r.put("result", null);
            return r;
        }
        r.put("status", 0);
        r.put("msg", "ok");
        r.put("result", lunar(d));
        return r;
    }

    /** Day of the sexagenary cycle, 0 = 甲子. */
    public static int dayCycle(LocalDate d) {
        long jdn = d.toEpochDay() + 2440588L;
        return (int) Math.floorMod(jdn + 49, 60L);
    }

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    /** Julian ephemeris day of new moon number k (k = 0: 2000-01-06), with its main periodic terms. */
    static double newMoonJde(long k) {
        double T = k / 1236.85;
        double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * T * T
                - 0.000000150 * T * T * T + 0.00000000073 * T * T * T * T;
        double E = 1 - 0.002516 * T - 0.0000074 * T * T;
        double M = 2.5534 + 29.10535670 * k - 0.0000014 * T * T - 0.00000011 * T * T * T;
        double Mp = 201.5643 + 385.81693528 * k + 0.0107582 * T * T + 0.00001238 * T * T * T;
        double F = 160.7108 + 390.67050284 * k - 0.0016118 * T * T - 0.00000227 * T * T * T;
        double O = 124.7746 - 1.56375588 * k + 0.0020672 * T * T + 0.00000215 * T * T * T;
        jde += -0.40720 * sin(Mp)
                + 0.17241 * E * sin(M)
                + 0.01608 * sin(2 * Mp)
                + 0.01039 * sin(2 * F)
                + 0.00739 * E * sin(Mp - M)
                - 0.00514 * E * sin(Mp + M)
                + 0.00208 * E * E * sin(2 * M)
                - 0.00111 * sin(Mp - 2 * F)
                - 0.00057 * sin(Mp + 2 * F)
                + 0.00056 * E * sin(2 * Mp + M)
                - 0.00042 * sin(3 * Mp)
                + 0.00042 * E * sin(M + 2 * F)
                + 0.00038 * E * sin(M - 2 * F)
                - 0.00024 * E * sin(2 * Mp - M)
                - 0.00017 * sin(O);
        return jde;
    }

    /** Apparent longitude of the sun in degrees (0..360) at a Julian ephemeris day. */
    static double sunLongitude(double jde) {
        double T = (jde - 2451545.0) / 36525.0;
        double L0 = 280.46646 + 36000.76983 * T + 0.0003032 * T * T;
        double M = 357.52911 + 35999.05029 * T - 0.0001537 * T * T;
        double C = (1.914602 - 0.004817 * T - 0.000014 * T * T) * sin(M)
                + (0.019993 - 0.000101 * T) * sin(2 * M) + 0.000289 * sin(3 * M);
        double omega = 125.04 - 1934.136 * T;
        double lambda = L0 + C - 0.00569 - 0.00478 * sin(omega);
        lambda %= 360.0;
        return lambda < 0 ? lambda + 360.0 : lambda;
    }

    private static final double DELTA_T = 69.0 / 86400.0; // TT - UT, near enough for these years

    /** Beijing civil day (epoch day) holding a given Julian ephemeris day. */
    private static long beijingDay(double jde) {
        return (long) Math.floor(jde - DELTA_T - 2440587.5 + BEIJING);
    }

    /** Beijing civil day on which lunation k starts. */
    private static long newMoonDay(long k) {
        return beijingDay(newMoonJde(k));
    }

    /** Lunation holding the given Beijing day. */
    private static long lunationOf(long day) {
        long k = (long) Math.floor((day - NEW_MOON_0) / SYNODIC);
        while (newMoonDay(k) > day) k--;
        while (newMoonDay(k + 1) <= day) k++;
        return k;
    }

    /** Beijing day of the winter solstice (sun at 270°) of the given year. */
    private static long winterSolsticeDay(int year) {
        double jde = LocalDate.of(year, 12, 21).toEpochDay() + 2440587.5;
        for (int i = 0; i < 20; i++) {
            double diff = 270.0 - sunLongitude(jde);
            diff -= 360.0 * Math.floor((diff + 180.0) / 360.0);
            if (Math.abs(diff) < 1e-7) break;
            jde += diff / 0.98564736;
        }
        return beijingDay(jde);
    }

    /** Longitude at the start (Beijing midnight) of a Beijing day. */
    private static double longitudeAtDay(long day) {
        return sunLongitude(day - BEIJING + 2440587.5 + DELTA_T);
    }

    /** Whether lunation k holds a principal term (the sun entering a multiple of 30°). */
    private static boolean hasPrincipalTerm(long k) {
        double a = longitudeAtDay(newMoonDay(k));
        double b = longitudeAtDay(newMoonDay(k + 1));
        if (b < a) b += 360.0;
        return Math.floor(b / 30.0) > Math.floor(a / 30.0);
    }

    public static Map<String, Object> lunar(LocalDate d) {
        long day = d.toEpochDay();
        long k = lunationOf(day);
        int lunarDay = (int) (day - newMoonDay(k)) + 1;

        // Months are counted from the one holding the winter solstice (冬月). Between two such
        // months there are 12 or 13 lunations; with 13, the first one without a principal term
        // is the leap month.
        int y = d.getYear();
        long kA = lunationOf(winterSolsticeDay(y - 1));
        long kB = lunationOf(winterSolsticeDay(y));
        if (k >= kB) {
            kA = kB;
            kB = lunationOf(winterSolsticeDay(y + 1));
        }
        boolean leapYear = kB - kA == 13;
        boolean leapSeen = false;
        boolean leap = false;
        int month = 11;
        for (long j = kA + 1; j <= k; j++) {
            if (leapYear && !leapSeen && !hasPrincipalTerm(j)) {
                leapSeen = true;
                leap = j == k;
            } else {
                month = month % 12 + 1;
                leap = false;
            }
        }
        int year = d.getYear();
        if (month >= 11 && d.getMonthValue() <= 6) year--;
        int ys = Math.floorMod(year - 4, 10);
        int yb = Math.floorMod(year - 4, 12);
        int firstStem = Math.floorMod((ys % 5) * 2 + 2, 10);
        int ms = Math.floorMod(firstStem + month - 1, 10);
        int mb = Math.floorMod(month + 1, 12);
        int dc = dayCycle(d);

        String yearGz = STEMS[ys] + BRANCHES[yb];
        String monthGz = STEMS[ms] + BRANCHES[mb];
        String dayGz = STEMS[dc % 10] + BRANCHES[dc % 12];
        String lunarMonth = (leap ? "闰" : "") + MONTHS[month - 1];
        String lunarDayName = dayName(lunarDay);

        Map<String, Object> res = new LinkedHashMap<>();
        res.put("year", String.valueOf(d.getYear()));
        res.put("month", String.valueOf(d.getMonthValue()));
        res.put("day", String.valueOf(d.getDayOfMonth()));
        res.put("date", d.toString());
        res.put("week", week(d).substring(2));
        res.put("nongli", "农历" + yearGz + "年" + lunarMonth + lunarDayName);
        res.put("ganzhi", yearGz);
        res.put("shengxiao", ANIMALS[yb]);
        res.put("lunaryear", String.valueOf(year));
        res.put("lunarmonth", lunarMonth);
        res.put("lunarday", lunarDayName);
        Map<String, Object> huangli = new LinkedHashMap<>();
        huangli.put("nongli", "农历" + yearGz + "年" + lunarMonth + lunarDayName);
        huangli.put("suici", Arrays.asList(yearGz + "年", monthGz + "月", dayGz + "日"));
        res.put("huangli", huangli);
        return res;
    }

    static String dayName(int n) {
        String[] digits = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (n <= 10) return "初" + digits[n];
        if (n < 20) return "十" + digits[n - 10];
        if (n == 20) return "二十";
        if (n < 30) return "廿" + digits[n - 20];
        return "三十";
    }
}
