/*
 * Connects OrgPlanActivity to its layout by looking up tv_select, appBar and ll_brush in the given
 * root view. It stores the two fields on the activity and routes clicks on tv_select to
 * onSelectTime and clicks on ll_brush to onBrushClick. The clicked views are kept so unbind can
 * detach their listeners and drop every reference.
 */
package com.syralor.zfparth.dangjianyun.activity.org.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgPlanActivity_ViewBinding implements Unbinder {
  private OrgPlanActivity target;

  private View view2131296950;

  private View view2131296645;

  @UiThread
  public OrgPlanActivity_ViewBinding(OrgPlanActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgPlanActivity_ViewBinding(final OrgPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onSelectTime'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131296950 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_brush, "method 'onBrushClick'");
    view2131296645 = view;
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
    OrgPlanActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.appBar = null;

    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
