package com.syralor.zfparth.dangjianyun.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Week dates for the study-time statistics, as "yyyy/MM/dd" text. Weeks run Monday to Sunday.
 */
public class CalendarUtil {

    private static final String PATTERN = "yyyy/MM/dd";

    public static String getMondayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        // Sunday counts as the last day of the week, so it goes back six days, not forward one.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DATE, offset);
        return format(calendar);
    }

    public static String getSundayOfThisWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = dayOfWeek == Calendar.SUNDAY ? 0 : 7 - (dayOfWeek - Calendar.MONDAY) - 1;
        calendar.add(Calendar.DATE, offset);
        return format(calendar);
    }

    /**
     * The same weekday one week before date, in pattern; "2019/03/11" gives "2019/03/04". Used for
     * both ends of a week, so it steps back a whole week from any day.
     */
    public static String geLastWeekMonday(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + date, e);
        }
        calendar.add(Calendar.DATE, -7);
        return format.format(calendar.getTime());
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(calendar.getTime());
    }
}
