package com.syralor.zfparth.dangjianyun.fragment.search;

import android.os.Bundle;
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
import com.syralor.zfparth.factory.presenter.search.SearchContract;

import java.util.List;

/**
 * What the result tabs other than news share: page 1 of a search or a refresh replaces the list,
 * load-more pages are appended to it. A tab gives its presenter, its row and what a row opens, and
 * hands each page of its own result callback to {@link #onPage}.
 */
public abstract class SearchListFragment<T> extends PresenterFragment<SearchContract.Presenter>
        implements SearchResultFragment.SearchFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<T> mAdapter;

    /**
     * Next page to request on load-more. Page 1 comes from search and refresh; this advances only
     * when a non-empty page arrives.
     */
    private int number = 2;
    private static final int pager = 1;
    private static final int pagerNumber = 20;
    private String content;
    private int type;

    private boolean isLoad = false;
    private boolean isSearch = true;

    /** The arguments a tab is created with: the keyword and its search type. */
    static Bundle args(String content, Integer type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", content);
        bundle.putSerializable("type", type);
        return bundle;
    }

    /** The row layout of a result. */
    protected abstract int getItemLayoutId();

    protected abstract RecyclerAdapter.ViewHolder<T> onCreateViewHolder(View root);

    /** Opens a result's detail screen. */
    protected abstract void open(T bean);

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        content = bundle.getString("key");
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.search(content, pager, pagerNumber, type, isSearch);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();

        mEmptyView.bind(mSwipeRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    /** A page from the tab's own result callback. */
    protected void onPage(List<T> beans) {
        // isLoad is set by the refresh and load-more listeners: replace or append.
        if (!isLoad) {
            replaceData(beans);
        } else {
            addData(beans);
        }
    }

    public void changeData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    public void onSearchSuccess(List<T> beans) {
        replaceData(beans);
    }

    @Override
    public void search(String content, int type) {
        // A new keyword asks for page 1 again; the listeners below clear isSearch.
        this.content = content;
        isSearch = true;
        number = 2;
        mPresenter.start();
        mPresenter.search(content, pager, pagerNumber, type, isSearch);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<T>() {
            @Override
            protected int getItemViewType(int position, T bean) {
                return getItemLayoutId();
            }

            @Override
            protected RecyclerAdapter.ViewHolder<T> onCreateViewHolder(View root, int viewType) {
                return SearchListFragment.this.onCreateViewHolder(root);
            }
        });

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40);
        mRecycler.addItemDecoration(divider);
    }

    private void replaceData(List<T> beans) {
        mAdapter.replace(beans);
    }

    private void addData(List<T> beans) {
        // An empty page leaves number unchanged and shows a "no more" toast.
        if (beans != null && beans.size() > 0) {
            ++number;
            mAdapter.add(beans);
        } else {
            Application.showToast("没有更多");
        }
    }

    private void load() {
        mPresenter.search(content, number, pagerNumber, type, isSearch);
    }

    private void refresh() {
        mPresenter.search(content, pager, pagerNumber, type, isSearch);
    }

    private void initListener() {

        mSwipeRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                isSearch = false;
                load();
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                isSearch = false;
                number = 2;
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<T>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, T bean) {
                open(bean);
            }
        });
    }
}
