package com.syralor.zfparth.dangjianyun.activity.org.manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.Listener.OrgMangerListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;

/**
 * Adapter for a list of organisations (branches); each row shows the organisation's name and its
 * member count. A tap on the row goes to the listener set with setListener (drill into the
 * organisation); a tap on the member count goes to the OrgMangerListener (open its member list).
 */
public class OrgMangerAdapter extends RecyclerAdapter<OrgSearchInfoBean> {
    private Context context;
    private OrgMangerListener orgMangerListener;

    public OrgMangerAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Listener of the member-count button of a row; without one that button does nothing.
     */
    public void setOrgMangerListener(OrgMangerListener orgMangerListener) {
        this.orgMangerListener = orgMangerListener;
    }

    @Override
    protected int getItemViewType(int position, OrgSearchInfoBean orgSearchInfoBean) {
        return R.layout.org_manager_info_list;
    }

    @Override
    protected ViewHolder<OrgSearchInfoBean> onCreateViewHolder(View root, int viewType) {
        return new OrgViewHolder(root);
    }

    class OrgViewHolder extends ViewHolder<OrgSearchInfoBean> {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        private OrgSearchInfoBean bean;

        OrgViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.tv_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orgMangerListener != null && bean != null) {
                        orgMangerListener.onItemClick(getAdapterPosition(), bean);
                    }
                }
            });
        }

        @Override
        protected void onBind(OrgSearchInfoBean orgSearchInfoBean) {
            bean = orgSearchInfoBean;
            tvOrgName.setText(orgSearchInfoBean.getName());
            tvNumber.setText(context.getString(R.string.org_member_count, orgSearchInfoBean.getCount()));
        }
    }
}
