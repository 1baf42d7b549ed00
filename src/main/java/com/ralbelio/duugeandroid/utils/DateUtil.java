/*
 * Formats epoch milliseconds in the device's default time zone and locale.
 */
package com.ralbelio.duugeandroid.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）转文字
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 例如 "2019-03-08 14:05:00"
     */
    public static String formatDate(long millis) {
        // SimpleDateFormat is not thread-safe, so each call makes its own instance.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
