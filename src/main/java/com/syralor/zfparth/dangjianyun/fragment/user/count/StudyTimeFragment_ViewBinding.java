/*
 * Binds StudyTimeFragment's chart, text views and empty view to the given layout, and sends clicks
 * on the organisation row and the week row to onSelectClick and brushClick. Each click goes
 * through a debouncing listener. unbind may run once: it nulls the fragment's fields and removes
 * both listeners, and a second call throws.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class StudyTimeFragment_ViewBinding implements Unbinder {
  private StudyTimeFragment target;

  /**
   * Both row views are kept only so unbind can remove their listeners.
   */
  private View llSelectOrgView;

  private View llBrushView;

  @UiThread
  public StudyTimeFragment_ViewBinding(final StudyTimeFragment target, View source) {
    this.target = target;

    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'columnChartView'", ColumnChartView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.tv_study_time = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    // tv_end is bound as a plain View because the fragment only changes its visibility.
    target.tv_end = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    View view = Utils.findRequiredView(source, R.id.ll_select_org, "method 'onSelectClick'");
    llSelectOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    // The local variable is reused; the error text names brushClick if ll_brush is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_brush, "method 'brushClick'");
    llBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brushClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTimeFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnChartView = null;
    target.tv_org = null;
    target.tv_study_time = null;
    target.tv_end = null;

    // Each listener captures the fragment, so both are removed before the references are dropped.
    llSelectOrgView.setOnClickListener(null);
    llSelectOrgView = null;
    llBrushView.setOnClickListener(null);
    llBrushView = null;
  }
}
