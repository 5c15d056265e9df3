package com.syralor.zfparth.dangjianyun.activity.org.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.TextWatcherImpl;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.manage.adapter.PartyMangerAdapter;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyUserContract;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyUserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The party members of one organisation, opened from its member count in PartyManagerActivity.
 * The loaded members are also stored in the local OrgSearchInfoBean table, and typing in the
 * search box filters this list's members by name there (Account.getOrgSearchInfoBeanList). A
 * tap opens the member's profile.
 */
public class PartyManagerUserActivity extends PresenterToolbarActivity<OrgPartyUserContract.Presenter>
        implements OrgPartyUserContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private String orgId;
    private String orgName;
    private PartyMangerAdapter mAdapter;
    /**
     * The members as loaded, shown while the search box is empty.
     */
    private List<OrgSearchInfoBean> members = new ArrayList<>();

    /**
     * "key" carries the organisation id and "name" its name, shown as the title.
     */
    public static void show(Context context, String id, String name) {
        Intent intent = new Intent(context, PartyManagerUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", id);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        orgId = bundle.getString("key");
        orgName = bundle.getString("name");
        // An empty or missing organisation id closes the screen.
        return !TextUtils.isEmpty(orgId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_party_manager_user_list;
    }

    @Override
    protected OrgPartyUserContract.Presenter initPresenter() {
        return new OrgPartyUserPresenter(this, this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText(orgName);
        initRecycler();
        etSearch.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        mPresenter.partyList(orgId);
    }

    @Override
    public void onSuccess(List<OrgSearchInfoBean> orgSearchInfoBeans) {
        members = orgSearchInfoBeans != null ? orgSearchInfoBeans : new ArrayList<OrgSearchInfoBean>();
        saveMembers(members);
        search(etSearch.getText().toString().trim());
        hideLoading();
    }

    /**
     * Stores the members (insert, or update by id) so the name search can find them.
     */
    private void saveMembers(List<OrgSearchInfoBean> beans) {
        ModelAdapter<OrgSearchInfoBean> adapter = FlowManager.getModelAdapter(OrgSearchInfoBean.class);
        for (OrgSearchInfoBean bean : beans) {
            adapter.save(bean);
        }
    }

    /**
     * An empty keyword shows the loaded members; otherwise those of them whose stored name contains
     * it (the table also holds the members of lists opened before).
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.replace(members);
        } else {
            List<OrgSearchInfoBean> found = new ArrayList<>();
            for (OrgSearchInfoBean bean : Account.getOrgSearchInfoBeanList(keyword)) {
                for (OrgSearchInfoBean member : members) {
                    if (bean.getId().equals(member.getId())) {
                        found.add(bean);
                    }
                }
            }
            mAdapter.replace(found);
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartyMangerAdapter(this);
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgSearchInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgSearchInfoBean orgSearchInfoBean) {
                PartyManagerUserInfoActivity.show(PartyManagerUserActivity.this, orgSearchInfoBean.getId());
            }
        });
    }
}
