/*
 * Builds the study tab from one presenter query. onFirstInit requests the organisation's study
 * info, and onSuccess stores the reply and adds up to four child fragments into their containers:
 * banner, shortcut grid, recommendations and hot list. After that, only the hot list is paged,
 * through the refresh layout. Pull-to-refresh asks for page 1 and replaces the list, load-more
 * asks for page pager and appends, and isLoad tells onHotSuccess which of the two it is answering.
 * Taps on the grid and the banner come back through the two listener interfaces and open other
 * activities.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.AdapterListener;
import com.syralor.zfparth.dangjianyun.Listener.BannerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.badge.BadgeActivity;
import com.syralor.zfparth.dangjianyun.activity.study.data.AnalysisDataActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.StudyTypeActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.BannerFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.ColFragment;
import com.syralor.zfparth.dangjianyun.fragment.study.StudyHotFragment;
import com.syralor.zfparth.dangjianyun.fragment.study.StudyRecFragment;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.ImageBean;
import com.syralor.zfparth.factory.model.db.StudyResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.StudyContract;
import com.syralor.zfparth.factory.presenter.study.StudyPresent;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends PresenterFragment<StudyContract.Presenter>
        implements StudyContract.View, AdapterListener , BannerListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    private StudyResultBean mStudyResultBean;
    /**
     * Shortcut entries built by initDataBean during initWidget and handed to ColFragment in
     * initCol.
     */
    private ArrayList<ImageBean> dataBeanList;
    private StudyHotFragment studyHotFragment;
    /**
     * Next hot-list page for load-more. It starts at 2 because the initial query already asks for
     * page number 1.
     */
    private int pager = 2;
    /**
     * Page index passed to the initial study query.
     */
    private static final int number = 1;
    /**
     * Page size used by the initial query and by every hot-list request.
     */
    private static final int numberPage = 20;
    /**
     * Written by the refresh listener just before each hot-list request, so onHotSuccess knows
     * whether to append or replace.
     */
    private boolean isLoad = false;
    private static final int BANNNER = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The reply arrives in onSuccess, and its hot data fills page 1 of the hot list.
        mPresenter.searchStudyInfo(Account.getOrgId(), BANNNER,number,numberPage);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initDataBean();
        // The empty view watches the refresh layout and becomes the placeholder that dataChanged
        // switches between content and empty.
        mEmptyView.bind(refreshLayout);
        setPlaceHolderView(mEmptyView);
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }



    @Override
    public void onSuccess(StudyResultBean studyResultBeans) {
        // Stored first so the init methods below can read it and check() reports data from now on.
        mStudyResultBean = studyResultBeans;
        initBanner();
        initCol();
        initStudy();
        initHot();
    }

    @Override
    public void onHotSuccess(List<HotBean> hotBeans) {
        // Replies that arrive before initHot created the list fragment are dropped, and so is
        // every reply when the study result had no hot data.
        if (studyHotFragment == null) {
            return;
        }
        if (isLoad) {
            // Only a non-empty page moves pager on. For example, pager 2 with 20 items becomes 3,
            // while an empty reply leaves it at 2, so the next load-more asks for page 2 again.
            if (hotBeans.size() > 0) {
                pager++;
            }
            studyHotFragment.addData(hotBeans);
        } else {
            // a refresh shows page 1 again, so the next load starts at page 2
            pager = 2;
            studyHotFragment.replaceData(hotBeans);
        }
    }

    private void initBanner() {
        // No banner fragment is added when the result carries no banner list, so onItem can only
        // fire when banners exist.
        if (mStudyResultBean.getBannerBeans() != null) {
            BannerFragment bannerFragment = BannerFragment.newInstance(mStudyResultBean.getBannerBeans());
            addFragment(R.id.lay_study_banner, bannerFragment, BannerFragment.class.getName());
            bannerFragment.setBannerListener(this);
        }
    }

    private void initCol() {
        ColFragment colFragment = ColFragment.newInstance(dataBeanList);
        addFragment(R.id.lay_study_col, colFragment, ColFragment.class.getName());
        colFragment.setAdapterListener(this);
    }

    /**
     * The recommendation fragment takes nothing from the study result.
     */
    private void initStudy() {
        StudyRecFragment studyRecFragment = new StudyRecFragment();
        addFragment(R.id.lay_study_rec, studyRecFragment, StudyRecFragment.class.getName());
    }

    private void initHot() {
        // When the result has no hot data, studyHotFragment stays null and every later page is
        // ignored by onHotSuccess.
        if (mStudyResultBean.getHot() != null) {
            studyHotFragment = StudyHotFragment.newInstance(mStudyResultBean.getHot());
            addFragment(R.id.lay_study_hot, studyHotFragment, StudyHotFragment.class.getName());
        }
    }

    @Override
    public void dataChanged() {
        // The placeholder shows content as soon as any study result has been stored, even one
        // whose lists are empty, and shows the empty state otherwise.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check(){
        return mStudyResultBean!=null;
    }


    @Override
    protected StudyContract.Presenter initPresenter() {
        return new StudyPresent(this, this);
    }

    /**
     * The order of entries is the position that onItemClick switches on, so inserting or
     * reordering entries changes which screen each tap opens.
     */
    private void initDataBean() {
        dataBeanList = new ArrayList<>();
        dataBeanList.add(new ImageBean(R.drawable.xuexi_shouye_icon1, "视频学习"));
        dataBeanList.add(new ImageBean(R.drawable.xuexi_shouye_icon_2, "党建电台"));
        dataBeanList.add(new ImageBean(R.drawable.xuexi_shouye_icon_3, "专题学习"));
        dataBeanList.add(new ImageBean(R.drawable.xuexi_shouye_icon_4, "学习数据"));
        dataBeanList.add(new ImageBean(R.drawable.xuexi_shouye_icon_5, "我的徽章"));
    }


    /**
     * Uses the child fragment manager, so the added fragments belong to this fragment.
     * commitAllowingStateLoss lets the add go through even after the state has been saved.
     */
    public void addFragment(int res, Fragment fragment, String tag) {
        // The commit only schedules the add, so the child attaches on a later main-thread pass.
        getChildFragmentManager().beginTransaction().add(res, fragment, tag).commitAllowingStateLoss();
    }


    @Override
    public void onItemClick(int position, ImageBean imageBean) {
        // Positions 0 to 2 open StudyTypeActivity with types 1 to 3. Position 3 opens the analysis
        // screen and 4 opens badges; any other position does nothing.
        if (position == 0) {
            StudyTypeActivity.show(getContext(), 1);
        } else if (position == 1) {
            StudyTypeActivity.show(getContext(), 2);
        } else if (position == 2) {
            StudyTypeActivity.show(getContext(), 3);
        } else if (position == 3) {
            AnalysisDataActivity.show(getContext());
        }else if (position == 4){
            BadgeActivity.show(getContext());
        }
    }

    @Override
    public void onItem(int position, BannerBean bannerBean) {
        // Banners without a link do nothing when tapped.
        if (!TextUtils.isEmpty(bannerBean.getLink()))
        VrInfoActivity.show(getContext(),bannerBean.getLink());
    }

    private void initListener() {

        // Both handlers stop their spinner after a fixed 1000 ms, whether or not the reply has
        // arrived.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                load();
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                refresh();
                refreshLayout.finishRefresh(1000);
            }

        });
    }

    private void load() {
        // pager changes only in onHotSuccess, so two load-mores fired before a reply both ask for
        // the same page.
        mPresenter.getHotList(Account.getOrgId(), pager, numberPage);
    }

    private void refresh() {
        // Always page 1; onHotSuccess then replaces the list and resets pager to 2.
        mPresenter.getHotList(Account.getOrgId(), 1, numberPage);
    }

}
