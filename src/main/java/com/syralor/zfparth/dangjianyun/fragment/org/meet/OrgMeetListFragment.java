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
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.decoration.MyDividerItemDecoration;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * One tab of the meeting list (to attend / ended), paged 20 at a time with pull-to-refresh and
 * load-more. The meeting screen's category filter reaches it through replaceData. A tap opens
 * the meeting's details.
 */
public class OrgMeetListFragment extends PresenterFragment<OrgMeetContract.Presenter>
        implements OrgMeetContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<OrgMeetBean.ListBean> mAdapter;
    /**
     * Sent as the request's type: the tab index plus one, so 1 is "to attend" and 2 is "ended".
     */
    private int type;
    /**
     * Category filter; 0 means every category.
     */
    private int classId = 0;
    /**
     * Next page for load-more; back to 2 whenever page 1 is asked for again.
     */
    private int pager = number + 1;
    private boolean isLoad = false;

    public static OrgMeetListFragment newInstance(int position) {
        OrgMeetListFragment fragment = new OrgMeetListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        type = bundle.getInt("key") + 1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgMeetContract.Presenter initPresenter() {
        return new OrgMeetPresenter(this, this);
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
        mPresenter.orgMeetList(number, numberPage, classId, type);
    }

    /**
     * Shows the meetings of one category from page 1. Before this page has its view, only the
     * category is kept and the first load uses it.
     */
    public void replaceData(int classId) {
        this.classId = classId;
        if (mRoot == null) {
            return;
        }
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        mPresenter.orgMeetList(number, numberPage, classId, type);
    }

    @Override
    public void onSuccess(OrgMeetBean orgMeetBean) {
        if (isLoad) {
            addData(orgMeetBean.getList());
        } else {
            mAdapter.replace(orgMeetBean.getList());
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<OrgMeetBean.ListBean> listBeans) {
        // An empty page leaves the counter, so the next load-more asks for the same page.
        if (listBeans != null && listBeans.size() > 0) {
            pager = pager + 1;
            mAdapter.add(listBeans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OrgMeetBean.ListBean>() {
            @Override
            protected int getItemViewType(int position, OrgMeetBean.ListBean listBean) {
                return R.layout.org_meet_list;
            }

            @Override
            protected ViewHolder<OrgMeetBean.ListBean> onCreateViewHolder(View root, int viewType) {
                return new OrgMeetListFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgMeetBean.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgMeetBean.ListBean listBean) {
                OrgMeetInfoActivity.show(getContext(), listBean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.orgMeetList(number, numberPage, classId, type);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.orgMeetList(pager, numberPage, classId, type);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgMeetBean.ListBean> {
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
        protected void onBind(OrgMeetBean.ListBean listBean) {
            tvTitle.setText(listBean.getName());
            tvClass.setText(listBean.getClassname());
            tvAddress.setText(listBean.getAddress());
            tvTime.setText(TimeUtil.secondToDate(listBean.getStart_time(), "yyyy-MM-dd HH:mm")
                    + " 至 " + TimeUtil.secondToDate(listBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
        }
    }
}
