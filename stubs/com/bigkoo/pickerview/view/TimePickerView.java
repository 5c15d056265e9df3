/*
 * Stand-in for Android-PickerView 4 (com.contrarywind:Android-PickerView), which no registry serves.
 * Written from this app's callers: PickerUtil builds the option and date pickers with
 * OptionsPickerBuilder/TimePickerBuilder, and the screens show them and take the chosen index or
 * Date through PickerUtil's callbacks.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker: wheels for year, month, day, hours, minutes and seconds, of which the type
 * flags choose the shown ones. Every wheel offers only values inside the start/end range (the day
 * wheel also only the days of the chosen month). Hidden wheels keep the value of the initial date.
 * Confirm reports the chosen moment as a Date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Wheel[] mColumns = new Wheel[6];
    /** Value of each column's first item. */
    private final int[] mMin = new int[6];
    /** Current value of each column (month 1 to 12). */
    private final int[] mValues = new int[6];
    private final int[] mStart;
    private final int[] mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }
        mStart = valuesOf(start);
        mEnd = valuesOf(end);
        // The initial date is kept inside the range, at its nearer end.
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        System.arraycopy(valuesOf(date), 0, mValues, 0, 6);

        for (int i = 0; i < 6; i++) {
            final int column = i;
            Wheel wheel = newWheel();
            wheel.setLabel(options.labels[i], options.isCenterLabel);
            wheel.setOnSelectedListener(new Wheel.OnSelectedListener() {
                @Override
                public void onSelected(Wheel w, int index) {
                    mValues[column] = mMin[column] + index;
                    refresh(column + 1);
                }
            });
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            mColumns[i] = wheel;
            mWheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh(0);
    }

    private static int[] valuesOf(Calendar c) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return values;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int naturalMin(int column) {
        return column == 1 || column == 2 ? 1 : 0;
    }

    /** Largest value of a column (not the year) when the range does not bound it. */
    private int naturalMax(int column) {
        switch (column) {
            case 1:
                return 12;
            case 2:
                return daysInMonth(mValues[0], mValues[1]);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Recomputes the ranges of the columns from the given one on, keeping values inside them. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            // A column is bounded by the range ends only while all columns before it sit at
            // that end (e.g. months start at the start month only in the start year).
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mValues[j] == mStart[j];
                atEnd &= mValues[j] == mEnd[j];
            }
            int lo = atStart ? mStart[i] : naturalMin(i);
            int hi = atEnd ? mEnd[i] : naturalMax(i);
            mValues[i] = Math.max(lo, Math.min(hi, mValues[i]));
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(String.valueOf(v));
            }
            mMin[i] = lo;
            mColumns[i].setItems(items, mValues[i] - lo);
            mColumns[i].requestLayout();
        }
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clicked);
    }
}
