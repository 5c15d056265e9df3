/*
 * Plays one video by id, shows its author and like count, and lets the user like it, share it or
 * open the publish screen. initData asks the presenter for the video, onSuccess sets up the player
 * and author row, and isCollect sets the like state. A like tap records the requested state and
 * calls collection; onCollectSuccess applies that state, keeps the returned collection id and
 * notifies the static listener. The share buttons build a link from the video id and the org id.
 * WXShare is registered in onStart and unregistered in onDestroy, which also clears the listener.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.play.MyJzvdStd;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoInfoContract;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoInfoPresenter;

public class PublishVideoInfoActivity extends PresenterToolbarActivity<PulVideoInfoContract.Presenter>
        implements PulVideoInfoContract.View, View.OnClickListener {

    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    @BindView(R.id.im_like)
    ImageView im_like;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.im_portrait)
    PortraitView imPortrait;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_like_number)
    TextView tv_like_number;

    @BindView(R.id.tv_share_number)
    TextView tv_share_number;

    private VideoListBean videoListBean;

    /**
     * Static, so it outlives any one screen. It is set by the three-argument show and cleared by
     * the two-argument show and in onDestroy, so no earlier listener is kept or notified.
     */
    private static UpdateListener updateListener;

    private int id;

    public static void show(Context context, int id) {
        // Clears any listener left by an earlier three-argument launch, so this screen notifies no
        // one.
        PublishVideoInfoActivity.updateListener = null;
        Intent intent = new Intent(context, PublishVideoInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, int id, UpdateListener updateListener) {

        PublishVideoInfoActivity.updateListener = updateListener;

        Intent intent = new Intent(context, PublishVideoInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 marks a missing id, and returning false signals that no usable id arrived.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_video_info;
    }

    @Override
    protected PulVideoInfoContract.Presenter initPresenter() {
        return new PulVideoInfoPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbar_title.setText("党建微视");
        initPulWindow();

        // onStart, onClick and onDestroy all use this without a null check, so it must be created
        // here.
        wxShare = new WXShare(this);
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getVideoInfo(id);
    }

    @Override
    public void onSuccess(VideoListBean videoListBean) {

        this.videoListBean = videoListBean;

        // low_source serves as the player thumbnail here and as the share image in onClick.
        play(videoListBean.getVideo_address(), videoListBean.getLow_source());
        initUserInfo(videoListBean);
    }

    @OnClick(R.id.lay_upload)
    void onVidoeClick() {
        PublishVideoActivity.show(this);
    }

    @Override
    public void isCollect(boolean isLike) {
        this.isCollect = isLike;
        changeSubscribeStatus(isLike);
    }

    /**
     * Local like state. It is set from the loaded video, set to what a tap asked for on each
     * successful collection call, and sent with each like tap.
     */
    private boolean isCollect;
    /**
     * Holds the state a like tap asked for, and onCollectSuccess reads it. For example, with
     * isCollect false a tap stores true, and success sets isCollect to true.
     */
    private boolean requestedCollect;

    /**
     * 点赞成功返回事件id
     *
     * @param collection_id
     */
    @Override
    public void onCollectSuccess(String collection_id) {

        // Each success sets the state that its tap asked for.
        isCollect = requestedCollect;

        changeSubscribeStatus(isCollect);

        // Stored so the next like tap passes this id back to collection.
        videoListBean.setCollection_id(collection_id);

        // Only a caller that used the three-argument show hears about the change.
        if (updateListener != null) {
            updateListener.updateInfo();
        }
    }

    private void play(String playUrl, String imageUrl) {

        // Sets up the player with the URL and an empty title, and loads the thumbnail into the
        // player's own image view.
        myJzvdStd.setUp(playUrl, "", 0);
        Glide.with(this).load(imageUrl).into(myJzvdStd.thumbImageView);
    }

    private void initUserInfo(VideoListBean videoListBean) {

        Glide.with(this).load(videoListBean.getHead_photo())
                .placeholder(R.drawable.default_portrait).into(imPortrait);

        tvName.setText(videoListBean.getUsername());
        tvOrgName.setText(videoListBean.getOrg_name());
        tvContent.setText(videoListBean.getTitle());
        // Concatenating with "" turns the count into text. It is set only on load, and a like does
        // not update it here.
        tv_like_number.setText("" + videoListBean.getCollection_num());
    }

    public void changeSubscribeStatus(boolean isLike) {

        im_like.setColorFilter(isLike ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.color_999999));
    }

    @OnClick(R.id.tv_pul)
    void onPulClick() {

        // Proceeds only when LoginUtil.login returns true.
        if (LoginUtil.login(this)) {
            PublishVideoActivity.show(this);
        }
    }


    @OnClick(R.id.lay_like)
    void onLikeClick() {

        // Taps before the video loads are ignored. The new state is applied only in
        // onCollectSuccess, so the icon changes only after the call succeeds.
        if (LoginUtil.login(this) && videoListBean != null) {

            requestedCollect = !isCollect;
            mPresenter.collection(videoListBean.getId(), 2, 3, videoListBean.getCollection_id(), isCollect);
        }
    }

    @OnClick(R.id.lay_share)
    void onShareClick() {
        showPulWindow();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first and stops here when it reports that it did.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players on every pause, so playback does not continue behind another
        // screen.
        Jzvd.releaseAllVideos();
    }

    private SharePopWindow sharePopWindow;

    private void initPulWindow() {

        sharePopWindow = new SharePopWindow(this);
    }

    private void showPulWindow() {

        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
    }

    private WXShare wxShare;

    @Override
    public void onClick(View view) {
        // Sharing needs the loaded video, so taps before onSuccess do nothing.
        if (videoListBean == null) {
            return;
        }
        String imageUrl = videoListBean.getLow_source();
        String title = videoListBean.getTitle();
        String content = videoListBean.getDescribe();

        String baseUrl = "https://share.example/wx/index.html#/propaganda/videoList/videoInfo?";
        // For example, video id 12 and org id 5 append "id=12&fromIos=1&orgnation_id=5" to the
        // base URL.
        String uri = baseUrl + "id=" + videoListBean.getId() + "&fromIos=1&orgnation_id="+ Account.getOrgId();

        switch (view.getId()) {

            case R.id.im_weixinquan:
                // The two share buttons differ only in the first argument, 1 here and 0 below. The
                // link button copies the URL instead.
                wxShare.shareUrl(1, this, uri, title, content, imageUrl);
                break;

            case R.id.im_weixin:
                wxShare.shareUrl(0, this, uri, title, content, imageUrl);
                break;

            case R.id.im_link:
                CopyUtil.copy(this, uri);
                break;
        }
    }


    @Override
    protected void onStart() {

        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onDestroy() {

        // Unregisters before super, and clears the static listener so a later screen cannot call
        // back into this screen's caller.
        wxShare.unregister();
        updateListener = null;
        super.onDestroy();
    }


}
