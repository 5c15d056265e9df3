/*
 * Connects the banner view from the fragment's layout to its sbDemographic field, and clears that
 * field again when the fragment is unbound.
 */
package com.syralor.zfparth.dangjianyun.fragment.org.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.scrollBanner.ScrollBanner;
import com.syralor.zfparth.dangjianyun.R;

public class OrgInfoFragment_ViewBinding implements Unbinder {
  private OrgInfoFragment target;

  @UiThread
  public OrgInfoFragment_ViewBinding(OrgInfoFragment target, View source) {
    this.target = target;

    target.sbDemographic = Utils.findRequiredViewAsType(source, R.id.sb_demographic, "field 'sbDemographic'", ScrollBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInfoFragment target = this.target;
    // A second unbind fails here; the target is dropped before its field is cleared so the binding
    // no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbDemographic = null;
  }
}
