/*
 * Binds a LifeFragment to its layout. It finds the pie chart, the organisation and time labels,
 * the recycler and the two arrow images by id and assigns them to the fragment's fields. It also
 * attaches debounced click listeners to the two arrows, the organisation row and the
 * time-selection row. unbind reverses all of this, nulling the fragment's fields and detaching
 * every listener; calling it a second time throws.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

import lecho.lib.hellocharts.view.PieChartView;

public class LifeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, nulled by unbind so that a repeated unbind can be detected.
     */
    private LifeFragment target;

    /**
     * Held only so unbind can detach the listeners set in the constructor.
     */
    private View imLeftView;
    private View imRightView;
    private View llOrgView;
    private View llSelectTimeView;

    @UiThread
    public LifeFragment_ViewBinding(final LifeFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view's type does not match, so
        // the fragment never receives a null field.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
        target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        View view;
        // This view is both the im_left field and the onLeftClick trigger, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.im_left, "field 'im_left' and method 'onLeftClick'");
        target.im_left = Utils.castView(view, R.id.im_left, "field 'im_left'", ImageView.class);
        imLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_right, "field 'im_right' and method 'onRighttClick'");
        target.im_right = Utils.castView(view, R.id.im_right, "field 'im_right'", ImageView.class);
        imRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRighttClick();
            }
        });
        // findRequiredView returns a plain View, which is assigned with no cast and so no type
        // check.
        target.lay_container = Utils.findRequiredView(source, R.id.lay_container, "field 'lay_container'");
        target.tv_end = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
        // ll_org and ll_select_time only carry listeners; the fragment has no fields for them.
        view = Utils.findRequiredView(source, R.id.ll_org, "method 'orgClick'");
        llOrgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'timeClick'");
        llSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeFragment target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChart = null;
        target.tv_org = null;
        target.tv_time = null;
        target.mRecycler = null;
        target.im_left = null;
        target.im_right = null;
        target.lay_container = null;
        target.tv_end = null;

        // Detaching each listener releases its captured reference to the fragment.
        imLeftView.setOnClickListener(null);
        imLeftView = null;
        imRightView.setOnClickListener(null);
        imRightView = null;
        llOrgView.setOnClickListener(null);
        llOrgView = null;
        llSelectTimeView.setOnClickListener(null);
        llSelectTimeView = null;
    }
}
