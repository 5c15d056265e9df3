/*
 * Shows the publicity screen as a tab strip over a ViewPager, with one page per category loaded
 * for the current user. The kind of page depends on the category's status. onFirstInit asks the
 * presenter for categories. onSuccess builds the parallel title and fragment lists, sets up the
 * pager and listeners, and then calls the jump listener. Header, tab and host-activity colours
 * switch between a white and a red scheme. The choice follows the selected category's status (1 or
 * 4 always white), scroll callbacks from the album, video and home pages, and a popup of category
 * names whose confirmed choice moves the pager.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syralor.zfparth.common.app.BaseFragmentAdapter;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.impl.OnTabSelectedListenerImpl;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.MyPageChangeImpl;
import com.syralor.zfparth.dangjianyun.Listener.ChangeBgLitener;
import com.syralor.zfparth.dangjianyun.Listener.JumpListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.MainActivity;
import com.syralor.zfparth.dangjianyun.fragment.publicize.album.PublicizeAlbumFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.home.PublicizeHomeFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.news.PublicizeNewsFragment;
import com.syralor.zfparth.dangjianyun.fragment.publicize.video.PublicizeVideoFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.ClassPopWindow;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.publicize.home.PublicizeContract;
import com.syralor.zfparth.factory.presenter.publicize.home.PublicizePresenter;
import com.syralor.zfparth.util.TabLayoutUtil;
import com.syralor.zfparth.util.TabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Is the presenter's view and the popup's item listener, and it also receives ChangeBgLitener
 * scroll callbacks from the non-news pages it creates.
 */
public class PublicizeFragment extends PresenterFragment<PublicizeContract.Presenter> implements PublicizeContract.View, ClassPopWindow.OnItemListener, ChangeBgLitener {

