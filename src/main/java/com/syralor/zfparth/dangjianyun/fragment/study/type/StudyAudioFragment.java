/*
 * Lists audio items for one class, loaded page by page through StudyAudioPresenter. The first
 * non-empty result creates an AlbumFragment child that shows the list and calls back here for
 * refresh, load-more and item clicks. Each later result either replaces the child's data on
 * refresh or is appended to it on load-more. The state flags decide which of these paths a result
 * takes.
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
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.AlbumFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.study.type.StudyAudioContract;
import com.syralor.zfparth.factory.presenter.study.type.StudyAudioPresenter;

import java.util.ArrayList;

public class StudyAudioFragment extends PresenterFragment<StudyAudioContract.Presenter>
        implements StudyAudioContract.View, SwipeRefreshListener, StudyAdapterListener {

    private ClassBean bean;
    /**
     * The first page's number, used for the initial load and for every refresh.
     */
    private static final int pageNumber = 1;
    /**
     * Page size sent with every request.
     */
    private static final int page = 20;
    /**
     * The next page to ask for on load-more; page 1 comes from the initial load, so this starts at
     * 2.
     */
    private int number = 2;//加载第几页
    private boolean isLoad = false;//是否是加载状态 false 不是
    private boolean isFrist = true;//是否是刚进入频道的数据

    private AlbumFragment albumFragment;
    private ArrayList<HotBean> hotBeanArrayList;

    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    public static StudyAudioFragment newInstance(ClassBean bean) {
        StudyAudioFragment fragment = new StudyAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        bean = bundle.getParcelable("key");
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        // start runs first, then page 1 is requested; the reply comes back through onSuccess.
        mPresenter.studyAudioList(pageNumber, page, bean.getId(), bean.getType());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(layContainer);
        // The empty view shows over the container until the first result reports whether there is
        // data.
        setPlaceHolderView(mEmptyView);
    }

    @Override
    public void onSuccess(ArrayList<HotBean> homeResultInfo) {
        hotBeanArrayList = homeResultInfo;
        if (isFrist) {
            initFristData();
        } else {
            onInitData();
        }
    }


    private void initFristData() {
        // When the first result is null or empty, isFrist stays true, so the next successful
        // result tries first-time setup again.
        mPlaceHolderView.triggerOkOrEmpty(check());
        if (check()) {
            initAlbum();
            addFragment(R.id.lay_container,albumFragment, AlbumFragment.class.getName());
            isFrist = false;
        }
    }

    private void onInitData() {
        // isLoad is set by whichever of onRefresh or onLoadMore last ran, so an appended page is
        // counted only after it actually arrives.
        if (isLoad) {
            addNumber();
            albumFragment.addData(hotBeanArrayList);
        } else {
            albumFragment.replaceData(hotBeanArrayList);
        }
    }

    private void initAlbum() {
        albumFragment = AlbumFragment.newInstance(hotBeanArrayList);
        albumFragment.setSwipeRefreshListener(this);
        albumFragment.setStudyAdapterListener(this);
    }

    private void addNumber() {
        // The page counter moves forward only when items came back, so an empty page is asked for
        // again on the next load-more.
        if (hotBeanArrayList != null && hotBeanArrayList.size() > 0) {
            number++;
        }
    }

    private boolean check() {
        return hotBeanArrayList != null && hotBeanArrayList.size() > 0;
    }

    @Override
    protected StudyAudioContract.Presenter initPresenter() {
        return new StudyAudioPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        isLoad = false;
        // A refresh starts paging over, so after a refresh of page 1 the next load-more asks for
        // page 2.
        number = pageNumber + 1;
        mPresenter.studyAudioList(pageNumber, page, bean.getId(), bean.getType());
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        mPresenter.studyAudioList(number, page, bean.getId(), bean.getType());
    }

    public void addFragment(int res, Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the child be added even if the reply arrives after the
        // host's state has been saved.
        getChildFragmentManager().beginTransaction().add(res, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(int position,HotBean hotBean) {

        // The 2 is passed as the type argument of StudyTypeInfoActivity.show; its meaning lies in
        // that method.
        StudyTypeInfoActivity.show(getContext(), hotBean, 2);
    }
}
