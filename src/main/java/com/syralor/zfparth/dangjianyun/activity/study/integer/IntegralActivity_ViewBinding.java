/*
 * Connects IntegralActivity's annotated fields and click handlers to its views. The constructor
 * looks up each view by id in the source view and assigns it to the matching field. It attaches
 * debouncing click listeners to tv_time, rb_month, rb_year and tv_rules, which call onTimeClick,
 * onMouthClick, onYearClick and ruleClick. It keeps those four views in fields so unbind can
 * remove their listeners, and unbind then nulls the target's bound fields and can succeed only
 * once.
 */
package com.syralor.zfparth.dangjianyun.activity.study.integer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it and uses the resulting null to reject a second
   * call.
   */
  private IntegralActivity target;

  /**
   * Kept so unbind can detach the tv_time listener; the next three fields do the same for
   * rb_month, rb_year and tv_rules.
   */
  private View view2131296977;

  private View view2131296738;

  private View view2131296740;

  private View view2131296948;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view is not of the expected class, and the
    // quoted text names the field in that failure message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.im_one = Utils.findRequiredViewAsType(source, R.id.im_one, "field 'im_one'", PortraitView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_party_one = Utils.findRequiredViewAsType(source, R.id.tv_party_one, "field 'tv_party_one'", TextView.class);
    target.tv_one_number = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tv_one_number'", TextView.class);
    target.im_two = Utils.findRequiredViewAsType(source, R.id.im_two, "field 'im_two'", PortraitView.class);
    target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
    target.tv_party_two = Utils.findRequiredViewAsType(source, R.id.tv_party_two, "field 'tv_party_two'", TextView.class);
    target.tv_two_number = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tv_two_number'", TextView.class);
    target.im_there = Utils.findRequiredViewAsType(source, R.id.im_there, "field 'im_there'", PortraitView.class);
    target.tv_name_there = Utils.findRequiredViewAsType(source, R.id.tv_name_there, "field 'tv_name_there'", TextView.class);
    target.tv_party_there = Utils.findRequiredViewAsType(source, R.id.tv_party_there, "field 'tv_party_there'", TextView.class);
    target.tv_there_number = Utils.findRequiredViewAsType(source, R.id.tv_there_number, "field 'tv_there_number'", TextView.class);
    // view1 and view2 need only View methods, so they are found without a type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onTimeClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131296977 = view;
    // DebouncingOnClickListener drops rapid repeated clicks and forwards the rest to the
    // activity's handler through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    // rb_month and rb_year are bound the same way as tv_time: the field and the click handler come
    // from a single lookup.
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rb_month' and method 'onMouthClick'");
    target.rb_month = Utils.castView(view, R.id.rb_month, "field 'rb_month'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMouthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "field 'rb_year' and method 'onYearClick'");
    target.rb_year = Utils.castView(view, R.id.rb_year, "field 'rb_year'", TextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClick();
      }
    });
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", PortraitView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_party = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tv_party'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_info = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.constraint_one = Utils.findRequiredViewAsType(source, R.id.constraint_one, "field 'constraint_one'", ConstraintLayout.class);
    target.constraint_two = Utils.findRequiredViewAsType(source, R.id.constraint_two, "field 'constraint_two'", ConstraintLayout.class);
    target.constraint_there = Utils.findRequiredViewAsType(source, R.id.constraint_there, "field 'constraint_there'", ConstraintLayout.class);
    target.tv_zhan_wei = Utils.findRequiredView(source, R.id.tv_zhan_wei, "field 'tv_zhan_wei'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The activity has no field for tv_rules, so only its click handler is bound and the view is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'ruleClick'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ruleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mTabLayout = null;
    target.im_one = null;
    target.tv_name_one = null;
    target.tv_party_one = null;
    target.tv_one_number = null;
    target.im_two = null;
    target.tv_name_two = null;
    target.tv_party_two = null;
    target.tv_two_number = null;
    target.im_there = null;
    target.tv_name_there = null;
    target.tv_party_there = null;
    target.tv_there_number = null;
    target.view1 = null;
    target.view2 = null;
    target.tv_time = null;
    target.rb_month = null;
    target.rb_year = null;
    target.tv_ranking = null;
    target.im_portrait = null;
    target.tv_name = null;
    target.tv_party = null;
    target.tv_number = null;
    target.ll_info = null;
    target.constraint_one = null;
    target.constraint_two = null;
    target.constraint_there = null;
    target.tv_zhan_wei = null;
    target.container = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity as target.
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
