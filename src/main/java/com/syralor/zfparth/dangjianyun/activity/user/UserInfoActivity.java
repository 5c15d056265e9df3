/*
 * Shows the signed-in user's profile from Account.getUser() and lets the user replace the
 * portrait. Tapping the portrait opens a PhotoPopWindow, and its camera and album buttons call
 * back into onClick(View), which hands off to AlbumUtil. The TakePicture or SelectImage callback
 * then passes a file path to the presenter's pushImages. The presenter answers through
 * onImageSuccess, whose value goes to editphoto, and onSuccess then redraws the portrait and
 * notifies the static UpdateListener if one was registered.
 */
package com.syralor.zfparth.dangjianyun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.popupWindow.PhotoPopWindow;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.UserPhotoContract;
import com.syralor.zfparth.factory.presenter.user.UserPhotoPresenter;
import com.syralor.zfparth.util.TimeUtil;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class UserInfoActivity extends PresenterToolbarActivity<UserPhotoContract.Presenter>
        implements View.OnClickListener,
        AlbumUtil.SelectImage,
        AlbumUtil.TakePicture,
        UserPhotoContract.View {

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_party_name)
    TextView tvPartyName;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_user_party_name)
    TextView tvUserPartyName;

    @BindView(R.id.tv_study)
    TextView tvStudy;

    /**
     * Passed as the number argument of AlbumUtil.selectImage; it is static and never reassigned in
     * this class, so every call passes 1.
     */
    private static int number = 1;

    private PhotoPopWindow photoPopWindow;

    //监听器
    private static UpdateListener updateListener;

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    public static void show(Context context, UpdateListener updateListener) {
        // Stored before starting the activity so that the instance created by startActivity finds
        // it in the static field.
        UserInfoActivity.updateListener = updateListener;
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("个人信息");

        //刷新界面
        onLoad(Account.getUser());
        // initPop must run before initListener, which attaches this activity as the popup's click
        // listener and would fail on a null photoPopWindow.
        initPop();

        initListener();
    }

    @Override
    protected void initWidows() {
        super.initWidows();
    }


    private void onLoad(User user) {
        if (user != null) {
            //获取头像
            mPortrait.setUp(Glide.with(this), user);

            // A party post of exactly "无" is shown as "普通党员"; any other value is shown as is. The
            // same rule fills tvType below.
            tvPartyName.setText(user.getParty_posts().equals("无") ? "普通党员" : user.getParty_posts());
            tvName.setText(user.getName());
            tvUserName.setText(user.getName());
            tvType.setText(user.getParty_posts().equals("无") ? "普通党员" : user.getParty_posts());
            // Only the day part is kept, so the time of day in party_time is dropped from the
            // display.
            String date = TimeUtil.secondToDate(user.getParty_time(), "yyyy-MM-dd");
            tvTime.setText(date);
            // When is_official is 0 the organization_name field is shown; for any other value the
            // organization field is shown.
            tvOrgName.setText(user.getIs_official() == 0 ?
                    user.getOrganization_name() : user.getOrganization());
            tvUserPartyName.setText(user.getParty_status());
            tvStudy.setText(user.getEdu());
        }
    }

    /**
     * Bound by ButterKnife to the portrait view; this is separate from onClick(View), which
     * handles the popup's buttons.
     */
    @OnClick(R.id.im_portrait)
    void onClick() {
        //显示弹出框
        showPop();
    }

    private void initPop() {
        photoPopWindow = new PhotoPopWindow(this);
    }

    public void showPop() {
        photoPopWindow.showAtLocation((View) findViewById(R.id.lay_container),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void selectImage(ArrayList<AlbumFile> result) {
        // Expects at least one file, and only the first file's path is uploaded.
        String path = result.get(0).getPath();
        // 开启上传
        mPresenter.start();
        // The upload result comes back through onImageSuccess, which starts the second step.
        mPresenter.pushImages(path);
    }

    @Override
    public void takePicture(String path) {
        mPresenter.start();
        mPresenter.pushImages(path);
    }

    @Override
    protected UserPhotoContract.Presenter initPresenter() {
        return new UserPhotoPresenter(this, this);
    }

    @Override
    public void onImageSuccess(final String paths) {
        // Second step of the portrait change: the string returned by the upload is sent to
        // editphoto, whose result arrives in onSuccess.
        mPresenter.editphoto(paths);
    }

    @Override
    public void onSuccess(User user) {
        //加载头像
        hideLoading();
        // Refreshes from the user returned by the presenter rather than from Account.getUser().
        updateInfo(user);
    }

    //更新信息
    private void updateInfo(User user) {
        // Only the portrait is redrawn; the text fields filled by onLoad keep their earlier
        // values.
        mPortrait.setUp(Glide.with(this), user);
        if (updateListener != null)
            updateListener.updateInfo();
    }

    private void initListener() {
        photoPopWindow.setClickListener(this);
    }

    private void selectImage() {
        AlbumUtil.selectImage(new ArrayList<AlbumFile>(),
                this, number, this);
    }

    private void takePicture() {
        AlbumUtil.takePicture(this, this);
    }

    @Override
    public void onClick(View view) {
        // Runs for both popup buttons; the popup is dismissed after any click, including ids that
        // match neither case.
        switch (view.getId()) {
            case R.id.btn_camera:
                takePicture();
                break;
            case R.id.btn_album:
                selectImage();
                break;
        }
        photoPopWindow.dismiss();
    }
}
