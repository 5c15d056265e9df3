/*
 * Loads the exams of one status through AnswerPresenter and shows them as a paged list. Page 1 is
 * requested on first init and on pull-to-refresh; load-more requests page pager, which moves on
 * only when rows come back. onSuccess reads isLoad, set by whichever gesture made the request, to
 * replace or append the AnswerBean's data. changData switches the empty view by whether the
 * adapter has rows. The AnswerInfoListener that the host sets receives each tapped exam.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.exa;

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
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.AnswerInfoListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.AnswerBean;
import com.syralor.zfparth.factory.model.db.AnswerDataBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.study.text.AnswerContract;
import com.syralor.zfparth.factory.presenter.study.text.AnswerPresenter;
import com.syralor.zfparth.util.TimeUtil;

/**
 * One tab of the exam list: status 1 the exams still to take, 2 the exams taken. Paged 20 at a
 * time with pull-to-refresh and load-more. A tapped exam goes to the AnswerInfoListener with
 * the status as its flag.
 */
public class AnswerListFragment extends PresenterFragment<AnswerContract.Presenter>
        implements AnswerContract.View {

    /**
     * First page; asked for on first init and on each refresh.
     */
    private static final int number = 1;
    /**
     * Page size sent with every request.
     */
    private static final int numberPage = 20;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<AnswerDataBean> mAdapter;
    private AnswerInfoListener answerInfoListener;
    /**
     * Exam status from the "key" argument; it goes with every request and to the tap listener.
     */
    private int status;
    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    /**
     * Chooses append over replace in onSuccess; it stays true after a load-more until the next
     * refresh.
     */
    private boolean isLoad = false;

    public static AnswerListFragment newInstance(int status) {
        AnswerListFragment fragment = new AnswerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        status = bundle.getInt("key");
    }

    /**
     * May be set at any time; taps made before it is set are ignored.
     */
    public void setAnswerInfoListener(AnswerInfoListener answerInfoListener) {
        this.answerInfoListener = answerInfoListener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_empty_list;
    }

    @Override
    protected AnswerContract.Presenter initPresenter() {
        return new AnswerPresenter(this, this);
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
        // isLoad is still false here, so the first reply replaces the list.
        requestPage(number);
    }

    private void requestPage(int p) {
        // Every page request carries the same status, account and organisation id; only the page
        // number changes.
        mPresenter.textList(p, numberPage, status, Account.getAccount(), Account.getOrgId());
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<AnswerDataBean>() {
            @Override
            protected int getItemViewType(int position, AnswerDataBean bean) {
                return R.layout.item_answer;
            }

            @Override
            protected ViewHolder<AnswerDataBean> onCreateViewHolder(View root, int viewType) {
                return new AnswerListFragment.ViewHolder(root);
            }
        });
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AnswerDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AnswerDataBean bean) {
                if (answerInfoListener != null) {
                    // The exam bean arrives with this tab's status as the first argument.
                    answerInfoListener.answerInfoItme(status, bean);
                }
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                requestPage(pager);
                // Closes the indicator after 1000 ms, whenever the reply arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                // Reset so that the first load-more after a refresh asks for page 2.
                pager = number + 1;
                requestPage(number);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onSuccess(AnswerBean answerBean) {
        if (isLoad) {
            // With no rows, pager stays put: pager 3 and an empty reply leave it at 3 and show the
            // no-more-data toast, and the next load-more asks for page 3 again.
            if (answerBean.getData() != null && answerBean.getData().size() > 0) {
                pager++;
                mAdapter.add(answerBean.getData());
            } else {
                Application.showToast("没有更多数据");
            }
        } else {
            // A refresh reply replaces the whole list, pages appended before included.
            mAdapter.replace(answerBean.getData());
        }
    }

    @Override
    public void changData() {
        // Shows the list when the adapter has at least one row, otherwise the empty state.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    /**
     * One exam: title, its time span and its state.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<AnswerDataBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AnswerDataBean bean) {
            tvTitle.setText(bean.getTitle());
            // Create and close times, each formatted as year-month-day hour:minute and joined by a
            // hyphen.
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm")
                    + "-" + TimeUtil.secondToDate(bean.getClose_time(), "yyyy-MM-dd HH:mm"));
            tvState.setText(stateText(bean.getState()));
        }

        /**
         * Maps 1 to not started, 2 to ended and 3 to in progress; any other state shows an empty
         * label.
         */
        private String stateText(int state) {
            if (state == 1) {
                return "未开始";
            } else if (state == 2) {
                return "已结束";
            } else if (state == 3) {
                return "进行中";
            }
            return "";
        }
    }
}
