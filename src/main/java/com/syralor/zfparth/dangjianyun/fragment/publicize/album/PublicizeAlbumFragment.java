/*
 * Builds an album home page for one ClassBean. The first request fetches class info, and its
 * result fills a banner carousel and a class tab strip as child fragments. Album lists arrive
 * through onAlbumSuccess: the first one creates the list child fragment, and later ones either
 * replace its contents or append to them. Paging state is kept in numberPager, isLoad and
 * replacePending. A class tap or pull-to-refresh asks for page 1 and marks the answer as a
 * replacement, while load-more asks for numberPager and appends. Scrolling calls the background
 * listener, which must be set before the user scrolls.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.album;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.common.widget.MyScrollView;
import com.syralor.zfparth.dangjianyun.Listener.AlbumListener;
import com.syralor.zfparth.dangjianyun.Listener.ChangeBgLitener;
import com.syralor.zfparth.dangjianyun.Listener.TableListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.album.PulAlbumInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.MulTableFragment;
import com.syralor.zfparth.dangjianyun.util.DbUtil;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.PulAlbumResultBean;
import com.syralor.zfparth.factory.presenter.publicize.album.PulAlbumClassContract;
import com.syralor.zfparth.factory.presenter.publicize.album.PulAlbumClassPresenter;

import java.util.ArrayList;

/**
 * 图集首页
 */
public class PublicizeAlbumFragment extends com.syralor.zfparth.common.app.PresenterFragment<PulAlbumClassContract.Presenter> implements PulAlbumClassContract.View , TableListener , AlbumListener {

    @BindView( R.id.scrollView ) MyScrollView scrollView;
    @BindView( R.id.refreshLayout ) SmartRefreshLayout mSwipeRefreshLayout;
    @BindView( R.id.empty ) EmptyView mEmptyView;
    private PulAlbumResultBean pulAlbumResultBean;
    private PubliczeAlbumListFragment albumFragment;
    private ChangeBgLitener changeBgLitener;//改变背景的回调
    /**
     * First page number, sent with every replacing request.
     */
    private static final int number = 1;
    /**
     * Page size sent with every album request.
     */
    private static final int pager = 20;
    /**
     * Stays 0 until a class tab is tapped; refresh and load-more send whatever value it holds.
     */
    private int classId;
    /**
     * Page to request on the next load-more. Refresh and class taps reset it to 2, and it rises by
     * one only when an appended page is non-empty.
     */
    private int numberPager = number + 1;//默认设置第一页加载完成
    private boolean isLoad = false;//判断是否是上拉加载,否则是下拉刷新
    /**
     * True while a page-1 request from a class tap or refresh has not yet returned.
     */
    private boolean replacePending = false;
    private ClassBean classBean;

    public static PublicizeAlbumFragment newInstance( ClassBean classBean ) {
        PublicizeAlbumFragment publicizeAlbumFragment = new PublicizeAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable( "key" , classBean );
        publicizeAlbumFragment.setArguments( bundle );
        return publicizeAlbumFragment;
    }

    public void setChangeBgLitener( ChangeBgLitener changeBgLitener ) {
        this.changeBgLitener = changeBgLitener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_publicize_album;
    }

    @Override
    protected void initArgs( Bundle bundle ) {
        super.initArgs( bundle );
        classBean = bundle.getParcelable( "key" );
    }

    @Override
    protected void initWidget( View root ) {
        super.initWidget( root );
        mEmptyView.bind( mSwipeRefreshLayout );
        setPlaceHolderView( mEmptyView );
        initListner();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        // The class-info result reaches onSuccess, which builds the banner and the tabs; album
        // lists are requested from tab taps, refresh and load-more.
        mPresenter.getAlbumClassInfo( classBean.getId() );
    }

    /**
     * 实例化Presenter
     */
    @Override
    protected PulAlbumClassContract.Presenter initPresenter() {
        return new PulAlbumClassPresenter( this , this );
    }

    @Override
    public void onSuccess( PulAlbumResultBean pulAlbumResultBean ) {
        this.pulAlbumResultBean = pulAlbumResultBean;
        // A null list is skipped, so a result without banner albums still gets its tabs.
        initBanner( pulAlbumResultBean.getAlbumBeans() );
        initTable( pulAlbumResultBean.getClassBeans() );
    }

    @Override
    public void onAlbumSuccess( ArrayList<AlbumBean> albumBeanList ) {
        // A null first list leaves albumFragment null, so the next non-null list still goes
        // through initAlbum.
        if (albumFragment == null) {
            initAlbum( albumBeanList );
        } else {
            replaceData( albumBeanList );
        }
        // Cleared after the list has been applied, so the load-more answers that follow are
        // appended again.
        replacePending = false;
    }

