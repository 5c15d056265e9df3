package com.syralor.zfparth.common.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syralor.zfparth.common.R;

/**
 * Base of the app's full-screen popups. It inflates getContentViews() and then calls, in this
 * order, initView (find the views), initWidget (set them up), initData and initListener. A tap on
 * the dimmed background (the view v_bg_base_picker, where the layout has one) goes to onClick,
 * which closes the popup unless a subclass handles it otherwise.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        View root = LayoutInflater.from(context).inflate(getContentViews(), null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the back key closes the popup.
        setFocusable(true);
        // The layout draws its own dimmed background; the window itself stays clear.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.share_anim);

        initView(root);
        initWidget(root);
        initData();
        initListener();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The layout of the popup.
     */
    protected abstract int getContentViews();

    /**
     * Finds the views of the layout.
     */
    protected abstract void initView(View view);

    /**
     * Sets the views up; by default it lets a tap on the dimmed background reach onClick.
     */
    protected void initWidget(View root) {
        View background = root.findViewById(R.id.v_bg_base_picker);
        if (background != null) {
            background.setOnClickListener(this);
        }
    }

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_bg_base_picker) {
            dismiss();
        }
    }
}
