package com.syralor.zfparth.dangjianyun.fragment.org.party;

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
import com.syralor.zfparth.dangjianyun.activity.org.party.OrgPartyInfoActivity;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.model.db.MoralListBean;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyContract;
import com.syralor.zfparth.factory.presenter.org.party.OrgPartyPresenter;

import java.util.List;

/**
 * The disclosure items of one category (a tab of PublicityFragment), paged 20 at a time with
 * pull-to-refresh and load-more. It uses the same request as the tab list, with its own class
 * id, and shows the answer's moral_index. A tap opens the item.
 */
public class PublicityListFragment extends PresenterFragment<OrgPartyContract.Presenter>
        implements OrgPartyContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<MoralListBean> mAdapter;
    private int classId;
    private int pager = number + 1;
    private boolean isLoad = false;

    public static PublicityListFragment newInstance(int classId) {
        PublicityListFragment fragment = new PublicityListFragment();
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
    protected OrgPartyContract.Presenter initPresenter() {
        return new OrgPartyPresenter(this, this);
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
        mPresenter.partyIndex(number, numberPage, classId);
    }

    @Override
    public void onSuccess(MoralBean moralBean) {
        if (isLoad) {
            addData(moralBean.getMoral_index());
        } else {
            mAdapter.replace(moralBean.getMoral_index());
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<MoralListBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<MoralListBean>() {
            @Override
            protected int getItemViewType(int position, MoralListBean bean) {
                return R.layout.org_title_list;
            }

            @Override
            protected ViewHolder<MoralListBean> onCreateViewHolder(View root, int viewType) {
                return new PublicityListFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MoralListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MoralListBean bean) {
                OrgPartyInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.partyIndex(number, numberPage, classId);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.partyIndex(pager, numberPage, classId);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<MoralListBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MoralListBean bean) {
            // An item has only its name; the tag and date lines of the row stay empty.
            tvTitle.setText(bean.getName());
        }
    }
}
