/*
 * Attaches StudySpecialFragment's container and empty-view fields to views from its layout, and
 * sets them back to null on unbind.
 */
package com.syralor.zfparth.dangjianyun.fragment.study.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.common.widget.EmptyView;
import com.syralor.zfparth.dangjianyun.R;

@SuppressWarnings("ALL")
public class StudySpecialFragment_ViewBinding implements Unbinder {
    private StudySpecialFragment target;

    @UiThread
    public StudySpecialFragment_ViewBinding(StudySpecialFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, so both views
        // must stay in the layout.
        target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudySpecialFragment target = this.target;
        // The target is cleared after the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layContainer = null;
        target.mEmptyView = null;
    }
}
