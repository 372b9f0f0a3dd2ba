package com.talvatia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the health module shows and sends them. */
public class DateUtils {

    /** The given day as yyyy-MM-dd, the record time the data-input screen sends. */
    public static String getYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The month offset months from the current one, as yyyy-MM (-1 is last month). */
    public static String getYM(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }
}
