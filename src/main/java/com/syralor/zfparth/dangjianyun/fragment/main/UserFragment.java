/*
 * Shows the signed-in user's profile tab. initWidget fills the header from the stored account
 * user, onFirstInit asks the presenter for the user's score, which arrives in onSuccess, and
 * updateInfo refills the header when the user-info screen reports a change. Each row's click
 * handler opens another screen. Tapping the organisation name of a non-official user opens an
 * apply dialog, and closing it leads to PartyActivity.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.dialog.ApplyDialog;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.account.PartyActivity;
import com.syralor.zfparth.dangjianyun.activity.user.CollectionActivity;
import com.syralor.zfparth.dangjianyun.activity.user.OrgActivity;
import com.syralor.zfparth.dangjianyun.activity.user.SetActivity;
import com.syralor.zfparth.dangjianyun.activity.user.UserInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.user.notes.MyNotesActivity;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportActivity;
import com.syralor.zfparth.dangjianyun.activity.user.subscribe.SubscribeActivity;
import com.syralor.zfparth.dangjianyun.util.DialogUtil;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.db.UserGrade;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.UserGreadContract;
import com.syralor.zfparth.factory.presenter.user.UserGreadPresenter;
import com.syralor.zfparth.util.TimeUtil;

public class UserFragment extends PresenterFragment<UserGreadContract.Presenter>
        implements ApplyDialog.OnCloseListener, UserGreadContract.View, UpdateListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.im_image)
    ImageView imImage;

    @BindView(R.id.tv_party_name)
    TextView tvPartyName;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Visible only for users whose official flag is 0, next to the tappable organisation name.
     */
    @BindView(R.id.im_question_mark)
    ImageView im_question_mark;

    /**
     * Receives the score from onSuccess, followed by a unit suffix.
     */
    @BindView(R.id.tv_manager_number)
    TextView tv_manager_number;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.searchIntegral();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvTitle.setText("我的");
        // The header comes from the cached account user, with no network request.
        onLoad(Account.getUser());
    }

    @OnClick(R.id.ll_subscribe)
    void onSubscribeClick() {
        SubscribeActivity.show(getContext());
    }

    @OnClick(R.id.ll_collection)
    void onCollectionClick() {
        CollectionActivity.show(getContext());
    }

    @OnClick(R.id.ll_notes)
    void onNotesClick() {
        MyNotesActivity.show(getContext());
    }

    @OnClick(R.id.ll_report)
    void onReportClick() {
        ReportActivity.show(getContext());
    }

    @OnClick(R.id.ll_user_info)
    void onUserClick() {
        // Passes this fragment as the UpdateListener so the user-info screen can call updateInfo
        // after an edit.
        UserInfoActivity.show(getContext(), this);
    }

    @OnClick(R.id.ll_org_info)
    void onOrgClick() {
        OrgActivity.show(getContext());
    }

    @OnClick(R.id.ll_assessment_info)
    void onaAsessmentClick() {
        CountActivity.show(getContext(), 1);
    }

    @OnClick(R.id.ll_money_info)
    void onMoneyClick() {
        // Shows only a toast; no screen is opened.
        Application.showToast("正在开发中");
    }

    @OnClick(R.id.ll_setting)
    void onSettingClick() {
        SetActivity.show(getContext());
    }

    @OnClick(R.id.tv_org_name)
    void onQuestionClick() {
        // Only users with official flag 0 get the dialog; for anyone else the tap does nothing.
        if (Account.getUser().getIs_official() == 0) {
            DialogUtil.showApplyDialog(getContext(), this);
        }
    }

    private void onLoad(User user) {
        // A null user leaves every header view as it was.
        if (user != null) {
            mPortrait.setUp(Glide.with(this), user);
            tvName.setText(user.getName());
            tvOrgName.setText(user.getOrganization());
            // A party post equal to the placeholder value is shown as a default role label
            // instead.
            tvPartyName.setText(user.getParty_posts().equals("无") ? "普通党员" : user.getParty_posts());
            String data = TimeUtil.secondToDate(user.getParty_time(), "yyyy-MM-dd");
            tvTime.setText(data + " 入党");

            // This second assignment decides what tvOrgName finally shows: getOrganization_name
            // for non-official users and getOrganization for the rest.
            tvOrgName.setText(user.getIs_official() == 0 ? user.getOrganization_name() : user.getOrganization());
            im_question_mark.setVisibility(user.getIs_official() == 0 ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onClick(Dialog dialog, boolean confirm) {
        PartyActivity.show(getContext());
        dialog.dismiss();
    }

    @Override
    protected UserGreadContract.Presenter initPresenter() {
        return new UserGreadPresenter(this, this);
    }

    @Override
    public void onSuccess(UserGrade userGrade) {
        tv_manager_number.setText(userGrade.getGrade() + "分");
    }

    @Override
    public void updateInfo() {
        onLoad(Account.getUser());
    }
}
