/*
 * Hosts a two-tab screen of organisation meetings and reports, switching fragments through a
 * NavHelper driven by the rg_main radio group. On start the presenter is asked for the meeting
 * categories, and onSuccess stores them in classBeans; tapping ll_brush then lists their names in
 * a MeetClassPopWindow below the app bar. Picking an entry passes the chosen category id to the
 * meeting fragment and restores the app bar colour. The floating action button opens
 * PublishMeetActivity and slides with each tab change.
 */
package com.syralor.zfparth.dangjianyun.activity.org.meet;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.org.meet.OrgMeetFragment;
import com.syralor.zfparth.dangjianyun.fragment.org.meet.OrgReportFragment;
import com.syralor.zfparth.dangjianyun.helper.NavHelper;
import com.syralor.zfparth.dangjianyun.popupWindow.MeetClassPopWindow;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetClassContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetClassPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.qiujuer.genius.ui.Ui;
import net.qiujuer.genius.ui.widget.FloatActionButton;

public class OrgMeetActivity extends PresenterToolbarActivity<OrgMeetClassContract.Presenter> implements RadioGroup.OnCheckedChangeListener,
        NavHelper.OnTabChangedListener<Integer>, OrgMeetClassContract.View, MeetClassPopWindow.OnItemListener{
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.btn_action)
    FloatActionButton mAction;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_brush)
    LinearLayout llBrush;
    private NavHelper<Integer> mNavHelper;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgMeetActivity.class));
    }
    //组织生活分类
    private List<ClassBean> classBeans;
    /*组织生活分类下拉框*/
    private MeetClassPopWindow classPopWindow;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_meet;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initBottom();
        initPop();
    }

    @OnClick(R.id.ll_brush)
   void onBrushClick(){
        // The drop-down opens only once categories have arrived and at least one exists; earlier
        // taps do nothing.
        if (classBeans!= null && classBeans.size()>0){
            showClassPulWindow(getTables(classBeans));
        }
    }

    @OnClick(R.id.btn_action)
    void onActionClick() {
        PublishMeetActivity.show(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMeetListInfo();
        // Checking the meeting button fires onCheckedChanged, which hands the id to mNavHelper so
        // the meeting tab is shown first.
        rg_main.check(R.id.rb_meeting);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mNavHelper.performClickMenu(checkedId);
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        final float transY;
        float rotation;
        boolean ishide;
        if (Objects.equals(newTab.extra,R.string.title_org_report)){
            // 汇报页：按钮下移，隐藏分类筛选
            transY = Ui.dipToPx(getResources(), 78);
            rotation = 0;
            ishide = false;
        }else {
            transY = 0;
            rotation = 0;
            ishide = true;
        }
        // ishide true means the filter row is shown, so it stays visible on the meeting tab and is
        // gone on the report tab.
        llBrush.setVisibility(ishide ? View.VISIBLE : View.GONE);
        // Rotation is 0 in both branches, so only the vertical offset changes: the button slides
        // 78 dp down over 480 ms when moving to reports and back to 0 when returning.
        mAction.animate().
                rotation(rotation).
                translationY(transY).
                setInterpolator(new AnticipateOvershootInterpolator(1)).
                setDuration(480).start();
    }

    @Override
    protected OrgMeetClassContract.Presenter initPresenter() {
        return new OrgMeetClassPresenter(this,this);
    }

    @Override
    public void onSuccess(List<ClassBean> classBeans) {
        // The stored list keeps the order getTables uses for the drop-down names, so popup
        // positions index straight into it.
        this.classBeans = classBeans;
    }

    @Override
    public void onClick(PopupWindow popupWindow, boolean isCheck, int position) {
        // position is an index into the name list built from classBeans in the same order, so it
        // picks the matching category.
        ClassBean classBean = classBeans.get(position);
            replaceData(classBean.getId(),isCheck);
        popupWindow.dismiss();
        // Resets the app bar to the trans colour that showClassPulWindow swapped for white while
        // the popup was open.
        chanegAppBarColoc(false);
    }

    /**
     * 初始化底部
     */
    private void initBottom() {
        mNavHelper = new NavHelper<>(this, R.id.lay_container, getSupportFragmentManager(), this);
        // Each radio button id is keyed to a fragment class, with the title string id as extra;
        // onTabChanged compares that extra to tell the report tab apart.
        mNavHelper.add(R.id.rb_meeting, new NavHelper.Tab<>(OrgMeetFragment.class, R.string.title_org_meet))
                .add(R.id.rb_report, new NavHelper.Tab<>(OrgReportFragment.class, R.string.title_org_report));
        rg_main.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化组织生活下拉框
     */
    private void initPop(){
        classPopWindow = new MeetClassPopWindow(this, this);
    }


    /**
     * 显示组织生活分类下拉框
     */
    public void showClassPulWindow(List<String> list) {
        classPopWindow.replaceData(list);
        classPopWindow.setTvTitle("组织生活");
        //展示PopupWindow
        classPopWindow.showAsDropDown(appBar);
        chanegAppBarColoc(true);
    }

    //从bean里获取分类名称
    private List<String> getTables(List<ClassBean> classBeans) {
        List<String> list = new ArrayList<>();
        for (ClassBean classBean:classBeans){
            list.add(classBean.getName());
        }
        return list;
    }

    /**
     * 切换appbarlayout背景色
     */
    private void chanegAppBarColoc(boolean isHide){
        appBar.setBackgroundColor(getResources().
                getColor(isHide ? R.color.white : R.color.trans));
    }
    private void replaceData(int id,boolean isCheck){
        if (isCheck) {
            // The fragment is found by its class name used as tag; the filter is applied only when
            // the entry was checked, and an unchecked pick leaves the list as it is.
            OrgMeetFragment orgMeetFragment = (OrgMeetFragment) getSupportFragmentManager().
                    findFragmentByTag(OrgMeetFragment.class.getName());
            orgMeetFragment.replaceData(id);
        }
    }
}
