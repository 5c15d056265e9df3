/*
 * Lists special-topic items for one class, paging through StudySpecialPresenter. The first
 * non-empty result creates a SpecialFragment child that shows the items and calls back here to
 * refresh, load more or open an item. Later results replace the child's data or are appended to
 * it, depending on isLoad. The page counter is reset when refreshed data arrives.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.type;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.StudyAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudySpecialInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.SpecialFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.study.type.StudySpecialContract;
import com.syralor.zfparth.factory.presenter.study.type.StudySpecialPresenter;

import java.util.ArrayList;

public class StudySpecialFragment extends PresenterFragment<StudySpecialContract.Presenter>
        implements StudySpecialContract.View, SwipeRefreshListener, StudyAdapterListener {

    /**
     * The page number used for the initial load and for every refresh.
     */
    private static final int pageNumber = 1;
    private static final int page = 20;
    /**
     * The next page that load-more asks for; it starts at 2 because page 1 comes from the initial
     * load.
     */
    private int number = 2;//加载第几页
    private boolean isLoad = false;//是否是加载状态 false 不是
    private boolean isFrist = true;//是否是刚进入频道的数据

    private ClassBean bean;
    private ArrayList<HotBean> hotBeanArrayList;
    private SpecialFragment specialFragment;

    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    public static StudySpecialFragment newInstance(ClassBean bean) {
        StudySpecialFragment fragment = new StudySpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        // start runs before page 1 is requested, and the reply comes back through onSuccess.
        mPresenter.studySpecialList(pageNumber, page, bean.getId(), bean.getType());
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        bean = bundle.getParcelable("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(layContainer);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    public void onSuccess(ArrayList<HotBean> homeResultInfo) {
        // The stored list is overwritten by each reply, so it holds only the most recent page.
        hotBeanArrayList = homeResultInfo;
        if (isFrist) {
            initFristData();
        } else {
            onInitData();
        }
    }

    private void initFristData() {
        // With a null or empty first reply, isFrist stays true and the child is not created, so
        // later replies keep going through first-time setup.
        mPlaceHolderView.triggerOkOrEmpty(check());
        if (check()) {
            initSpecial();
            addFragment(R.id.lay_container, specialFragment, SpecialFragment.class.getName());
            isFrist = false;
        }
    }

    private void onInitData() {
        if (isLoad) {
            addNumber();
            specialFragment.addData(hotBeanArrayList);
        } else {
            // The counter is reset here, when the refreshed data arrives, rather than in
            // onRefresh, so page 2 is next after the list is replaced.
            number = 2;
            specialFragment.replaceData(hotBeanArrayList);
        }
    }

    private void addNumber() {
        // Only a non-empty appended page moves the counter, so an empty page is asked for again.
        if (hotBeanArrayList != null && hotBeanArrayList.size() > 0) {
            number++;
        }
    }

    private boolean check() {
        return hotBeanArrayList != null && hotBeanArrayList.size() > 0;
    }

    @Override
    protected StudySpecialContract.Presenter initPresenter() {
        return new StudySpecialPresenter(this, this);
    }

    private void initSpecial() {
        specialFragment = SpecialFragment.newInstance(hotBeanArrayList);
        specialFragment.setSwipeRefreshListener(this);
        specialFragment.setStudyAdapterListener(this);
    }

    @Override
    public void onRefresh() {
        isLoad = false;
        // isLoad is cleared before the request so that the reply replaces the list instead of
        // being appended.
        mPresenter.studySpecialList(pageNumber, page, bean.getId(), bean.getType());
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        mPresenter.studySpecialList(number, page, bean.getId(), bean.getType());
    }

    public void addFragment(int res, Fragment fragment, String tag) {
        // The add is committed with state loss allowed, because the reply can arrive after the
        // host has saved its state.
        getChildFragmentManager().beginTransaction().add(res, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(int position,HotBean hotBean) {
        StudySpecialInfoActivity.show(getContext(),hotBean);
    }
}
