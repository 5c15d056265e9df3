/*
 * Shows one published album, looked up by the integer id passed in the extras under "key": the
 * author header, title, description, date, a sideways strip of photos, and like and collect
 * toggles. initData asks the presenter for the album, and onSuccess stores it; the like, collect
 * and share handlers do nothing until it is set. The like and collect states arrive through isLike
 * and isCollect, and each successful request then changes them locally. The share menu opens a
 * popup whose buttons build a link to the album and either pass it to WXShare or copy it. After a
 * collection change, the static UpdateListener is notified.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.publicize.album.PulAlbumInfoContract;
import com.syralor.zfparth.factory.presenter.publicize.album.PulAlbumInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class PulAlbumInfoActivity extends PresenterToolbarActivity<PulAlbumInfoContract.Presenter>
        implements PulAlbumInfoContract.View, View.OnClickListener{

    @BindView(R.id.im_portrait)
    PortraitView imPortrait;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_org_name)
    TextView tv_org_name;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.im_colletc)
    ImageView im_colletc;

    @BindView(R.id.im_like)
    ImageView im_like;

    private RecyclerAdapter<PhotoAddressBean> mAdapter;

    /**
     * Album id from the "key" extra; -1 means none was given.
     */
    private int id;

    private boolean isCollect;
    /**
     * The state the last collect click asked for, which onCollectSuccess applies.
     */
    private boolean requestedCollect;
    private boolean isLike;

    /**
     * This is static, so it outlives any one screen. The three-argument show sets it; the
     * two-argument show and onDestroy clear it.
     */
    private static UpdateListener updateListener;

    private SharePopWindow sharePopWindow;
    private WXShare wxShare;

    private MenuItem mShare;

    /**
     * Loaded album; null until onSuccess, and every click handler that uses it checks for that.
     */
    private AlbumBean albumBean;

    public static void show(Context context, int id){
        // Clears any listener left by an earlier three-argument call, so this screen notifies
        // nobody.
        PulAlbumInfoActivity.updateListener = null;
        Intent intent = new Intent(context, PulAlbumInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, int id, UpdateListener updateListener){
        // Setting the static field replaces any listener left by another open instance.
        PulAlbumInfoActivity.updateListener = updateListener;
        Intent intent = new Intent(context, PulAlbumInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pul_album;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With -1 as the default, a missing extra makes this return false.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.getAlbumInfo(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_share, menu);
        // mShare is kept so changeShare can tint it; returning true makes the menu show.
        mShare = menu.findItem(R.id.action_share);
        changeShare();
        return true;
    }

    private void changeShare(){
        if(mShare != null){
            Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_white_share);
            // wrap is required before DrawableCompat.setTint so the tint also applies on older API
            // levels; the icon ends up white.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
            mShare.setIcon(drawable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_share:
                showPulWindow();
                break;
        }
        // Every item, share included, is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected PulAlbumInfoContract.Presenter initPresenter() {
        return new PulAlbumInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(AlbumBean albumBean) {
        // The bean is stored before the views are filled so the click handlers can use it;
        // hideLoading runs last.
        this.albumBean = albumBean;
        initUserInfo(albumBean);
        replaceData(albumBean.getPhoto());
        hideLoading();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initRecycler();
        initPulWindow();
        wxShare = new WXShare(this);
    }

    @Override
    public void isLike(boolean isLike) {
        this.isLike = isLike;
        changeLikeSatus(isLike);
    }

    @Override
    public void isCollect(boolean isCollect) {
        this.isCollect = isCollect;
        changeCollectStatus(isCollect);
    }

    @Override
    public void onCollectSuccess(String collection_id) {
        // The local flag is set to the state the click asked for rather than reread from the
        // server. The returned collection_id is kept so the next collection call sends it.
        isCollect = requestedCollect;
        changeCollectStatus(isCollect);
        albumBean.setCollection_id(collection_id);
        if(updateListener != null){
            updateListener.updateInfo();
        }
    }

    @Override
    public void onLikeSuccess() {
        // Like state is flipped locally after a successful request.
        isLike = !isLike;
        changeLikeSatus(isLike);
    }

    @OnClick(R.id.im_colletc)
    void onCollectClick(){
        if(LoginUtil.login(this) && albumBean != null) {
            // Recorded before the request so the reply can apply it; the current flag and the
            // stored collection_id are sent with the request.
            requestedCollect = !isCollect;
            mPresenter.collection(albumBean.getId(), 1, 2,
                    albumBean.getCollection_id(), isCollect);
        }
    }

    @OnClick(R.id.im_like)
    void onLikeClick(){
        if(LoginUtil.login(this) && albumBean != null){
            // Only the album id is sent; onLikeSuccess works out the new state by flipping the
            // flag.
            mPresenter.like(albumBean.getId());
        }
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Photos scroll sideways, and each one uses the album_item layout and is drawn by
        // ViewHolder.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<PhotoAddressBean>() {
            @Override
            protected int getItemViewType(int position, PhotoAddressBean listBean) {
                return R.layout.album_item;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<PhotoAddressBean> onCreateViewHolder(View root, int viewType) {
                return new PulAlbumInfoActivity.ViewHolder(root);
            }
        });
    }

    /**
     * Inner class so onBind can pass the activity to Glide as its context.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<PhotoAddressBean>{

        @BindView(R.id.im_image)
        ImageView im_image;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PhotoAddressBean bean) {

            // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
            // already cropped image; the placeholder shows while the photo loads.
            Glide.with(PulAlbumInfoActivity.this)
                    .load(bean.getPhoto_address())
                    .placeholder(R.drawable.search_news)
                    .transform(new BitmapTransformation[]{new CenterCrop(PulAlbumInfoActivity.this),
                            new GlideRoundTransform(PulAlbumInfoActivity.this, 4)})
                    .into(im_image);
        }
    }

    private void initUserInfo(AlbumBean albumBean){

        Glide.with(this)
                .load(albumBean.getHead_photo())
                .placeholder(R.drawable.default_portrait)
                .into(imPortrait);

        // create_time goes through TimeUtil.secondToDate and is shown as year-month-day.
        String data = TimeUtil.secondToDate(albumBean.getCreate_time(), "yyyy-MM-dd");
        tvTime.setText(data);
        tvTitle.setText(albumBean.getTitle());
        tvName.setText(albumBean.getUsername());
        tv_org_name.setText(albumBean.getOrg_name());
        tvContent.setText(albumBean.getDescribe());
    }

    private void changeCollectStatus(boolean isCollect){

        // The collected state shows the filled icon tinted color_eb4d44, otherwise the outline
        // icon in color_999999; changeLikeSatus follows the same pattern.
        Drawable drawable =
                getResources().getDrawable(isCollect ? R.drawable.ic_icon_shoucang : R.drawable.ic_icon_shoucang_xian);

        im_colletc.setImageDrawable(drawable);

        im_colletc.setColorFilter(isCollect ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.color_999999));
    }

    private void changeLikeSatus(boolean isLike){

        Drawable drawable
                = getResources().getDrawable(isLike ? R.drawable.ic_icon_like_yin : R.drawable.ic_icon_like_xin_xian);

        im_like.setImageDrawable(drawable);
        im_like.setColorFilter(isLike ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.color_999999));
    }

    private void replaceData(List<PhotoAddressBean> photoAddressBeans){
        // Gives the adapter the album's photo list that onSuccess received.
        mAdapter.replace(photoAddressBeans);
    }

    private void initPulWindow(){
        sharePopWindow = new SharePopWindow(this);
    }

    private void showPulWindow(){
        // The listener is set each time the popup opens, routing its three buttons to onClick.
        sharePopWindow.setClickListener(this);
        sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {

        // Until the album has loaded, nothing happens here, and the popup is not dismissed either.
        if(albumBean != null){
            String baseUrl = "https://share.example/wx/index.html#/propaganda/details/albumDetails?";
            List<PhotoAddressBean> photoAddressBeans = albumBean.getPhoto();
            // The first photo becomes the share image; an album without photos is shared without one.
            String imageUrl = photoAddressBeans.isEmpty() ? null : photoAddressBeans.get(0).getPhoto_address();
            String title = albumBean.getTitle();
            String content = albumBean.getDescribe();
            // The link is the base address plus the id, a fixed fromIos=1 and the org id from
            // Account; e.g. album 42 in org 7 ends with "id=42&fromIos=1&orgnation_id=7".
            String uri = baseUrl + "id=" + albumBean.getId() + "&fromIos=1&orgnation_id=" + Account.getOrgId();
            switch (v.getId()){
                case R.id.im_weixin:
                    // The two share buttons differ only in the first argument to shareUrl, 0 or 1;
                    // the link button copies the same uri instead.
                    wxShare.shareUrl(0, this, uri, title, content, imageUrl);
                    break;
                case R.id.im_weixinquan:
                    wxShare.shareUrl(1, this, uri, title, content, imageUrl);
                    break;
                case R.id.im_link:
                    CopyUtil.copy(this, uri);
                    break;
            }
            sharePopWindow.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register runs on every start, and onDestroy unregisters.
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        wxShare.unregister();
        // Clearing the static listener here stops it from keeping a reference to the caller after
        // this screen is gone.
        updateListener = null;
        super.onDestroy();
    }
}
