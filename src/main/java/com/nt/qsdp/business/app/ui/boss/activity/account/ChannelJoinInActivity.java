/*
 * Hosts a channel recruitment web page in a BridgeWebView and lets the page close the activity and
 * upload images. File inputs on the page reach webChromClient, which stores the pending callback
 * in mUploadMessage (older WebViews) or mUploadMessagesAboveL (Lollipop and later) and calls
 * selectImage. selectImage either asks for camera and storage permissions or shows a take/pick
 * popup. The chosen image comes back in onActivityResult, which answers and clears the stored
 * callback. A non-OK result or a DissmissCallBackEvent from the bus answers with null instead. The
 * activity registers with the bus in onCreate and unregisters in onDestroy, after tearing down the
 * web view.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.DissmissCallBackEvent;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.view.BridgeWebView.BridgeWebView;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ChannelJoinInActivity extends BaseActivity {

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
    @BindView(R.id.bw_joinIn)
    BridgeWebView bwJoinIn;
    @BindView(R.id.ll_drawer)
    LinearLayout llDrawer;
    /**
     * Start page of the web view; the back button compares the current URL with it to decide
     * between web history and closing.
     */
    private String url="http://merchant.example/shopApply/toApply";

    private static final String TAG = "MainActivity";

    /**
     * Single-file callback filled by the openFileChooser overloads; null means no upload is
     * waiting.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-file callback filled by onShowFileChooser on Lollipop and later.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;
    /**
     * Set again on every permission result; true only if no permission in that result was denied.
     */
    Boolean isNext;

    //被外面的相机，图库页面事件唤醒。
    @BusReceiver
    public void onEvent(DissmissCallBackEvent event) {
        // Both pending callbacks are answered with null so the page's file input is not left
        // waiting, then cleared so a later choice can be taken.
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
        }
        mUploadMessagesAboveL = null;
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_join_in);
        ButterKnife.bind(this);
        // Needed for onEvent to receive DissmissCallBackEvent; it is paired with the unregister
        // call in onDestroy.
        Bus.getDefault().register(this);
        tvToolTitle.setText("渠道招商");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        //链接
        bwJoinIn.loadUrl(url);
        bwJoinIn.setWebChromeClient(webChromClient);
        //使用addJavascriptInterface，java和js进行交互
        bwJoinIn.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(String type, String args) {
                switch (type) {
                    case "closePage":
                        onBackPressedSupport();
                        break;
                }
            }
        }, "client");
    }
    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
       switch (view.getId()){
           case R.id.rl_back:
               // Back steps through web history unless the page is already the start URL; with no
               // history, or on the start page, the activity finishes.
               if (bwJoinIn.canGoBack()) {
                   String str = bwJoinIn.getUrl();
                   if (str.equals(url)) {
                       onBackPressedSupport();
                   } else {
                       bwJoinIn.goBack();
                   }
               } else {
                   onBackPressedSupport();
               }
               break;
       }
    }
    //处理网页中的文件上传
    BridgeWebView.WebChromClient webChromClient = new BridgeWebView.WebChromClient() {
        /**
         *  显示文件上传框，监听到文件上传控件在点击时调用
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            Log.d(TAG, "openFileChooser");
            // While an older-style upload is pending, a second request is ignored and keeps the
            // first callback.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            selectImage();
        }

        /**
         *  显示文件上传框，监听到文件上传控件在点击时调用
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The one-argument form passes an empty accept type, so every overload ends in the
            // two-argument method.
            openFileChooser(uploadMsg, "");
        }

        /**
         *  显示文件上传框，监听到文件上传控件在点击时调用
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            // The capture hint is ignored; the popup always offers both camera and album.
            openFileChooser(uploadMsg, acceptType);
        }

        /**
         *  显示文件上传框，监听到文件上传控件在点击时调用
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {

            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            selectImage();
            // Returning true tells the WebView that the app shows the chooser itself and will
            // answer the callback.
            return true;
        }
    };

    /**
     * 选择照片
     */
    private void selectImage() {
        //缺少相机和存储权限时先申请权限
        if (PermissionChecker.lacksPermissions(ChannelJoinInActivity.this,
                MPermission.CAMERA_STORAGE_PERMISSION)) {
            // Only the permission request is made here; the popup is shown later from
            // onRequestPermissionsResult if everything was granted.
            requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
        } else {
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this,
                    new SelectPicPopupWindow.Callback() {
                        //弹出拍照框
                        @Override
                        public void onTakePhoto() {
                            CameraUtil.takePhoto();
                        }

                        //弹出图库框
                        @Override
                        public void onPickPhoto() {
                            CameraUtil.selectPhoto();
                        }
                    });
            // 显示窗口
            menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置layout在PopupWindow中显示的位置
            menuWindow.showAtLocation(this.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 申请拍照权限
     */
    private void requestBasicPermissions(String[] permisstionArray) {
        MPermission.with(ChannelJoinInActivity.this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permisstionArray)
                .request();
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Runs for any request code. A single denied entry
        // stops the popup and answers any pending upload callback with null.
        isNext = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(ChannelJoinInActivity.this,
                    new SelectPicPopupWindow.Callback() {
                        //弹出拍照框
                        @Override
                        public void onTakePhoto() {
                            CameraUtil.takePhoto();
                        }

                        //弹出图库框
                        @Override
                        public void onPickPhoto() {
                            CameraUtil.selectPhoto();
                        }
                    });
            // 显示窗口
            menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置layout在PopupWindow中显示的位置
            menuWindow.showAtLocation(this.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = null;
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }
        // Also forwards the result to MPermission for its own handling.
        MPermission.onRequestPermissionsResult(ChannelJoinInActivity.this, requestCode,
                permissions,
                grantResults);
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择某一张图片之后的回调
        if (resultCode == RESULT_OK) {
            Uri[] uriset;
            // The SDK level picks which stored callback is answered, matching the one
            // webChromClient filled on that platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A camera result has no data intent, so the photo is read from
                // CameraUtil.saveUri. An album result uses the returned data string, for example
                // one content URI wrapped in a one-element array.
                if (requestCode == CameraUtil.CameraRequestCode) {
                    uriset = new Uri[]{CameraUtil.saveUri};
                } else if (requestCode == CameraUtil.AlbumRequestCode && data != null) {
                    String dataString = data.getDataString();
                    uriset = (dataString == null ? null : new Uri[]{Uri.parse(dataString)});
                } else {
                    // Any other request code answers with null, which tells the page that nothing
                    // was chosen.
                    uriset = null;
                }
                mUploadMessagesAboveL.onReceiveValue(uriset);
                mUploadMessagesAboveL = null;
            } else {
                // For older WebViews, a single Uri is passed, or null if the request code matched
                // neither camera nor album.
                Uri result = null;
                if (requestCode == CameraUtil.CameraRequestCode) {
                    result = (CameraUtil.saveUri == null ? null : CameraUtil.saveUri);
                } else if (requestCode == CameraUtil.AlbumRequestCode && data != null) {
                    result = data.getData();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else {
            // A cancelled or failed pick still answers whichever callback is pending, with null,
            // and clears it.
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = null;
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Finishes directly; only the top-bar button checks web history first.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //网页被销毁后，必须要调用以下，
        llDrawer.removeView(bwJoinIn);
        bwJoinIn.stopLoading();
        bwJoinIn.getSettings().setJavaScriptEnabled(false);
        bwJoinIn.clearHistory();
        bwJoinIn.removeAllViews();
        bwJoinIn.destroy();
        // Unregisters so the bus stops delivering events to this finished activity.
        Bus.getDefault().unregister(this);
    }
}
