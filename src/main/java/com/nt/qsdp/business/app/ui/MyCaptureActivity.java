/*
 * Hosts either a QR scanner fragment or a manual-entry fragment, chosen by the boolean "isScan"
 * extra, and lets the user switch between them. Scanned text goes through analyzeCallback:
 * login-scan URLs under the allowed prefixes open in WebviewActivity, and any other text is sent
 * as an order code to shopGetOrderdetail, whose reply opens the preview or detail screen. A back
 * press steps back from manual entry to the scanner, or the reverse, and finishes when the current
 * fragment is the home one for this mode. Outside onCreate, the scanner is shown only after the
 * camera and storage permission set is held or granted.
 */
package com.nt.qsdp.business.app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.InputNumberFragment;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyCaptureActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.fl_captureContent)
    FrameLayout flCaptureContent;
    @BindView(R.id.tv_manualEntry)
    TextView tvManualEntry;
    @BindView(R.id.tv_openFlash)
    TextView tvOpenFlash;
    @BindView(R.id.iv_flashLamp)
    ImageView ivFlashLamp;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private RelativeLayout layout_topbar;
    private static final int REQUSET_SCAN_CODE = 111;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private CaptureFragment captureFragment;
    private InputNumberFragment inputNumberFragment;
    /**
     * Mode fixed at creation from the intent: true makes the scanner the home fragment and false
     * makes manual entry the home fragment. onBackPressedSupport uses it to decide whether to step
     * back or finish.
     */
    private boolean isScan;
    /**
     * Records which fragment was shown last: 1 for the scanner, 2 for manual entry.
     */
    private int flag;
    /**
     * Set by onRequestPermissionsResult: true only when at least one result came back and none was
     * denied.
     */
    Boolean isNext;
    public OrderDetailBean orderDetailBean;
    /**
     * Static, so it is shared by every instance of this activity. onCreate resets it to false so a
     * new screen does not inherit the on state from an earlier one.
     */
    private static boolean isOpen = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycapture);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Hides the status bar for this window; initView then makes the top bar transparent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // A missing extra defaults to true, so the scanner is shown unless the caller asks
        // otherwise.
        isScan = intent.getBooleanExtra("isScan", true);
        isOpen = false;
        if (isScan) {
            if (captureFragment == null) {
                captureFragment = new CaptureFragment();
            }
            // 为二维码扫描界面设置定制化界面
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_mycapture);
            // The same callback object is attached on every path that shows the scanner, so decode
            // results always reach onAnalyzeSuccess or onAnalyzeFailed below.
            captureFragment.setAnalyzeCallback(analyzeCallback);
            // The scanner goes into the capture frame, while manual entry uses the main content
            // area, so the two fragments sit in different containers.
            showFragment(fragmentManager, fragmentTransaction, captureFragment, R.id.fl_captureContent);
            flag = 1;
        } else {
            if (inputNumberFragment == null) {
                inputNumberFragment = new InputNumberFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, inputNumberFragment, R.id.rl_mainContent);
            flag = 2;
        }
        // initView must follow ButterKnife.bind, since it uses the bound ivBack.
        initView();
    }

    private void initView() {
        // The top bar is not a bound field, so it is looked up by id here. It is kept for the
        // colour changes in showCaptureFragment, onRequestPermissionsResult and
        // onBackPressedSupport.
        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap
                .ic_fanhui));
        StatusBarUtil.setTransparentForImageView(this, layout_topbar);
    }

    @OnClick({R.id.iv_back, R.id.tv_manualEntry, R.id.iv_flashLamp})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.iv_flashLamp) {
            // The icon, hint text, CodeUtils light and isOpen change together so they stay in
            // step. For example, with isOpen false a tap shows the on icon, enables the light and
            // sets isOpen to true.
            if(isOpen)
            {
                ivFlashLamp.setImageDrawable(ContextCompat.getDrawable(this, R
                        .mipmap.ic_flashlamp_off));
                tvOpenFlash.setText("点击开启闪光灯");
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }else
            {
                ivFlashLamp.setImageDrawable(ContextCompat.getDrawable(this, R
                        .mipmap.ic_flashlamp_on));
                tvOpenFlash.setText("点击关闭闪光灯");
                CodeUtils.isLightEnable(true);
                isOpen = true;
            }
        } else if (view.getId() == R.id.tv_manualEntry) {
            // Manual entry is laid over the main content in either mode; back then returns to the
            // scanner only when isScan is true.
            if (inputNumberFragment == null) {
                inputNumberFragment = new InputNumberFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, inputNumberFragment, R.id.rl_mainContent);
            flag = 2;
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // 只打开本应用后台或商家网页上的扫码登录页
            if (result.contains("toLoginScan") && (result.startsWith(HttpUtil.BASE_URL + "/") || result.startsWith("http://merchant.example/"))) {
                //WebView
                Intent intent = new Intent(MyCaptureActivity.this, WebviewActivity
                        .class);
                intent.putExtra("loadUrl", result);
                startActivity(intent);
            } else {
                shopGetOrderdetail(result);
            }

        }

        @Override

        public void onAnalyzeFailed() {

            // A failed decode ends the screen and hands the caller a bundle tagged
            // CodeUtils.RESULT_FAILED under RESULT_OK. The caller must read RESULT_TYPE, not the
            // result code, to tell a failure apart.
            Intent resultIntent = new Intent();

            Bundle bundle = new Bundle();

            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);

            bundle.putString(CodeUtils.RESULT_STRING, "");

            resultIntent.putExtras(bundle);

            setResult(RESULT_OK, resultIntent);

            finish();

        }

    };

    /**
     * 识别扫码结果
     *
     * @param code
     */
    public void shopGetOrderdetail(String code) {
        // Looks the code up on the server; the reply arrives in the handler, and any screen it
        // opens is started on top of this one.
        OperateHttpUtil.shopGetOrderdetail(code, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                // On success the "result" JSON is parsed into orderDetailBean, which is also kept
                // in the public field.
                if (response.getBoolean("success")) {
                    orderDetailBean = JSONObject.parseObject(response.getString("result"),
                            OrderDetailBean.class);
                    // Type "8" goes to the preview screen, and any other type, including null
                    // since TextUtils.equals tolerates null, goes to the detail screen. The two
                    // screens take the order number under different extra keys, "order_no" and
                    // "orderNo".
                    if (!TextUtils.equals("8", orderDetailBean.getType())) {
                        Intent intent = new Intent(MyCaptureActivity.this,
                                OrderDetailActivity.class);
                        intent.putExtra("order_no", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyCaptureActivity.this,
                                OrderPreviewActivity.class);
                        intent.putExtra("orderNo", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    }

                } else {
                    // A call the server marks unsuccessful shows the message that ReturnStatusUtil
                    // maps from the "status" field.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString
                            ("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {
                // Request errors show the handler's message unchanged.
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    public void showCaptureFragment() {
        // Without the camera and storage permissions, only a request is sent. The scanner is then
        // shown by onRequestPermissionsResult once every permission is granted.
        if (PermissionChecker.lacksPermissions(this, MPermission.CAMERA_STORAGE_PERMISSION)) {
            requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
        } else {
            if (captureFragment == null) {
                captureFragment = new CaptureFragment();
            }
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_mycapture);
            captureFragment.setAnalyzeCallback(analyzeCallback);
            showFragment(fragmentManager, fragmentTransaction, captureFragment, R.id.fl_captureContent);
            flag=1;
            // This path keeps the top bar transparent, while the grant path in
            // onRequestPermissionsResult sets it white.
            layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent),0);
        }
    }

    /**
     * 请求权限
     */
    private void requestBasicPermissions(String[] permissions) {
        // Every request uses the single basic request code, so the result handler does not branch
        // on it.
        int requestCode = MPermission.BASIC_PERMISSION_REQUEST_CODE;

        MPermission.with(this)
                .addRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as when the request is cancelled, counts as not granted, and a
        // single denial among several also clears it. For example, {GRANTED, DENIED} leaves isNext
        // false.
        isNext = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            if (captureFragment == null) {
                captureFragment = new CaptureFragment();
            }
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_mycapture);
            captureFragment.setAnalyzeCallback(analyzeCallback);
            showFragment(fragmentManager, fragmentTransaction, captureFragment, R.id.fl_captureContent);
            flag=1;
            layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent),0);
        }
        // Results are still handed to MPermission afterwards, whether or not the scanner was
        // shown.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressedSupport() {
        // A new transaction begins on every back press and is committed at the end, even when a
        // branch only calls finish and leaves it empty.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (inputNumberFragment != null && inputNumberFragment.isVisible()) {
            if (isScan) {
                // In scan mode, manual entry is removed and the scanner is shown again.
                fragmentTransaction.remove(inputNumberFragment).show(captureFragment);
                flag = 1;
                layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent),0);
            } else {
                finish();
            }
        } else if (captureFragment != null && captureFragment.isVisible()) {
            if (!isScan) {
                // In manual mode the scanner exists only if showCaptureFragment or the grant path
                // created it. Here it is removed and manual entry is shown again.
                fragmentTransaction.remove(captureFragment).show(inputNumberFragment);
                flag = 2;
            } else {
                finish();
            }
        } else {
            finish();
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit raises after the
        // activity state has been saved. The cost is that this change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's hold on the decode callback before the base class tears down.
        analyzeCallback = null;
        super.onDestroy();
    }
}
