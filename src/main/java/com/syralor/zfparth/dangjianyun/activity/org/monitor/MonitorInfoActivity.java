/*
 * A form for reporting a monitoring record under a category passed in through the Intent. The user
 * fills in five text fields, and the submit button's enabled state follows whether all of them are
 * non-empty. Images and videos picked through AlbumUtil appear in the grid at once and are
 * uploaded straight away. Upload results collect in imageFiles and are sent along with the text by
 * reportDetails. mAlbumFiles, imageFiles and the static remaining count number are shared between
 * the picker, delete and upload callbacks.
 */
package com.syralor.zfparth.dangjianyun.activity.org.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.adapter.MonitorGridAdapter;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.FileUploadBean;
import com.syralor.zfparth.factory.presenter.org.monitor.MonitorUploadContract;
import com.syralor.zfparth.factory.presenter.org.monitor.MonitorUploadPresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class MonitorInfoActivity extends PresenterToolbarActivity<MonitorUploadContract.Presenter> implements MonitorGridAdapter.OnItemClickListener, MonitorUploadContract.View, AdapterView.OnItemClickListener, AlbumUtil.SelectImageAndVideo {

    // 主体布局
    @BindView(R.id.main_view)
    CoordinatorLayout mainView;

    // 标题填充
    @BindView(R.id.tv_class) TextView tvClass;
    @BindView(R.id.edit_title)
    EditText editTitle;

    // 检查单位
    @BindView(R.id.edit_company)
    EditText editCompany;

    // 检查对象
    @BindView(R.id.edit_targets)
    EditText editTargets;


    // 隐患整改任务
    @BindView(R.id.edit_content)
    EditText editContent;

    // 台账
    @BindView(R.id.edit_rank)
    EditText editRank;

    // 图片列表
    @BindView(R.id.gridView)
    MyGridView gridView;

    // 提交按钮
    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;

    // 分类信息
    private ClassBean classBean;

    // 图片列表适配器
    private MonitorGridAdapter gridAdapter;

    // 图片视频list
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();

    // 上传成功后的bean Litst
    private List<FileUploadBean> imageFiles = new ArrayList<>();

    // 剩余可选择的图片数量
    private static int number = 4;

    /**
     * The category is stored as a Parcelable under "key", and initArgs reads the same key, so the
     * two must change together.
     */
    public static void show(Context context, ClassBean classBean) {
        Intent intent = new Intent(context, MonitorInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("key", classBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        classBean = bundle.getParcelable("key");
        // Returns false when no ClassBean was passed under the key.
        return classBean != null;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_monitor_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // number is static, so without this reset the previous form's remaining count would carry
        // over into this one.
        number = 4;

        // 初始化分类标题
        initClass();

        // 初始化图片list适配器
        initImgAdapter();

        // 设置监听器
        initListener();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick(){

        mPresenter.start();

        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();
        String company = editCompany.getText().toString();
        String targets = editTargets.getText().toString();
        String rank = editRank.getText().toString();

        // 提交信息
        mPresenter.start();
        // imageFiles holds only the uploads whose results have come back by the time of the tap.
        mPresenter.reportDetails(classBean.getId(),title,company,content,targets,rank,imageFiles);
    }

    @Override
    protected MonitorUploadContract.Presenter initPresenter() {
        return new MonitorUploadPresenter(this, this);
    }

    private void initClass() {
        tvClass.setText(classBean.getClass_name());
    }

    /**
     * 初始化图片列表数据适配器
     */
    private void initImgAdapter() {
        gridAdapter = new MonitorGridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    // 设置监听器
    private void initListener() {
        // The adapter's own callback delivers deleteImg, while the grid's item click handles taps
        // on cells.
        gridAdapter.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);

        // Each of the five fields re-runs check() after every edit, so the submit button's state
        // follows the form's completeness.
        editTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editContent.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });


        editCompany.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editTargets.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });

        editRank.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                isEnable(check());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last child opens the picker, and taps on other cells are ignored.
        // getChildCount counts the views currently laid out in the grid.
        if (position == parent.getChildCount()-1)
        setImage();
    }


    /**
     * delete Img
     *
     * @param position 删除图片的位置
     */
    @Override
    public void deleteImg(int position) {
        mAlbumFiles.remove(position);
        // Removing a file gives one slot back: with 1 left, number becomes 2.
        changeNumber(-1);
        // A file whose upload has not come back has no entry yet.
        if (position < imageFiles.size()) {
            imageFiles.remove(position);
        }
        gridAdapter.replace(mAlbumFiles);
    }

    /**
     * 图片Click逻辑
     */
    private void setImage() {
        // The picker opens only while the grid holds fewer than nine files.
        if (mAlbumFiles.size() < 9)
            selectImageAndVideo();
    }

    /**
     * 选择图片
     * 并上传图片
     */
    public void selectImageAndVideo() {
        // The current remaining count, number, is passed to the picker along with this activity as
        // the callback.
        AlbumUtil.selectImageAndVideo(new ArrayList<AlbumFile>(), this, number, this);
    }

    @Override
    public void onSuccess(ArrayList<AlbumFile> albumFiles) {
        // The new batch is shown at once and uploaded right away; its results arrive later through
        // onFileSuccess.
        mAlbumFiles.addAll(albumFiles);
        changeNumber(albumFiles.size());
        gridAdapter.replace(mAlbumFiles);

        mPresenter.start();
        mPresenter.pushImages(albumFiles);
    }

    /**
     * 图片数量变化
     *
     * @param size
     */
    private void changeNumber(int size) {
        // The remaining count drops by the batch size: with 4 left, picking 3 leaves 1. Each new
        // form starts it at 4 again.
        number -= size;
    }

    @Override
    public void onSuccess() {
        Application.showToast("上传成功");
        hideLoading();
        finish();
    }

    @Override
    public void onFileSuccess(List<FileUploadBean> fileUploadBeans) {
        // Results are appended in the order the presenter delivers them, and these beans are what
        // reportDetails sends.
        imageFiles.addAll(fileUploadBeans);
        hideLoading();
    }

    private void isEnable(boolean isEnable){
        btSubmit.setEnabled(isEnable);
    }

    // 数据完善检查
    public boolean check(){
        // TextUtils.isEmpty checks only the length, so a field holding just spaces still counts as
        // filled.
        return !TextUtils.isEmpty(editTitle.getText().toString())
                &&!TextUtils.isEmpty(editContent.getText().toString())
                &&!TextUtils.isEmpty(editCompany.getText().toString())
                &&!TextUtils.isEmpty(editTargets.getText().toString())
                &&!TextUtils.isEmpty(editRank.getText().toString());
    }
}
