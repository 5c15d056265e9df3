/*
 * Shows the detail of one system document, with a collect toggle and an attachment link. The id
 * travels in the extras under "key", and initData asks the presenter for that record. onSuccess
 * keeps the returned OrgPartBean and fills the title, category name, date, HTML content and
 * attachment row. The collect button sends the current state and collection id to the presenter;
 * on success the new collection id is stored and the state flips. isCollect lets the presenter set
 * the state directly, and the file row opens FileInfoActivity with the attachment.
 */
package com.syralor.zfparth.dangjianyun.activity.org.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.vr.FileInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemInfoContract;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

public class SystemInfoActivity extends PresenterToolbarActivity<OrgSystemInfoContract.Presenter>
        implements OrgSystemInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_notes_file)
    LinearLayout llNotesFile;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_colletc)
    TextView tvColletc;
    @BindView(R.id.im_colletc)
    ImageView imColletc;

    private int id;
    /**
     * Null until onSuccess; the collect and file handlers read its id, collection id and
     * attachment.
     */
    private OrgPartBean orgPartBean;
    /**
     * The shown collection state; a click sends it, and each success flips it.
     */
    private boolean isCollection;

    public static void show(Context context, int id) {
        Intent intent = new Intent(context, SystemInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        id = bundle.getInt("key", -1);
        // A missing id reads as -1 and is reported to the base class as a failure.
        return !(id == -1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_oneself_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("制度详情");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.getSystemInfo(id);
    }

    @Override
    protected OrgSystemInfoContract.Presenter initPresenter() {
        return new OrgSystemInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(OrgPartBean partBean) {
        // Kept before the views are filled so that later clicks act on this record.
        this.orgPartBean = partBean;
        changeData(partBean);
        hideLoading();
    }

    @Override
    public void onCollectSuccess(String collectId) {
        //刷新状态
        orgPartBean.setCollection_id(collectId);
        // Flipping through isCollect updates both the flag and the button's look in one place.
        isCollect(!isCollection);
    }

    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
        // isCollection is the state before the click, and the presenter receives it together with
        // the record's id and collection id.
        mPresenter.collection(orgPartBean.getId(), 1, 4, orgPartBean.getCollection_id(), isCollection);
    }

    @Override
    public void isCollect(boolean isCollect) {
        // The flag and the styling are always set together, so what the next click sends matches
        // what is shown.
        isCollection = isCollect;
        changeCollectStatus(isCollect);
    }

    private void changeCollectStatus(boolean isCollect) {
        // Collected shows 已收藏 in red on a grey background with a red icon; not collected shows 收藏
        // in white on red with a white icon.
        tvColletc.setText(isCollect ? "已收藏" : "收藏");
        tvColletc.setTextColor(getResources().getColor(isCollect ? R.color.color_eb4d44 : R.color.white));
        llCollection.setBackground(getResources().getDrawable(isCollect ? R.drawable.bg_grey : R.drawable.bg_red_eb_14));
        imColletc.setColorFilter(getResources().getColor(!isCollect ? R.color.white : R.color.color_eb4d44));
    }

    // 更新数据
    private void changeData(OrgPartBean partBean) {
        initTop(partBean);
        initFile(partBean);
    }

    // 初始化top
    private void initTop(OrgPartBean partBean) {
        tvTitle.setText(partBean.getTitle());
        tvTable.setText(partBean.getName());
        // 时间处理
        String data = TimeUtil.secondToDate(partBean.getCreate_time(), "yyyy-MM-dd");
        tvTime.setText(data);
        tvContent.setText(Html.fromHtml(partBean.getContent()));
    }

    // 初始化文件
    private void initFile(OrgPartBean partBean) {
        // TextUtils.isEmpty hides the row when the attachment name is null or empty.
        llNotesFile.setVisibility(TextUtils.isEmpty(partBean.getAccessoryName()) ? View.GONE : View.VISIBLE);
        tvFileTitle.setText(partBean.getAccessoryName());
    }

    @OnClick(R.id.ll_file)
    void onFileClick() {
        // 跳转到文件页面
        FileInfoActivity.show(this
                , orgPartBean.getAccessory()
                , orgPartBean.getAccessoryName());
    }
}
