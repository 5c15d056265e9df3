/*
 * Stand-in for Android-PickerView 4 (com.contrarywind:Android-PickerView), which no registry serves.
 * Written from this app's callers: PickerUtil builds the option and date pickers with
 * OptionsPickerBuilder/TimePickerBuilder, and the screens show them and take the chosen index or
 * Date through PickerUtil's callbacks.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen date when the user confirms a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
