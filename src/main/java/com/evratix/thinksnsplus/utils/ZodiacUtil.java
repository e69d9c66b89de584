/*
 * Maps a "yyyy-MM-dd" date to its star sign, using the month to pick an entry and the day to
 * choose between that entry and the next.
 */
package com.evratix.thinksnsplus.utils;

/**
 * The star sign of a birth date.
 */
public final class ZodiacUtil {

    /** The signs from Capricorn, by the day of each month on which the next sign starts. */
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] NEXT_SIGN_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private ZodiacUtil() {
    }

    /**
     * @param date "yyyy-MM-dd", e.g. "1990-03-25" gives 白羊座
     */
    public static String date2Constellation(String date) {
        String[] parts = date.split("-");
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        // For example, "1990-03-25": month 3 gives NEXT_SIGN_DAY[2] = 21, and 25 is not below 21,
        // so the answer is SIGNS[3]. A date in late December reaches SIGNS[12], the second
        // Capricorn entry. Input that does not match the format throws.
        return day < NEXT_SIGN_DAY[month - 1] ? SIGNS[month - 1] : SIGNS[month];
    }
}
