/*
 * Asks for page 1 on first init, and the presenter answers through onSuccess and changData. isLoad
 * records whether the last request came from load-more, so onSuccess knows whether to append and
 * advance pager or to replace all rows. The empty view is bound to the refresh layout and
 * registered as placeholder. changData switches between the list and that placeholder by whether
 * the adapter holds any rows.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.report;

import android.support.v7.widget.DividerItemDecoration;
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
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.user.report.ReportInfoActivity;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.report.ReportContract;
import com.syralor.zfparth.factory.presenter.user.report.ReportPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * 思想汇报列表: the user's reports, paged 20 at a time with pull-to-refresh and load-more. A tap
 * opens the report read-only.
 */
public class ReportFragment extends PresenterFragment<ReportContract.Presenter>
        implements ReportContract.View {

    /**
     * number is the first page and numberPage the page size; refresh and the first load always ask
     * for page 1 with 20 rows.
     */
    private static final int number = 1;
    private static final int numberPage = 20;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<ReportBean> mAdapter;
    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    /**
     * Set by the last gesture before its request. The first request leaves it false, so the first
     * answer replaces the rows.
     */
    private boolean isLoad = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected ReportContract.Presenter initPresenter() {
        return new ReportPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
        mEmptyView.bind(mRefreshLayout);
        // Registered so that changData can reach the empty view through mPlaceHolderView.
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.reportList(Account.getUserId(), number, numberPage);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ReportBean>() {
            @Override
            protected int getItemViewType(int position, ReportBean bean) {
                return R.layout.item_report;
            }

            @Override
            protected ViewHolder<ReportBean> onCreateViewHolder(View root, int viewType) {
                return new ReportFragment.ViewHolder(root);
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ReportBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ReportBean bean) {
                ReportInfoActivity.show(getContext(), bean);
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                // Asks for pager, which only advances once a non-empty page arrives, so after an
                // empty answer the next load-more asks for the same page again.
                mPresenter.reportList(Account.getUserId(), pager, numberPage);
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                // Reset so that load-more after a refresh continues from page 2.
                pager = number + 1;
                mPresenter.reportList(Account.getUserId(), number, numberPage);
                // The header closes after one second whether or not the reply has come.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onSuccess(List<ReportBean> data) {
        if (isLoad) {
            if (data != null && data.size() > 0) {
                // E.g. after page 1, pager is 2; a load-more that returns 20 rows appends them and
                // sets pager to 3, while an empty answer leaves it at 2 and shows the toast.
                pager++;
                mAdapter.add(data);
            } else {
                Application.showToast("没有更多数据");
            }
        } else {
            // A refresh or the first load replaces the whole list with whatever page 1 returned.
            mAdapter.replace(data);
        }
    }

    @Override
    public void changData() {
        // Shows the list when at least one row exists, otherwise the empty view.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * One report: title, date and the start of its text.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<ReportBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ReportBean bean) {
            tvTitle.setText(bean.getTitle());
            // create_time is shown as a date only, in "yyyy-MM-dd".
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
            tvContent.setText(bean.getContent());
        }
    }
}
