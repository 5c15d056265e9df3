/*
 * Shows, as a four-column chart, how members of an organisation split across bands of study time
 * in one week. On setup it reads the user's organisation and the current Monday-to-Sunday range,
 * builds a list of 40 weekly ranges, and fills an organisation picker from the host activity's
 * list. The first load, a new week from the dialog, and a new organisation from the picker each
 * send orgId, startTime and endTime to the presenter. The presenter's onSuccess result is turned
 * into columns, or into the empty view when it is null.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.util.CalendarUtil;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.dangjianyun.util.RecyclerDialog;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.model.db.CountNumberBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.account.CountContract;
import com.syralor.zfparth.factory.presenter.user.account.CountPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Listens both for the week dialog's confirm and for the organisation picker's choice.
 */
public class StudyTimeFragment extends PresenterFragment<CountContract.Presenter> implements CountContract.View, RecyclerDialog.OnCloseListener, PickerUtil.OptionsPicker {
    @BindView(R.id.chart)
    ColumnChartView columnChartView;

    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;

    @BindView(R.id.tv_end)
    View tv_end;

    private OptionsPickerView pvOptions;
    /**
     * startTime and endTime hold the stamp strings made by initTime, not the display dates.
     */
    private String orgId, startTime, endTime;
    private List<OrgClassBean> orgBeanList;
    /**
     * Picker labels, kept in the same order as orgBeanList so that a chosen index picks the
     * matching bean.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    private List<RankSelect> rankSelects;
    private ColumnChartData mColumnChartData;
    /**
     * Replaced with a new list for every column, so no two columns share one list.
     */
    private List<SubcolumnValue> subcolumnValueList;
    /**
     * Filled again on each result after being cleared in initColumn.
     */
    private List<Column> columnList = new ArrayList<>();
    private List<AxisValue> axisValues = new ArrayList<>();
    /**
     * Its length sets the column count in setColumnData, and each index is both the x position and
     * the label of a bucket.
     */
    public static final String[] xValues = {"小于0.5H", "0.5-1H", "1-2H", "大于2H"};

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_time;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // orgId and orgBeanList must be set before initOrg and before any search, since the picker
        // and all requests read them.
        orgId = Account.getOrgId();
        orgBeanList = getOrgClass();
        tv_org.setText(Account.getUser().getOrganization());
        tv_study_time.setText(CalendarUtil.getMondayOfThisWeek() + "-" + CalendarUtil.getSundayOfThisWeek());
        // The first search in onFirstInit uses the range set here.
        initTime(CalendarUtil.getMondayOfThisWeek(), CalendarUtil.getSundayOfThisWeek());
        initSelectTime();
        initOrg(orgBeanList);
    }

    private void initTime(String sTime, String eTime) {
        // The pattern must match how CalendarUtil formats its dates, the same one the week
        // dialog's entries carry.
        startTime = TimeUtil.dateToStamp(sTime, "yyyy/MM/dd");
        endTime = TimeUtil.dateToStamp(eTime, "yyyy/MM/dd");
    }

    private void initSelectTime() {
        rankSelects = new ArrayList<>();
        String lastStartWeek = CalendarUtil.getMondayOfThisWeek();
        String lastEndWeek = CalendarUtil.getSundayOfThisWeek();
        // Builds 40 entries, index 0 being the current week and each later one made from the one
        // before it.
        for (int i = 0; i < 40; i++) {
            RankSelect rankSelect = new RankSelect();
            rankSelect.setStartTime(lastStartWeek);
            rankSelect.setEndTime(lastEndWeek);
            rankSelect.setTitle(lastStartWeek + "-" + lastEndWeek);
            rankSelects.add(rankSelect);
            // Both bounds go through the same helper, so the next entry is derived from this one.
            lastStartWeek = CalendarUtil.geLastWeekMonday(lastStartWeek, "yyyy/MM/dd");
            lastEndWeek = CalendarUtil.geLastWeekMonday(lastEndWeek, "yyyy/MM/dd");
        }
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        mPresenter.searchOrg(orgId, startTime, endTime);
    }

    private void initColumn(CountNumberBean countModelList) {
        // A null result hides the chart and shows tv_end instead.
        if (countModelList != null) {
            // Cleared first so a new result replaces the old columns and labels and is not added
            // after them.
            axisValues.clear();
            columnList.clear();

            setColumnData(countModelList);

            initColumnChart();
            columnChartView.setVisibility(View.VISIBLE);
            tv_end.setVisibility(View.GONE);
        } else {
            columnChartView.setVisibility(View.GONE);
            tv_end.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置列表数据
     */
    private void setColumnData(CountNumberBean countNumberBeans) {
        // A null bucket adds an empty column and no label, so later columns keep their positions.
        for (int i = 0; i < xValues.length; i++) {
            // For example, if getTwo() is null, index 1 gets the empty column, so columnList has
            // four entries, axisValues has three, and the labels sit at positions 0, 2 and 3.
            if (countNumberBeans.getOne() != null && i == 0) {
                addColumn(countNumberBeans.getOne().getNumbers(), countNumberBeans.getOne().getPercentage(), i, getResources().getColor(R.color.color_ffad19));
            } else if (i == 1 && countNumberBeans.getTwo() != null) {
                addColumn(countNumberBeans.getTwo().getNumbers(), countNumberBeans.getTwo().getPercentage(), i, getResources().getColor(R.color.color_00f0e7));
            } else if (i == 2 && countNumberBeans.getThree() != null) {
                addColumn(countNumberBeans.getThree().getNumbers(), countNumberBeans.getThree().getPercentage(), i, getResources().getColor(R.color.color_08bae9));
            } else if (i == 3 && countNumberBeans.getFour() != null) {
                addColumn(countNumberBeans.getFour().getNumbers(), countNumberBeans.getFour().getPercentage(), i, getResources().getColor(R.color.color_0d65fc));
            } else {
                columnList.add(new Column(new ArrayList<SubcolumnValue>()));
            }
        }
    }

    /**
     * 初始化柱状图
     */
    private void initColumnChart() {
        // Built from the columns that setColumnData has just filled.
        mColumnChartData = new ColumnChartData(columnList);
        columnChartView.setZoomEnabled(false);
        columnChartView.setInteractive(false);

        //设置X轴显示数组
        Axis axisX = new Axis(axisValues);
        //设置Y轴
        Axis axisY = new Axis().setHasLines(true);
        //设置X轴在底部显示
        mColumnChartData.setAxisXBottom(axisX);
        mColumnChartData.setAxisYLeft(axisY);
        mColumnChartData.setValueLabelTextSize(14);
        mColumnChartData.setValueLabelsTextColor(getResources().getColor(R.color.white));
        mColumnChartData.setValueLabelBackgroundEnabled(false);
        columnChartView.setZoomEnabled(true);
        //加载图表数据
        columnChartView.setColumnChartData(mColumnChartData);
        // Bar heights are fractions times 100, so a full bar is 100; a top of 103 keeps it inside
        // the chart with a small margin, e.g. a fraction of 0.42 draws a bar of 42.
        Viewport v = columnChartView.getMaximumViewport();
        v.top = 103;
        //控制边距
        columnChartView.setCurrentViewport(v);
    }

    /**
     * 设置表格构件
     *
     * @param number      数值
     * @param percentage  百分比
     * @param i           x轴
     * @param columnColor 颜色
     */
    private void addColumn(int number, float percentage, int i, int columnColor) {
        //定义好List<SubcolumnValue> 子列坐标
        subcolumnValueList = new ArrayList<>();
        //构建一个子列坐标数据, 占百分比 * 100, 方便显示在画面中
        subcolumnValueList.add(new SubcolumnValue(percentage * 100, columnColor));
        //设置X轴文字
        axisValues.add(new AxisValue(i).setLabel(xValues[i]));
        //构建一根Column根, 并设置基础数据
        Column column = new Column(subcolumnValueList);
        //是否有数据标注
        column.setHasLabels(false);
        //再列表中加入一个column
        columnList.add(column);
    }

    @Override
    protected CountContract.Presenter initPresenter() {
        // The fragment is passed as both arguments.
        return new CountPresenter(this, this);
    }

    @OnClick(R.id.ll_select_org)
    void onSelectClick() {
        // pvOptions stays null when the activity has no organisations, and the click then does
        // nothing.
        if (pvOptions != null) pvOptions.show();
    }

    @Override
    public void onSuccess(CountNumberBean countModelList) {
        // Also receives null, which initColumn shows as the empty state.
        initColumn(countModelList);
    }

    @OnClick(R.id.ll_brush)
    void brushClick() {
        // Opens the week dialog only when the list of weeks is not empty; the fragment gets the
        // choice through onClick.
        if (rankSelects != null && rankSelects.size() > 0) {
            DialogUtil.showRecyclerDialog(getContext(), rankSelects, this);
        }
    }

    /**
     * 选择时间
     */
    @Override
    public void onClick(Dialog dialog, RankSelect confirm) {
        // The stored range, the request and the label all come from the same chosen entry, and the
        // current orgId is kept.
        initTime(confirm.getStartTime(), confirm.getEndTime());
        mPresenter.searchOrg(orgId, startTime, endTime);
        tv_study_time.setText(confirm.getStartTime() + "-" + confirm.getEndTime());
    }

    /**
     * 获取组织列表
     */
    private List<OrgClassBean> getOrgClass() {
        // Fails with a cast error if the fragment is hosted by any activity other than
        // CountActivity.
        return ((CountActivity) getActivity()).getOrgClassBeanList();
    }

    /**
     * 初始化组织选择器
     */
    private void initOrg(List<OrgClassBean> orgBeans) {
        // A null or empty list creates no picker, so the select-organisation click is ignored.
        if (orgBeans != null && orgBeans.size() > 0) {
            for (OrgClassBean bean : orgBeans) {
                optionsItems.add(bean.getName());
            }
            pvOptions = PickerUtil.initOptionPicker(optionsItems, getContext(), "组织", this);
        }
    }

    /**
     * 选择组织结果 回调
     */
    @Override
    public void onOptionsSelect(int options) {
        if (orgBeanList != null) {
            // options is an index into optionsItems, which was built in the same order as
            // orgBeanList.
            tv_org.setText(orgBeanList.get(options).getName());
            orgId = orgBeanList.get(options).getId();
            // The organisation changes but the selected week range is kept.
            mPresenter.searchOrg(orgId, startTime, endTime);
        }
    }
}
