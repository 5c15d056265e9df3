/*
 * Connects OrgSystemActivity to its layout by looking up appBar and ll_brush in the root view and
 * storing both on the activity. It sends ll_brush clicks to onBrushClick. The clicked view is kept
 * so unbind can remove its listener and clear each reference.
 */
package com.syralor.zfparth.dangjianyun.activity.org.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgSystemActivity_ViewBinding implements Unbinder {
  private OrgSystemActivity target;

  private View view2131296645;

  @UiThread
  public OrgSystemActivity_ViewBinding(OrgSystemActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgSystemActivity_ViewBinding(final OrgSystemActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The same view serves as the llBrush field and as the click source, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.ll_brush, "field 'llBrush' and method 'onBrushClick'");
    target.llBrush = Utils.castView(view, R.id.ll_brush, "field 'llBrush'", LinearLayout.class);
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
    OrgSystemActivity target = this.target;
    // Unbinding twice throws rather than failing later on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.llBrush = null;

    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
