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
import java.util.List;

/**
 * A one-level option picker: one wheel of options (shown by their toString). Confirm reports the
 * selected index as options1 (options2 and options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final Wheel mWheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = newWheel();
        mWheels.addView(mWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Sets the options and selects the index given to setSelectOptions. */
    public void setPicker(List<T> options) {
        List<String> texts = new ArrayList<>();
        if (options != null) {
            for (T option : options) {
                texts.add(String.valueOf(option));
            }
        }
        mWheel.setItems(texts, mPickerOptions.option1);
        mWheel.requestLayout();
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null && mWheel.getItemCount() > 0) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getSelected(), 0, 0, clicked);
        }
    }
}
