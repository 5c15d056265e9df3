/*
 * Shows one PhotoAddressBean in a grid cell by loading its photo address with Glide into the
 * im_image view. The view is looked up once in the constructor, and each onBind call starts a
 * fresh load into that same view as rows are reused. Glide ties a new request on a view to that
 * view, so it replaces whatever load the recycled row had before.
 */
package com.syralor.zfparth.dangjianyun.fragment.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;

public class GridViewHolder extends RecyclerAdapter.ViewHolder<PhotoAddressBean> {

    private Context mContext;
    private ImageView im_image;

    public GridViewHolder(View itemView, Context context) {
        super(itemView);
        im_image = itemView.findViewById(R.id.im_image);
        mContext = context;
    }

    @Override
    protected void onBind(PhotoAddressBean photoAddressBean) {
        // One drawable covers three cases: while loading, when the load fails, and when the
        // address is null (fallback). CenterCrop is listed before GlideRoundTransform with
        // argument 4, so the image is first cropped to fill the view and its corners are rounded
        // afterwards.
        Glide.with(mContext)
                .load(photoAddressBean.getPhoto_address())
                .error(R.drawable.search_news)
                .placeholder(R.drawable.search_news)
                .fallback(R.drawable.search_news)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                .into(im_image);

    }
}
