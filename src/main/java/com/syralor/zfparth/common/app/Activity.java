package com.syralor.zfparth.common.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate runs: initWidows, initArgs (the screen closes when it returns
 * false), the content layout, initBefore, initWidget (binds the layout with ButterKnife), initData.
 */
public abstract class Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWidows();
        if (initArgs(getIntent().getExtras())) {
            setContentView(getContentLayoutId());
            initBefore();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    /**
     * Window settings, before the content view is set.
     */
    protected void initWidows() {
    }

    /**
     * Reads the intent extras (null when there are none).
     *
     * @return false to close the screen at once
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    /**
     * @return the layout resource of the screen
     */
    protected abstract int getContentLayoutId();

    /**
     * Runs after the layout is set and before initWidget.
     */
    protected void initBefore() {
    }

    protected void initWidget() {
        ButterKnife.bind(this);
    }

    protected void initData() {
    }

    /**
     * The toolbar's back arrow closes the screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
