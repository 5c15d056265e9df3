/*
 * Lists OrgSearchInfoBean entries in a recycler, with every row using the party_manager_info_list
 * layout whatever its position, so that layout id also serves as the only view type. The adapter
 * keeps the Context it was built with and hands it to each PartyViewHolder, which looks up its
 * portrait and two text views once and then fills them on every bind.
 */
package com.syralor.zfparth.dangjianyun.activity.org.manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;

public class PartyMangerAdapter extends RecyclerAdapter<OrgSearchInfoBean> {
    private Context context;

    public PartyMangerAdapter(Context context){
        super();
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, OrgSearchInfoBean orgSearchInfoBean) {
        return R.layout.party_manager_info_list;
    }

    @Override
    protected ViewHolder<OrgSearchInfoBean> onCreateViewHolder(View root, int viewType) {
        return new PartyViewHolder(root,context);
    }

    class PartyViewHolder extends ViewHolder<OrgSearchInfoBean>{
        private Context mContext;
        private TextView tv_name, tv_org_name;
        private PortraitView mPortrait;

        public PartyViewHolder(View itemView,Context context) {
            super(itemView);
            mContext = context;
            mPortrait = itemView.findViewById(R.id.im_portrait);
            tv_org_name = itemView.findViewById(R.id.tv_org_name);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        protected void onBind(OrgSearchInfoBean orgSearchInfoBean) {
            // The portrait loads through a Glide request tied to the adapter's Context, and it is
            // given the whole bean rather than a single image path.
            mPortrait.setUp(Glide.with(mContext), orgSearchInfoBean);
            tv_name.setText(orgSearchInfoBean.getName());
            tv_org_name.setText(orgSearchInfoBean.getOrg_name());
        }
    }
}
