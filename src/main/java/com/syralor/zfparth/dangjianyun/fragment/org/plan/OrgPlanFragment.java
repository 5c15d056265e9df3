package com.syralor.zfparth.dangjianyun.fragment.org.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.plan.OrgPlanInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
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
public class OrgPlanFragment extends OrgPageListFragment<WorkBean, OrgPlanContract.Presenter>
        implements OrgPlanContract.View {

    /**
     * Plan type (1 monthly, 2 yearly) and year, as OrgPlanActivity passes them.
     */
    private int type = 0;
    private int time = 0;

    @Override
    protected OrgPlanContract.Presenter initPresenter() {
        return new OrgPlanPresenter(this, this);
    }

    /**
     * Shows the plans of this type and year from page 1.
     */
    public void changeData(int type, int time) {
        this.type = type;
        this.time = time;
        reload();
    }

    @Override
    public void onSuccess(List<WorkBean> workBeans) {
        onPage(workBeans);
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        mPresenter.orgPlan(page, pageSize, type, time);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_title_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<WorkBean> onCreateViewHolder(View root) {
        return new OrgPlanFragment.ViewHolder(root);
    }

    @Override
    protected void open(WorkBean bean) {
        OrgPlanInfoActivity.show(getContext(), bean.getId());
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
