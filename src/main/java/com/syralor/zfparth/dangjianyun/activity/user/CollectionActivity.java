/*
 * Shows the user's collection as a paged list. The first result from the presenter creates a
 * CollectionFragment holding that data, and that fragment then reports pull-to-refresh and
 * load-more back to this activity. A refresh asks for page 1 again and replaces the list. A
 * load-more asks for page p and appends the result. Later results are sent to the fragment
 * according to isLoad, which records which of these two requests came last.
 */
package com.syralor.zfparth.dangjianyun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterToolbarActivity;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.user.CollectionFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.collection.CollectionContract;
import com.syralor.zfparth.factory.presenter.user.collection.CollectionPresenter;

import java.util.ArrayList;

/**
 * @描述 我的收藏Activity
 */
public class CollectionActivity extends PresenterToolbarActivity<CollectionContract.Presenter>
        implements CollectionContract.View, SwipeRefreshListener, UpdateListener {

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.im_image)
    ImageView imImage;


    private CollectionFragment collectionFragment;

    /**
     * True after onLoadMore and false after onRefresh; it decides whether the next result is
     * appended or replaces the list.
     */
    private boolean isLoad = false;
    private boolean isFrist = true;
    /**
     * The next page to load; page 1 is loaded at start and on refresh, so the count starts at 2.
     */
    private int p = 2;
    /**
     * Passed as the third argument of each search, next to the page number. Every search asks for
     * 20 items.
     */
    private int page = 20;
    private static final int pageNumber = 1;


    public static void show(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initAppbar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.start();
        // The first request asks for page 1; its result creates the fragment in onSuccess.
        mPresenter.searchCollectionInfo(Account.getUserId(), pageNumber, page);

    }

    private void initAppbar() {
        collapsing.setTitle("我的收藏");
        collapsing.setExpandedTitleColor(getResources().getColor(R.color.color_333333));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected CollectionContract.Presenter initPresenter() {
        return new CollectionPresenter(this, this);
    }


    @Override
    public void onSuccess(ArrayList<CollectionBean> collectionBeans) {
        hideLoading();
        // Only the first result builds the fragment. Each later result goes into the fragment that
        // already exists.
        if (isFrist) {
            initFrist(collectionBeans);
        } else {
            if (collectionFragment != null) {
                initRefreshAndLoad(collectionBeans);
            }
        }
    }


    /**
     * 分页初始化
     *
     * @param collectionBeans
     */
    private void initFrist(ArrayList<CollectionBean> collectionBeans) {
        isFrist = false;
        collectionFragment = CollectionFragment.newInstance(collectionBeans);
        addFragment(R.id.lay_container, collectionFragment, CollectionFragment.class.getName());
        // The fragment reports refresh and load-more to this activity through this listener.
        collectionFragment.setSwipeRefreshListener(this);
    }


    /**
     * 刷新和加载更多
     */
    private void initRefreshAndLoad(ArrayList<CollectionBean> collectionBeans) {
        if (isLoad) {
            // p only moves forward when a page returns items. After an empty page, the next
            // load-more asks for the same page again. For example, after pages 1 and 2 have
            // loaded, p is 3.
            if (collectionBeans.size() > 0) {
                p++;
            }
            collectionFragment.addData(collectionBeans);
        } else {
            collectionFragment.replaceData(collectionBeans);
        }
    }


    public void addFragment(int res, Fragment fragment, String tag) {
        // The collection arrives asynchronously, and commitAllowingStateLoss keeps the commit from
        // throwing if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().add(res, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void onRefresh() {
        isLoad = false;
        // Resets paging so the next load-more asks for page 2 again.
        p = 2;
        mPresenter.searchCollectionInfo(Account.getUserId(), pageNumber, page);
    }

    @Override
    public void onLoadMore() {
        isLoad = true;
        mPresenter.searchCollectionInfo(Account.getUserId(), p, page);
    }

    @Override
    public void updateInfo() {
        // Reloads page 1 as a refresh does, so that it replaces the list.
        onRefresh();
    }
}
