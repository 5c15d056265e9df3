package com.syralor.zfparth.dangjianyun.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.presenter.search.SearchActivityPresenter;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Search results for the activities tab (type 9); an activity opens its enrolment page. Page 1
 * replaces the list, and load-more pages are appended to it.
 */
public class SearchActivityFragment extends PresenterFragment<SearchContract.Presenter>
        implements SearchResultFragment.SearchFragment, SearchContract.ActivityView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<ApplyBean> mAdapter;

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

    public static SearchActivityFragment newInstance(String content, Integer type) {
        SearchActivityFragment fragment = new SearchActivityFragment();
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
        return new SearchActivityPresenter(this, this);
    }

    @Override
    public void onSearchActivity(List<ApplyBean> beans) {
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
    public void onSearchSuccess(List<ApplyBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ApplyBean>() {
            @Override
            protected int getItemViewType(int position, ApplyBean bean) {
                return R.layout.home_news_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<ApplyBean> onCreateViewHolder(View root, int viewType) {
                return new SearchActivityFragment.ViewHolder(root);
            }
        });

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40);
        mRecycler.addItemDecoration(divider);
    }

    private void replaceData(List<ApplyBean> beans) {
        mAdapter.replace(beans);
    }

    private void addData(List<ApplyBean> beans) {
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

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ApplyBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ApplyBean bean) {
                OrgEnrollInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<ApplyBean> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView mDate;
        @BindView(R.id.im_news)
        ImageView imageView;
        @BindView(R.id.tv_part)
        TextView tv_part;
        @BindView(R.id.tv_people_number)
        TextView tv_people_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ApplyBean bean) {
            tv_title.setText(bean.getTitle());
            tv_part.setText(bean.getActivity_address());
            mDate.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
            // The deadline is the last day to enrol.
            tv_people_number.setText("截止" + TimeUtil.secondToDate(bean.getDeadline(), "yyyy-MM-dd"));
            Glide.with(getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
