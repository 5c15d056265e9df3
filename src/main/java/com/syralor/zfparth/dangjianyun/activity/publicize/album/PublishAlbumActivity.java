/*
 * Lets a user compose an album post from a title, a description, a class picked from a list, and
 * up to nine photos taken from the gallery or the camera. Each batch of chosen photos appears in
 * the grid right away and is handed to the presenter through pushImages. The paths that come back
 * through onImageSuccess are collected in imagePaths, and the submit click sends those with the
 * text and classId. The field number tracks how many picks remain, so every add and delete must
 * adjust it. The class picker exists only after onClassSuccess supplies a non-empty list.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.album;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.adapter.GridAdapter;
import com.syralor.zfparth.dangjianyun.popupWindow.PhotoPopWindow;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.publicize.album.AlbumUploadContract;
import com.syralor.zfparth.factory.presenter.publicize.album.AlbumUploadPresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class PublishAlbumActivity extends PresenterToolbarActivity<AlbumUploadContract.Presenter>
        implements GridAdapter.OnItemClickListener, PickerUtil.OptionsPicker,
        AdapterView.OnItemClickListener, AlbumUtil.SelectImage, AlbumUtil.TakePicture, View.OnClickListener, AlbumUploadContract.View {

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    @BindView(R.id.lay_container)
    CoordinatorLayout layContainer;

    @BindView(R.id.edit_title)
    EditText editTitle;

    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;

    private PhotoPopWindow photoPopWindow;
    private GridAdapter gridAdapter;

    /**
     * Local files shown in the grid, in the order they were added; deleteImg removes entries by
     * the same grid position.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Paths returned by the presenter after upload, appended in arrival order; these, not the
     * local file paths, go into the album submission.
     */
    private List<String> imagePaths = new ArrayList<>();

    // How many more images may still be picked
    private int number = 9;

    /**
     * Id of the chosen class; stays 0 until onOptionsSelect runs.
     */
    private int classId;
    /**
     * Kept so a picker index can be mapped back to an id, because optionsItems holds only the
     * names, in the same order.
     */
    private List<ClassBean> classBeans;
    private ArrayList<String> optionsItems = new ArrayList<>();

    public static void show(Context context){
        context.startActivity(new Intent(context, PublishAlbumActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_album;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initPop();
        initAppbar();
        initImgAdapter();
        initListner();
    }

    @Override
    public void selectImage(ArrayList<AlbumFile> result) {
        List<String> strings = new ArrayList<>();
        for(AlbumFile albumFile : result){
            strings.add(albumFile.getPath());
        }
        mAlbumFiles.addAll(result);
        changeNumber(result.size());
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void takePicture(String path) {
        List<String> strings = new ArrayList<>();
        strings.add(path);

        addAlbum(path);
        changeNumber(1);
        changeImgae();

        pushImages(strings);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last visible cell opens the source chooser; taps on other cells do
        // nothing here.
        if(position == parent.getChildCount() - 1){
            setImage();
        }
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick(){
        String title = editTitle.getText().toString().trim();
        String content = editContent.getText().toString().trim();
        // The trimmed title and content are sent with imagePaths, so a photo whose upload has not
        // returned yet is left out of the submission.
        mPresenter.start();
        mPresenter.uploadAlbum(title, content, classId, imagePaths);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.getImages();
    }

    @OnClick(R.id.tv_class)
    void onSelectClick(){
        // pvOptions stays null until a non-empty class list has arrived, so the tap is ignored
        // until then; the keyboard is hidden first so it does not cover the picker.
        if(pvOptions != null){
            hideInput();
            pvOptions.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed after either button, and a click on any other view only dismisses
        // it.
        switch (v.getId()){
            case R.id.btn_album:
                selectImage();
                break;
            case R.id.btn_camera:
                takePicture();
                break;
        }
        photoPopWindow.dismiss();
    }

    @Override
    public void deleteImg(int position) {
        // Raising number by one lets the next selection pick one more.
        mAlbumFiles.remove(position);
        // An image whose upload has not come back has no path yet.
        if (position < imagePaths.size()) {
            imagePaths.remove(position);
        }
        changeNumber(-1);
        gridAdapter.replace(mAlbumFiles);
    }

    private void setImage(){
        // With nine files already in the grid the chooser does not open.
        if(mAlbumFiles.size() < 9)
        photoPopWindow.showAtLocation((View) findViewById(R.id.lay_container),
                    Gravity.BOTTOM, 0, 0);
    }

    private void selectImage(){
        // number caps how many files the gallery may return, so the running total does not pass
        // nine.
        AlbumUtil.selectImage(new ArrayList<>(), this, number, this);
    }

    private void takePicture(){
        AlbumUtil.takePicture(this, this);
    }
    
    private void initPop(){
        photoPopWindow = new PhotoPopWindow(this);
    }

    private void initAppbar(){
        collapsing.setTitle("发布相册");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    private void initImgAdapter(){
        gridAdapter = new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Grid cell taps, the adapter's own listener and both popup buttons all route back to this
     * activity; each text field rechecks the submit button after every edit.
     */
    private void initListner(){
        gridAdapter.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);
        photoPopWindow.setClickListener(this);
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
        // Submit is enabled only when the content, the title and the class label are all
        // non-empty; photos are not required.
        return !TextUtils.isEmpty(editContent.getText().toString())
                &&!TextUtils.isEmpty(editTitle.getText().toString())
                &&!TextUtils.isEmpty(tvClass.getText().toString());
    }

    private void addAlbum(String url){
        // The AlbumFile is built here from the camera path alone, marked checked and given media
        // type 1.
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(url);
        albumFile.setChecked(true);
        albumFile.setMediaType(1);
        mAlbumFiles.add(albumFile);
    }

    private void changeImgae(){
        gridAdapter.replace(mAlbumFiles);
    }

    private void changeNumber(int size){
        // A negative size gives a slot back: deleting one image with 4 left makes 5.
        number = number - size;
    }

    private void pushImages(List<String> strings){
        // start is called before each presenter request, here and in onSubmitClick.
        mPresenter.start();
        mPresenter.pushImages(strings);
    }

    @Override
    protected AlbumUploadContract.Presenter initPresenter() {
        return new AlbumUploadPresenter(this, this);
    }

    @Override
    public void onUploadSuccess() {
        Application.showToast("上传成功");
        hideLoading();
        finish();
    }

    @Override
    public void onImageSuccess(List<String> paths) {
        // Results are appended, so several upload batches build up one list in the order their
        // responses arrive.
        imagePaths.addAll(paths);
        hideLoading();
    }

    @Override
    public void onClassSuccess(List<ClassBean> classBeans) {
        this.classBeans = classBeans;
        initOptionPicker(classBeans);
    }

    private void initOptionPicker(List<ClassBean> orgBeans) {
        // A null or empty list leaves pvOptions null, so the class field does nothing when tapped;
        // otherwise the names are appended to optionsItems in list order.
        if(orgBeans != null && orgBeans.size() > 0){

            for(ClassBean bean : orgBeans){
                optionsItems.add(bean.getClass_name());
            }

            pvOptions = PickerUtil.initOptionPicker(optionsItems, this, "组织", this);
        }
    }

    @Override
    public void onOptionsSelect(int options) {
        // The picker index is used directly on classBeans, which works because optionsItems was
        // built from that list in the same order; setting the label also meets the third condition
        // in check.
        classId = classBeans.get(options).getId();
        tvClass.setText(classBeans.get(options).getClass_name());
        setEnable(check());
    }

    private void hideInput(){
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null when the window has no decor view yet, and then hiding is
        // skipped.
        View v = getWindow().peekDecorView();
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Class picker built in initOptionPicker; it is null until then, and onSelectClick checks for
     * that.
     */
    private OptionsPickerView pvOptions;
}
