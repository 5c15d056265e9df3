/*
 * Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
 * Written from this app's callers: OrgBirthdayActivity binds it (R.id.calendarView) to show a
 * month of the birthday calendar, move between months and pick the day whose birthdays are listed.
 */
package com.haibin.calendarview;

/**
 * One day of the calendar; the month runs from 1 (January) to 12.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The day as yyyyMMdd, e.g. 20190305. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
