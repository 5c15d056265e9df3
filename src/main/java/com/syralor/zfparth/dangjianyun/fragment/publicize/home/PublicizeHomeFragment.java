/*
 * Shows the publicize home page as a stack of child fragments filled from PublicizeResultBean
 * responses of recommendPage(page, 20). onFirstInit asks for page 1, and onSuccess stores each
 * response. Until changeData flips isFrist, every response builds the banner, top-three news,
 * video and bottom news fragments through initFirstData. After that, replaceData either appends a
 * load-more page to the bottom list or rebuilds everything after a pull. Both kinds of request
 * come from the SmartRefreshLayout listener set in initListner. The same method also hooks the
 * scroll view so that changeBgLitener switches the background as the user scrolls.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.home;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.MyScrollView;
import com.syralor.zfparth.dangjianyun.Listener.BannerListener;
import com.syralor.zfparth.dangjianyun.Listener.ChangeBgLitener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.vr.VrInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.main.PublicizeFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.BannerFragment;
import com.syralor.zfparth.dangjianyun.util.DbUtil;
import com.syralor.zfparth.factory.model.db.BannerBean;
import com.syralor.zfparth.factory.model.db.NewListBean;
import com.syralor.zfparth.factory.model.db.PublicizeResultBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.publicize.home.PublicizeHomeContract;
import com.syralor.zfparth.factory.presenter.publicize.home.PublicizeHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page of the publicize section. The first recommendPage response fills the banner, top-three
 * news, video and remaining-news child fragments, and so does the page 1 a pull brings. Load-more
 * responses only append to the remaining-news list.
 */
