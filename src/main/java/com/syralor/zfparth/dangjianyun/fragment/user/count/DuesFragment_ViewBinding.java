/*
 * Connects a DuesFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that forward to onLeftClick,
 * onRighttClick and timeClick. The views that carry listeners are also kept here so unbind can
 * detach them. unbind may be called only once; it clears the fragment's view fields and removes
 * the listeners, so the fragment stops referencing the layout.
 */
package com.syralor.zfparth.dangjianyun.fragment.user.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.progressBar.ArcProgressBar;
import com.syralor.zfparth.dangjianyun.R;

public class DuesFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second call to unbind is
     * detected.
     */
    private DuesFragment target;

    /**
     * These views are held only so unbind can remove the click listeners set on them.
     */
    private View imLeftView;
    private View imRightView;
    private View llTimeView;

    @UiThread
    public DuesFragment_ViewBinding(final DuesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time.
        target.arcProgressBar = Utils.findRequiredViewAsType(source, R.id.arcProgressBar, "field 'arcProgressBar'", ArcProgressBar.class);
        View view;
        // One view serves both as the im_left field and as the onLeftClick trigger, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.im_left, "field 'im_left' and method 'onLeftClick'");
        target.im_left = Utils.castView(view, R.id.im_left, "field 'im_left'", ImageView.class);
        imLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls the handler once.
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
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_un_title = Utils.findRequiredViewAsType(source, R.id.tv_un_title, "field 'tv_un_title'", TextView.class);
        target.tv_proportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
        target.tv_unproportion = Utils.findRequiredViewAsType(source, R.id.tv_unproportion, "field 'tv_unproportion'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_un_count_number = Utils.findRequiredViewAsType(source, R.id.tv_un_count_number, "field 'tv_un_count_number'", TextView.class);
        target.tv_count_number = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tv_count_number'", TextView.class);
        // ll_time has no field in the fragment; it is looked up only to attach the timeClick
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'timeClick'");
        llTimeView = view;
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
        DuesFragment target = this.target;
        // A repeated call throws instead of silently passing, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.arcProgressBar = null;
        target.im_left = null;
        target.im_right = null;
        target.tv_title = null;
        target.tv_un_title = null;
        target.tv_proportion = null;
        target.tv_unproportion = null;
        target.tv_time = null;
        target.tv_un_count_number = null;
        target.tv_count_number = null;

        // Removing the listeners stops the views' anonymous listeners, which capture target, from
        // keeping the fragment reachable.
        imLeftView.setOnClickListener(null);
        imLeftView = null;
        imRightView.setOnClickListener(null);
        imRightView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
