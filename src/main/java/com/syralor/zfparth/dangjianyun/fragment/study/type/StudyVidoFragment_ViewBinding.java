/*
 * ButterKnife binding that looks up the fragment's container and empty view in the inflated root
 * as soon as it is built. The lookup fails if either id is missing or has the wrong type. unbind()
 * clears both fields.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.R;

public class StudyVidoFragment_ViewBinding implements Unbinder {
  private StudyVidoFragment target;

  @UiThread
  public StudyVidoFragment_ViewBinding(StudyVidoFragment target, View source) {
    this.target = target;

    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyVidoFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.mEmptyView = null;
  }
}
