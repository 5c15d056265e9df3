package com.syralor.zfparth.dangjianyun.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.syralor.zfparth.dangjianyun.activity.org.system.SystemInfoActivity;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchRulePresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the rules tab (type 7); a rule opens its document page. Page 1 replaces the
 * list, and load-more pages are appended to it.
 */
public class SearchRuleFragment extends PresenterFragment<SearchContract.Presenter>
        implements SearchResultFragment.SearchFragment, SearchContract.RuleView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<SystemBean> mAdapter;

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

    public static SearchRuleFragment newInstance(String content, Integer type) {
        SearchRuleFragment fragment = new SearchRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", content);
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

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

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchRulePresenter(this, this);
    }

    @Override
    public void onSearchRule(List<SystemBean> beans) {
        // isLoad is set by the refresh and load-more listeners: replace or append.
        if (!isLoad) {
            replaceData(beans);
        } else {
            addData(beans);
        }
    }

    @Override
    public void changeData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void onSearchSuccess(List<SystemBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<SystemBean>() {
            @Override
            protected int getItemViewType(int position, SystemBean bean) {
                return R.layout.item_search_text;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<SystemBean> onCreateViewHolder(View root, int viewType) {
                return new SearchRuleFragment.ViewHolder(root);
            }
        });

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40);
        mRecycler.addItemDecoration(divider);
    }

    private void replaceData(List<SystemBean> beans) {
        mAdapter.replace(beans);
    }

    private void addData(List<SystemBean> beans) {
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

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SystemBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SystemBean bean) {
                SystemInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<SystemBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_extra)
        TextView tvExtra;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(SystemBean bean) {
            tvTitle.setText(bean.getTitle());
            tvInfo.setText(bean.getName());
            tvExtra.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
