/*
 * Lists the report categories in a pull-to-refresh list filled by OrgMonitorPresenter.
 * getRecyclerAdapter gives the presenter side the adapter, and onAdapterDataChanged switches
 * between the list and the empty view according to the item count. Loading starts once in
 * onFirstInit and again on every pull. Load-more is switched off because the list is not paged. A
 * tap hands the whole tapped ClassBean to MonitorInfoActivity.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.monitor;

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
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.monitor.MonitorInfoActivity;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.org.monitor.OrgMonitorContract;
import com.syralor.zfparth.factory.presenter.org.monitor.OrgMonitorPresenter;

/**
 * Second view of public supervision: the report categories of the user's organisation. A tap
 * opens the report form for that category.
 */
public class MonitorSelectFragment extends PresenterFragment<OrgMonitorContract.Presenter>
        implements OrgMonitorContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private RecyclerAdapter<ClassBean> mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgMonitorContract.Presenter initPresenter() {
        return new OrgMonitorPresenter(this, this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
        initListener();
        // The empty view is tied to the refresh layout and then registered as the placeholder,
        // which onAdapterDataChanged switches through mPlaceHolderView.
        mEmptyView.bind(mRefreshLayout);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // start() both shows loading and loads the categories.
        mPresenter.start();
    }

    @Override
    public RecyclerAdapter<ClassBean> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
        // The list shows when at least one category is loaded. For example, an empty answer leaves
        // 0 items, passes false, and shows the empty view.
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row uses the same org_class_list layout, so the layout id itself serves as the
        // view type.
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ClassBean>() {
            @Override
            protected int getItemViewType(int position, ClassBean classBean) {
                return R.layout.org_class_list;
            }

            @Override
            protected ViewHolder<ClassBean> onCreateViewHolder(View root, int viewType) {
                return new MonitorSelectFragment.ViewHolder(root);
            }
        });
        // The tap passes the whole ClassBean to the report form, not only its id, so the form can
        // use the category's fields directly.
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ClassBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ClassBean classBean) {
                MonitorInfoActivity.show(getContext(), classBean);
            }
        });
    }

    private void initListener() {
        // Only pull-to-refresh stays active, because all categories arrive in one answer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull restarts the presenter, which reloads all categories.
                mPresenter.start();
                // The spinner closes after a fixed 1000 ms. The call is made at once, so the delay
                // is not tied to when the answer arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<ClassBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ClassBean classBean) {
            // Report categories carry class_name, which the report form shows as well.
            tvTitle.setText(classBean.getClass_name());
        }
    }
}
