package com.talrovan.ant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String getDateStr(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * The day before the given date.
     */
    public static Date getPrevDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * 1 when date1 is later than date2, -1 when earlier, 0 when equal; a date that cannot be read
     * counts as the earliest.
     */
    public static int compareDate(String date1, String date2, String format) {
        return Long.compare(toMillis(date1, format), toMillis(date2, format));
    }

    /**
     * Compares by day ("yyyy-MM-dd"; any time part is ignored).
     */
    public static int compareDate(String date1, String date2) {
        return compareDate(date1, date2, DAY);
    }

    /**
     * Epoch milliseconds of the day "yyyy-MM-dd" starts with, 0 when it cannot be read.
     */
    public static long dateToStamp(String date) {
        return toMillis(date, DAY);
    }

    /**
     * Rewrites a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") date in the given format, "" when it
     * cannot be read.
     */
    public static String getStringToString(String date, String format) {
        Date parsed = parse(date, DAY_TIME);
        if (parsed == null) {
            parsed = parse(date, DAY);
        }
        return parsed == null ? "" : getDateStr(parsed, format);
    }

    /**
     * The "yyyy-MM-dd" date moved by the given number of months (negative moves back).
     */
    public static String getMonthAgo(String date, int months) {
        Date parsed = parse(date, DAY);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.MONTH, months);
        return getDateStr(calendar.getTime(), DAY);
    }

    private static long toMillis(String date, String format) {
        Date parsed = parse(date, format);
        return parsed == null ? 0 : parsed.getTime();
    }

    private static Date parse(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
