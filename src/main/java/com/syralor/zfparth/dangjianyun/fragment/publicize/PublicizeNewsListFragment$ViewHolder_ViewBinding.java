/*
 * Connects a PublicizeNewsListFragment.ViewHolder to views inside its item layout. The constructor
 * looks up each id in source and assigns the view to the matching holder field. unbind later
 * clears those fields so the holder no longer references the views.
 */
package com.syralor.zfparth.dangjianyun.fragment.publicize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syralor.zfparth.dangjianyun.R;

public class PublicizeNewsListFragment$ViewHolder_ViewBinding implements Unbinder {
    private PublicizeNewsListFragment.ViewHolder target;

    @UiThread
    public PublicizeNewsListFragment$ViewHolder_ViewBinding(PublicizeNewsListFragment.ViewHolder target,
                                                            View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, when the id is absent or
        // the view is not of the given class.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mDate'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.im_news, "field 'imageView'", ImageView.class);
        target.tv_part = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tv_part'", TextView.class);
        target.tv_people_number = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tv_people_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicizeNewsListFragment.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.mDate = null;
        target.imageView = null;
        target.tv_part = null;
        target.tv_people_number = null;
    }
}
