/*
 * Shows the detail of one special-topic study item. It hosts SpecialInfoFragment for the HotBean
 * passed in the intent and adds toolbar actions for subscribing and sharing, plus a popup for
 * writing notes. The loaded StudySpecialBean arrives through onBackData. Until then, subscribing
 * and sending notes do nothing, and the share popup closes without sharing. The subscription state
 * lives in mIsSubscribe and is shown through the subscribe icon's drawable and tint. WXShare is
 * registered in onStart and unregistered in onDestroy.
 */
package com.syralor.zfparth.dangjianyun.activity.study.type.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.pop.InputPopWindow;
import com.syralor.zfparth.dangjianyun.Listener.SubscribeListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.info.SpecialInfoFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.subscribe.StudySpecialInfoContract;
import com.syralor.zfparth.factory.presenter.study.subscribe.StudySpecialInfoPresenter;

/**
 * 学习详情主界面
 */

public class StudySpecialInfoActivity extends PresenterToolbarActivity<StudySpecialInfoContract.Presenter>
    implements SubscribeListener, StudySpecialInfoContract.View, InputPopWindow.OnSendListener, View.OnClickListener {

    /**
     * Passed as the kind argument to courseSubscribe and addNotes; it has the same value as
     * StudyTypeActivity.SPECIAL.
     */
    private static final int SPECIAL = 3;

    /**
     * Read from the intent extras; it is non-null whenever initArgs accepted the launch.
     */
    private HotBean hotBean;

    private SharePopWindow sharePopWindow;
    private MenuItem mSubscribe, mShare;

    /**
     * Starts false and changes only through changeSubscribeStatus or onSubscribeSuccess.
     */
    private boolean mIsSubscribe = false;

    private WXShare wxShare;

    /**
     * Null until onBackData delivers it; every action that needs its id or type checks for null
     * first.
     */
    private StudySpecialBean studySpecialBean;

    private SpecialInfoFragment specialInfoFragment;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * A new instance is created on each click of edit_content; onAddNotesSuccess dismisses the
     * most recent one.
     */
    private InputPopWindow popWindow;

    public static void show(Context context, HotBean articleBean){
        Intent intent = new Intent(context, StudySpecialInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key",articleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        hotBean = bundle.getParcelable("key");
        return hotBean!=null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_article_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        toolbar_title.setText("文章详情");

        // The fragment is looked up by tag first, so one restored by the FragmentManager after
        // recreation is reused instead of a second copy being added.
        specialInfoFragment = (SpecialInfoFragment) getSupportFragmentManager()
                .findFragmentByTag(SpecialInfoFragment.class.getName());
        if (specialInfoFragment == null) {
            specialInfoFragment = SpecialInfoFragment.newInstance(hotBean);
            addFragment(R.id.lay_container, specialInfoFragment,SpecialInfoFragment.class.getName());
        }

        initPulWindow();

        // onStart and onDestroy register and unregister this instance.
        wxShare = new WXShare(this);
    }

    /**
     * commit() schedules the transaction, so the fragment is attached after this call returns.
     */
    public void addFragment(int layId, Fragment fragment, String tag){
        getSupportFragmentManager().beginTransaction()
                .add(layId, fragment,tag)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 通过布局文件初始化菜单
        getMenuInflater().inflate(R.menu.menu_toolbar_article, menu);
        // The items are kept so later state changes can restyle their icons. The null checks in
        // the change methods cover state that arrives before the menu exists.
        mSubscribe = menu.findItem(R.id.action_subscribe);
        mShare = menu.findItem(R.id.action_share);
        changeSubscribeItemStatus();
        changeShare();
        return true;
    }

    private void changeShare(){
        if (mShare != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_white_share);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.color_999999));
            mShare.setIcon(drawable);
        }
    }

    private void changeSubscribeItemStatus() {
        if (mSubscribe != null) {
            Drawable drawable;
            // Subscribed shows the red icon tinted red; otherwise the plain icon is tinted grey.
            if (mIsSubscribe) {
                drawable = getResources().getDrawable(R.drawable.ic_icon_red_subscribe);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_icon_subscribe);
            }
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable,mIsSubscribe ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.color_999999));
            mSubscribe.setIcon(drawable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rst;
        // The subscribe press is consumed even when the bean is not loaded yet, in which case
        // nothing is sent.
        if (item.getItemId() == R.id.action_subscribe) {
            if (studySpecialBean != null) {
                mPresenter.courseSubscribe(Account.getAccount(), studySpecialBean.getId(),studySpecialBean.getType(),SPECIAL);
            }
            rst = true;
        } else if (item.getItemId() == R.id.action_share) {
            showPulWindow();
            rst = super.onOptionsItemSelected(item);
        } else {
            rst = super.onOptionsItemSelected(item);
        }
        return rst;
    }

    @Override
    public void changeSubscribeStatus(boolean isSubscribe) {
        mIsSubscribe = isSubscribe;
        changeSubscribeItemStatus();
    }

    @Override
    public void onBackData(StudySpecialBean studySpecialBean) {
        this.studySpecialBean = studySpecialBean;
    }

    @Override
    public void onSubscribeSuccess() {
        // A successful request toggles the local flag, so the icon switches style without
        // reloading the state.
        mIsSubscribe = !mIsSubscribe;
        changeSubscribeItemStatus();
    }

    @Override
    public void onAddNotesSuccess() {
        // popWindow is set only by onTalkClick, so this relies on a note having been sent from
        // that popup.
        popWindow.dismiss();
        Application.showToast("添加成功");
    }

    @OnClick(R.id.edit_content)
    void onTalkClick(){
        // The activity acts as both the context and the send listener. ADJUST_RESIZE keeps the
        // input above the keyboard, and the popup is anchored to the bottom of the coordinator.
        popWindow = new InputPopWindow(this,this);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation((View) findViewById(R.id.coordinator), Gravity.BOTTOM,0,0);
    }

    @Override
    protected StudySpecialInfoContract.Presenter initPresenter() {
        return new StudySpecialInfoPresenter(this,this);
    }

    @Override
    public void send(Integer state, String conetnt) {
        // Null or empty content only shows a toast. Otherwise the note is sent only once
        // studySpecialBean is loaded.
        if (TextUtils.isEmpty(conetnt)) {
            Application.showToast("笔记内容不能为空");
        } else if (studySpecialBean != null) {
            mPresenter.addNotes(Account.getAccount(),studySpecialBean.getId(),studySpecialBean.getType(),SPECIAL,state,conetnt,Account.getOrgId());
        }
    }

    private void initPulWindow(){
        sharePopWindow = new SharePopWindow(this);
    }

    private void showPulWindow(){
        // The click listener is set before each show, so the share buttons report to onClick.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.coordinator), Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View view) {
        // With no loaded bean there is nothing to share, so the popup just closes.
        if (studySpecialBean == null) {
            sharePopWindow.dismiss();
            return;
        }
        String imageUrl = studySpecialBean.getPhoto();
        String title = studySpecialBean.getTitle();
        String content = studySpecialBean.getDescribe();
        String baseUrl = "https://share.example/wx/index.html#/learn/specialInfo?";
        // The query carries the item id, fromIos=1, the user's phone, the organisation id and the
        // item type, in that order.
        String uri = baseUrl+"id="+studySpecialBean.getId()+"&fromIos=1&phone="+Account.getUser().getPhone()+"&orgnation_id="+Account.getOrgId()+"&type="+studySpecialBean.getType();
        switch (view.getId()){
            case R.id.im_weixin:
                // The im_weixin and im_weixinquan buttons differ only in the first argument passed
                // to shareUrl, 0 or 1.
                wxShare.shareUrl(0,this,uri,title,content,imageUrl);
                break;
            case R.id.im_weixinquan:
                wxShare.shareUrl(1,this,uri,title,content,imageUrl);
                break;
            case R.id.im_link:
                CopyUtil.copy(this,uri);
                break;
        }
        // Runs for any clicked view, including ids that match no case.
        sharePopWindow.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        wxShare.unregister();
        super.onDestroy();
    }
}
