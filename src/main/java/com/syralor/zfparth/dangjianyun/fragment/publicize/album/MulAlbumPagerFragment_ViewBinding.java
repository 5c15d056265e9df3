/*
 * Binds MulAlbumPagerFragment's actViewPager field to the view with id act_viewpager inside the
 * given root, and fails if that view is missing or is not a ViewPager. unbind clears both the
 * field and the stored target, so it can run only once.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class MulAlbumPagerFragment_ViewBinding implements Unbinder {
  private MulAlbumPagerFragment target;

  @UiThread
  public MulAlbumPagerFragment_ViewBinding(MulAlbumPagerFragment target, View source) {
    this.target = target;

    target.actViewPager = Utils.findRequiredViewAsType(source, R.id.act_viewpager, "field 'actViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulAlbumPagerFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actViewPager = null;
  }
}
