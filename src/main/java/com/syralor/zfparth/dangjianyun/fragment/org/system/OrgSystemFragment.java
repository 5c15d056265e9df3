package com.syralor.zfparth.dangjianyun.fragment.org.system;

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
import com.syralor.zfparth.dangjianyun.activity.org.system.SystemInfoActivity;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemListContract;
import com.syralor.zfparth.factory.presenter.org.system.OrgSystemListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The rule and system documents, paged 20 at a time with pull-to-refresh and load-more.
 * OrgSystemActivity filters them by category through changeData; 0 means every category. A tap
 * opens the document.
 */
public class OrgSystemFragment extends PresenterFragment<OrgSystemListContract.Presenter>
        implements OrgSystemListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<SystemBean> mAdapter;
    private int classId = 0;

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
    protected OrgSystemListContract.Presenter initPresenter() {
        return new OrgSystemListPresenter(this, this);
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
        mPresenter.systemList(number, numberPage, classId);
    }

    /**
     * Shows the documents of one category from page 1.
     */
    public void changeData(int classId) {
        this.classId = classId;
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        mPresenter.systemList(number, numberPage, classId);
    }

    @Override
    public void onSuccess(List<SystemBean> systemBeans) {
        if (isLoad) {
            addData(systemBeans);
        } else {
            mAdapter.replace(systemBeans);
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<SystemBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<SystemBean>() {
            @Override
            protected int getItemViewType(int position, SystemBean bean) {
                return R.layout.org_title_list;
            }

            @Override
            protected ViewHolder<SystemBean> onCreateViewHolder(View root, int viewType) {
                return new OrgSystemFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SystemBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SystemBean bean) {
                SystemInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.systemList(number, numberPage, classId);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.systemList(pager, numberPage, classId);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<SystemBean> {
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
        protected void onBind(SystemBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTable.setText(bean.getName());
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
