/*
 * Shows a vertically paged list of videos, one full-height row at a time. It starts from the list
 * passed in the arguments and appends further pages fetched through the presenter. The scroll
 * listener plays the video in the row the snap helper settles on and asks for the next page when
 * the last row is fully visible. isLoading and pager are shared between that listener, onFirstInit
 * and the presenter callbacks. Rows report like and share taps back through CollectionListener,
 * and the tapped position is kept so onCollectSuccess updates the right item.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.play.MyJzvdStd;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.CollectionListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.dangjianyun.util.LoginUtil;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoListInfoContract;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoListInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublishVideoPalyListFragment extends PresenterFragment<PulVideoListInfoContract.Presenter> implements CollectionListener, PulVideoListInfoContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.lay_container)
    RelativeLayout layContainer;
    private LinearLayoutManager layoutManager;

    private RecyclerAdapter<VideoListBean> mAdapter;
    private PagerSnapHelper snapHelper;

    private List<VideoListBean> videoListBeans;
    /**
     * Next page the scroll listener requests; addData raises it by one on every successful
     * response, including the answer to the page-1 request from onFirstInit, so after that answer
     * it is 3.
     */
    private int pager = 2;
    /**
     * Page index of the request made in onFirstInit; pagerNumber is the page size sent with every
     * request.
     */
    private static final int number = 1;
    private static final int pagerNumber = 20;
    /**
     * True while a getVideoList request has not yet been answered.
     */
    private boolean isLoading = false;

    /**
     * Adapter position of the last like tap, read back in onCollectSuccess.
     */
    private int position;

    public static PublishVideoPalyListFragment newInstance(ArrayList<VideoListBean> classBean){
        PublishVideoPalyListFragment fragment = new PublishVideoPalyListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key", classBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // This is the list addData later appends to and onClick indexes by adapter position.
        videoListBeans = bundle.getParcelableArrayList("key");
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        replaceData(videoListBeans);
        // Set before the request so the scroll listener cannot start a second one until
        // onVideoSuccess or showError clears it.
        isLoading = true;
        mPresenter.getVideoList(number, pagerNumber, "0");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recycler;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
    }


    private void initRecycler(){
        snapHelper = new PagerSnapHelper();
        // The snap helper settles every fling on a single row; because onBind forces rows to full
        // height, each stop shows one video.
        snapHelper.attachToRecyclerView(mRecycler);
        layoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<VideoListBean>() {
            @Override
            protected int getItemViewType(int position, VideoListBean videoListBean) {
                return R.layout.video_list;
            }

            @Override
            protected ViewHolder<VideoListBean> onCreateViewHolder(View root, int viewType) {
                return new VideoViewHolder(root, PublishVideoPalyListFragment.this);
            }

            @Override
            public void onBindViewHolder(ViewHolder<VideoListBean> holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only position 0 starts on bind, so the first video plays without a scroll; later
                // rows are started by the scroll listener when they become the snap target.
                if(position == 0){
                    ((VideoViewHolder)holder).myJzvdStd.startVideo();
                }
            }

        });

    }

    @Override
    public void onClick(int position, boolean isCollection) {
        this.position = position;
        // The item's id and collection_id go to the presenter with isCollection, which is still
        // the state before the tap because the holder flips it only after this call.
        mPresenter.collection(videoListBeans.get(position).getId(), 2,3, videoListBeans.get(position).getCollection_id(), isCollection);
    }

    @Override
    public void onShareClick(VideoListBean videoListBean) {
        ((PublishVideoListActivity)getActivity()).showPulWindow(videoListBean);
    }

    @Override
    protected PulVideoListInfoContract.Presenter initPresenter() {
        return new PulVideoListInfoPresenter(this, this);
    }

    @Override
    public void onCollectSuccess(String collection_id) {
        // Stores the id returned for the most recently tapped item so the next tap on it passes
        // that id to the presenter.
        videoListBeans.get(position).setCollection_id(collection_id);
    }

    @Override
    public void onVideoSuccess(ArrayList<VideoListBean> videoListBeans) {
        isLoading = false;
        addData(videoListBeans);
    }

    @Override
    public void showError(String msg) {
        // A failed page may be asked for again.
        isLoading = false;
        super.showError(msg);
    }

    /**
     * Holds one video row; the like count and liked flag live in number and isCollection so taps
     * can update them without rebinding.
     */
    class VideoViewHolder extends RecyclerAdapter.ViewHolder<VideoListBean>{

        @BindView(R.id.im_portrait)
        PortraitView imPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_collect_number)
        TextView tv_collect_number;
        @BindView(R.id.tv_share_number)
        TextView tv_share_number;
        @BindView(R.id.jz_video)
        MyJzvdStd myJzvdStd;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.im_like)
        ImageView im_like;

        private VideoListBean videoListBean;
        private CollectionListener collectionListener;
        private boolean isCollection;
        private int number;

        public VideoViewHolder(View itemView, CollectionListener collectionListener) {
            super(itemView);
            this.collectionListener = collectionListener;
        }

        @Override
        protected void onBind(VideoListBean videoListBean) {
            // Forces the row to fill the RecyclerView's height whatever the layout file says,
            // which the one-video-per-page snapping relies on.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            myJzvdStd.setUp(videoListBean.getVideo_address(), "", 0);
            Glide.with(getContext()).load(videoListBean.getLow_source()).into(myJzvdStd.thumbImageView);
            initUserInfo(videoListBean);
        }

        private void initUserInfo(VideoListBean videoListBean){
            this.videoListBean = videoListBean;
            Glide.with(getContext())
                    .load(videoListBean.getHead_photo())
                    .placeholder(R.drawable.default_portrait)
                    .into(imPortrait);
            tvName.setText(TextUtils.isEmpty(videoListBean.getUsername())?"管理员":videoListBean.getUsername());
            tvOrgName.setText(TextUtils.isEmpty(videoListBean.getOrg_name())?"示例组织":videoListBean.getOrg_name());
            tvContent.setText(videoListBean.getTitle());
            // Any nonzero is_collection_id counts as liked; 0 tints the like icon white, 7 tints
            // it with the highlight color.
            isCollection(videoListBean.getIs_collection_id()!=0);
            initNumber(videoListBean.getCollection_num());
        }

        private void initNumber(int number){
            this.number = number;
            tv_collect_number.setText(""+number);
        }

        private void isCollection(boolean isCollection){
            this.isCollection = isCollection;
            changeSubscribeStatus(isCollection);
        }

        @OnClick(R.id.im_pul_video)
        void onPulClick(){
            // LoginUtil.login gates the upload screen; when it returns false nothing opens.
            if(LoginUtil.login(getContext())){
                PublishVideoActivity.show(getContext());
            }
        }

        @OnClick(R.id.ll_share)
        void onShareClick(){
            if(collectionListener != null){
                collectionListener.onShareClick(videoListBean);
            }
        }

        @OnClick(R.id.im_like)
        void onCollectClick(){
            if(LoginUtil.login(getContext())){
                if(collectionListener != null){
                    // Example: liked with a count of 5 drops to 4, the listener is told true, then
                    // the row becomes unliked and the bean stores 4 and 0; an unliked 5 goes to 6
                    // and the bean stores 6 and 1.
                    if(isCollection)number--;else number++;
                    initNumber(number);
                    collectionListener.onClick(getAdapterPosition(), isCollection);
                    isCollection(!isCollection);
                    // The bean keeps the new state for when this page is bound again.
                    videoListBean.setCollection_num(number);
                    videoListBean.setIs_collection_id(isCollection ? 1 : 0);
                }
            }
        }

        public void changeSubscribeStatus(boolean isCollection) {
            // The like icon is tinted with color_eb4d44 when collected and white otherwise.
            im_like.setColorFilter(isCollection ? getResources().getColor(R.color.color_eb4d44) : getResources().getColor(R.color.white));
        }

    }

    private void initListener(){
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState){
                    // 停止滚动时，播放当前对齐位置的视频
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // The helper's aligned row is found first, then every player is released
                        // so only that row's video starts again.
                        View snapView = snapHelper.findSnapView(layoutManager);
                        Jzvd.releaseAllVideos();

                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);

                        if(viewHolder != null && viewHolder instanceof VideoViewHolder){
                            ((VideoViewHolder)viewHolder).myJzvdStd.startVideo();
                        }

                        // 获取最后一个完全显示的item position
                        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();
                        // A page is requested only when the final item is fully on screen and no
                        // request is outstanding; with 20 items loaded, position 19 must be the
                        // last completely visible one.
                        if (lastVisibleItem == (totalItemCount -1) && !isLoading) {
                            isLoading = true;
                            mPresenter.getVideoList(pager, pagerNumber, "0");
                        }

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the fragment pauses so playback does not continue behind other
        // screens.
        Jzvd.releaseAllVideos();
    }

    private void replaceData(List<VideoListBean> videoListBeans){
        mAdapter.replace(videoListBeans);
    }

    private void addData(List<VideoListBean> videoListBeans){
        // Items go into videoListBeans, which onClick and onCollectSuccess index by adapter
        // position, and into the adapter, which displays them.
        pager++;
        this.videoListBeans.addAll(videoListBeans);
        mAdapter.add(videoListBeans);
    }

}
