/*
 * Pages a list of PhotoAddressBean items through a ViewPager that reports a virtual count of 2000
 * pages, and maps each page position back onto the list with position % size. Each page is
 * inflated from act_item_album. Glide loads the item's photo into it with center-crop and rounded
 * corners, and the page also shows the item's describe text and a label with the total count. A
 * click reports the folded list index to the optional OnItemClick listener. The listener can be
 * set at any time, because it is read only when a click happens.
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
import com.syralor.zfparth.common.widget.LeanTextView;
import com.syralor.zfparth.common.widget.transform.GlideRoundTransform;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;

import java.util.List;

/**
 * 多图适配器
 */
public class AlbumPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, and read again by every page built, so it must stay non-empty
     * while pages exist.
     */
    private List<PhotoAddressBean> photoAddressBeans;
    private OnItemClick onItemClick;

    public void setOnItemClick( OnItemClick onItemClick ) {
        this.onItemClick = onItemClick;
    }

    public AlbumPagerAdapter( Context context , List<PhotoAddressBean> photoAddressBeans ) {
        this.context = context;
        this.photoAddressBeans = photoAddressBeans;
    }

    @Override
    public int getCount() {
        // 无数据时不生成页面,避免对0取模
        if (photoAddressBeans == null || photoAddressBeans.isEmpty()) {
            return 0;
        }
        // Fixed virtual page count; with 3 photos, page 7 shows item 7 % 3 = 1.
        return 2000;
    }

    @Override
    public boolean isViewFromObject( @NonNull View view , @NonNull Object o ) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container , final int position ) {
        // Inflated without a parent and attached to the container further down; destroyItem later
        // removes this same view object.
        View view = View.inflate( context , R.layout.act_item_album , null );
        LeanTextView textView = view.findViewById( R.id.tv_lean );
        ImageView im_bg = view.findViewById( R.id.im_bg );
        ImageView imageView = view.findViewById( R.id.im_image );
        TextView tv_title = view.findViewById( R.id.tv_title );

        Glide.with( context )
                .load( photoAddressBeans.get( position % photoAddressBeans.size() ).getPhoto_address() )
                .transform( new CenterCrop( context ) , new GlideRoundTransform( context , 4 ) )
                .into( im_bg );
        tv_title.setText( photoAddressBeans.get( position % photoAddressBeans.size() ).getDescribe() );
        // Every page shows the size of the whole list, not the page's own index.
        textView.setText( photoAddressBeans.size() + "张图片" );

        container.addView( view );

        view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if (onItemClick != null){
                    // Reports the list index, for example 1 for page 7 of a 3-item list, so
                    // callers can index their own list kept in the same order.
                    onItemClick.onItemClick( position % photoAddressBeans.size() );
                }
            }
        } );

        return view;
    }

    @Override
    public void destroyItem( @NonNull ViewGroup container , int position , @NonNull Object object ) {
        // This works because instantiateItem returns the inflated view itself as the page key, and
        // isViewFromObject compares by identity.
        container.removeView( (View) object );
    }

    public interface OnItemClick{
        void onItemClick( int position );
    }
}
