/*
 * Shows one tab of meeting minutes as a single unpaged list. initArgs turns the tab position into
 * the request type, onFirstInit starts the presenter and asks orgReportList for that type, and
 * pull-to-refresh repeats the same request. Each answer arrives in onSuccess and replaces the
 * whole adapter content. changData then switches between the list and the EmptyView that
 * initWidget registered as placeholder. The row reuses the meeting list layout with the address
 * hidden.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.meet;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgReportInfoActivity;
import com.syralor.zfparth.factory.model.db.MeetReportBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetReportContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetReportPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * One tab of the meeting minutes (related to me / published by me). The list is not paged, so
 * pull-to-refresh reloads it whole and load-more is off. A tap opens the minutes.
 */
public class OrgReportListFragment extends PresenterFragment<OrgMeetReportContract.Presenter>
        implements OrgMeetReportContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Created in initRecycler; onSuccess and changData use it, so they rely on initWidget having
     * run.
     */
    private RecyclerAdapter<MeetReportBean> mAdapter;
    /**
     * Sent as the request's type: the tab index plus one, so 1 is "related to me" and 2 is
     * "published by me".
     */
    private int type;

    public static OrgReportListFragment newInstance(int position) {
        OrgReportListFragment fragment = new OrgReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Example: position 0 gives type 1, and position 1 gives type 2.
        type = bundle.getInt("key") + 1;
    }

    @Override
    protected int getContentLayoutId() {
        // This is the same layout as the paged lists, so it supplies the refreshLayout, recycler
        // and empty ids bound above.
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgMeetReportContract.Presenter initPresenter() {
        return new OrgMeetReportPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
        mEmptyView.bind(mRefreshLayout);
        // This sets mPlaceHolderView, which changData reads, so changData must not run before
        // initWidget.
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The presenter starts before the first request, the same order the paged lists follow.
        mPresenter.start();
        mPresenter.orgReportList(type);
    }

    @Override
    public void onSuccess(List<MeetReportBean> reportBeans) {
        // Each response is the whole list, so it replaces rather than appends, and a refresh
        // therefore never duplicates rows.
        mAdapter.replace(reportBeans);
    }

    @Override
    public void changData() {
        // Read after the replace: one or more rows shows the list, and zero shows the empty view.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<MeetReportBean>() {
            @Override
            protected int getItemViewType(int position, MeetReportBean reportBean) {
                // There is one view type, borrowed from the meeting list row.
                return R.layout.org_meet_list;
            }

            @Override
            protected ViewHolder<MeetReportBean> onCreateViewHolder(View root, int viewType) {
                return new OrgReportListFragment.ViewHolder(root);
            }
        });
        // The same divider as the paged lists, drawn between rows.
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MeetReportBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MeetReportBean reportBean) {
                OrgReportInfoActivity.show(getContext(), reportBean.getId());
            }
        });
    }

    private void initListener() {
        // Load-more is off because there are no further pages to fetch, and no onLoadMore is
        // overridden.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.orgReportList(type);
                // The header closes after 1000 ms whether or not the response has arrived yet.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<MeetReportBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MeetReportBean reportBean) {
            tvTitle.setText(reportBean.getName());
            tvClass.setText(reportBean.getClassname());
            // Minutes carry no place; the row keeps only name, category and time.
            tvAddress.setVisibility(View.GONE);
            // Only the start time is shown, unlike the start-to-end range of the meeting list.
            tvTime.setText(TimeUtil.secondToDate(reportBean.getStart_time(), "yyyy-MM-dd HH:mm"));
        }
    }
}
