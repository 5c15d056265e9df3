package com.syralor.zfparth.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syralor.zfparth.common.R;

/**
 * Offers a member whose organisation is not on the platform yet to apply for it to join
 * (组织入驻). Its one button, 申请入驻, is reported to the OnCloseListener; a tap outside or back
 * just closes the dialog.
 */
public class ApplyDialog extends Dialog {

    private final OnCloseListener listener;

    public ApplyDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ApplyDialog.this, true);
            }
        });
    }

    public interface OnCloseListener {
        /**
         * @param confirm true when the apply button was pressed
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
