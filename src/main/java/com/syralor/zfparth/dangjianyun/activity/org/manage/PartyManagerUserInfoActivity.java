/*
 * Shows one party member's profile. initData passes the id from the intent to the presenter's
 * partyInfo, and the presenter replies through onSuccess with a list of users, of which only the
 * first is displayed. initUserInfo fills the portrait and text fields and turns numeric codes for
 * sex, education and party status into Chinese labels.
 */
package com.syralor.zfparth.dangjianyun.activity.org.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyUserInfoContract;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyUserInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class PartyManagerUserInfoActivity extends PresenterToolbarActivity<OrgPartyUserInfoContract.Presenter>
  implements OrgPartyUserInfoContract.View{

    private static final String TAG = "PartyManagerUserInfoAct";

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_party_name)
    TextView tvPartyName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_native)
    TextView tvNative;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private String partyId;

    /**
     * The parameter is stored under "key" as the member id, which initArgs reads into partyId.
     */
    public static void show(Context context, String orgId) {
        Intent intent = new Intent(context, PartyManagerUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", orgId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        partyId = bundle.getString("key");
        return !TextUtils.isEmpty(partyId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_party_manager_user;
    }

    @Override
    protected OrgPartyUserInfoContract.Presenter initPresenter() {
        return new OrgPartyUserInfoPresenter(this, PartyManagerUserInfoActivity.this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.partyInfo(partyId);

    }

    @Override
    public void onSuccess(List<User> userList) {
        // A null or empty list leaves every field unchanged, but loading is still hidden.
        if(userList != null && userList.size() > 0) {
            initUserInfo(userList.get(0));
        }
        hideLoading();
    }

    private void initUserInfo(User user) {

        mPortrait.setUp(Glide.with(this), user);

        // Any sex code other than 1 is shown as 女.
        tvSex.setText(user.getSex() == 1 ? "男" : "女");

        // A post of exactly "无" is shown as "普通党员"; any other post is shown as given.
        tvPartyName.setText(user.getParty_posts().equals("无") ? "普通党员" : user.getParty_posts());
        tvNative.setText(user.getNative_place());
        // The party joining time is formatted by TimeUtil.secondToDate with the yyyy-MM-dd
        // pattern.
        String time = TimeUtil.secondToDate(user.getParty_time(), "yyyy-MM-dd");
        tvTime.setText(time);
        tvOrg.setText(user.getAddress());

        tv_name.setText(user.getName());
        String ed = "";
        String tp = "";
        // Education codes 1 to 7 each map to a label, so "5" gives 本科. A code of 0 or any other
        // number leaves ed empty, which clears the field.
        switch (Integer.parseInt(user.getEdu())) {
            case 1:
                ed ="小学"; break;
            case 2:
                ed = "初中"; break;
            case 3:
                ed = "高中"; break;
            case 4:
                ed = "专科"; break;
            case 5:
                ed = "本科"; break;
            case 6:
                ed = "硕士研究生"; break;
            case 7:
                ed = "博士研究生"; break;
            case 0:
            default:
        }

        // Status codes 1 to 6 map the same way, so "5" gives 预备党员. A code of 0 or any other number
        // leaves the type empty.
        switch (Integer.parseInt(user.getParty_status())) {
            case 1:
                tp = "在职"; break;
            case 2:
                tp = "流动"; break;
            case 3:
                tp = "挂靠"; break;
            case 4:
                tp = "离职"; break;
            case 5:
                tp = "预备党员"; break;
            case 6:
                tp = "积极分子"; break;
            case 0:
            default:
        }
        tvEducation.setText(ed);
        tvType.setText(tp+"");

    }
}
