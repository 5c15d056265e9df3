/*
 * Hosts the app's five bottom tabs and hands tab switches to NavHelper, which calls back
 * onTabChanged to restyle the app bar and animate the floating action button. Home and publicize
 * open freely, but org, study and user send a logged-out user to login instead. Other screens
 * steer it to the publicize tab through toPublic or onBack. Both store a target type and set a
 * flag, and the request completes only when the publicize fragment later calls onJump, which
 * forwards the type to it. onResume replays a publicize or home selection when isBack or the
 * account's leave flag is set.
 */
package com.syralor.zfparth.dangjianyun.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.dangjianyun.Listener.BackListener;
import com.syralor.zfparth.dangjianyun.Listener.JumpListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.main.OrgNotesInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PublishAlbumActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PublishRedActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoActivity;
import com.syralor.zfparth.dangjianyun.activity.search.SearchActivity;
import com.syralor.zfparth.dangjianyun.fragment.main.HomeFragment;
import com.syralor.zfparth.dangjianyun.fragment.main.OrgFragment;
import com.syralor.zfparth.dangjianyun.fragment.main.PublicizeFragment;
import com.syralor.zfparth.dangjianyun.fragment.main.StudyFragment;
import com.syralor.zfparth.dangjianyun.fragment.main.UserFragment;
import com.syralor.zfparth.dangjianyun.helper.BottomNavigationViewHelper;
import com.syralor.zfparth.dangjianyun.helper.NavHelper;
import com.syralor.zfparth.dangjianyun.popupWindow.PulPopWindow;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.persistence.Account;

import java.util.Objects;

import net.qiujuer.genius.ui.Ui;
import net.qiujuer.genius.ui.widget.FloatActionButton;

