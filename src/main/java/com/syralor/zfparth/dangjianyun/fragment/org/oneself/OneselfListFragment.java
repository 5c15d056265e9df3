package com.syralor.zfparth.dangjianyun.fragment.org.oneself;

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
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.oneself.OneselfInfoActivity;
import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfListContract;
import com.syralor.zfparth.factory.presenter.org.oneself.OrgOneselfListPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The self-construction items of one category (chosen in OneselfClassFragment), paged 20 at a
 * time with pull-to-refresh and load-more. A tap opens the item.
 */
public class OneselfListFragment extends PresenterFragment<OrgOneselfListContract.Presenter>
        implements OrgOneselfListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<OneselfBean> mAdapter;
    private int classId;

    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    private boolean isLoad = false;

    public static OneselfListFragment newInstance(int classId) {
        OneselfListFragment fragment = new OneselfListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        classId = bundle.getInt("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgOneselfListContract.Presenter initPresenter() {
        return new OrgOneselfListPresenter(this, this);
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
        mPresenter.oneselfList(number, numberPage, classId);
    }

    @Override
    public void onSuccess(List<OneselfBean> oneselfBeans) {
        if (isLoad) {
            addData(oneselfBeans);
        } else {
            mAdapter.replace(oneselfBeans);
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<OneselfBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OneselfBean>() {
            @Override
            protected int getItemViewType(int position, OneselfBean bean) {
                return R.layout.org_title_list;
            }

            @Override
            protected ViewHolder<OneselfBean> onCreateViewHolder(View root, int viewType) {
                return new OneselfListFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OneselfBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OneselfBean bean) {
                OneselfInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.oneselfList(number, numberPage, classId);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.oneselfList(pager, numberPage, classId);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OneselfBean> {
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
        protected void onBind(OneselfBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTable.setText(bean.getName());
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
