/*
 * Shows the details of one HotBean: it requests info by id, type and current account, then fills a
 * two-tab ViewPager with a chapter list fragment and a content fragment. When the data arrives,
 * the chapter at index 0 is selected. Each selection updates the title, duration and viewer count,
 * flags only that chapter as playing, and hands the chapter's video address and cover to the host
 * activity through PlayListener. The host must implement PlayListener. The placeholder is switched
 * only when the presenter calls changData.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.video;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.syralor.zfparth.factory.presenter.study.info.VideoInfoContract;
import com.syralor.zfparth.factory.presenter.study.info.VideoInfoPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

//二级视频界面
public class StudyVideoInfoFragment extends PresenterFragment<VideoInfoContract.Presenter> implements VideoInfoContract.View, StudyTypeAdapterListener {
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private StudyTypeContentFragment studyTypeContentFragment;
    private StudyTypeListFragment studyTypeListFragment;
    private HotBean hotBean;
    private BaseFragmentAdapter adapter;
    /**
     * The adapter is built in initWidget while these lists are still empty; onSuccess adds the
     * fragments and titles and then calls notifyDataSetChanged.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private StudyTypeInfoBean mStudyTypeInfoBean;
    private List<ChaptersBean> chaptersBeanList;
    private PlayListener playListener;
    /**
     * Index of the selected chapter; it starts at 0 so the first chapter is shown when data
     * arrives.
     */
    private int position=0;
    /**
     * Skips the list refresh on the first selection, because onSuccess selects a chapter before
     * studyTypeListFragment has been created.
     */
    private boolean isFrist=true;
    public static StudyVideoInfoFragment newInstance(HotBean hotBean) {
        StudyVideoInfoFragment studyTypeInfoFragment = new StudyVideoInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", hotBean);
        studyTypeInfoFragment.setArguments(bundle);
        return studyTypeInfoFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement PlayListener.
        playListener= (PlayListener) context;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        hotBean = bundle.getParcelable("key");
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
        // The pager is set up here with no pages; the tabs appear only after onSuccess.
        setupViewPager();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.videoInfo(hotBean.getId(), hotBean.getType(), Account.getAccount());
    }

    private void initTitles() {
        mTitles.add("目录");
        mTitles.add("课程详情");
    }

    private void setupViewPager() {
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }


    @Override
    public void onSuccess(StudyTypeInfoBean studyTypeInfoBean) {
        mStudyTypeInfoBean = studyTypeInfoBean;
        chaptersBeanList=studyTypeInfoBean.getChapters();
        // This must run before initFragmnet: isFrist is still true, so replaceData is skipped
        // while the list fragment is null.
        onItemClick(position,getChaptersBean());
        initTitles();
        initFragmnet();
        initListener();
    }

    private void initListener() {
        studyTypeListFragment.setStudyTypeAdapterListener(this);
    }

    private void initFragmnet() {
        studyTypeListFragment = StudyTypeListFragment.newInstance(mStudyTypeInfoBean);
        // A null content string is replaced with a fixed fallback text, so the content tab always
        // gets a value.
        studyTypeContentFragment = StudyTypeContentFragment.newInstance(mStudyTypeInfoBean.getContent() == null ? "无" : mStudyTypeInfoBean.getContent());
        mFragments.add(studyTypeListFragment);
        mFragments.add(studyTypeContentFragment);
        adapter.notifyDataSetChanged();
        // The tab layout is initialized again because the tabs exist only after the adapter has
        // been notified.
        TabLayoutUtil.initTabLayout(mTabLayout, getContext());
    }

    @Override
    public void changData() {
        // Shows content once an info bean has arrived; otherwise the empty view is shown.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return mStudyTypeInfoBean != null;
    }

    @Override
    protected VideoInfoContract.Presenter initPresenter() {
        return new VideoInfoPresenter(this, this);
    }


    private ChaptersBean getChaptersBean() {
        // Returns null for a null or empty list. The position is not range-checked, so it must be
        // a valid index.
        return chaptersBeanList!=null&&chaptersBeanList.size()>0?chaptersBeanList.get(position):null;
    }

    private void initTitle(ChaptersBean chaptersBean) {
        // A null chapter leaves the title, time and viewer count as they were.
        if(chaptersBean!=null){
            tvTitle.setText(chaptersBean.getTitle());
            // The duration text is built from the chapter's audio_duration in seconds through
            // TimeUtil.secondToTime.
            tvTime.setText(TimeUtil.secondToTime(chaptersBean.getAudio_duration()));
            tvNumber.setText(mStudyTypeInfoBean.getPeople_num()+"人看过");
        }
    }

    @Override
    public void onItemClick(int position, ChaptersBean chaptersBean) {
        // The position is stored first because getChaptersBean and later selections read the
        // field.
        this.position=position;
        if(!isFrist){
            replaceData();
        }
        initTitle(chaptersBean);
        setPlay(position);
        isFrist=false;
        backListener(chaptersBean);
    }

    private void backListener(ChaptersBean chaptersBean) {
        // Playback is forwarded only when the host is attached as a listener and a chapter exists.
        if(playListener!=null&&chaptersBean!=null){
            playListener.play(chaptersBean.getVideo_address(),chaptersBean.getCover_map());
        }
    }

    public void addFragment(int res,Fragment fragment,String tag) {
        // A plain commit throws IllegalStateException if called after the fragment's state has
        // been saved.
        getChildFragmentManager().beginTransaction().add(res,fragment,tag).commit();
    }
    private void setPlay(int position) {
        // With no chapters loaded there is nothing to flag.
        if(chaptersBeanList==null){
            return;
        }
        // Exactly one chapter ends up flagged: with 3 chapters and position 1, the flags become
        // false, true, false.
        for(int i=0;i<chaptersBeanList.size();i++){
            if(i==position){
                chaptersBeanList.get(i).setPlay(true);
            }else{
                chaptersBeanList.get(i).setPlay(false);
            }
        }
    }
    private void replaceData() {
       // The whole chapter list is handed over, so the list fragment redraws every row with the
       // current flags.
       studyTypeListFragment.replaceData(chaptersBeanList);
    }
}
