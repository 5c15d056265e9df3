/*
 * Binds the views of PublishVideoInfoActivity's layout onto its fields, sends four clicks to its
 * handler methods, and undoes all of it in unbind. The constructor looks up each view by id under
 * the source view and fails when a required one is missing. It also keeps each clickable view in a
 * field of its own so that unbind can detach the listener. unbind clears target first, so it works
 * only once and a second call throws IllegalStateException.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.video;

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

public class PublishVideoInfoActivity_ViewBinding implements Unbinder {
  private PublishVideoInfoActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners; they are not
   * written to the activity.
   */
  private View imLikeView;
  private View imPulVideoView;
  private View llPulView;
  private View imShareView;

  @UiThread
  public PublishVideoInfoActivity_ViewBinding(PublishVideoInfoActivity target) {
    // Using the decor view as the root searches the whole window for the layout ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoInfoActivity_ViewBinding(final PublishVideoInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // im_like is both a field and a click target, so the view is found once untyped, cast into the
    // field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.im_like, "field 'im_like' and method 'onLikeClick'");
    target.im_like = Utils.castView(view, R.id.im_like, "field 'im_like'", ImageView.class);
    imLikeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onLikeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_like_number = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tv_like_number'", TextView.class);
    target.tv_share_number = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tv_share_number'", TextView.class);
    // This view has a click handler but no activity field, so imPulVideoView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.im_pul_video, "method 'onVidoeClick'");
    imPulVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVidoeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pul, "method 'onPulClick'");
    llPulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPulClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onShareClick'");
    imShareView = view;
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
    PublishVideoInfoActivity target = this.target;
    // target is nulled before the fields are cleared, which makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
    target.imPortrait = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvOrgName = null;
    target.im_like = null;
    target.toolbar_title = null;
    target.tv_like_number = null;
    target.tv_share_number = null;

    // The listeners hold the activity through their captured target, so they are detached before
    // the view references are dropped.
    imLikeView.setOnClickListener(null);
    imLikeView = null;
    imPulVideoView.setOnClickListener(null);
    imPulVideoView = null;
    llPulView.setOnClickListener(null);
    llPulView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;
  }
}
