/*
 * Displays one order fetched by its order number, chooses which action buttons to show from the
 * order's flag and type, and lets the merchant change the order's state, call the customer, delete
 * the order or print a receipt. onCreate binds the printer service, registers the printer
 * broadcast receiver and starts shopGetOrderdetail; its success callback fills orderDetailBean,
 * which every click handler and sendReceipt then read. State changes all go through
 * changeOrderFlag, which asks for confirmation, sends the new flag together with desk_no, closes
 * the screen and posts OrderListNotifyBean. Printing takes two steps: a status query goes to the
 * service, and the receipt is built and sent only when the status broadcast reports 0.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.OrderListDetailAdapter;
import com.nt.qsdp.business.app.bean.OrderListNotifyBean;
import com.nt.qsdp.business.app.bean.shop.GoodlistBean;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.RefuseOrderActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.ConfirmCancelDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.MorePopwinds;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.PrinterSettingActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.SpUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Single-order screen whose fields are shared by the network callback that fills the views, the
 * click handler, the printer broadcast receiver and the receipt builder, so most actions assume
 * shopGetOrderdetail has already succeeded at least once.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Horizontal motion unit passed to addSetHorAndVerMotionUnits before the label/value rows of
     * the receipt; it stays in force until the goods table switches the unit to 7, and is set back
     * to this value after the table.
     */
    private static final short Print_Unit = 43;
    /**
     * Right-hand reference for receipt values: each value is placed at Total_Length minus three
     * times its GBK byte count, so longer values start further left and all values end near the
     * same column. A 10-byte value starts at 92 - 30 = 62.
     */
    private static final short Total_Length = 92;

    /**
     * 前台界面和 PrinterServer 通信消息：
     */
    private static final int REQUEST_PRINT_RECEIPT = 0xfc;    //打印小票
    private static final int REQUEST_PRINT_LABEL = 0xfd;    //打印标签
    /**
     * Request code the status receiver matches to only toast a readable printer status; the print
     * button uses REQUEST_PRINT_RECEIPT instead, which leads to sendReceipt.
     */
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;//查看打印机状态
    /**
     * init views
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set to "NO." followed by the order id each time the detail loads.
     */
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;

    /**
     * Tapping the first refund image opens the preview at index 0 of imageLists and the second at
     * its last index; the after-sales images below share the same list.
     */
    @BindView(R.id.iv_refundPic0)
    ImageView ivRefundPic0;
    @BindView(R.id.iv_refundPic1)
    ImageView ivRefundPic1;

    /**
     * After-sales images are filled from the same refund_img0/refund_img1 fields as the refund
     * images, only into a different section chosen by the flag.
     */
    @BindView(R.id.iv_afterSalesPic0)
    ImageView ivAfterSalesPic0;
    @BindView(R.id.iv_afterSalesPic1)
    ImageView ivAfterSalesPic1;

    /**
     * Configured in onCreate; an adapter is attached only when the response carries a non-empty
     * goodlist for one of the listed order types.
     */
    @BindView(R.id.rv_goodsList)
    RecyclerView rvGoodsList;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;

    /**
     * Bottom action buttons. showButton only ever switches these to VISIBLE, so a button it does
     * not turn on keeps the visibility given by the layout.
     */
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.ll_confirmReceipt)
    LinearLayout llConfirmReceipt;
    @BindView(R.id.ll_confirmOrder)
    LinearLayout llConfirmOrder;
    @BindView(R.id.ll_contactCustomer)
    LinearLayout llContactCustomer;
    @BindView(R.id.ll_confirmDelivery)
    LinearLayout llConfirmDelivery;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_refuseReceipt)
    LinearLayout llRefuseReceipt;
    @BindView(R.id.ll_confirmUse)
    LinearLayout llConfirmUse;
    @BindView(R.id.ll_deleteOrder)
    LinearLayout llDeleteOrder;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_editAddress)
    LinearLayout llEditAddress;

    /**
     * Status image, loaded up to three times per refresh (by flag, then possibly in showButton,
     * then for flag "2" with type "0"); the last load decides what is shown.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_placeOrderTime)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_oderSerialNum)
    TextView tvOderSerialNum;
    @BindView(R.id.tv_oderType)
    TextView tvOderType;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_orderPeople)
    TextView tvOrderPeople;
    @BindView(R.id.tv_contactPeopleTitle)
    TextView tvContactPeopleTitle;
    @BindView(R.id.tv_contactPeople)
    TextView tvContactPeople;
    @BindView(R.id.tv_contactMethod)
    TextView tvContactMethod;

    /**
     * Address row, made visible only for order types "2", "5", "6" and "g".
     */
    @BindView(R.id.rl_receiveAddress)
    RelativeLayout rlReceiveAddress;
    @BindView(R.id.tv_receiveAddressTitle)
    TextView tvReceiveAddressTitle;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;

    @BindView(R.id.rl_travel)
    RelativeLayout rlTravel;
    @BindView(R.id.tv_travelTime)
    TextView tvTravelTime;
    @BindView(R.id.tv_setMealName)
    TextView tvSetMealName;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_activityDiscount)
    TextView tvActivityDiscount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_payMethod)
    TextView tvPayMethod;
    @BindView(R.id.tv_payAccount)
    TextView tvPayAccount;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_invoiceHead)
    TextView tvInvoiceHead;
    @BindView(R.id.tv_invoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoiceMobile)
    TextView tvInvoiceMobile;
    /**
     * Section shown only for type "1", filled from the eat* fields.
     */
    @BindView(R.id.ll_dinner)
    LinearLayout llDinner;
    @BindView(R.id.tv_arriveShopTime)
    TextView tvArriveShopTime;
    @BindView(R.id.tv_peopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @BindView(R.id.tv_parkSpace)
    TextView tvParkSpace;
    /**
     * Section shown only for type "3", filled from the live_* fields and the goods list.
     */
    @BindView(R.id.ll_stay)
    LinearLayout llStay;
    @BindView(R.id.tv_liveParkSpace)
    TextView tvLiveParkSpace;
    @BindView(R.id.tv_liveTimeTitle)
    TextView tvLiveTimeTitle;
    @BindView(R.id.tv_liveTime)
    TextView tvLiveTime;
    @BindView(R.id.tv_arriveHotelTime)
    TextView tvArriveHotelTime;
    @BindView(R.id.tv_roomTypeTitle)
    TextView tvRoomTypeTitle;
    @BindView(R.id.tv_roomType)
    TextView tvRoomType;
    @BindView(R.id.rl_setMealName)
    RelativeLayout rlSetMealName;
    @BindView(R.id.ll_goodList)
    LinearLayout llGoodList;

    /**
     * Section shown only for type "h", filled from the physical_* fields.
     */
    @BindView(R.id.ll_physicalExam)
    LinearLayout llPhysicalExam;
    @BindView(R.id.tv_idNumber)
    TextView tvIdNumber;
    @BindView(R.id.tv_reserveTime)
    TextView tvReserveTime;

    /**
     * Shown for flags "k", "l" and "p"; the refund section below covers flags "b", "c", "n", "o"
     * and "q", so at most one of the two becomes visible.
     */
    @BindView(R.id.ll_afterSales)
    LinearLayout llAfterSales;
    @BindView(R.id.tv_afterSalesReason)
    TextView tvAfterSalesReason;
    @BindView(R.id.ll_afterSalesPic)
    LinearLayout llAfterSalesPic;
    @BindView(R.id.tv_afterSalesWay)
    TextView tvAfterSalesWay;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refundReason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refundPic)
    LinearLayout llRefundPic;

    /**
     * Hidden for flag "3"; its click branch performs no action.
     */
    @BindView(R.id.ll_seeLogistics)
    LinearLayout llSeeLogistics;
    @BindView(R.id.rtv_confirmReceipt)
    RadiusTextView rtvConfirmReceipt;

    @BindView(R.id.tv_noRefundPic)
    TextView tvNoRefundPic;
    @BindView(R.id.tv_noAfterSalesPic)
    TextView tvNoAfterSalesPic;

    @BindView(R.id.tv_rightText)
    TextView tvRightText;

    /**
     * Detailed invoice rows, visible only when the order carries an OrderInvoice object.
     */
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_refuseAfterSales)
    LinearLayout llRefuseAfterSales;
    @BindView(R.id.ll_agreeAfterSales)
    LinearLayout llAgreeAfterSales;
    @BindView(R.id.ll_agreeRefund)
    LinearLayout llAgreeRefund;
    @BindView(R.id.ll_refuseRefund)
    LinearLayout llRefuseRefund;

    /**
     * Looked up by id instead of bound, then recolored in onCreate to match the status bar color.
     */
    private RelativeLayout layout_topbar;
    /**
     * Created anew on each tap of the more button and dismissed from its own callback.
     */
    private MorePopwinds morePopwind;

    /**
     * Table number sent with every flag change; seeded from the loaded order and replaced by the
     * table picked in RoomTableActivity.
     */
    private String desk_no = "";

    /**
     * Read once from the "order_no" intent extra and used for every detail reload.
     */
    private String order_no;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One field reused by every confirmation dialog; callbacks dismiss through this field, so they
     * always close the dialog that was created last.
     */
    private ConfirmCancelDialog confirmCancelDialog;

    /**
     * Null until the first successful detail response; click handlers and sendReceipt dereference
     * it without checks.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Full image URLs handed to PreviewImgActivity; rebuilt from the refund images on each load
     * and cleared in onDestroy.
     */
    private ArrayList<String> imageLists = new ArrayList<>();

    /**
     * Remote printer interface; null until onServiceConnected runs and set back to null on
     * disconnect, which the print dialog checks before use.
     */
    private GpService mGpService = null;
    /**
     * Kept so onDestroy can unbind the same connection that connection() bound.
     */
    private PrinterServiceConnection conn = null;

    //更改订单后刷新订单界面
    @BusReceiver
    public void onEvent(OrderListNotifyBean orderListNotifyBean) {
        // Reloads the whole detail whenever an OrderListNotifyBean is posted on the bus, so
        // changes made on other screens show up here.
        shopGetOrderdetail();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come after setContentView, because the @BindView targets are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        // Status bar and top bar get the same color so the header reads as one block.
        StatusBarUtil.setColor(this, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffefeff6), 0);
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffefeff6));
        ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_blue_left));

        // A missing extra leaves order_no null, which is then passed unchanged to the detail
        // request.
        order_no = getIntent().getStringExtra("order_no");

        // Binding is asynchronous, so mGpService stays null for a moment; a print tapped in that
        // window only shows a toast.
        connection();

        linearLayoutManager = new LinearLayoutManager(this);
        rvGoodsList.setHasFixedSize(true);
        rvGoodsList.setLayoutManager(linearLayoutManager);
        rvGoodsList.setItemAnimator(new DefaultItemAnimator());
        // Item spacing is built from dimension resources; getDimension returns pixels as a float,
        // truncated to int here.
        rvGoodsList.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_8),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));

        // First load; later reloads come from onEvent.
        shopGetOrderdetail();
    }

    private void shopGetOrderdetail() {
        // The request is asynchronous; all view filling happens inside requestSuccess.
        OperateHttpUtil.shopGetOrderdetail(order_no, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject object) {
                // A false success shows the server status text from ReturnStatusUtil and leaves
                // every view as it was.
                if (object.getBoolean("success")) {
                    // The "result" object is parsed into the bean here and parsed again as raw
                    // JSON below just to read the goodlist array.
                    orderDetailBean = JSONObject.parseObject(object.getString("result"), OrderDetailBean.class);
                    // desk_no starts as the order's own table, so a flag change without a newly
                    // picked table sends the current one back.
                    desk_no = orderDetailBean.getDeskNo();
                    tvToolTitle.setText("NO." + orderDetailBean.getId());
                    // Status image chosen by flag from AppFlag.statusImgMap; showButton and the
                    // flag "2" check below may overwrite it.
                    Picasso.get().load(AppFlag.statusImgMap.get(orderDetailBean.getFlag())).into(ivStatus);
                    // Runs before the flag "2"/type "0" override below, so that override always
                    // wins for such orders.
                    showButton();

                    tvPlaceOrderTime.setText("开单时间：" + AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
                    tvOderType.setText(AppFlag.orderTypeMap.get(orderDetailBean.getType()));

                    // Only these types show a goods list, and only when the parsed array is
                    // non-null and non-empty; every other case hides the list section.
                    if (TextUtils.equals("0", orderDetailBean.getType()) || TextUtils.equals("1", orderDetailBean.getType()) || TextUtils.equals("2", orderDetailBean.getType())
                            || TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("8", orderDetailBean.getType())
                            || TextUtils.equals("d", orderDetailBean.getType()) || TextUtils.equals("f", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())
                            || TextUtils.equals("h", orderDetailBean.getType())) {

                        // Reads goodlist from the raw result rather than from the bean, then maps
                        // each element to GoodlistBean.
                        JSONObject result = JSONObject.parseObject(object.getString("result"));
                        List<GoodlistBean> goodlistBeans = JSONArray.parseArray(result.getString("goodlist"), GoodlistBean.class);
                        if (goodlistBeans != null && goodlistBeans.size() > 0) {
                            llGoodList.setVisibility(View.VISIBLE);
                            OrderListDetailAdapter orderListAdapter = new OrderListDetailAdapter(R.layout.item_order_goods, goodlistBeans);
                            rvGoodsList.setAdapter(orderListAdapter);
                        } else {
                            llGoodList.setVisibility(View.GONE);
                        }
                    } else {
                        llGoodList.setVisibility(View.GONE);
                    }
                    // Type "0" is not handled in showButton's flag "2" branch, so this load
                    // replaces the map image for that pair.
                    if (TextUtils.equals("2", orderDetailBean.getFlag()) && TextUtils.equals("0", orderDetailBean.getType())) {
                        Picasso.get().load(R.mipmap.ic_wait_consume).into(ivStatus);
                    }

                    // Refund section for flags b, c, n, o and q; when both refund images are empty
                    // the image row is hidden and a "无" text shown instead.
                    if (TextUtils.equals("b", orderDetailBean.getFlag()) || TextUtils.equals("c", orderDetailBean.getFlag()) || TextUtils.equals("n", orderDetailBean.getFlag())
                            || TextUtils.equals("o", orderDetailBean.getFlag()) || TextUtils.equals("q", orderDetailBean.getFlag())) {
                        llRefund.setVisibility(View.VISIBLE);
                        tvRefundReason.setText(orderDetailBean.getRefund_reason());
                        if (TextUtils.isEmpty(orderDetailBean.getRefund_img0()) && TextUtils.isEmpty(orderDetailBean.getRefund_img1())) {
                            llRefundPic.setVisibility(View.GONE);
                            tvNoRefundPic.setVisibility(View.VISIBLE);
                            tvNoRefundPic.setText("无");
                        } else {
                            llRefundPic.setVisibility(View.VISIBLE);

                            // Cleared before adding so a reload does not append the same URLs
                            // twice; when both images exist, img0 sits at index 0 and img1 at
                            // index 1.
                            imageLists.clear();

                            if (!TextUtils.isEmpty(orderDetailBean.getRefund_img0())) {
                                // Each image path is prefixed with a fixed image host; the same
                                // full URL is loaded into the view and stored for the preview.
                                Picasso.get().load(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img0()).toString())
                                        .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(ivRefundPic0);
                                imageLists.add(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img0()).toString());
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getRefund_img1())) {
                                Picasso.get().load(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img1()).toString())
                                        .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(ivRefundPic1);
                                imageLists.add(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img1()).toString());
                            }
                        }
                    } else if (TextUtils.equals("k", orderDetailBean.getFlag()) || TextUtils.equals("l", orderDetailBean.getFlag()) || TextUtils.equals("p", orderDetailBean.getFlag())) {
                        // After-sales section for flags k, l and p; it reads the same reason and
                        // image fields as the refund section.
                        llAfterSales.setVisibility(View.VISIBLE);
                        tvAfterSalesReason.setText(TextUtils.isEmpty(orderDetailBean.getRefund_reason()) ? "无" : orderDetailBean.getRefund_reason());
                        if (TextUtils.isEmpty(orderDetailBean.getRefund_img0()) && TextUtils.isEmpty(orderDetailBean.getRefund_img1())) {
                            llAfterSalesPic.setVisibility(View.GONE);
                            tvNoAfterSalesPic.setVisibility(View.VISIBLE);
                            tvNoAfterSalesPic.setText("无");
                        } else {
                            llAfterSalesPic.setVisibility(View.VISIBLE);

                            imageLists.clear();

                            if (!TextUtils.isEmpty(orderDetailBean.getRefund_img0())) {
                                Picasso.get().load(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img0()).toString())
                                        .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(ivAfterSalesPic0);
                                imageLists.add(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img0()).toString());
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getRefund_img1())) {
                                Picasso.get().load(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img1()).toString())
                                        .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(ivAfterSalesPic1);
                                imageLists.add(TextUtils.concat("http://img.example:90/", orderDetailBean.getRefund_img1()).toString());
                            }
                        }
                        // Service type is turned into text through AppFlag.afterSalesTypeMap,
                        // showing "无" when the map has no entry.
                        tvAfterSalesWay.setText(TextUtils.isEmpty(AppFlag.afterSalesTypeMap.get(orderDetailBean.getService_type())) ? "无" : AppFlag.afterSalesTypeMap.get(orderDetailBean.getService_type()));
                    }

                    // Serial number shows the numeric id while the order number row shows
                    // getOrderNo.
                    tvOderSerialNum.setText("No." + orderDetailBean.getId());
                    tvOrderNumber.setText(orderDetailBean.getOrderNo());
                    tvOrderPeople.setText(TextUtils.isEmpty(orderDetailBean.getPick_name()) ? "无" : orderDetailBean.getPick_name());

                    // Contact rows and the extra section are chosen by order type; each branch
                    // reads a different pair of name/phone fields.
                    if (TextUtils.equals("1", orderDetailBean.getType())) {//堂食
                        llDinner.setVisibility(View.VISIBLE);
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getEatName()) ? "无" : orderDetailBean.getEatName());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getEatPhone()) ? "无" : orderDetailBean.getEatPhone());
                        // An eat time of 0 means none was given and shows "无"; other values are
                        // formatted as date and minute.
                        if (orderDetailBean.getEatTime() == 0) {
                            tvArriveShopTime.setText("无");
                        } else {
                            tvArriveShopTime.setText(AppUtils.getTimeDataToString(orderDetailBean.getEatTime(), "yyyy-MM-dd HH:mm"));
                        }
                        // Guest count is set as text directly, with no "无" fallback.
                        tvPeopleCount.setText(orderDetailBean.getEatNum());
                        // Parking shows "有" only for the exact string "1"; any other value,
                        // including null, shows "无".
                        if (TextUtils.equals(orderDetailBean.getIsParking(), "1")) {
                            tvParkSpace.setText("有");
                        } else {
                            tvParkSpace.setText("无");
                        }
                        tvPlaceholder.setText(TextUtils.isEmpty(orderDetailBean.getDeskNo()) ? "无" : orderDetailBean.getDeskNo());

                    } else if (TextUtils.equals("3", orderDetailBean.getType())) {//住宿
                        llStay.setVisibility(View.VISIBLE);
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getLive_name()) ? "无" : orderDetailBean.getLive_name());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getLive_mobile()) ? "无" : orderDetailBean.getLive_mobile());
                        if (orderDetailBean.getArrive_time() == 0) {
                            tvArriveHotelTime.setText("无");
                        } else {
                            tvArriveHotelTime.setText(AppUtils.getTimeDataToString(orderDetailBean.getArrive_time(), "yyyy-MM-dd HH:mm"));
                        }

                        try {
                            // Shows start and end dates plus a night count from
                            // AppUtils.getDistanceTime; if a ParseException is thrown, the text is
                            // left unchanged.
                            tvLiveTime.setText(AppUtils.getTimeDataToString(orderDetailBean.getLive_start_time(), "yyyy-MM-dd") + " ~ " + AppUtils.getTimeDataToString(orderDetailBean.getLive_end_time(), "yyyy-MM-dd") + " 共" + AppUtils.getDistanceTime(orderDetailBean.getLive_start_time(), orderDetailBean.getLive_end_time()) + "晚");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Room types are built from the bean's goods list as name(count) pairs
                        // joined with no separator, e.g. goods A with 1 and B with 2 give
                        // "A(1)B(2)".
                        if (orderDetailBean.getGoodlist() != null && orderDetailBean.getGoodlist().size() > 0) {
                            String goodName = "";
                            for (GoodlistBean goodlist : orderDetailBean.getGoodlist()) {
                                goodName += goodlist.getGoods_name() + "(" + goodlist.getGoods_num() + ")";
                            }
                            tvRoomType.setText(goodName);
                        } else {
                            tvRoomType.setText("无");
                        }

                        if (TextUtils.equals(orderDetailBean.getIsParking(), "1")) {
                            tvLiveParkSpace.setText("有");
                        } else {
                            tvLiveParkSpace.setText("无");
                        }

                    } else if (TextUtils.equals("4", orderDetailBean.getType())) {//旅游
                        rlTravel.setVisibility(View.VISIBLE);
                        rlSetMealName.setVisibility(View.VISIBLE);
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getContacts_name()) ? "无" : orderDetailBean.getContacts_name());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getContacts_phone()) ? "无" : orderDetailBean.getContacts_phone());
                        // Reads the travel date and plan name from getTravelCartVo, which must be
                        // non-null for type "4" orders.
                        tvTravelTime.setText(TextUtils.isEmpty(orderDetailBean.getTravelCartVo().getDate()) ? "无" : orderDetailBean.getTravelCartVo().getDate());
                        tvSetMealName.setText(orderDetailBean.getTravelCartVo().getTravel_name());
                    } else if (TextUtils.equals("h", orderDetailBean.getType())) {//体检
                        llPhysicalExam.setVisibility(View.VISIBLE);
                        // For type "h" the contact title is relabelled and the contact rows show
                        // the examined person's name and phone.
                        tvContactPeopleTitle.setText("体检人");
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getPhysical_real_name()) ? "无" : orderDetailBean.getPhysical_real_name());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getPhysical_mobile()) ? "无" : orderDetailBean.getPhysical_mobile());
                        tvIdNumber.setText(TextUtils.isEmpty(orderDetailBean.getPhysical_idcard()) ? "无" : orderDetailBean.getPhysical_idcard());
                        tvReserveTime.setText(TextUtils.isEmpty(orderDetailBean.getPhysical_time()) ? "无" : orderDetailBean.getPhysical_time());

                    } else if (TextUtils.equals("2", orderDetailBean.getType())) {//外卖
                        // Type "2" reads the out* fields and shows the out address.
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getOutName()) ? "无" : orderDetailBean.getOutName());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getOutPhone()) ? "无" : orderDetailBean.getOutPhone());
                        rlReceiveAddress.setVisibility(View.VISIBLE);
                        tvReceiveAddress.setText(TextUtils.isEmpty(orderDetailBean.getOutAddress()) ? "无" : orderDetailBean.getOutAddress());

                    } else if (TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getContacts_name()) ? "无" : orderDetailBean.getContacts_name());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getContacts_phone()) ? "无" : orderDetailBean.getContacts_phone());
                        rlReceiveAddress.setVisibility(View.VISIBLE);
                        tvReceiveAddress.setText(TextUtils.isEmpty(orderDetailBean.getAddress()) ? "无" : orderDetailBean.getAddress());
                    } else {
                        // Any remaining type shows only the generic contact name and phone, with
                        // no address row.
                        tvContactPeople.setText(TextUtils.isEmpty(orderDetailBean.getContacts_name()) ? "无" : orderDetailBean.getContacts_name());
                        tvContactMethod.setText(TextUtils.isEmpty(orderDetailBean.getContacts_phone()) ? "无" : orderDetailBean.getContacts_phone());
                    }

                    tvCoupon.setText(TextUtils.isEmpty(orderDetailBean.getCoupon_value()) ? "无" : orderDetailBean.getCoupon_value());
                    tvActivityDiscount.setText(TextUtils.isEmpty(orderDetailBean.getActivity_money()) ? "无" : orderDetailBean.getActivity_money());
                    // Total is shown as the raw value after a ¥ sign, without rounding.
                    tvTotal.setText("￥" + orderDetailBean.getTotal());
                    tvPayMethod.setText(AppFlag.payTypeMap.get(orderDetailBean.getPayType()));
                    // Pay type "6" shows the paid value without the ¥ sign; every other pay type
                    // gets the sign.
                    if (TextUtils.equals(orderDetailBean.getPayType(), "6")) {
                        tvPayAccount.setText(String.valueOf(orderDetailBean.getPay()));
                    } else {
                        tvPayAccount.setText("￥" + orderDetailBean.getPay());
                    }

                    tvRemarks.setText(TextUtils.isEmpty(orderDetailBean.getRemark()) ? "无" : orderDetailBean.getRemark());

                    // Without an OrderInvoice the plain invoice text (or "无") is shown and the
                    // detailed invoice block hidden; with one, company, type text and phone are
                    // shown.
                    if (orderDetailBean.getOrderInvoice() == null) {
                        tvInvoice.setText(TextUtils.isEmpty(orderDetailBean.getInvoice()) ? "无" : orderDetailBean.getInvoice());
                        llInvoice.setVisibility(View.GONE);
                    } else {
                        llInvoice.setVisibility(View.VISIBLE);
                        tvInvoiceHead.setText(orderDetailBean.getOrderInvoice().getInvoice_company());
                        tvInvoiceType.setText(AppFlag.invoiceTypeMap.get(orderDetailBean.getOrderInvoice().getInvoice_type()));
                        tvInvoiceMobile.setText(orderDetailBean.getOrderInvoice().getInvoice_mobile());
                    }
                } else {
                    // Failure text comes from mapping the response status through
                    // ReturnStatusUtil.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {

            }
        });
    }

    /**
     * Picks bottom buttons from the flag first and the type second; each button's click later maps
     * to one target flag in onClick.
     */
    private void showButton() {
        if (TextUtils.equals("0", orderDetailBean.getFlag())) {

            // Flag "0" offers only contacting the customer.
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("1", orderDetailBean.getFlag())) {//待接单
            // Flag "1": print and accept are always offered; the type then adds either the more
            // menu, a direct refuse button, or the plain refuse-receipt button.
            llPrint.setVisibility(View.VISIBLE);
            llConfirmReceipt.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", orderDetailBean.getType())) {//堂食
                llContactCustomer.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);

                // Weight 1.8 with zero width makes these two buttons wider than siblings using the
                // layout's weights.
                llContactCustomer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));
                llConfirmReceipt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));

            } else if (TextUtils.equals("3", orderDetailBean.getType())) {//住宿
                llRefuse.setVisibility(View.VISIBLE);
                llContactCustomer.setVisibility(View.VISIBLE);

                llContactCustomer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));
                llConfirmReceipt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));

            } else if (TextUtils.equals("h", orderDetailBean.getType())) {//体检

                llRefuse.setVisibility(View.VISIBLE);
                llContactCustomer.setVisibility(View.VISIBLE);

                llContactCustomer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));
                llConfirmReceipt.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f));

            } else {
                // Types other than 1, 3 and h refuse through ll_refuseReceipt, which carries the
                // same plus-task checks as ll_refuse.
                llRefuseReceipt.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals("2", orderDetailBean.getFlag())) {//待配送

            // Flag "2": in-person types (1, 3, 4, h) get confirm-use, which sets flag "6";
            // delivery types (2, 5, 6, g) get confirm-delivery, which sets flag "3".
            llPrint.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

            if (TextUtils.equals("1", orderDetailBean.getType()) || TextUtils.equals("3", orderDetailBean.getType()) || TextUtils.equals("4", orderDetailBean.getType()) || TextUtils.equals("h", orderDetailBean.getType())) {//堂食、住宿、旅游、体检
                // The status image is replaced for in-person types, while delivery types reload
                // the image mapped for the flag.
                Picasso.get().load(R.mipmap.ic_waituse).into(ivStatus);
                llConfirmUse.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", orderDetailBean.getType()) || TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                Picasso.get().load(AppFlag.statusImgMap.get(orderDetailBean.getFlag())).into(ivStatus);
                llConfirmDelivery.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("3", orderDetailBean.getFlag())) {//已发货

            // Flag "3" hides the logistics button and offers only print and contact.
            llSeeLogistics.setVisibility(View.GONE);
            llPrint.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("6", orderDetailBean.getFlag())) {//已完成

            // Flag "6" shows the used image and print only for in-person types; contact is offered
            // for every type.
            if (TextUtils.equals("1", orderDetailBean.getType()) || TextUtils.equals("3", orderDetailBean.getType()) || TextUtils.equals("4", orderDetailBean.getType()) || TextUtils.equals("h", orderDetailBean.getType())) {//堂食、住宿、旅游、体检
                Picasso.get().load(R.mipmap.ic_used).into(ivStatus);
                llPrint.setVisibility(View.VISIBLE);
            }

            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("7", orderDetailBean.getFlag())) {

            llPrint.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("8", orderDetailBean.getFlag())) {

            llPrint.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

            // Delete is offered only for type "8" orders, here and in the a/d, c, l, n and q
            // branches.
            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("a", orderDetailBean.getFlag()) || TextUtils.equals("d", orderDetailBean.getFlag())) {

            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals("b", orderDetailBean.getFlag())) {//申请退款中

            // Flag "b" offers agree or refuse refund, which set flags "c" and "n".
            llAgreeRefund.setVisibility(View.VISIBLE);
            llRefuseRefund.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("c", orderDetailBean.getFlag())) {//同意退款
            llContactCustomer.setVisibility(View.VISIBLE);

            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("k", orderDetailBean.getFlag())) {//售后被拒绝

            llContactCustomer.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("l", orderDetailBean.getFlag())) {//同意售后

            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }

            llContactCustomer.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("n", orderDetailBean.getFlag())) {//拒绝退款
            llContactCustomer.setVisibility(View.VISIBLE);

            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }

        } else if (TextUtils.equals("o", orderDetailBean.getFlag())) {
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("p", orderDetailBean.getFlag())) {//申请售后中
            // Flag "p" offers agree or refuse after-sales, which set flags "l" and "k".
            llAgreeAfterSales.setVisibility(View.VISIBLE);
            llRefuseAfterSales.setVisibility(View.VISIBLE);
            llContactCustomer.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("q", orderDetailBean.getFlag())) {
            llContactCustomer.setVisibility(View.VISIBLE);

            if (TextUtils.equals("8", orderDetailBean.getType())) {
                llDeleteOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 底部按钮及图片点击
     *
     * @param view
     */
    @OnClick({R.id.ll_print, R.id.ll_confirmReceipt, R.id.ll_confirmOrder, R.id.ll_contactCustomer, R.id.ll_confirmDelivery, R.id.ll_more, R.id.ll_refuse, R.id.ll_refuseReceipt,
            R.id.ll_seeLogistics, R.id.ll_deleteOrder, R.id.ll_agreeAfterSales, R.id.ll_refuseAfterSales, R.id.ll_agreeRefund, R.id.ll_refuseRefund, R.id.ll_confirmUse, R.id.iv_refundPic0,
            R.id.iv_refundPic1, R.id.iv_afterSalesPic0, R.id.iv_afterSalesPic1, R.id.rl_back})
    public void onClick(View view) {
        // Printing asks for confirmation first; the receipt itself is sent later from the
        // broadcast receiver.
        if (view.getId() == R.id.ll_print) {//打印订单

            confirmCancelDialog = new ConfirmCancelDialog(this, "", "确认打印？", "取消", "确认", new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // The dialog reports 2 for the confirm button and 1 for cancel, as every
                    // dialog callback in this class assumes.
                    if (integer == 2) {
                        if (mGpService == null) {
                            ToastUtil.showToast("服务正在开启");
                        } else {
                            try {
                                //查询打印机是否使用小票模式
                                if (0 == mGpService.getPrinterCommandType(1)) {
                                    mGpService.queryPrinterStatus(1, 1000, REQUEST_PRINT_RECEIPT);
                                } else {
                                    ToastUtil.showToast("Printer is not receipt mode");
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The dialog is closed on either button.
                    confirmCancelDialog.dismiss();
                }
            });
            confirmCancelDialog.show();

        } else if (view.getId() == R.id.ll_confirmReceipt) {//确认接单

            // Accepting jumps straight to flag "6" for type "0" and for types 5, 6 and g with the
            // listed express types; everything else goes to "2". For example type "6" with
            // EXPRESS_TYPE_SELF_LIFTING gives "6", type "6" with any other express type gives "2".
            if (TextUtils.equals(orderDetailBean.getType(), "0") || (TextUtils.equals(orderDetailBean.getType(), "5") && TextUtils.equals(orderDetailBean.getExpress_type(), MagicValue.EXPRESS_TYPE_GOSHOP_CONSUME))
                    || (TextUtils.equals(orderDetailBean.getType(), "6") && TextUtils.equals(orderDetailBean.getExpress_type(), MagicValue.EXPRESS_TYPE_SELF_LIFTING))
                    || (TextUtils.equals("g", orderDetailBean.getType()) && TextUtils.equals(orderDetailBean.getExpress_type(), MagicValue.EXPRESS_TYPE_GOSHOP_CONSUME))) {
                changeOrderFlag(orderDetailBean, "6", "确认接单", "确认接单成功");
            } else {
                changeOrderFlag(orderDetailBean, "2", "确认接单", "确认接单成功");
            }

        } else if (view.getId() == R.id.ll_confirmOrder) {//确认接单

            // This button always moves the order to flag "2".
            changeOrderFlag(orderDetailBean, "2", "确认接单", "确认接单成功");

        } else if (view.getId() == R.id.ll_contactCustomer) {//联系客户

            // Phone is picked by type; type "2" uses getOutPhone, and any type not listed falls
            // back to getContacts_phone, as do 4, 5, 6 and g.
            String finalMobile;
            if (TextUtils.equals("1", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getEatPhone();
            } else if (TextUtils.equals("3", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getLive_mobile();
            } else if (TextUtils.equals("4", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getContacts_phone();
            } else if (TextUtils.equals("h", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getPhysical_mobile();
            } else if (TextUtils.equals("2", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getOutPhone();
            } else if (TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                finalMobile = orderDetailBean.getContacts_phone();
            } else {
                finalMobile = orderDetailBean.getContacts_phone();
            }

            // An empty or null number shows a toast instead of a dialog.
            if (!TextUtils.isEmpty(finalMobile)) {
                confirmCancelDialog = new ConfirmCancelDialog(this, "联系客户", "拨打电话 " + finalMobile, "取消", "确认", new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 1) {
                            confirmCancelDialog.dismiss();
                        } else if (integer == 2) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalMobile));
                            startActivity(intent);
                            confirmCancelDialog.dismiss();
                        }
                    }
                });
                confirmCancelDialog.show();
            } else {
                ToastUtil.showToast("客户没有联系方式");
            }
        } else if (view.getId() == R.id.ll_confirmDelivery) {//确认发货

            // Delivery moves the order to flag "3".
            changeOrderFlag(orderDetailBean, "3", "确认发货", "确认发货成功");

        } else if (view.getId() == R.id.ll_more) {//更多
            // Option 1 opens the table picker and option 2 opens the refusal screen; the labels
            // are passed as the last two arguments.
            morePopwind = new MorePopwinds(this, new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {
                        Intent intent = new Intent(OrderDetailActivity.this, RoomTableActivity.class);
                        intent.putExtra("from", 7);
                        // Request code 7 is matched in onActivityResult, which stores the picked
                        // table in desk_no.
                        startActivityForResult(intent, 7);
                    } else if (integer == 2) {

                        // Orders linked to a plus task or a plus directed task cannot be refused;
                        // the same two checks guard ll_refuse and ll_refuseReceipt.
                        if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_id())) {
                            ToastUtil.showToast("黑卡任务消费订单，无法拒绝");
                            return;
                        }

                        if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_direct_id())) {
                            ToastUtil.showToast("黑卡定向任务消费订单，无法拒绝");
                            return;
                        }

                        // The refusal screen receives the whole loaded bean and "detail" as its
                        // origin.
                        Intent intent = new Intent(OrderDetailActivity.this, RefuseOrderActivity.class);
                        intent.putExtra("from", "detail");
                        intent.putExtra("orderDetailBean", orderDetailBean);
                        startActivity(intent);
                    }

                    morePopwind.dismiss();
                }
            }, "预留位置", "拒绝订单");
            morePopwind.showUp(view);

        } else if (view.getId() == R.id.ll_refuse) {

            if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_id())) {
                ToastUtil.showToast("黑卡任务消费订单，无法拒绝");
                return;
            }

            if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_direct_id())) {
                ToastUtil.showToast("黑卡定向任务消费订单，无法拒绝");
                return;
            }

            // Same guards as the more menu, then a confirmation before opening the refusal screen.
            confirmCancelDialog = new ConfirmCancelDialog(this, "", "拒绝订单", "取消", "确认", new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {

                        confirmCancelDialog.dismiss();

                    } else if (integer == 2) {

                        Intent intent = new Intent(OrderDetailActivity.this, RefuseOrderActivity.class);
                        intent.putExtra("from", "detail");
                        intent.putExtra("orderDetailBean", orderDetailBean);
                        startActivity(intent);

                        confirmCancelDialog.dismiss();
                    }
                }
            });
            confirmCancelDialog.show();

        } else if (view.getId() == R.id.ll_refuseReceipt) {

            if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_id())) {
                ToastUtil.showToast("黑卡任务消费订单，无法拒绝");
                return;
            }

            if (!TextUtils.isEmpty(orderDetailBean.getPlus_task_direct_id())) {
                ToastUtil.showToast("黑卡定向任务消费订单，无法拒绝");
                return;
            }

            // Identical flow to ll_refuse; the two buttons differ only in which order types
            // showButton offers them for.
            confirmCancelDialog = new ConfirmCancelDialog(this, "", "拒绝订单", "取消", "确认", new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {

                        confirmCancelDialog.dismiss();

                    } else if (integer == 2) {

                        Intent intent = new Intent(OrderDetailActivity.this, RefuseOrderActivity.class);
                        intent.putExtra("from", "detail");
                        intent.putExtra("orderDetailBean", orderDetailBean);
                        startActivity(intent);

                        confirmCancelDialog.dismiss();
                    }
                }
            });
            confirmCancelDialog.show();
        } else if (view.getId() == R.id.ll_seeLogistics) {//查看物流

        } else if (view.getId() == R.id.ll_deleteOrder) {//删除订单

            // Deletion is confirmed, then requested by order number.
            confirmCancelDialog = new ConfirmCancelDialog(this, "", "确认删除？", "取消", "确认", new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {
                        confirmCancelDialog.dismiss();
                    } else if (integer == 2) {
                        MainHttpUtil.businessDeleteOrder(orderDetailBean.getOrderNo(), new HttpHandler() {
                            @Override
                            public void requestSuccess(JSONObject object) {
                                if (object.getBoolean("success")) {
                                    ToastUtil.showToast("删除成功");
                                    // On success the screen closes and the order list is told to
                                    // refresh; on failure the server status text is shown.
                                    onBackPressedSupport();
                                    //删除成功后刷新列表页面
                                    Bus.getDefault().post(new OrderListNotifyBean());
                                } else {
                                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                                }

                                // The dialog stays open while the request runs and is closed once
                                // a response arrives, success or not.
                                confirmCancelDialog.dismiss();
                            }

                            @Override
                            public void requestError(String message) {

                            }
                        });
                    }
                }
            });
            confirmCancelDialog.show();
        } else if (view.getId() == R.id.ll_agreeAfterSales) {//同意售后

            // Agreeing sets flag "l" and refusing sets flag "k", the after-sales flags shown by
            // the after-sales section.
            changeOrderFlag(orderDetailBean, "l", "同意售后", "同意售后成功");

        } else if (view.getId() == R.id.ll_refuseAfterSales) {//拒绝售后

            changeOrderFlag(orderDetailBean, "k", "拒绝售后", "拒绝售后成功");

        } else if (view.getId() == R.id.ll_agreeRefund) {//同意退款

            // Agreeing sets flag "c" and refusing sets flag "n", matching the refund section's
            // flags.
            changeOrderFlag(orderDetailBean, "c", "同意退款", "同意退款成功");

        } else if (view.getId() == R.id.ll_refuseRefund) {//拒绝退款

            changeOrderFlag(orderDetailBean, "n", "拒绝退款", "拒绝退款成功");

        } else if (view.getId() == R.id.ll_confirmUse) {//确认使用

            // Marks an in-person order as used by moving it to flag "6".
            changeOrderFlag(orderDetailBean, "6", "确认使用", "确认使用成功");

        } else if (view.getId() == R.id.iv_refundPic0 || view.getId() == R.id.iv_afterSalesPic0) {//查看图片

            // The preview gets the full imageLists and starts at index 0; the second image view
            // uses the last index, since a lone second image is stored at index 0.
            Intent intent = new Intent(this, PreviewImgActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("data", imageLists);
            startActivity(intent);

        } else if (view.getId() == R.id.iv_refundPic1 || view.getId() == R.id.iv_afterSalesPic1) {//查看图片

            Intent intent = new Intent(this, PreviewImgActivity.class);
            intent.putExtra("index", imageLists.size() - 1);
            intent.putExtra("data", imageLists);
            startActivity(intent);

        } else if (view.getId() == R.id.rl_back) {
            // Back arrow goes through onBackPressedSupport, which also finishes the activity.
            onBackPressedSupport();
        }
    }


    /**
     * The orderDetailBean parameter shadows the field; every caller passes the field, so both
     * refer to the same loaded order.
     */
    private void changeOrderFlag(OrderDetailBean orderDetailBean, String flag, String title, String toast) {
        confirmCancelDialog = new ConfirmCancelDialog(this, "", title, "取消", "确认", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    confirmCancelDialog.dismiss();
                } else if (integer == 2) {
                    // Sends the order id, order number, target flag, current desk_no and an empty
                    // last argument.
                    MainHttpUtil.changeOrderFlag(orderDetailBean.getId(), orderDetailBean.getOrderNo(), flag, desk_no, "", new HttpHandler() {
                        @Override
                        public void requestSuccess(JSONObject object) {
                            if (object.getBoolean("success")) {
                                ToastUtil.showToast(toast);
                                // On success the screen closes and OrderListNotifyBean is posted
                                // so list screens refresh.
                                onBackPressedSupport();
                                //更改订单成功后刷新列表页面
                                Bus.getDefault().post(new OrderListNotifyBean());
                            } else {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                            }

                            // Runs after both outcomes, so the confirmation stays visible until
                            // the server answers.
                            confirmCancelDialog.dismiss();
                        }

                        @Override
                        public void requestError(String message) {

                        }
                    });
                }
            }
        });
        confirmCancelDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the table picker result (code 7, RESULT_OK) is used; data is then expected to carry
        // "desk_no", which replaces the table shown and the one sent by the next flag change.
        if (resultCode == RESULT_OK && requestCode == 7) {
            desk_no = data.getStringExtra("desk_no");
            tvPlaceholder.setText(desk_no);
        }
    }

    /**
     * 创建Connection对象
     */
    private void connection() {

        // Binds the print service and registers one receiver for the printer status and response
        // actions; onDestroy reverses both.
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        // BIND_AUTO_CREATE starts the service if needed; mGpService is set in
        // PrinterServiceConnection once it connects.
        bindService(intent, conn, BIND_AUTO_CREATE); // bindService

        // 注册实时状态查询广播
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.real.status"));

        // 票据模式下打印完成后的回执广播
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.receipt.response"));

        // Label responses are received too; the receiver's action check lets them pass without
        // effect.
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.label.response"));
    }

    /**
     * Turns status broadcasts into either a status toast or the actual receipt print, depending on
     * the request code the query was sent with.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("TAG", action);
            // The action is compared directly, so a broadcast with a null action would throw here.
            if (action.equals("action.device.real.status")) {

                // 业务逻辑的请求码，对应哪里查询做什么操作
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                // 判断请求码，是则进行业务操作
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {

                    // A missing extra defaults to 16, which sets only the 0x10 bit and is reported
                    // as a query timeout.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str;
                    // Each set bit appends its text; e.g. status 3 sets bits 1 and 2 and yields
                    // "打印机 脱机缺纸". The byte casts are harmless since every mask is at most 0x10.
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

                    // Printer number 1 is fixed in the message, matching the printer id used for
                    // every query.
                    ToastUtil.showToast("打印机：" + 1 + " 状态：" + str);

                } else if (requestCode == REQUEST_PRINT_RECEIPT) {

                    int status = intent.getIntExtra("action.printer.real.status", 16);

                    // Only a clean status prints; any set bit sends the user to printer settings
                    // instead.
                    if (status == 0) {
                        try {
                            sendReceipt();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The saved printer name is blanked before opening settings, so a printer
                        // must be chosen again.
                        SpUtil.getInstance().put("connectPrinterName", "");
                        Intent printerIntent = new Intent(OrderDetailActivity.this, PrinterSettingActivity.class);
                        startActivity(printerIntent);
                    }

                }
            }
        }
    };

    /**
     * Keeps mGpService in step with the binding: set on connect, nulled on disconnect.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder into the GpService proxy used for queries and sending.
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 打印机操作函数
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 打印小票
     *
     * @throws UnsupportedEncodingException
     */
    private void sendReceipt() throws UnsupportedEncodingException {
        // Builds the whole receipt as one ESC command list from orderDetailBean, then sends it to
        // printer 1 in a single call.
        EscCommand esc = new EscCommand();
        // Reset first so leftover modes from a previous job do not affect this receipt.
        esc.addInitializePrinter();
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // Shop name is centred with the two middle ENABLE options switched on; the next call turns
        // all options OFF for the body.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(orderDetailBean.getShop_name() + "\n");
        esc.addPrintAndLineFeed();

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("********************************");
        esc.addPrintAndLineFeed();

        esc.addText("订单类型:");
        // Motion units set here apply to every absolute position that follows until the goods
        // table changes them.
        esc.addSetHorAndVerMotionUnits((byte) Print_Unit, ((byte) 0));
        // Value position is 92 minus 3 per GBK byte; a two-character Chinese type name is 4 bytes,
        // giving 92 - 12 = 80.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppFlag.orderTypeMap.get(orderDetailBean.getType()).getBytes("GBK").length * 3));
        esc.addText(AppFlag.orderTypeMap.get(orderDetailBean.getType()));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("订单编号：");
        // An 18-digit order number is 18 GBK bytes and starts at 92 - 54 = 38.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getOrderNo().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getOrderNo());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("下单人:");
        // The width is taken from the name as printed, with "无" when it is empty.
        String pickName = TextUtils.isEmpty(orderDetailBean.getPick_name()) ? "无" : orderDetailBean.getPick_name();
        esc.addSetAbsolutePrintPosition((short) (Total_Length - pickName.getBytes("GBK").length * 3));
        esc.addText(pickName);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("下单时间:");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm").getBytes("GBK").length * 3));
        esc.addText(AppUtils.getTimeDataToString(orderDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        // One type-specific row follows the header block: table for types 0 and 8, guest count for
        // 1, stay dates for 3, travel date for 4, appointment time for h.
        if (TextUtils.equals(orderDetailBean.getType(), "0") || TextUtils.equals(orderDetailBean.getType(), "8")) {
            esc.addText("桌号位置");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getDeskNo()) ? "无" : orderDetailBean.getDeskNo()).getBytes("GBK").length * 3));
            esc.addText((TextUtils.isEmpty(orderDetailBean.getDeskNo()) ? "无" : orderDetailBean.getDeskNo()));
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        } else if (TextUtils.equals(orderDetailBean.getType(), "1")) {
            esc.addText("人数");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getEatNum().getBytes("GBK").length * 3));
            esc.addText(orderDetailBean.getEatNum());
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        } else if (TextUtils.equals(orderDetailBean.getType(), "3")) {
            // On a ParseException the three strings stay empty and the rows print blank.
            String startTime = "";
            String endTime = "";
            String day = "";
            try {
                startTime = AppUtils.getTimeDataToString(orderDetailBean.getLive_start_time(), "yyyy-MM-dd HH:mm");
                endTime = "至" + AppUtils.getTimeDataToString(orderDetailBean.getLive_end_time(), "yyyy-MM-dd HH:mm");
                day = "共" + AppUtils.getDistanceTime(orderDetailBean.getLive_start_time(), orderDetailBean.getLive_end_time()) + "晚";
            } catch (ParseException e) {
                e.printStackTrace();
            }


            esc.addText("入住时间");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - startTime.getBytes("GBK").length * 3));
            esc.addText(startTime);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText(endTime);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addPrintAndLineFeed();

            esc.addText(day);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addPrintAndLineFeed();

            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        } else if (TextUtils.equals(orderDetailBean.getType(), "4")) {
            String travelTime = TextUtils.isEmpty(orderDetailBean.getTravelCartVo().getDate()) ? "无" : orderDetailBean.getTravelCartVo().getDate();
            esc.addText("旅游时间");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - travelTime.getBytes("GBK").length * 3));
            esc.addText(travelTime);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        } else if (TextUtils.equals(orderDetailBean.getType(), "h")) {
            String time = TextUtils.isEmpty(orderDetailBean.getPhysical_time()) ? "无" : orderDetailBean.getPhysical_time();
            esc.addText("预约时间");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - time.getBytes("GBK").length * 3));
            esc.addText(time);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("--------------------------------");
            esc.addPrintAndLineFeed();
        }

        // The goods table switches to motion unit 7 so that small positions 5, 9 and 12 place the
        // header columns; item rows use 6, 9 and 12.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addText("商品名称");
        esc.addSetAbsolutePrintPosition((short) 5);
        esc.addText("数量");
        esc.addSetAbsolutePrintPosition((short) 9);
        esc.addText("单价");
        esc.addSetAbsolutePrintPosition((short) 12);
        esc.addText("金额");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        // Each item prints name, count, unit price and line total on one line; a null or empty
        // list prints only the header.
        if (orderDetailBean.getGoodlist() != null && orderDetailBean.getGoodlist().size() > 0) {
            for (int i = 0; i < orderDetailBean.getGoodlist().size(); i++) {
                esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_name());
                esc.addSetAbsolutePrintPosition((short) 6);
                esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_num() + "");
                esc.addSetAbsolutePrintPosition((short) 9);
                esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_price() + "");
                esc.addSetAbsolutePrintPosition((short) 12);
                esc.addText(orderDetailBean.getGoodlist().get(i).getGoods_total_price() + "");
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                esc.addPrintAndLineFeed();
            }
        }

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        // Restores the label/value motion unit so the remaining right-aligned rows use the same
        // scale as the top block.
        esc.addSetHorAndVerMotionUnits((byte) Print_Unit, (byte) 0);
        esc.addText("优惠:");
        String youhui;
        // Discount text: both empty gives "无"; empty coupon gives the activity money; otherwise coupon, a space,
        // then activity money if present. Coupon "5" with activity "3" prints "5 3".
        if (TextUtils.isEmpty(orderDetailBean.getCoupon_value()) && TextUtils.isEmpty(orderDetailBean.getActivity_money())) {
            youhui = "无";
        } else if (TextUtils.isEmpty(orderDetailBean.getCoupon_value())) {
            youhui = orderDetailBean.getActivity_money();
        } else {
            youhui = orderDetailBean.getCoupon_value() + " " + (TextUtils.isEmpty(orderDetailBean.getActivity_money()) ? "" : orderDetailBean.getActivity_money());
        }
        esc.addSetAbsolutePrintPosition((short) (Total_Length - youhui.getBytes("GBK").length * 3));
        esc.addText(youhui);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("合计:");
        // Width and printed text both come from AppUtils.twoDecimal of the total, so the value
        // lines up at the right.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - AppUtils.twoDecimal(orderDetailBean.getTotal()).getBytes("GBK").length * 3));
        esc.addText(AppUtils.twoDecimal(Double.valueOf(orderDetailBean.getTotal())));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        // In-person types print contact name and phone; type h prints the examined person's name,
        // the others the pick name or, if empty, the user name.
        if (TextUtils.equals(orderDetailBean.getType(), "1") || TextUtils.equals(orderDetailBean.getType(), "3") || TextUtils.equals(orderDetailBean.getType(), "4") || TextUtils.equals(orderDetailBean.getType(), "h")) {
            if (TextUtils.equals(orderDetailBean.getType(), "h")) {
                esc.addText("体检人:");
                esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getPhysical_real_name()) ? "无" : orderDetailBean.getPhysical_real_name()).getBytes("GBK").length * 3));
                esc.addText((TextUtils.isEmpty(orderDetailBean.getPhysical_real_name()) ? "无" : orderDetailBean.getPhysical_real_name()));
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                esc.addPrintAndLineFeed();
            } else {
                esc.addText("联系人:");
                esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getPick_name()) ? orderDetailBean.getUserName() : orderDetailBean.getPick_name()).getBytes("GBK").length * 3));
                esc.addText((TextUtils.isEmpty(orderDetailBean.getPick_name()) ? orderDetailBean.getUserName() : orderDetailBean.getPick_name()));
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                esc.addPrintAndLineFeed();
            }

            esc.addText("联系电话:");
            // Phone is chosen by type and replaced with "无" when empty.
            String mobile = null;
            if (TextUtils.equals("1", orderDetailBean.getType())) {
                mobile = orderDetailBean.getEatPhone();
            } else if (TextUtils.equals("3", orderDetailBean.getType())) {
                mobile = orderDetailBean.getLive_mobile();
            } else if (TextUtils.equals("4", orderDetailBean.getType())) {
                mobile = orderDetailBean.getContacts_phone();
            } else if (TextUtils.equals("h", orderDetailBean.getType())) {
                mobile = orderDetailBean.getPhysical_mobile();
            } else if (TextUtils.equals("2", orderDetailBean.getType())) {
                mobile = orderDetailBean.getOutPhone();
            } else if (TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                mobile = orderDetailBean.getContacts_phone();
            } else {
                mobile = "无";
            }

            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(mobile) ? "无" : mobile).getBytes("GBK").length * 3));
            esc.addText((TextUtils.isEmpty(mobile) ? "无" : mobile));
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();
        } else if (TextUtils.equals(orderDetailBean.getType(), "2") || TextUtils.equals(orderDetailBean.getType(), "5") || TextUtils.equals(orderDetailBean.getType(), "6") || TextUtils.equals(orderDetailBean.getType(), "g")) {
            esc.addText("联系人:");
            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getPick_name()) ? orderDetailBean.getUserName() : orderDetailBean.getPick_name()).getBytes("GBK").length * 3));
            esc.addText((TextUtils.isEmpty(orderDetailBean.getPick_name()) ? orderDetailBean.getUserName() : orderDetailBean.getPick_name()));
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("联系电话:");
            String mobile = null;
            if (TextUtils.equals("1", orderDetailBean.getType())) {
                mobile = orderDetailBean.getEatPhone();
            } else if (TextUtils.equals("3", orderDetailBean.getType())) {
                mobile = orderDetailBean.getLive_mobile();
            } else if (TextUtils.equals("4", orderDetailBean.getType())) {
                mobile = orderDetailBean.getContacts_phone();
            } else if (TextUtils.equals("2", orderDetailBean.getType())) {
                mobile = orderDetailBean.getOutPhone();
            } else if (TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                mobile = orderDetailBean.getContacts_phone();
            } else {
                mobile = "无";
            }
            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(mobile) ? "无" : mobile).getBytes("GBK").length * 3));
            esc.addText((TextUtils.isEmpty(mobile) ? "无" : mobile));
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();

            esc.addText("收货地址:");
            String address = "";
            if (TextUtils.equals("5", orderDetailBean.getType()) || TextUtils.equals("6", orderDetailBean.getType()) || TextUtils.equals("g", orderDetailBean.getType())) {
                address = orderDetailBean.getAddress();
            } else if (TextUtils.equals("2", orderDetailBean.getType())) {
                address = orderDetailBean.getOutAddress();
            }
            esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(address) ? "无" : address).getBytes("GBK").length * 3));
            esc.addText((TextUtils.isEmpty(address) ? "无" : address));
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addPrintAndLineFeed();
        }

        // Remark row, "无" when empty; printed for every type.
        esc.addText("备注:");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - (TextUtils.isEmpty(orderDetailBean.getRemark()) ? "无" : orderDetailBean.getRemark()).getBytes("GBK").length * 3));
        esc.addText((TextUtils.isEmpty(orderDetailBean.getRemark()) ? "无" : orderDetailBean.getRemark()));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------");
        esc.addPrintAndLineFeed();

        esc.addText("商户电话:");
        // Shop phone and address have no "无" fallback and must be non-null for getBytes to
        // succeed.
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getShop_mobile().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getShop_mobile());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("商户地址:");
        esc.addSetAbsolutePrintPosition((short) (Total_Length - orderDetailBean.getShop_address().getBytes("GBK").length * 3));
        esc.addText(orderDetailBean.getShop_address());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndLineFeed();

        esc.addText("********************************");
        esc.addPrintAndLineFeed();

        // Centred thank-you line closes the text part of the receipt.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addText("谢谢惠顾，欢迎下次光临\n");
        esc.addPrintAndLineFeed();

        // Appends the addGeneratePlus command with FOOT.F5 and both byte arguments at 255 after
        // the text.
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndLineFeed();

        // The built command list is converted to a byte array and Base64-encoded, the form
        // sendEscCommand takes.
        byte[] bytes1 = GpUtils.ByteTo_byte(esc.getCommand());
        String sss = Base64.encodeToString(bytes1, Base64.DEFAULT);
        int rs;
        try {
            rs = mGpService.sendEscCommand(1, sss);
            // The returned int is used as an index into GpCom.ERROR_CODE; any value other than
            // SUCCESS is shown as its error text.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                ToastUtil.showToast(GpCom.getErrorText(r));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressedSupport() {
        // The parent's back handling runs first, then finish ends the activity; the success paths
        // of flag changes and deletion rely on this to close the screen.
        super.onBackPressedSupport();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds the connection bound in connection(); conn is non-null after onCreate.
        if (conn != null) {
            unbindService(conn);    // unBindService
        }
        if (mBroadcastReceiver != null) {
            // The receiver is unregistered once, covering all the actions it was registered for.
            unregisterReceiver(mBroadcastReceiver);
        }

        if (imageLists != null) {
            // Drops the image URLs collected for the preview.
            imageLists.clear();
        }
    }
}
