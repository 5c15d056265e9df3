/*
 * Hosts a fragment showing a list of videos given by the caller, and a share popup for one of
 * them. show() puts the list in the intent under "key". initArgs reads it back and declines to
 * start without it. initWidget adds the list fragment only when none with its tag is already
 * present. A caller passes a video to showPulWindow, which remembers it and opens the popup. The
 * popup's buttons come back to onClick, which builds a link for that video and the account's org
 * id, then copies it or hands it to wxShare, and closes the popup.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.fragment.publicize.video.PublishVideoPalyListFragment;
import com.syralor.zfparth.dangjianyun.popupWindow.SharePopWindow;
import com.syralor.zfparth.dangjianyun.util.CopyUtil;
import com.syralor.zfparth.dangjianyun.wxapi.WXShare;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;

import java.util.ArrayList;

public class PublishVideoListActivity extends ToolbarActivity implements View.OnClickListener {

  /**
   * Read from the intent in initArgs; non-null whenever the activity starts.
   */
  private ArrayList<VideoListBean> videoListBeans;

  private PublishVideoPalyListFragment publishVideoPalyListFragment;
  @BindView(R.id.toolbar_title) TextView toolbar_title;
  private SharePopWindow sharePopWindow;
  private WXShare wxShare;
  /**
   * Set by the latest showPulWindow call and read by onClick, so a button press always refers to
   * the last video passed in.
   */
  private VideoListBean videoListBean;
  private static final String TAG = "PublishVideoListActivit";
  public static void show(Context context, ArrayList<VideoListBean> videoListBeans) {
    Intent intent = new Intent(context, PublishVideoListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("key", videoListBeans);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected boolean initArgs(Bundle bundle) {
    videoListBeans = bundle.getParcelableArrayList("key");
    // Returns false when the "key" extra is missing.
    return videoListBeans != null;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_publish_video_list;
  }

  @Override
  protected void initWidget() {
    super.initWidget();

    toolbar_title.setText("\u515a\u5efa\u5fae\u89c6");
    // Finds by class-name tag a fragment the FragmentManager already holds, such as one restored
    // after recreation, so a second copy is not added to lay_container.
    publishVideoPalyListFragment = (PublishVideoPalyListFragment) getSupportFragmentManager()
        .findFragmentByTag(PublishVideoPalyListFragment.class.getName());
    if (publishVideoPalyListFragment == null) {
      publishVideoPalyListFragment = PublishVideoPalyListFragment.newInstance(videoListBeans);
      addFragment(R.id.lay_container, publishVideoPalyListFragment, PublishVideoPalyListFragment.class.getName());
    }

    initPulWindow();
    // onStart registers and onDestroy unregisters this object, so it has to exist before either
    // runs.
    wxShare = new WXShare(this);
  }

  public void addFragment(int res, Fragment fragment, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction
        .add(res, fragment, tag)
        .commit();
  }

  @Override
  protected void onStart() {
    super.onStart();
    wxShare.register();
  }

  @Override
  protected void onDestroy() {
    wxShare.unregister();
    super.onDestroy();
  }

  private void initPulWindow() {
    sharePopWindow = new SharePopWindow(this);
  }

  public void showPulWindow(VideoListBean videoListBean) {
    this.videoListBean = videoListBean;
    // The listener is set on every show so that the popup's buttons land in this activity's
    // onClick.
    sharePopWindow.setClickListener(this);
    sharePopWindow.showAtLocation((View) findViewById(R.id.lay_container), Gravity.BOTTOM, 0, 0);
  }

  @Override
  public void onClick(View view) {
    String imageUrl = videoListBean.getLow_source();
    String title = videoListBean.getTitle();
    String content = videoListBean.getDescribe();

    String baseUrl = "https://platform.party-app.example/wx/index.html#/propaganda/videoList/videoInfo?";
    // For example, a video id 42 and org id 7 produce baseUrl + "id=42&fromIos=1&orgnation_id=7".
    String Url = baseUrl + "id="+videoListBean.getId()+"&fromIos=1&orgnation_id="+ Account.getOrgId();
    Log.e(TAG, "onClick: "+Url);
    // Any other clicked id skips all cases and only dismisses the popup.
    switch (view.getId()){
      case R.id.im_link: {
        CopyUtil.copy(this, Url);
        break;
      }
      case R.id.im_weixinquan: {
        // The two share buttons differ only in the first argument passed to shareUrl, 1 here and 0
        // below.
        wxShare.shareUrl(1,  this, Url, title, content, imageUrl);
        break;
      }
      case R.id.im_weixin: {
        wxShare.shareUrl(0,  this, Url, title, content, imageUrl);
        break;
      }

    }
    // Runs after every button, so the popup closes whichever action was taken.
    sharePopWindow.dismiss();
  }
}
