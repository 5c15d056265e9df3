/*
 * Shows a list of videos as an auto-advancing banner in a ViewPager, with the list passed in
 * through the arguments Bundle under "key". initWidget builds the pager, wires the listeners and
 * then schedules the first advance. The runnable posts a message to the handler, which moves the
 * pager on by one item. Later advances depend on the page-change listener: a drag cancels the
 * pending runnable, an idle state schedules it again, and onDestroy clears both the runnable and
 * the message.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.activity.publicize.video.PublishVideoListActivity;
import com.syralor.zfparth.dangjianyun.fragment.publicize.adapter.VideoPagerAdapter;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.util.pager.AlphaPageTransformer;
import com.syralor.zfparth.util.pager.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class MulVideoPagerFragment  extends Fragment {
	@BindView(R.id.act_viewpager)
	ViewPager             actViewPager;
	private static final String TAG = "MulVideoPagerFragment";

	private VideoPagerAdapter videoPagerAdapter;
					/**
					 * Serves both as the handler's message code and as the pager's starting item
					 * index.
					 */
					private static final int FIRST_PAGE = 1;
			private int currentPosition;
			/**
			 * Bound to the looper of the thread that creates the fragment, so setCurrentItem runs
			 * there; the target index is read from currentPosition, which the runnable writes just
			 * before sending the message.
			 */
			private Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == FIRST_PAGE) {
						actViewPager.setCurrentItem(currentPosition);
					}
				}
			};
			// Advances the banner by one page
			private Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// Does not repost itself, so one autoPlay call gives one advance; for example,
					// from item 1 the pager moves to 2, and the next advance waits for the pager
					// to report the idle state.
					currentPosition = actViewPager.getCurrentItem() + 1;
					handler.sendEmptyMessage(FIRST_PAGE);
				}
			};

	private List<VideoListBean> videoListBeans;

	public static MulVideoPagerFragment newInstance(ArrayList<VideoListBean> beans) {
		MulVideoPagerFragment fragment = new MulVideoPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("key",beans);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.act_item;
	}

	@Override
	protected void initArgs(Bundle bundle) {
		super.initArgs(bundle);

		videoListBeans = bundle.getParcelableArrayList("key");
	}

	@Override
	protected void initWidget(View root) {
		super.initWidget(root);
		initViewPager();
		initListener();

		autoPlay();
	}

	private void initViewPager() {
		actViewPager.setPageMargin(20);
		actViewPager.setOffscreenPageLimit(3);
		actViewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
		videoPagerAdapter = new VideoPagerAdapter(getContext(),videoListBeans);
		actViewPager.setAdapter(videoPagerAdapter);
		actViewPager.setCurrentItem(FIRST_PAGE);
	}

	private void initListener() {

		actViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
					case 1:    // 手指滑动
						// removeCallbacks drops every queued copy of the runnable, so a drag stops
						// the pending advance.
						handler.removeCallbacks(runnable);
						break;
					case 0:
						autoPlay();
						break;
				}
			}
		});

		videoPagerAdapter.setOnItemClick(new VideoPagerAdapter.OnItemClick() {
			@Override
			public void onItemClick(int position) {
				ArrayList<VideoListBean> listBeans = new ArrayList<>();
				listBeans.add(videoListBeans.get(position));
				PublishVideoListActivity.show(getContext(),listBeans);
			}
		});
	}


	private void autoPlay() {
		handler.postDelayed(runnable, 3000);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(runnable);
		handler.removeMessages(FIRST_PAGE);
		super.onDestroy();
	}
}
