/*
 * Connects OrgMoneyActivity to its layout. It looks up four required TextViews in the given root
 * view, assigns them to the activity's fields, and routes debounced clicks on tv_time to
 * onTimeClick. unbind reverses this and can run only once.
 */
package com.syralor.zfparth.dangjianyun.activity.org.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class OrgMoneyActivity_ViewBinding implements Unbinder {
    private OrgMoneyActivity target;

    private View tvTimeView;

    @UiThread
    public OrgMoneyActivity_ViewBinding(OrgMoneyActivity target) {
        // The window's decor view is used as the root, so each id is searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgMoneyActivity_ViewBinding(final OrgMoneyActivity target, View source) {
        this.target = target;

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onTimeClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        // This reference is kept so unbind can detach the click listener after the activity's
        // tv_time field has been cleared.
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgMoneyActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.tv_expenditure = null;
        target.tv_income = null;
        target.tv_time = null;

        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
    }
}
