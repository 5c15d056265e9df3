/*
 * Lets a user write a report with a title, content and up to nine images, then hands it to the
 * presenter for upload. Two text watchers enable the submit button only while both fields hold
 * text. The photo popup sends album or camera choices through AlbumUtil. Its callbacks append to
 * mAlbumFiles, lower the static number, refresh the grid and pass the new paths to the presenter.
 * Paths the presenter reports back through onImageSuccess collect in imagePaths, which submit
 * sends with the text; onUploadSuccess opens the detail screen and closes this one.
 */
package com.syralor.zfparth.dangjianyun.activity.user.report;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.adapter.GridAdapter;
import com.syralor.zfparth.dangjianyun.popupWindow.PhotoPopWindow;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.presenter.user.report.ReportUploadContract;
import com.syralor.zfparth.factory.presenter.user.report.ReportUploadPresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends PresenterToolbarActivity<ReportUploadContract.Presenter>
        implements ReportUploadContract.View,GridAdapter.OnItemClickListener
        , AdapterView.OnItemClickListener,AlbumUtil.SelectImage,AlbumUtil.TakePicture,View.OnClickListener {

    /**
     * Starts the form with no extras, so every launch begins with empty fields and no images.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,ReportActivity.class));
    }

    /**
     * Remaining picks offered to the album picker. Each new form starts it at 9, and it drops by
     * the number of images from each pick or photo.
     */
    private static int number=9;

    private PhotoPopWindow photoPopWindow;

    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.gridView)
    MyGridView gridView;

    private GridAdapter gridAdapter;
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // number is static and so outlives any earlier instance of this screen; without this reset
        // a new form would start with whatever count the last one left.
        number=9;
        initPop();
        initImgAdapter();
        initListener();
    }

    @OnClick(R.id.topRight)
    void onMenuClick(){
        ReportListActivity.show(this);
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick(){
        String title=editTitle.getText().toString();
        String content=editContent.getText().toString();
        // start is called before every presenter request here, as pushImages also does.
        mPresenter.start();
        // Only paths already reported by onImageSuccess are sent; images whose upload has not
        // answered yet are left out.
        mPresenter.uploadReport(title,content,imagePaths);
    }

    @Override
    protected ReportUploadContract.Presenter initPresenter() {
        return new ReportUploadPresenter(this,this);
    }

    @Override
    public void onUploadSuccess(ReportBean reportBean) {
        // The loading indicator is hidden before this screen finishes, so the next screen does not
        // open under it.
        hideLoading();
        ReportInfoActivity.show(this,reportBean);
        finish();
    }

    @Override
    public void onImageSuccess(List<String> paths) {
        // Paths are appended in callback order, and deleteImg relies on this matching the order of
        // mAlbumFiles.
        imagePaths.addAll(paths);
        hideLoading();
    }

    private void initImgAdapter(){
        gridAdapter=new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    private void initPop(){
        photoPopWindow=new PhotoPopWindow(this);
    }

    private void initListener(){
        gridAdapter.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);
        photoPopWindow.setClickListener(this);

        // Both watchers run the same check, so the button follows both fields whichever one
        // changed.
        editTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setEnable(check());
            }
        });
        editContent.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                setEnable(check());
            }
        });
    }

    private void setEnable(boolean isEnable){
        btSubmit.setEnabled(isEnable);
    }

    private boolean check(){
        // TextUtils.isEmpty tests only for null or zero length, so a title of spaces counts as
        // filled; a title "a" with empty content gives false.
        return !(TextUtils.isEmpty(editContent.getText().toString())
        || TextUtils.isEmpty(editTitle.getText().toString()));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_album:
                selectImage();
                break;
            case R.id.btn_camera:
                takePicture();
                break;
        }
        // Runs for every click, including ids not in the switch, so the popup always closes.
        photoPopWindow.dismiss();
    }

    private void selectImage(){
        // The remaining count caps the picker; after four images are added, number is 5 and at
        // most five more can be chosen.
        AlbumUtil.selectImage(new ArrayList<>(),this,number,this);
    }

    private void takePicture(){
        AlbumUtil.takePicture(this,this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a click on the last child view opens the popup; getChildCount counts child views,
        // not adapter items.
        if (position==parent.getChildCount()-1){
            setImage();
        }
    }

    private void setImage(){
        // The limit is checked against the files already held, not against number; with nine files
        // the popup is not shown.
        if (mAlbumFiles.size()<9){
            photoPopWindow.showAtLocation((View) findViewById(R.id.lay_container),
                    Gravity.BOTTOM,
                    0, 0);
        }
    }

    @Override
    public void deleteImg(int position) {
        // Removes the same index from both lists, so the two must stay parallel. An index past the
        // end of imagePaths has no uploaded path yet, so only the file is removed.
        mAlbumFiles.remove(position);
        if (position<imagePaths.size()){
            imagePaths.remove(position);
        }
        // changeNumber subtracts its argument, so passing -1 gives one slot back.
        changeNumber(-1);
        gridAdapter.replace(mAlbumFiles);
    }

    @Override
    public void selectImage(ArrayList<AlbumFile> result) {
        List<String> strings=new ArrayList<>();
        for (AlbumFile albumFile:result){
            strings.add(albumFile.getPath());
        }
        // Files are added and the grid refreshed before the upload request, so images appear
        // before their paths come back.
        mAlbumFiles.addAll(result);
        changeNumber(result.size());
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void takePicture(String path) {
        // A camera shot is wrapped as a one-item list so it follows the same upload path as album
        // picks.
        List<String> strings=new ArrayList<>();
        strings.add(path);
        addAlbum(path);
        changeNumber(1);
        changeImgae();
        pushImages(strings);
    }

    private void pushImages(List<String> strings){
        mPresenter.start();
        mPresenter.pushImages(strings);
    }

    private void addAlbum(String url){
        // Builds the AlbumFile by hand because the camera callback supplies only a path; it is
        // marked checked with media type 1.
        AlbumFile albumFile=new AlbumFile();
        albumFile.setPath(url);
        albumFile.setChecked(true);
        albumFile.setMediaType(1);
        mAlbumFiles.add(albumFile);
    }

    private void changeImgae(){
        gridAdapter.replace(mAlbumFiles);
    }

    private void changeNumber(int size){
        // A negative size raises the count, which is how deletions free a slot.
        number-=size;
    }
}
