package com.syralor.zfparth.dangjianyun.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syralor.zfparth.common.widget.recycler.RecyclerAdapter;
import com.syralor.zfparth.dangjianyun.R;

/**
 * A home item shown as a picture with a title under it (layout item_home_picture). Subclasses say
 * where the picture and the title come from.
 */
public abstract class HomePictureViewHolder<T> extends RecyclerAdapter.ViewHolder<T> {

    @BindView(R.id.im_picture)
    ImageView imPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public HomePictureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(T data) {
        tvTitle.setText(getTitle(data));
        Glide.with(itemView.getContext())
                .load(getPicture(data))
                .placeholder(R.drawable.search_news)
                .error(R.drawable.search_news)
                .fallback(R.drawable.search_news)
                .centerCrop()
                .into(imPicture);
    }

    protected abstract String getTitle(T data);

    protected abstract String getPicture(T data);
}
