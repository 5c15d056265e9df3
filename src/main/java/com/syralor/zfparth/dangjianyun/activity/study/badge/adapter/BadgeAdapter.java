/*
 * Supplies badge rows to a RecyclerAdapter. Every item uses the single badge_list_item layout, and
 * each row gets a BadgeViewHolder that shares the adapter's Context.
 */
package com.syralor.zfparth.dangjianyun.activity.study.badge.adapter;

import android.content.Context;
import android.view.View;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.BadgeBean;

public class BadgeAdapter extends RecyclerAdapter<BadgeBean.DataBean> {

    /**
     * Kept so each BadgeViewHolder can load images with Glide and read colour resources.
     */
    private Context mContext;

    public BadgeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected int getItemViewType(int position, BadgeBean.DataBean dataBean) {
        return R.layout.badge_list_item;
    }

    @Override
    protected ViewHolder<BadgeBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new BadgeViewHolder(root, mContext);
    }
}
