/*
 * Wires a VideoViewHolder to the views of one inflated row. The constructor looks each required
 * view up by id, stores it in the holder's fields and attaches click listeners that forward to
 * onCollectClick, onPulClick and onShareClick. unbind reverses this once by nulling the fields and
 * detaching the three listeners.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.common.widget.play.MyJzvdStd;
import com.syralor.zfparth.dangjianyun.R;

public class PublishVideoPalyListFragment$VideoViewHolder_ViewBinding implements Unbinder {
  private PublishVideoPalyListFragment.VideoViewHolder target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the holder
   * stores im_like but not the other two.
   */
  private View collectView;
  private View pulView;
  private View shareView;

  @UiThread
  public PublishVideoPalyListFragment$VideoViewHolder_ViewBinding(
      final PublishVideoPalyListFragment.VideoViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view has another class,
    // so a layout change fails at bind time.
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    View view;
    // One lookup of im_like serves both the field and the click handler, so the view is cast
    // separately instead of fetched by type.
    view = Utils.findRequiredView(source, R.id.im_like, "field 'im_like' and method 'onCollectClick'");
    target.im_like = Utils.castView(view, R.id.im_like, "field 'im_like'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    target.tv_collect_number = Utils.findRequiredViewAsType(source, R.id.tv_collect_number, "field 'tv_collect_number'", TextView.class);
    target.tv_share_number = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tv_share_number'", TextView.class);
    // im_pul_video and ll_share are bound for clicks only; no holder field receives them.
    view = Utils.findRequiredView(source, R.id.im_pul_video, "method 'onPulClick'");
    pulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPulClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoPalyListFragment.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above before it reaches the
    // already-nulled listener views.
    this.target = null;

    target.myJzvdStd = null;
    target.imPortrait = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvOrgName = null;
    target.im_like = null;
    target.tv_collect_number = null;
    target.tv_share_number = null;

    collectView.setOnClickListener(null);
    collectView = null;
    pulView.setOnClickListener(null);
    pulView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
