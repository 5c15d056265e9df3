/*
 * Shows a list of notes, either the user's own or the organisation's, picked by the from and type
 * arguments, and pages it through MyNotesPresenter. Page 1 is asked for on first init and on every
 * refresh. Load-more asks for page pager and moves it on only when rows come back. onSuccess
 * replaces or appends according to isLoad, which the refresh and load-more callbacks set before
 * each request, and changData switches the empty view. A tap on a note's like area calls the
 * presenter, and a successful like reloads page 1.
 */
package com.syralor.zfparth.dangjianyun.fragment.share;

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
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.NotesBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.notes.MyNotesContract;
import com.syralor.zfparth.factory.presenter.user.notes.MyNotesPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;

/**
 * A page of study notes, paged 20 at a time with pull-to-refresh and load-more. Shared by my
 * notes (MY_NOTES; type 1 public, 2 private) and the study notes feed (ORG_NOTES; type 1 this
 * branch, 2 the party committee). A note can be liked; the page then reloads to show the count.
 */
public class NotesFragment extends PresenterFragment<MyNotesContract.Presenter>
        implements MyNotesContract.View {

    public static final int MY_NOTES = 1;
    public static final int ORG_NOTES = 2;

    /**
     * First page number; the first load and every refresh ask for it.
     */
    private static final int number = 1;
    /**
     * Rows per page, sent with every request.
     */
    private static final int numberPage = 20;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<NotesBean> mAdapter;
    /**
     * MY_NOTES or ORG_NOTES: which list is asked for.
     */
    private int from;
    /**
     * Note kind, sent unchanged with every request.
     */
    private int type;
    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    /**
     * True after a load-more and false after a refresh. onSuccess reads it to choose between
     * appending and replacing, so it must be set before the request goes out.
     */
    private boolean isLoad = false;

    public static NotesFragment newInstance(int from, int type) {
        NotesFragment fragment = new NotesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        from = bundle.getInt("from");
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected MyNotesContract.Presenter initPresenter() {
        return new MyNotesPresenter(this, this);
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
        mPresenter.start();
        // isLoad is still false here, so the first reply replaces the adapter contents.
        requestPage(number);
    }

    private void requestPage(int p) {
        // Any from other than ORG_NOTES, MY_NOTES included, takes the personal-notes call. The
        // organisation call sends the account as well as the organisation id.
        if (from == ORG_NOTES) {
            mPresenter.orgNoteList(Account.getOrgId(), type, p, numberPage, Account.getAccount());
        } else {
            mPresenter.myNoteList(Account.getAccount(), type, p, numberPage);
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<NotesBean>() {
            @Override
            protected int getItemViewType(int position, NotesBean notesBean) {
                return R.layout.item_notes;
            }

            @Override
            protected ViewHolder<NotesBean> onCreateViewHolder(View root, int viewType) {
                return new NotesFragment.ViewHolder(root);
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                requestPage(pager);
                // The indicator closes after 1000 ms whether or not the reply has arrived;
                // onSuccess updates the list later.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void refresh() {
        isLoad = false;
        // For example, after pages 2 and 3 have loaded, pager is 4; this sets it back to 2, so the
        // next load-more follows page 1.
        pager = number + 1;
        requestPage(number);
    }

    @Override
    public void onSuccess(ArrayList<NotesBean> data) {
        if (isLoad) {
            // A null or empty page leaves pager as it is, so the next load-more asks for the same
            // page again: pager 3 with no rows stays 3, and only the toast appears.
            if (data != null && data.size() > 0) {
                pager++;
                mAdapter.add(data);
            } else {
                Application.showToast("没有更多数据");
            }
        } else {
            // A refresh reply replaces everything, so pages appended before are dropped.
            mAdapter.replace(data);
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void onLikeSuccess() {
        // Reloading page 1 is how the new like count and colour appear; any pages loaded beyond
        // the first drop out of the list.
        refresh();
    }

    /**
     * One note: the writer, when, the course it is on, the text, and the likes.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<NotesBean> {
        @BindView(R.id.im_portrait)
        ImageView imPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.im_like)
        ImageView imLike;
        @BindView(R.id.tv_like_number)
        TextView tvLikeNumber;

        private NotesBean mNotesBean;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(NotesBean notesBean) {
            // Kept so the like click knows which note this row shows now; a recycled holder
            // overwrites it on each bind.
            mNotesBean = notesBean;
            Glide.with(NotesFragment.this)
                    .load(notesBean.getPhoto())
                    .placeholder(R.drawable.default_portrait)
                    .error(R.drawable.default_portrait)
                    .into(imPortrait);
            tvName.setText(notesBean.getName());
            tvTime.setText(TimeUtil.secondToDate(notesBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            tvTitle.setText(notesBean.getTitle());
            tvContent.setText(notesBean.getContent());
            tvLikeNumber.setText(String.valueOf(notesBean.getLike_num()));
            // Any nonzero is_like counts as liked and tints the icon color_eb4d44; zero tints it
            // color_999999.
            boolean liked = notesBean.getIs_like() != 0;
            imLike.setColorFilter(getResources().getColor(liked ? R.color.color_eb4d44 : R.color.color_999999));
        }

        @OnClick(R.id.ll_like)
        void onLikeClick() {
            // Before the first bind there is no note, and the click does nothing.
            if (mNotesBean != null) {
                mPresenter.like(mNotesBean.getId());
            }
        }
    }
}
