/*
 * Binds a RecyclerDialog.ViewHolder's text and image fields to views in the item layout, and
 * clears them again on unbind.
 */
package com.syralor.zfparth.dangjianyun.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class RecyclerDialog$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerDialog.ViewHolder target;

  @UiThread
  public RecyclerDialog$ViewHolder_ViewBinding(RecyclerDialog.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.item_text = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'item_text'", TextView.class);
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerDialog.ViewHolder target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_text = null;
    target.im_image = null;
  }
}
