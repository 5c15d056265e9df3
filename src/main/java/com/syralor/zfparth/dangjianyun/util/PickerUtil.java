/*
 * Builds, but does not show, two pickers from the pickerview library: a single-level option list
 * and a date picker, each themed with app colors. Selection callbacks are narrowed to the small
 * interfaces at the bottom, so callers receive only the chosen index or Date. Callers must call
 * show on the returned view themselves.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syralor.zfparth.dangjianyun.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PickerUtil {

    /**
     * Returns a configured option picker that starts with index 0 selected. The caller keeps the
     * view and shows it.
     */
    public static OptionsPickerView initOptionPicker(ArrayList<String> options, Context context, String title, final OptionsPicker optionsPicker) {
        OptionsPickerView pickerView;
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is passed on, because the picker holds a flat list. For options a,
                // b, c, choosing b calls onOptionsSelect(1).
                optionsPicker.onOptionsSelect(options1);
            }
        })
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.black_alpha_80))
                .setSelectOptions(0, 1)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTitleBgColor(context.getResources().getColor(R.color.color_f8f8f8))
                .setTitleColor(context.getResources().getColor(R.color.color_eb4d44))
                .setCancelColor(context.getResources().getColor(R.color.color_eb4d44))
                .setSubmitColor(context.getResources().getColor(R.color.color_eb4d44))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        // The options are set on the built view, after build, as one flat list of labels.
        pickerView.setPicker(options);//条件数据

        return pickerView;
    }




    /**
     * isMonth and isDay decide whether month and day wheels appear beside the year wheel, which is
     * always shown; hour, minute and second wheels are never shown. With isMonth true and isDay
     * false, the user picks only a year and a month.
     */
    public static TimePickerView initTimePicker(Context context,boolean isMonth,boolean isDay,final TimePicker timePicker) {
        TimePickerView timePickerView;

        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month 0 is January, so the range runs from 1970-01-01 to today.
        startDate.set(1970, 0, 1);

        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                timePicker.onTimeSelect(date);
            }
        })
                .setType(new boolean[]{true, isMonth, isDay, false, false, false})// 年份总是显示，月、日按参数显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(context.getResources().getColor(R.color.deep_orange_a400))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep_orange_a400))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep_orange_a400))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_f8f8f8))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        return timePickerView;
    }

    /**
     * Receives the zero-based index of the chosen entry in the list given to initOptionPicker.
     */
    public interface OptionsPicker {
        void onOptionsSelect(int item1);
    }

    /**
     * Receives the Date chosen in the time picker, which lies between 1970 and the moment the
     * picker was built.
     */
    public interface TimePicker {
        void onTimeSelect(Date date);
    }
}
