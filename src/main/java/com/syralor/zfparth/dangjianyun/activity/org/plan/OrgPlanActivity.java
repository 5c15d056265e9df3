/*
 * Hosts a plan list fragment and drives it from two controls: a drop-down popup that switches
 * between the two plan kinds in stringList, and a time picker that sets the year and month.
 * initWidget builds everything once and reuses a fragment found by tag. A confirmed popup choice
 * sets the plan kind, and a picked date sets year and month. Either way the fragment receives type
 * and year, and the label in tvSelect is rewritten. The app bar turns white while the popup is
 * open and goes back to transparent when it closes.
 */
package com.syralor.zfparth.dangjianyun.activity.org.plan;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.plan.OrgPlanFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.MeetClassPopWindow;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrgPlanActivity extends ToolbarActivity
        implements PickerUtil.TimePicker, MeetClassPopWindow.OnItemListener {
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    private TimePickerView pvYaerTime;
    private MeetClassPopWindow meetClassPopWindow;

    /**
     * Picks the label format in changeTime: year only when true, year plus month when false.
     */
    private boolean isYear = true;
    /**
     * Sent to the fragment as the popup index plus one, so it is 1 or 2 once a choice has been
     * confirmed.
     */
    private int type;
    private int year, month;
    private int time;
    private OrgPlanFragment fragment;
    /**
     * Popup rows: index 0 is the monthly plan and index 1 the yearly plan, and replaceData relies
     * on that order.
     */
    private List<String> stringList = new ArrayList<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgPlanActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_plan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Looking the fragment up by tag first lets a recreated activity reuse the restored one
        // instead of adding a second copy into lay_container.
        fragment = (OrgPlanFragment) getSupportFragmentManager()
                .findFragmentByTag(OrgPlanFragment.class.getName());
        if (fragment == null) {
            fragment = new OrgPlanFragment();
            addFragment(R.id.lay_container, fragment, OrgPlanFragment.class.getName());
        }
        initTable();
        // Seeds year and month from the current date before the picker or the popup can use them.
        initYearAndMouth(new Date());
        initTimeYearPicker();
        initPop();
    }

    @OnClick(R.id.ll_brush)
    void onBrushClick() {
        showClassPulWindow(stringList);
        changeAppColor(true);
    }

    @OnClick(R.id.tv_select)
    void onSelectTime() {
        //选择时间
        if (pvYaerTime != null)
            pvYaerTime.show();
    }

    @Override
    public void onClick(PopupWindow popupWindow, boolean isConfirm, int id) {
        replaceData(isConfirm, id);
        popupWindow.dismiss();
        changeAppColor(false);
    }

    @Override
    public void onTimeSelect(Date date) {
        // Only the year and month are taken from the picked date, and the fragment receives just
        // the year along with the current type.
        initYearAndMouth(date);
        changeTime();
        fragment.changeData(type, year);
    }

    private void replaceData(boolean isConfirm, int id) {
        if (!isConfirm)
            return;
        // Index 1 (年度计划) gives isYear true and type 2; index 0 gives isYear false and type 1.
        isYear = id == 1;
        type = id + 1;
        // A type switch keeps the shown year, so the list follows the label changeTime writes.
        fragment.changeData(type, year);
        changeTime();
    }

    // 刷新时间显示
    private void changeTime() {
        // For a picked date in March, month holds 3, so a monthly view shows the year, then 年,
        // then 3, then 月.
        String dateString = isYear ? year + "年" :
                (year + "年" + month + "月");
        tvSelect.setText(dateString);
    }

    private void initPop() {
        meetClassPopWindow = new MeetClassPopWindow(this, this);
    }

    public void showClassPulWindow(List<String> classBeanList) {
        // Rows are replaced on every open, so the popup always reflects stringList as it is now.
        meetClassPopWindow.replaceData(classBeanList);
        meetClassPopWindow.setTvTitle("工作计划");
        meetClassPopWindow.showAsDropDown(appBar);
    }

    // 把Frgment添加到Activity中
    public void addFragment(int res, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    // 年月时选择器
    private void initTimeYearPicker() {
        pvYaerTime = PickerUtil.initTimePicker(this, false, false, this);
    }

    // 初始化数据
    private void initTable() {
        stringList.add("月度计划");
        stringList.add("年度计划");
    }

    // 保存年份和月份
    private void initYearAndMouth(Date date) {
        if (date == null)
            date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        // Calendar months start at zero, hence the plus one.
        month = cal.get(Calendar.MONTH) + 1;
    }

    private void changeAppColor(boolean isHide) {
        appBar.setBackgroundColor(getResources().getColor(isHide ? R.color.white : R.color.trans));
    }
}
