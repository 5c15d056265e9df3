/*
 * Shows an organisation's sub-units and head count, lets the user drill into sub-units and step
 * back up, and starts a keyword search of members. Every load goes through requestData, which asks
 * the presenter for one organisation id's party list. The presenter answers in onSuccess, which
 * keeps the bean, refills the adapter and redraws the header. orgIds and position form a back
 * stack of organisations passed through: a sub-unit click pushes onto it and the toolbar's home
 * button pops it. isParty only selects the header icon; it is cleared on leaving the starting
 * organisation and restored from the intent when the stack empties.
 */
package com.syralor.zfparth.dangjianyun.activity.org.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.OrgMangerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.manage.adapter.OrgMangerAdapter;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.model.db.PartyListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyMangerContract;
import com.syralor.zfparth.factory.presenter.org.manger.OrgPartyMangerPresenter;

import java.util.ArrayList;
import java.util.List;

public class PartyManagerActivity extends PresenterToolbarActivity<OrgPartyMangerContract.Presenter>
        implements OrgPartyMangerContract.View, View.OnKeyListener {

    @BindView(R.id.recycler) RecyclerView mRecycler;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.im_image) ImageView imImage;
    @BindView(R.id.tv_org_name) TextView tvOrgName;
    @BindView(R.id.et_search) EditText etSearch;

    private OrgMangerAdapter mAdapter;
    private String orgId;
    private PartyListBean partyListBean;
    private boolean isParty;
    private List<String> orgIds = new ArrayList<>();
    private int position = 0;
    private boolean isFrist = true;

    /**
     * The id and the icon flag travel as extras "key" and "type", which initArgs reads back.
     */
    public static void show(Context context, String id, boolean isParty) {
        Intent intent = new Intent(context, PartyManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", id);
        bundle.putBoolean("type", isParty);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        orgId = bundle.getString("key");
        isParty = bundle.getBoolean("type");
        // A missing or empty id makes initArgs return false; otherwise this id is the first
        // organisation initData loads.
        return !TextUtils.isEmpty(orgId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_party_manager;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("党员管理");
        initRecycler();
        initListener();
    }

    @OnClick(R.id.tv_number)
    void onNumberClick() {
        // Opens the member list of the organisation in the header, taken from the last loaded
        // bean. Clearing isParty makes the next header redraw use the zuzhi_guanli_hongqi icon.
        isParty = false;
        PartyManagerUserActivity.show(this, String.valueOf(partyListBean.getSelf().getId()), partyListBean.getSelf().getName());
    }

    @Override
    protected void initData() {
        super.initData();
        // The organisation the caller named: the account's own, or a branch picked in a search.
        requestData(orgId);
    }

    @Override
    protected OrgPartyMangerContract.Presenter initPresenter() {
        return new OrgPartyMangerPresenter(this, PartyManagerActivity.this);
    }

    @Override
    public void onSuccess(PartyListBean partyListBean) {
        // Kept so that the header click and a sub-unit click can read the shown organisation's own
        // id and name.
        this.partyListBean = partyListBean;
        changeData(partyListBean);
        hideLoading();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
//回车键 66
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN){
            // 隐藏键盘
            ((InputMethodManager) getSystemService(PartyManagerActivity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // 得到输入的内容
            String content = etSearch.getText().toString().trim();
            // The keyword is trimmed first; an empty or blank one only shows a prompt, and
            // anything else is handed to PartyManagerResultActivity. Only the key-down of Enter
            // acts, so one press opens the results once.
            if (TextUtils.isEmpty(content))
                Application.showToast("请输入关键字");
            else{
                PartyManagerResultActivity.show(this, content);
            }
        }
        // Returning false lets the EditText still handle every key, the Enter just acted on
        // included.
        return false;
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrgMangerAdapter(this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home :
                // Home walks back one level. After drilling A to B to C, orgIds is [A, B] and
                // position is 2. One press sets position to 1, reloads orgIds[1] = B and removes
                // it. The next press reloads A and empties the list, and a third finishes the
                // activity.
                if(orgIds.size() > 0) {
                    position--;
                    // Back at the starting organisation, the icon flag from the intent applies
                    // again.
                    if(position == 0) {
                        isParty = getIntent().getBooleanExtra("type", false);
                    }
                    requestData(orgIds.get(position));
                    // The entry is read before it is removed, so both use the same index;
                    // afterwards orgIds.size() equals position again.
                    orgIds.remove(position);
                    return true;
                } else{
                    finish();
                    return true;
                }
        }
        // Every other menu item is also reported as handled.
        return true;
    }

    private void initListener() {
        etSearch.setOnKeyListener(this);
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgSearchInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder viewHolder, OrgSearchInfoBean organListBean) {
                // Drill-down pushes the current organisation, advances position, then loads the
                // tapped sub-unit, which is drawn with the non-party icon.
                isParty = false;
                // The entry is the shown organisation's own id, where a back step returns to.
                orgIds.add(String.valueOf(partyListBean.getSelf().getId()));
                position++;
                requestData(String.valueOf(organListBean.getId()));
            }
        });
        // This second adapter listener opens the tapped sub-unit's member list directly instead of
        // drilling into it.
        mAdapter.setOrgMangerListener(new OrgMangerListener() {
            @Override
            public void onItemClick(int position, OrgSearchInfoBean organListBean) {
                PartyManagerUserActivity.show(PartyManagerActivity.this, organListBean.getId(), organListBean.getName());
            }
        });
    }

    private void changeData(PartyListBean partyListBean) {
        replaceData(partyListBean.getList());
        initPartyInfo(partyListBean.getSelf());
    }

    private void replaceData(List<OrgSearchInfoBean> list) {
        // A null or empty list clears the adapter instead of being passed to replace.
        if(list == null || list.size() <= 0) {
            mAdapter.clear();
        } else{
            mAdapter.replace(list);
        }
    }

    private void initPartyInfo(PartyListBean.SelfBean self) {
        Drawable drawable;
        if(isParty){
            drawable = getResources().getDrawable(R.drawable.zuzhi_dangyuanguanli_jituandangwei);
        } else {
            drawable = getResources().getDrawable(R.drawable.zuzhi_guanli_hongqi);
        }
        imImage.setImageDrawable(drawable);

        tvOrgName.setText(self.getName());
        // A self count of 12, for example, is shown as "共12人".
        tvNumber.setText("共" + self.getCount() + "人");
    }

    private void requestData(String org_id) {
        // start() runs before every request, including drill-down and back steps, not only the
        // first load.
        mPresenter.start();
        mPresenter.getPartyList(org_id);
    }

}
