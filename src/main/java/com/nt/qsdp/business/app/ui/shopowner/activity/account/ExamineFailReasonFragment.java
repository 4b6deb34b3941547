/*
 * Shows why a goods item failed review, taking the "approve_remark" argument and rendering it in a
 * BridgeWebView wrapped in a small HTML page. A back button returns through the host
 * GoodsExamineActivity, and a contact link opens the phone dialer. onDestroyView detaches and
 * destroys the web view before releasing the ButterKnife bindings.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.BridgeWebView.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

public class ExamineFailReasonFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_contactService)
    TextView tvContactService;
    @BindView(R.id.bw_failReason)
    BridgeWebView bwFailReason;
    @BindView(R.id.ll_drawer)
    LinearLayout llDrawer;

    private GoodsExamineActivity activity;
    String approve_remark;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine_fail_reason, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("失败原因");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));

        tvContactService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //加下划线
        // getArguments() must be non-null. The remark is inserted as HTML markup, not escaped
        // text, and a missing value concatenates as the literal text null.
        approve_remark = getArguments().getString("approve_remark");
        // Settings are applied before the page is loaded so it renders with scripts, plugins, app
        // cache and image loading as set here.
        bwFailReason.getSettings().setJavaScriptEnabled(true);
        bwFailReason.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许 JavaScript 自动打开窗口
        bwFailReason.getSettings().setPluginState(WebSettings.PluginState.ON); // 设置插件支持.可以特定的短的视频
        bwFailReason.getSettings().setAppCacheEnabled(true);
        bwFailReason.getSettings().setDefaultTextEncodingName("UTF-8");
        bwFailReason.getSettings().setUseWideViewPort(false); //将图片调整到适合webView的大小 ,这个属性可能会导致图片展示不全
        bwFailReason.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片


        //加载H5
        bwFailReason.loadDataWithBaseURL(null, getHtmlData(approve_remark), "text/html", "utf-8", null);
    }

    @OnClick({R.id.rl_back, R.id.tv_contactService})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {//返回

            // A null host means the fragment is detached, and the click is then ignored.
            activity = (GoodsExamineActivity) getActivity();
            if (activity == null){
                return;
            }
            activity.onBackPressedSupport();

        } else if (view.getId() == R.id.tv_contactService) {//联系客服

            // ACTION_DIAL only opens the dialer with the fixed number filled in and places no
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the web view from its parent before destroy keeps it from being destroyed while
        // still attached.
        if (llDrawer != null){
            llDrawer.removeView(bwFailReason);
        }
        if (bwFailReason != null) {
            bwFailReason.stopLoading();
            bwFailReason.getSettings().setJavaScriptEnabled(false);
            bwFailReason.clearHistory();
            bwFailReason.removeAllViews();
            bwFailReason.destroy();
        }
        // Must stay last: unbind nulls bwFailReason and llDrawer, and if it ran earlier the null
        // checks above would skip the web view cleanup.
        unbinder.unbind();
    }

    //包装成带自适应图片样式的完整 HTML 页面
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag sizes the page to the device width with zoom off, and the img rule
        // caps images at the page width while keeping their aspect ratio. For example, a
        // 1200-pixel-wide image in a 360-pixel-wide viewport is scaled down to 360.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }
}
