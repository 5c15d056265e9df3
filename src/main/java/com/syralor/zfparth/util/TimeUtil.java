package com.syralor.zfparth.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time and number helpers. The server counts times in seconds since the epoch, so stamps here are
 * seconds too.
 */
public class TimeUtil {

    /**
     * Formats a time given in seconds since the epoch, in device local time.
     * For example 0 with "yyyy-MM-dd" gives "1970-01-01" in UTC.
     */
    public static String secondToDate(long second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(second * 1000L));
    }

    /**
     * Parses a date in the given pattern and returns it as seconds since the epoch, as text.
     * Unpadded fields are accepted: "2019-3-1" with "yyyy-MM-dd" gives March 1st.
     */
    public static String dateToStamp(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return String.valueOf(format.parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + date, e);
        }
    }

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. div(5400, 3600, 1) gives 1.5.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; 83 gives "01:23".
     */
    public static String secondToTime(long second) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
