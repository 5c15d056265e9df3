/*
 * Connects PublishMeetActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's bound field, and attaches debounced click listeners that forward to the
 * activity's handlers for clear, expand, save, submit and meeting select. The five view fields
 * keep those clicked views so unbind can later detach their listeners. unbind nulls every bound
 * field and listener, and a second call throws.
 */
package com.syralor.zfparth.dangjianyun.activity.org.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;

public class PublishMeetActivity_ViewBinding implements Unbinder {
  private PublishMeetActivity target;
  
  private View view2131296377;
  
  private View view2131296922;
  
  private View view2131296341;
  
  private View view2131296345;
  
  private View view2131296663;
  
  @UiThread
  public PublishMeetActivity_ViewBinding(PublishMeetActivity target) {
    // The window's decor view is the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PublishMeetActivity_ViewBinding(final PublishMeetActivity target, View source) {
    this.target = target;
    
    View view;
    // Throws if the view is missing or is not of the given type, naming the quoted field in the
    // message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.recyclerFile = Utils.findRequiredViewAsType(source, R.id.recycler_file, "field 'recyclerFile'", RecyclerView.class);
    // A view with a click handler is looked up once as a plain View, cast for its field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view2131296377 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onOpenClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onCancelClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", ShapeButton.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onSubmitClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", ShapeButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // This row has a handler but no field, so the view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_class, "method 'onSelectMeet'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectMeet();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    PublishMeetActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.gridView = null;
    target.toolbarTitle = null;
    target.tvClass = null;
    target.recyclerFile = null;
    target.clear = null;
    target.editTitle = null;
    target.editContent = null;
    target.tvPerson = null;
    target.tv_open = null;
    target.btCancel = null;
    target.btSure = null;
    
    // Removing each listener stops the views from holding the activity after unbinding.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
