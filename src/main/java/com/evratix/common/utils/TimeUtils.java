/*
 * Converts server UTC strings to epoch milliseconds, and epoch milliseconds to local strings,
 * either in fixed patterns or in relative chat and list forms. Each format call creates a new
 * SimpleDateFormat, so no formatter instance is shared between calls. The relative forms compare
 * against the local start of today from startOfToday.
 */
package com.evratix.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times for display. The server writes its times in UTC as "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * A minute and an hour in milliseconds; the long literal keeps the products in long.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private TimeUtils() {
    }

    /**
     * A server time in local milliseconds, 0 when it can't be read.
     */
    public static long utc2LocalLong(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // With the zone set to UTC the digits are read as UTC; the resulting milliseconds are
            // zone-free and become local time only when formatted.
            return format.parse(utcTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A server time in local time, in the server's pattern.
     */
    public static String utc2LocalStr(String utcTime) {
        // An unreadable time gives 0, which formats as the epoch start in the local zone.
        return format(SERVER_PATTERN, utc2LocalLong(utcTime));
    }

    /**
     * E.g. "20180501102030", for order numbers.
     */
    public static String getStandardTimeWithNum(long millis) {
        return format("yyyyMMddHHmmss", millis);
    }

    public static String getStandardTimeWithYeay(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * An ISO time such as "2018-05-01T10:20:30+08:00" as "2018-05-01 10:20:30".
     */
    public static String getNormalTimeClearT(String time) {
        String clear = time.replace('T', ' ');
        // Keeps the first 19 characters, "yyyy-MM-dd HH:mm:ss", dropping any fraction and zone
        // without converting the time, e.g. "2018-05-01T10:20:30.000Z" gives "2018-05-01
        // 10:20:30".
        return clear.length() > 19 ? clear.substring(0, 19) : clear;
    }

    /**
     * A message time for the chat: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year,
     * else "yyyy-MM-dd HH:mm".
     */
    public static String getTimeFriendlyForChat(long millis) {
        long todayStart = startOfToday();
        if (millis >= todayStart) {
            return format("HH:mm", millis);
        }
        // Yesterday is taken as the 24 hours before today's start.
        if (millis >= todayStart - 24 * HOUR) {
            return "昨天 " + format("HH:mm", millis);
        }
        return format(isThisYear(millis) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", millis);
    }

    /**
     * A server time for lists: "刚刚" within a minute, "n分钟前" within an hour, "n小时前" today,
     * "昨天 HH:mm" yesterday, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public static String getTimeFriendlyNormal(String utcTime) {
        long millis = utc2LocalLong(utcTime);
        // For a time in the future passed is negative and falls into "刚刚"; an unreadable time
        // gives millis 0 and ends in the full-date form.
        long passed = System.currentTimeMillis() - millis;
        long todayStart = startOfToday();
        if (passed < MINUTE) {
            return "刚刚";
        }
        if (passed < HOUR) {
            // Integer division truncates, e.g. 119 seconds gives "1分钟前".
            return passed / MINUTE + "分钟前";
        }
        // Reached only after the first hour; hours are counted back from now, e.g. 2.5 hours ago
        // today gives "2小时前".
        if (millis >= todayStart) {
            return passed / HOUR + "小时前";
        }
        if (millis >= todayStart - 24 * HOUR) {
            return "昨天 " + format("HH:mm", millis);
        }
        return format(isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd", millis);
    }

    /**
     * True when the first date is later than the second, both in the given pattern; false when
     * either can't be read.
     */
    public static boolean isDateOneBigger(String pattern, String one, String two) {
        // Both strings are read in the default zone with the same pattern. parse reads from the
        // start and ignores trailing text. Equal dates give false.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(one).after(format.parse(two));
        } catch (ParseException e) {
            return false;
        }
    }

    private static String format(String pattern, long millis) {
        // DateFormat.format(Object) takes the boxed long as epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY rather than HOUR, so the result is midnight whatever the AM/PM field holds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean isThisYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before the calendar is moved to millis.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == year;
    }
}
