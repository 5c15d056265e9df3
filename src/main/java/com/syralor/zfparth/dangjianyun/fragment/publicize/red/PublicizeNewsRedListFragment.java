/*
 * Lists red-star posts for the class id the parent passes to search, through a RedHeatContract
 * presenter. search stores the id, calls start and asks getRedList. The presenter answers with
 * onSuccess, which replaces every row, and with changData, which switches the placeholder between
 * content and empty by the row count. Pull-to-refresh requests the stored id again, and load-more
 * closes at once. The EmptyView is bound and registered in initWidget, so search has to come after
 * the view is built.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.red;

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
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.SearchFragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PulRedInfoActivity;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.presenter.publicize.red.RedHeatContract;
import com.syralor.zfparth.factory.presenter.publicize.red.RedHeatPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * Red-star ("一颗红心") posts of one sub-class. The parent picks the class by calling search();
 * pull-to-refresh reloads it, and a tap opens the post.
 */
public class PublicizeNewsRedListFragment extends PresenterFragment<RedHeatContract.Presenter>
        implements RedHeatContract.View, SearchFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<RedStarBean> mAdapter;

    /**
     * Stays 0 until the first search, so a pull-to-refresh before it requests class 0.
     */
    private int classId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected RedHeatContract.Presenter initPresenter() {
        return new RedHeatPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initRecycler();
        initListener();

        // setPlaceHolderView makes mEmptyView the mPlaceHolderView that changData later switches.
        mEmptyView.bind(mSwipeRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    public void search(ClassBean classBean) {
        // kept so that pull-to-refresh reloads the same class
        classId = classBean.getId();
        // start is called again on each search, not only once, before the list request.
        mPresenter.start();
        mPresenter.getRedList(classId);
    }

    @Override
    public void onSuccess(List<RedStarBean> starBeans) {
        // The new list replaces all rows, which matches load-more never adding a page.
        mAdapter.replace(starBeans);
    }

    @Override
    public void changData() {
        // 0 rows show the empty state; 1 or more rows show the list.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<RedStarBean>() {
            @Override
            protected int getItemViewType(int position, RedStarBean redStarBean) {
                return R.layout.item_pul_red;
            }

            @Override
            protected ViewHolder<RedStarBean> onCreateViewHolder(View root, int viewType) {
                return new PublicizeNewsRedListFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40));

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RedStarBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RedStarBean redStarBean) {
                // The detail screen gets only the post id.
                PulRedInfoActivity.show(getContext(), redStarBean.getId());
            }
        });
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getRedList(classId);
                // SmartRefreshLayout closes the header after a 1000 ms delay, whether or not the
                // request has answered by then.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The server sends a class's posts in one answer, so there is no further page.
                refreshLayout.finishLoadMore(0);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<RedStarBean> {

        @BindView(R.id.im_image)
        ImageView im_image;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RedStarBean bean) {
            tv_title.setText(bean.getTitle());
            // Joins the organisation and the person with a dash, giving "org-name".
            tv_name.setText(bean.getOrg_name() + "-" + bean.getName());
            tv_time.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));

            // A post may carry no photo; then the placeholder stays.
            List<String> photos = bean.getPhoto();
            // Only the first photo is shown. A null model makes Glide use the fallback drawable,
            // which is the same search_news image as the placeholder and error.
            Glide.with(PublicizeNewsRedListFragment.this.getContext())
                    .load(photos.size() > 0 ? photos.get(0) : null)
                    .error(R.drawable.search_news)
                    .placeholder(R.drawable.search_news)
                    .fallback(R.drawable.search_news)
                    .transform(new CenterCrop(PublicizeNewsRedListFragment.this.getContext()),
                            new GlideRoundTransform(PublicizeNewsRedListFragment.this.getContext(), 4))
                    .into(im_image);
        }
    }
}