    private static final String TAG = "PublicizeFragment";
    private BaseFragmentAdapter adapter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.lay_container)
    View layContainer;
    /**
     * Created in initWidget with the white and b3 tab colours, then used by setupViewPager to
     * build the tab views.
     */
    private TabUtil tabUtil;
    /**
     * Filled together with mTitles in onSuccess, so index i holds the page for title i and for
     * category i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Static, so it is shared by all instances; reset to 0 when a class list loads. It indexes
     * classBeanList and the tabs alike.
     */
    private static int mPosition = 0;
    private ClassPopWindow classPopWindow;
    /**
     * Null until onSuccess; onClassClick, setSelectTab and setPopChangeBg all index into it and
     * need it loaded.
     */
    private List<ClassBean> classBeanList;
    /**
     * True after a page reports scrolling to white; while it is true, selecting a non-news tab
     * keeps the white scheme instead of going back to red.
     */
    private boolean isSocrolWhite = false;
    private boolean isFrist = true;
    /**
     * Called after the pages are built and on every later resume.
     */
    private JumpListener jumpListener;

    public void setJumpListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_publicize_mul;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The popup must exist before the first header click, because showClassPulWindow only
        // refills it.
        initPulWindow();
        tabUtil = new TabUtil(tabs, getContext(), getResources().getColor(R.color.white), getResources().getColor(R.color.color_b3));
        mEmptyView.bind(llContent);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick(R.id.ll_content)
    void onClassClick() {
        List<String> stringList = new ArrayList<>();
        for (ClassBean classBean : classBeanList) {
            stringList.add(classBean.getClass_name());
        }
        showClassPulWindow(stringList);
        setPopChangeBg(true);
    }

    private void initListenter() {
        tabs.addOnTabSelectedListener(new OnTabSelectedListenerImpl());
        // The pager listener, not the tab listener, drives recolouring, so swipes and programmatic
        // page changes both go through setSelectTab.
        viewPager.addOnPageChangeListener(new MyPageChangeImpl() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        });
    }

    private void setSelectTab(int position) {
        mPosition = position;
        // Status 1 and 4 force white. Other statuses return to red only when no page has scrolled
        // to white; for example, status 2 with isSocrolWhite true leaves the colours unchanged.
        if (classBeanList.get(mPosition).getStatus() == 1 || classBeanList.get(mPosition).getStatus() == 4) {
            setTabColor(true);
        } else {
            if (!isSocrolWhite)
                setTabColor(false);
        }
    }

    private void setPopChangeBg(boolean isExpand) {
        Log.e(TAG, "setPopChangeBg: " + classBeanList.get(mPosition).getStatus() + "---------" + mPosition);
        // News tabs already use the white scheme, so only other tabs whiten on opening (true) and
        // return to red on closing (false).
        if (classBeanList.get(mPosition).getStatus() != 1 && classBeanList.get(mPosition).getStatus() != 4) {
            changeBg(isExpand);
        }
    }

    private void changeBg(boolean isExpand) {
        if (isExpand) {
            changeBgWhite();
        } else {
            changeBgRed();
        }
    }

    private void setupViewPager() {
        // The adapter gets the child fragment manager and the two parallel lists built in
        // onSuccess.
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // changeTabColor later reads each tab's custom view and its R.id.tv_txt, so every tab
        // needs such a view by then.
        tabUtil.setupTabIcons(mTitles);
        TabLayoutUtil.initTabLayout(tabs, getContext());
        // Keeps every page alive; 5 categories give a limit of 4, so swiping back never rebuilds a
        // page.
        viewPager.setOffscreenPageLimit(mTitles.size() - 1);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The category list is requested once per fragment, keyed by the stored user id.
        mPresenter.getClassInfo(Account.getUserId());
    }

    private void setTabColor(boolean isChange) {
        // Each tab is recoloured against mPosition, then that tab is selected again so the
        // indicator matches.
        for (int i = 0; i < mTitles.size(); i++) {
            changeTabColor(tabs.getTabAt(i), i, isChange);
        }
        tabs.getTabAt(mPosition).select();
    }

    private void changeTabColor(TabLayout.Tab tab, int position, Boolean isChange) {
        TextView txtTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_txt);
        // The indicator, icon and header background do not depend on the tab, so each loop pass
        // sets the same values.
        tabs.setSelectedTabIndicatorColor(getResources().getColor(isChange ? R.color.color_eb4d44 : R.color.white));
        im_image.setImageDrawable(getResources().getDrawable(isChange ? R.drawable.xuanchuan_classify_black : R.drawable.xuanchuan_classify_white));
        layContainer.setBackgroundResource(isChange ? R.color.white : R.drawable.xuanchuan_top_bg);
        if (isChange) {
            changeBgWhite();
            changeTabwhite(position, txtTitle);
        } else {
            changeBgRed();
            changeTabRed(position, txtTitle);
        }
    }

    private void changeTabwhite(int position, TextView textView) {
        // On white, the selected tab's text is dark and the others are grey.
        textView.setTextColor(getResources().getColor(position == mPosition ? R.color.color_333333 : R.color.color_999999));
    }

    private void changeTabRed(int position, TextView textView) {
        // On red, the selected tab's text is white and the others are b3.
        textView.setTextColor(getResources().getColor(position == mPosition ? R.color.white : R.color.color_b3));
    }

    /**
     * Both colour helpers cast the host to MainActivity, so this fragment only works inside that
     * activity.
     */
    private void changeBgWhite() {
        ((MainActivity) getActivity()).goneBg();
        ((MainActivity) getActivity()).setChangeColor(false);

    }

    private void changeBgRed() {
        ((MainActivity) getActivity()).visibleBg();
        ((MainActivity) getActivity()).setChangeColor(true);
    }

    @Override
    public void onSuccess(List<ClassBean> classBeans) {
        classBeanList = classBeans;
        // Reset because the static index may still hold a position from another instance or an
        // earlier list.
        mPosition = 0;
        for (ClassBean classBean : classBeans) {
            mTitles.add(classBean.getClass_name());
            Fragment fragment;
            // Status 1 or 4 gives a news page, 2 an album, 3 a video, and any other value the home
            // page; only the last three get the scroll-colour listener.
            if (classBean.getStatus() == 1 || classBean.getStatus() == 4) {
                fragment = PublicizeNewsFragment.newInstance(classBean);
            } else if (classBean.getStatus() == 2) {
                fragment = PublicizeAlbumFragment.newInstance(classBean);
                ((PublicizeAlbumFragment) fragment).setChangeBgLitener(this);
            } else if (classBean.getStatus() == 3) {
                fragment = PublicizeVideoFragment.newInstance(classBean);
                ((PublicizeVideoFragment) fragment).setChangeBgLitener(this);
            } else {
                fragment = new PublicizeHomeFragment();
                ((PublicizeHomeFragment) fragment).setChangeBgLitener(this);
            }
            mFragments.add(fragment);
        }
        // Listeners are registered before jump(), so any page change from that point on goes
        // through setSelectTab.
        setupViewPager();
        initListenter();
        jump();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume once the pages exist, and after loading; before that a jump would
        // find no page and use up MainActivity's request.
        if (classBeanList != null) jump();
    }

    private void jump() {
        // No listener set means no jump; nothing else happens.
        if (jumpListener != null) {
            jumpListener.onJump();
        }
    }

    @Override
    public void changeData() {
        // Content shows only when at least one category arrived; a null or empty list shows the
        // empty view.
        mPlaceHolderView.triggerOkOrEmpty(check());
    }

    private boolean check() {
        return classBeanList != null && classBeanList.size() > 0;
    }

    @Override
    protected PublicizeContract.Presenter initPresenter() {
        return new PublicizePresenter(this, this);
    }

    @Override
    public void onClick(PopupWindow popupWindow, boolean confirm, int position) {
        setSelectTableFragmnet(confirm, position);
        popupWindow.dismiss();
        setPopChangeBg(false);
    }

    private void setSelectTableFragmnet(boolean confirm, int position) {
        if (confirm) {
            changeTableContent(position);
        }
    }

    private void initPulWindow() {
        classPopWindow = new ClassPopWindow(getContext(), this);
    }

    public void showClassPulWindow(List<String> tables) {
        classPopWindow.replaceData(tables);
        classPopWindow.setTvTitle("全部分类");
        // Drops the popup below the header container.
        classPopWindow.showAsDropDown(layContainer);
    }

    @Override
    public void changeScrollBgWhite() {
        // The flag is set before recolouring so later tab selections keep this scheme.
        isSocrolWhite = true;
        setTabColor(true);
    }

    @Override
    public void chengScrollBgRed() {
        isSocrolWhite = false;
        setTabColor(false);
    }

    public void changeTableContent(int position) {
        // mPosition is set first, so colour code that runs before the page-change callback already
        // sees the target index.
        mPosition = position;
        viewPager.setCurrentItem(position);
    }
}
