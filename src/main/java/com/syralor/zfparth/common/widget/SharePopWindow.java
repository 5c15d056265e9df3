/*
 * Shows a full-screen share popup with three image targets. All three report to one click listener
 * supplied by the caller, which can tell them apart by view id. When the finger lifts above the
 * pop_layout panel, a touch on the root view dismisses the window, and every touch on the root is
 * consumed. The constructor wires the views and listeners before it configures the window itself.
 */
package com.syralor.zfparth.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syralor.zfparth.common.R;

public class SharePopWindow extends PopupWindow {

    private Context mContext;
    private View view;
    private ImageView imWeixin,imWeixinQuan;
    private ImageView imLink;
    private Button btCancel;

    public SharePopWindow(Context context, View.OnClickListener itemsOnClick) {
        //绑定布局
        view = LayoutInflater.from(context).inflate(R.layout.share_pop, null);
        imWeixin = view.findViewById(R.id.im_weixin);
        imWeixinQuan = view.findViewById(R.id.im_weixinquan);
        imLink = view.findViewById(R.id.im_link);
        //添加选择监听
        imWeixin.setOnClickListener(itemsOnClick);
        imWeixinQuan.setOnClickListener(itemsOnClick);
        imLink.setOnClickListener(itemsOnClick);

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge, in root coordinates, marks where the area outside the
                // panel ends; e.g. with a top of 900, a lift at y 400 dismisses the popup and a
                // lift at y 950 does not.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true claims the whole gesture, so the later up event is delivered to
                // this listener.
                return true;
            }
        });

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.share_anim);
    }
}
