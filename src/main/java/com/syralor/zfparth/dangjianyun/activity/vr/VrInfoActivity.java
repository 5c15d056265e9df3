package com.syralor.zfparth.dangjianyun.activity.vr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.syralor.zfparth.common.app.ToolbarActivity;
import com.syralor.zfparth.dangjianyun.R;

/**
 * Shows the web page of a link (a VR hall or a banner link) in a WebView. The toolbar takes the
 * page's own title once it is known.
 */
public class VrInfoActivity extends ToolbarActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    private String link;

    /**
     * @param link address of the page to open
     */
    public static void show(Context context, String link) {
        Intent intent = new Intent(context, VrInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", link);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        link = bundle.getString("key");
        // Without a link there is nothing to show.
        return !TextUtils.isEmpty(link);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vr_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        WebSettings settings = mWebView.getSettings();
        // VR pages are scripted panoramas.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Links inside the page open here, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbarTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mWebView.loadUrl(link);
    }

    /**
     * Back walks the page history first and leaves the screen only from the first page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
