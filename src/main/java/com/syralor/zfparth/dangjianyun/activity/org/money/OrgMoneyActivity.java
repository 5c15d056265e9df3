/*
 * Shows an organisation's funds for one month. A year-month picker chooses the month; each choice
 * updates the label and asks the guarantee presenter for that month's data. The presenter's
 * onSuccess fills the hosted list fragment and the three totals at the top. year and month are the
 * shared state: initWidget sets them from today, each picker selection overwrites them, and
 * requestData reads them to build the request date.
 */
package com.syralor.zfparth.dangjianyun.activity.org.money;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.money.OrgMoneyFragment;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.factory.presenter.org.guarantee.OrgGuaranteeContract;
import com.syralor.zfparth.factory.presenter.org.guarantee.OrgGuaranteePresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class OrgMoneyActivity extends PresenterToolbarActivity<OrgGuaranteeContract.Presenter> implements OrgGuaranteeContract.View {

    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_expenditure) TextView tv_expenditure;
    @BindView(R.id.tv_income) TextView tv_income;

    // 显示当前时间
    @BindView(R.id.tv_time) TextView tv_time;

    // 选择年月
    private TimePickerView pvMouthTime;

    private OrgMoneyFragment orgMoneyFragment;

    /**
     * month is one-based and is used for both the label and the request string; year is the full
     * calendar year.
     */
    private int year,month;

    public static void show(Context context){
        context.startActivity(new Intent(context,OrgMoneyActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_money;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initMouthPicker();
        // year and month must be set here before initTime builds the label from them; until then
        // both are still 0.
        initYearAndMouth(new Date());
        initTime(year+"年"+month+"月");

        initFragmnet();
    }

    @Override
    protected OrgGuaranteeContract.Presenter initPresenter() {
        return new OrgGuaranteePresenter(this,this);
    }

    @Override
    protected void initData() {
        super.initData();

        requestData();
    }

    @Override
    public void onSuccess(GuaranteeBean guaranteeBean) {
        // Relies on orgMoneyFragment having been set by initFragmnet during initWidget.
        orgMoneyFragment.replaceData(guaranteeBean.getData());
        initTop(guaranteeBean);
        hideLoading();
    }

    @Override
    public void changData() {

    }

    // 选择时间
    @OnClick(R.id.tv_time)
    void onTimeClick(){
        if (pvMouthTime!= null) {
            pvMouthTime.show();
        }
    }

    // 初始化Fragmnet
    private void initFragmnet(){
        // The fragment is looked up by its class-name tag first. After the activity is recreated,
        // the fragment the manager restored is reused rather than a second one being added to
        // lay_container.
        orgMoneyFragment = (OrgMoneyFragment) getSupportFragmentManager()
                .findFragmentByTag(OrgMoneyFragment.class.getName());
        if (orgMoneyFragment == null) {
            orgMoneyFragment = new OrgMoneyFragment();
            addFragment(R.id.lay_container,orgMoneyFragment,OrgMoneyFragment.class.getName());
        }
    }

    /**
     * Add Fragment
     *
     * @param containerId  容器Id
     * @param fragment     Fragment
     * @param tag          TAG
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, tag)
                .commit();
    }

    /**
     * 初始化年月
     * @param date
     */
    private void initYearAndMouth(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month: January comes
        // back as 0 and is stored as 1.
        month = cal.get(Calendar.MONTH)+1;
    }

    /**
     * 初始化顶栏数据
     * @param guaranteeBean
     */
    private void initTop(GuaranteeBean guaranteeBean){
        // Appending an empty string turns each value into its text form before it is set on the
        // view.
        tv_money.setText(guaranteeBean.getTotal_balance()+"");
        tv_expenditure.setText(guaranteeBean.getExpenditure()+"");
        tv_income.setText(guaranteeBean.getIncome()+"");
    }

    /**
     * 初始化当前时间文字
     * @param time
     */
    private void initTime(String time){
       tv_time.setText(time);
    }

    /**
     * 初始化年月选择器
     */
    private void initMouthPicker(){
        pvMouthTime = PickerUtil.initTimePicker(this, true, false, new PickerUtil.TimePicker() {
            @Override
            public void onTimeSelect(Date date) {
                // Each picked date replaces year and month, refreshes the label and requests data
                // again, so the list and totals follow the month named in tv_time.
                initYearAndMouth(date);
                initTime(year + "年" + month + "月");

                requestData();
            }
        });
    }

    private void requestData(){
        mPresenter.start();
        // The request always asks for the first day of the chosen month. With month 3, the string
        // is year-3-1; it is parsed with the pattern yyyy-MM-dd and passed on as the stamp
        // returned by TimeUtil.dateToStamp.
        mPresenter.fundingGuarantee(TimeUtil.dateToStamp(year+"-"+month+"-1","yyyy-MM-dd"));
    }
}
