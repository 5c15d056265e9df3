/*
 * Shows an auto-advancing carousel of the albums passed in as a parcelable list. Each album is
 * reduced to one PhotoAddressBean holding its id, its first photo's address and its title, and the
 * resulting list is handed to AlbumPagerAdapter. initWidget runs the steps in order: build that
 * list, create the adapter over it, attach the listeners that need the adapter, then start the
 * timer. The timer is a Runnable posted after 3000 ms that computes the next page and sends a
 * message; the handler then moves the pager there. Dragging cancels the pending Runnable, the idle
 * scroll state posts it again, and onDestroy clears everything queued on the handler.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.album;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.publicize.adapter.AlbumPagerAdapter;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PhotoAddressBean;
import com.syralor.zfparth.util.pager.AlphaPageTransformer;
import com.syralor.zfparth.util.pager.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集管理的多图轮播
 */
public class MulAlbumPagerFragment extends com.syralor.zfparth.common.app.Fragment {

    @BindView( R.id.act_viewpager ) ViewPager actViewPager;
    /**
     * Next page index; the Runnable writes it and the Handler reads it, both on the main-thread
     * queue.
     */
    private int currentPosition;

    private AlbumPagerAdapter albumPagerAdapter;
    private List<PhotoAddressBean> photoAddressBeans;
    private List<AlbumBean> albumBeans;

    /**
     * Serves both as the message code for advancing and as the first page shown after the adapter
     * is set.
     */
    private static final int FIRST_PAGE = 1;

    public static MulAlbumPagerFragment newInstance( ArrayList<AlbumBean> beans ) {
        MulAlbumPagerFragment photoPagerFragment = new MulAlbumPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList( "key" , beans );
        photoPagerFragment.setArguments( bundle );
        return photoPagerFragment;
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment,
     * where the ViewPager may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            // Only FIRST_PAGE messages move the pager; any other message code is ignored.
            if (msg.what == FIRST_PAGE) {
                actViewPager.setCurrentItem( currentPosition );
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Current page plus one, e.g. 5 becomes 6; the adapter maps that back onto the album
            // list.
            currentPosition = actViewPager.getCurrentItem() + 1;
            handler.sendEmptyMessage( FIRST_PAGE );
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_item;
    }

    @Override
    protected void initArgs( Bundle bundle ) {
        super.initArgs( bundle );
        albumBeans = bundle.getParcelableArrayList( "key" );
    }

    @Override
    protected void initWidget( View root ) {
        super.initWidget( root );
        initFristData();
        initViewPager();
        initListener();
        autoPlay();
    }

    private void initViewPager() {
        actViewPager.setPageMargin( 20 );
        // Keeps three pages on each side alive, so neighbouring cards stay built while the scale
        // and alpha transformer runs.
        actViewPager.setOffscreenPageLimit( 3 );
        actViewPager.setPageTransformer( true , new AlphaPageTransformer( new ScaleInTransformer() ) );
        albumPagerAdapter = new AlbumPagerAdapter( getContext() , photoAddressBeans );
        actViewPager.setAdapter( albumPagerAdapter );
        // Starts at virtual page 1, which shows album 1 % size, or album 0 when there is only one
        // album.
        actViewPager.setCurrentItem( FIRST_PAGE );
    }

    /**
     * Requires that initArgs has already set albumBeans and that every album has at least one
     * photo address, because get(0) is read. The list keeps album order, so adapter indices match
     * albumBeans indices.
     */
    private void initFristData() {
        photoAddressBeans = new ArrayList<>();
        for (int i = 0; i < albumBeans.size() ; i++) {
            PhotoAddressBean photoAddressBean = new PhotoAddressBean();
            photoAddressBean.setId( albumBeans.get( i ).getId() );
            photoAddressBean.setPhoto_address( albumBeans.get( i ).getPhoto_address().get( 0 ).getPhoto_address() );
            photoAddressBean.setDescribe( albumBeans.get( i ).getTitle() );
            photoAddressBeans.add( photoAddressBean );
        }
    }

    /**
     * 监听用户滑动
     */
    private void initListener() {
        actViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position , float v , int i1 ) {

            }

            @Override
            public void onPageSelected( int position ) {

            }

            @Override
            public void onPageScrollStateChanged( int state ) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE://用户触摸滑动停止,重新自动轮播
                        // An animated setCurrentItem from the handler also passes from settling to
                        // idle, so this branch posts the Runnable again and keeps the carousel
                        // cycling; a user drag that stops reaches idle the same way.
                        autoPlay();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING://开始拖动,停止自动轮播
                        handler.removeCallbacks( runnable );
                        break;
                }
            }
        } );

        /**
         * 跳转详情
         */
        albumPagerAdapter.setOnItemClick(  new AlbumPagerAdapter.OnItemClick() {
            @Override
            public void onItemClick( int position ) {
                // position is the folded index into the photo list, which was built in the same
                // order as albumBeans, so it selects the matching album's id.
                PulAlbumInfoActivity.show( getContext() , albumBeans.get( position ).getId() );
            }
        } );
    }

    private void autoPlay() {
        handler.postDelayed( runnable , 3000 );
    }

    @Override
    public void onDestroy() {
        // Removes the pending Runnable and any FIRST_PAGE message, so neither touches the
        // ViewPager after the fragment is gone.
        handler.removeCallbacksAndMessages( null );
        super.onDestroy();
    }
}
