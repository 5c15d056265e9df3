/*
 * Wires MonitorInfoActivity's views. It finds each required view by id in the given root, casts it
 * to the field's type and assigns it, and routes debounced clicks on the submit button to
 * onSubmitClick. The binder holds the activity and the submit view until unbind, which nulls every
 * bound field, detaches the click listener, and throws if it has already run. A view that is
 * missing from the layout or of the wrong type makes the constructor fail, and the quoted field
 * description appears in the error.
 */
package com.syralor.zfparth.dangjianyun.activity.org.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.MyGridView;
import com.syralor.zfparth.common.widget.ShapeButton;
import com.syralor.zfparth.dangjianyun.R;

public class MonitorInfoActivity_ViewBinding implements Unbinder {
    private MonitorInfoActivity target;

    private View btSubmitView;

    @UiThread
    public MonitorInfoActivity_ViewBinding(MonitorInfoActivity target) {
        // The window's decor view serves as the root, so every id is looked up across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonitorInfoActivity_ViewBinding(final MonitorInfoActivity target, View source) {
        this.target = target;

        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
        target.editTargets = Utils.findRequiredViewAsType(source, R.id.edit_targets, "field 'editTargets'", EditText.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", CoordinatorLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);

        // The button is looked up as a plain View because it serves both the btSubmit field and
        // the click method; the description string names both for the error message.
        View view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitClick'");

        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", ShapeButton.class);
        // Kept so unbind can remove the listener without going through the activity's field, which
        // it has already nulled by then.
        btSubmitView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap calls onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClick();
            }
        });

        // The order of these lookups does not matter, because each one assigns only its own field.
        target.editRank = Utils.findRequiredViewAsType(source, R.id.edit_rank, "field 'editRank'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonitorInfoActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClass = null;
        target.editTitle = null;
        target.editContent = null;
        target.editCompany = null;
        target.editTargets = null;
        target.mainView = null;
        target.gridView = null;
        target.btSubmit = null;
        target.editRank = null;

        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
