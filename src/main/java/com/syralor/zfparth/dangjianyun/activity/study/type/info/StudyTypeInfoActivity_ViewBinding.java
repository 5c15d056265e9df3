/*
 * Binds the player and the timer of StudyTypeInfoActivity to their views, and routes taps on the
 * edit_content view to onTalkClick. unbind undoes each of these links.
 */
package com.syralor.zfparth.dangjianyun.activity.study.type.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;
import com.syralor.zfparth.dangjianyun.util.MyJCVideoPlayer;

public class StudyTypeInfoActivity_ViewBinding implements Unbinder {
  private StudyTypeInfoActivity target;

  private View view2131296420;

  @UiThread
  public StudyTypeInfoActivity_ViewBinding(StudyTypeInfoActivity target) {
    // Searches the whole window, starting from its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTypeInfoActivity_ViewBinding(final StudyTypeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the view is missing or has the
    // wrong type.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", MyJCVideoPlayer.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.edit_content, "method 'onTalkClick'");
    view2131296420 = view;
    // DebouncingOnClickListener calls doClick for the first click and ignores further clicks that
    // come right after it.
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
    StudyTypeInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayerStandard = null;
    target.timer = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
