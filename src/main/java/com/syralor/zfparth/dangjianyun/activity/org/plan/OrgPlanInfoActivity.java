/*
 * Shows the detail of one plan. show packs the plan id under "key", initArgs reads it back with -1
 * as the missing value, and initData starts the presenter and asks it for that plan. When the
 * presenter answers through onSuccess, the title, start time, HTML content and attachment row are
 * filled, and then the loading indicator is hidden.
 */
package com.syralor.zfparth.dangjianyun.activity.org.plan;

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
import com.syralor.zfparth.factory.presenter.org.plan.OrgPlanInfoContract;
import com.syralor.zfparth.factory.presenter.org.plan.OrgPlanInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

public class OrgPlanInfoActivity extends PresenterToolbarActivity<OrgPlanInfoContract.Presenter>
        implements OrgPlanInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_file)
    LinearLayout llFile;

    private int id;

    /**
     * The id goes into the extras Bundle under "key", the same key that initArgs reads.
     */
    public static void show(Context context, int id) {
        Intent intent = new Intent(context, OrgPlanInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        id = bundle.getInt("key", -1);
        // An absent id comes back as -1, and false is returned to the base class for it.
        return !(id == -1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_plan_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("计划详情");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.getPlanInfo(id);
    }

    @Override
    protected OrgPlanInfoContract.Presenter initPresenter() {
        return new OrgPlanInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(OrgPartBean partBean) {
        changeData(partBean);
        // Loading is hidden only after every view has been filled.
        hideLoading();
    }

    // 更新数据
    private void changeData(OrgPartBean partBean) {
        initPartyInfo(partBean);
        initFile(partBean);
    }

    // 初始化党委信息
    private void initPartyInfo(OrgPartBean partBean) {
        tvTitle.setText(partBean.getTitle());
        // 时间处理
        String data = TimeUtil.secondToDate(partBean.getStart_time(), "yyyy-MM-dd HH:mm:ss");
        tvTime.setText(data);
        // Content arrives as HTML markup and is rendered as styled text rather than shown raw.
        tvContent.setText(Html.fromHtml(partBean.getContent()));
    }

    // 初始化文件
    private void initFile(OrgPartBean partBean) {
        // TextUtils.isEmpty treats null and "" alike, so a plan with no attachment name hides the
        // whole file row.
        llFile.setVisibility(TextUtils.isEmpty(partBean.getAccessoryName()) ? View.GONE : View.VISIBLE);
        tvFileTitle.setText(partBean.getAccessoryName());
    }
}
