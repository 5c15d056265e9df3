/*
 * Builds the form for a meeting record: the user picks a meeting, fills in a title and content,
 * adds up to nine images, then saves or submits through the presenter. initWidget sets up the
 * image grid, photo popup, text watchers and attachment list, and initData then asks the presenter
 * for the meeting list, whose reply builds the picker. Picking a meeting fetches its info, and
 * changeData refills attachments, images, text and participants from it. Images live in two lists:
 * mAlbumFiles feeds the grid, while imagePaths holds uploaded or loaded paths, and only imagePaths
 * goes out on publish.
 */
package com.syralor.zfparth.dangjianyun.activity.org.meet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.syralor.zfparth.dangjianyun.activity.org.meet.adapter.FileAdapter;
import com.syralor.zfparth.dangjianyun.popupWindow.PhotoPopWindow;
import com.syralor.zfparth.dangjianyun.util.AlbumUtil;
import com.syralor.zfparth.dangjianyun.util.PickerUtil;
import com.syralor.zfparth.factory.model.db.AccessoryBean;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgMeetPublishInfoBean;
import com.syralor.zfparth.factory.model.db.PictureBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetPublishContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetPublishPresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class PublishMeetActivity extends PresenterToolbarActivity<OrgMeetPublishContract.Presenter>
        implements GridAdapter.OnItemClickListener, AdapterView.OnItemClickListener,
        PickerUtil.OptionsPicker, AlbumUtil.SelectImage, AlbumUtil.TakePicture,
        View.OnClickListener,OrgMeetPublishContract.View{

    /**
     * Values for choose; the value is passed to the presenter on publish and read again to pick
     * the success toast.
     */
    private static final int SAVE=0;
    private static final int SUBMIT=1;
    /**
     * Remaining image slots passed to the album picker. It starts at 9 and changeNumber lowers it
     * by every batch added or loaded. Each new form starts it at 9.
     */
    private static int number=9;
    /**
     * Set by the save or submit handler just before publishMeet, so onPubishSuccess can show the
     * matching toast.
     */
    private int choose;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.recycler_file)
    RecyclerView recyclerFile;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.bt_cancel)
    ShapeButton btCancel;
    @BindView(R.id.bt_sure)
    ShapeButton btSure;
    private GridAdapter gridAdapter;
    private FileAdapter mAdapter;
    private PhotoPopWindow photoPopWindow;
    private OptionsPickerView pvOptions;

    /**
     * Images shown in the grid, in display order; deleteImg treats it as index-aligned with
     * imagePaths.
     */
    private ArrayList<AlbumFile> mAlbumFiles=new ArrayList<>();
    /**
     * Paths sent with publishMeet, filled from upload replies and from a loaded meeting's
     * pictures, so an album or camera image lands here only after its upload returns.
     */
    private List<String> imagePaths=new ArrayList<>();
    /**
     * Picker labels, appended on each meeting list reply and never cleared.
     */
    private ArrayList<String> optionsItems=new ArrayList<>();

    /**
     * Id of the chosen meeting, 0 until one is picked or after clearing; it is sent as text on
     * publish.
     */
    private int meetId;
    /**
     * Meeting list from the presenter; option i of the picker maps to element i, since labels are
     * built in list order.
     */
    private List<ClassBean> classBeans;
    private boolean isHide = false;

    // 会议选择
    @OnClick(R.id.ll_select_class)
    void onSelectMeet(){
        // The picker exists only after a non-empty meeting list has arrived, so taps before that
        // do nothing.
        if (pvOptions!=null){
            pvOptions.show();
        }
    }

    @OnClick(R.id.tv_open)
    void onOpenClick(){
        // The value before the flip chooses both the label and whether the participant text is
        // held to one line; each tap toggles it.
        tv_open.setText(isHide?"展开":"收起");
        tvPerson.setSingleLine(isHide);
        isHide=!isHide;
    }

    // 保存
    @OnClick(R.id.bt_cancel)
    void onCancelClick(){
        choose=SAVE;
        publishMeet();
    }

    //清空
    @OnClick(R.id.clear)
    void onClearClick(){
        // Both adapters and both image lists are cleared together, keeping grid and paths aligned
        // by index.
        gridAdapter.clear();
        mAdapter.clear();
        tvPerson.setText("");
        editTitle.setText("");
        editContent.setText("");
        tvClass.setText("");
        tvClass.setHint("请选择会议");
        meetId=0;
        mAlbumFiles.clear();
        imagePaths.clear();
        number=9;
    }

    // 提交
    @OnClick(R.id.bt_sure)
    void onSubmitClick(){
        choose=SUBMIT;
        publishMeet();
    }

    @Override
    public void deleteImg(int position) {
        // The same index is dropped from both lists; changeNumber(-1) frees a slot, so removing
        // one of four images takes number from 5 to 6.
        mAlbumFiles.remove(position);
        // An image whose upload has not come back has no path yet.
        if (position<imagePaths.size()){
            imagePaths.remove(position);
        }
        changeNumber(-1);
        gridAdapter.replace(mAlbumFiles);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.orgMeetClassList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击上传照片
        if (position==(parent.getChildCount()-1)){
            setImage();
        }
    }

    /**
     * The batch shows in the grid at once, but its paths reach imagePaths only when onImageSuccess
     * delivers the upload reply.
     */
    @Override
    public void selectImage(ArrayList<AlbumFile> mAlbumFiles) {
        List<String> strings=new ArrayList<>();
        for (AlbumFile albumFile : mAlbumFiles) {
            strings.add(albumFile.getPath());
        }
        this.mAlbumFiles.addAll(mAlbumFiles);
        changeNumber(mAlbumFiles.size());
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void takePicture(String filePath) {
        List<String> strings=new ArrayList<>();
        strings.add(filePath);
        // The camera file is wrapped as a checked AlbumFile so the grid handles it like an album
        // pick.
        addAlbum(filePath);
        changeNumber(1);
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //选择本地图片
            case R.id.btn_album:
                selectImage();
                break;
            //获取照相
            case R.id.btn_camera:
                takePicture();
                break;
        }
        // The popup closes after any click delivered here, whichever button it was.
        photoPopWindow.dismiss();
    }

    @Override
    protected OrgMeetPublishContract.Presenter initPresenter() {
        return new OrgMeetPublishPresenter(this,this);
    }

    @Override
    public void onClassSuccess(List<ClassBean> orgBeans) {
        // Kept so onOptionsSelect can turn a picked index back into an id and name.
        this.classBeans=orgBeans;
        initOptionPicker(orgBeans);
    }

    @Override
    public void onImageSuccess(List<String> imagePaths) {
        // Upload reply paths are appended after any already held, in reply order.
        this.imagePaths.addAll(imagePaths);
        hideLoading();
    }

    @Override
    public void onSucceessInfo(OrgMeetPublishInfoBean infoBean) {
        changeData(infoBean);
        hideLoading();
    }

    @Override
    public void onPubishSuccess() {
        // Both save and submit close the screen on success.
        Application.showToast(choose==SAVE?"保存成功":"上传成功");
        finish();
    }

    @Override
    public void onOptionsSelect(int options) {
        if (classBeans!=null){
            setEnabled(check());
            // Loading the meeting info then replaces images, attachments and text with the
            // server's copy.
            meetId = classBeans.get(options).getId();
            tvClass.setText(classBeans.get(options).getName());
            getMeetInfo(String.valueOf(meetId));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_meet;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // number is static, so it is reset here rather than keeping a count left from an earlier
        // screen.
        number=9;
        toolbarTitle.setText("新建会议纪要");
        initPop();
        initImgAdapter();
        initListener();
        initRecycler();
    }

    private void initImgAdapter() {
        gridAdapter=new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    private void initListener() {
        gridAdapter.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);
        photoPopWindow.setClickListener(this);
        editTitle.addTextChangedListener(new TextWatcherImpl(){
            @Override
            public void afterTextChanged(Editable s) {
                setEnabled(check());
            }
        });
        editContent.addTextChangedListener(new TextWatcherImpl(){
            @Override
            public void afterTextChanged(Editable s) {
                setEnabled(check());
            }
        });
    }

    // 设置底部按钮是否可以点击
    private void setEnabled(boolean b) {
        btCancel.setEnabled(b);
        btSure.setEnabled(b);
    }

    // 上传照片弹窗
    private void setImage(){
        // The popup opens only while fewer than nine images are in the grid.
        if (mAlbumFiles.size()<9){
            photoPopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
        }
    }

    // 从本地获取照片
    private void selectImage(){
        // An empty starting list goes to AlbumUtil along with number, the remaining slot count.
        AlbumUtil.selectImage(new ArrayList<AlbumFile>(),this,number,this);
    }

    // 拍摄照片
    private void takePicture(){
        AlbumUtil.takePicture(this,this);
    }

    private void initPop() {
        photoPopWindow=new PhotoPopWindow(this);
    }

    private void addAlbum(String path){
        AlbumFile albumFile=new AlbumFile();
        albumFile.setPath(path);
        albumFile.setChecked(true);
        albumFile.setMediaType(1);
        mAlbumFiles.add(albumFile);
    }

    private void initOptionPicker(List<ClassBean> orgBeans) {
        // A null or empty list leaves pvOptions null, so the meeting row stays inert.
        if (orgBeans!=null&&orgBeans.size()>0) {
            for (ClassBean orgBean : orgBeans) {
                optionsItems.add(orgBean.getName());
            }
            pvOptions=PickerUtil.initOptionPicker(optionsItems,this,"组织",this);
        }
    }

    // 改变可选择图片数量
    private void changeNumber(int number) {
        // A positive argument uses slots and a negative one frees them: adding three album images
        // to 9 leaves 6.
        this.number-=number;
    }

    private void changeImgae(){
        gridAdapter.replace(mAlbumFiles);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerFile.setLayoutManager(linearLayoutManager);
        mAdapter=new FileAdapter();
        recyclerFile.setAdapter(mAdapter);
    }

    // 修改数据
    private void changeData(OrgMeetPublishInfoBean infoBean) {
        // Each part replaces rather than merges, so switching meetings drops images and
        // attachments held for the earlier one, including uploaded ones not yet published.
        replaceData(infoBean.getAccessory());
        replaceImage(infoBean.getPicture());
        initContent(infoBean);
        initPerson(infoBean);
    }

    private void replaceData(List<AccessoryBean> accessoryBeans) {
        if (accessoryBeans!=null&&accessoryBeans.size()>0) {
            mAdapter.replace(accessoryBeans);
        }else {
            mAdapter.clear();
        }
    }

    private void replaceImage(List<PictureBean> pictures) {
        // Both lists are rebuilt in the same loop, so they stay aligned by index.
        mAlbumFiles.clear();
        imagePaths.clear();
        if (pictures!=null&&pictures.size()>0) {
            for (PictureBean picture : pictures) {
                imagePaths.add(picture.getPicture());
                addAlbum(picture.getPicture());
            }
        }else {
            gridAdapter.clear();
        }
        // Reset, then reduced by the picture count: a meeting with three pictures leaves 6 slots,
        // and none leaves 9.
        number=9;
        changeNumber(pictures!=null?pictures.size():0);
        changeImgae();
    }

    private void initContent(OrgMeetPublishInfoBean infoBean) {
        editTitle.setText(infoBean.getTheme());
        editContent.setText(infoBean.getSummary());
    }

    private void initPerson(OrgMeetPublishInfoBean infoBean) {
        List<String> partys=infoBean.getParty_name();
        // Every name is followed by a comma, so A and B give "A,B,"; null gives an empty line.
        String meeters="";
        if (partys!=null) {
            for (String party : partys) {
                meeters+=party+",";
            }
        }
        tvPerson.setText(meeters);
    }

    // 上传图片
    private void pushImages(List<String> strings) {
        // Each request first calls start() on the presenter, and the reply handlers end by hiding
        // the loading view.
        mPresenter.start();
        mPresenter.pushImages(strings);
    }

    // 获取会议信息
    private void getMeetInfo(String meetId) {
        mPresenter.start();
        mPresenter.getMeetInfo(meetId);
    }



    private void publishMeet(){
        String title=editTitle.getText().toString();
        String content=editContent.getText().toString();
        // With no meeting chosen, "0" is sent; only paths from finished uploads go with the
        // request.
        mPresenter.publishMeet(String.valueOf(meetId),title,content,choose,imagePaths);
    }

    // 检测是否能提交
    private boolean check() {
        // All three fields must be non-empty for both buttons to be enabled; the text watchers
        // recheck after every edit.
        return !TextUtils.isEmpty(tvClass.getText().toString())
                &&!TextUtils.isEmpty(editTitle.getText().toString())
                &&!TextUtils.isEmpty(editContent.getText().toString());
    }

    /**
     * Entry point for other screens; the screen takes no extras.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,PublishMeetActivity.class));
    }
}
