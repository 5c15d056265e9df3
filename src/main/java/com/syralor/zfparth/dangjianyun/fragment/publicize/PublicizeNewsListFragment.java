/*
 * Lists news items for a class in a RecyclerView and acts as a SearchFragment target. initWidget
 * sets up the recycler and binds the EmptyView around the refresh layout. search calls start on
 * the presenter and then requests items for the given class. The presenter replies through
 * onSuccess, which replaces the adapter contents, and changData switches the placeholder between
 * content and empty according to the adapter's item count.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.SearchFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsListContract;
import com.syralor.zfparth.factory.presenter.publicize.news.PulNewsListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

public class PublicizeNewsListFragment extends PresenterFragment<PulNewsListContract.Presenter>
        implements PulNewsListContract.View, SearchFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<NewsBean> mAdapter;

    // params
    private static final int number = 1;
    /**
     * Both values are constant, so every search sends number 1 and numberPage 20; only the class
     * id varies.
     */
    private static final int numberPage = 20;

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

        mEmptyView.bind(mSwipeRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    public void search(ClassBean classBean) {
        // start runs before each request, so every tab switch in the parent issues a new call with
        // that tab's class id.
        mPresenter.start();

        mPresenter.getClassInfo(number, numberPage, classBean.getId());
    }

    @Override
    public void onSuccess(List<NewsBean> newsBeans) {

        replaceData(newsBeans);

    }

    @Override
    public void changData() {
        // An empty reply leaves zero items, so the placeholder is triggered with false; one or
        // more items make it true.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycer(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<NewsBean>() {
            @Override
            protected int getItemViewType(int position, NewsBean listBean) {
                // Every position returns the home_news_list layout id as its view type, so all
                // rows share one ViewHolder class.
                return R.layout.home_news_list;
            }

            @Override
            protected ViewHolder<NewsBean> onCreateViewHolder(View root, int viewType) {
                return new PublicizeNewsListFragment.ViewHolder(root);
            }
        });
        // Nested scrolling is turned off, and setHasFixedSize tells RecyclerView that its own size
        // doesn't change with the adapter contents.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.custom_divider, 40);
        mRecycler.addItemDecoration(divider);
    }

    public void replaceData(List<NewsBean> newsBeans) {
        // onSuccess routes every reply here, through the adapter's replace rather than add.
        mAdapter.replace(newsBeans);
    }

    public void addData(List<NewsBean> newsBeans){
        mAdapter.add(newsBeans);
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<NewsBean> {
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
        protected void onBind(NewsBean bean) {
            // create_time is formatted by TimeUtil with the pattern yyyy-MM-dd before it is shown.
            String data = TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd");
            mDate.setText(data);
            tv_title.setText(bean.getTitle());
            // The same search_news drawable is shown while loading, on error and when the source
            // is null. The image is center-cropped and then passed through GlideRoundTransform
            // with 4.
            Glide.with(getContext())
                    .load(bean.getPhoto())
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 4))
                    .into(imageView);
            // The collection count is shown with a fixed suffix string appended to it.
            tv_people_number.setText(bean.getCollection_num()+"人收藏");

        }
    }
}