    /**
     * 判断是刷新还是加载
     *
     * @param albumBeanList
     */
    private void replaceData( ArrayList<AlbumBean> albumBeanList ) {
        // Appends only for a load-more while no replacing request is outstanding. Example: after a
        // tab tap numberPager is 2; a load-more returns 20 albums, they are appended and
        // numberPager becomes 3. An empty answer leaves it at 2, so the next load-more asks for
        // page 2 again.
        if (isLoad && !replacePending) {
            if (albumBeanList.size() > 0) {
                numberPager++;
            }
            albumFragment.addData( albumBeanList );
        } else {
            albumFragment.replaceData( albumBeanList );
        }
    }

    @Override
    public void changeData() {
        // Shows the content state once the class-info result has arrived, and the empty state
        // otherwise.
        mPlaceHolderView.triggerOkOrEmpty( check() );
    }

    private boolean check() {
        return pulAlbumResultBean != null;
    }

    /**
     * 设置Banner
     */
    private void initBanner( ArrayList<AlbumBean> albumBeans ) {
        if (albumBeans != null) {
            MulAlbumPagerFragment mulPagerFragment = MulAlbumPagerFragment.newInstance( albumBeans );
            addFragment( R.id.lay_banner , mulPagerFragment , MulAlbumPagerFragment.class.getName() );
        }
    }

    /**
     * 设置TableLayout
     *
     * @param classBeans
     */
    private void initTable( ArrayList<ClassBean> classBeans ) {
        if (classBeans != null) {
            MulTableFragment mulTableFragment = MulTableFragment.newInstance( classBeans );
            addFragment( R.id.lay_tab , mulTableFragment , MulTableFragment.class.getName() );
            // Tab taps come back through onItem(int, ClassBean).
            mulTableFragment.setTableListener( this );
        }
    }

    /**
     * 设置图片
     *
     * @param albumBeans
     */
    private void initAlbum( ArrayList<AlbumBean> albumBeans ) {
        if (albumBeans != null) {
            albumFragment = PubliczeAlbumListFragment.newInstance( albumBeans );
            addFragment( R.id.lay_container , albumFragment , PubliczeAlbumListFragment.class.getName() );
            // List item taps come back through onItem(int, AlbumBean), which opens the album
            // detail screen.
            albumFragment.setAlbumListener( this );
        }
    }

    /**
     * 添加布局
     *
     * @param res      layout的id
     * @param fragment 需要添加进去的fragment
     */
    public void addFragment( int res , Fragment fragment , String tag ) {
        // commitAllowingStateLoss lets the add go ahead even after the host's state has been
        // saved, at the cost of the change not being part of that saved state.
        getChildFragmentManager().beginTransaction().add( res , fragment , tag ).commitAllowingStateLoss();
    }

    /**
     * 切换图集类型
     *
     * @param position
     * @param classBean
     */
    @Override
    public void onItem( int position , ClassBean classBean ) {
        classId = classBean.getId();
        // A class switch replaces the list with the first page of the newly selected class.
        isLoad = false;
        replacePending = true;
        numberPager = number + 1;
        mPresenter.getAlbumList( number , pager , String.valueOf( classId ) );
    }

    /**
     * 跳转图集详情
     *
     * @param position
     * @param albumBean
     */
    @Override
    public void onItem( int position , AlbumBean albumBean ) {
        PulAlbumInfoActivity.show( getContext() , albumBean.getId() );
    }

    /**
     * 设置监听
     */
    private void initListner() {
        scrollView.setOnScrollListener( new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll( int scrollY ) {
                // scrollY goes through DbUtil.dip2px and then px2dp before the comparison with
                // 500. Above it changeScrollBgWhite runs, otherwise chengScrollBgRed, on every
                // scroll event.
                int scrollView = DbUtil.dip2px( getContext() , scrollY );
                if (DbUtil.px2dp( getContext() , scrollView ) > 500) {
                    changeBgLitener.changeScrollBgWhite();
                } else {
                    changeBgLitener.chengScrollBgRed();
                }
            }
        } );

        //刷新的监听事件
        mSwipeRefreshLayout.setOnMultiPurposeListener( new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout ) {
                isLoad = true;
                load();
                // Ends the footer animation after 1000 ms whether or not the request has answered.
                refreshLayout.finishLoadMore( 1000 );
            }

            @Override
            public void onRefresh( RefreshLayout refreshLayout ) {
                // Resetting isLoad makes the refresh answer replace the list.
                isLoad = false;
                refresh();
                refreshLayout.finishRefresh( 1000 );
            }
        } );
    }

    private void refresh() {
        // Page 1 of the selected class again, so the next load-more asks for page 2.
        numberPager = number + 1;
        replacePending = true;
        mPresenter.getAlbumList( number , pager , String.valueOf( classId ) );
    }

    /**
     * 在原来数据基础上的增加数据
     */
    private void load() {
        // Leaves replacePending untouched, so while a replace is still outstanding this page's
        // answer also replaces the list instead of being appended.
        mPresenter.getAlbumList( numberPager , pager , String.valueOf( classId ) );
    }
}
