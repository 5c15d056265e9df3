package com.syralor.zfparth.dangjianyun.fragment.org.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollContract;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * One tab of the activity list (all / enrolled / to enrol), paged 20 at a time with
 * pull-to-refresh and load-more. A tap opens the activity, where the user can enrol.
 */
public class OrgEnrollFragment extends PresenterFragment<OrgEnrollContract.Presenter>
        implements OrgEnrollContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<ApplyBean> mAdapter;
    /**
     * 1 all, 2 enrolled, 3 to enrol, as OrgEnrollActivity passes it.
     */
    private int type;
    private int pager = number + 1;
    private boolean isLoad = false;

    public static OrgEnrollFragment newInstance(int type) {
        OrgEnrollFragment fragment = new OrgEnrollFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        type = bundle.getInt("key");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_org_refresh_list;
    }

    @Override
    protected OrgEnrollContract.Presenter initPresenter() {
        return new OrgEnrollPresenter(this, this);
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
        mPresenter.activityList(number, numberPage, type);
    }

    @Override
    public void onSuccess(List<ApplyBean> applyBeans) {
        if (isLoad) {
            addData(applyBeans);
        } else {
            mAdapter.replace(applyBeans);
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<ApplyBean> applyBeans) {
        // An empty page leaves the counter, so the next load-more asks for the same page.
        if (applyBeans != null && applyBeans.size() > 0) {
            pager = pager + 1;
            mAdapter.add(applyBeans);
        } else {
            Application.showToast("没有更多数据");
        }
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<ApplyBean>() {
            @Override
            protected int getItemViewType(int position, ApplyBean applyBean) {
                return R.layout.org_enroll_list;
            }

            @Override
            protected ViewHolder<ApplyBean> onCreateViewHolder(View root, int viewType) {
                return new OrgEnrollFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ApplyBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ApplyBean applyBean) {
                OrgEnrollInfoActivity.show(getContext(), applyBean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.activityList(number, numberPage, type);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.activityList(pager, numberPage, type);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<ApplyBean> {
        @BindView(R.id.im_photo)
        ImageView imPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ApplyBean applyBean) {
            tvTitle.setText(applyBean.getTitle());
            tvAddress.setText(applyBean.getActivity_address());
            tvTime.setText("截止：" + TimeUtil.secondToDate(applyBean.getDeadline(), "yyyy-MM-dd HH:mm"));
            // The same status codes as the details screen: 1 ended, 2 enrolled, 3 open.
            String status;
            switch (applyBean.getStatus()) {
                case 1:
                    status = "已结束";
                    break;
                case 2:
                    status = "已报名";
                    break;
                case 3:
                    status = "待报名";
                    break;
                default:
                    status = "";
                    break;
            }
            tvStatus.setText(status);
            Glide.with(OrgEnrollFragment.this.getContext())
                    .load(applyBean.getPhoto())
                    .centerCrop()
                    .into(imPhoto);
        }
    }
}
