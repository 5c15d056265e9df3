/*
 * Shows one audio course. The HotBean passed to newInstance identifies the course, and the
 * presenter fetches its StudyTypeInfoBean. onSuccess then fills the header, builds a two-tab pager
 * (chapter list and course details) and hands the selected chapter's audio address and cover to
 * the host PlayListener. The selected chapter lives in position, which starts at 0 and changes
 * whenever the list fragment reports a click through StudyTypeAdapterListener. The empty view
 * covers llContent until changData reports whether detail data arrived.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.audio;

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
import com.syralor.zfparth.factory.presenter.study.info.AudioInfoContract;
import com.syralor.zfparth.factory.presenter.study.info.AudioInfoPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyAudioInfoFragment extends
        PresenterFragment<AudioInfoContract.Presenter> implements AudioInfoContract.View, StudyTypeAdapterListener{

    @BindView(R.id.empty)EmptyView mEmptyView;
    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.tv_time)TextView tvTime;
    @BindView(R.id.tv_number)TextView tvNumber;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.tabs)TabLayout mTabLayout;
    @BindView(R.id.ll_content)LinearLayout llContent;

    //数据结构
    private BaseFragmentAdapter adapter;
    /**
     * Passed to the pager adapter in setupViewPager and empty until initFragmnet adds the list and
     * detail fragments, matching the two titles from initTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private HotBean hotBean;
    private List<ChaptersBean> chaptersBeanList;
    /**
     * Index of the selected chapter in chaptersBeanList; it starts at 0, so the first chapter is
     * selected when data arrives.
     */
    private int position = 0;
    /**
     * True only until the first onItemClick. That call runs from onSuccess before the list
     * fragment exists, so replaceData must be skipped then.
     */
    private boolean isFrist = true;

    //listener
    private PlayListener playListener;

    //fragments
    private StudyTypeContentFragment studyTypeContentFragment;
    private StudyTypeListFragment studyTypeListFragment;

    //专题详情
    private StudyTypeInfoBean mStudyTypeInfoBean;

    public static StudyAudioInfoFragment newInstance(HotBean hotBean) {
        StudyAudioInfoFragment fragment = new StudyAudioInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key",hotBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement PlayListener.
        playListener = (PlayListener) context;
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
        setupViewPager();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        // Requests detail for the course identified by the HotBean's id and type; the result comes
        // back through onSuccess.
        mPresenter.audioInfo(hotBean.getId(),hotBean.getType(),"1377777777");
    }

    private void initTitles(){
        mTitles.add("目录");
        mTitles.add("课程详情");
    }

    private void setupViewPager(){
        // The adapter is created over the still-empty lists; tabs appear only after initFragmnet
        // fills them and calls notifyDataSetChanged.
        adapter = new BaseFragmentAdapter(getChildFragmentManager(),mFragments,mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.initTabLayout(mTabLayout,getContext());
    }

    @Override
    public void onSuccess(StudyTypeInfoBean studyTypeInfoBean) {
        mStudyTypeInfoBean = studyTypeInfoBean;
        chaptersBeanList = studyTypeInfoBean.getChapters();
        // Selects and announces the current chapter before the fragments are built. On this first
        // call isFrist is true, so the not-yet-created list fragment is not touched.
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
        // Falls back to the text 无 when the course has no content, so the detail tab never
        // receives null.
        studyTypeContentFragment = StudyTypeContentFragment.newInstance(mStudyTypeInfoBean.getContent() == null ? "无" : mStudyTypeInfoBean.getContent());
        mFragments.add(studyTypeListFragment);
        mFragments.add(studyTypeContentFragment);
        adapter.notifyDataSetChanged();
        // Re-applied because the tabs only exist once the adapter reports its two pages.
        TabLayoutUtil.initTabLayout(mTabLayout,getContext());
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return mStudyTypeInfoBean != null;
    }

    @Override
    protected AudioInfoContract.Presenter initPresenter() {
        return new AudioInfoPresenter(this,this);
    }

    private ChaptersBean getChaptersBean(){
        // Returns null when there are no chapters; otherwise it returns the chapter at the
        // selected position, e.g. position 0 gives the first chapter.
        return (chaptersBeanList!=null&&chaptersBeanList.size()>0) ? chaptersBeanList.get(position):null;
    }

    private void initTitle(ChaptersBean chaptersBean){
        if (chaptersBean!=null){
            tvTitle.setText(chaptersBean.getTitle());
            String data = TimeUtil.secondToDate(chaptersBean.getAudio_duration(),"mm:ss");
            tvTime.setText(data);
        }
    }

    @Override
    public void onItemClick(int position,ChaptersBean chaptersBean) {
        // Later clicks push chaptersBeanList back into the list fragment; the header and play
        // flags then follow the new position.
        this.position = position;
        if (!isFrist){
            replaceData();
        }
        initTitle(chaptersBean);
        setPlay(position);
        isFrist = false;
        backListener(chaptersBean);
    }

    private void backListener(ChaptersBean chaptersBean) {
        // Nothing is sent when no chapter is available, e.g. for a course with an empty chapter
        // list.
        if (playListener != null && chaptersBean != null){
            playListener.play(chaptersBean.getAudio_address(),chaptersBean.getCover_map());
        }
    }

    public void addFragment(int res, Fragment fragment, String tag){
        getChildFragmentManager().beginTransaction().add(res,fragment,tag).commit();
    }

    private void setPlay(int position){
        if (chaptersBeanList == null){
            return;
        }
        // Exactly one chapter is flagged as playing. For position 2 of four chapters the flags
        // become false, false, true, false, and an index outside the list clears them all.
        for (int i=0;i< chaptersBeanList.size();i++){
            if (i == position){
                chaptersBeanList.get(i).setPlay(true);
            }else {
                chaptersBeanList.get(i).setPlay(false);
            }
        }
    }

    private void replaceData(){
        studyTypeListFragment.replaceData(chaptersBeanList);
    }
}
