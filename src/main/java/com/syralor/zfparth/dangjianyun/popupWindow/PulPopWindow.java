/*
 * Shows a popup with three image options and an exit icon. The options report to a listener set by
 * the caller, while the exit icon stays wired to the window's own onClick, which dismisses the
 * window.
 */
package com.syralor.zfparth.dangjianyun.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;
import com.syralor.zfparth.dangjianyun.R;

public class PulPopWindow extends BasePopupWindow {

    private ImageView im_hongxin;
    private ImageView im_weishi;
    private ImageView im_xiangce;
    private ImageView btCancel;

    public PulPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The exit icon is handled here rather than in setClickListener, so caller listeners never
        // see it.
        btCancel.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        im_hongxin = view.findViewById(R.id.im_hongxin);
        im_weishi = view.findViewById(R.id.im_weishi);
        im_xiangce = view.findViewById(R.id.im_xiangce);
        // btCancel is the view with id im_exit, the same id that onClick checks.
        btCancel = view.findViewById(R.id.im_exit);
    }

    @Override
    protected int getContentViews() {
        return R.layout.pul_pop;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.im_exit||v.getId()==R.id.v_bg_base_picker){
            dismiss();
        }
    }

    public void setClickListener(View.OnClickListener clickListener){
        im_hongxin.setOnClickListener(clickListener);
        im_weishi.setOnClickListener(clickListener);
        im_xiangce.setOnClickListener(clickListener);
    }
}
