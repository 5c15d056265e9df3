/*
 * Shows one self-construction item fetched by id and lets the user toggle whether it is collected.
 * show puts the id under "key", initArgs reads it back, and initData starts the presenter before
 * asking it for the item. The presenter answers through onSuccess, which caches the bean and fills
 * the title, name, date, HTML content and attachment row. It also answers through isCollect and
 * onCollectSuccess, which keep isCollection and the button's look in step. A collect click reads
 * the cached bean, so it relies on onSuccess having run first.
 */
package com.syralor.zfparth.dangjianyun.activity.org.oneself;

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
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfInfoContract;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

/**
 * OneselfInfoActivity
 */
public class OneselfInfoActivity extends PresenterToolbarActivity<OrgOneselfInfoContract.Presenter>
        implements OrgOneselfInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_colletc)
    TextView tvColletc;
    @BindView(R.id.im_colletc)
    ImageView imColletc;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_notes_file)
    LinearLayout llNotesFile;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;

    /**
     * The shown collection state; a click sends it, and each success flips it.
     */
    private boolean isCollection;
    /**
     * Kept from onSuccess because a collect click reads its id and collection id.
     */
    private OrgPartBean orgPartBean;
    private int id;

    public static void show(Context context, int id) {
        Intent intent = new Intent(context, OneselfInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 is the default when the extra is absent, so a missing id and an id of -1 both make
        // this return false.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_oneself_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        toolbarTitle.setText("自身建设");
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter is started before the fetch; the result comes back later through
        // onSuccess.
        mPresenter.start();

        mPresenter.getConstructionInfo(id);
    }

    @Override
    protected OrgOneselfInfoContract.Presenter initPresenter() {
        return new OrgOneselfInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(OrgPartBean partBean) {
        orgPartBean = partBean;
        changeData(partBean);
        hideLoading();
    }

    @Override
    public void onCollectSuccess(String collection_id) {
        // The returned id is kept for the next request, which undoes this one.
        orgPartBean.setCollection_id(collection_id);
        // Flips the state through isCollect so the field and the button look change together. For
        // example, a successful click while false leaves isCollection true and shows 已收藏.
        isCollect(!isCollection);
    }

    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
        // The current isCollection is sent with the click, so the presenter receives the state
        // that this request should change. The constants 1 and 4 are passed on unchanged.
        mPresenter.collection(orgPartBean.getId(),
                1, 4, orgPartBean.getCollection_id(), isCollection);
    }

    @Override
    public void isCollect(boolean isCollect) {
        // Stored before the redraw, so the next click sends the state now shown.
        isCollection = isCollect;

        changeCollectStatus(isCollect);
    }

    private void changeCollectStatus(boolean isCollect) {
        // When collected, the text reads 已收藏 in color_eb4d44 on bg_grey with the icon tinted to
        // match. Otherwise it reads 收藏 in white on bg_red_eb_14 with a white icon.
        tvColletc.setText(isCollect ? "已收藏" : "收藏");
        tvColletc.setTextColor(getResources().getColor(isCollect ? R.color.color_eb4d44 : R.color.white));

        llCollection.setBackground(getResources()
                .getDrawable(isCollect ? R.drawable.bg_grey : R.drawable.bg_red_eb_14));
        imColletc.setColorFilter(getResources().getColor(!isCollect ? R.color.white : R.color.color_eb4d44));
    }

    /**
     * 初始化数据源
     *
     * @param partBean
     */
    private void changeData(OrgPartBean partBean) {
        initTop(partBean);

        initFile(partBean);
    }

    /**
     * 初始化
     *
     * @param partBean
     */
    private void initTop(OrgPartBean partBean) {
        tvTitle.setText(partBean.getTitle());
        tvTable.setText(partBean.getName());

        // Only the date is shown, as yyyy-MM-dd, while the party detail screen also shows the
        // time.
        String data = TimeUtil.secondToDate(partBean.getCreate_time(), "yyyy-MM-dd");
        tvTime.setText(data);

        // The content holds HTML markup and is rendered as styled text, not shown raw.
        tvContent.setText(Html.fromHtml(partBean.getContent()));
    }

    /**
     * 初始化附件
     */
    private void initFile(OrgPartBean partBean) {
        // A null or empty attachment name hides the whole attachment row. The name is still set
        // either way.
        llNotesFile.setVisibility(TextUtils.isEmpty(partBean.getAccessoryName()) ? View.GONE : View.VISIBLE);

        tvFileTitle.setText(partBean.getAccessoryName());
    }

}
