/*
 * Links the photo row holder's im_image field to the R.id.im_image view in its row, failing
 * through findRequiredViewAsType if that view is absent, and clears the field again on unbind.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class PulAlbumInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private PulAlbumInfoActivity.ViewHolder target;

  @UiThread
  public PulAlbumInfoActivity$ViewHolder_ViewBinding(PulAlbumInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PulAlbumInfoActivity.ViewHolder target = this.target;
    // target is set to null before the field is cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_image = null;
  }
}
