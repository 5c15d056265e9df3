/*
 * Shows one red-star record by id. show() packs the id into the intent, initArgs rejects a missing
 * id, and initData asks the presenter for the record. The presenter answers through onSuccess,
 * which stores the bean and fills the author row, title, rich-text body and photo grid before
 * hiding the loading state. isCollection only restyles the collect controls. A share popup built
 * in initWidget opens from the toolbar share item, and in the code shown its three buttons only
 * show toasts.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.red;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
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
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.image.MultiImageView;
import com.syralor.zfparth.common.widget.image.PhotoInfo;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.presenter.publicize.red.RedInfoContract;
import com.syralor.zfparth.factory.presenter.publicize.red.RedInfoPresenter;
import com.syralor.zfparth.util.RichHtmlUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PulRedInfoActivity extends PresenterToolbarActivity<RedInfoContract.Presenter>
        implements RedInfoContract.View, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_colletc)
    TextView tvColletc;

    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    @BindView(R.id.im_colletc)
    ImageView imColletc;

    @BindView(R.id.im_portrait)
    PortraitView imPortrait;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    private RedStarBean redStarBean;


    private int id;

    private SharePopWindow sharePopWindow;

    /**
     * Starts the screen with the record id under the "key" extra, the same key initArgs reads. An
     * id of -1 is read as absent, so it makes initArgs return false.
     */
    public static void show(Context context, int id) {
        Intent intent = new Intent(context, PulRedInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pul_red_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The collect row is hidden from the start. changeCollectStatus still restyles it when a
        // status arrives, but it stays GONE unless something else shows it.
        llCollection.setVisibility(View.GONE);
        toolbarTitle.setText("一颗红心");
        initPulWindow();
    }

    @Override
    protected RedInfoContract.Presenter initPresenter() {
        return new RedInfoPresenter(this, this);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 is the default when the extra is missing, so returning false here signals that no
        // usable id arrived.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected void initData() {
        super.initData();

        // start() runs before the request, and changeData calls hideLoading once the record has
        // been put on screen.
        mPresenter.start();
        // The presenter takes the id as a string, so it is converted here.
        mPresenter.getRedInfo(String.valueOf(id));
    }

    @Override
    public void onSuccess(RedStarBean redStarBean) {
        this.redStarBean = redStarBean;
        changeData();
    }

    @Override
    public void isCollection(boolean isCollection) {
        changeCollectStatus(isCollection);
    }

    private MenuItem mShare;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_share, menu);
        // The item is kept so changeShare can retint it. It is null until the menu is created,
        // which is why changeShare checks it.
        mShare = menu.findItem(R.id.action_share);
        changeShare();
        return true;
    }

    private void changeShare() {

        if (mShare != null) {

            // The white share icon is wrapped and tinted with color_333333, and the tinted copy is
            // what the menu item shows.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_white_share);
            drawable = DrawableCompat.wrap(drawable);//兼容包
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.color_333333));
            mShare.setIcon(drawable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {

            showPulWindow();
        }

        // The share item is still passed to super, so the base class sees every selected item.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
    }

    @Override
    public void onCollectSuccess(String collection_id) {
    }

    private void changeData() {

        // All three fills read redStarBean, so onSuccess must store it before calling here.
        // hideLoading runs last, after the views are filled.
        initUserInfo();
        initFristData();
        initPhoto();

        hideLoading();
    }

    private void changeCollectStatus(boolean isCollect) {

        // Collected gives a grey background with red text and icon and the label "已收藏". Not
        // collected gives a red background with white text and icon.
        tvColletc.setText(isCollect ? "已收藏" : "收藏");
        tvColletc.setTextColor(getResources().getColor(isCollect ? R.color.color_eb4d44 : R.color.white));
        llCollection.setBackground(getResources().getDrawable(isCollect ? R.drawable.bg_grey : R.drawable.bg_red_eb_14));
        imColletc.setColorFilter(getResources().getColor(!isCollect ? R.color.white : R.color.color_eb4d44));
    }

    private void initUserInfo() {

        Glide.with(this).load(redStarBean.getHead_photo())
                .placeholder(R.drawable.default_portrait).into(imPortrait);

        // create_time is passed to TimeUtil as seconds and formatted as a year-month-day string.
        String data = TimeUtil.secondToDate(redStarBean.getCreate_time(), "yyyy-MM-dd");
        tv_time.setText(data);
        // The organisation and the name are joined by a dash; for example, org "A" and name "B"
        // give "A-B".
        tvOrgName.setText(redStarBean.getOrg_name() + "-" + redStarBean.getName());
    }

    private void initFristData() {

        tvTitle.setText(redStarBean.getTitle());
        // Only the constructor is called and the instance is not kept, so any rendering into
        // tvContent happens inside that call.
        new RichHtmlUtil(tvContent, redStarBean.getContent(), 1);
    }

    /**
     * 展示图片
     */
    private void initPhoto() {

        // Each address becomes one PhotoInfo in the same order, and an empty list gives an empty
        // grid. getPhoto must not return null, since the for-each loop would throw.
        List<String> photoAddressBeans = redStarBean.getPhoto();

        List<PhotoInfo> photoInfos = new ArrayList<>();

        for (String s : photoAddressBeans) {

            PhotoInfo photoInfo = new PhotoInfo(s);
            photoInfos.add(photoInfo);
        }

        multiImagView.setList(photoInfos);
    }

    private void initPulWindow() {

        // Created once per screen and reused for every share tap.
        sharePopWindow = new SharePopWindow(this);
    }

    private void showPulWindow() {

        // The click listener is set again on each show and points the popup buttons at onClick
        // below. The popup is anchored to the bottom of lay_container.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {

        // Ids not listed here fall through with no action.
        switch (view.getId()) {

            case R.id.im_weixinquan:
                Application.showToast("朋友圈");
                break;

            case R.id.im_weixin:
                Application.showToast("微信");
                break;

            case R.id.im_link:
                Application.showToast("复制");
                break;
        }
    }
}
