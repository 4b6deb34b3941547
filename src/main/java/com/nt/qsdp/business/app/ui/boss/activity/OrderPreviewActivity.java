/*
 * Shows one order fetched from the server by its order number and drives everything done to it
 * here: adding items, collecting payment, refusing it, editing quantities, table and diner count,
 * and printing a receipt. onCreate does the full fetch, which also picks the bottom buttons from
 * the order's flag, and binds the printer service. onResume refetches only the total and the goods
 * list. The goods list is shared between the adapter and the row handlers in onClick. Quantity
 * edits build up in changeOrderGoodsVoList until the edit is confirmed and sent. Printing takes
 * two steps: a status query goes out with REQUEST_PRINT_RECEIPT, and mBroadcastReceiver builds and
 * sends the ESC receipt only when the reported status is 0.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.OrderDetailAdapter;
import com.nt.qsdp.business.app.bean.ChangeOrderBean;
import com.nt.qsdp.business.app.bean.ChangeOrderGoodsVo;
import com.nt.qsdp.business.app.bean.OrderListNotifyBean;
import com.nt.qsdp.business.app.bean.UpdateShopCartIconBean;
import com.nt.qsdp.business.app.bean.shop.AddOrderBean;
import com.nt.qsdp.business.app.bean.shop.GoodlistBean;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.dialog.ConfirmCancelDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.MorePopwinds;
import com.nt.qsdp.business.app.ui.shopowner.activity.GatherMoneyActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.PrinterSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements View.OnClickListener so the adapter, which is given this activity, can route each
 * row's delete, minus and add buttons to onClick below.
 */
