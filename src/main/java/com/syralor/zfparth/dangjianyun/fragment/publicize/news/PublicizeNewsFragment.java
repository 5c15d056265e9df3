/*
 * Shows a row of category tabs for one ClassBean, with a single list fragment below them.
 * mClassBean arrives through the newInstance arguments. Its status picks the red list when it is 4
 * and the plain list otherwise, and its id and status are sent to getClassInfo. onSuccess keeps
 * the returned categories and turns their names into tabs. Selecting a tab passes the ClassBean at
 * that position to the chosen list through its search method. initArgs has to run before
 * initWidget and onFirstInit, since both read mClassBean.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.SearchFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.publicize.red.PublicizeNewsRedListFragment;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsContract;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublicizeNewsFragment extends PresenterFragment<PulNewsContract.Presenter>
        implements PulNewsContract.View {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * fragment and searchFragment point at the same child, held under two types.
     */
    private Fragment fragment;

    private String tag;

    private PublicizeNewsRedListFragment publicizeNewsRedListFragment;

    private PublicizeNewsListFragment publicizeNewsListFragment;

    private ClassBean mClassBean;

    private SearchFragment searchFragment;

    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final String TAG = "PublicizeNewsFragment";

    //传入时的根数据  用于点击获取此BEAN的分类
    public static PublicizeNewsFragment newInstance(ClassBean classBean) {
        PublicizeNewsFragment fragment = new PublicizeNewsFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in initArgs.
        bundle.putParcelable("key", classBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        mClassBean = bundle.getParcelable("key");
    }

    //初始化数据
    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.getClassInfo(mClassBean.getId(), mClassBean.getStatus());
    }

    /**
     * Tab position i matches index i here, since tabs are added in list order, and the tab
     * listener depends on that.
     */
    private List<ClassBean> classBeanList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pul_news_content;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initFragmnet();
        // Status 4 chooses PublicizeNewsRedListFragment and any other value chooses
        // PublicizeNewsListFragment. Both are created first, but only one is added.
        replaceFragmnet(mClassBean.getStatus() == 4);
        // The empty view is bound to llContent and then becomes the placeholder that changeData
        // updates.
        mEmptyView.bind(llContent);

        setPlaceHolderView(mEmptyView);

        initListener();
    }

    @Override
    protected PulNewsContract.Presenter initPresenter() {
        return new PulNewsPresenter(this, this);
    }

    @Override
    public void onSuccess(List<ClassBean> classBeans) {
        // Stored before setTabs, because adding the first tab selects it and the selection
        // listener reads this list.
        classBeanList = classBeans;
        setTabs(classBeans);
    }

    @Override
    public void changeData() {
        // Unlike the home page, this updates the placeholder on every call.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }


    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabColor(tab, true);
                // Until initWidget chooses a child this is null, and a selection only recolors the
                // tab.
                if (searchFragment != null) {
                    searchFragment.search(classBeanList.get(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initFragmnet() {
        publicizeNewsListFragment = new PublicizeNewsListFragment();
        publicizeNewsRedListFragment = new PublicizeNewsRedListFragment();
    }

    private void replaceFragmnet(boolean isRed) {
        searchFragment = isRed ? publicizeNewsRedListFragment : publicizeNewsListFragment;
        fragment = isRed ? publicizeNewsRedListFragment : publicizeNewsListFragment;
        tag = isRed ? PublicizeNewsRedListFragment.class.getName() : PublicizeNewsListFragment.class.getName();
        addFragment(R.id.lay_container, fragment, tag);
    }

    //添加碎片信息
    public void addFragment(int res, Fragment fragment, String tag) {
        // Uses add with commit, so the transaction would throw if it were issued after the state
        // is saved. It runs once, from initWidget.
        getChildFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    private void setTabs(List<ClassBean> classBeans) {
        List<String> tabs = new ArrayList<>();
        for (ClassBean classBean : classBeans) {
            tabs.add(classBean.getClass_name());
        }
        setupTabIcons(tabs);
    }

    private void setupTabIcons(List<String> mTitles) {
        for (int i = 0; i < mTitles.size(); i++) {
            // Passing i == 0 selects the first tab as it is added. That fires onTabSelected, which
            // colors the tab and starts the first search.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(mTitles.get(i))), i == 0);
        }
    }

    private View getTabView(String tab) {
        // Inflated with a null parent, so the layout params of the item_txt root are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_txt, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(tab);
        return view;
    }

    /**
     * An empty list still counts as ok; only a null list shows the empty state.
     */
    private boolean check() {
        return classBeanList != null;
    }

    //改变颜色
    private void changeTabColor(TabLayout.Tab tab, Boolean isSelect) {
        // setupTabIcons gives every tab a custom view, and tv_title is the TextView from item_txt.
        TextView txtTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
        // Selected tabs use color_eb4d44 and all others use color_999999.
        txtTitle.setTextColor(isSelect ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.color_999999));
    }
}
