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
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchVideoPresenter;

import java.util.List;

/**
 * Search results for the video course tab (type 4); a course opens in the video player. Page 1
 * replaces the list, and load-more pages are appended to it.
 */
public class SearchVideoFragment extends PresenterFragment<SearchContract.Presenter>
        implements SearchResultFragment.SearchFragment, SearchContract.VideoView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<HotBean> mAdapter;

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

    public static SearchVideoFragment newInstance(String content, Integer type) {
        SearchVideoFragment fragment = new SearchVideoFragment();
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
        return new SearchVideoPresenter(this, this);
    }

    @Override
    public void onSearchVideo(List<HotBean> beans) {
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
    public void onSearchSuccess(List<HotBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<HotBean>() {
            @Override
            protected int getItemViewType(int position, HotBean bean) {
                return R.layout.item_search_course;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<HotBean> onCreateViewHolder(View root, int viewType) {
                return new SearchVideoFragment.ViewHolder(root);
            }
        });

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40);
        mRecycler.addItemDecoration(divider);
    }

    private void replaceData(List<HotBean> beans) {
        mAdapter.replace(beans);
    }

    private void addData(List<HotBean> beans) {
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

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<HotBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HotBean bean) {
                // 1: a video course, as the study course lists open it.
                StudyTypeInfoActivity.show(getContext(), bean, 1);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<HotBean> {

        @BindView(R.id.im_cover)
        ImageView imCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_number)
        TextView tvPeopleNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HotBean bean) {
            tvTitle.setText(bean.getTitle());
            tvPeopleNumber.setText(bean.getPeople_num() + "人学习");
            Glide.with(getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .centerCrop()
                    .into(imCover);
        }
    }
}
