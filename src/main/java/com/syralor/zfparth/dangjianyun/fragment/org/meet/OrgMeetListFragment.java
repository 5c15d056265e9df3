package com.syralor.zfparth.dangjianyun.fragment.org.meet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.meet.OrgMeetInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetContract;
import com.syralor.zfparth.factory.presenter.org.meet.OrgMeetPresenter;
import com.syralor.zfparth.util.TimeUtil;

/**
 * One tab of the meeting list (to attend / ended), paged 20 at a time with pull-to-refresh and
 * load-more. The meeting screen's category filter reaches it through replaceData. A tap opens
 * the meeting's details.
 */
public class OrgMeetListFragment extends OrgPageListFragment<OrgMeetBean.ListBean, OrgMeetContract.Presenter>
        implements OrgMeetContract.View {

    /**
     * Sent as the request's type: the tab index plus one, so 1 is "to attend" and 2 is "ended".
     */
    private int type;
    /**
     * Category filter; 0 means every category.
     */
    private int classId = 0;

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
    protected OrgMeetContract.Presenter initPresenter() {
        return new OrgMeetPresenter(this, this);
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
        reload();
    }

    @Override
    public void onSuccess(OrgMeetBean orgMeetBean) {
        onPage(orgMeetBean.getList());
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        mPresenter.orgMeetList(page, pageSize, classId, type);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_meet_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<OrgMeetBean.ListBean> onCreateViewHolder(View root) {
        return new OrgMeetListFragment.ViewHolder(root);
    }

    @Override
    protected void open(OrgMeetBean.ListBean listBean) {
        OrgMeetInfoActivity.show(getContext(), listBean.getId());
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
