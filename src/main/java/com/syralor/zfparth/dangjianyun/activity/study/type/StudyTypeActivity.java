/*
 * Shows one category of study content, chosen by an int passed in the launch intent, as a
 * collapsing header (image and title) above a tab strip and a ViewPager with one fragment per
 * class. show() puts the category into the extras under "key", and initArgs reads it back and
 * rejects the launch when it is missing. initWidget styles the header for that category, binds an
 * adapter to the still-empty title and fragment lists, and hooks the app bar listener. initData
 * asks the presenter for the organisation's class list. onSuccess then appends one tab per class
 * of the matching kind and refreshes the adapter, so setupViewPager must have run before a result
 * arrives.
 */
package com.syralor.zfparth.dangjianyun.activity.study.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.common.impl.AppBarStateChangeListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.study.type.StudyAudioFragment;
import com.syralor.zfparth.dangjianyun.fragment.study.type.StudySpecialFragment;
import com.syralor.zfparth.dangjianyun.fragment.study.type.StudyVidoFragment;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.StudyClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.type.StudyClassContract;
import com.syralor.zfparth.factory.presenter.study.type.StudyClassPresenter;
import com.syralor.zfparth.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyTypeActivity extends PresenterToolbarActivity<StudyClassContract.Presenter>
    implements StudyClassContract.View{

    /**
     * Category codes for status; initWidget and onSuccess compare status against the same numbers
     * 1, 2 and 3.
     */
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int SPECIAL = 3;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.im_image)
    ImageView imImage;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled together, one title and one fragment per class, so the same index in both lists
     * describes one tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    /**
     * Category read from the launch extras; -1 is never kept because initArgs rejects it.
     */
    private int status;

    /**
     * For example, show(ctx, AUDIO) puts 2 under "key", which later selects the audio header and
     * the audio class list.
     */
    public static void show(Context context, int status){
        Intent intent = new Intent(context, StudyTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key",status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A missing extra yields -1, and returning false reports the arguments as unusable to the
        // base activity.
        status = bundle.getInt("key",-1);
        return status!=-1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_album;
    }

    @Override
    protected void initData() {
        super.initData();

        // The reply comes back through onSuccess, which builds the tabs.
        mPresenter.studyClassList(Account.getOrgId());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // A status other than 1, 2 or 3 leaves the header unstyled, but the empty pager and the
        // listener are still set up.
        if (status == 1){
            initVideo();
        } else if (status == 2){
            initAudio();
        } else if (status == 3){
            initSpecial();
        }

        setupViewPager();

        initListener();
    }

    private void initVideo(){
        initImage(R.drawable.xuexi_shipin_top);
        initTitle("视频学习");
    }

    private void initAudio(){
        initImage(R.drawable.xuexi_yinpin_top);
        initTitle("音频学习");
    }

    private void initSpecial(){
        initImage(R.drawable.xuexi_dingyue_top);
        initTitle("专题学习");
    }

    private void initListener(){
        // Only the EXPANDED and COLLAPSED states restyle anything, so any other state keeps the
        // last styling.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state==State.EXPANDED){
                    // Over the header image: white back icon, transparent tab background and white
                    // indicator. setTabTextColors takes the normal colour first and the selected
                    // colour second.
                    initWhiteToolbar();
                    mTabLayout.setBackgroundColor(getResources().getColor(R.color.trans));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.color_b3),getResources().getColor(R.color.white));
                }else if (state==State.COLLAPSED){
                    // Once collapsed, the tabs sit on plain background, so the icon, indicator and
                    // text switch to dark and red colours.
                    initblankToobar();
                    mTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_bottom));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_eb4d44));
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.color_999999),getResources().getColor(R.color.color_333333));
                }
            }
        });
    }

    private void initWhiteToolbar(){
        mToolbar.setNavigationIcon(R.drawable.wod_baisefanhui);
    }

    private void initblankToobar(){
        mToolbar.setNavigationIcon(R.drawable.dengluye_fanhui);
    }

    // 初始化图片
    private void initImage(int image){
        // The drawable is center-cropped and set as the view's background through a custom
        // ViewTarget, not as its image content.
        Glide
                .with(this)
                .load(image)
                .centerCrop()
                .into(new ViewTarget<View, GlideDrawable>(imImage) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackground(resource.getCurrent());
                    }
                });
    }

    // 初始化标题栏
    private void initTitle(String text){
        // The expanded title is white over the image, and the collapsed title is dark grey over
        // the toolbar.
        collapsing.setTitle(text);
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.white));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    // 初始化容器
    private void setupViewPager(){
        // 重新构建适配器
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(),mFragments,mTitles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter reports changes.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Entries are appended to whatever the lists already hold. An empty list adds no tabs but
     * still refreshes the adapter.
     */
    private void initVidoTable(List<ClassBean> classBeans){
        for (ClassBean classBean : classBeans) {
            mTitles.add(classBean.getClass_name());
            StudyVidoFragment studyVidoFragment = StudyVidoFragment.newInstance(classBean);
            mFragments.add(studyVidoFragment);
        }
        adapter.notifyDataSetChanged();
        // Runs after the refresh, once the tabs for the new classes exist.
        TabLayoutUtil.initTabLayout(mTabLayout,this);
    }

    private void initAudioTable(List<ClassBean> classBeans){
        for (ClassBean classBean : classBeans) {
            mTitles.add(classBean.getClass_name());
            StudyAudioFragment studyAudioFragment = StudyAudioFragment.newInstance(classBean);
            mFragments.add(studyAudioFragment);
        }
        adapter.notifyDataSetChanged();
        TabLayoutUtil.initTabLayout(mTabLayout,this);
    }

    private void initSpecialTable(List<ClassBean> classBeans){
        for (ClassBean classBean : classBeans) {
            mTitles.add(classBean.getClass_name());
            StudySpecialFragment specialFragment = StudySpecialFragment.newInstance(classBean);
            mFragments.add(specialFragment);
        }
        adapter.notifyDataSetChanged();
        TabLayoutUtil.initTabLayout(mTabLayout,this);
    }

    @Override
    public void onSuccess(StudyClassBean studyClassBean) {
        // The list matching status is picked from the reply. For example, status 2 reads
        // getAudio_class and creates StudyAudioFragment pages.
        if (status == 1){
            initVidoTable(studyClassBean.getVideo_class());
        } else if (status == 2){
            initAudioTable(studyClassBean.getAudio_class());
        } else if (status == 3){
            initSpecialTable(studyClassBean.getSpecial_class());
        }
    }

    @Override
    protected StudyClassContract.Presenter initPresenter() {
        return new StudyClassPresenter(this,this);
    }
}
