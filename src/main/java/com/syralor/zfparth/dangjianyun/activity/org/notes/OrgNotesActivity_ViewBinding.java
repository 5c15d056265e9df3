/*
 * Binds the app bar field of the notice list screen and sends taps on the filter button to
 * onBrushClick. unbind undoes both.
 */
package com.syralor.zfparth.dangjianyun.activity.org.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgNotesActivity_ViewBinding implements Unbinder {
  private OrgNotesActivity target;

  private View llBrushView;

  @UiThread
  public OrgNotesActivity_ViewBinding(OrgNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgNotesActivity_ViewBinding(final OrgNotesActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // ll_brush has no field, so the view is kept only to let unbind clear its listener. The
    // debouncing listener ignores repeat taps that arrive before the first is handled.
    view = Utils.findRequiredView(source, R.id.ll_brush, "method 'onBrushClick'");
    llBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrushClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgNotesActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;

    llBrushView.setOnClickListener(null);
    llBrushView = null;
  }
}
