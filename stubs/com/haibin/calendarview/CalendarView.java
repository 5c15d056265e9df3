/*
 * Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
 * Written from this app's callers: OrgBirthdayActivity binds it (R.id.calendarView) to show a
 * month of the birthday calendar, move between months and pick the day whose birthdays are listed.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month calendar: a week bar (Sunday first) over a grid of six weeks. Tapping a day selects it;
 * a horizontal swipe, {@link #scrollToNext}, {@link #scrollToPre} or {@link #scrollToCalendar}
 * moves to another month. Moving to a month selects its first day (today in the current month).
 * Each selection goes to the {@link OnCalendarSelectListener}, each month change to the
 * {@link OnMonthChangeListener}.
 */
public class CalendarView extends FrameLayout {

    /** Receives the selected day. */
    public interface OnCalendarSelectListener {
        /** Never called here: this calendar has no limited range. */
        default void onCalendarOutOfRange(Calendar calendar) {
        }

        /** isClick is true when the user tapped the day, false when it was selected by a move. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Receives the shown month (1 to 12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFFEB4D44;

    private final TextView[] mCells = new TextView[42];
    private final GestureDetector mGestures;
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;

    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = makeCell(context);
            label.setText(name);
            label.setTextColor(Color.GRAY);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, dp(32), 1));
        }
        column.addView(weekBar);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = makeCell(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar day = (Calendar) v.getTag();
                        if (day != null) {
                            select(day, true);
                        }
                    }
                });
                mCells[row * 7 + col] = cell;
                week.addView(cell, new LinearLayout.LayoutParams(0, dp(40), 1));
            }
            column.addView(week);
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (e2.getX() < e1.getX()) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });

        mYear = mCurYear;
        mMonth = mCurMonth;
        mSelected = new Calendar(mCurYear, mCurMonth, mCurDay);
        fillMonth();
    }

    private TextView makeCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return cell;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ public API

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /** Sets the selection listener and reports the current selection to it at once. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Shows the following month. */
    public void scrollToNext() {
        moveToMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        moveToMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    /** Shows the month of the given day (month 1 to 12) and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        int last = daysInMonth(year, month);
        Calendar target = new Calendar(year, month, Math.max(1, Math.min(day, last)));
        boolean monthChanged = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        select(target, false);
        if (monthChanged && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    // ------------------------------------------------------------------ internals

    private void moveToMonth(int year, int month) {
        int day = (year == mCurYear && month == mCurMonth) ? mCurDay : 1;
        scrollToCalendar(year, month, day);
    }

    private void select(Calendar day, boolean isClick) {
        mSelected = day;
        mYear = day.getYear();
        mMonth = day.getMonth();
        fillMonth();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Writes the shown month into the grid and marks today and the selected day. */
    private void fillMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysInMonth(mYear, mMonth);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundDrawable(null);
                cell.setClickable(false);
                continue;
            }
            cell.setText(String.valueOf(day));
            cell.setTag(new Calendar(mYear, mMonth, day));
            cell.setClickable(true);
            boolean selected = mSelected != null && mSelected.getYear() == mYear
                    && mSelected.getMonth() == mMonth && mSelected.getDay() == day;
            boolean today = mYear == mCurYear && mMonth == mCurMonth && day == mCurDay;
            if (selected) {
                GradientDrawable mark = new GradientDrawable();
                mark.setCornerRadius(dp(20));
                mark.setColor(SELECTED_COLOR);
                cell.setBackgroundDrawable(mark);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackgroundDrawable(null);
                cell.setTextColor(today ? SELECTED_COLOR : Color.DKGRAY);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector watches every gesture, so a swipe that starts on a day still flips months;
        // a plain tap stays with the day.
        boolean fling = mGestures.onTouchEvent(ev);
        return fling && ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event already reached the detector in onInterceptTouchEvent.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            mGestures.onTouchEvent(event);
        }
        return true;
    }
}
