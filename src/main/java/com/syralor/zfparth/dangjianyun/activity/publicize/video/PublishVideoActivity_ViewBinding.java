/*
 * Connects PublishVideoActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view, casts it to the field type and attaches debounced click
 * listeners for submit, class and upload. Three view fields keep the clicked views so unbind can
 * detach their listeners. unbind clears every target field and listener, and a second call throws.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  private View view2131296344;

  private View view2131296856;

  private View view2131296346;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, and the message names the
    // field.
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", FrameLayout.class);
    target.imPulVideo = Utils.findRequiredViewAsType(source, R.id.im_pul_video, "field 'imPulVideo'", ImageView.class);
    // One lookup serves both the field and the click method, so submit and class are each found
    // only once.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", ShapeButton.class);
    view2131296344 = view;
    // The debouncing wrapper drops rapid repeat clicks, so a double tap calls onSubmitClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tv_class' and method 'onSelectClick'");
    target.tv_class = Utils.castView(view, R.id.tv_class, "field 'tv_class'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    // The upload button has no field, so only its listener and the saved view are kept.
    view = Utils.findRequiredView(source, R.id.bt_upload, "method 'onUploadClick'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsing = null;
    target.layVideo = null;
    target.imPulVideo = null;
    target.btSubmit = null;
    target.tv_class = null;
    target.edit_title = null;

    // Listeners are detached before the saved views are dropped, so the views stop holding the
    // activity.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
