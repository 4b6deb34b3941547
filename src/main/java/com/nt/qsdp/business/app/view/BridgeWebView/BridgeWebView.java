/*
 * Configures a WebView on construction with JavaScript and DOM storage enabled and a default
 * WebViewClient. The nested chrome client adds nothing to its parent.
 */
package com.nt.qsdp.business.app.view.BridgeWebView;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView: 开启 JavaScript, 页面内的链接在本控件中打开(以便 canGoBack/goBack 回退网页历史)。
 * 与网页交互通过 addJavascriptInterface。
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to
        // an outside browser, so its history builds up here.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 页面的 WebChromeClient, 调用方重写文件选择等方法
     */
    public static class WebChromClient extends WebChromeClient {
    }
}
