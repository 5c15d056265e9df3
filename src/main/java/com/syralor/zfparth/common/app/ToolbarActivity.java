package com.syralor.zfparth.common.app;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.syralor.zfparth.common.R;

/**
 * A screen whose layout has a Toolbar with id toolbar: it becomes the action bar, with a back
 * arrow and without the default title (the layouts show their own toolbar_title).
 */
public abstract class ToolbarActivity extends Activity {

    protected Toolbar mToolbar;

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar(findViewById(R.id.toolbar));
    }

    public void initToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        initTitleNeedBack();
    }

    protected void initTitleNeedBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
