/*
 * Shows HotBean results for one status, fetched through SubscriPresenter, inside a child fragment
 * that it creates from the first non-empty result. The status comes from the arguments set by
 * newInstance, and onFirstInit asks for the first page. Every result lands in onSuccess, which
 * either builds the child (AlbumFragment for status 1 or 2, SpecialFragment otherwise) or hands
 * the data to the child that already exists. The child calls back into onRefresh and onLoadMore,
 * whose isLoad flag decides whether a result replaces or extends the list, and onItemClick opens a
 * detail screen chosen by status.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.subscribe;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.StudyAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudySpecialInfoActivity;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.AlbumFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.SpecialFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.user.subscribe.SubscriContract;
import com.syralor.zfparth.factory.presenter.user.subscribe.SubscriPresenter;

import java.util.ArrayList;

public class MySubscribeFragment extends PresenterFragment<SubscriContract.Presenter>
        implements SubscriContract.View,SwipeRefreshListener,StudyAdapterListener{

    /**
     * Passed as the second argument of every searchList call; the first argument is the page to
     * fetch.
     */
    private static final int page=20;
    private static final int pageNumber=1;
    /**
     * Next page to request on load-more. It starts at 2 because the first request fetches page 1,
     * and it only advances after a load-more returns rows.
     */
    private int number=2;
    private int status;
    private ArrayList<HotBean> hotBeanArrayList;
    private String tag;
    /**
     * True while the latest request is a load-more, so its result is appended; onRefresh sets it
     * back to false so results replace the list.
     */
    private boolean isLoad=false;
    private AlbumFragment albumFragment;
    private SpecialFragment specialFragment;
    private Fragment fragment;
    /**
     * Stays true until a result has data, so the child fragment is added at most once, and an
     * empty first result leaves it true so a later result can still create the child.
     */
    private boolean isFrist=true;

    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    public static MySubscribeFragment newInstance(int status) {
        MySubscribeFragment fragment = new MySubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.searchList(pageNumber,page,Account.getAccount(),status);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Falls back to -1 when no status was passed; such a status builds a SpecialFragment, and
        // item clicks then open nothing.
        status=bundle.getInt("key",-1);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //绑定占位布局
        mEmptyView.bind(layContainer);
        setPlaceHolderView(mEmptyView);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onSuccess(ArrayList<HotBean> hotBeans) {
        hotBeanArrayList=hotBeans;
        if (isFrist){
            onFristdata();
        }else {
            onInitData();
        }
    }

    private void onRefreshAlbumData(){
        if (isLoad){
            addNumber();
            ((AlbumFragment)fragment).addData(hotBeanArrayList);
        }else {
            ((AlbumFragment)fragment).replaceData(hotBeanArrayList);
        }
    }

    private void onRefrshSpecialData(){
        if (isLoad){
            addNumber();
            ((SpecialFragment)fragment).addData(hotBeanArrayList);
        }else {
            ((SpecialFragment)fragment).replaceData(hotBeanArrayList);
        }
    }

    /**
     * Example: number is 2 and a load-more of page 2 returns rows, so number becomes 3; if the
     * next load-more of page 3 returns nothing, number stays 3 and the same page is asked for
     * again.
     */
    private void addNumber(){
        if (hotBeanArrayList!=null&&hotBeanArrayList.size()>0)
            number++;
    }

    @Override
    protected SubscriContract.Presenter initPresenter() {
        return new SubscriPresenter(this,this);
    }

    public void addFragment(@IdRes int res, Fragment fragment, String tag) {
        // commitAllowingStateLoss does not throw if the host state is already saved, so a late
        // result can still add the child.
        getChildFragmentManager()
                .beginTransaction().add(res, fragment, tag)
                .commitAllowingStateLoss();
    }

    private void onFristdata(){
        mPlaceHolderView.triggerOkOrEmpty(check());
        if (check()){
            if (status==1||status==2)
                initAlbum();
            else
                initSpecial();
            addFragment(R.id.lay_container, fragment, tag);

            isFrist=false;
        }
    }

    private boolean check(){
        return hotBeanArrayList!=null&&hotBeanArrayList.size()>0;
    }

    private void onInitData(){
        if (fragment instanceof AlbumFragment){
            onRefreshAlbumData();
        }else if (fragment instanceof SpecialFragment){
            onRefrshSpecialData();
        }
    }

    /**
     * Registering this fragment as both listeners is what makes onRefresh, onLoadMore and
     * onItemClick reachable from the child.
     */
    private void initAlbum(){
        fragment=albumFragment=AlbumFragment.newInstance(hotBeanArrayList);
        tag=AlbumFragment.class.getName();
        albumFragment.setSwipeRefreshListener(this);
        albumFragment.setStudyAdapterListener(this);
    }

    private void initSpecial(){
        fragment=specialFragment=SpecialFragment.newInstance(hotBeanArrayList);
        tag=SpecialFragment.class.getName();
        specialFragment.setSwipeRefreshListener(this);
        specialFragment.setStudyAdapterListener(this);
    }

    @Override
    public void onRefresh() {
        isLoad=false;
        // Resetting to 2 keeps the next load-more just after the freshly fetched page 1.
        number=2;
        mPresenter.searchList(pageNumber,page,Account.getAccount(),status);
    }

    @Override
    public void onLoadMore() {
        isLoad=true;
        mPresenter.searchList(number,page,Account.getAccount(),status);
    }

    @Override
    public void onItemClick(int position,HotBean hotBean) {
        if (status==1){
            StudyTypeInfoActivity.show(getContext(),hotBean,status);
        }else if (status==2){
            StudyTypeInfoActivity.show(getContext(),hotBean,status);
        }else if (status==3){
            StudySpecialInfoActivity.show(getContext(),hotBean);
        }
    }

}
