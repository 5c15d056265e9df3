/*
 * Shows videos in a two-column grid; it neither loads nor opens anything itself. The initial list
 * comes from the Bundle under "key" in initArgs and is shown in onFirstInit through replaceData.
 * Later the host calls replaceData for a new first page or addData to append one. A tap passes the
 * adapter position and bean to the VideoItemListener, or is dropped if none is set.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.Listener.VideoItemListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column video list of the micro-video page. The host loads the pages and hands them over
 * through replaceData / addData; a tap is reported to the VideoItemListener.
 */
public class PublicizeVideoListFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private RecyclerAdapter<VideoListBean> mAdapter;

    /**
     * Used only for the first fill in onFirstInit.
     */
    private List<VideoListBean> videoListBeans;

    /**
     * May stay null; it is checked on every tap, so the host can set it at any time.
     */
    private VideoItemListener videoItemListener;

    public static PublicizeVideoListFragment newInstance(ArrayList<VideoListBean> videoListBeans) {
        PublicizeVideoListFragment fragment = new PublicizeVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", videoListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setVideoItemListener(VideoItemListener videoItemListener) {
        this.videoItemListener = videoItemListener;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        videoListBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pul_recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Runs after initWidget, so mAdapter already exists.
        replaceData(videoListBeans);
    }

    /**
     * Discards all rows and shows only the given list; like addData, it needs mAdapter from
     * initWidget.
     */
    public void replaceData(List<VideoListBean> videoListBeans) {
        mAdapter.replace(videoListBeans);
    }

    /**
     * Appends after the last cell, so the grid keeps flowing across both columns.
     */
    public void addData(List<VideoListBean> videoListBeans) {
        mAdapter.add(videoListBeans);
    }

    private void initRecycler() {
        // With a span count of 2, positions 0 and 1 fill the first row and 2 and 3 the second.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<VideoListBean>() {
            @Override
            protected int getItemViewType(int position, VideoListBean videoListBean) {
                return R.layout.item_pul_video;
            }

            @Override
            protected ViewHolder<VideoListBean> onCreateViewHolder(View root, int viewType) {
                return new PublicizeVideoListFragment.ViewHolder(root);
            }
        });
        // The host's scroll view does the scrolling.
        mRecycler.setNestedScrollingEnabled(false);

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<VideoListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VideoListBean videoListBean) {
                if (videoItemListener != null) {
                    // The position counts across both columns, so the right cell of the second row
                    // reports 3.
                    videoItemListener.onItem(holder.getAdapterPosition(), videoListBean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<VideoListBean> {

        @BindView(R.id.im_bg)
        ImageView im_bg;

        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(VideoListBean videoListBean) {
            // The thumbnail comes from getLow_source; it is cropped to fill, then rounded with
            // argument 4, and search_news shows while it loads.
            Glide.with(PublicizeVideoListFragment.this.getContext())
                    .load(videoListBean.getLow_source())
                    .placeholder(R.drawable.search_news)
                    .transform(new CenterCrop(PublicizeVideoListFragment.this.getContext()),
                            new GlideRoundTransform(PublicizeVideoListFragment.this.getContext(), 4))
                    .into(im_bg);
            tv_title.setText(videoListBean.getTitle());
        }
    }
}
