/*
 * Lists the news of one category in pages of 20 under a SmartRefreshLayout. search sets the
 * category id, resets paging and requests page 1. onSuccess replaces the adapter contents, unless
 * isLoad marks the response as a load-more page, which addData appends. Pulls and load-more reuse
 * classId, which stays at its default 0 until search runs. Rows are drawn by the inner ViewHolder,
 * and a click opens PulNewsInfoActivity with the row's NewsBean.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.news;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.SearchFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsListContract;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class PublicizeNewsListFragment extends PresenterFragment<PulNewsListContract.Presenter>
        implements PulNewsListContract.View,SearchFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<NewsBean> mAdapter;
    /**
     * Category used by load and refresh. Only search writes it.
     */
    private int classId;

    /**
     * First page index, sent as the page argument of getClassInfo.
     */
    private static final int number = 1;

    /**
     * Page size for every request.
     */
    private static final int numberPage = 20;

    /**
     * Next page for load-more. It starts at 2 and moves only when addData gets a non-empty page.
     */
    private int pager = number + 1;

    /**
     * True only between a load-more and the next pull or search, so onSuccess knows whether to
     * append.
     */
    private boolean isLoad = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected PulNewsListContract.Presenter initPresenter() {
        return new PulNewsListPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initRecycer();

        initListener();

        mEmptyView.bind(mSwipeRefreshLayout);

        setPlaceHolderView(mEmptyView);
    }

    @Override
    public void search(ClassBean classBean) {
        classId = classBean.getId();
        // Clearing isLoad and resetting pager makes a new category start from page 1 and replace
        // the list.
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        mPresenter.getClassInfo(number, numberPage, classBean.getId());
    }

    @Override
    public void onSuccess(List<NewsBean> newsBeans) {
        if (isLoad) {
            addData(newsBeans);
        } else {
            replaceData(newsBeans);
        }
    }

    @Override
    public void changData() {
        // Ok only when the adapter has at least one row after the data was added or replaced.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycer() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<NewsBean>() {
            @Override
            protected int getItemViewType(int position, NewsBean listBean) {
                return R.layout.home_news_list;
            }

            @Override
            protected ViewHolder<NewsBean> onCreateViewHolder(View root, int viewType) {
                return new PublicizeNewsListFragment.ViewHolder(root);
            }
        });

        mRecycler.setNestedScrollingEnabled(false);
        MyDividerItemDecoration divider =  new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider ,40);
        mRecycler.addItemDecoration(divider);

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NewsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NewsBean newsBean) {
                // The tapped NewsBean goes straight to PulNewsInfoActivity.
                PulNewsInfoActivity.show(getContext(), newsBean);
            }
        });
    }

    public void replaceData(List<NewsBean> newsBeans) {
        mAdapter.replace(newsBeans);
    }

    public void addData(List<NewsBean> newsBeans) {
        // Worked example: pager is 2, and a load-more asking for page 2 gets 20 items, so pager
        // becomes 3 and the items are appended. An empty reply leaves pager at 2 and only shows a
        // toast.
        if (newsBeans.size() > 0) {
            pager = pager + 1;
            mAdapter.add(newsBeans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                load();
                // The footer closes after a fixed 1000 ms, independent of the response.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void load() {
        mPresenter.getClassInfo(pager, numberPage, classId);
    }

    private void refresh() {
        // Reset so that the next load-more after a pull asks for page 2.
        pager = number + 1;
        mPresenter.getClassInfo(number, numberPage, classId);
    }

    //adapter的holder
    class ViewHolder extends RecyclerAdapter.ViewHolder<NewsBean> {

        @BindView(R.id.im_news)
        ImageView imageView;

        @BindView(R.id.tv_time)
        TextView mDate;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_part)
        TextView tv_part;

        @BindView(R.id.tv_people_number)
        TextView tv_people_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void onBind(NewsBean bean) {
            // create_time is formatted by TimeUtil.secondToDate with the pattern yyyy-MM-dd.
            String data = TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd");
            mDate.setText(data);
            tv_title.setText(bean.getTitle());
            // search_news is shown while loading, on error and when the photo is null. The image
            // is center-cropped and then passed through GlideRoundTransform. The holder is an
            // inner class so it can reach the fragment's context here.
            Glide.with(PublicizeNewsListFragment.this.getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(PublicizeNewsListFragment.this.getContext()),
                            new GlideRoundTransform(PublicizeNewsListFragment.this.getContext(), 4))
                    .into(imageView);
            // The collection count is shown followed by the suffix 人收藏.
            tv_people_number.setText(bean.getCollection_num() + "人收藏");
            tv_part.setText(bean.getOrg_name());
        }
    }
}
