/*
 * Hosts news for one ClassBean as a tab row of its sub-classes above a single child list fragment.
 * newInstance stores the ClassBean, initArgs reads it back, initWidget picks and adds either the
 * red or the plain list fragment, and onFirstInit asks PulNewsPresenter for the class info. When
 * onSuccess delivers the sub-classes, tabs are built in list order. Selecting a tab passes the
 * ClassBean at the same position to the chosen fragment's search, so tab positions and
 * classBeanList indexes must stay aligned.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize;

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
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.SearchFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsContract;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublicizeNewsFragment extends PresenterFragment<PulNewsContract.Presenter> implements PulNewsContract.View {
    private static final String TAG = "PublicizeNewsFragment";

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    // Fragmnet
    private Fragment fragment;
    private String tag;
    private PublicizeNewsListFragment publicizeNewsListFragment;
    private PublicizeNewsRedListFragment publicizeNewsRedListFragment;
    private SearchFragment searchFragment;

    // item
    private RecyclerAdapter<ClassBean> mAdapter;

    // args
    private ClassBean mClassBean;
    private List<ClassBean> classBeanList;

    /**
     * Create the fragment through this method: initWidget and onFirstInit both read mClassBean,
     * which is only set from the "key" argument written here.
     */
    public static PublicizeNewsFragment newInstance(ClassBean classBean) {
        PublicizeNewsFragment fragment = new PublicizeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", classBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);

        ClassBean classBean = bundle.getParcelable("key");
        mClassBean = classBean;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();

        // Sends both the class id and its status; the reply comes back through onSuccess, which
        // builds the tabs.
        mPresenter.getClassInfo(mClassBean.getId(), mClassBean.getStatus());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pul_news_content;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initFragmnet();

        // A status of exactly 4 selects the red list fragment; any other status uses the plain
        // list.
        replaceFragmnet(mClassBean.getStatus() == 4);

        // The empty view is bound to llContent and registered as the placeholder, so changeData
        // can switch between the content and empty states.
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
        classBeanList = classBeans;

        setTabs(classBeans);
    }

    @Override
    public void changeData() {
        // check becomes true once onSuccess has stored a non-null list, so before any reply the
        // placeholder is triggered with false.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private void initListener(){
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabColor(tab, true);

                // searchFragment is set in initWidget, and the null check covers a tab event
                // before that. The position index assumes classBeanList came from onSuccess in the
                // same order as the tabs.
                if (searchFragment != null){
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

    private void initFragmnet(){
        publicizeNewsListFragment = new PublicizeNewsListFragment();
        publicizeNewsRedListFragment = new PublicizeNewsRedListFragment();
    }

    private void replaceFragmnet(boolean isRed){
        // fragment and searchFragment point to the same instance, and tag is that instance's class
        // name, used as the transaction tag.
        searchFragment = isRed ? publicizeNewsRedListFragment : publicizeNewsListFragment;

        fragment = isRed ? publicizeNewsRedListFragment : publicizeNewsListFragment;
        tag = isRed ? PublicizeNewsRedListFragment.class.getName() : PublicizeNewsListFragment.class.getName();

        addFragment(R.id.lay_container, fragment, tag);
    }

    public void addFragment(int res, Fragment fragment, String tag){
        getChildFragmentManager().beginTransaction()
                .add(res, fragment, tag).commit();
    }


    private void setTabs(List<ClassBean> beans){
        List<String> tabs = new ArrayList<>();
        for (ClassBean classBean:beans){
            tabs.add(classBean.getClass_name());
        }
        setupTabIcons(tabs);
    }

    private void setupTabIcons(List<String> mTitles) {
        for (int i = 0; i < mTitles.size(); i++) {
            // Passing i == 0 selects only the first tab. TabLayout dispatches onTabSelected for it
            // to attached listeners, which colour it and start its search.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(mTitles.get(i))), i == 0);
        }
    }

    private View getTabView(String tab) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_txt, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(tab);
        return view;
    }

    private boolean check(){
        return !(classBeanList == null);
    }

    private void changeTabColor(TabLayout.Tab tab, Boolean isSelect){
        // This relies on the custom view set in setupTabIcons, inflated from item_txt and holding
        // tv_title.
        TextView txtTitle = (TextView)tab.getCustomView().findViewById(R.id.tv_title);

        txtTitle.setTextColor(isSelect ? getResources().getColor(R.color.color_eb4d44) :
                    getResources().getColor(R.color.color_999999));
    }
}
