/*
 * Shows branch statistics for one organisation: organisation and member counts, a gender split,
 * three education levels drawn as wave views and an age pie chart. initWidget reads the
 * organisation list from the hosting CountActivity and builds the organisation picker. onFirstInit
 * requests data for the account's own organisation, and each pick repeats the request for the
 * chosen one. onSuccess hands the response to four renderers, and each one skips or hides its
 * section when that part is missing. Counts and fractions arrive as two-element lists, with the
 * count at index 0 and the fraction at index 1.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.water.WaveView;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.model.db.CountIndexBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.account.ManagerContract;
import com.syralor.zfparth.factory.presenter.user.account.ManagerPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 支部相关指标 fragment
 */
public class ManageFragment extends PresenterFragment<ManagerContract.Presenter>
        implements ManagerContract.View, PickerUtil.OptionsPicker {
    private static final String TAG = "ManageFragment";

    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_number_part)
    TextView tv_number_part;
    @BindView(R.id.progesss)
    ProgressBar progesss;
    @BindView(R.id.dynamicWave1)
    WaveView dynamicWave1;
    @BindView(R.id.dynamicWave2)
    WaveView dynamicWave2;
    @BindView(R.id.dynamicWave3)
    WaveView dynamicWave3;
    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_man_number)
    TextView tv_sex_man_number;
    @BindView(R.id.tv_sex_wom)
    TextView tv_sex_wom;
    @BindView(R.id.tv_sex_wom_number)
    TextView tv_sex_wom_number;
    @BindView(R.id.tv_deu_title1)
    TextView tv_deu_title1;
    @BindView(R.id.tv_deu_title2)
    TextView tv_deu_title2;
    @BindView(R.id.tv_deu_title3)
    TextView tv_deu_title3;
    @BindView(R.id.ll_pie_chart)
    View ll_pie_chart;

    /**
     * Organisation list taken from CountActivity. Its order matches optionsItems, so a picker
     * index maps straight back to an entry.
     */
    private List<OrgClassBean> orgBeanList;

    private PieChartData pieChardata;

    private OptionsPickerView pvOptions;
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Slice colours in order, filled once by initColors from initData.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Rebuilt on every response and handed to the chart by initMeetingStatusData.
     */
    private List<SliceValue> values = new ArrayList<>();
    private List<CountIndexBean.AgeBean> age;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void initData() {
        super.initData();

        initColors();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        // The first request uses the logged-in account's organisation, which matches the label set
        // in initWidget.
        mPresenter.searchOrg(Account.getOrgId());
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        orgBeanList = getOrgClass();
        tv_org.setText(Account.getUser().getOrganization());
        initOptionPicker(orgBeanList);
    }

    @Override
    public void onSuccess(CountIndexBean bean) {
        showInfo(bean);
    }

    private void showInfo(CountIndexBean bean) {
        initOrgCount(bean);
        initSex(bean);
        initEdu(bean);
        initAge(bean);
    }

    private void initOrgCount(CountIndexBean bean) {
        if (bean.getOrg_count() != null) {
            // Appending "" passes a String, so setText never takes the int overload that treats
            // its argument as a string resource id.
            tv_number_part.setText(bean.getOrg_count().getCount_org() + "");
            tv_number.setText(bean.getOrg_count().getCount_partymemeber() + "");
        }
    }

    private void initEdu(CountIndexBean bean) {
        if (bean.getEdu() != null) {
            // Index 1 holds a fraction. Scaling by 100 and casting truncates, e.g. 0.456 becomes
            // 45.
            int number1 = (int) ((double) bean.getEdu().getFir().get(1) * 100);
            int number2 = (int) ((double) bean.getEdu().getSec().get(1) * 100);
            int number3 = (int) ((double) bean.getEdu().getThi().get(1) * 100);

            dynamicWave1.setProgress(number1);
            dynamicWave2.setProgress(number2);
            dynamicWave3.setProgress(number3);

            // Index 0 holds the headcount, shown without decimals.
            tv_deu_title1.setText(doubleToString(bean.getEdu().getFir().get(0)) + "人");
            tv_deu_title2.setText(doubleToString(bean.getEdu().getSec().get(0)) + "人");
            tv_deu_title3.setText(doubleToString(bean.getEdu().getThi().get(0)) + "人");
        }
    }

    private void initSex(CountIndexBean bean) {
        if (bean.getSex() != null) {
            // The text percentages are rounded by doubleToString while the bar below truncates,
            // e.g. 0.629 shows "63%" but sets the progress to 62.
            String man = doubleToString((double) bean.getSex().getMan().get(1) * 100);
            String wom = doubleToString((double) bean.getSex().getWon().get(1) * 100);

            tv_sex_man.setText(man + "%");
            tv_sex_wom.setText(wom + "%");

            tv_sex_man_number.setText(doubleToString(bean.getSex().getMan().get(0)) + "人");
            tv_sex_wom_number.setText(doubleToString(bean.getSex().getWon().get(0)) + "人");

            // Only the male fraction sets the bar's progress.
            int progress = (int) ((double) bean.getSex().getMan().get(1) * 100);
            progesss.setProgress(progress);
        }
    }

    private void initAge(CountIndexBean bean) {
        age = bean.getAge();
        // setPieChartData must fill values before initMeetingStatusData hands that list to the
        // chart. A null or empty age list hides the whole pie section.
        if (age != null && age.size() > 0) {
            setPieChartData();
            initMeetingStatusData();
            ll_pie_chart.setVisibility(View.VISIBLE);
        } else {
            ll_pie_chart.setVisibility(View.GONE);
        }
    }

    private void initColors() {
        colors.add(getResources().getColor(R.color.color_08bea9));
        colors.add(getResources().getColor(R.color.color_0d65fc));
        colors.add(getResources().getColor(R.color.color_ff7a52));
        colors.add(getResources().getColor(R.color.color_ffc63d));
        colors.add(getResources().getColor(R.color.color_00f0e7));
    }

    private void setPieChartData() {
        values.clear();
        // Makes one slice per age group, valued at the percentage times 100, e.g. 0.25 gives 25.
        // This requires initColors to have run, since with an empty colour list the fallback index
        // would be -1. Groups past the fifth reuse the last colour, so with seven groups the
        // fifth, sixth and seventh share it.
        for (int k = 0; k < age.size(); k++) {
            int color;
            if (k < colors.size()) {
                color = colors.get(k);
            } else {
                color = colors.get(colors.size() - 1);
            }
            SliceValue mValue = new SliceValue((float) age.get(k).getPercentage() * 100, color);
            values.add(mValue);
        }
    }

    private void initMeetingStatusData() {
        // A new PieChartData is built on each response rather than updated in place.
        pieChardata = new PieChartData();
        pieChardata.setHasLabels(true);// 显示各个块的占比
        pieChardata.setHasCenterCircle(false);//设置中间的空心
        pieChardata.setHasLabelsOnlyForSelected(false);
        pieChardata.setHasLabelsOutside(false);
        pieChardata.setValues(values);

        pieChart.setPieChartData(pieChardata);
        pieChart.setValueSelectionEnabled(true);// 设置点击每一个块的响应事件
        pieChart.setAlpha(0.9f);
        pieChart.setCircleFillRatio(1f);
    }

    @Override
    protected ManagerContract.Presenter initPresenter() {
        return new ManagerPresenter(this, this);
    }

    @OnClick(2131296665)
    void orgClick() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * DecimalFormat("0") rounds to a whole number with half-even rounding, e.g. 62.5 gives "62"
     * and 63.5 gives "64".
     */
    public static String doubleToString(double num) {
        return new DecimalFormat("0").format(num);
    }

    /**
     * 初始化 组织选择
     */
    private void initOptionPicker(List<OrgClassBean> orgBeanList) {
        // A null or empty list leaves pvOptions null. Names are added in list order so picker
        // indices line up with orgBeanList.
        if (orgBeanList != null && orgBeanList.size() > 0) {
            for (OrgClassBean bean : orgBeanList) {
                optionsItems.add(bean.getName());
            }
            pvOptions = PickerUtil.initOptionPicker(optionsItems, getContext(), "组织", this);
        }
    }

    @Override
    public void onOptionsSelect(int options) {
        if (orgBeanList != null) {
            tv_org.setText(orgBeanList.get(options).getName());
            mPresenter.searchOrg(orgBeanList.get(options).getId());
        }
    }

    /**
     * Casts the host activity, so this fragment must be attached to a CountActivity or a
     * ClassCastException is thrown.
     */
    private List<OrgClassBean> getOrgClass() {
        return ((CountActivity) getActivity()).getOrgClassBeanList();
    }
}
