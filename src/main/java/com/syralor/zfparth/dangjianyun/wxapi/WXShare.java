package com.syralor.zfparth.dangjianyun.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.dangjianyun.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat, to a chat or to the moments, through the WeChat open SDK.
 * register() (in onStart) registers the app with WeChat and starts listening for WeChat's answer,
 * which WXEntryActivity passes on; unregister() (in onDestroy) stops both. How a share ended is
 * told to the user through an OnResponseListener; when WeChat is not installed or cannot be
 * opened, that is reported as a failure at once.
 */
public class WXShare {

    /**
     * Local broadcast that carries WeChat's answer to a share, from WXEntryActivity to WXShare.
     */
    public static final String ACTION_SHARE_RESPONSE = "com.syralor.zfparth.dangjianyun.wxapi.SHARE_RESPONSE";
    private static final String EXTRA_ERR_CODE = "errCode";
    private static final String EXTRA_ERR_STR = "errStr";

    // 分享缩略图的边长 (微信限制缩略图不超过 32KB)
    private static final int THUMB_SIZE = 120;

    private final Context context;
    private final String appId;
    private final IWXAPI api;
    private final OnResponseListener listener = new ToastResponseListener();
    private BroadcastReceiver receiver;

    public WXShare(Context context) {
        this.context = context;
        this.appId = context.getString(R.string.wx_app_id);
        this.api = WXAPIFactory.createWXAPI(context, appId, true);
    }

    /**
     * Registers the app with WeChat and listens for share answers. Calling it again while
     * registered (each onStart) keeps a single listener.
     */
    public void register() {
        api.registerApp(appId);
        if (receiver == null) {
            receiver = new ResponseReceiver();
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
        }
    }

    public void unregister() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
        api.unregisterApp();
    }

    /**
     * Shares a link with a title, a description and, when imageUrl is not empty, a thumbnail made
     * from that image.
     *
     * @param flag 0 shares to a chat (微信), 1 to the moments (朋友圈)
     */
    public void shareUrl(int flag, Context context, String url, String title, String description, String imageUrl) {
        if (!api.isWXAppInstalled()) {
            listener.onFail("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        final int scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        if (TextUtils.isEmpty(imageUrl)) {
            send(message, scene);
            return;
        }
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        message.setThumbImage(resource);
                        send(message, scene);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The link is still worth sharing without its picture.
                        send(message, scene);
                    }
                });
    }

    private void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!api.sendReq(req)) {
            listener.onFail("无法打开微信");
        }
    }

    /**
     * Passes WeChat's answer to a share on to the WXShare that is listening; called by
     * WXEntryActivity.
     */
    public static void sendResponse(Context context, BaseResp resp) {
        Intent intent = new Intent(ACTION_SHARE_RESPONSE);
        intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
        intent.putExtra(EXTRA_ERR_STR, resp.errStr);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    listener.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    listener.onCancel();
                    break;
                default:
                    String errStr = intent.getStringExtra(EXTRA_ERR_STR);
                    listener.onFail(TextUtils.isEmpty(errStr) ? "错误码 " + errCode : errStr);
                    break;
            }
        }
    }

    /**
     * Tells the user how the share ended.
     */
    private static class ToastResponseListener implements OnResponseListener {
        @Override
        public void onSuccess() {
            Application.showToast("分享成功");
        }

        @Override
        public void onCancel() {
            Application.showToast("分享已取消");
        }

        @Override
        public void onFail(String s) {
            Application.showToast("分享失败：" + s);
        }
    }
}
