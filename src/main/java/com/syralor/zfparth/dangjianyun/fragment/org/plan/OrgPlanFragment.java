package com.syralor.zfparth.dangjianyun.fragment.org.plan;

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
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanInfoActivity;
import com.syralor.zfparth.factory.model.db.WorkBean;
import com.syralor.zfparth.factory.presenter.org.plan.OrgPlanContract;
import com.syralor.zfparth.factory.presenter.org.plan.OrgPlanPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The work plans, paged 20 at a time with pull-to-refresh and load-more. OrgPlanActivity picks
 * the plan type and year through changeData; until then both are 0 (sent as given). A tap opens
 * the plan.
 */
public class OrgPlanFragment extends PresenterFragment<OrgPlanContract.Presenter>
        implements OrgPlanContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<WorkBean> mAdapter;
    /**
     * Plan type (1 monthly, 2 yearly) and year, as OrgPlanActivity passes them.
     */
    private int type = 0;
    private int time = 0;
    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    private boolean isLoad = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgPlanContract.Presenter initPresenter() {
        return new OrgPlanPresenter(this, this);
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
        mPresenter.orgPlan(number, numberPage, type, time);
    }

    /**
     * Shows the plans of this type and year from page 1.
     */
    public void changeData(int type, int time) {
        this.type = type;
        this.time = time;
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        mPresenter.orgPlan(number, numberPage, type, time);
    }

    @Override
    public void onSuccess(List<WorkBean> workBeans) {
        if (isLoad) {
            addData(workBeans);
        } else {
            mAdapter.replace(workBeans);
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<WorkBean> beans) {
        // An empty page leaves the counter, so the next load-more asks for the same page.
        if (beans != null && beans.size() > 0) {
            pager = pager + 1;
            mAdapter.add(beans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<WorkBean>() {
            @Override
            protected int getItemViewType(int position, WorkBean bean) {
                return R.layout.org_title_list;
            }

            @Override
            protected ViewHolder<WorkBean> onCreateViewHolder(View root, int viewType) {
                return new OrgPlanFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<WorkBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, WorkBean bean) {
                OrgPlanInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.orgPlan(number, numberPage, type, time);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.orgPlan(pager, numberPage, type, time);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<WorkBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_table)
        TextView tvTable;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(WorkBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTime.setText(TimeUtil.secondToDate(bean.getStart_time(), "yyyy-MM-dd"));
        }
    }
}
