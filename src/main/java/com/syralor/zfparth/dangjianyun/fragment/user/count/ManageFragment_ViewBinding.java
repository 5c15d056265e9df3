/*
 * Binds ManageFragment's views and its organisation click to the ids in the layout it is given.
 * The constructor looks up each required view, stores it in a field of the fragment, and makes a
 * click on the select-organisation row call orgClick. unbind reverses this once: it nulls every
 * field and removes the click listener, and a second call throws.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.water.WaveView;
import com.syralor.zfparth.dangjianyun.R;

import lecho.lib.hellocharts.view.PieChartView;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  /**
   * Kept only so unbind can detach the click listener from this row.
   */
  private View llSelectOrgView;

  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from the
    // layout or the view has a different type, so a layout change fails here at bind time.
    target.tv_number_part = Utils.findRequiredViewAsType(source, R.id.tv_number_part, "field 'tv_number_part'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.progesss = Utils.findRequiredViewAsType(source, R.id.progesss, "field 'progesss'", ProgressBar.class);
    target.tv_sex_man = Utils.findRequiredViewAsType(source, R.id.tv_sex_man, "field 'tv_sex_man'", TextView.class);
    target.tv_sex_wom = Utils.findRequiredViewAsType(source, R.id.tv_sex_wom, "field 'tv_sex_wom'", TextView.class);
    target.tv_sex_man_number = Utils.findRequiredViewAsType(source, R.id.tv_sex_man_number, "field 'tv_sex_man_number'", TextView.class);
    target.tv_sex_wom_number = Utils.findRequiredViewAsType(source, R.id.tv_sex_wom_number, "field 'tv_sex_wom_number'", TextView.class);
    // Typed as a plain View, so no cast or type check is made.
    target.ll_pie_chart = Utils.findRequiredView(source, R.id.ll_pie_chart, "field 'll_pie_chart'");
    target.dynamicWave1 = Utils.findRequiredViewAsType(source, R.id.dynamicWave1, "field 'dynamicWave1'", WaveView.class);
    target.dynamicWave2 = Utils.findRequiredViewAsType(source, R.id.dynamicWave2, "field 'dynamicWave2'", WaveView.class);
    target.dynamicWave3 = Utils.findRequiredViewAsType(source, R.id.dynamicWave3, "field 'dynamicWave3'", WaveView.class);
    target.tv_deu_title1 = Utils.findRequiredViewAsType(source, R.id.tv_deu_title1, "field 'tv_deu_title1'", TextView.class);
    target.tv_deu_title2 = Utils.findRequiredViewAsType(source, R.id.tv_deu_title2, "field 'tv_deu_title2'", TextView.class);
    target.tv_deu_title3 = Utils.findRequiredViewAsType(source, R.id.tv_deu_title3, "field 'tv_deu_title3'", TextView.class);
    // The description names the method, so an error for a missing ll_select_org points to
    // orgClick.
    View view = Utils.findRequiredView(source, R.id.ll_select_org, "method 'orgClick'");
    llSelectOrgView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls orgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call takes the failure path above.
    this.target = null;

    target.tv_number_part = null;
    target.tv_number = null;
    target.tv_org = null;
    target.pieChart = null;
    target.progesss = null;
    target.tv_sex_man = null;
    target.tv_sex_wom = null;
    target.tv_sex_man_number = null;
    target.tv_sex_wom_number = null;
    target.ll_pie_chart = null;
    target.dynamicWave1 = null;
    target.dynamicWave2 = null;
    target.dynamicWave3 = null;
    target.tv_deu_title1 = null;
    target.tv_deu_title2 = null;
    target.tv_deu_title3 = null;

    // The anonymous listener holds the fragment, so removing it stops the row from keeping the
    // fragment alive.
    llSelectOrgView.setOnClickListener(null);
    llSelectOrgView = null;
  }
}