public class PublicizeHomeFragment extends PresenterFragment<PublicizeHomeContract.Presenter>
        implements PublicizeHomeContract.View, BannerListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private PublicizeFragment publicizeFragment;

    private PublicizeNewsTypeFragment publicizeNewsTypeFragment;

    /**
     * Latest response. Every init method and replaceData read from it, so onSuccess must store it
     * before calling them, as it does.
     */
    private PublicizeResultBean publicizeResultBean;

    private static final String TAG = "PublicizeHomeFragment";

    /**
     * Set from outside through setChangeBgLitener. The scroll listener calls it on every scroll
     * event without a null check, so it has to be set before the user scrolls.
     */
    private ChangeBgLitener changeBgLitener;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * First page index, sent by onFirstInit and by refresh.
     */
    private static final int numberPager = 1;

    /**
     * Page size passed with every recommendPage call.
     */
    private static final int pager = 20;

    /**
     * Next page index for load-more. It starts at 2 because page 1 is requested in onFirstInit
     * (and again on a pull), and it advances only when a non-empty page arrives.
     */
    private int number = numberPager + 1;

    /**
     * Load-more sets this and refresh clears it. replaceData appends while it is true and
     * otherwise rebuilds the child fragments from the response.
     */
    private boolean isLoad = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_pubicize;
    }

    public void setChangeBgLitener(ChangeBgLitener changeBgLitener) {
        this.changeBgLitener = changeBgLitener;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // The cast throws ClassCastException if this fragment is hosted by a parent of any other
        // type.
        publicizeFragment = (PublicizeFragment) getParentFragment();

        // The empty view is tied to the refresh layout and then becomes the placeholder that
        // changeData switches to ok or empty.
        mEmptyView.bind(refreshLayout);

        setPlaceHolderView(mEmptyView);

        initListner();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        //获取轮播图、视显资讯、视频列表、新闻列表
        mPresenter.recommendPage(numberPager, pager);
    }

    //当前页一共返回的数据
    @Override
    public void onSuccess(PublicizeResultBean publicizeResultBean) {
        this.publicizeResultBean = publicizeResultBean;
        // The first response builds the child fragments, and every later one goes to replaceData.
        if (isFrist) {
            initFirstData();
        } else {
            replaceData();
        }
    }

    /**
     * Cleared by the first changeData call. Until then every onSuccess goes through initFirstData,
     * even one that answers a load-more.
     */
    private boolean isFrist = true;

    @Override
    public void changeData() {
        // Runs only once, so later responses never touch the placeholder.
        if (isFrist) {
            mPlaceHolderView.triggerOkOrEmpty(check());
            isFrist = !isFrist;
        }
    }

    /**
     * Only a missing response shows the empty state. A response whose lists are null or empty
     * still counts as ok.
     */
    private boolean check() {
        return publicizeResultBean != null;
    }

    @Override
    protected PublicizeHomeContract.Presenter initPresenter() {
        return new PublicizeHomePresenter(this, this);
    }

    //第一次加载数据时需要的碎片信息
    private void initFirstData() {
        initBanner();
        initNewsForThere();
        initVideo();
        initNewsType();
    }

    //replace碎片信息
    private void replaceData() {
        if (isLoad) {
            if (publicizeResultBean.getNew_list() != null && publicizeResultBean.getNew_list().size() > 0) {
                // Worked example: after page 1, number is 2. A load-more asks for page 2, which
                // returns items, so number becomes 3. An empty page leaves it at 3, and the next
                // load-more asks for page 3 again.
                number = number + 1;
            }
            // the bottom list only exists when the first page had more than three news items
            if (publicizeNewsTypeFragment != null && publicizeResultBean.getNew_list() != null) {
                publicizeNewsTypeFragment.addData(publicizeResultBean.getNew_list());
            }
        } else {
            // a pull brought page 1 again, which takes the place of the shown child fragments
            initFirstData();
        }
    }

    //轮播图
    private void initBanner() {
        // With a null banner list nothing is added, so after a pull the old banner fragment stays
        // in its container.
        if (publicizeResultBean.getBanner() != null) {
            BannerFragment bannerFragment = BannerFragment.newInstance(publicizeResultBean.getBanner());
            addFragment(R.id.lay_publicize_banner, bannerFragment, BannerFragment.class.getName());
            bannerFragment.setBannerListener(this);
        }
    }

    //点击轮播图，页面跳转
    @Override
    public void onItem(int position, BannerBean bannerBean) {
        // TextUtils.isEmpty is also true for null, so a banner without a link does nothing on
        // click.
        if (!TextUtils.isEmpty(bannerBean.getLink())) {
            VrInfoActivity.show(getContext(), bannerBean.getLink());
        }
    }

    //最新前三条
    private void initNewsForThere() {
        // Needs more than three items, so with three or fewer neither the top nor the bottom list
        // is built. Example: 20 items give indices 0 to 2 here and 3 to 19 in initNewsType.
        if (publicizeResultBean.getNew_list() != null && publicizeResultBean.getNew_list().size() > 3) {
            ArrayList<NewListBean> newListBeans = new ArrayList<>();
            // subList is a view over the response list, so its items are copied into a new
            // ArrayList before being handed over.
            List<NewListBean> newListBeanList = publicizeResultBean.getNew_list().subList(0, 3);
            newListBeans.addAll(newListBeanList);
            // This local shadows the field, so load-more pages are never appended to the top list.
            PublicizeNewsTypeFragment publicizeNewsTypeFragment = PublicizeNewsTypeFragment.newInstance(newListBeans);
            addFragment(R.id.lay_publicize_news_top3, publicizeNewsTypeFragment, PublicizeNewsTypeFragment.class.getName());
        }
    }

    //视频长廊
    private void initVideo() {
        if (publicizeResultBean.getVideo_list() != null) {
            ArrayList<VideoListBean> newListBeans = new ArrayList<>();
            newListBeans.addAll(publicizeResultBean.getVideo_list());
            // One empty VideoListBean is appended after the real entries, so a response with 5
            // videos hands over 6 items.
            newListBeans.add(new VideoListBean());
            PublicizeHomeVideoFragment publicizeVideoFragment = PublicizeHomeVideoFragment.newInstance(newListBeans);
            addFragment(R.id.lay_publicize_video, publicizeVideoFragment, PublicizeHomeVideoFragment.class.getName());
        }
    }

    //最新二级列表
    private void initNewsType() {
        if (publicizeResultBean.getNew_list() != null && publicizeResultBean.getNew_list().size() > 3) {
            ArrayList<NewListBean> newListBeans = new ArrayList<>();
            List<NewListBean> newListBeanList = publicizeResultBean.getNew_list().subList(3, publicizeResultBean.getNew_list().size());
            newListBeans.addAll(newListBeanList);
            // Kept in the field because replaceData appends load-more pages to this instance.
            publicizeNewsTypeFragment = PublicizeNewsTypeFragment.newInstance(newListBeans);
            addFragment(R.id.lay_publicize_news_bottom, publicizeNewsTypeFragment, PublicizeNewsTypeFragment.class.getName());
        }
    }

    //添加碎片信息
    public void addFragment(int res, Fragment fragment, String tag) {
        // This uses replace, so a rebuild after a pull takes the place of the container's fragment.
        getChildFragmentManager().beginTransaction().replace(res, fragment, tag).commitAllowingStateLoss();
    }

    private void initListner() {
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // scrollY goes through DbUtil.dip2px and then DbUtil.px2dp before being compared
                // with 500. Above 500 changeScrollBgWhite runs, otherwise chengScrollBgRed runs,
                // on every scroll event.
                int i = DbUtil.dip2px(getContext(), scrollY);
                if (DbUtil.px2dp(getContext(), i) > 500) {
                    changeBgLitener.changeScrollBgWhite();
                } else {
                    changeBgLitener.chengScrollBgRed();
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before load so that the response is appended instead of rebuilding the page.
                isLoad = true;
                load();
                // The footer closes after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before refresh so that replaceData rebuilds the child fragments from
                // page 1.
                isLoad = false;
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void load() {
        // number is the next page. It moves forward only in replaceData, and only when a page
        // brings news.
        mPresenter.recommendPage(number, pager);
    }

    private void refresh() {
        // page 1 again, so the next load-more asks for page 2
        number = numberPager + 1;
        mPresenter.recommendPage(numberPager, pager);
    }
}
