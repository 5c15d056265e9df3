/*
 * Shows the details of one course, a list of chapters, with two tabs: a chapter list and a course
 * description. Once the presenter returns the course, the chapter at position is selected, the tab
 * fragments are created and the list is told to report clicks here. Each chapter selection updates
 * the header, marks that chapter as playing and passes its media address and data to the host
 * through PlayListener. Subscribe and share clicks are passed to the host as well, and the host
 * pushes the subscription state back through setSubscribeStatus.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.PlayListener;
import com.syralor.zfparth.dangjianyun.Listener.StudyTypeAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.share.StudyTypeContentFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.StudyTypeListFragment;
import com.syralor.zfparth.factory.model.db.ChaptersBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.info.TypeInfoContract;
import com.syralor.zfparth.factory.presenter.study.info.TypeInfoPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyTypeInfoFragment extends PresenterFragment<TypeInfoContract.Presenter>
        implements TypeInfoContract.View, StudyTypeAdapterListener {

    private HotBean hotBean;
    /**
     * A type of 1 selects video addresses and durations; any other value uses the audio ones.
     */
    private int type;
    /**
     * The index of the selected chapter; it is 0 until a chapter is clicked, so the first chapter
     * is selected when data arrives.
     */
    private int position;
    private List<ChaptersBean> chaptersBeanList;
    /**
     * True until the first chapter selection, which happens before the list fragment exists, so
     * that first call must not touch the list.
     */
    private boolean isFrist = true;
    private StudyTypeInfoBean mStudyTypeInfoBean;
    private boolean isVideo;//是否是视频
    private boolean mIsSubscribe = false;

    private BaseFragmentAdapter adapter;
    /**
     * The adapter shares these lists, so adding to them and then calling notifyDataSetChanged is
     * what makes the tabs appear.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private StudyTypeListFragment studyTypeListFragment;
    private StudyTypeContentFragment studyTypeContentFragment;
    private PlayListener playListener;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.im_subscribe)
    ImageView im_subscribe;

    public static StudyTypeInfoFragment newInstance(HotBean hotBean, int type) {
        StudyTypeInfoFragment fragment = new StudyTypeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", hotBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PlayListener; otherwise the cast throws
        // ClassCastException on attach.
        playListener = (PlayListener) context;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        hotBean = bundle.getParcelable("key");
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_album_info;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(llContent);
        setPlaceHolderView(mEmptyView);
        setupViewPager();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        isVideo = type == 1;
        // Only a type of 1 is sent as video.
        mPresenter.searchInfo(hotBean.getId(), hotBean.getType(), Account.getAccount(), isVideo);
    }

    private void initTitles() {
        mTitles.add("目录");
        mTitles.add("课程详情");
    }

    private void setupViewPager() {
        // The adapter starts with empty lists; the tabs are filled in later by initFragmnet.
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }

    @Override
    public void onSuccess(StudyTypeInfoBean studyTypeInfoBean) {
        mStudyTypeInfoBean = studyTypeInfoBean;
        chaptersBeanList = studyTypeInfoBean.getChapters();
        // The selection runs before initFragmnet on purpose: isFrist is still true, so
        // replaceData, which needs studyTypeListFragment, is skipped.
        onItemClick(position, getChaptersBean());
        // Titles are appended on every success, so a second reply would add a second pair of tab
        // titles.
        initTitles();
        initFragmnet();
        initListener();
    }

    @Override
    public void setSubscribeStatus(boolean isSubscried) {
        changeSubscribeStatus(isSubscried);
    }

    private void initListener() {
        studyTypeListFragment.setStudyTypeAdapterListener(this);
    }

    private void initFragmnet() {
        studyTypeListFragment = StudyTypeListFragment.newInstance(mStudyTypeInfoBean, type);
        studyTypeContentFragment = StudyTypeContentFragment.newInstance
                (mStudyTypeInfoBean.getContent() == null ? "无" : mStudyTypeInfoBean.getContent());
        mFragments.add(studyTypeListFragment);
        mFragments.add(studyTypeContentFragment);
        adapter.notifyDataSetChanged();
        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }

    @Override
    public void changData() {
        // The placeholder shows content once a course has been received and stays empty while
        // mStudyTypeInfoBean is null.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return mStudyTypeInfoBean != null;
    }

    @Override
    protected TypeInfoContract.Presenter initPresenter() {
        return new TypeInfoPresenter(this, this);
    }

    private ChaptersBean getChaptersBean() {
        // get(position) is reached only when the list has items; a position past the end would
        // throw.
        return chaptersBeanList != null && chaptersBeanList.size() > 0 ? chaptersBeanList.get(position) : null;
    }

    private void initTitle(ChaptersBean chaptersBean) {
        if (chaptersBean != null) {
            tvTitle.setText(chaptersBean.getTitle());
            tvTime.setText(TimeUtil.secondToTime(isVideo ? chaptersBean.getVideo_duration()
                    : chaptersBean.getAudio_duration()));
            tvNumber.setText(mStudyTypeInfoBean.getPeople_num() + "人学过");
        }
    }

    @Override
    public void onItemClick(int position, ChaptersBean chaptersBean) {
        this.position = position;
        // On later clicks, the list fragment is refreshed so that the play flags set by setPlay
        // are drawn.
        if (!isFrist) {
            replaceData();
        }
        initTitle(chaptersBean);
        // setPlay runs after replaceData, so the flag change is seen the next time the list is
        // refreshed rather than on this click.
        setPlay(position);
        isFrist = false;
        backListener(chaptersBean);
    }

    private void backListener(ChaptersBean chaptersBean) {
        // Nothing is sent to the host when there is no chapter, for example when the course has no
        // chapters.
        if (playListener != null && chaptersBean != null) {
            playListener.play(type == 1 ? chaptersBean.getVideo_address() : chaptersBean.getAudio_address(),
                    chaptersBean.getCover_map());
            // The host logs the time of the chapter played so far before it takes the new one.
            playListener.studyLog();
            // The host also gets the course and the chosen chapter to work with.
            playListener.onBackData(mStudyTypeInfoBean, chaptersBean);
        }
    }

    public void addFragment(int res, Fragment fragment, String tag) {
        // This uses a plain commit, so it throws if it is called after the host has saved its
        // state.
        getChildFragmentManager().beginTransaction().add(res, fragment, tag).commit();
    }

    private void setPlay(int position) {
        if (chaptersBeanList == null) {
            return;
        }
        // Exactly one chapter, the one at position, is left marked as playing; a position out of
        // range leaves them all cleared.
        for (int i = 0; i < chaptersBeanList.size(); i++) {
            if (i == position) {
                chaptersBeanList.get(i).setPlay(true);
            } else {
                chaptersBeanList.get(i).setPlay(false);
            }
        }
    }

    private void replaceData() {
        studyTypeListFragment.replaceData(chaptersBeanList);
    }

    @OnClick(R.id.im_subscribe)
    void onSubscribeClick() {
        // The current state is passed so that the host can decide whether to subscribe or
        // unsubscribe; the icon changes only when setSubscribeStatus reports back.
        playListener.onSubscribe(mIsSubscribe);
    }

    @OnClick(R.id.im_share)
    void onShareClick() {
        playListener.onShare();
    }

    public void changeSubscribeStatus(boolean isSubscribe) {
        mIsSubscribe = isSubscribe;
        Drawable drawable;
        if (mIsSubscribe) {
            drawable = getResources().getDrawable(R.drawable.ic_icon_red_subscribe);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_icon_subscribe);
        }
        im_subscribe.setImageDrawable(drawable);
        // Both the drawable and the tint are swapped, red for subscribed and grey for not, so the
        // two always agree with mIsSubscribe.
        im_subscribe.setColorFilter(mIsSubscribe ? getResources().getColor(R.color.color_eb4d44)
                : getResources().getColor(R.color.color_999999));
    }
}
