package com.nt.qsdp.business.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import com.tencent.smtt.sdk.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.view.BridgeWebView.BridgeWebView;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页页面
 * loadUrl：相对路径（拼接后台地址）或完整地址；shpId：可选的店铺id，以shopid参数带给网页
 */
public class WebviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.ll_drawer)
    LinearLayout llDrawer;
    @BindView(R.id.bw_webview)
    BridgeWebView bwWebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        String url = getIntent().getStringExtra("loadUrl");
        if (!url.startsWith("http")) {
            url = HttpUtil.BASE_URL + url;
        }
        String shopId = getIntent().getStringExtra("shpId");
        if (!TextUtils.isEmpty(shopId)) {
            url = url + (url.contains("?") ? "&" : "?") + "shopid=" + shopId;
        }
        // 网页沿用登录后保存的会话
        String cookie = Treasure.get(this, UserPreference.class).getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, "JSESSIONID=" + cookie);
            cookieManager.flush();
        }
        //标题取网页的标题
        bwWebview.setWebChromeClient(new BridgeWebView.WebChromClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (tvToolTitle != null) {
                    tvToolTitle.setText(title);
                }
            }
        });
        //网页调用client.call("closePage", ...)关闭页面
        bwWebview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(String type, String args) {
                if (TextUtils.equals(type, "closePage")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            }
        }, "client");
        bwWebview.loadUrl(url);
    }

    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 有网页历史时先返回上一页
        if (bwWebview.canGoBack()) {
            bwWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //网页被销毁后，必须要调用以下，
        llDrawer.removeView(bwWebview);
        bwWebview.stopLoading();
        bwWebview.clearHistory();
        bwWebview.removeAllViews();
        bwWebview.destroy();
    }
}
