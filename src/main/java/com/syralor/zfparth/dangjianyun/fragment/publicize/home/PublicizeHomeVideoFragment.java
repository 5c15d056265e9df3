/*
 * Shows the video list handed in through the arguments as a horizontal strip, and treats whatever
 * sits at the last adapter position as the "more" cell, with its own layout and holder. The list
 * goes through the Bundle under "key": newInstance stores it, initArgs reads it back, initWidget
 * builds the adapter, and onFirstInit fills it, so the adapter must exist before onFirstInit runs.
 * A tap builds a fresh list for PublishVideoListActivity.show: the tapped video alone, or, for the
 * last cell, the field's list without its final element.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.factory.model.db.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal video gallery of the publicize home page. The host appends one empty bean as the last
 * item, which shows as the "more videos" cell. A video opens the play list at that video; the last
 * cell opens it at the gallery's first video.
 */
public class PublicizeHomeVideoFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created in initRecycler; isMore reads its item count, so neither works before initWidget has
     * run.
     */
    private RecyclerAdapter<VideoListBean> mAdapter;

    /**
     * Read in initArgs and sliced on a tap of the more cell, so it must hold the same items, in
     * the same order, as the adapter shows.
     */
    private List<VideoListBean> videoListBeans;

    /**
     * Takes an ArrayList because Bundle.putParcelableArrayList accepts only an ArrayList of
     * Parcelable items.
     */
    public static PublicizeHomeVideoFragment newInstance(ArrayList<VideoListBean> videoListBeans) {
        PublicizeHomeVideoFragment fragment = new PublicizeHomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", videoListBeans);
        fragment.setArguments(bundle);
        return fragment;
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
        // Depends on initWidget having created mAdapter first.
        mAdapter.replace(videoListBeans);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<VideoListBean>() {
            @Override
            protected int getItemViewType(int position, VideoListBean videoListBean) {
                // The layout id doubles as the view type, so onCreateViewHolder can compare
                // against it. Only the position decides: with 5 items, position 4 gets the more
                // layout whatever bean it holds.
                return isMore(position) ? R.layout.item_pul_home_video_more : R.layout.item_pul_home_video;
            }

            @Override
            protected ViewHolder<VideoListBean> onCreateViewHolder(View root, int viewType) {
                return viewType == R.layout.item_pul_home_video_more
                        ? new PublicizeHomeVideoFragment.MoreViewHolder(root)
                        : new PublicizeHomeVideoFragment.ViewHolder(root);
            }
        });

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<VideoListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VideoListBean videoListBean) {
                // A new ArrayList on every tap, because show takes an ArrayList and the field is
                // only a List.
                ArrayList<VideoListBean> listBeans = new ArrayList<>();
                // Example: 4 videos plus the empty bean give 5 items; tapping position 4 copies
                // subList(0, 4), the four videos, while tapping position 2 sends just that one
                // bean.
                if (isMore(holder.getAdapterPosition())) {
                    // every real video of the gallery, without the trailing empty bean
                    listBeans.addAll(videoListBeans.subList(0, videoListBeans.size() - 1));
                } else {
                    listBeans.add(videoListBean);
                }
                PublishVideoListActivity.show(getContext(), listBeans);
            }
        });
    }

    private boolean isMore(int position) {
        // The last index is count minus one: a count of 5 matches only 4, and a count of 0 gives
        // -1.
        return position == mAdapter.getItemCount() - 1;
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
            // Loads getLow_source as the thumbnail, shows search_news while it loads, then crops
            // to fill the view before rounding the corners with GlideRoundTransform's argument 4.
            Glide.with(PublicizeHomeVideoFragment.this.getContext())
                    .load(videoListBean.getLow_source())
                    .placeholder(R.drawable.search_news)
                    .transform(new CenterCrop(PublicizeHomeVideoFragment.this.getContext()),
                            new GlideRoundTransform(PublicizeHomeVideoFragment.this.getContext(), 4))
                    .into(im_bg);
            tv_title.setText(videoListBean.getTitle());
        }
    }

    /**
     * The "more videos" cell; its text is fixed in the layout.
     */
    class MoreViewHolder extends RecyclerAdapter.ViewHolder<VideoListBean> {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing, so the bean at this position is ignored.
         */
        @Override
        protected void onBind(VideoListBean videoListBean) {
        }
    }
}
