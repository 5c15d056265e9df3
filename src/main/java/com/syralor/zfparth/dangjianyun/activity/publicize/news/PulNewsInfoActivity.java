/*
 * Shows one news item passed in through the launching intent, loads its full record and collection
 * state through the presenter, and lets the user collect or uncollect it or share a link to it.
 * show() puts the NewsBean in the extras under "key", initArgs reads it back, and initData parses
 * its type and asks the presenter for details. onSuccess then replaces the bean and fills the
 * header and body, while isCollect and onCollectSuccess keep the collect button in step with the
 * server. A collect click stores the wanted state in requestedCollection before calling the
 * presenter, and the success callback applies that state and notifies the static updateListener
 * when one is set.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.news;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsInfoContract;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsInfoPresenter;
import com.syralor.zfparth.util.RichHtmlUtil;
import com.syralor.zfparth.util.TimeUtil;

public class PulNewsInfoActivity extends PresenterToolbarActivity<PulNewsInfoContract.Presenter>
        implements PulNewsInfoContract.View, View.OnClickListener {

    private static final String TAG = "PulNewsInfoActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.im_portrait)
    PortraitView imPortrait;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.im_colletc)
    ImageView imColletc;
    @BindView(R.id.tv_colletc)
    TextView tvColletc;

    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    /**
     * Collection state as last reported by the presenter; it decides the button look and is passed
     * with the next collect request.
     */
    private boolean isCollection;
    /**
     * Target state of the pending collect request, set on click and applied only when
     * onCollectSuccess arrives.
     */
    private boolean requestedCollection;

    /**
     * Starts as the bean from the intent and is replaced by the fuller bean from onSuccess; share
     * links and collect calls read whichever is current.
     */
    private NewsBean newsBean;
    /**
     * Static so that show() can hand the listener over before the activity exists. Both show()
     * overloads assign it (the two-argument one clears it), and onDestroy clears it.
     */
    private static UpdateListener updateListener;
    private MenuItem mShare;
    private SharePopWindow sharePopWindow;
    private WXShare wxShare;
    /**
     * Parsed once in initData from the intent's bean; 1 selects the article_name and
     * article_content fields, any other value selects title and content.
     */
    private int type;

    /**
     * Clears any listener left from an earlier launch, so a collect here does not notify a caller
     * that did not ask for it.
     */
    public static void show(Context context, NewsBean newsBean) {
        updateListener = null;
        Intent intent = new Intent(context, PulNewsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", newsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, NewsBean newsBean, UpdateListener listener) {
        updateListener = listener;
        Intent intent = new Intent(context, PulNewsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", newsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A false result tells the base class the arguments are unusable when no bean was passed
        // under "key".
        newsBean = bundle.getParcelable("key");
        return newsBean != null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pul_news_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("党建要闻");
        // The portrait stays hidden even though initUserInfo still loads an image into it.
        imPortrait.setVisibility(View.GONE);

        // wxShare must exist before onStart registers it and onDestroy unregisters it.
        wxShare = new WXShare(this);
        initPulWindow();
    }

    @Override
    protected void initData() {
        super.initData();

        // getType() must hold a decimal integer string such as "1"; parseInt throws
        // NumberFormatException otherwise.
        type = Integer.parseInt(newsBean.getType());

        mPresenter.start();
        // The id and the raw string type come from the intent's bean, before onSuccess replaces
        // it.
        mPresenter.getClassInfo(newsBean.getId(), newsBean.getType());
    }

    @Override
    protected PulNewsInfoContract.Presenter initPresenter() {
        return new PulNewsInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(NewsBean newsBean) {
        // From here on, fields such as collection_id and the share data come from the server's
        // copy.
        this.newsBean = newsBean;

        initUserInfo();
        // initFristData still uses type parsed from the intent's bean, not from this new one.
        initFristData();

        hideLoading();
    }

    @Override
    public void isCollect(boolean isCollect) {
        isCollection = isCollect;
        changeCollectStatus(isCollect);
    }

    @Override
    public void onCollectSuccess(String collection_id) {
        // Takes the state the click asked for instead of re-reading it.
        isCollection = requestedCollection;
        // Storing the returned id lets the next click send it back with the uncollect request.
        newsBean.setCollection_id(collection_id);

        changeCollectStatus(isCollection);

        if (updateListener != null) updateListener.updateInfo();
    }

    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
        // Nothing happens unless LoginUtil.login reports a logged-in user and a bean is present.
        if (LoginUtil.login(this) && newsBean != null) {
            // Example: when isCollection is true, requestedCollection becomes false, while the
            // current true is still what the presenter receives as its last argument.
            requestedCollection = !isCollection;
            mPresenter.collection(newsBean.getId(), type, 1, newsBean.getCollection_id(), isCollection);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_share, menu);
        mShare = menu.findItem(R.id.action_share);
        // The menu item exists only after inflation, so the tint is applied here rather than in
        // initWidget.
        changeShare();
        return true;
    }

    private void changeShare() {
        if(mShare != null) {
            // The white share icon is wrapped and tinted with color_333333 so it shows against the
            // toolbar.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_white_share);

            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.color_333333));
            mShare.setIcon(drawable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_share) {
            // The item still goes to super, whose result is returned.
            showPulWindow();
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeCollectStatus(boolean isCollect) {
        // Text, text color, background and icon tint all switch together on the same flag.
        tvColletc.setText(isCollect ? "已收藏" : "收藏");
        tvColletc.setTextColor(getResources().getColor(isCollect ? R.color.color_eb4d44 : R.color.white));
        llCollection.setBackground(getResources().getDrawable(isCollect ? R.drawable.bg_grey : R.drawable.bg_red_eb_14));
        imColletc.setColorFilter(getResources().getColor(isCollect ? R.color.color_eb4d44 : R.color.white));
    }

    private void initUserInfo() {
        Glide.with(this)
                .load(newsBean.getHead_photo())
                .placeholder(R.drawable.default_portrait)
                .into(imPortrait);

        // create_time is formatted to a yyyy-MM-dd string by TimeUtil.secondToDate.
        String data = TimeUtil.secondToDate(newsBean.getCreate_time(), "yyyy-MM-dd");
        tvTime.setText(data);

        // TextUtils.isEmpty treats null and "" alike, so both fall back to the fixed organisation
        // name.
        tvOrgName.setText(TextUtils.isEmpty(newsBean.getOrg_name()) ? "示例党委" : newsBean.getOrg_name());
    }

    private void initFristData() {
        tvTitle.setText(type == 1 ? newsBean.getArticle_name() : newsBean.getTitle());
        // RichHtmlUtil renders the chosen HTML body into tv_content from its constructor; the
        // instance is not kept.
        new RichHtmlUtil(tv_content, type == 1 ? newsBean.getArticle_content() : newsBean.getContent(), 1);
    }

    private void initPulWindow() {
        sharePopWindow = new SharePopWindow(this);
    }

    private void showPulWindow() {
        // The click listener is set again each time the popup is shown, before it is displayed at
        // the bottom of lay_container.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {

        // The link is built fresh on every click from the current bean and the account's org id.
        String baseUrl = "https://platform.example/wx/index.html#/propaganda/details/newsDetails?";
        String imageUrl = newsBean.getPhoto();
        String title = type == 1 ? newsBean.getArticle_name() : newsBean.getTitle();
        String content = newsBean.getDescribe();
        // Values are joined without URL encoding; for id 42, type "1" and org id 7 the query reads
        // id=42&type=1&fromIos=1&orgnation_id=7.
        String uri = baseUrl + "id=" + newsBean.getId()
                + "&type=" + newsBean.getType()
                + "&fromIos=1"
                + "&orgnation_id=" + Account.getOrgId();

        switch (view.getId()) {
            case R.id.im_link:
                CopyUtil.copy(this, uri);
                break;
            case R.id.im_weixin:
                // The two WeChat buttons differ only in the first argument given to shareUrl.
                wxShare.shareUrl(0, this, uri, title, content, imageUrl);
                break;
            case R.id.im_weixinquan:
                wxShare.shareUrl(1, this, uri, title, content, imageUrl);
                break;
        }

        // Runs for any click from the popup, including ids not matched above.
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
        // Clearing the static reference here stops a later collect from reaching the listener of a
        // closed screen.
        updateListener = null;
        super.onDestroy();
    }
}
