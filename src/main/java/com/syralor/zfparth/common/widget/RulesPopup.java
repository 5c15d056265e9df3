package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.view.View;

import com.syralor.zfparth.common.R;
import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;

/**
 * Explains how study points (积分) are earned and ranked, over a dimmed screen; the close button
 * or a tap beside the panel closes it.
 */
public class RulesPopup extends BasePopupWindow {

    private View imClose;

    public RulesPopup(Context context) {
        super(context);
    }

    @Override
    protected int getContentViews() {
        return R.layout.pop_rules;
    }

    @Override
    protected void initView(View view) {
        imClose = view.findViewById(R.id.im_close);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        imClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the close button and the background close the rules.
        dismiss();
    }
}
