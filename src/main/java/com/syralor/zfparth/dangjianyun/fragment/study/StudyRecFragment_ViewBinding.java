/*
 * Connects StudyRecFragment to its inflated view. The constructor looks up the four clickable
 * views and routes each click to the matching fragment method, and unbind undoes that wiring. The
 * constructor must run before any click can reach the fragment, and unbind may run only once.
 */
package com.syralor.zfparth.dangjianyun.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class StudyRecFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks bindings already released, so a second unbind
   * throws.
   */
  private StudyRecFragment target;

  private View imStudyView;
  private View llStudyView;
  private View imNotesView;
  private View imOrderView;

  @UiThread
  public StudyRecFragment_ViewBinding(final StudyRecFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the quoted text names the handler in the error.
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled.
    view = Utils.findRequiredView(source, R.id.im_study, "method 'onStudyClick'");
    imStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "method 'onPlanClick'");
    llStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_notes, "method 'onNotesClick'");
    imNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_order, "method 'IntegralClick'");
    imOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IntegralClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners and dropping the view references lets the views and the fragment be
    // released after unbind.
    imStudyView.setOnClickListener(null);
    imStudyView = null;
    llStudyView.setOnClickListener(null);
    llStudyView = null;
    imNotesView.setOnClickListener(null);
    imNotesView = null;
    imOrderView.setOnClickListener(null);
    imOrderView = null;
  }
}
