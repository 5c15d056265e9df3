/*
 * Shows the details of one activity, fetched by its id, and lets a logged-in user sign up for it.
 * The id travels in the launch extras under "key", and initArgs rejects a launch without it.
 * initData asks the presenter for the details. onSuccess fills the title, dates, address, quota,
 * rich-text body, participant names and button state, and keeps the bean for later use. A tap on
 * the enabled button calls joinActivity with that bean's id, and onActivitySuccess then switches
 * the button to its registered look. A separate text toggle folds the participant list to one line
 * or opens it.
 */
package com.syralor.zfparth.dangjianyun.activity.org.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.model.db.OrgActivityInfoBean;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollInfoContract;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollInfoPresenter;
import com.syralor.zfparth.util.RichHtmlUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class OrgEnrollInfoActivity extends PresenterToolbarActivity<OrgEnrollInfoContract.Presenter>
        implements OrgEnrollInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_meet_info_type)
    TextView tvMeetInfoType;
    @BindView(R.id.tv_meet_info_address)
    TextView tvMeetInfoAddress;
    @BindView(R.id.tv_meet_info_start_time)
    TextView tvMeetInfoStartTime;
    @BindView(R.id.tv_meet_info_end_time)
    TextView tvMeetInfoEndTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    /**
     * Tracks whether the participant list is currently wrapped over several lines; it starts
     * false, meaning single-line.
     */
    private boolean isHide = false;
    private int id;
    private OrgActivityInfoBean orgActivityInfoBean;

    /**
     * Puts the id under "key", the same key initArgs reads.
     */
    public static void show(Context context, int id) {
        Intent intent = new Intent(context, OrgEnrollInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Returns false when the extra is missing or equals -1, since -1 is used as the absent
        // default.
        id = bundle.getInt("key", -1);
        return id != -1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_org_enroll_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("活动详情");
    }

    @Override
    protected void initData() {
        super.initData();
        // start is called before each presenter request, here and in onSubmitClick; hideLoading
        // runs in both success callbacks.
        mPresenter.start();
        mPresenter.activityInfo(id);
    }

    @Override
    protected OrgEnrollInfoContract.Presenter initPresenter() {
        return new OrgEnrollInfoPresenter(this, this);
    }

    @Override
    public void onSuccess(OrgActivityInfoBean orgActivityInfoBean) {
        changeData(orgActivityInfoBean);
        hideLoading();
    }

    @Override
    public void onActivitySuccess() {
        changeButtonStatus();
        hideLoading();
    }

    @OnClick(R.id.bt_cancel)
    void onSubmitClick() {
        // The request runs only when LoginUtil.login returns true. It uses the bean that
        // changeData stored from the loaded details.
        if (LoginUtil.login(this)) {
            mPresenter.start();
            mPresenter.joinActivity(orgActivityInfoBean.getId());
        }
    }

    @OnClick(R.id.tv_open)
    void onOpenClick() {
        // The first tap passes false, so the list wraps onto several lines, the label changes and
        // isHide becomes true; the next tap reverses all three.
        tvOpen.setText(isHide ? "展开" : "收起");
        tvPerson.setSingleLine(isHide);
        isHide = !isHide;
    }

    private void changeData(OrgActivityInfoBean orgActivityInfoBean) {
        this.orgActivityInfoBean = orgActivityInfoBean;
        initActivityInfo(orgActivityInfoBean);
        initContent(orgActivityInfoBean);
        initButton(orgActivityInfoBean);
    }

    private void initActivityInfo(OrgActivityInfoBean orgActivityInfoBean) {
        tvTitle.setText(orgActivityInfoBean.getTitle());
        // The creation time is shown as a date only, while the deadline below also includes hours
        // and minutes.
        String data = TimeUtil.secondToDate(orgActivityInfoBean.getCreate_time(), "yyyy年MM月dd日");
        tvMeetInfoType.setText(data);
        tvMeetInfoAddress.setText(orgActivityInfoBean.getActivity_address());
        String time = TimeUtil.secondToDate(orgActivityInfoBean.getDeadline(),
                "yyyy年MM月dd日 HH:mm");
        tvMeetInfoStartTime.setText(time);
        // A quota of 0 shows the unlimited text; any other value such as 30 shows as "30人".
        tvMeetInfoEndTime.setText(orgActivityInfoBean.getQuota() == 0 ? "不限制名额" :
                orgActivityInfoBean.getQuota() + "人");
    }

    private void initContent(OrgActivityInfoBean orgActivityInfoBean) {
        new RichHtmlUtil(tvContent, orgActivityInfoBean.getInfo(), 1);

        // A comma follows every name, so ["A","B"] becomes "A,B,"; an empty list leaves the text
        // empty.
        String persons = "";
        List<String> personList = orgActivityInfoBean.getParty_list();
        for (String name : personList)
            persons += name + ",";
        tvPerson.setText(persons);
    }

    private void initButton(OrgActivityInfoBean applyBean) {
        // 1 disables the button with the ended text in grey, 2 disables it with the registered
        // text, and 3 enables it for confirming; any other status leaves the button as it was.
        switch (applyBean.getStatus()) {
            case 1:
                btCancel.setText("已结束");
                btCancel.setBackgroundColor(getResources().getColor(R.color.color_d5d5d5));
                btCancel.setEnabled(false);
                break;
            case 2:
                btCancel.setText("已报名");
                btCancel.setBackgroundColor(getResources().getColor(R.color.color_eb4d44));
                btCancel.setEnabled(false);
                break;
            case 3:
                btCancel.setText("确认报名");
                btCancel.setBackgroundColor(getResources().getColor(R.color.color_f47548));
                btCancel.setEnabled(true);
                break;
        }
    }

    /**
     * Matches the case 2 look in initButton, so after a successful join the button looks as it
     * would if the details were loaded again with status 2.
     */
    private void changeButtonStatus() {
        btCancel.setText("已报名");
        btCancel.setBackgroundColor(getResources().getColor(R.color.color_eb4d44));
        btCancel.setEnabled(false);
    }
}
