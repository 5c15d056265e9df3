/*
 * Finds the three image views in the fragment's layout and routes their clicks to the fragment's
 * handler methods, keeping each view so unbind can detach its listener.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgRecFragment_ViewBinding implements Unbinder {
  private OrgRecFragment target;

  /**
   * Views are kept only so unbind can remove the listeners that reference the fragment.
   */
  private View imDataView;

  private View imOrgView;

  private View imManagerView;

  @UiThread
  public OrgRecFragment_ViewBinding(final OrgRecFragment target, View source) {
    this.target = target;

    View view;
    // A missing view fails at bind time, naming the handler method in the message.
    view = Utils.findRequiredView(source, R.id.im_data, "method 'onDataClick'");
    imDataView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_org, "method 'onOrgClick'");
    imOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_ma, "method 'onManagerClick'");
    imManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice fails here; afterwards each listener is removed so the views stop
    // referencing the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imDataView.setOnClickListener(null);
    imDataView = null;
    imOrgView.setOnClickListener(null);
    imOrgView = null;
    imManagerView.setOnClickListener(null);
    imManagerView = null;
  }
}
