/*
 * Offers a popup of three buttons whose clicks all go to one listener supplied by the caller. The
 * window's own onClick dismisses it for the cancel button or the background view.
 */
package com.syralor.zfparth.dangjianyun.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;
import com.syralor.zfparth.dangjianyun.R;

public class PhotoPopWindow extends BasePopupWindow{

    private Button btnCamera;
    private Button btnAlbum;
    private Button btnCancel;

    public PhotoPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        btnCamera = view.findViewById(R.id.btn_camera);
        btnAlbum = view.findViewById(R.id.btn_album);
        btnCancel = view.findViewById(R.id.btn_cancel);
    }

    @Override
    protected int getContentViews() {
        return R.layout.pop_select_photo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_cancel||v.getId()==R.id.v_bg_base_picker){
            dismiss();
        }
    }

    /**
     * Replaces whatever click listener the buttons had, so after this call the cancel button
     * reaches the caller's listener, which then has to dismiss the window itself.
     */
    public void setClickListener(View.OnClickListener clickListener){
        btnCamera.setOnClickListener(clickListener);
        btnAlbum.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);
    }
}
