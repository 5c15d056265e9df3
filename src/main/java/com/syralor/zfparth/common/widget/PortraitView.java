/*
 * Shows a person's photo as a round portrait. Each setUp overload takes the photo URL from its
 * bean and loads it with Glide, using the default portrait while loading and when loading fails.
 * onSizeChanged rebuilds a circle that fits the view, and onDraw clips the image to it.
 */
package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.RequestManager;
import com.syralor.zfparth.common.R;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.model.db.UserRankBean;

/**
 * A round head portrait. setUp loads a person's photo into it, with the default portrait while
 * loading or when there is no photo.
 */
public class PortraitView extends AppCompatImageView {

    /**
     * The circle the image is clipped to; it stays empty until onSizeChanged first runs.
     */
    private final Path mClipPath = new Path();

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUp(RequestManager manager, User user) {
        setUp(manager, user.getPhoto());
    }

    public void setUp(RequestManager manager, OrgSearchInfoBean bean) {
        setUp(manager, bean.getPhoto());
    }

    public void setUp(RequestManager manager, UserRankBean bean) {
        setUp(manager, bean.getPhoto());
    }

    private void setUp(RequestManager manager, String url) {
        manager.load(url)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .centerCrop()
                // A cross fade would draw square for a moment before the clip applies.
                .dontAnimate()
                .into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without reset, each resize would add one more circle to the path.
        mClipPath.reset();
        // For a 120x80 px view the circle sits at (60, 40) with radius 40, a centred disc touching
        // the shorter sides.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
