/*
 * Pages VideoListBean items through a ViewPager in the same way as the album adapter: a virtual
 * count of 2000, with each page position mapped onto the list by position % size. Each page is
 * inflated from act_item_video. Glide loads the item's low_source value into im_bg with
 * center-crop and rounded corners, and the page shows the title text. A tap passes the folded
 * index to the OnItemClick listener if one has been set.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.VideoListBean;

import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Holds VideoListBean items despite its name. It is kept by reference and must not become
     * empty while pages are shown, because every page divides by its size.
     */
    private List<VideoListBean> photoAddressBeans;
    private OnItemClick onItemClick;

    public void setOnItemClick( OnItemClick onItemClick ) {
        this.onItemClick = onItemClick;
    }

    public VideoPagerAdapter( Context context , List<VideoListBean> photoAddressBeans ) {
        this.context = context;
        this.photoAddressBeans = photoAddressBeans;
    }

    @Override
    public int getCount() {
        // 无数据时不生成页面,避免对0取模
        if (photoAddressBeans == null || photoAddressBeans.isEmpty()) {
            // Returning 0 here means instantiateItem, which computes position % size, never runs
            // on an empty or null list.
            return 0;
        }
        return 2000;
    }

    @Override
    public boolean isViewFromObject( @NonNull View view , @NonNull Object object ) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container , final int position ) {
        View view = View.inflate( context , R.layout.act_item_video , null );

        ImageView im_bg = view.findViewById( R.id.im_bg );
        TextView tv_title = view.findViewById( R.id.tv_title );

        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the cropped
        // image.
        Glide.with( context )
                .load( photoAddressBeans.get( position % photoAddressBeans.size() ).getLow_source() )
                .transform( new CenterCrop( context ) , new GlideRoundTransform( context , 4 ) )
                .into( im_bg );
        tv_title.setText( photoAddressBeans.get( position % photoAddressBeans.size() ).getTitle() );

        view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (onItemClick != null){
                    onItemClick.onItemClick( position % photoAddressBeans.size() );
                }
            }
        } );

        // The view must be attached here; the returned view is also the key that isViewFromObject
        // compares against.
        container.addView( view );

        return view;
    }

    @Override
    public void destroyItem( @NonNull ViewGroup container , int position , @NonNull Object object ) {
        container.removeView( (View) object );
    }

    public interface OnItemClick {
        void onItemClick( int position );
    }
}
