/*
 * Runs the main screen. onCreateView inflates and binds the layout, and onViewCreated sets up the
 * two lists, the pull-to-refresh and the printer label. It also picks which sections show from the
 * stored user type 0, 1 or 2. Network calls fill in today's figures on refresh and the invite
 * details for type 0, and each checks that the views are still bound before writing. Clicks go
 * through onViewClicked, which opens other screens or hands the view to MainActivity; the scan
 * button checks camera and storage permissions first, and onRequestPermissionsResult opens the
 * scanner once they are granted.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ShopManageAdapter;
import com.nt.qsdp.business.app.bean.account.ShopInviteBean;
import com.nt.qsdp.business.app.bean.statistics.StatisticsVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.MyCaptureActivity;
import com.nt.qsdp.business.app.ui.OrderListActivity;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.PointFlowDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.GatherMoneyActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.PrinterSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentManageActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MainFragment extends BaseFragment {
    /**
     * Request code for the scanner screen, used both by the direct start in onViewClicked and by
     * the start after permissions are granted, and matched in onActivityResult.
     */
    private static final int REQUSET_SCAN_CODE = 111;
    @BindView(R.id.bt_hangOrderStaff)
    Button btHangOrderStaff;
    @BindView(R.id.bt_openBillStaff)
    Button btOpenBillStaff;
    @BindView(R.id.et_searchOrder)
    EditText etSearchOrder;
    @BindView(R.id.fl_evaluate)
    FrameLayout flEvaluate;
    @BindView(R.id.fl_hangOrder)
    FrameLayout flHangOrder;
    @BindView(R.id.fl_openBill)
    FrameLayout flOpenBill;
    @BindView(R.id.fl_receivables)
    FrameLayout flReceivables;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.iv_extension)
    ImageView ivExtension;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_orderNews)
    ImageView ivOrderNews;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_businessStatistics)
    LinearLayout layoutBusinessStatistics;
    @BindView(R.id.layout_shopManage)
    LinearLayout layoutShopManage;
    @BindView(R.id.ll_businessStatistics)
    LinearLayout llBusinessStatistics;
    @BindView(R.id.ll_orderRelated)
    LinearLayout llOrderRelated;
    @BindView(R.id.ll_specialContract)
    LinearLayout llSpecialContract;
    @BindView(R.id.ll_specialContractShop)
    LinearLayout llSpecialContractShop;
    @BindView(R.id.ll_staffMain)
    LinearLayout llStaffMain;
    @BindView(R.id.rl_activityAndExtension)
    RelativeLayout rlActivityAndExtension;
    @BindView(R.id.rl_activityExtension)
    LinearLayout rlActivityExtension;
    @BindView(R.id.rl_businessStatistics)
    RelativeLayout rlBusinessStatistics;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_shopManage)
    LinearLayout rlShopManage;
    @BindView(R.id.rtv_cashDetail)
    RadiusTextView rtvCashDetail;
    @BindView(R.id.rtv_pointDetail)
    RadiusTextView rtvPointDetail;
    @BindView(R.id.rtv_unconnecteEquipment)
    public RadiusTextView rtvUnconnecteEquipment;
    @BindView(R.id.rtv_viewDetail)
    RadiusTextView rtvViewDetail;
    @BindView(R.id.rv_orderNews)
    RecyclerView rvOrderNews;
    @BindView(R.id.rv_shopManage)
    RecyclerView rvShopManage;
    @BindView(R.id.srl_main)
    SmartRefreshLayout srlMain;
    @BindView(R.id.tv_allStatistics)
    TextView tvAllStatistics;
    @BindView(R.id.tv_businessStatistics)
    TextView tvBusinessStatistics;
    @BindView(R.id.tv_myInvitationCode)
    TextView tvMyInvitationCode;
    @BindView(R.id.tv_myOrienteering)
    TextView tvMyOrienteering;
    @BindView(R.id.tv_realPoints)
    TextView tvRealPoints;
    @BindView(R.id.tv_todayReceipts)
    TextView tvTodayReceipts;
    Unbinder unbinder;
    @BindView(R.id.view_colorLine)
    View viewColorLine;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.view_order)
    View viewOrder;
    @BindView(R.id.view_orderRelated)
    View viewOrderRelated;
    /**
     * Written in onRequestPermissionsResult; it ends up true only when the basic permission
     * request came back non-empty with no denied entry.
     */
    Boolean isNext;
    /**
     * Reassigned from getActivity() in each click handler and null-checked there before use.
     */
    private MainActivity activity;
    private UserPreference userPreference;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ShopManageAdapter shopManageAdapter;
    /**
     * Stays null until getShopInviteCode gets a success with a non-null result; the view-detail
     * click reads its shop id.
     */
    private ShopInviteBean shopInviteBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings, and the @BindView
        // fields are usable only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Click handler handed to ShopManageAdapter for the shop-function grid; it reacts only to
     * views with id rll_shopManage and forwards their tag to MainActivity.clickShopManage.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rll_shopManage) {
                activity = (MainActivity) getActivity();
                // 如果activity没创建
                if (activity == null) return;
                // The tag must hold an Integer: a null tag throws NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                int tag = (int) view.getTag();
                activity.clickShopManage(tag);

            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference object read here supplies getType, which chooses the layout below.
        userPreference = Treasure.get(getActivity(), UserPreference.class);
        rvOrderNews.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOrderNews.setLayoutManager(linearLayoutManager);
        rvOrderNews.setNestedScrollingEnabled(false);
        // 初始化商户功能
        rvShopManage.setHasFixedSize(true);//固定了recyclerview的大小
        rvShopManage.setItemAnimator(new DefaultItemAnimator());
        rvShopManage.setNestedScrollingEnabled(false);
        // With four columns, an eight-item shop list fills two rows of four.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);//设置布局管理器  这里的第一个参数是列数
        rvShopManage.setLayoutManager(staggeredGridLayoutManager);
        rvOrderNews.setLayoutManager(linearLayoutManager);
        // Only pull-down refresh is used, and load-more is off.
        srlMain.setEnableLoadMore(false);
        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                sellDataAndGoodsAnalyze();
                // finishRefresh runs as soon as the request is started, so the spinner closes
                // without waiting for the response.
                srlMain.finishRefresh();
            }
        });
        // The stored type picks the layout. Type 0 shows the order sections and loads the invite
        // details. Type 1 hides them and shows llStaffMain with its two sized buttons. Type 2
        // shows statistics, shop functions and orders and enables refresh. Any other value leaves
        // the visibility set in the layout file.
        if (userPreference.getType() == 0) {
            layoutBusinessStatistics.setVisibility(View.GONE);
            layoutShopManage.setVisibility(View.GONE);
            llOrderRelated.setVisibility(View.VISIBLE);
            viewOrderRelated.setVisibility(View.VISIBLE);
            rlOrder.setVisibility(View.VISIBLE);
            viewOrder.setVisibility(View.VISIBLE);
            srlMain.setEnabled(false);
            // Invite details are fetched only in this branch, and the response decides whether the
            // special-contract rows appear.
            getShopInviteCode();

        } else if (userPreference.getType() == 1) {
            llOrderRelated.setVisibility(View.GONE);
            viewOrderRelated.setVisibility(View.GONE);
            rlOrder.setVisibility(View.GONE);
            viewOrder.setVisibility(View.GONE);
            llStaffMain.setVisibility(View.VISIBLE);
            // Each button becomes a square two fifths of the screen width. For a width of 1080,
            // 1080 / 5 = 216 and 216 * 2 = 432; integer division drops the remainder first, so
            // 1084 also gives 432.
            ViewGroup.LayoutParams layoutParams = btOpenBillStaff.getLayoutParams();
            layoutParams.height = (DisplayUtil.getScreanWidth() / 5) * 2;
            layoutParams.width = (DisplayUtil.getScreanWidth() / 5) * 2;
            btOpenBillStaff.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = btHangOrderStaff.getLayoutParams();
            layoutParams1.height = (DisplayUtil.getScreanWidth() / 5) * 2;
            layoutParams1.width = (DisplayUtil.getScreanWidth() / 5) * 2;
            btHangOrderStaff.setLayoutParams(layoutParams1);
            srlMain.setEnabled(false);
        } else if (userPreference.getType() == 2) {
            layoutBusinessStatistics.setVisibility(View.VISIBLE);
            layoutShopManage.setVisibility(View.VISIBLE);
            llOrderRelated.setVisibility(View.VISIBLE);
            viewOrderRelated.setVisibility(View.VISIBLE);
            rlOrder.setVisibility(View.VISIBLE);
            viewOrder.setVisibility(View.VISIBLE);
            srlMain.setEnabled(true);
            // Only type 2 gets an adapter, built on the shared AppFlag.shopManageList and given
            // onClickListener for its items.
            shopManageAdapter = new ShopManageAdapter(AppFlag.shopManageList, onClickListener, MagicValue.SHOPMANAGE_TYPE_ONE);
            rvShopManage.setAdapter(shopManageAdapter);
        }
        // The stored value must be a String for this cast to succeed.
        String connectPrinterName = (String) SpUtil.getInstance().get("connectPrinterName");
        BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
        // A saved printer name is shown only while Bluetooth is on. A null or empty name, or
        // Bluetooth being off, shows the fixed not-connected message instead.
        if (connectPrinterName == null || connectPrinterName.equals("") || !bluetoothAdapter.isEnabled()) {
            rtvUnconnecteEquipment.setText("当前未连接小票打印设备");
        }else {
            rtvUnconnecteEquipment.setText(connectPrinterName);
        }

    }


    /**
     * Requests today's sales figures and writes the income and income points into their two
     * labels, while request errors leave the screen unchanged.
     */
    public void sellDataAndGoodsAnalyze() {
        StatisticsHttpUtil.sellDataAndGoodsAnalyze(new HttpHandler() {
            @Override
            public void requestError(String error) {

            }

            @Override
            public void requestSuccess(JSONObject jsonBody) {
                // A null label means the views are no longer bound, so a response that arrives
                // late is dropped.
                if (tvTodayReceipts == null || tvRealPoints == null) return;
                if (jsonBody.getBoolean("success")) {
                    // The figures come from the body's map field, and both income strings must
                    // parse as doubles, since Double.parseDouble throws on null or non-numeric
                    // text.
                    StatisticsVo statisticsVo = JSONObject.parseObject(jsonBody.getString("map"), StatisticsVo.class);
                    tvTodayReceipts.setText(AppUtils.twoDecimal(Double.parseDouble(statisticsVo.getTodayIncome())));
                    tvRealPoints.setText(AppUtils.twoDecimal(Double.parseDouble(statisticsVo.getTodayIncomePoints())));
                } else {
                    // On failure, ReturnStatusUtil turns the status code into a message for the
                    // toast.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonBody.getString("status")));
                }
            }
        });
    }

    /**
     * Loads the shop's invite details and shows or hides the special-contract rows to match, while
     * request errors leave the screen unchanged.
     */
    public void getShopInviteCode() {
        OperateHttpUtil.getShopInviteCode(new HttpHandler() {
            @Override
            public void requestError(String error) {

            }

            @Override
            public void requestSuccess(JSONObject jsonBody) {
                // Only viewOrder is checked, and a null there means the views are unbound, so the
                // response is dropped.
                if (viewOrder == null) return;
                if (jsonBody.getBoolean("success")) {
                    // The parsed result is kept in shopInviteBean for the view-detail click as
                    // well as for the labels below.
                    shopInviteBean = JSONObject.parseObject(jsonBody.getString("result"), ShopInviteBean.class);
                    if (shopInviteBean!=null) {
                        tvMyOrienteering.setText(shopInviteBean.getPayTarget());
                        tvMyInvitationCode.setText(shopInviteBean.getInviteCode());
                        viewOrder.setVisibility(View.VISIBLE);
                        llSpecialContractShop.setVisibility(View.VISIBLE);
                        llSpecialContract.setVisibility(View.VISIBLE);
                    } else {
                        // A success with no result still shows viewOrder but hides both
                        // special-contract rows.
                        viewOrder.setVisibility(View.VISIBLE);
                        llSpecialContractShop.setVisibility(View.GONE);
                        llSpecialContract.setVisibility(View.GONE);
                    }

                } else {
                    // Failures here use a top toast, while the statistics call uses a plain toast.
                    ToastUtil.showTopToast(ReturnStatusUtil.getReturnValue(jsonBody.getString("status")));
                }
            }
        });
    }

    /**
     * Single entry point for fourteen clickable views; the branches compare the id, and views that
     * share a branch get the same handling.
     */
    @OnClick({R.id.fl_openBill, R.id.fl_receivables, R.id.fl_hangOrder, R.id.iv_scan, R.id.fl_evaluate, R.id.tv_allStatistics, R.id.rl_order, R.id.rtv_unconnecteEquipment, R.id.et_searchOrder, R.id.bt_openBillStaff, R.id.bt_hangOrderStaff, R.id.rtv_cashDetail, R.id.rtv_pointDetail, R.id.rtv_viewDetail})
    public void onViewClicked(View view) {
        // getActivity() is cast to MainActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        activity = (MainActivity) getActivity();
        // 如果activity没创建
        if (activity == null) return;
        // Both open-bill views start OpenBillActivity with flag 1.
        if (view.getId() == R.id.fl_openBill || view.getId() == R.id.bt_openBillStaff) {
            Intent intent = new Intent(activity, OpenBillActivity.class);
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.fl_receivables) {
            //  收款
            Intent intent = new Intent(activity, GatherMoneyActivity.class);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.fl_hangOrder || view.getId() == R.id.bt_hangOrderStaff) {
            // Hang-order clicks, like the search box further down, go to MainActivity.onViewClick
            // with the clicked view, so that method has to handle these ids.
            activity.onViewClick(view);
        } else if (view.getId() == R.id.fl_evaluate) {
            //  评价
            Intent intent = new Intent(activity, CommentManageActivity.class);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.iv_scan) {
            // When permissions are missing the scanner is not opened here; the answer arrives in
            // onRequestPermissionsResult, which opens it if every permission was granted.
            if (PermissionChecker.lacksPermissions(getActivity(), MPermission.CAMERA_STORAGE_PERMISSION)) {
                // 请求基础权限（Camera & STORAGE）。
                requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
            } else {
                Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
                intent.putExtra("isScan", true);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with REQUSET_SCAN_CODE.
                startActivityForResult(intent, REQUSET_SCAN_CODE);
            }
        } else if (view.getId() == R.id.rtv_pointDetail) {
            Intent intent = new Intent(getActivity(), PointFlowDetailActivity.class);
            // Point and cash details share PointFlowDetailActivity and differ only in cashType,
            // which is "1" here and "0" for cash.
            intent.putExtra("cashType", "1");
            startActivity(intent);
        }else if (view.getId() == R.id.rtv_cashDetail) {
            Intent intent = new Intent(getActivity(), PointFlowDetailActivity.class);
            intent.putExtra("cashType", "0");
            startActivity(intent);
        }else if (view.getId() == R.id.rtv_viewDetail) {
            // 商户邀约码
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            // Reads shopInviteBean, so this relies on getShopInviteCode having stored a result
            // first; loadUrl is a path, not a full address.
            intent.putExtra("shpId", shopInviteBean.getShopid());
            intent.putExtra("loadUrl",
                    "/plus/toShopInviteCode");
            startActivity(intent);
        }else if (view.getId() == R.id.rl_order) {
            // 订单大厅
            startActivity(new Intent(getActivity(), OrderListActivity.class));
        }else if (view.getId() == R.id.rtv_unconnecteEquipment) {
            // 设备管理
            startActivity(new Intent(getActivity(), PrinterSettingActivity.class));
        } else if (view.getId() == R.id.et_searchOrder) {
            activity.onViewClick(view);
        }else if (view.getId() == R.id.tv_allStatistics) {
            // 全部统计
            Intent intent = new Intent(activity, StatisticsActivity.class);
            startActivity(intent);
        }
    }

    // 请求基础权限
    private void requestBasicPermissions(String[] permisson) {
        // Uses the basic request code, which onRequestPermissionsResult checks before it starts
        // the scanner.
        MPermission.with(this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permisson)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any single denied permission blocks the scan; an empty result array counts as denied.
        isNext = grantResults.length > 0 && requestCode == MPermission.BASIC_PERMISSION_REQUEST_CODE;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        // The scanner opens only for the basic permission request.
        if (isNext) {
            Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
            intent.putExtra("isScan", true);
            startActivityForResult(intent, REQUSET_SCAN_CODE);
        }
        // MPermission still gets the result for every request code, even after the scanner may
        // already have been started above.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 扫码后返回
        if (resultCode == Activity.RESULT_OK && requestCode == REQUSET_SCAN_CODE) {
            TextUtils.isEmpty(data.getStringExtra("result_string"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, where unbinder is set, after the superclass
        // has torn down the view.
        unbinder.unbind();
    }
}
