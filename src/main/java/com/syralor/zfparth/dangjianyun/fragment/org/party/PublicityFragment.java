/*
 * Builds a tabbed pager whose tabs come from a presenter reply rather than fixed titles.
 * onFirstInit asks the OrgPartyPresenter for the party index. When onSuccess delivers a MoralBean,
 * initTitles turns each moral class into a tab title and a PublicityListFragment keyed by that
 * class id. Only then does setupViewPager attach the adapter and bind the TabLayout, so until that
 * callback arrives the ViewPager has no adapter.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.party;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.model.db.MoralListBean;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyContract;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicityFragment extends PresenterFragment<OrgPartyContract.Presenter> implements OrgPartyContract.View {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // base
    private static final int numberPager = 1;
    private static final int pager = 20;
    // adapter
    private BaseFragmentAdapter adapter;
    // list
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    // args
    private int classId = 0;
    // param
    private int number = 2;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_party;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        // Sends numberPager (1), pager (20) and classId (0); these are the only values this class
        // passes to partyIndex.
        mPresenter.partyIndex(numberPager, pager, classId);
    }

    private void setupViewPager() {
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }

    @Override
    protected OrgPartyContract.Presenter initPresenter() {
        return new OrgPartyPresenter(this, this);
    }
    @Override
    public void onSuccess(MoralBean moralBean) {

        initTitles(moralBean.getMoral_class());

        setupViewPager();
    }

    @Override
    public void changData() {

    }

    // 初始化tab&Fragment
    private void initTitles(List<MoralListBean> beans){
        // Titles and fragments are appended in the same loop, so index i of mTitles labels
        // fragment i. A class list with no entries leaves both lists empty, and the pager shows no
        // pages.
        for (MoralListBean bean:beans){
            mTitles.add(bean.getName());
            PublicityListFragment fragment = PublicityListFragment.newInstance(bean.getId());
            mFragments.add(fragment);
        }
    }
}
