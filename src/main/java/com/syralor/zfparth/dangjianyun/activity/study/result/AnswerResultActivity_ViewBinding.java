/*
 * Wires AnswerResultActivity to its layout with ButterKnife. The constructor looks up each
 * annotated TextView by id, assigns it to the matching activity field, and attaches debouncing
 * click listeners that call onOrderClick and onBrushClick. The activity and both button views are
 * kept so that unbind can later null every field and detach both listeners. Because every lookup
 * is required, binding must happen after the activity's content view is set, and unbind may run
 * only once.
 */
package com.syralor.zfparth.dangjianyun.activity.study.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AnswerResultActivity target;

  /**
   * Kept so unbind can remove the listener from the bt_order view.
   */
  private View view2131296342;

  /**
   * Kept so unbind can remove the listener from the bt_brush view.
   */
  private View view2131296340;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Searching from the decor view covers the whole window, so the toolbar title is found along
    // with the content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_total_points = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tv_total_points'", TextView.class);
    target.tv_qualified_points = Utils.findRequiredViewAsType(source, R.id.tv_qualified_points, "field 'tv_qualified_points'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_answer_points = Utils.findRequiredViewAsType(source, R.id.tv_answer_points, "field 'tv_answer_points'", TextView.class);
    target.tv_single_a = Utils.findRequiredViewAsType(source, R.id.tv_single_a, "field 'tv_single_a'", TextView.class);
    target.tv_single_b = Utils.findRequiredViewAsType(source, R.id.tv_single_b, "field 'tv_single_b'", TextView.class);
    target.tv_single_c = Utils.findRequiredViewAsType(source, R.id.tv_single_c, "field 'tv_single_c'", TextView.class);
    target.tv_single_d = Utils.findRequiredViewAsType(source, R.id.tv_single_d, "field 'tv_single_d'", TextView.class);
    target.tv_many_a = Utils.findRequiredViewAsType(source, R.id.tv_many_a, "field 'tv_many_a'", TextView.class);
    target.tv_many_b = Utils.findRequiredViewAsType(source, R.id.tv_many_b, "field 'tv_many_b'", TextView.class);
    target.tv_many_c = Utils.findRequiredViewAsType(source, R.id.tv_many_c, "field 'tv_many_c'", TextView.class);
    target.tv_many_d = Utils.findRequiredViewAsType(source, R.id.tv_many_d, "field 'tv_many_d'", TextView.class);
    target.tv_indefinite_a = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_a, "field 'tv_indefinite_a'", TextView.class);
    target.tv_indefinite_b = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_b, "field 'tv_indefinite_b'", TextView.class);
    target.tv_indefinite_c = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_c, "field 'tv_indefinite_c'", TextView.class);
    target.tv_indefinite_d = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_d, "field 'tv_indefinite_d'", TextView.class);
    target.tv_judge_a = Utils.findRequiredViewAsType(source, R.id.tv_judge_a, "field 'tv_judge_a'", TextView.class);
    target.tv_judge_b = Utils.findRequiredViewAsType(source, R.id.tv_judge_b, "field 'tv_judge_b'", TextView.class);
    target.tv_judge_c = Utils.findRequiredViewAsType(source, R.id.tv_judge_c, "field 'tv_judge_c'", TextView.class);
    target.tv_judge_d = Utils.findRequiredViewAsType(source, R.id.tv_judge_d, "field 'tv_judge_d'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_tool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tv_tool'", TextView.class);
    // No type check is needed for the buttons, because setOnClickListener exists on every View.
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onOrderClick'");
    view2131296342 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
    // posts to the main thread has run, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_brush, "method 'onBrushClick'");
    view2131296340 = view;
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
    // Copying to a local lets this.target be cleared first; a second call then finds null and
    // throws.
    AnswerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so nothing reaches stale
    // views after unbinding.
    target.toolbarTitle = null;
    target.tv_total_points = null;
    target.tv_qualified_points = null;
    target.tv_time = null;
    target.tv_answer_points = null;
    target.tv_single_a = null;
    target.tv_single_b = null;
    target.tv_single_c = null;
    target.tv_single_d = null;
    target.tv_many_a = null;
    target.tv_many_b = null;
    target.tv_many_c = null;
    target.tv_many_d = null;
    target.tv_indefinite_a = null;
    target.tv_indefinite_b = null;
    target.tv_indefinite_c = null;
    target.tv_indefinite_d = null;
    target.tv_judge_a = null;
    target.tv_judge_b = null;
    target.tv_judge_c = null;
    target.tv_judge_d = null;
    target.tv_score = null;
    target.tv_pass = null;
    target.tv_text = null;
    target.tv_tool = null;

    // Removing the listeners breaks the link from each button back to the activity, which the
    // anonymous listeners capture.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
