/*
 * Connects StudySpecialInfoActivity to its layout. The constructor looks up toolbar_title and
 * edit_content in the given root, failing if either is absent, and sends clicks on edit_content to
 * onTalkClick through a debouncing listener that ignores rapid repeats. unbind may run only once:
 * it clears the bound field, removes the click listener and drops the activity reference.
 */
package com.syralor.zfparth.dangjianyun.activity.study.type.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class StudySpecialInfoActivity_ViewBinding implements Unbinder {
  private StudySpecialInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131296420;

  @UiThread
  public StudySpecialInfoActivity_ViewBinding(StudySpecialInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudySpecialInfoActivity_ViewBinding(final StudySpecialInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_content, "method 'onTalkClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySpecialInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
