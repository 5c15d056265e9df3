/*
 * Connects UserActivity's annotated fields to the views of its layout and routes clicks on six of
 * those views to the activity's handlers. The constructors look up each view once, cast it to the
 * field's type, and keep each clicked view in a field. unbind can run once: it clears the
 * activity's fields and detaches those listeners.
 */
package com.syralor.zfparth.dangjianyun.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserActivity target;

  /**
   * Kept only so unbind can remove the click listener on this view; the five similar fields below
   * serve the same purpose.
   */
  private View view2131296930;

  private View view2131296932;

  private View view2131296927;

  private View view2131296931;

  private View view2131296928;

  private View view2131296344;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field in the quoted text when the id
    // is absent, so a layout that drops a view fails at bind time.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editOrgName = Utils.findRequiredViewAsType(source, R.id.edit_org_name, "field 'editOrgName'", EditText.class);
    // The lookup is split into find, cast, remember and attach because this view also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_org_nation, "field 'tvOrgNation' and method 'onNactionClick'");
    target.tvOrgNation = Utils.castView(view, R.id.tv_org_nation, "field 'tvOrgNation'", TextView.class);
    view2131296930 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs onNactionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNactionClick();
      }
    });
    target.editOrgCard = Utils.findRequiredViewAsType(source, R.id.edit_org_card, "field 'editOrgCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_org_time, "field 'tvOrgTime' and method 'onTimeClick'");
    target.tvOrgTime = Utils.castView(view, R.id.tv_org_time, "field 'tvOrgTime'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    // tv_org_duty is cast to TextView to match editOrgDuty's declared type.
    view = Utils.findRequiredView(source, R.id.tv_org_duty, "field 'editOrgDuty' and method 'onDutyClick'");
    target.editOrgDuty = Utils.castView(view, R.id.tv_org_duty, "field 'editOrgDuty'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDutyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_status, "field 'editOrgStatus' and method 'onStatusClick'");
    target.editOrgStatus = Utils.castView(view, R.id.tv_org_status, "field 'editOrgStatus'", TextView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_education, "field 'editOrgEducation' and method 'onEducationClick'");
    target.editOrgEducation = Utils.castView(view, R.id.tv_org_education, "field 'editOrgEducation'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationClick();
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296344 = view;
    // Debouncing here keeps a double tap on submit from running onSubmitClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.editUserName = null;
    target.editOrgName = null;
    target.tvOrgNation = null;
    target.editOrgCard = null;
    target.tvOrgTime = null;
    target.editOrgDuty = null;
    target.editOrgStatus = null;
    target.editOrgEducation = null;
    target.editPassword = null;
    target.btSubmit = null;

    // Removing each listener drops that anonymous listener's reference to the activity.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
