/*
 * Shows one publicity video class as a banner, a row of tabs and a paged video list, fed by a
 * presenter. onFirstInit asks the presenter for the class data of the ClassBean taken from the
 * arguments. onSuccess adds the banner and tab child fragments, and a tab tap requests page 1 of
 * that tab's videos. onVideoSuccess creates the list fragment on the first response and afterwards
 * appends or replaces its data, steered by isLoad and replacePending, which the tab tap,
 * pull-to-refresh and load-more handlers set before each request.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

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
import com.syralor.zfparth.dangjianyun.Listener.ChangeBgLitener;
import com.syralor.zfparth.dangjianyun.Listener.TableListener;
import com.syralor.zfparth.dangjianyun.Listener.VideoItemListener;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.dangjianyun.fragment.publicize.album.MulAlbumPagerFragment;
import com.syralor.zfparth.dangjianyun.fragment.share.MulTableFragment;
import com.syralor.zfparth.dangjianyun.util.DbUtil;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.PulVideoResultBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoClassContract;
import com.syralor.zfparth.factory.presenter.publicize.video.PulVideoClassPresenter;

import java.util.ArrayList;

public class PublicizeVideoFragment  extends PresenterFragment<PulVideoClassContract.Presenter>
		implements PulVideoClassContract.View, TableListener, VideoItemListener {

	private PulVideoResultBean pulVideoResultBean;
	private ClassBean classBean;
	private PublicizeVideoListFragment videoFragment;
	private ChangeBgLitener changeBgLitener;
	@BindView(R.id.empty)
	EmptyView mEmptyView;
	@BindView(R.id.scrollView)
	MyScrollView scrollView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Page size sent with every video request; number is the index of the first page.
	 */
	private static final int pager = 20;
	private static final int number = 1;
	/**
	 * Next page a load-more asks for; it starts at 2 because page 1 comes from a tab tap or a
	 * refresh.
	 */
	private int numberPager = number+1;
	/**
	 * Class of the selected tab, which a pull loads again.
	 */
	private int classId;
	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_publicize_album;
	}

	@Override
	protected void initArgs(Bundle bundle) {
		super.initArgs(bundle);

		classBean = (ClassBean) bundle.getParcelable("key");
	}

	public static PublicizeVideoFragment newInstance(ClassBean classBean) {
		PublicizeVideoFragment fragment = new PublicizeVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("key",classBean);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setChangeBgLitener(ChangeBgLitener changeBgLitener) {
		this.changeBgLitener = changeBgLitener;
	}

	@Override
	protected void initWidget(View root) {
		super.initWidget(root);

		mEmptyView.bind(refreshLayout);
		setPlaceHolderView(mEmptyView);
		initListner();
	}

	@Override
	protected void onFirstInit() {
		super.onFirstInit();

		mPresenter.start();
		// classBean comes from initArgs, so the fragment must be built with newInstance or an
		// equivalent arguments Bundle.
		mPresenter.getAlbumClassInfo(String.valueOf(classBean.getId()));

	}

	@Override
	protected PulVideoClassContract.Presenter initPresenter() {
		return new PulVideoClassPresenter(this,this);
	}

	@Override
	public void onSuccess(PulVideoResultBean pulVideoResultBean) {
		this.pulVideoResultBean = pulVideoResultBean;

		initBanner(pulVideoResultBean.getBannerBeans());
		initTable(pulVideoResultBean.getClassBeans());
	}

	@Override
	public void changeData() {
		// Shows content once onSuccess has stored a result, otherwise the empty state.
		mPlaceHolderView.triggerOkOrEmpty(check());
	}

	@Override
	public void onVideoSuccess(ArrayList<VideoListBean> videoListBeans) {
		if(videoFragment == null) {
			initVideo(videoListBeans);
		}else{
			replaceData(videoListBeans);
		}
		// Cleared after every response, so a later load-more response is appended again.
		replacePending = false;
	}

	// Appends on load-more, otherwise replaces the list
	private void replaceData(ArrayList<VideoListBean> videoListBeans) {
		// Example: after a tab tap numberPager is 2; a load-more returning 20 items appends them
		// and makes it 3, while an empty result leaves it at 2, so the next load-more asks for
		// page 2 again.
		if(isLoad && !replacePending) {
			if(videoListBeans.size() > 0)
				numberPager++;
			videoFragment.addData(videoListBeans);
		}else{
			videoFragment.replaceData(videoListBeans);
		}
	}

	private boolean check() {
		return this.pulVideoResultBean != null;
	}

	private void initBanner(ArrayList<VideoListBean> videoListBeans) {
		MulVideoPagerFragment mulPagerFragment = MulVideoPagerFragment.newInstance(videoListBeans);
		addFragment(R.id.lay_banner,mulPagerFragment, MulAlbumPagerFragment.class.getName());
	}

	private void initTable(ArrayList<ClassBean> classBeans) {
		// With a null class list no tab fragment is added, so no tab tap can request videos.
		if(classBeans != null) {
			MulTableFragment mulTableFragment = MulTableFragment.newInstance(classBeans);
			addFragment(R.id.lay_tab,mulTableFragment, MulTableFragment.class.getName());
			// Set after the commit is queued; because the commit runs later, the listener is
			// already in place when the tab fragment is attached.
			mulTableFragment.setTableListener(this);
		}
	}

	private void initVideo(ArrayList<VideoListBean> videoListBeans) {
		videoFragment = PublicizeVideoListFragment.newInstance(videoListBeans);
		addFragment(R.id.lay_container,videoFragment,PublicizeVideoListFragment.class.getName());
		videoFragment.setVideoItemListener(this);
	}

	/**
	 * The commit runs later, and may also run after the state is saved.
	 */
	public void addFragment(int res,Fragment fragment, String tag){
		getChildFragmentManager().
				beginTransaction()
				.add(res, fragment,tag)
				.commitAllowingStateLoss();
	}

	@Override
	public void onItem(int position,ClassBean classBean) {
		// A tab tap replaces the list with page 1 (20 items) of that tab.
		classId = classBean.getId();
		isLoad = false;
		replacePending = true;
		numberPager = number+1;
		mPresenter.getVideoList(number,pager,String.valueOf(classBean.getId()));
	}

	@Override
	public void onItem(int position ,VideoListBean videoListBean) {
		ArrayList<VideoListBean> listBeans = new ArrayList<>();
		listBeans.add(videoListBean);
		PublishVideoListActivity.show(getContext(),listBeans);
	}

	private void initListner() {
		scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

			@Override
			public void onScroll(int scrollY) {
				// The scroll value passes through DbUtil.dip2px and then DbUtil.px2dp before it is
				// compared with 450; changeBgLitener must be set through setChangeBgLitener before
				// the first scroll, because it is called without a null check.
				int scrollHeight = DbUtil.dip2px(getContext(), scrollY);
				int px = DbUtil.px2dp(getContext(), scrollHeight);
				if (px > 450) {
					changeBgLitener.changeScrollBgWhite();
				} else {
					changeBgLitener.chengScrollBgRed();
				}
			}
		});

		refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				isLoad = true;
				load();
				// Closes the indicator after 1000 ms whether or not the response has arrived.
				refreshLayout.finishLoadMore(1000);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isLoad  = false;
				refresh();
				refreshLayout.finishRefresh(1000);
			}

		});
	}
	/**
	 * True after a load-more and false after a refresh or a tab tap; replaceData appends only
	 * while it is true.
	 */
	private boolean isLoad = false;
	/**
	 * True while a page-1 request from a tab tap or refresh has not yet returned.
	 */
	private boolean replacePending = false;

	private void load() {
		// Uses classId, which stays 0 until the first tab tap.
		mPresenter.getVideoList(numberPager,pager,String.valueOf(classId));
	}

	private void refresh() {
		// Page 1 of the selected tab again, so the next load-more asks for page 2.
		numberPager = number+1;
		replacePending = true;
		mPresenter.getVideoList(number,pager,String.valueOf(classId));
	}


}
