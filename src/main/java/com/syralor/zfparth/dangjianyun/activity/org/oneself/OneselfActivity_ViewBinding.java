/*
 * Connects OneselfActivity's collapsing field to its view and clears it again. The one-argument
 * constructor searches the window's decor view, and unbind nulls both the held activity and the
 * field.
 */
package com.syralor.zfparth.dangjianyun.activity.org.oneself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OneselfActivity_ViewBinding implements Unbinder {
  private OneselfActivity target;

  @UiThread
  public OneselfActivity_ViewBinding(OneselfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneselfActivity_ViewBinding(OneselfActivity target, View source) {
    this.target = target;

    // If R.id.collapsing is missing or is not a CollapsingToolbarLayout, this throws instead of
    // leaving the field null.
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneselfActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsing = null;
  }
}
