/*
 * Binds the im_image view of a ReportInfoActivity.ViewHolder from the item's root view and clears
 * it again. The constructor looks up R.id.im_image as an ImageView.
 */
package com.syralor.zfparth.dangjianyun.activity.user.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class ReportInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReportInfoActivity.ViewHolder target;

  @UiThread
  public ReportInfoActivity$ViewHolder_ViewBinding(ReportInfoActivity.ViewHolder target, View source) {
    this.target = target;

    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoActivity.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
  }
}
