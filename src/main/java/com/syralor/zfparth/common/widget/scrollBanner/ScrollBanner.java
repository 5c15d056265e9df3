package com.syralor.zfparth.common.widget.scrollBanner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice ticker: shows one title at a time and, once started, scrolls up to the next
 * one every few seconds, round and round. A tap reports the position of the title shown.
 */
public class ScrollBanner extends LinearLayout {

    // 每条停留的时间与滚动动画的时长
    private static final long INTERVAL_MS = 3000;
    private static final long ANIMATION_MS = 400;

    private final TextView mTextView;
    private final List<String> mList = new ArrayList<>();
    private int mPosition;
    private boolean mScrolling;
    private OnItemClick mOnItemClick;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mList.isEmpty()) {
                return;
            }
            mPosition = (mPosition + 1) % mList.size();
            mTextView.setText(mList.get(mPosition));
            // Slides the new title in from below.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(ANIMATION_MS);
            mTextView.startAnimation(animation);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(0xFF333333);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null && !mList.isEmpty()) {
                    mOnItemClick.onItemClick(mPosition);
                }
            }
        });
        // Keeps only what is inside the banner visible while a title slides in.
        setClipChildren(true);
    }

    /**
     * Replaces the titles and shows the first one.
     */
    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        mPosition = 0;
        mTextView.setText(mList.isEmpty() ? "" : mList.get(0));
    }

    /**
     * Starts scrolling; with fewer than two titles there is nothing to scroll to.
     */
    public void startScroll() {
        mScrolling = true;
        removeCallbacks(mNext);
        if (mList.size() > 1) {
            postDelayed(mNext, INTERVAL_MS);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer with the view, but remembers to go on if it comes back.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