public class OrderPreviewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code passed to queryPrinterStatus when printing. The service echoes it in the
     * "printer.request_code" extra, and the receiver then prints if the status is 0.
     */
    private static final int REQUEST_PRINT_RECEIPT = 0xfc;
    /**
     * Request code the receiver treats as a plain status check, turning the status bits into a
     * toast instead of printing.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    private static final int REQUEST_PRINT_LABEL = 0xfd;
    /**
     * Horizontal motion unit set before the key/value rows of the receipt. Absolute positions
     * computed from Total_Length are counted in this unit.
     */
    private static final short Print_Unit = 43;
    // 最大长度
    private static final short Total_Length = 46 * 2;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. The print branch
     * of viewClick checks it before any call.
     */
    private GpService mGpService = null;
    /**
     * Kept so onDestroy can unbind the same connection that connection() bound.
     */
    private PrinterServiceConnection conn = null;
    /**
     * Created fresh, keyed by the order id, each time edit mode is entered from the more menu.
     * Filled with desk, diner count and goods changes only when the edit is confirmed.
     */
    private ChangeOrderBean changeOrderBean;
    /**
     * Pending per-line changes matched by order_goods_id. It is cleared after a successful change
     * request, when an edit is cancelled, and in onDestroy.
     */
    private List<ChangeOrderGoodsVo> changeOrderGoodsVoList = new ArrayList<>();
    /**
     * List shown by the adapter, including the category header entries added by addGoodsType. The
     * cleanup loops in onClick recognise those headers by an empty goods_id.
     */
    private List<GoodlistBean> goodlistBeanList = new ArrayList<>();
    private OrderDetailAdapter orderDetailAdapter;
    private OrderDetailBean orderDetailBean;
    /**
     * Order status from the last full fetch. "0" shows the add and collect buttons, "a" or "d"
     * hides the action buttons, and any other value shows print and close plus the payment block.
     */
    private String flag;
    /**
     * Set only from the table picker result in onActivityResult. It is sent with both the change
     * request and the flag change, so it stays null until a table is picked.
     */
    private String desk_no;
    private String desk_id = "";
    private String orderNo;
    /**
     * Scratch flag for the merge loops in onClick. It is reset at the start of every click.
     */
    private Boolean isExist = false;
    private ConfirmCancelDialog confirmCancelDialog;
    private MorePopwinds morePopwind;
    /**
     * These two are looked up with findViewById rather than bound. rrl_receiveMoney uses the same
     * id as the bound rrlReceiveMoney.
     */
    RelativeLayout layout_topbar;
    RadiusRelativeLayout rrl_receiveMoney;
    @BindView(R.id.et_peopleCount)
    EditText etPeopleCount;
    @BindView(R.id.tv_placeOrderPeople)
    TextView tvPlaceOrderPeople;
    @BindView(R.id.tv_placeOrderTime)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_oderSerialNum)
    TextView tvOderSerialNum;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.tv_fukuan_jine)
    TextView tvFukuanJine;
    @BindView(R.id.tv_fukuanPeople)
    TextView tvFukuanPeople;
    @BindView(R.id.tv_fukuanTime)
    TextView tvFukuanTime;
    @BindView(R.id.tv_fukuanstyle)
    TextView tvFukuanstyle;
    @BindView(R.id.fukuan_info_rl)
    RelativeLayout fukuanInfoRl;
    @BindView(R.id.iv_receiveMoney)
    ImageView ivReceiveMoney;
    @BindView(R.id.bottom_first_tv)
    TextView bottomFirstTv;
    @BindView(R.id.bottom_third_tv)
    TextView bottomThirdTv;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_orderType)
    TextView tvOrderType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_roomTableNum)
    TextView tvRoomTableNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_oderNumber)
    RelativeLayout rlOderNumber;
    @BindView(R.id.rl_roomTableNum)
    RelativeLayout rlRoomTableNum;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rv_shopcartList)
    RecyclerView rvShopcartList;
    @BindView(R.id.rl_placeOrderPeople)
    RelativeLayout rlPlaceOrderPeople;
    @BindView(R.id.rl_peopleCount)
    RelativeLayout rlPeopleCount;
    @BindView(R.id.rl_placeOrderTime)
    RelativeLayout rlPlaceOrderTime;
    @BindView(R.id.rl_oderSerialNumber)
    RelativeLayout rlOderSerialNumber;
    @BindView(R.id.rl_fukuanstyle)
    RelativeLayout rlFukuanstyle;
    @BindView(R.id.rl_fukuanJine)
    RelativeLayout rlFukuanJine;
    @BindView(R.id.rl_fukuanPeople)
    RelativeLayout rlFukuanPeople;
    @BindView(R.id.rl_fukuanTime)
    RelativeLayout rlFukuanTime;
    @BindView(R.id.rl_orderType)
    RelativeLayout rlOrderType;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    @BindView(R.id.rrl_addOrder)
    RadiusRelativeLayout rrlAddOrder;
    @BindView(R.id.rrl_more)
    RadiusRelativeLayout rrlMore;
    @BindView(R.id.rrl_receiveMoney)
    RadiusRelativeLayout rrlReceiveMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rrl_cancel)
    RadiusRelativeLayout rrlCancel;
    @BindView(R.id.tv_makeSure)
    TextView tvMakeSure;
    @BindView(R.id.rrl_makeSure)
    RadiusRelativeLayout rrlMakeSure;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Also runs right after onCreate when the screen first shows, so the first launch sends both
     * the full and the partial detail request. Coming back from the add-order or payment screens
     * refreshes the total and the goods list, but not while an edit is open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rrlMakeSure.getVisibility() != View.VISIBLE) {
            shopGetOrderdetailPart();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks up the views of the layout
        // just inflated.
        setContentView(R.layout.fragment_order_preview);
        ButterKnife.bind(this);
        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffefeff6), 0);
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffefeff6));

        ivBack.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_back_blue_left));
        // Every detail, flag and print request on this screen is keyed by this extra.
        orderNo = getIntent().getStringExtra("orderNo");

        rrl_receiveMoney = (RadiusRelativeLayout) findViewById(R.id.rrl_receiveMoney);

        linearLayoutManager = new LinearLayoutManager(this);
        // Turning off nested scrolling and fixing the size lets the list be laid out inside the
        // scrolling page instead of scrolling on its own.
        rvShopcartList.setNestedScrollingEnabled(false);
        rvShopcartList.setHasFixedSize(true);
        rvShopcartList.setLayoutManager(linearLayoutManager);
        rvShopcartList.setItemAnimator(new DefaultItemAnimator());
        // One of the four offsets is dp_5 and the other three are dp_0, all read as pixel sizes
        // from the application resources.
        rvShopcartList.addItemDecoration(new MyCustomItemDecoration((int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5), (int)BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // Starts on the empty list. Each fetch later hands a new list through setNewData. onClick
        // expects each clicked row view's tag to be the row's GoodlistBean.
        orderDetailAdapter = new OrderDetailAdapter(goodlistBeanList, false, this);
        rvShopcartList.setAdapter(orderDetailAdapter);
        // The table row is enabled only while editing, when the more menu's second option is
        // chosen.
        rlRoomTableNum.setClickable(false);
        // The fetch and the service binding both finish asynchronously, so mGpService may still be
        // null when the first click arrives.
        shopGetOrderdetail();
        connection();

        // 注册实时状态查询广播
        registerReceiver(mBroadcastReceiver,new IntentFilter("action.device.real.status"));
        /*注册票据模式打印结果广播*/
        registerReceiver(mBroadcastReceiver,new IntentFilter("action.device.receipt.response"));
        /*注册标签打印(CPCL)打印结果广播*/
        registerReceiver(mBroadcastReceiver,new IntentFilter("action.device.label.response"));
    }

    /**
     * Full fetch, used on create and when an edit is cancelled. It fills every header field, picks
     * the bottom buttons and status image from the flag, and rebuilds the goods list with category
     * headers.
     */
    private void shopGetOrderdetail() {
        OperateHttpUtil.shopGetOrderdetail(orderNo, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject respJson) {
                if (respJson.getBoolean("success")){
                    // The "result" field is itself a JSON string and is parsed into a new
                    // OrderDetailBean that replaces the previous one. Later print and flag actions
                    // read this object.
                    orderDetailBean = JSONObject.parseObject(respJson.getString("result"), OrderDetailBean.class);

                    tvToolTitle.setText("NO." + orderDetailBean.getId());
                    tvPlaceOrderTime.setText("开单时间：" + AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
                    tvOrderType.setText(AppFlag.orderTypeMap.get(orderDetailBean.getType()));
                    tvPlaceOrderPeople.setText(orderDetailBean.getPick_name());
                    tvOderSerialNum.setText("NO." + orderDetailBean.getId());
                    tvOrderNumber.setText(orderDetailBean.getOrderNo());
                    etPeopleCount.setText(TextUtils.isEmpty(orderDetailBean.getEatNum())?"":orderDetailBean.getEatNum());
                    tvRoomTableNum.setText(TextUtils.isEmpty(orderDetailBean.getDeskNo())?"":orderDetailBean.getDeskNo());
                    // The pay value is parsed with Double.valueOf before formatting to two
                    // decimals, so a non-numeric string throws NumberFormatException on the main
                    // callback.
                    tvTotal.setText("￥" + AppUtils.twoDecimal(Double.valueOf(orderDetailBean.getPay())));
                    flag = orderDetailBean.getFlag();
                    // Example: flag "0" keeps the add and collect buttons with their labels, "d"
                    // hides the add, more and collect buttons, and "b" switches to print and close
                    // and shows the payment block.
                    if (TextUtils.equals("0", flag)) {
                        bottomFirstTv.setText("加单");
                        bottomThirdTv.setText("收款");
                        ivReceiveMoney.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_receipt_money));
                        fukuanInfoRl.setVisibility(View.GONE);
                    } else if (TextUtils.equals("a", flag) || TextUtils.equals("d",flag)) {
                        fukuanInfoRl.setVisibility(View.GONE);
                        rrlAddOrder.setVisibility(View.GONE);
                        rrlMore.setVisibility(View.GONE);
                        rrl_receiveMoney.setVisibility(View.GONE);
                    } else {
                        bottomFirstTv.setText("打印");
                        bottomThirdTv.setText("关闭");
                        ivReceiveMoney.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_close_order));
                        fukuanInfoRl.setVisibility(View.VISIBLE);

                        // Payment time comes from update_time, the payer name reuses pick_name,
                        // and the payment method is looked up in payTypeMap by the pay type code.
                        tvFukuanTime.setText("付款时间:" + AppUtils.getTimeDataToString(orderDetailBean.getUpdate_time(), "yyyy-MM-dd HH:mm"));
                        tvFukuanPeople.setText(orderDetailBean.getPick_name());
                        String payType = orderDetailBean.getPayType();
                        tvFukuanstyle.setText(AppFlag.payTypeMap.get(payType));
                        tvFukuanJine.setText("￥" + orderDetailBean.getPay());
                    }

                    // The status image is looked up by the same flag, so a flag missing from
                    // statusImgMap passes null to Picasso.
                    Picasso.get().load(AppFlag.statusImgMap.get(flag)).into(statusIv);

                    // Headers must be inserted before setNewData so the adapter receives the list
                    // with headers already in place.
                    if (orderDetailBean.getGoodlist() != null) {
                        goodlistBeanList = orderDetailBean.getGoodlist();
                        addGoodsType("");
                        orderDetailAdapter.setNewData(goodlistBeanList);
                    } else {
                        goodlistBeanList = new ArrayList<>();
                    }
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(respJson.getString("status")));
                }
            }

            // Network errors are ignored, and the screen keeps whatever it showed before.
            @Override
            public void requestError(String error) {
            }
        });
    }

    /**
     * Lighter refresh for onResume. It updates only the total and goods list, leaving the flag,
     * buttons and header fields from the last full fetch unchanged.
     */
    private void shopGetOrderdetailPart() {
        OperateHttpUtil.shopGetOrderdetail(orderNo, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject respJson) {
                if (respJson.getBoolean("success")){
                    orderDetailBean = JSONObject.parseObject(respJson.getString("result"), OrderDetailBean.class);
                    tvTotal.setText("￥" + AppUtils.twoDecimal(Double.valueOf(orderDetailBean.getPay())));
                    if (orderDetailBean.getGoodlist() != null) {
                        goodlistBeanList = orderDetailBean.getGoodlist();
                        addGoodsType("");
                        orderDetailAdapter.setNewData(goodlistBeanList);
                    } else {
                        goodlistBeanList = new ArrayList<>();
                    }
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(respJson.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }

    /**
     * Walks the server order and inserts a header before each run of items sharing a category
     * name, passing the new name on as the running value. Example with a starting value of "":
     * [A(X), B(X), C(Y)] becomes [hX, A, B, hY, C]. Items of one category that are not next to
     * each other get a header per run.
     */
    private void addGoodsType(String inital) {
        for (int i = 0; i < goodlistBeanList.size(); i++) {
            if (!TextUtils.equals(inital, goodlistBeanList.get(i).getGoodstype_name())) {
                inital = goodlistBeanList.get(i).getGoodstype_name();
                // After inserting at i, the extra i++ moves onto the item that was just shifted
                // right, so the loop's own i++ carries on with the following item and no item is
                // compared twice.
                goodlistBeanList.add(i, new GoodlistBean(inital));
                i++;
            }
        }
    }

    /**
     * Handles the bottom bar, the table row and the back button. Which action a button takes
     * depends on flag, so the detail response must have arrived first.
     */
    @OnClick({R.id.rrl_addOrder, R.id.rrl_more, R.id.rrl_receiveMoney, R.id.rrl_makeSure, R.id.rrl_cancel, R.id.rl_roomTableNum, R.id.rl_back})
    public void viewClick(View view) {
        if (view.getId() == R.id.rrl_addOrder && flag != null) {
            // With flag "0" this button adds to the order. Otherwise it is the print button.
            if (flag.equals("0")) {
                // Opens the ordering screen in mode 2 for this order, and posts the shown order
                // number on the event bus for subscribers.
                Intent intent1 = new Intent(this, OpenBillActivity.class);
                intent1.putExtra("flag", 2);
                intent1.putExtra("orderNo", orderNo);
                startActivity(intent1);
                AddOrderBean addOrderBean = new AddOrderBean();
                addOrderBean.setOrderNo(tvOrderNumber.getText().toString());
                Bus.getDefault().post(addOrderBean);
            } else {
                if (mGpService == null) {
                    ToastUtil.showToast("服务正在开启");
                } else {
                    try {
                        // 指令类型 0 票据 1 标签
                        if (mGpService.getPrinterCommandType(1) == 0) {
                            // Printer id 1 is used throughout. The status answer arrives later
                            // through mBroadcastReceiver with REQUEST_PRINT_RECEIPT, and only then
                            // is the receipt sent.
                            mGpService.queryPrinterStatus(1, 1000, REQUEST_PRINT_RECEIPT);
                        } else {
                            ToastUtil.showToast("Printer is not receipt mode");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (view.getId() == R.id.rrl_more) {
            // The popup's callback passes 1 for the first option, which refuses the order with
            // status "d" after a confirm dialog, or 2 for the second, which enters edit mode.
            morePopwind = new MorePopwinds(this, new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {
                        changeOrderFlag(orderDetailBean, "d", "拒绝订单", "拒绝订单成功");
                    } else if (integer == 2) {
                        // Edit mode: the adapter shows its edit controls, the more and collect
                        // buttons are swapped for confirm and cancel, and the diner count and
                        // table row become editable.
                        orderDetailAdapter.setIsEdit(true);
                        rrlMore.setVisibility(View.GONE);
                        rrl_receiveMoney.setVisibility(View.GONE);
                        rrlMakeSure.setVisibility(View.VISIBLE);
                        rrlCancel.setVisibility(View.VISIBLE);
                        etPeopleCount.setFocusableInTouchMode(true);
                        etPeopleCount.setFocusable(true);
                        etPeopleCount.requestFocus(); //获取焦点 光标出现
                        rlRoomTableNum.setClickable(true);
                        changeOrderBean = new ChangeOrderBean(orderDetailBean.getId());
                    }
                    // The popup is dismissed whichever option was chosen.
                    morePopwind.dismiss();
                }
            }, "取消订单", "修改订单");
            morePopwind.showUpCenter(view);
        } else if (view.getId() == R.id.rrl_receiveMoney && flag != null) {
            // With flag "0" this collects payment, passing the pay string as "amount". In any
            // other state the button closes the screen.
            if (flag.equals("0")) {
                Intent intent = new Intent(this, GatherMoneyActivity.class);
                intent.putExtra("amount", orderDetailBean.getPay());
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }else {
                onBackPressedSupport();
            }
        } else if (view.getId() == R.id.rrl_makeSure) {
            // Confirm ends edit mode locally before the request is sent, so a failed request still
            // leaves the screen out of edit mode.
            orderDetailAdapter.setIsEdit(false);
            rrlMore.setVisibility(View.VISIBLE);
            rrl_receiveMoney.setVisibility(View.VISIBLE);
            rrlMakeSure.setVisibility(View.GONE);
            rrlCancel.setVisibility(View.GONE);
            etPeopleCount.setFocusable(false);
            rlRoomTableNum.setClickable(false);

            // desk_no and desk_id hold the last table picked, or null and "" if none was picked on
            // this screen.
            changeOrderBean.setDesk_no(desk_no);
            changeOrderBean.setDesk_id(desk_id);
            changeOrderBean.setEat_num(TextUtils.isEmpty(etPeopleCount.getText().toString())?"":etPeopleCount.getText().toString());
            // The pending list is passed to the bean, and changeOrder clears it only after the
            // server accepts the change.
            changeOrderBean.setGoods_list(changeOrderGoodsVoList);
            changeOrder();
        } else if (view.getId() == R.id.rrl_cancel) {
            // Cancel discards pending changes and refetches the full detail. The refetch undoes
            // quantity changes already written into the shown list entries.
            orderDetailAdapter.setIsEdit(false);
            rrlMore.setVisibility(View.VISIBLE);
            rrl_receiveMoney.setVisibility(View.VISIBLE);
            rrlMakeSure.setVisibility(View.GONE);
            rrlCancel.setVisibility(View.GONE);
            etPeopleCount.setFocusable(false);
            rlRoomTableNum.setClickable(false);

            shopGetOrderdetail();
            changeOrderGoodsVoList.clear();
        } else if (view.getId() == R.id.rl_roomTableNum) {
            // Request code 8 is the one onActivityResult waits for, and the "from" extra of 8 is
            // read by the picker.
            Intent intent = new Intent(this, RoomTableActivity.class);
            intent.putExtra("from", 8);
            startActivityForResult(intent, 8);
        } else if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        }
    }

    /**
     * Shows a confirm dialog whose callback gets 1 for cancel, which only dismisses, or 2 for
     * confirm, which sends the new status. On success it toasts msg, leaves the screen and posts
     * OrderListNotifyBean for subscribers.
     */
    private void changeOrderFlag(OrderDetailBean orderDetailBean, String status, String title, String msg) {
        confirmCancelDialog = new ConfirmCancelDialog(this, "", title, "取消",
                "确认", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    confirmCancelDialog.dismiss();
                } else if (integer == 2) {

                    // The desk number sent is the one picked on this screen, or null. The dialog
                    // closes only once a response arrives, so after a network error it stays open.
                    MainHttpUtil.changeOrderFlag(orderDetailBean.getId(), orderDetailBean.getOrderNo(), status, desk_no, "", new HttpHandler() {
                        @Override
                        public void requestSuccess(JSONObject respJson) {
                            if (respJson.getBoolean("success")){
                                ToastUtil.showToast(msg);
                                onBackPressedSupport();
                                Bus.getDefault().post(new OrderListNotifyBean());
                            }else {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(respJson.getString("status")));
                            }
                            confirmCancelDialog.dismiss();
                        }

                        @Override
                        public void requestError(String error) {
                        }
                    });
                }
            }
        });
        confirmCancelDialog.show();
    }

    /**
     * 修改商品信息
     */
    private void changeOrder() {
        // The whole bean is serialised with fastjson. Pending changes are cleared only on success,
        // so after a failure they stay in the list and go out again with the next confirmed edit.
        OperateHttpUtil.changeOrder(JSON.toJSONString(changeOrderBean), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject respJson) {
                if (respJson.getBoolean("success")){
                    changeOrderGoodsVoList.clear();
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(respJson.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 列表中商品的删除、减少、增加
     */
    @Override
    public void onClick(View view) {

        // The row's GoodlistBean comes from the clicked view's tag. Minus and add change that same
        // object, so the shown list sees the new count without being rebuilt.
        GoodlistBean goodlistBean = (GoodlistBean) view.getTag();
        isExist = false;
        // Delete finds the clicked row itself. It records a change entry with the item's current
        // count and true, or marks the item's pending entry so, then removes the row.
        if (view.getId() == R.id.iv_deleteGoods) {
            if (goodlistBeanList != null && goodlistBeanList.size() > 0) {
                for (int i = 0; i < goodlistBeanList.size(); i++) {
                    if (goodlistBean == goodlistBeanList.get(i)){
                        if (TextUtils.isEmpty(goodlistBean.getSpec_id())){
                            addDeleteChange(goodlistBean);
                            goodlistBeanList.remove(i);
                            break;
                        }else if(TextUtils.equals(goodlistBean.getSpec_id(), goodlistBeanList.get(i).getSpec_id())){
                            addDeleteChange(goodlistBean);
                            goodlistBeanList.remove(i);
                            break;
                        }

                    }
                }
            }
            // 删除商品之后，移除后面已没有商品的分类标题
            for (int i = 0; i < goodlistBeanList.size(); i++) {
                // Any header followed by the end of the list or by another header is dropped.
                // Example: deleting A from [hX, A, hY, B] gives [hX, hY, B], and at i=0 the next
                // entry is a header, so hX goes and [hY, B] remains.
                if (TextUtils.isEmpty(goodlistBeanList.get(i).getGoods_id())) {
                    int nextIndex = i+1;
                    if (nextIndex == goodlistBeanList.size()){
                        goodlistBeanList.remove(i);
                    } else if (TextUtils.isEmpty(goodlistBeanList.get(nextIndex).getGoods_id())) {
                        goodlistBeanList.remove(i);
                    }
                }
            }
            // 删除之后去刷新修改之后的购物车列表
            orderDetailAdapter.notifyDataSetChanged();
            // 删除菜品后，计算总价
            getTotalAmount(goodlistBeanList);
        } else if (view.getId() == R.id.iv_minus) {
            // The count is decremented first, so reaching 0 takes the same removal path as delete,
            // and the recorded entry carries a count of 0.
            goodlistBean.setGoods_num(goodlistBean.getGoods_num() - 1);
            if (goodlistBean.getGoods_num() == 0) {
                for (int i = 0; i < goodlistBeanList.size(); i++) {
                    if (goodlistBean == goodlistBeanList.get(i)){
                        if (TextUtils.isEmpty(goodlistBean.getSpec_id())){
                            addDeleteChange(goodlistBean);
                            goodlistBeanList.remove(i);
                            break;
                        }else if(TextUtils.equals(goodlistBean.getSpec_id(), goodlistBeanList.get(i).getSpec_id())){
                            addDeleteChange(goodlistBean);
                            goodlistBeanList.remove(i);
                            break;
                        }

                    }
                }
                // 删除商品之后，移除后面已没有商品的分类标题
                for (int i = 0; i < goodlistBeanList.size(); i++) {
                    // Same header cleanup as in the delete branch, after a row has dropped to 0.
                    if (TextUtils.isEmpty(goodlistBeanList.get(i).getGoods_id())) {
                        int nextIndex = i+1;
                        if (nextIndex == goodlistBeanList.size()){
                            goodlistBeanList.remove(i);
                        } else if (TextUtils.isEmpty(goodlistBeanList.get(nextIndex).getGoods_id())) {
                            goodlistBeanList.remove(i);
                        }
                    }
                }
                // 删除菜品后去更新列表
                orderDetailAdapter.notifyDataSetChanged();

            } else {
                ((TextView) ((RelativeLayout) view.getParent()).findViewById(R.id.tv_editGoodCount)).setText(goodlistBean.getGoods_num() + "");
                ((TextView) ((RelativeLayout) view.getParent()).findViewById(R.id.tv_priceTotal)).setText(AppUtils.twoDecimal(goodlistBean.getGoods_num() * goodlistBean.getGoods_price()));
                // For a nonzero count, the row's count and line total are updated directly in the
                // row's parent layout. An existing pending entry for this order_goods_id is
                // updated; otherwise a new one is added. Example: 3 then minus gives a pending
                // count of 2.
                for (int i = 0; i < changeOrderGoodsVoList.size(); i++) {
                    if (TextUtils.equals(goodlistBean.getOrder_goods_id(), changeOrderGoodsVoList.get(i).getId())) {
                        changeOrderGoodsVoList.get(i).setDelflag(false);
                        changeOrderGoodsVoList.get(i).setNum(goodlistBean.getGoods_num());
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    changeOrderGoodsVoList.add(new ChangeOrderGoodsVo(goodlistBean.getOrder_goods_id(), goodlistBean.getGoods_num(), false));
                }
            }
            // 减菜品后，计算总价
            getTotalAmount(goodlistBeanList);
        } else if (view.getId() == R.id.iv_add) {
            // 设置最大点单份数为99
            if (goodlistBean.getGoods_num() == 99) {
                // The add branch stops at 99. The early return leaves the count, the pending entry
                // and the total unchanged.
                ToastUtil.showToast("最大添加数为99");
                return;
            }
            // Same pattern as minus: increment, update the row's texts in place, then merge into
            // the pending list by order_goods_id.
            goodlistBean.setGoods_num(goodlistBean.getGoods_num() + 1);
            ((TextView) ((RelativeLayout) view.getParent()).findViewById(R.id.tv_editGoodCount)).setText(goodlistBean.getGoods_num() + "");
            ((TextView) ((RelativeLayout) view.getParent()).findViewById(R.id.tv_priceTotal)).setText(AppUtils.twoDecimal(goodlistBean.getGoods_num() * goodlistBean.getGoods_price()));
            for (int i = 0; i < changeOrderGoodsVoList.size(); i++) {
                if (TextUtils.equals(goodlistBean.getOrder_goods_id(), changeOrderGoodsVoList.get(i).getId())) {
                    changeOrderGoodsVoList.get(i).setDelflag(false);
                    changeOrderGoodsVoList.get(i).setNum(goodlistBean.getGoods_num());
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                changeOrderGoodsVoList.add(new ChangeOrderGoodsVo(goodlistBean.getOrder_goods_id(), goodlistBean.getGoods_num(), false));
            }
            // 加菜品后，计算总价
            getTotalAmount(goodlistBeanList);
        }
    }

    private void addDeleteChange(GoodlistBean goodlistBean) {
        for (ChangeOrderGoodsVo changeOrderGoodsVo : changeOrderGoodsVoList) {
            if (TextUtils.equals(goodlistBean.getOrder_goods_id(), changeOrderGoodsVo.getId())) {
                changeOrderGoodsVo.setDelflag(true);
                changeOrderGoodsVo.setNum(goodlistBean.getGoods_num());
                return;
            }
        }
        changeOrderGoodsVoList.add(new ChangeOrderGoodsVo(goodlistBean.getOrder_goods_id(), goodlistBean.getGoods_num(), true));
    }

    /**
     * 计算总体价格
     **/
    private void getTotalAmount(List<GoodlistBean> goodlistBeans) {
        // Sums count times price over every entry in the list and shows it with the currency sign
        // formatted to two decimals, like the server pay shown by fetches.
        Double totalAmount = 0.0;
        for (GoodlistBean ggoodlistBean : goodlistBeans) {
            totalAmount += ggoodlistBean.getGoods_num() * ggoodlistBean.getGoods_price();
        }
        tvTotal.setText("￥" + AppUtils.twoDecimal(totalAmount));
    }

    /**
     * Only the table picker (request 8) with RESULT_OK is handled. If the picker is cancelled, the
     * previous desk values stay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) {
                desk_no = data.getStringExtra("desk_no");
                desk_id = data.getStringExtra("desk_id");
                tvRoomTableNum.setText(desk_no);
            }
        }
    }

    /**
     * BIND_AUTO_CREATE starts the print service if needed. The binder arrives later in
     * PrinterServiceConnection, and onDestroy unbinds through conn.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keeps mGpService in step with the binding, so print actions can tell whether the service is
     * available.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL proxy that exposes the status query and send calls.
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    /**
     * Builds an ESC receipt from orderDetailBean. Each key/value row sets its value's absolute
     * position to Total_Length minus three times the value's GBK byte length, counted in
     * Print_Unit. It needs mGpService and orderDetailBean to be set, and GBK encoding errors
     * surface as UnsupportedEncodingException to the receiver.
     */
    private void sendReceipt() throws UnsupportedEncodingException {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndLineFeed();

        /*
         * 打印文字
         * */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        // Double height and width apply only to the shop name and are turned off again two
        // commands later.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);// 设置为倍高倍宽
        esc.addText(orderDetailBean.getShop_name() + "\n");                                        //打印商店名称
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addText("********************************");/* 打印分隔线 */
        esc.addPrintAndLineFeed();

        // 设置绝对位置，主要用于两端对齐
        esc.addText("订单类型:");
        esc.addSetHorAndVerMotionUnits((byte) Print_Unit, (byte) 0);
        // Example: an order type of two Chinese characters is 4 GBK bytes, so its value starts at
        // 92 − 12 = 80.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppFlag.orderTypeMap.get(orderDetailBean.getType()).getBytes("GBK").length * 3));
        esc.addText(AppFlag.orderTypeMap.get(orderDetailBean.getType()));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("订单编号：");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getOrderNo().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getOrderNo());                             //打印订单编号
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("下单人:");
        // The width is taken from the name as printed; a missing name prints blank.
        String pickName = orderDetailBean.getPick_name() == null ? "" : orderDetailBean.getPick_name();
        esc.addSetAbsolutePrintPosition((short) (Total_Length - pickName.getBytes("GBK").length * 3));
        esc.addText(pickName);                                //打印下单人
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("下单时间:");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm").getBytes("GBK").length * 3));
        esc.addText(AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm"));                                //打印下单时间
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        //分割线
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        // Only type "8" orders get a table row, printed with "无" when the order has no desk
        // number.
        if (TextUtils.equals(orderDetailBean.getType(), "8")) {
            esc.addText("桌号位置");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getDeskNo()) ? "无" : orderDetailBean.getDeskNo()).getBytes("GBK").length * 3));
            esc.addText(TextUtils.isEmpty(orderDetailBean.getDeskNo()) ? "无" : orderDetailBean.getDeskNo());
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addPrintAndLineFeed();
            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        }

        // 布局的四列
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addText("商品名称");// 打印文字
        esc.addSetAbsolutePrintPosition((short) 5);
        esc.addText("数量");// 打印文字
        esc.addSetAbsolutePrintPosition((short) 9);
        esc.addText("单价");// 打印文字
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("金额");// 打印文字
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addPrintAndLineFeed();

        if (orderDetailBean.getGoodlist() != null && orderDetailBean.getGoodlist().size() > 0) {
            for (int i = 0; i < orderDetailBean.getGoodlist().size(); i++) {
                // Entries without a goods name, such as category headers, are left out of the
                // printed table.
                if (!TextUtils.isEmpty(orderDetailBean.getGoodlist().get(i).getGoods_name())){
                    esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_name());// 打印文字
                    esc.addSetAbsolutePrintPosition((short) 6);
                    esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_num() + "");// 打印文字
                    esc.addSetAbsolutePrintPosition((short) 9);
                    esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_price() + "");// 打印文字
                    esc.addSetAbsolutePrintPosition((short) 12);
                    esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_total_price() + "");// 打印文字
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
                    esc.addPrintAndLineFeed();
                }
            }
        }
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        esc.addSetHorAndVerMotionUnits((byte) Print_Unit, (byte) 0);
        esc.addText("优惠:");
        String youhui;
        // Discount text: if both coupon and activity are empty it is "无"; if only the coupon is
        // empty it is the activity amount; otherwise it is the coupon plus a space plus any
        // activity amount. Example: "5" and "3" give "5 3", 3 bytes, position 83.
        if (TextUtils.isEmpty(orderDetailBean.getCoupon_value()) && TextUtils.isEmpty(orderDetailBean.getActivity_money())) {
            youhui = "无";
        } else if (TextUtils.isEmpty(orderDetailBean.getCoupon_value())) {
            youhui = orderDetailBean.getActivity_money();
        } else {
            youhui = orderDetailBean.getCoupon_value() + " " + (TextUtils.isEmpty(orderDetailBean.getActivity_money()) ? "" : orderDetailBean.getActivity_money());
        }
        esc.addSetAbsolutePrintPosition((short) (Total_Length - youhui.getBytes("GBK").length * 3));
        esc.addText(youhui);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("合计:");
        // The width is measured on the two-decimal total, and the same two-decimal text is printed
        // after it.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppUtils.twoDecimal(orderDetailBean.getTotal()).getBytes("GBK").length * 3));
        esc.addText(AppUtils.twoDecimal(Double.valueOf(orderDetailBean.getTotal())));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        // 分割线
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();


        esc.addText("备注:");
        // An empty remark prints as "无", and the placeholder is measured the same way as a real
        // remark.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getRemark()) ? "无" : orderDetailBean.getRemark()).getBytes("GBK").length * 3));
        esc.addText(TextUtils.isEmpty(orderDetailBean.getRemark()) ? "无" : orderDetailBean.getRemark());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        // 分割线
        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        esc.addText("商户电话:");
        // Shop phone and address are measured with GBK like the other values, so long addresses
        // give small or negative positions.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getShop_mobile().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getShop_mobile());                                //打印商户电话
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();

        esc.addText("商户地址:");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getShop_address().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getShop_address());                                //打印商户地址
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addPrintAndLineFeed();


        // 设置打印居中
        esc.addText("********************************");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("谢谢惠顾，欢迎下次光临" + "\n");
        esc.addPrintAndLineFeed();

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 0xff, (byte) 0xff);
        esc.addPrintAndLineFeed();

        /**
         * 获取并发送打印指令数据
         * */
        byte[] bytes = GpUtils.ByteTo_byte(esc.getCommand());
        String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
        int rs;
        try {
            rs = mGpService.sendEscCommand(1, sss);
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                ToastUtil.showToast(GpCom.getErrorText(r));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时查询打印机状态广播
     **/
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the real-status action is handled. The receipt and label response actions
            // registered in onCreate reach this receiver but match no branch.
            String action = intent.getAction();
            Log.d("TAG", action);
            // 查询打印机实时状态指令发送返回广播
            if (action.equals("action.device.real.status")) {

                // The request code tells a plain status check from a print request. The default of
                // -1 matches neither, so such broadcasts are ignored.
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    // A missing status defaults to 16 (0x10), which the bit tests report as the
                    // timeout case. Each set bit appends its own label, so status 3 appends the
                    // first two labels.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str;
                    if (status == 0) {
                        str = "打印机正常";
                    } else {
                        str = "打印机 ";
                        if ((byte) (status & 1) > 0) {
                            str += "脱机";
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "缺纸";
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((byte) (status & 0x10) > 0) {
                            str += "查询超时";
                        }
                    }
                    ToastUtil.showToast("打印机：" + (1) + " 状态：" + str);
                } else if (requestCode == REQUEST_PRINT_RECEIPT) {
                    // Status 0 sends the receipt. Any other status clears the saved printer name
                    // and opens the printer settings screen, so the user has to reconnect before
                    // printing again.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    if (status == 0) {
                        try {
                            sendReceipt();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 打印机异常时清除已连接的打印机并进入打印机设置
                        SpUtil.getInstance().put("connectPrinterName", "");
                        Intent intent1 = new Intent(OrderPreviewActivity.this, PrinterSettingActivity.class);
                        startActivity(intent1);
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        // Finishing explicitly guarantees the screen closes. The UpdateShopCartIconBean post then
        // lets subscribers refresh once this screen is gone.
        super.onBackPressedSupport();
        finish();
        UpdateShopCartIconBean updateShopCartIconBean = new UpdateShopCartIconBean();
        Bus.getDefault().post(updateShopCartIconBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the connection bound in onCreate, then unregisters the receiver used for all
        // three actions, so no broadcast reaches a destroyed activity.
        unbindService(conn);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (changeOrderGoodsVoList != null){
            changeOrderGoodsVoList.clear();
        }
        if (goodlistBeanList != null){
            goodlistBeanList.clear();
        }
    }
}
