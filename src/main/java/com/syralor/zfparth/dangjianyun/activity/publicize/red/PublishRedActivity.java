/*
 * Form for creating or editing a red record: title, content, a class chosen from a picker, and
 * images picked from the album or camera. initData asks the presenter for an existing record,
 * which onSuccessInfo loads into the form when its id is non-zero, and for the class list, which
 * onSuccess turns into the picker. Each new image batch is added to mAlbumFiles for the grid and
 * uploaded through pushImages, and the paths returned arrive in onImageSuccess and are appended to
 * imagePaths. Save and submit send the same fields through createRed and differ only in the status
 * value, 3 or 0. Both buttons are enabled only while check() finds title, content and class text
 * all non-empty.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.red;

import android.content.Context;
import android.content.Intent;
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
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;
import com.syralor.zfparth.factory.model.db.RedRecord;
import com.syralor.zfparth.factory.presenter.publicize.red.PublishRedContract;
import com.syralor.zfparth.factory.presenter.publicize.red.PublishRedPresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class PublishRedActivity extends PresenterToolbarActivity<PublishRedContract.Presenter>
        implements PublishRedContract.View, PickerUtil.OptionsPicker,
        GridAdapter.OnItemClickListener, AdapterView.OnItemClickListener,
        AlbumUtil.SelectImage, AlbumUtil.TakePicture, View.OnClickListener {

    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.bt_save)
    ShapeButton btSave;
    @BindView(R.id.bt_submit)
    ShapeButton btSubmit;

    @BindView(R.id.gridView)
    MyGridView gridView;

    private GridAdapter gridAdapter;
    private OptionsPickerView pvOptions;
    /**
     * Same order as optionsItems, so the picker's index selects the matching bean.
     */
    private List<ClassBean> classBeans;
    private ArrayList<String> optionsItems = new ArrayList<>();

    private PhotoPopWindow photoPopWindow;

    /**
     * Remaining image slots out of nine; each added image lowers it and each deletion raises it by
     * one, e.g. 2 album picks and 1 photo leave 6.
     */
    private int number = 9;

    /**
     * Kept index-aligned with imagePaths, since deleteImg removes the same position from both
     * lists.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    private int classId;
    /**
     * 0 means a new record; changeContent sets it from a loaded record so save and submit send
     * that id.
     */
    private int id = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, PublishRedActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_publish_red;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The buttons start with the disabled text color until check() passes.
        changeButtonColor(false);
        initPop();
        initImgAdapter();
        // initListener uses gridAdapter and photoPopWindow, so initPop and initImgAdapter must run
        // first.
        initListener();
    }

    @OnClick(R.id.ll_select_class)
    void onSelectClassClick() {
        // pvOptions stays null until a non-empty class list arrives, so the click does nothing
        // before that.
        if (pvOptions != null) {
            // The keyboard is hidden so it does not cover the picker.
            hideInput();
            pvOptions.show();
        }
    }

    @Override
    public void onOptionsSelect(int options) {
        classId = classBeans.get(options).getId();
        tvClass.setText(classBeans.get(options).getClass_name());
        // Choosing a class may complete the form and enable the buttons.
        setEnable(check());
    }

    @Override
    protected PublishRedContract.Presenter initPresenter() {
        return new PublishRedPresenter(this, this);
    }

    @Override
    public void onSuccess(List<ClassBean> ClassBean) {
        classBeans = ClassBean;
        initOptionPicker(classBeans);
    }

    @OnClick(R.id.tv_clear)
    void onClearClick() {
        id = 0;
        classId = 0;
        // Restores all nine image slots along with the cleared lists.
        number = 9;

        editTitle.setText("");
        editContent.setText("");
        gridAdapter.clear();
        mAlbumFiles.clear();
        imagePaths.clear();
        tvClass.setText("");
        setEnable(check());
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.start();
        mPresenter.publishRedInfo();
        // Both requests start together; the record and the class list arrive in separate
        // callbacks.
        mPresenter.getRedClassList();
    }

    @Override
    public void onImageSuccess(List<String> paths) {
        // Upload results are appended in the order the callbacks arrive.
        imagePaths.addAll(paths);
        hideLoading();
    }

    @Override
    public void onSuccessInfo(RedRecord redRecord) {
        changeData(redRecord);
        hideLoading();
    }

    @Override
    public void onUploadSuccess() {
        hideLoading();
        Application.showToast("上传成功");
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only a click on the last child of the grid opens the photo chooser; other positions are
        // ignored here.
        if (position == adapterView.getChildCount() - 1) setImage();
    }

    @OnClick(R.id.bt_save)
    void onSaveClick() {
        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();

        // Status 3 for save; submit sends 0 with the same fields.
        createRed(title, content, 3, id, classId, imagePaths);
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {
        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();

        createRed(title, content, 0, id, classId, imagePaths);
    }

    private void createRed(String title, String content, Integer stuta, Integer id, Integer classId, List<String> filePath) {
        // mPresenter.start() is called before each presenter request in this class.
        mPresenter.start();
        mPresenter.createRed(title, content, stuta, id, classId, filePath);
    }

    @Override
    public void deleteImg(int position) {
        mAlbumFiles.remove(position);
        // Example: with three images, deleting position 1 removes the second entry from both lists
        // and raises number from 6 to 7.
        imagePaths.remove(position);
        // a removed image frees one selection slot again
        changeNumber(-1);
        gridAdapter.replace(mAlbumFiles);
    }

    @Override
    public void selectImage(ArrayList<AlbumFile> result) {
        List<String> strings = new ArrayList<>();
        // Only the paths are uploaded; the AlbumFile objects stay for the grid.
        for(AlbumFile albumFile: result) {
            strings.add(albumFile.getPath());
        }
        mAlbumFiles.addAll(result);

        // Example: with 9 slots, selecting 3 images leaves number at 6.
        changeNumber(result.size());
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void takePicture(String path) {
        List<String> strings = new ArrayList<>();
        strings.add(path);

        // The camera path is wrapped as an AlbumFile so the grid shows it like an album pick.
        addAlbum(path);

        changeNumber(1);
        changeImgae();
        pushImages(strings);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_album:
                selectImage();
                break;
            case R.id.btn_camera:
                takePicture();
                break;
        }
        // The popup closes after any click, matched or not.
        photoPopWindow.dismiss();
    }

    private void initImgAdapter() {
        gridAdapter = new GridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    private void initListener() {
        // 监听一个用户的行为
        editTitle.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                setEnable(check());
            }
        });

        editContent.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                setEnable(check());
            }
        });

        gridAdapter.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);

        photoPopWindow.setClickListener(this);
    }

    private void setEnable(boolean isEnable) {
        btSave.setEnabled(isEnable);
        btSubmit.setEnabled(isEnable);
        changeButtonColor(isEnable);
    }

    private boolean check() {
        // TextUtils.isEmpty only checks length, so text made of spaces still counts as filled.
        return !TextUtils.isEmpty(editContent.getText().toString())
                && !TextUtils.isEmpty(editTitle.getText().toString())
                && !TextUtils.isEmpty(tvClass.getText().toString());
    }

    private void changeButtonColor(boolean isEnable) {
        // Only the save button's text color follows the enabled state.
        btSave.setTextColor(getResources().getColor(isEnable ? R.color.color_eb4d44 : R.color.white));
    }

    private void initOptionPicker(List<ClassBean> orgBeans) {
        // A null or empty list leaves pvOptions null, which keeps class selection inert.
        if (orgBeans != null && orgBeans.size() > 0) {
            for (ClassBean bean : orgBeans) optionsItems.add(bean.getClass_name());
            // Each name is appended to optionsItems, which keeps the picker rows in classBeans
            // order.
            pvOptions = PickerUtil.initOptionPicker(optionsItems, this, "组织", this);
        }
    }

    private void setImage() {
        // The chooser opens only while fewer than nine images are held.
        if (mAlbumFiles.size() < 9) {
            photoPopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
        }
    }

    private void selectImage() {
        // A fresh empty list is passed as the preselection, together with number, the remaining
        // slot count.
        AlbumUtil.selectImage(new ArrayList<AlbumFile>(), this, number, this);
    }

    private void takePicture() {
        AlbumUtil.takePicture(this, this);
    }

    private void initPop() {
        photoPopWindow = new PhotoPopWindow(this);
    }

    private void pushImages(List<String> strings) {
        mPresenter.start();
        mPresenter.pushImages(strings);
    }

    private void addAlbum(String url) {
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(url);
        albumFile.setChecked(true);
        // Media type 1 and the checked flag are set on every entry built here, for both camera
        // shots and server photos.
        albumFile.setMediaType(1);
        mAlbumFiles.add(albumFile);
    }

    private void changeImgae() {
        gridAdapter.replace(mAlbumFiles);
    }

    private void changeNumber(int size) {
        // A negative size raises the count, which deleteImg uses to free a slot.
        number -= size;
    }

    private void changeData(RedRecord redRecord) {
        // An id of 0 means no saved record, so the form stays blank.
        if (redRecord.getId() != 0) {
            changeContent(redRecord);
            replaceImageData(redRecord.getPhoto());
        }
    }

    private void changeContent(RedRecord redRecord) {
        editTitle.setText(redRecord.getTitle());
        editContent.setText(redRecord.getContent());
        // classId is set straight from the record, as the picker would set it on selection.
        classId = redRecord.getClass_id();
        tvClass.setText(redRecord.getClass_name());
        id = redRecord.getId();

        // A loaded record with all three fields filled enables the buttons at once.
        setEnable(check());
    }

    private void replaceImageData(List<PhotoAddressBean> addressBeans) {
        if (addressBeans != null && addressBeans.size() > 0) {
            for (PhotoAddressBean photoAddressBean : addressBeans) {
                // Server photos go into imagePaths directly without pushImages, since they are
                // already stored remotely.
                addAlbum(photoAddressBean.getPhoto());
                imagePaths.add(photoAddressBean.getPhoto());
            }

            // Loaded photos use up slots the same way as new picks.
            changeNumber(addressBeans.size());
            changeImgae();
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the decor view exists, in which case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
