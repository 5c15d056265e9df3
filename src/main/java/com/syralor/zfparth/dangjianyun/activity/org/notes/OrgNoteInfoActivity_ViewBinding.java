/*
 * Connects the notice screen's fields to views in its layout and routes taps on the collection and
 * attachment areas to the screen's handlers. The constructor looks up each view by id and assigns
 * the fields. unbind reverses this once, nulling the fields and removing both click listeners.
 */
package com.syralor.zfparth.dangjianyun.activity.org.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgNoteInfoActivity_ViewBinding implements Unbinder {
  private OrgNoteInfoActivity target;

  private View llCollectionView;

  private View llFileView;

  @UiThread
  public OrgNoteInfoActivity_ViewBinding(OrgNoteInfoActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgNoteInfoActivity_ViewBinding(final OrgNoteInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imColletc = Utils.findRequiredViewAsType(source, R.id.im_colletc, "field 'imColletc'", ImageView.class);
    target.tvColletc = Utils.findRequiredViewAsType(source, R.id.tv_colletc, "field 'tvColletc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onCollectionClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    // DebouncingOnClickListener drops extra taps that arrive before the first click is handled, so
    // a quick double tap sends one collection request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tvFileTitle'", TextView.class);
    target.llNotesFile = Utils.findRequiredViewAsType(source, R.id.ll_notes_file, "field 'llNotesFile'", LinearLayout.class);
    // ll_file has no field. The view is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_file, "method 'onFileClick'");
    llFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgNoteInfoActivity target = this.target;
    // A second unbind throws instead of running on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvTitle = null;
    target.tvTable = null;
    target.tvTime = null;
    target.imColletc = null;
    target.tvColletc = null;
    target.llCollection = null;
    target.tvContent = null;
    target.tvFileTitle = null;
    target.llNotesFile = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llFileView.setOnClickListener(null);
    llFileView = null;
  }
}
