/*
 * Binds the views of one ranking list row to the fields of a RankingActivity.ViewHolder and
 * releases them again. The constructor looks up each field's view by id inside the row's root
 * view; ButterKnife's findRequiredViewAsType throws if an id is absent or the view has a different
 * type. unbind sets the fields back to null so the holder no longer references the row's views.
 */
package com.syralor.zfparth.dangjianyun.activity.study.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.PortraitView;
import com.syralor.zfparth.dangjianyun.R;

public class RankingActivity$ViewHolder_ViewBinding implements Unbinder {
  private RankingActivity.ViewHolder target;

  @UiThread
  public RankingActivity$ViewHolder_ViewBinding(RankingActivity.ViewHolder target, View source) {
    this.target = target;

    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.im_portrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'im_portrait'", PortraitView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_party = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'tv_party'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.im_eggs = Utils.findRequiredViewAsType(source, R.id.im_eggs, "field 'im_eggs'", ImageView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_crown = Utils.findRequiredViewAsType(source, R.id.tv_crown, "field 'tv_crown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ranking = null;
    target.im_portrait = null;
    target.tv_name = null;
    target.tv_party = null;
    target.tv_number = null;
    target.im_eggs = null;
    target.tv_order = null;
    target.tv_crown = null;
  }
}
