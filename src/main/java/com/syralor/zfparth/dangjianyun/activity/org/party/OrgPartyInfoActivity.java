/*
 * Shows one party-affairs publicity item fetched by id. show stores the id under "key", initArgs
 * reads it back, and initData starts the presenter before asking it for the item. The answer comes
 * through onSuccess, which fills the title, time, HTML content and attachment row, then hides the
 * loading state.
 */
package com.syralor.zfparth.dangjianyun.activity.org.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyInfoContract;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

/**
 * OrgPartyInfoActivity
 * 党务公开详情
 */
public class OrgPartyInfoActivity extends PresenterToolbarActivity<OrgPartyInfoContract.Presenter>
        implements OrgPartyInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;

    private int id;

    public static void show(Context context, int id) {
        Intent intent = new Intent(context, OrgPartyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // -1 is the default for an absent extra, so a missing id, or an id of -1, makes this
        // return false.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_party_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        toolbarTitle.setText("党务公开");
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.start();

        // The item arrives later through onSuccess; nothing is drawn until then.
        mPresenter.partyInfo(id);
    }

    @Override
    protected OrgPartyInfoContract.Presenter initPresenter() {
        return new OrgPartyInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(OrgPartBean partBean) {
        changeData(partBean);
        hideLoading();
    }

    /**
     * 初始化数据
     *
     * @param partBean
     */
    private void changeData(OrgPartBean partBean) {
        initPartyInfo(partBean);
        initFile(partBean);
    }

    /**
     * 初始化党务公开内容
     *
     * @param partBean
     */
    private void initPartyInfo(OrgPartBean partBean) {
        // The title view gets the bean's name, not its title; the self-construction detail uses
        // the title here and shows the name separately.
        tvTitle.setText(partBean.getName());
        // Shows the full date and time down to seconds, for example 2020-01-01 08:30:00 in this
        // pattern.
        String data = TimeUtil.secondToDate(partBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        tvTime.setText(data);
        // The content holds HTML markup and is rendered as styled text.
        tvContent.setText(Html.fromHtml(partBean.getContent()));
    }

    /**
     * 初始化附件
     *
     * @param partBean
     */
    private void initFile(OrgPartBean partBean) {
        // A null or empty attachment name hides the attachment row, and the name is still written
        // into the hidden view.
        llFile.setVisibility(TextUtils.isEmpty(partBean.getAccessoryName()) ? View.GONE : View.VISIBLE);

        tvFileTitle.setText(partBean.getAccessoryName());
    }

}
