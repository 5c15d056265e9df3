package com.syralor.zfparth.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syralor.zfparth.common.R;

/**
 * Asked while answering an exam: a title, a text and two buttons, 继续答题 and 确定 (submit).
 * Either button is reported to the OnCloseListener, which decides whether to dismiss the dialog.
 */
public class AnswerDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public AnswerDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Sets the title shown above the text; without one the title line is hidden.
     */
    public AnswerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer);
        setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(this, v.getId() == R.id.tv_submit);
    }

    public interface OnCloseListener {
        /**
         * @param confirm true for 确定, false for 继续答题
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
