package com.syralor.zfparth.dangjianyun.fragment.org.notes;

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
import com.syralor.zfparth.dangjianyun.activity.org.notes.OrgNoteInfoActivity;
import com.syralor.zfparth.factory.model.db.OrgInfromBean;
import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesContract;
import com.syralor.zfparth.factory.presenter.org.org.OrgNotesPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * The notices, paged 20 at a time with pull-to-refresh and load-more. OrgNotesActivity filters
 * them by category through changeData; 0 means every category. A tap opens the notice.
 */
public class OrgNotesFragment extends PresenterFragment<OrgNotesContract.Presenter>
        implements OrgNotesContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    private static final int number = 1;
    private static final int numberPage = 20;

    private RecyclerAdapter<OrgInfromBean> mAdapter;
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
    protected OrgNotesContract.Presenter initPresenter() {
        return new OrgNotesPresenter(this, this);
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
        mPresenter.orgNotes(number, numberPage, classId);
    }

    /**
     * Shows the notices of one category from page 1.
     */
    public void changeData(int classId) {
        this.classId = classId;
        isLoad = false;
        pager = number + 1;
        mPresenter.start();
        mPresenter.orgNotes(number, numberPage, classId);
    }

    @Override
    public void onSuccess(OrgResultNotesBean resultNotesBean) {
        if (isLoad) {
            addData(resultNotesBean.getList());
        } else {
            mAdapter.replace(resultNotesBean.getList());
        }
    }

    @Override
    public void changData() {
        mPlaceHolderView.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    private void addData(List<OrgInfromBean> beans) {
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
        mRecycler.setAdapter(mAdapter = new RecyclerAdapter<OrgInfromBean>() {
            @Override
            protected int getItemViewType(int position, OrgInfromBean bean) {
                return R.layout.org_title_list;
            }

            @Override
            protected ViewHolder<OrgInfromBean> onCreateViewHolder(View root, int viewType) {
                return new OrgNotesFragment.ViewHolder(root);
            }
        });
        mRecycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.custom_divider, 40));
        mAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<OrgInfromBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, OrgInfromBean bean) {
                OrgNoteInfoActivity.show(getContext(), bean.getId());
            }
        });
    }

    private void initListener() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoad = false;
                pager = number + 1;
                mPresenter.orgNotes(number, numberPage, classId);
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoad = true;
                mPresenter.orgNotes(pager, numberPage, classId);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<OrgInfromBean> {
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
        protected void onBind(OrgInfromBean bean) {
            tvTitle.setText(bean.getTitle());
            tvTime.setText(TimeUtil.secondToDate(bean.getCreate_time(), "yyyy-MM-dd"));
        }
    }
}
