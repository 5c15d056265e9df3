/*
 * Shows the signed-in user's study statistics as counters and a line chart, and lets the user
 * share a link to the same data. initWidget prepares the chart, the profile header, the share
 * popup and the WXShare helper. initData asks the presenter for the study data, and onSuccess
 * fills the counters and chart before hiding the loading state. The share button opens the popup
 * with this activity as its listener, and onClick copies or shares a URL built from account
 * fields.
 */
package com.syralor.zfparth.dangjianyun.activity.study.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.ChartUtils;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.StudyDataBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.plan.StudyPlanContract;
import com.syralor.zfparth.factory.presenter.study.plan.StudyPlanPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnalysisDataActivity extends PresenterToolbarActivity<StudyPlanContract.Presenter>
        implements StudyPlanContract.View,View.OnClickListener{

    @BindView(R.id.tv_notes_number)TextView tv_notes_number;
    @BindView(R.id.tv_audio_number)TextView tv_audio_number;
    @BindView(R.id.tv_video_number)TextView tv_video_number;
    @BindView(R.id.tv_number)TextView tv_number;
    @BindView(R.id.tv_special_number)TextView tv_special_number;
    @BindView(R.id.tv_study_number)TextView tv_study_number;
    @BindView(R.id.tv_name)TextView tv_name;
    @BindView(R.id.tv_date)TextView tv_date;
    @BindView(R.id.chart)LineChart chart;
    @BindView(R.id.im_portrait)PortraitView mPortrait;
    private static final String TAG="AnalysisDataActivity";
    private WXShare wxShare;
    private SharePopWindow sharePopWindow;

    public static void show(Context context){
        context.startActivity(new Intent(context,AnalysisDataActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_analysis_data;
    }

    @Override
    protected void initData() {
        super.initData();
        // start() is called before searchStudyPlan(). The result arrives in onSuccess, which is
        // where hideLoading runs.
        mPresenter.start();
        mPresenter.searchStudyPlan();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ChartUtils.initChart(chart);
        initUserInfo();
        initPulWindow();
        wxShare = new WXShare(this);
    }

    @OnClick(R.id.btn_share)
    void onShareClick(){
        showPulWindow();
    }

    @Override
    public void onSuccess(StudyDataBean studyDataBean) {
        changeData(studyDataBean);
        hideLoading();
    }

    private void changeData(StudyDataBean data){
        initContent(data);
        initChart(data);
    }

    private void initContent(StudyDataBean bean){
        // Appending an empty string makes these calls use the CharSequence overload of setText
        // rather than the int overload, which expects a resource id.
        tv_notes_number.setText(bean.getNote_numbers()+"");
        tv_audio_number.setText(bean.getAudio_numbers()+"");
        tv_video_number.setText(bean.getVideo_numbers()+"");
        tv_special_number.setText(bean.getSpecial_numbers()+"");
        tv_study_number.setText(bean.getContinuity_days()+"");
        // TimeUtil.div receives the total duration, a divisor of 3600 and 1 as its last argument.
        // The double it returns is shown directly as text.
        double time = TimeUtil.div(bean.getTotal_duration(),3600,1);
        tv_number.setText(time+"");
    }

    private void initUserInfo(){
        mPortrait.setUp(Glide.with(this),Account.getUser());
        tv_name.setText(Account.getUser().getName());
    }

    private void initChart(StudyDataBean studyDataBean){
        List<Integer> second = studyDataBean.getSecond();
        List<Entry> values = new ArrayList<>();
        for (int i=0;i<second.size();i++){
            // Points are added in reverse order: x=i takes the element at size-i-1. For 7 values,
            // x=0 plots second[6] and x=6 plots second[0]. The /60 is integer division, so 125
            // becomes 2 and anything under 60 plots as 0.
            values.add(new Entry(i,second.get(second.size()-i-1)/60));
        }
        ChartUtils.notifyDataSetChanged(chart,values, ChartUtils.weekValue,this);
    }

    @Override
    protected StudyPlanContract.Presenter initPresenter() {
        return new StudyPlanPresenter(this,this);
    }

    private void initPulWindow(){
        sharePopWindow = new SharePopWindow(this);
    }
    private void showPulWindow(){
        // The listener is set on every show, so clicks reported by the popup reach this activity's
        // onClick.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The URL is rebuilt on each click from the current account. The phone goes in as both
        // phone and photo, followed by the organisation id, fromIos=1 and the name, all
        // concatenated as they are.
        String iconUrl = "";
        String title = "我的学习数据";
        String description = "学习数据";
        String phone = Account.getUser().getPhone();
        String org_id = Account.getOrgId();
        String url = "https://app.example/wx/index.html#/learn/learnData/?";
        String resultUrl = url+"phone="+phone+"&orgnation_id="+ org_id+"&fromIos=1&photo="+phone+"&name="+Account.getUser().getName();
        Log.e(TAG, "onClick: "+resultUrl );
        switch (v.getId()) {
            case R.id.im_link:
                CopyUtil.copy(this,resultUrl);
                break;

            case R.id.im_weixin://微信
                wxShare.shareUrl(0,this,resultUrl,title,description,iconUrl);
                break;

            case R.id.im_weixinquan://微信朋友圈
                wxShare.shareUrl(1,this,resultUrl,title,description,iconUrl);
                break;
        }
        // Dismissal runs after every branch, so the popup closes whether the link was copied,
        // shared, or the id matched none of the three cases.
        sharePopWindow.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart and is paired with the single unregister in onDestroy. wxShare is
        // created in initWidget, so that must have run before this call.
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        wxShare.unregister();
        super.onDestroy();
    }

    private static String doubleToString(double num){
        DecimalFormat df=new DecimalFormat("0");
        return df.format(num);
    }
}
