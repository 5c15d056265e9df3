/*
 * Provides a recycler adapter for PhotoAddressBean items in which each row uses the grid_item
 * layout, and hands its stored Context to every GridViewHolder it creates.
 */
package com.syralor.zfparth.dangjianyun.fragment.home.adapter;

import android.content.Context;
import android.view.View;

import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;

public class GridAdapter extends RecyclerAdapter<PhotoAddressBean> {
    private Context mContext;

    public GridAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    protected int getItemViewType(int position, PhotoAddressBean photoAddressBean) {
        // Returns the same layout id for every item, whatever the position, so all rows share one
        // view type.
        return R.layout.grid_item;
    }

    @Override
    protected ViewHolder<PhotoAddressBean> onCreateViewHolder(View root, int viewType) {
        return new GridViewHolder(root, mContext);
    }
}
