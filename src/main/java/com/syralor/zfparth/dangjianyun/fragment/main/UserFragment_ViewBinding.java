/*
 * Connects UserFragment's annotated fields and click methods to the views of its layout, and
 * undoes that link in unbind. The constructor finds each view by id and writes it into the
 * target's field. For each clickable view it keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls the matching method. unbind clears the target reference,
 * nulls every bound field and detaches every listener. It can run once per binding; a second call
 * throws IllegalStateException.
 */
package com.syralor.zfparth.dangjianyun.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields. Set to null by unbind, which marks the bindings
   * as cleared.
   */
  private UserFragment target;

  /**
   * Each of these ten fields holds one clicked view, one per click method, so unbind can remove
   * its listener later.
   */
  private View view2131296929;

  private View view2131296672;

  private View view2131296646;

  private View view2131296655;

  private View view2131296662;

  private View view2131296676;

  private View view2131296658;

  private View view2131296642;

  private View view2131296653;

  private View view2131296669;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'imImage'", ImageView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tv_party_name, "field 'tvPartyName'", TextView.class);
    // tv_org_name is both a field and a click target. It is looked up once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName' and method 'onQuestionClick'");
    target.tvOrgName = Utils.castView(view, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view2131296929 = view;
    // Drops further clicks until the main thread has handled the current one, so a quick double
    // tap runs onQuestionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.im_question_mark = Utils.findRequiredViewAsType(source, R.id.im_question_mark, "field 'im_question_mark'", ImageView.class);
    target.tv_manager_number = Utils.findRequiredViewAsType(source, R.id.tv_manager_number, "field 'tv_manager_number'", TextView.class);
    // Rows bound only for clicks are not written into the fragment; the local view is reused for
    // each lookup.
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'onSubscribeClick'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onCollectionClick'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notes, "method 'onNotesClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onReportClick'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onUserClick'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org_info, "method 'onOrgClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assessment_info, "method 'onaAsessmentClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaAsessmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_info, "method 'onMoneyClick'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onSettingClick'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated or re-entrant call fails at the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its view hierarchy while the fragment object
    // itself lives on.
    target.tvTitle = null;
    target.mPortrait = null;
    target.tvName = null;
    target.imImage = null;
    target.tvPartyName = null;
    target.tvOrgName = null;
    target.tvTime = null;
    target.im_question_mark = null;
    target.tv_manager_number = null;

    // Listeners are detached before each reference is dropped, so a retained view can no longer
    // call into the fragment.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
