/*
 * Builds the home screen as a stack of child fragments, one per container layout. On first init it
 * asks the presenter for home data for the stored account's org id. The presenter reports back
 * through onSuccess, which stores the HomeResultInfo and adds one section per container, skipping
 * any section whose data is missing. changData switches the placeholder between content and empty.
 * Taps on the local shortcut grid and on the banner come back through the AdapterListener and
 * BannerListener callbacks. Those callbacks route each tap by position to an activity or to a
 * MainActivity tab, and some routes first require a login.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.AdapterListener;
import com.syralor.zfparth.dangjianyun.Listener.BannerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.activity.account.LoginActivity;
import com.syralor.zfparth.dangjianyun.activity.main.AppInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.study.plan.StudyPlanActivity;
import com.syralor.zfparth.dangjianyun.activity.user.count.CountActivity;
import com.syralor.zfparth.dangjianyun.activity.vr.VrActivity;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeActivityFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeAlbumFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeCombatFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeNewsFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeRedFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeSentenceFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeStudyFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeVRFragment;
import com.syralor.zfparth.dangjianyun.fragment.home.HomeVideoFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.BannerFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.ColFragment;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.HomeResultInfo;
import com.syralor.zfparth.factory.model.db.ImageBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.HomeContract;
import com.syralor.zfparth.factory.presenter.HomePresenter;

import java.util.ArrayList;

public class HomeFragment extends PresenterFragment<HomeContract.Presenter> implements HomeContract.View, AdapterListener, BannerListener {
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.lay_banner)
    FrameLayout layBanner;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Set only in onSuccess. It stays null until the presenter answers, and check() reads null as
     * the empty state.
     */
    private HomeResultInfo mHomeResultInfo;
    /**
     * Filled locally, not from the server. Its list order is the position that onItemClick
     * switches on.
     */
    private ArrayList<ImageBean> dataBeanList;

    public HomeFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Account.getOrgId() is read at request time, so the data matches whichever org the stored
        // account holds when the fragment first initialises.
        mPresenter.homeInfo(Account.getOrgId());
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // initCol skips the grid while this list is null, so it has to be filled before onSuccess
        // runs.
        initDataBean();
        // The empty view is bound to the scroll view and registered as the placeholder. changData
        // later toggles it through mPlaceHolderView.
        mEmptyView.bind(scrollView);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected HomeContract.Presenter initPresenter() {
        return new HomePresenter(this, this);
    }

    @Override
    public void onSuccess(HomeResultInfo homeResultInfo) {
        // Stored first because every init method below reads its section from this field. The
        // study and combat sections take no server data and are added on every call. Every other
        // section is added only when its data is present.
        mHomeResultInfo = homeResultInfo;
        initBanner();
        initCol();
        initNews();
        initStudy();
        initActivity();
        initSentence();
        initCombat();
        initVR();
        initAudio();
        //扶贫
        initPovertyNews();
        initRed();
        initAlbum();

    }

    @Override
    public void changData() {
        // Shows content whenever any result has been stored, and the empty state otherwise. The
        // result's individual sections are not inspected.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return mHomeResultInfo != null;
    }

    private void initBanner() {
        if (mHomeResultInfo.getBanner() != null) {
            BannerFragment bannerFragment = BannerFragment.newInstance(mHomeResultInfo.getBanner());
            // The listener is set after the add, but the commit runs later, so it is already in
            // place before the banner can be clicked.
            addFragment(R.id.lay_banner, bannerFragment, BannerFragment.class.getName());
            bannerFragment.setBannerListener(this);
        }
    }


    private void initCol() {
        // The list is built in initWidget rather than taken from mHomeResultInfo, so the grid
        // appears even when the server sends no shortcut data.
        if (dataBeanList != null) {
            ColFragment homeColFragment = ColFragment.newInstance(dataBeanList);
            addFragment(R.id.lay_col, homeColFragment, ColFragment.class.getName());
            // Grid taps are delivered to onItemClick through this listener.
            homeColFragment.setAdapterListener(this);
        }
    }

    private void initNews() {
        // Both a null and an empty journalism list are skipped here, whereas most sections below
        // check only for null.
        if (mHomeResultInfo.getJournalism() != null && mHomeResultInfo.getJournalism().size() > 0) {
            // The trailing 1 here and the 0 for the poverty list are the only difference between
            // the two HomeNewsFragment uses.
            HomeNewsFragment homeNewsFragment = HomeNewsFragment.newInstance(mHomeResultInfo.getJournalism(), 1);
            addFragment(R.id.lay_part_news, homeNewsFragment, HomeNewsFragment.class.getName());
        }

    }

    private void initStudy() {
        // Added with no arguments and no data check, so this section appears even when the result
        // has no matching data.
        HomeStudyFragment homeStudyFragment = new HomeStudyFragment();
        addFragment(R.id.lay_study, homeStudyFragment, HomeStudyFragment.class.getName());
    }

    private void initActivity() {
        if (mHomeResultInfo.getActivity() != null) {
            HomeActivityFragment activityFragment = HomeActivityFragment.newInstance(mHomeResultInfo.getActivity());
            addFragment(R.id.lay_home_activity, activityFragment, HomeActivityFragment.class.getName());
        }
    }

    private void initSentence() {
        if (mHomeResultInfo.getSoundbite() != null) {
            HomeSentenceFragment homeSentenceFragment = HomeSentenceFragment.newInstance(mHomeResultInfo.getSoundbite());
            addFragment(R.id.lay_home_sentence, homeSentenceFragment, HomeSentenceFragment.class.getName());
        }
    }

    private void initCombat() {
        HomeCombatFragment homeCombatFragment = new HomeCombatFragment();
        addFragment(R.id.lay_home_combat, homeCombatFragment, HomeCombatFragment.class.getName());
    }

    private void initVR() {
        if (mHomeResultInfo.getVr() != null) {
            HomeVRFragment homeVRFragment = HomeVRFragment.newInstance(mHomeResultInfo.getVr());
            addFragment(R.id.lay_home_vr, homeVRFragment, HomeVRFragment.class.getName());
        }
    }

    private void initAudio() {
        if (mHomeResultInfo.getAudio() != null) {
            HomeVideoFragment homeVideoFragment = HomeVideoFragment.newInstance(mHomeResultInfo.getAudio());
            addFragment(R.id.lay_home_video, homeVideoFragment, HomeVideoFragment.class.getName());
        }
    }

    private void initPovertyNews() {
        // Like the news section, both a null and an empty list are skipped.
        if (mHomeResultInfo.getPoverty_alleviation() != null && mHomeResultInfo.getPoverty_alleviation().size() > 0) {
            HomeNewsFragment homeNewsFragment = HomeNewsFragment.newInstance(mHomeResultInfo.getPoverty_alleviation(), 0);
            addFragment(R.id.lay_home_poverty, homeNewsFragment, HomeNewsFragment.class.getName());
        }
    }

    private void initRed() {
        if (mHomeResultInfo.getRed_star() != null) {
            HomeRedFragment homeRedFragment = HomeRedFragment.newInstance(mHomeResultInfo.getRed_star());
            addFragment(R.id.lay_home_red, homeRedFragment, HomeRedFragment.class.getName());
        }
    }

    private void initAlbum() {
        if (mHomeResultInfo.getAlbum() != null) {
            HomeAlbumFragment albumFragment = HomeAlbumFragment.newInstance(mHomeResultInfo.getAlbum());
            addFragment(R.id.lay_home_album, albumFragment, HomeAlbumFragment.class.getName());
        }
    }

    /**
     * Uses commitAllowingStateLoss(), so the child is attached later, not here. It may also run
     * after the host's state is saved.
     */
    public void addFragment(int res, Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction()
                .add(res, fragment, tag).commitAllowingStateLoss();
    }

    //数据源
    private void initDataBean() {
        // Ten entries with indices 0 to 9, matched one-to-one by the branches in onItemClick.
        // Reordering or inserting an entry here changes which action a tap runs.
        dataBeanList = new ArrayList<>();
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon01, "党建新闻"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon02, "党建数据"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon03, "党的会议"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon04, "党费缴纳"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon05, "每日一学"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon06, "工作计划"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon07, "反腐倡廉"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon08, "扶贫动态"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon09, "VR云展馆"));
        dataBeanList.add(new ImageBean(R.drawable.shouye_jingangqu_icon10, "更多"));
    }

    @Override
    public void onItemClick(int position, ImageBean imageBean) {
        //点击后动作
        if (position == 0) {
            ((MainActivity) getActivity()).toPublic(2);
        } else if (position == 1 && islogin()) {
            // The 0 is passed through unchanged to CountActivity.show.
            CountActivity.show(getContext(), 0);
        } else if (position == 2 && islogin()) {
            OrgMeetActivity.show(getContext());
        } else if (position == 3 && islogin()) {
            // Position 3 opens nothing after the login check; it only shows a toast.
            Application.showToast("正在开发建设");
        } else if (position == 4 && islogin()) {
            StudyPlanActivity.show(getContext());
        } else if (position == 5 && islogin()) {
            OrgPlanActivity.show(getContext());
        } else if (position == 6) {
            ((MainActivity) getActivity()).toPublic(6);
        } else if (position == 7) {
            ((MainActivity) getActivity()).toPublic(5);
        } else if (position == 8) {
            // Positions 8 and 9 open their screens without a login check.
            VrActivity.show(getContext());
        } else if (position == 9) {
            // Unlike the banner's position 0, this call also passes the host MainActivity.
            AppInfoActivity.show(getContext(), (MainActivity) getActivity());
        }
    }

    @Override
    public void onItem(int position, BannerBean bannerBean) {
        // Banner position 0 opens AppInfoActivity, position 1 calls toPublic with 1, and position
        // 2 opens the study plan only after login. Any other position does nothing.
        if (position == 0) {
            AppInfoActivity.show(getContext());
        } else if (position == 1) {
            ((MainActivity) getActivity()).toPublic(1);
        } else if (position == 2 && islogin()) {
            StudyPlanActivity.show(getContext());
        }
    }

    private boolean islogin() {
        // Has a side effect: when logged out, it opens LoginActivity before returning false.
        // Callers therefore only test the result and never open login themselves.
        boolean isLogin = true;
        if (!Account.isLogin()) {
            //未登录跳转登录
            LoginActivity.show(getContext());
            isLogin = false;
        }
        return isLogin;
    }
}
