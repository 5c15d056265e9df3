/*
 * Shows the details of one organisation meeting whose id arrives in the intent extras under "key".
 * initData asks the presenter for the meeting, and onSuccess fills the times, title, type,
 * address, description and attachment list, where tapping a file opens FileInfoActivity. The two
 * ShapeButtons send a status change for the meeting, and isSure remembers which one was pressed so
 * that onChangeSuccess can redraw the buttons for status 1 or 2. changeStatus is also part of the
 * view contract, so the presenter can set the button state itself.
 */
package com.syralor.zfparth.dangjianyun.activity.org.meet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.adapter.FileAdapter;
import com.syralor.zfparth.dangjianyun.activity.vr.FileInfoActivity;
import com.syralor.zfparth.factory.model.db.AccessoryBean;
import com.syralor.zfparth.factory.model.db.MeetingInfoBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetInfoContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

public class OrgMeetInfoActivity extends PresenterToolbarActivity<OrgMeetInfoContract.Presenter> implements
        OrgMeetInfoContract.View{
    @BindView(R.id.tv_meet_info_start_time)
    TextView tv_meet_info_start_time;
    @BindView(R.id.tv_meet_info_end_time)
    TextView tv_meet_info_end_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_meet_info_type)
    TextView tv_meet_info_type;
    @BindView(R.id.tv_meet_info_address)
    TextView tv_meet_info_address;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bt_cancel)
    ShapeButton btCancel;
    @BindView(R.id.bt_sure)
    ShapeButton btSure;

    /**
     * Status codes sent to the presenter; they match cases 1 and 2 of changeStatus.
     */
    private static final Integer SURE = 1, CANCEL = 2;

    private FileAdapter mAdapter;
    private int id;
    /**
     * Set before each status request and read in onChangeSuccess to decide which button state to
     * show.
     */
    private boolean isSure;

    public static void show(Context context, int id) {
        Intent intent = new Intent(context,OrgMeetInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key",id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 marks a missing id, so initArgs returns false when the extras carry no meeting id.
        id = bundle.getInt("key",-1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_meet_info;
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mAdapter = new FileAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("会议详情");
        initRecycler();
        // initListener uses mAdapter, so it must follow initRecycler, which creates it.
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each request here and in the button handlers is preceded by start(); onSuccess and
        // onChangeSuccess end with hideLoading.
        mPresenter.start();
        mPresenter.orgMeeInfo(id);
    }

    @Override
    public void onSuccess(MeetingInfoBean meetingInfoBean) {
        chnageData(meetingInfoBean);
        // 隐藏Loading
        hideLoading();
    }

    @Override
    public void onChangeSuccess() {
        // Pressing sure sets isSure, so status 1 hides the sure button and leaves cancel visible
        // but disabled; after cancel, status 2 does the reverse.
        changeStatus(isSure ? 1 : 2);
        // 隐藏Loading
        hideLoading();
    }

    @Override
    public void changeStatus(int status) {
        switch (status) {
            case 1:
                btSureVisibility(false, false);
                btCancelVisibility(true, false);
                setViewVisibility(true);
                break;
            case 2:
                btCancelVisibility(false, false);
                btSureVisibility(true, false);
                setViewVisibility(true);
                break;
            // Status 3 is the only state with both buttons shown and enabled, plus the divider
            // view between them.
            case 3:
                btSureVisibility(false, true);
                btCancelVisibility(false, true);
                setViewVisibility(false);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.bt_cancel)
    void onCancelClick(){
        isSure = false;
        mPresenter.start();
        mPresenter.changeStatus(id,CANCEL);
    }

    @OnClick(R.id.bt_sure)
    void onSureClick(){
        isSure = true;
        mPresenter.start();
        mPresenter.changeStatus(id,SURE);
    }

    private void btSureVisibility(boolean isHide, boolean isEnaable) {
            // isHide true means GONE; isEnaable decides whether the button takes taps even while
            // shown.
            btSure.setVisibility(!isHide ? View.VISIBLE : View.GONE);
            btSure.setEnabled(isEnaable);
    }

    /**
     * 设置取消按钮
     *
     * @param isHide     是否隐藏
     * @param isEnaable 是否可用
     */
    private void btCancelVisibility(boolean isHide, boolean isEnaable) {
        btCancel.setVisibility(!isHide ? View.VISIBLE : View.GONE);
        // A visible cancel button gets white text, and a hidden one gets the color_eb4d44
        // resource.
        btCancel.setTextColor(!isHide ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_eb4d44));
        btCancel.setEnabled(isEnaable);
    }

    //设置按钮间分隔视图的显示
    private void setViewVisibility(boolean isHide) {
        // Passing true hides the divider, as in statuses 1 and 2 where only one button is left.
        view.setVisibility(!isHide ? View.VISIBLE : View.GONE);
    }
    @Override
    protected OrgMeetInfoContract.Presenter initPresenter() {
        return new OrgMeetInfoPresenter(this,this);
    }

    /**
     * 改变数据
     */
    private void chnageData(MeetingInfoBean meetingInfoBean){
        initTop(meetingInfoBean);
        initBotton(meetingInfoBean);
        replaceData(meetingInfoBean);
    }

    /**
     * 上部分初始化
     */
    private void initTop(MeetingInfoBean meetingInfoBean){
        // Both times go through TimeUtil.secondToDate with the same pattern, which puts a 24-hour
        // HH:mm time after the date.
        String start_time = TimeUtil.secondToDate(meetingInfoBean.getStart_time(),"yyyy年MM月dd日 HH:mm" );
        String end_time = TimeUtil.secondToDate(meetingInfoBean.getEnd_time(),"yyyy年MM月dd日 HH:mm" );
        tv_meet_info_start_time.setText(start_time);
        tv_meet_info_end_time.setText(end_time);
        tv_title.setText(meetingInfoBean.getName());
        tv_meet_info_type.setText(meetingInfoBean.getClassname());
        tv_meet_info_address.setText(meetingInfoBean.getAddress());
    }

    private void replaceData(MeetingInfoBean meetingInfoBean){
        mAdapter.replace(meetingInfoBean.getAccessory());
    }

    private void initBotton(MeetingInfoBean meetingInfoBean){
        // An empty or null description leaves tv_content as it was.
        if (!TextUtils.isEmpty(meetingInfoBean.getDescribe())){
            // Joining with a String turns the Spanned from Html.fromHtml into plain text, so tags
            // are dropped and their styling is not kept; the four tabs indent the first line.
            tv_content.setText("\t\t\t\t" + Html.fromHtml(meetingInfoBean.getDescribe()));
        }
    }

    private void initListener(){
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AccessoryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AccessoryBean accessoryBean) {
                // The tapped attachment's path and name go to FileInfoActivity, started from this
                // activity.
                FileInfoActivity.show(OrgMeetInfoActivity.this,accessoryBean.getAccessoryPath(),
                        accessoryBean.getAccessoryName());
            }
        });
    }

}
