/*
 * Connects a SearchNewsFragment.ViewHolder to a news row view: the constructor finds the title,
 * time, image, part and people-count views and stores them in the holder's fields, and unbind sets
 * the same fields back to null. If the layout lacks one of these ids, the lookup throws, and the
 * message names the missing field.
 */
package com.syralor.zfparth.dangjianyun.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class SearchNewsFragment$ViewHolder_ViewBinding implements Unbinder {
  private SearchNewsFragment.ViewHolder target;

  @UiThread
  public SearchNewsFragment$ViewHolder_ViewBinding(SearchNewsFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The holder field mDate is filled from the view whose id is tv_time.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.im_news, "field 'imageView'", ImageView.class);
    target.tv_part = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tv_part'", TextView.class);
    target.tv_people_number = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tv_people_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mDate = null;
    target.imageView = null;
    target.tv_part = null;
    target.tv_people_number = null;
  }
}
