/*
 * Shows one paged list of reminders, for a tab whose state is fixed at creation, and opens
 * whatever a tapped reminder points at. Data comes through the presenter: refresh asks for page 1
 * and replaces the list, and load-more asks for page number and appends. isLoad tells onSuccess
 * which of the two requests an answer belongs to. A tap on an unread reminder first asks the
 * presenter to mark it read, and onSeeSuccess then reloads page 1. A micro-video reminder is
 * fetched through the presenter and opened in onSuccessVideo.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.red.PulRedInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.factory.model.db.OrgNotesInfoBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.home.OrgNotesInfoContract;
import com.syralor.zfparth.factory.presenter.home.OrgNotesInfoPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the reminders screen: unread reminders (state 2) or all of them (state 1), paged.
 * Tapping a reminder marks it read and opens what it points at, chosen by its type.
 */
public class OrgNotesInfoFragment extends PresenterFragment<OrgNotesInfoContract.Presenter>
        implements OrgNotesInfoContract.View {

    /**
     * What a reminder points at (its type); resources_id is the id of that item.
     */
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_MEETING = 2;
    public static final int TYPE_ACTIVITY = 3;
    public static final int TYPE_PLAN = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_RED_STAR = 6;
    public static final int TYPE_ALBUM = 7;

    /**
     * A reminder's state while it has not been read.
     */
    private static final int STATE_UNREAD = 0;

    /**
     * Number of the first page, used by refresh and so by the first load.
     */
    private static final int pager = 1;
    /**
     * Page size: every request, first or load-more, asks for 20 reminders.
     */
    private static final int pagerNumber = 20;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Kept as a field so onSuccess and changData can reach the list after initRecycler has made
     * it.
     */
    private RecyclerAdapter<OrgNotesInfoBean> mAdapter;

    /**
     * Which reminders this tab asks for: 2 unread, 1 all.
     */
    private int state;

    /**
     * Next page for load-more; page 1 comes from the first load and from refresh. It advances only
     * when a page brings items.
     */
    private int number = 2;

    /**
     * Set by load-more, so that the answer is appended instead of replacing the list.
     */
    private boolean isLoad = false;

    public static OrgNotesInfoFragment newInstance(int state) {
        OrgNotesInfoFragment fragment = new OrgNotesInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        state = bundle.getInt("state");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected OrgNotesInfoContract.Presenter initPresenter() {
        return new OrgNotesInfoPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();

        // The empty view is tied to the refresh layout and made the placeholder, which changData
        // later switches between content and empty.
        mEmptyView.bind(mRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The presenter is started before the first page is requested.
        mPresenter.start();
        refresh();
    }

    @Override
    public void onSuccess(List<OrgNotesInfoBean> orgNotesInfoBeans) {
        // A refresh answer replaces the list and resets number to 2. A load-more answer with items
        // is appended and moves number on, so after page 2 arrives the next load-more asks for
        // page 3. An empty or null load-more answer only shows the toast "no more data", and
        // number stays, so the same page is asked for again next time. isLoad stays true after a
        // load-more until a refresh or onSeeSuccess clears it.
        if (!isLoad) {
            number = 2;
            mAdapter.replace(orgNotesInfoBeans);
        } else if (orgNotesInfoBeans != null && orgNotesInfoBeans.size() > 0) {
            ++number;
            mAdapter.add(orgNotesInfoBeans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    @Override
    public void changData() {
        // Shows the list when the adapter holds at least one reminder and the empty view
        // otherwise. It reads the adapter, so it reflects the last onSuccess.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * A reminder was marked read: page 1 is asked for again, so the unread tab drops it.
     */
    @Override
    public void onSeeSuccess() {
        isLoad = false;
        refresh();
    }

    @Override
    public void onSuccessVideo(VideoListBean videoListBean) {
        // PublishVideoListActivity takes a list, so the single fetched video is wrapped in a
        // one-element list.
        ArrayList<VideoListBean> videoListBeans = new ArrayList<>();
        videoListBeans.add(videoListBean);
        PublishVideoListActivity.show(getContext(), videoListBeans);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OrgNotesInfoBean>() {
            @Override
            protected int getItemViewType(int position, OrgNotesInfoBean bean) {
                return R.layout.item_org_notes_info;
            }

            @Override
            protected ViewHolder<OrgNotesInfoBean> onCreateViewHolder(View root, int viewType) {
                return new OrgNotesInfoFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.custom_divider, 40));
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.getOrgNotesInfo(number, pagerNumber, state);
                // The load-more indicator is closed after 1000 ms whatever the answer; it does not
                // wait for onSuccess.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before refresh so that the page-1 answer replaces the list instead of
                // being appended.
                isLoad = false;
                refresh();
                refreshLayout.finishRefresh(1000);
            }
        });

        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgNotesInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgNotesInfoBean bean) {
                // Only an unread reminder is marked read, but the item opens either way. The list
                // reloads once the presenter reports success through onSeeSuccess.
                if (bean.getState() == STATE_UNREAD) {
                    mPresenter.seeInfo(bean.getId());
                }
                open(bean);
            }
        });
    }

    private void refresh() {
        mPresenter.getOrgNotesInfo(pager, pagerNumber, state);
    }

    /**
     * Opens the item the reminder points at. A micro-video is fetched first and shown in the video
     * player list (onSuccessVideo); a type not listed opens nothing.
     */
    private void open(OrgNotesInfoBean bean) {
        int id = bean.getResources_id();
        // Types 1 to 4 open organisation pages and types 6 and 7 open publicize pages, each
        // directly by id. Type 5 first fetches the video through the presenter.
        switch (bean.getType()) {
            case TYPE_NOTICE:
                OrgNoteInfoActivity.show(getContext(), id);
                break;
            case TYPE_MEETING:
                OrgMeetInfoActivity.show(getContext(), id);
                break;
            case TYPE_ACTIVITY:
                OrgEnrollInfoActivity.show(getContext(), id);
                break;
            case TYPE_PLAN:
                OrgPlanInfoActivity.show(getContext(), id);
                break;
            case TYPE_VIDEO:
                mPresenter.getVideoInfo(id);
                break;
            case TYPE_RED_STAR:
                PulRedInfoActivity.show(getContext(), id);
                break;
            case TYPE_ALBUM:
                PulAlbumInfoActivity.show(getContext(), id);
                break;
        }
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgNotesInfoBean> {
        @BindView(R.id.v_unread)
        View vUnread;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OrgNotesInfoBean bean) {
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
            vUnread.setVisibility(bean.getState() == STATE_UNREAD ? View.VISIBLE : View.INVISIBLE);
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            // Creation time is shown to the minute, formatted by TimeUtil.secondToDate.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        }
    }
}
