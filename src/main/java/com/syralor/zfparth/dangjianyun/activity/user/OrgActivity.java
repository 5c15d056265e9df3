/*
 * Fills the organisation screen from one presenter answer: a header of text and picture on top,
 * and a list of members below. initData starts OrgInfoPresenter and calls getOrgInfo. The result
 * arrives in onSuccess, which writes the header from org_info, hands the class_org members to the
 * adapter built in initRecycler, and then hides loading. Each member row is a UserViewHolder
 * showing portrait, name and post.
 */
package com.syralor.zfparth.dangjianyun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.db.OrgInfoBean;
import com.syralor.zfparth.factory.model.db.OrgUserInfoBean;
import com.syralor.zfparth.factory.presenter.user.info.OrgInfoContract;
import com.syralor.zfparth.factory.presenter.user.info.OrgInfoPresenter;

/**
 * My organisation: the signed-in user's organisation (picture, name, address, member count,
 * introduction) and its leading members (class_org) with their posts.
 */
public class OrgActivity extends PresenterToolbarActivity<OrgInfoContract.Presenter>
        implements OrgInfoContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.im_org)
    ImageView imOrg;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Member adapter, created in initRecycler during initWidget, so it exists before onSuccess
     * fills it.
     */
    private RecyclerAdapter<User> mAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, OrgActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_org;
    }

    @Override
    protected OrgInfoContract.Presenter initPresenter() {
        return new OrgInfoPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("我的组织");
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.getOrgInfo();
    }

    @Override
    public void onSuccess(OrgInfoBean data) {
        OrgUserInfoBean info = data.getOrg_info();
        // With no org_info the header keeps whatever the layout shows, but the member list below
        // is still filled.
        if (info != null) {
            tvOrgName.setText(info.getName());
            tvAddress.setText(info.getAddress());
            // The bare count is wrapped in a label, so a count of 12 reads "党员 12 人".
            tvNumber.setText("党员 " + info.getCount() + " 人");
            tvContent.setText(info.getContent());
            Glide.with(this).load(info.getPhoto()).centerCrop().into(imOrg);
        }
        mAdapter.replace(data.getClass_org());
        // Loading is hidden only after both the header and the list have been filled.
        hideLoading();
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<User>() {
            @Override
            protected int getItemViewType(int position, User user) {
                return R.layout.org_user_list;
            }

            @Override
            protected ViewHolder<User> onCreateViewHolder(View root, int viewType) {
                return new UserViewHolder(root);
            }
        });
    }

    /**
     * One member row.
     */
    class UserViewHolder extends RecyclerAdapter.ViewHolder<User> {
        @BindView(R.id.im_portrait)
        PortraitView mPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_party_name)
        TextView tvPartyName;

        UserViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(User user) {
            // The portrait view gets this activity's Glide request manager together with the user,
            // and loads the picture itself.
            mPortrait.setUp(Glide.with(OrgActivity.this), user);
            tvName.setText(user.getName());
            tvPartyName.setText(user.getParty_posts());
        }
    }
}
