package com.syralor.zfparth.dangjianyun.fragment.org;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

/**
 * What the org lists paged 20 at a time share: the first load, pull-to-refresh and
 * {@link #reload} ask for page 1 and replace the list, load-more pages are appended to it. A list
 * gives its presenter, the request of a page, its row and what a row opens, and hands each page
 * of its onSuccess to {@link #onPage}.
 */
public abstract class OrgPageListFragment<T, P extends BaseContract.Presenter> extends PresenterFragment<P> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<T> mAdapter;

    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    private boolean isLoad = false;

    /** Asks the presenter for one page of the list. */
    protected abstract void requestPage(int page, int pageSize);

    /** The row layout of an item. */
    protected abstract int getItemLayoutId();

    protected abstract RecyclerAdapter.ViewHolder<T> onCreateViewHolder(View root);

    /** Opens an item's detail screen. */
    protected abstract void open(T bean);

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
        mEmptyView.bind(mRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        requestPage(number, numberPage);
    }

    /**
     * Shows the list from page 1 again, after the list's filter changed.
     */
    protected void reload() {
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        requestPage(number, numberPage);
    }

    /** A page from the list's onSuccess. */
    protected void onPage(List<T> beans) {
        if (isLoad) {
            addData(beans);
        } else {
            mAdapter.replace(beans);
        }
    }

    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<T> beans) {
        // An empty page leaves the counter, so the next load-more asks for the same page.
        if (beans != null && beans.size() > 0) {
            pager = pager + 1;
            mAdapter.add(beans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<T>() {
            @Override
            protected int getItemViewType(int position, T bean) {
                return getItemLayoutId();
            }

            @Override
            protected ViewHolder<T> onCreateViewHolder(View root, int viewType) {
                return OrgPageListFragment.this.onCreateViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<T>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, T bean) {
                open(bean);
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                requestPage(number, numberPage);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                requestPage(pager, numberPage);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }
}
