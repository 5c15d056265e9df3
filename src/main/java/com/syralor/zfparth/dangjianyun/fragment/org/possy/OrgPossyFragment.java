/*
 * Lists the positions of one type with their picture, text and a like button. Likes made on this
 * screen are kept in likedIds until the next reload. The type comes from the arguments.
 * onFirstInit starts the presenter and requests the list for that type, and each pull requests it
 * again. A like tap records the id, sends the like through the presenter and rebinds the row at
 * once, so the label and count change without waiting for the server. When the adapter data
 * changes, likedIds is emptied because the fresh rows carry the server's state.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.possy;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PossyBean;
import com.syralor.zfparth.factory.presenter.org.possy.OrgPossyContract;
import com.syralor.zfparth.factory.presenter.org.possy.OrgPossyPresenter;

import java.util.HashSet;
import java.util.Set;

/**
 * One tab of position building (activity room / notice board / WeChat group): the positions of
 * the user's organisation with their picture and text, each with a like button. The list is not
 * paged, so pull-to-refresh reloads it whole.
 */
public class OrgPossyFragment extends PresenterFragment<OrgPossyContract.Presenter>
        implements OrgPossyContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Built in initRecycler. The presenter reaches it through getRecyclerAdapter.
     */
    private RecyclerAdapter<PossyBean> mAdapter;
    /**
     * 1 activity room, 2 notice board, 3 WeChat group, as OrgPossyActivity passes it.
     */
    private int type;
    /**
     * Positions liked on this screen. The like request answers nothing to show, so a liked row
     * counts the new like itself until the list is loaded again.
     */
    private final Set<Integer> likedIds = new HashSet<>();

    /**
     * The type is stored under "key" in the arguments, which initArgs reads back after any
     * recreation.
     */
    public static OrgPossyFragment newInstance(int type) {
        OrgPossyFragment fragment = new OrgPossyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // A missing key leaves type at 0, and that value is sent with every list request.
        type = bundle.getInt("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgPossyContract.Presenter initPresenter() {
        return new OrgPossyPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
        mEmptyView.bind(mRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // start() runs first, then the list for this type is requested. The pull handler repeats
        // only the list request.
        mPresenter.start();
        mPresenter.orgPossyList(type);
    }

    @Override
    public RecyclerAdapter<PossyBean> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // The reloaded rows carry the server's like state and count.
        likedIds.clear();
        // For example, a reload that returns no positions gives 0 items and shows the empty view.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<PossyBean>() {
            @Override
            protected int getItemViewType(int position, PossyBean possyBean) {
                // A single row layout, so the layout id doubles as the view type.
                return R.layout.org_possy_list;
            }

            @Override
            protected ViewHolder<PossyBean> onCreateViewHolder(View root, int viewType) {
                return new OrgPossyFragment.ViewHolder(root);
            }
        });
        // Draws the custom_divider drawable between rows vertically.
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
    }

    private void initListener() {
        // Load-more is off because the whole list comes in one answer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests the same type again. The spinner closes after 1000 ms, whatever the
                // answer.
                mPresenter.orgPossyList(type);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private boolean isLiked(PossyBean possyBean) {
        // Liked if the server reports is_like 1 or the id was liked on this screen. For example,
        // is_like 0 with the id in likedIds counts as liked.
        return possyBean.getIs_like() == 1 || likedIds.contains(possyBean.getId());
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<PossyBean> {
        @BindView(R.id.im_photo)
        ImageView imPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_like)
        TextView tvLike;
        /**
         * The row shown by this holder, kept so that onLikeClick knows which position it acts on.
         * It is null until the first bind.
         */
        private PossyBean possyBean;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PossyBean possyBean) {
            this.possyBean = possyBean;
            tvTitle.setText(possyBean.getTitle());
            tvContent.setText(possyBean.getContent());
            // Loads the photo centre-cropped into the row, using the fragment's context.
            Glide.with(OrgPossyFragment.this.getContext())
                    .load(possyBean.getPhoto())
                    .centerCrop()
                    .into(imPhoto);
            // A like made here is not yet in like_num, so it is added once.
            int likes = possyBean.getLike_num()
                    + (possyBean.getIs_like() != 1 && likedIds.contains(possyBean.getId()) ? 1 : 0);
            // Worked case: like_num 5 and is_like 0 show the unliked label and 5. After a like
            // here, the same row shows the liked label and 6. With is_like 1 the count stays 5,
            // because the server already counts that like.
            tvLike.setText((isLiked(possyBean) ? "已赞 " : "点赞 ") + likes);
        }

        /**
         * A position can be liked once; a liked one ignores the tap.
         */
        @OnClick(R.id.tv_like)
        void onLikeClick() {
            // Guards against taps before the first bind and against rows already liked, whether by
            // the server or here. One row therefore sends at most one like request.
            if (possyBean == null || isLiked(possyBean)) {
                return;
            }
            // The id is added before rebinding, so that onBind adds the extra like and shows the
            // liked label.
            likedIds.add(possyBean.getId());
            // The request answers nothing to display. The row relies on likedIds until the list is
            // loaded again.
            mPresenter.like(possyBean.getId());
            // Rebinds only this holder rather than notifying the adapter. A recycled row picks up
            // the like from likedIds when it is bound again.
            onBind(possyBean);
        }
    }
}
