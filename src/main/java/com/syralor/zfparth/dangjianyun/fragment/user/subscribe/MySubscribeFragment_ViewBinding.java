/*
 * Binds MySubscribeFragment's container and empty-view fields to views found under a root view,
 * and clears them again on unbind.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.R;

public class MySubscribeFragment_ViewBinding implements Unbinder {
  private MySubscribeFragment target;

  @UiThread
  public MySubscribeFragment_ViewBinding(MySubscribeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeFragment target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.mEmptyView = null;
  }
}
