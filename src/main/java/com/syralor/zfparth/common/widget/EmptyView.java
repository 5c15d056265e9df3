package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syralor.zfparth.common.R;

/**
 * Placeholder over a screen's content: a spinner while loading, a note when there is no data or
 * the request failed. The content views given to bind are hidden while it shows and shown again
 * by triggerOk. It starts hidden.
 */
public class EmptyView extends LinearLayout {

    private ProgressBar mLoading;
    private TextView mText;
    private View[] mBindViews;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.lay_empty, this, true);
        mLoading = findViewById(R.id.empty_loading);
        mText = findViewById(R.id.empty_text);
        setVisibility(GONE);
    }

    /**
     * The content views this placeholder stands in for.
     */
    public void bind(View... views) {
        mBindViews = views;
    }

    public void triggerLoading() {
        mLoading.setVisibility(VISIBLE);
        mText.setText(R.string.prompt_loading);
        show(true);
    }

    public void triggerEmpty() {
        mLoading.setVisibility(GONE);
        mText.setText(R.string.prompt_empty);
        show(true);
    }

    /**
     * Shows the error message, or a general note when there is none.
     */
    public void triggerError(String msg) {
        mLoading.setVisibility(GONE);
        if (msg == null || msg.length() == 0) {
            mText.setText(R.string.prompt_error);
        } else {
            mText.setText(msg);
        }
        show(true);
    }

    /**
     * Hides the placeholder and shows the content.
     */
    public void triggerOk() {
        show(false);
    }

    /**
     * The content when there is data, the empty note otherwise.
     */
    public void triggerOkOrEmpty(boolean isOk) {
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }

    private void show(boolean placeholder) {
        setVisibility(placeholder ? VISIBLE : GONE);
        if (mBindViews != null) {
            for (View view : mBindViews) {
                view.setVisibility(placeholder ? GONE : VISIBLE);
            }
        }
    }
}
