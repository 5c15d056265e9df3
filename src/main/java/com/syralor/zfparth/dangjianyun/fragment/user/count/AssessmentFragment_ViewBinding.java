/*
 * Connects AssessmentFragment's annotated fields to views in an inflated layout, and routes six
 * clickable views to the fragment's handler methods through debounced listeners. The constructor
 * does all finding, casting and listener setup in one pass over the source view. unbind reverses
 * it by clearing every field and detaching every listener, and it may run only once per binding.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.viewpager.NoScrollViewPager;
import com.syralor.zfparth.dangjianyun.R;

public class AssessmentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that were already released.
   */
  private AssessmentFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners. For bt_brush, this binding
   * holds the only reference, because the fragment has no field for it.
   */
  private View view2131296666;

  private View view2131297002;

  private View view2131296909;

  private View view2131296854;

  private View view2131296882;

  private View view2131296340;

  @UiThread
  public AssessmentFragment_ViewBinding(final AssessmentFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is absent from the layout, and the AsType
    // variants also check the view's class. A layout missing any of these ids therefore fails here
    // instead of leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'll_select_time' and method 'selectClick'");
    target.ll_select_time = view;
    view2131296666 = view;
    // The debouncing listener ignores rapid repeated taps, so one burst does not open the picker
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
    target.ll_select_number = Utils.findRequiredView(source, R.id.ll_select_number, "field 'll_select_number'");
    target.ll_date = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_examination = Utils.findRequiredView(source, R.id.ll_examination, "field 'll_examination'");
    target.ll_info = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onYearClick'");
    // castView checks that the view is a TextView before it is assigned, and reports the field
    // name in its error if it is not.
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onMouthClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMouthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch, "field 'tv_branch' and method 'onBranchClick'");
    target.tv_branch = Utils.castView(view, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBranchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tv_group' and method 'onGroupClick'");
    target.tv_group = Utils.castView(view, R.id.tv_group, "field 'tv_group'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClick();
      }
    });
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", ImageView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_party = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tv_party'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.tv_k_number = Utils.findRequiredViewAsType(source, R.id.tv_k_number, "field 'tv_k_number'", TextView.class);
    // This view only gets a click handler, so the fragment is never given a reference to it.
    view = Utils.findRequiredView(source, R.id.bt_brush, "method 'brushClick'");
    view2131296340 = view;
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
    AssessmentFragment target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeat call is detected even if a later
    // step throws.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ll_select_time = null;
    target.ll_select_number = null;
    target.ll_date = null;
    target.ll_examination = null;
    target.ll_info = null;
    target.tv_count_time = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_branch = null;
    target.tv_group = null;
    target.im_portrait = null;
    target.tv_ranking = null;
    target.tv_name = null;
    target.tv_party = null;
    target.tv_user_number = null;
    target.tv_k_number = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous click handlers.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
