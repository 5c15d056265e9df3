/*
 * Connects PublishRedActivity's annotated fields and click handlers to views in its layout, and
 * removes them again in unbind. The constructor looks up each view by id, assigns the typed
 * fields, and on four clickable views installs DebouncingOnClickListener instances that call
 * onSaveClick, onSubmitClick, onSelectClassClick or onClearClick. Those four views are kept in
 * fields so unbind can detach their listeners. unbind nulls every bound field and listener and can
 * succeed only once.
 */
package com.syralor.zfparth.dangjianyun.activity.publicize.red;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;

public class PublishRedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that bindings were already cleared.
   */
  private PublishRedActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296663;

  private View view2131296343;

  private View view2131296344;

  private View view2131296857;

  @UiThread
  public PublishRedActivity_ViewBinding(PublishRedActivity target) {
    // The one-argument form binds against the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRedActivity_ViewBinding(final PublishRedActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error raised when the required view is
    // missing.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // The same view backs both the btSave field and the onSaveClick handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onSaveClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", ShapeButton.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", ShapeButton.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // ll_select_class and tv_clear have no fields, only click handlers.
    view = Utils.findRequiredView(source, R.id.ll_select_class, "method 'onSelectClassClick'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClearClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRedActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the guard above is already set.
    this.target = null;

    target.editTitle = null;
    target.editContent = null;
    target.tvClass = null;
    target.btSave = null;
    target.btSubmit = null;
    target.gridView = null;

    // Detaching the listeners keeps the views from holding references back to the activity.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
  }
}
