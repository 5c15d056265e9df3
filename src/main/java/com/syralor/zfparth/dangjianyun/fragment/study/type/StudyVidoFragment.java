/*
 * Loads a paged list of HotBean items for the ClassBean passed in as an argument and shows them in
 * a child AlbumFragment. The presenter delivers every page to onSuccess, which picks one of three
 * paths. Until a non-empty result arrives, the empty placeholder is shown and no album exists. The
 * first non-empty result creates the album. After that, each result is either appended (load more)
 * or replaces the list (refresh). The album's refresh and load-more callbacks come back here, and
 * `number` holds the next page index to request.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.type;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.PresenterFragment;
import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.Listener.StudyAdapterListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.study.type.info.StudyTypeInfoActivity;
import com.syralor.zfparth.dangjianyun.fragment.share.AlbumFragment;
import com.syralor.zfparth.factory.data.SwipeRefreshListener;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.study.type.StudyVideoContract;
import com.syralor.zfparth.factory.presenter.study.type.StudyVideoPresenter;

import java.util.ArrayList;

public class StudyVidoFragment extends PresenterFragment<StudyVideoContract.Presenter> implements StudyVideoContract.View, SwipeRefreshListener,StudyAdapterListener {
    /**
     * First page index, used for the initial request and for every refresh.
     */
    private static final int pageNumber=1;
    /**
     * Fixed value passed as the second studyVideoList argument on every request.
     */
    private static final int page=20;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    private ArrayList<HotBean> hotBeanArrayList;
    private AlbumFragment albumFragment;
    /**
     * Next page for load more; it starts at 2 because page 1 is always fetched first.
     */
    private int number=2;
    /**
     * Set by onLoadMore and cleared only by onRefresh, so it decides whether a later result is
     * appended or replaces the list.
     */
    private boolean isLoad=false;
    private  ClassBean bean;
    private boolean isFrist=true;//第一次加载数据
    /**
     * The bean is stored under "key", which initArgs reads back; its id and type go with every
     * request.
     */
    public static StudyVidoFragment newInstance(ClassBean classBean) {
        StudyVidoFragment studyVidoFragment = new StudyVidoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", classBean);
        studyVidoFragment.setArguments(bundle);
        return studyVidoFragment;
    }
    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        bean = bundle.getParcelable("key");
    }
    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        mPresenter.start();
        mPresenter.studyVideoList(pageNumber,page,bean.getId(),bean.getType());
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_content;
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is bound to the container so the placeholder can switch between it and
        // the album.
        mEmptyView.bind(layContainer);
        setPlaceHolderView(mEmptyView);
    }
    @Override
    public void onSuccess(ArrayList<HotBean> homeResultInfo) {
        // The field is assigned before branching because check() and addNumber() both read it
        // instead of the parameter.
        hotBeanArrayList=homeResultInfo;
        if(isFrist){
            initFristData(homeResultInfo);
        }else{
          onInitData(homeResultInfo);
        }
    }
    private void initFristData(ArrayList<HotBean> homeResultInfo) {
        // An empty result leaves isFrist true, so the next result again goes through this path
        // instead of touching the still-null album.
        mPlaceHolderView.triggerOkOrEmpty(check());
        if(check()){
            initAlbum(homeResultInfo);
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws if
            // the fragment's state was already saved.
            addFragment(R.id.lay_container,albumFragment,AlbumFragment.class.getName());
            isFrist=false;
        }
    }
    private void onInitData(ArrayList<HotBean> homeResultInfo) {
        if(isLoad){
           // The page counter only moves when the page had items: load page 2 with 20 items and
           // number becomes 3; an empty page 3 leaves it at 3, so the next load more asks for page
           // 3 again.
           addNumber();
           albumFragment.addData(homeResultInfo);
        }else{
          albumFragment.replaceData(homeResultInfo);
        }
    }
    private void initAlbum(ArrayList<HotBean> homeResultInfo) {
        albumFragment =AlbumFragment.newInstance(homeResultInfo);
        // Registering this fragment routes the album's refresh, load-more and item-click events
        // back here.
        albumFragment.setSwipeRefreshListener(this);
        albumFragment.setStudyAdapterListener(this);
    }
    private void addNumber() {
        if(hotBeanArrayList!=null&&hotBeanArrayList.size()>0)
          number++;
     }
    private boolean check() {
        return hotBeanArrayList!=null&&hotBeanArrayList.size()>0;
    }
    @Override
    protected StudyVideoContract.Presenter initPresenter() {
     return new StudyVideoPresenter(this,this);
    }
    @Override
    public void onRefresh() {
        // Refresh always goes back to page 1 and replaces the list; number restarts after page 1.
        isLoad=false;
        number=pageNumber+1;
        mPresenter.studyVideoList(pageNumber,page,bean.getId(),bean.getType());
    }
    @Override
    public void onLoadMore() {
        isLoad=true;
        mPresenter.studyVideoList(number,page,bean.getId(),bean.getType());
    }
    public void addFragment(int res,Fragment fragment,String tag) {
        getChildFragmentManager().beginTransaction().add(res,fragment,tag).commitAllowingStateLoss();
    }
    @Override
    public void onItemClick(int position, HotBean hotBean) {
        StudyTypeInfoActivity.show(getContext(),hotBean,1);
    }
}
