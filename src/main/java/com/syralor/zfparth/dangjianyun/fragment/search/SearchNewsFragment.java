/*
 * Lists news search results for one keyword and one content type, with pull-to-refresh and
 * load-more paging. newInstance supplies the first keyword and type. onFirstInit and search
 * request page 1, refresh requests page 1 again, and load-more requests the page held in number.
 * Results come back through onSearchNews, which replaces or appends depending on isLoad, or
 * through onSearchSuccess, which always replaces. changeData then shows the empty placeholder when
 * the adapter holds no rows. Tapping a row opens PulNewsInfoActivity for that news item.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.os.Bundle;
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
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.presenter.search.SearchContract;
import com.syralor.zfparth.factory.presenter.search.SearchNewsPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class SearchNewsFragment extends PresenterFragment<SearchContract.Presenter>
        implements SearchResultFragment.SearchFragment, SearchContract.NewsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<NewsBean> mAdapter;

    private List<NewsBean> listBeanList;

    /**
     * Next page for load-more. Page 1 comes from the first search or a refresh, so this starts at
     * 2 and goes up by one only after a non-empty page is appended: loading pages 2, 3 and 4 in a
     * row leaves it at 5.
     */
    private int number = 2;
    /**
     * First page and page size, sent unchanged with every request.
     */
    private static final int pager = 1;
    private static final int pagerNumber = 20;
    private String content;
    private int type;

    /**
     * Makes onSearchNews append instead of replace; only the load-more and refresh listeners
     * change it.
     */
    private boolean isLoad = false;
    /**
     * Passed to the presenter with every request: true for the first search and each new-keyword
     * search, false once the user refreshes or loads more.
     */
    private boolean isSearch = true;

    /**
     * type is stored as a Serializable Integer and read back with getInt, so a null type reads as
     * 0.
     */
    public static SearchNewsFragment newInstance(String content, Integer type){
        SearchNewsFragment searchNewsFragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key",content);
        bundle.putSerializable("type", type);
        searchNewsFragment.setArguments(bundle);
        return searchNewsFragment;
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
        // initRecycler creates mAdapter, which initListener then needs for the item click
        // listener.
        initRecycler();
        initListener();

        // The empty view is linked to the refresh layout and then registered as the placeholder
        // that changeData toggles.
        mEmptyView.bind(mSwipeRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected SearchContract.Presenter initPresenter() {
        return new SearchNewsPresenter(this,this);
    }

    @Override
    public void onSearchNews(List<NewsBean> newsBeans) {
        if (!isLoad) {
            replaceData(newsBeans);
        }else{
            addData(newsBeans);
        }
    }

    @Override
    public void changeData() {
       // Shows the content when at least one row is loaded and the empty state otherwise.
       mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount()>0);
    }

    @Override
    public void onSearchSuccess(List<NewsBean> newsBeans) {
        replaceData(newsBeans);
    }

    @Override
    public void search(String content, int type) {
        // A new keyword always requests page 1 with isSearch set. The refresh and load-more
        // listeners clear isSearch. Load-more and refresh go on with this keyword from page 2.
        this.content = content;
        number = 2;
        isSearch = true;
        mPresenter.start();
        mPresenter.search(content, pager, pagerNumber, type, isSearch);
    }

    private void initRecycler(){
        // 线性布局-1
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        // 适配器
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<NewsBean>() {
            @Override
            protected int getItemViewType(int position, NewsBean listBean) {
                return R.layout.home_news_list;
            }

            @Override
            protected RecyclerAdapter.ViewHolder<NewsBean> onCreateViewHolder(View root, int viewType) {
                return new SearchNewsFragment.ViewHolder(root);
            }
        });

        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider,40);
        mRecycler.addItemDecoration(divider);
    }

    private void replaceData(List<NewsBean> newsBeans){
        mAdapter.replace(newsBeans);
    }

    private void addData(List<NewsBean> newsBeans){
        // A non-empty page is appended and advances number. A null or empty page only shows a
        // toast and leaves number unchanged, so the next load-more asks for the same page again.
        if (newsBeans!=null && newsBeans.size()>0) {
            ++number;
            mAdapter.add(newsBeans);
        }else{
            Application.showToast("没有更多");
        }
    }

    private void load(){
        mPresenter.search(content,number, pagerNumber, type, isSearch);
    }

    private void refresh(){
        mPresenter.search(content,pager, pagerNumber, type, isSearch);
    }

    private void initListener() {

        mSwipeRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The response to this request is appended, and the page requested is the current
                // value of number.
                isLoad = true;
                isSearch = false;
                load();
                // The indicator closes after a fixed 1000 ms delay, whenever the response arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                isSearch = false;
                // Page 1 is reloaded and replaces the list, so paging starts again at 2.
                number = 2;
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NewsBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NewsBean newsBean) {
                PulNewsInfoActivity.show(getContext(),newsBean);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<NewsBean>{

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
        protected void onBind(NewsBean newsBean) {
            // The create time is formatted with the pattern yyyy-MM-dd through TimeUtil.
            String date = TimeUtil.secondToDate(newsBean.getCreate_time(), "yyyy-MM-dd");
            mDate.setText(date);

            tv_title.setText(newsBean.getTitle());

            // The search_news drawable is shown while loading, on failure and when the photo is
            // null. The image is center-cropped and then passed through GlideRoundTransform with
            // 4.
            Glide.with(getContext())
                    .load(newsBean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(),4))
                    .into(imageView);
            tv_part.setText(newsBean.getOrg_name());
            // The collection count is shown with a fixed text suffix.
            tv_people_number.setText(newsBean.getCollection_num()+"人收藏");
        }
    }
}
