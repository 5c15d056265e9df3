package com.syralor.zfparth.common.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.syralor.zfparth.common.R;
import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;

/**
 * The note input of the course screens: a text box, a choice between a public (公开) and a
 * private (私密) note, and a send button. Sending hands the choice and the text to the
 * OnSendListener; the popup stays open until the caller dismisses it (after the note was saved).
 */
public class InputPopWindow extends BasePopupWindow {

    // 笔记的状态: 公开 / 私密
    private static final int STATE_PUBLIC = 1;
    private static final int STATE_PRIVATE = 2;

    private final OnSendListener onSendListener;
    private EditText etContent;
    private RadioGroup rgState;
    private View tvSend;

    public InputPopWindow(Context context, OnSendListener onSendListener) {
        super(context);
        this.onSendListener = onSendListener;
    }

    @Override
    protected int getContentViews() {
        return R.layout.pop_input;
    }

    @Override
    protected void initView(View view) {
        etContent = view.findViewById(R.id.et_content);
        rgState = view.findViewById(R.id.rg_state);
        tvSend = view.findViewById(R.id.tv_send);
    }

    @Override
    protected void initData() {
        // The text box takes the focus, so the keyboard comes up with the popup.
        etContent.requestFocus();
    }

    @Override
    protected void initListener() {
        tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            int state = rgState.getCheckedRadioButtonId() == R.id.rb_private ? STATE_PRIVATE : STATE_PUBLIC;
            onSendListener.send(state, etContent.getText().toString());
        } else {
            super.onClick(v);
        }
    }

    public interface OnSendListener {
        /**
         * @param state   1 for a public note, 2 for a private one
         * @param conetnt the text typed; empty when nothing was typed
         */
        void send(Integer state, String conetnt);
    }
}
