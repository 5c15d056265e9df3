/*
 * Connects a SearchHotFragmnet.ViewHolder to its row view: the constructor finds the tv_history
 * TextView in the given view and stores it in the holder, and unbind clears it.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class SearchHotFragmnet$ViewHolder_ViewBinding implements Unbinder {
  private SearchHotFragmnet.ViewHolder target;

  @UiThread
  public SearchHotFragmnet$ViewHolder_ViewBinding(SearchHotFragmnet.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotFragmnet.ViewHolder target = this.target;
    // Clearing target before nulling the field makes a second unbind throw, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history = null;
  }
}
