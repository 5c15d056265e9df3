/*
 * Shows a popup of three share icons from share_pop. All their taps go to one listener given by
 * the caller, which tells them apart by view id.
 */
package com.syralor.zfparth.dangjianyun.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syralor.zfparth.common.widget.popupWindow.BasePopupWindow;
import com.syralor.zfparth.dangjianyun.R;

public class SharePopWindow extends BasePopupWindow {

    private ImageView im_link;
    private ImageView im_weixin;
    private ImageView im_weixinquan;

    public SharePopWindow(Context context) {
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
        im_weixin = view.findViewById(R.id.im_weixin);
        im_weixinquan = view.findViewById(R.id.im_weixinquan);
        im_link = view.findViewById(R.id.im_link);
    }

    @Override
    protected int getContentViews() {
        return R.layout.share_pop;
    }

    /**
     * Must be called after initView has found the icons; this class declares no onClick of its
     * own, so dismissing is left to the caller.
     */
    public void setClickListener(View.OnClickListener clickListener){
        im_weixin.setOnClickListener(clickListener);
        im_weixinquan.setOnClickListener(clickListener);
        im_link.setOnClickListener(clickListener);
    }
}