public class MainActivity extends Activity
        implements BottomNavigationView.OnNavigationItemSelectedListener,
        NavHelper.OnTabChangedListener<Integer>, View.OnClickListener, BackListener, JumpListener{

    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;

    @BindView(R.id.btn_action)
    FloatActionButton mAction;

    @BindView(R.id.appbar)
    AppBarLayout mLayAppbar;

    @BindView(R.id.ll_appbar)
    FrameLayout llAppbar;

    @BindView(R.id.im_bg)
    ImageView imBg;

    @BindView(R.id.im_search)
    ImageView imSearch;

    @BindView(R.id.im_info)
    ImageView imInfo;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read by changeColor whenever publicize is shown: true shows the background image with white
     * title and icons, false the plain dark style; setChangeColor changes it for the next switch.
     */
    public boolean isChangeColor=true;

    private NavHelper<Integer> mNavHelper;

    private PulPopWindow sharePopWindow;

    private Menu menu;

    /**
     * Publicize sub-content index handed to changeTableContent; it stays -1 when no type came with
     * the start intent.
     */
    private int type=-1;

    /**
     * Captured each time publicize is shown; toJumpPublicize needs it, so a jump can only complete
     * after the publicize tab has been created.
     */
    private PublicizeFragment fragment;

    /**
     * True while a jump to publicize is pending; onJump acts only while it is set, and
     * toJumpPublicize clears it.
     */
    private boolean isJump=false;

    private boolean isFrist=true;

    /**
     * Set by onBack; the next onResume then reopens publicize instead of doing the leave check.
     */
    private boolean isBack=false;

    /**
     * MainActivity显示工具方法
     *
     * @param context 上下文
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Opens the main screen with a type under the key "type", which initArgs reads back.
     */
    public static void show(Context context,int type){
        Intent intent = new Intent(context,MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if(bundle!=null){
            // A missing key falls back to -1, the same as the field's default.
            type = bundle.getInt("type",-1);
            Application.showToast("-----收到" + type);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // 初始化底部辅助工具类
        initBottom();

        // 初始化弹框
        initPulWindow();

        // Logged-in users see their organization as the title; everyone else sees a fixed label.
        tvTitle.setText(Account.isLogin()?Account.getUser().getOrganization():"七一云党委");
    }

    /**
     * 点击中间的按钮点击时触发
     */
    @OnClick(R.id.btn_action)
    void onActionClick() {
        // 发布
        if (Objects.equals(mNavHelper.getCurrentTab().extra, R.string.title_publicize)) {
            // 弹框
            showPulWindow();
        }
    }

    @OnClick(R.id.im_search)
    void onSearchMenuClick(){
        // Search needs a logged-in account; otherwise the login screen opens in its place, and the
        // info button below follows the same rule.
        if(Account.isLogin()){
            SearchActivity.show(this);
        }else {
            LoginActivity.show(this);
        }
    }

    @OnClick(R.id.im_info)
    void onInfoMenuClick(){
        if(Account.isLogin()){
            OrgNotesInfoActivity.show(this);
        }else {
            LoginActivity.show(this);
        }
    }

    private void initBottom() {
        BottomNavigationViewHelper.disableShiftMode(mNavigation);
        // A null tint list lets the menu icons keep their own colours instead of one shared tint.
        mNavigation.setItemIconTintList(null);
        // 初始化底部辅助工具类
        mNavHelper = new NavHelper<>(this, R.id.lay_container, getSupportFragmentManager(),
                this);
        // Each menu id maps to a fragment class plus a title string; that title is the tab's
        // extra, which onTabChanged and onActionClick compare against.
        mNavHelper.add(R.id.action_home, new NavHelper.Tab<>(HomeFragment.class, R.string.title_home))
                .add(R.id.action_publicize, new NavHelper.Tab<>(PublicizeFragment.class, R.string.title_publicize))
                .add(R.id.action_org, new NavHelper.Tab<>(OrgFragment.class, R.string.title_org))
                .add(R.id.action_study, new NavHelper.Tab<>(StudyFragment.class, R.string.title_study))
                .add(R.id.action_user, new NavHelper.Tab<>(UserFragment.class, R.string.title_user));
        // 添加导航栏的点击事件
        mNavigation.setOnNavigationItemSelectedListener(this);
    }

    /**
     * The menu is kept in a field because onResume and toPublic also drive tab selections through
     * it.
     */
    @Override
    protected void initData() {
        super.initData();
        // 从底部导航中接管我们的Menu
        // 后续的Menu操作都将使用mNavigation.getMenu()
        menu = mNavigation.getMenu();
        // 首次触发点击首页
        menu.performIdentifierAction(R.id.action_home, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 判断是否需要跳转到宣传页面
        if(isBack){
            // A pending back request is handled like toPublic: flag the jump, select publicize,
            // and return so the leave check waits for a later resume.
            isJump=true;
            menu.performIdentifierAction(R.id.action_publicize, 1);
            mNavigation.setSelectedItemId(R.id.action_publicize);
            return;
        }

        // 判断登录
        if(Account.isLeave()){
            // The flag is cleared first, so the home reselection below happens once per leave
            // event.
            Account.setLeave(false);
            // 刷新login状态
            menu.performIdentifierAction(R.id.action_home, 0);
            mNavigation.setSelectedItemId(R.id.action_home); // 初始页面为首页
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Blocked tabs open login and return false, so the bar keeps its current selection.
        if(!isLogin(item.getItemId())){
            LoginActivity.show(this);
            return false;
        }

        // 转接事件流到工具类中
        return mNavHelper.performClickMenu(item.getItemId());
    }

    /**
     * 判断登录状态 决定是否需要登录
     */
    private boolean isLogin(int menuId){
        // Only user, org and study require login; every other id, home and publicize included,
        // stays enabled.
        boolean isEnable = true;
        if(menuId==R.id.action_user){
            isEnable=Account.isLogin();
        }else if(menuId==R.id.action_org){
            isEnable=Account.isLogin();
        }else if(menuId==R.id.action_study){
            isEnable=Account.isLogin();
        }
        return isEnable;
    }

    /**
     * Tab切换触发的方法
     *
     * @param newTab 新的Tab
     * @param oldTab 旧的Tab
     */
    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        // These defaults keep the button in place and unrotated; rotation stays 0 on every branch.
        float transY = 0;
        float rotation = 0;

        // Publicize is the only tab that leaves the button at translation 0; the other tabs push
        // it 76dp down out of view.
        if (Objects.equals(newTab.extra, R.string.title_publicize)) { // 发布区域
            llAppbar.setVisibility(View.VISIBLE);
            changeColor();
            // Each arrival at publicize re-registers this activity as the fragment's jump
            // listener, so its onJump reaches toJumpPublicize.
            if(newTab.fragment instanceof PublicizeFragment){
                fragment = (PublicizeFragment)newTab.fragment;
                fragment.setJumpListener(this);
            }

        } else if(Objects.equals(newTab.extra, R.string.title_user)){
            // The user tab hides the whole app bar.
            llAppbar.setVisibility(View.GONE);
            transY = Ui.dipToPx(getResources(), 76);
        }else {
            // Other tabs reset the bar to the dark style before showing it.
            goneBg();
            llAppbar.setVisibility(View.VISIBLE);

            transY = Ui.dipToPx(getResources(), 76);
        }

        // 开始动画
        mAction.animate()
                //旋转角度
                .rotation(rotation)
                //向下移动，隐藏按钮
                .translationY(transY)
                //插值器，这里的作用是快速超过在返回，弹幕球
                .setInterpolator(new AnticipateOvershootInterpolator(1))
                //动画时间
                .setDuration(480)
                //启动动画,不要忘记写
                .start();
    }

    private void toJumpPublicize(){
        // Both flags are cleared before forwarding, so a later onJump without a new request does
        // nothing.
        isJump=false;
        isBack=false;
        fragment.changeTableContent(type);
    }

    /**
     * 改变颜色
     */
    private void changeColor(){
        if(isChangeColor){
            visibleBg();
        }else {
            goneBg();
        }
    }

    /**
     * Shows the header image and turns the title and icons white to stand out over it; goneBg
     * reverses all three changes.
     */
    public void visibleBg(){
        imBg.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.white));
        imSearch.setImageDrawable(getResources().getDrawable(R.drawable.xuanchuan_search_white));
        imInfo.setImageDrawable(getResources().getDrawable(R.drawable.xuanchuan_alert_white));
    }

    public void goneBg(){
        imBg.setVisibility(View.GONE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        imSearch.setImageDrawable(getResources().getDrawable(R.drawable.xuanchuan_search_black));
        imInfo.setImageDrawable(getResources().getDrawable(R.drawable.xuanchuan_alert_black));
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

    /**
     * The listener is set again on every show, and the popup is anchored to the bottom of the
     * fragment container.
     */
    public void showPulWindow() {
        // 设置点击监听
        sharePopWindow.setClickListener(this);
        //显示窗口
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    private void initPulWindow() {
        // Built once during initWidget and reused by every showPulWindow call.
        sharePopWindow = new PulPopWindow(this);
    }

    @Override
    public void onClick(View view) {
        // Each publish option opens only when LoginUtil.login reports success; any click, even on
        // an unlisted view, dismisses the popup afterwards.
        switch (view.getId()) {
            case R.id.im_hongxin:
                if (LoginUtil.login(this)) {
                    PublishRedActivity.show(this);
                }
                break;
            case R.id.im_weishi:
                if (LoginUtil.login(this)) {
                    PublishVideoActivity.show(this);
                }
                break;
            case R.id.im_xiangce:
                if (LoginUtil.login(this)) {
                    PublishAlbumActivity.show(this);
                }
                break;
        }
        sharePopWindow.dismiss();
    }

    /**
     * 跳转到宣传页面
     */
    public void toPublic(int position){
        // Same path as a back request: store the type, flag the jump, then select publicize; the
        // type reaches the fragment only when it calls onJump.
        this.type = position;
        isJump=true;
        menu.performIdentifierAction(R.id.action_publicize, 1);
        mNavigation.setSelectedItemId(R.id.action_publicize);
    }

    @Override
    public void onBack(int position,boolean isBack) {
        // Only records the request; onResume carries it out on the next resume.
        this.isBack = isBack;
        type = position;
    }

    @Override
    public void onJump() {
        // Calls that arrive with no pending jump are ignored.
        if(isJump)
            toJumpPublicize();
    }
}
