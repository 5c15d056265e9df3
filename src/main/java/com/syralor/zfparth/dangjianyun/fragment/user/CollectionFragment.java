/*
 * Shows the collected items passed in at creation and lets the host replace or extend them later.
 * newInstance writes the list as JSON into the arguments, initArgs parses it back, and initWidget
 * builds the adapter, fills it with that list and wires the tap and refresh listeners. Refresh and
 * load-more gestures are only forwarded to the SwipeRefreshListener the host sets. The host
 * answers by calling replaceData or addData, so this fragment never asks for data itself.
 */
package com.syralor.zfparth.dangjianyun.fragment.user;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.UpdateListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.news.PulNewsInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoInfoActivity;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.utils.GsonUtil;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the collected items with pull-to-refresh and load-more, which the host loads through
 * its SwipeRefreshListener. A tap opens the item's detail screen by its resources_type (1 news,
 * 2 album, 3 video, 4 notice), handing over the host as UpdateListener so that the list is
 * reloaded when an item is un-collected there.
 */
public class CollectionFragment extends Fragment {

    /**
     * Values of resources_type that openItem matches; a tap on an item with any other value does
     * nothing.
     */
    private static final int NEWS = 1;
    private static final int ALBUM = 2;
    private static final int VIDEO = 3;
    private static final int NOTICE = 4;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Filled once in initArgs and used only as the first content of the adapter; later data go
     * straight to the adapter and never into this list.
     */
    private List<CollectionBean> collectionBeans;
    private RecyclerAdapter<CollectionBean> mAdapter;
    /**
     * May stay null, in which case the refresh and load-more callbacks only close the header or
     * footer.
     */
    private SwipeRefreshListener swipeRefreshListener;

    public static CollectionFragment newInstance(ArrayList<CollectionBean> collectionBeans) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        // CollectionBean is not Parcelable, so the list travels as JSON.
        bundle.putString("key", new Gson().toJson(collectionBeans));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads back the same "key" string that newInstance wrote, so the two must keep the same
        // key and the same Gson round trip for CollectionBean.
        collectionBeans = GsonUtil.parseString2List(bundle.getString("key"), CollectionBean.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Every row uses item_collection, so the view type is that one layout id at every
        // position.
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<CollectionBean>() {
            @Override
            protected int getItemViewType(int position, CollectionBean bean) {
                return R.layout.item_collection;
            }

            @Override
            protected ViewHolder<CollectionBean> onCreateViewHolder(View root, int viewType) {
                return new CollectionFragment.ViewHolder(root);
            }
        });
        // The argument list is shown at once, before the host has called replaceData or addData.
        mAdapter.replace(collectionBeans);
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CollectionBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CollectionBean bean) {
                openItem(bean);
            }
        });
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (swipeRefreshListener != null) {
                    swipeRefreshListener.onRefresh();
                }
                // finishRefresh(1000) closes the header one second later whether or not the host's
                // reload has arrived; the rows change only when the host calls replaceData.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (swipeRefreshListener != null) {
                    swipeRefreshListener.onLoadMore();
                }
                // The footer is closed the same way after one second, independent of when addData
                // is called.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void openItem(CollectionBean bean) {
        // The host is handed over only if it implements UpdateListener; otherwise the detail
        // screen receives null and cannot trigger a reload here.
        UpdateListener listener = getActivity() instanceof UpdateListener
                ? (UpdateListener) getActivity() : null;
        switch (bean.getResources_type()) {
            // The news screen takes a NewsBean rather than an id, so a bean is built carrying only
            // the id and the type as text, e.g. type 3 becomes "3".
            case NEWS: {
                NewsBean newsBean = new NewsBean();
                newsBean.setId(bean.getId());
                newsBean.setType(String.valueOf(bean.getType()));
                PulNewsInfoActivity.show(getContext(), newsBean, listener);
                break;
            }
            case ALBUM:
                PulAlbumInfoActivity.show(getContext(), bean.getId(), listener);
                break;
            case VIDEO:
                PublishVideoInfoActivity.show(getContext(), bean.getId(), listener);
                break;
            case NOTICE:
                OrgNoteInfoActivity.show(getContext(), bean.getId(), listener);
                break;
            // Unknown resource types are ignored, so the tap opens nothing.
            default:
                break;
        }
    }

    public void setSwipeRefreshListener(SwipeRefreshListener swipeRefreshListener) {
        this.swipeRefreshListener = swipeRefreshListener;
    }

    /**
     * Replaces every row, e.g. after a refresh. It must be called after initWidget, because
     * mAdapter is created there.
     */
    public void replaceData(List<CollectionBean> beans) {
        mAdapter.replace(beans);
    }

    /**
     * Appends one page from load-more. A null or empty page is taken as the end: the list stays as
     * it is and only the toast is shown.
     */
    public void addData(List<CollectionBean> beans) {
        if (beans != null && beans.size() > 0) {
            mAdapter.add(beans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    /**
     * One collected item: picture, title and when it was collected.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<CollectionBean> {
        @BindView(R.id.im_image)
        ImageView imImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CollectionBean bean) {
            // The picture is tied to this fragment's lifecycle, shows the default banner while
            // loading and on failure, and is cropped to fill the view.
            Glide.with(CollectionFragment.this)
                    .load(bean.getPhoto())
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .centerCrop()
                    .into(imImage);
            tvTitle.setText(bean.getTitle());
            // create_time is formatted with "yyyy-MM-dd", so only the date is shown, not the time
            // of day.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
