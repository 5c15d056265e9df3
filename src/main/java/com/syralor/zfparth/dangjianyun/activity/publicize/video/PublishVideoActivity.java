/*
 * Lets a user pick one video, push it, then submit it with a title and a category. initData asks
 * the presenter for categories, and onVideoClassSuccess turns them into a picker whose selection
 * sets classId. Picking a video through AlbumUtil shows its thumbnail and calls pushVideo. The
 * presenter hands back a VideoUpload in onVideoImage, and only after that does submit send it with
 * the typed title and classId. The title watcher enables the submit button, and onSuccessUpload
 * closes the screen.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.video;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.publicize.video.VideoUploadContract;
import com.syralor.zfparth.factory.presenter.publicize.video.VideoUploadPresenter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class PublishVideoActivity extends PresenterToolbarActivity<VideoUploadContract.Presenter>
        implements VideoUploadContract.View, PickerUtil.OptionsPicker, AlbumUtil.SelectVideo {

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    @BindView(R.id.lay_video)
    FrameLayout layVideo;

    @BindView(R.id.im_pul_video)
    ImageView imPulVideo;

    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;

    @BindView(R.id.tv_class)
    TextView tv_class;

    @BindView(R.id.edit_title)
    EditText edit_title;

    /**
     * Kept so a picker row can be mapped back to a category id. Its order matches optionsItems
     * because both are filled from the same list.
     */
    private List<ClassBean> classBeans;
    private ArrayList<String> optionsItems = new ArrayList<>();

    /**
     * Stays null until at least one category arrives, so a class tap before then does nothing.
     */
    private OptionsPickerView pvOptions;

    /**
     * Null until onVideoImage, so submitting before a push result arrives sends nothing.
     */
    private VideoUpload videoUpload;
    /**
     * Stays 0 when no category is picked, and 0 is then what submit sends.
     */
    private int classId;

    public static void show(Context context) {
        context.startActivity(new Intent(context, PublishVideoActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_video;
    }

    private void initAppbar() {
        collapsing.setTitle("发布视频");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initListener();
        initAppbar();
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getVideoClass();
    }

    @OnClick(R.id.bt_upload)
    void onUploadClick() {

        selectVideo();
    }

    @OnClick(R.id.tv_class)
    void onSelectClick() {

        if (pvOptions != null) {
            hideInput();
            pvOptions.show();
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {

        // Submit waits on the push result as well as the title; a title alone sends nothing.
        if (videoUpload != null) {

            String title = edit_title.getText().toString().trim();
            videoUpload.setTitle(title);
            videoUpload.setClass_id(classId);

            // start() runs before Upload, as it does before pushVideo. onSuccessUpload then
            // finishes the screen.
            mPresenter.start();
            mPresenter.Upload(videoUpload);
        }
    }

    @Override
    protected VideoUploadContract.Presenter initPresenter() {
        return new VideoUploadPresenter(this, this);
    }

    @Override
    public void onSuccessUpload() {
        Application.showToast("上传成功");
        finish();
    }

    @Override
    public void onVideoImage(VideoUpload videoUpload) {
        // Each push result replaces the previous one, so after a second pick the latest video is
        // the one submitted.
        this.videoUpload = videoUpload;
        Log.e(TAG, "onVideoImage: " + videoUpload.toString());
        hideLoading();
    }

    @Override
    public void onVideoClassSuccess(List<ClassBean> classBeans) {
        this.classBeans = classBeans;
        initOptionPicker(classBeans);
    }

    private void initOptionPicker(List<ClassBean> orgBeans) {
        // A null or empty list leaves pvOptions null. Names are appended, so a second call would
        // add duplicate rows to optionsItems.
        if (orgBeans != null && orgBeans.size() > 0) {

            for (ClassBean bean : orgBeans) {
                optionsItems.add(bean.getClass_name());
            }

            pvOptions = PickerUtil.initOptionPicker(optionsItems, this, "视频类别", this);
        }
    }

    @Override
    public void onOptionsSelect(int options) {
        // options is the picker row index; for example, row 1 takes the id and name of
        // classBeans.get(1).
        classId = classBeans.get(options).getId();
        tv_class.setText(classBeans.get(options).getClass_name());
    }

    private static final String TAG = "PublishVideoActivity";

    private void selectVideo() {

        // Opens the album picker with an empty preselection, and the result comes back through
        // onSuccess.
        AlbumUtil.selectVideo(new ArrayList<AlbumFile>(), this, 1, this);
    }

    @Override
    public void onSuccess(ArrayList<AlbumFile> result) {
        // Only the first file is used, and a null or empty result does nothing.
        if (result != null && result.size() > 0) {

            initVideo(result.get(0));

            mPresenter.start();
            mPresenter.pushVideo(result.get(0).getPath());
        }
    }

    private void initVideo(AlbumFile albumFile) {
        layVideo.setVisibility(View.VISIBLE);
        // The thumbnail is drawn through the album library's configured loader.
        Album.getAlbumConfig().getAlbumLoader().load(imPulVideo, albumFile);
    }

    private void initListener() {

        edit_title.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {

                // Re-checks on every edit, so clearing the title disables submit again.
                setEnable(check());
            }
        });
    }

    private void setEnable(boolean isEnable) {

        btSubmit.setEnabled(isEnable);
    }

    private boolean check() {

        // The untrimmed text is tested, so a title of only spaces enables submit, and
        // onSubmitClick then trims it to an empty string.
        return !TextUtils.isEmpty(edit_title.getText().toString());
    }

    private void hideInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and the hide is
        // skipped in that case.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
