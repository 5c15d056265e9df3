/*
 * Binds one badge to its row, and the owned flag picks between two image URLs and two text
 * colours. The title is set the same way in both cases, and Glide loads the chosen image using the
 * Context handed over by the adapter.
 */
package com.syralor.zfparth.dangjianyun.activity.study.badge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.BadgeBean;

public class BadgeViewHolder extends RecyclerAdapter.ViewHolder<BadgeBean.DataBean> {

    private Context mContext;
    @BindView(R.id.im_image)
    ImageView im_image;
    @BindView(R.id.tv_name)
    TextView tv_name;

    public BadgeViewHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void onBind(BadgeBean.DataBean badgeBean) {
        // Only an is_have of exactly 0 counts as not owned. Any other value, including a negative
        // one, takes the owned branch with photo_a and the darker colour.
        if (badgeBean.getIs_have()==0){
            //未拥有
            Glide.with(mContext)
                    .load(badgeBean.getPhoto_b())
                    .into(im_image);
            tv_name.setText(badgeBean.getTitle());
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else {
            //已拥有
            Glide.with(mContext)
                    .load(badgeBean.getPhoto_a())
                    .into(im_image);
            tv_name.setText(badgeBean.getTitle());
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        }
    }
}
