/*
 * Fills one activity tab through the shared paged list. newInstance stores the tab code in the
 * arguments, initArgs reads it back, and every requestPage sends it to the presenter's
 * activityList with the page number and size. The presenter answers through onSuccess, which hands
 * the page to onPage, where the base class appends it or replaces the list. ViewHolder binds each
 * row's title, address, deadline, status text and photo.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.org.activity.OrgEnrollInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.org.OrgPageListFragment;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollContract;
import com.syralor.zfparth.factory.presenter.org.activity.OrgEnrollPresenter;
import com.syralor.zfparth.util.TimeUtil;

import java.util.List;

/**
 * One tab of the activity list (all / enrolled / to enrol), paged 20 at a time with
 * pull-to-refresh and load-more. A tap opens the activity, where the user can enrol.
 */
public class OrgEnrollFragment extends OrgPageListFragment<ApplyBean, OrgEnrollContract.Presenter>
        implements OrgEnrollContract.View {

    /**
     * 1 all, 2 enrolled, 3 to enrol, as OrgEnrollActivity passes it.
     */
    private int type;

    public static OrgEnrollFragment newInstance(int type) {
        OrgEnrollFragment fragment = new OrgEnrollFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initArgs reads.
        bundle.putInt("key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Bundle.getInt gives 0 when the key is absent, and 0 is then sent as the type.
        type = bundle.getInt("key");
    }

    @Override
    protected OrgEnrollContract.Presenter initPresenter() {
        return new OrgEnrollPresenter(this, this);
    }

    @Override
    public void onSuccess(List<ApplyBean> applyBeans) {
        // Whether this page is appended or replaces the list depends on whether a load-more or a
        // refresh or reload asked for it last.
        onPage(applyBeans);
    }

    @Override
    protected void requestPage(int page, int pageSize) {
        // The tab code goes with every page, so refreshes and load-more stay within this tab.
        mPresenter.activityList(page, pageSize, type);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.org_enroll_list;
    }

    @Override
    protected RecyclerAdapter.ViewHolder<ApplyBean> onCreateViewHolder(View root) {
        return new OrgEnrollFragment.ViewHolder(root);
    }

    @Override
    protected void open(ApplyBean applyBean) {
        // Only the id travels to the detail screen, not the bean.
        OrgEnrollInfoActivity.show(getContext(), applyBean.getId());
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
            // The deadline is formatted to the minute after a "deadline" label.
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
                // Any other code writes an empty string, so a recycled row never keeps the status
                // of the item it showed before.
                default:
                    status = "";
                    break;
            }
            tvStatus.setText(status);
            // The photo is cropped to fill the image view, and loading goes through the fragment's
            // context.
            Glide.with(OrgEnrollFragment.this.getContext())
                    .load(applyBean.getPhoto())
                    .centerCrop()
                    .into(imPhoto);
        }
    }
}
