/*
 * Binds and clears the actViewPager field of MulVideoPagerFragment for ButterKnife: the
 * constructor looks up R.id.act_viewpager in the given root view, and unbind sets the field back
 * to null.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class MulVideoPagerFragment_ViewBinding implements Unbinder {
  private MulVideoPagerFragment target;

  @UiThread
  public MulVideoPagerFragment_ViewBinding(MulVideoPagerFragment target, View source) {
    this.target = target;

    target.actViewPager = Utils.findRequiredViewAsType(source, R.id.act_viewpager, "field 'actViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulVideoPagerFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actViewPager = null;
  }
}
