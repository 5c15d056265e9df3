package com.syralor.zfparth.dangjianyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syralor.zfparth.dangjianyun.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens (by this fixed name, in the app's package) to answer a share. It has no
 * view: it passes the answer on to WXShare and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        // Opened by anything but WeChat, there is nothing to pass on.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // WeChat sends no requests to this app; only answers to its shares.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WXShare.sendResponse(this, resp);
        finish();
    }
}
