/*
 * Wires the order-detail screen's layout to its activity: each view is looked up by resource id,
 * cast to its widget type, and stored in a field of the activity. Twenty of those views also get a
 * click listener, and every listener forwards to the same target.onClick(View), so that method has
 * to tell the buttons apart by the view it receives. Construction has to happen after the
 * activity's layout is inflated, because every lookup is required. unbind() then reverses the
 * work, clearing the activity's fields and detaching the listeners, and it may run only once per
 * instance.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

/**
 * 订单详情
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set from construction until unbind(), and a null
   * value here is how unbind() detects a second call.
   */
  private OrderDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind() can detach those listeners later. There
   * are twenty of these, one per clickable view, and each must be assigned in the constructor
   * before unbind() can dereference it.
   */
  private View rlBackClickView;
  private View refundPic0ClickView;
  private View refundPic1ClickView;
  private View afterSalesPic0ClickView;
  private View afterSalesPic1ClickView;
  private View agreeAfterSalesClickView;
  private View refuseAfterSalesClickView;
  private View agreeRefundClickView;
  private View refuseRefundClickView;
  private View seeLogisticsClickView;
  private View confirmReceiptClickView;
  private View confirmOrderClickView;
  private View confirmDeliveryClickView;
  private View printClickView;
  private View confirmUseClickView;
  private View contactCustomerClickView;
  private View refuseReceiptClickView;
  private View refuseClickView;
  private View deleteOrderClickView;
  private View moreClickView;

  /**
   * Convenience form for binding an activity itself: it searches the whole window rather than a
   * caller-supplied root.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // falls under it, whatever nesting the layout uses.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup under source in a fixed order; if any id is missing or has the wrong widget
   * type, construction stops with an error and the fields assigned so far stay assigned.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Stored first so unbind() has something to clear even though the lookups below may throw part
    // way through.
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the raw lookup result just long
    // enough to cast it, remember it and attach the listener.
    View view;
    // The quoted text is not an id; it only names the field in the error raised when the view is
    // absent or of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the handler method, so a failing lookup points to
    // both places that depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // The raw view is cast separately here so that the same instance can go to both the field and
    // the listener below.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept only so unbind() can remove this listener; the activity's rlBack field is cleared on
    // its own.
    rlBackClickView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick, so a
    // quick double tap on back does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared handler for all twenty clickable views; the argument is the tapped view, so
        // onClick has to branch on its id.
        target.onClick(v);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_placeOrderTime, "field 'tvPlaceOrderTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'tvRefundReason'", TextView.class);
    // The two refund images are bound one by one, each with its own listener, so tapping either
    // picture reaches onClick with that picture's view.
    view = Utils.findRequiredView(source, R.id.iv_refundPic0, "field 'ivRefundPic0' and method 'onClick'");
    target.ivRefundPic0 = Utils.castView(view, R.id.iv_refundPic0, "field 'ivRefundPic0'", ImageView.class);
    refundPic0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refundPic1, "field 'ivRefundPic1' and method 'onClick'");
    target.ivRefundPic1 = Utils.castView(view, R.id.iv_refundPic1, "field 'ivRefundPic1'", ImageView.class);
    refundPic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and the placeholder text are both bound, so the activity can choose which one
    // to show; this binding does not set visibility itself.
    target.llRefundPic = Utils.findRequiredViewAsType(source, R.id.ll_refundPic, "field 'llRefundPic'", LinearLayout.class);
    target.tvNoRefundPic = Utils.findRequiredViewAsType(source, R.id.tv_noRefundPic, "field 'tvNoRefundPic'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.tvAfterSalesReason = Utils.findRequiredViewAsType(source, R.id.tv_afterSalesReason, "field 'tvAfterSalesReason'", TextView.class);
    // The after-sales pictures follow the refund-picture pattern: two fixed image views, each
    // clickable through the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_afterSalesPic0, "field 'ivAfterSalesPic0' and method 'onClick'");
    target.ivAfterSalesPic0 = Utils.castView(view, R.id.iv_afterSalesPic0, "field 'ivAfterSalesPic0'", ImageView.class);
    afterSalesPic0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_afterSalesPic1, "field 'ivAfterSalesPic1' and method 'onClick'");
    target.ivAfterSalesPic1 = Utils.castView(view, R.id.iv_afterSalesPic1, "field 'ivAfterSalesPic1'", ImageView.class);
    afterSalesPic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAfterSalesPic = Utils.findRequiredViewAsType(source, R.id.ll_afterSalesPic, "field 'llAfterSalesPic'", LinearLayout.class);
    target.tvNoAfterSalesPic = Utils.findRequiredViewAsType(source, R.id.tv_noAfterSalesPic, "field 'tvNoAfterSalesPic'", TextView.class);
    target.tvAfterSalesWay = Utils.findRequiredViewAsType(source, R.id.tv_afterSalesWay, "field 'tvAfterSalesWay'", TextView.class);
    target.llAfterSales = Utils.findRequiredViewAsType(source, R.id.ll_afterSales, "field 'llAfterSales'", LinearLayout.class);
    // From here down to the invoice fields, lookups only assign fields and set no listeners, so
    // tapping these views never reaches onClick.
    target.tvOderSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_oderSerialNum, "field 'tvOderSerialNum'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPeople = Utils.findRequiredViewAsType(source, R.id.tv_orderPeople, "field 'tvOrderPeople'", TextView.class);
    target.tvContactMethod = Utils.findRequiredViewAsType(source, R.id.tv_contactMethod, "field 'tvContactMethod'", TextView.class);
    target.tvReceiveAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddressTitle, "field 'tvReceiveAddressTitle'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.rlReceiveAddress = Utils.findRequiredViewAsType(source, R.id.rl_receiveAddress, "field 'rlReceiveAddress'", RelativeLayout.class);
    target.tvArriveShopTime = Utils.findRequiredViewAsType(source, R.id.tv_arriveShopTime, "field 'tvArriveShopTime'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_peopleCount, "field 'tvPeopleCount'", TextView.class);
    target.tvParkSpace = Utils.findRequiredViewAsType(source, R.id.tv_parkSpace, "field 'tvParkSpace'", TextView.class);
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
    target.llDinner = Utils.findRequiredViewAsType(source, R.id.ll_dinner, "field 'llDinner'", LinearLayout.class);
    target.tvArriveHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_arriveHotelTime, "field 'tvArriveHotelTime'", TextView.class);
    target.tvLiveTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_liveTimeTitle, "field 'tvLiveTimeTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_liveTime, "field 'tvLiveTime'", TextView.class);
    target.tvRoomTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_roomTypeTitle, "field 'tvRoomTypeTitle'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_roomType, "field 'tvRoomType'", TextView.class);
    target.tvLiveParkSpace = Utils.findRequiredViewAsType(source, R.id.tv_liveParkSpace, "field 'tvLiveParkSpace'", TextView.class);
    target.llStay = Utils.findRequiredViewAsType(source, R.id.ll_stay, "field 'llStay'", LinearLayout.class);
    target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'tvTravelTime'", TextView.class);
    target.rlTravel = Utils.findRequiredViewAsType(source, R.id.rl_travel, "field 'rlTravel'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // Bound as a plain RecyclerView; no adapter or layout manager is set here, so the list shows
    // nothing until the activity supplies them.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.llGoodList = Utils.findRequiredViewAsType(source, R.id.ll_goodList, "field 'llGoodList'", LinearLayout.class);
    target.tvSetMealName = Utils.findRequiredViewAsType(source, R.id.tv_setMealName, "field 'tvSetMealName'", TextView.class);
    target.rlSetMealName = Utils.findRequiredViewAsType(source, R.id.rl_setMealName, "field 'rlSetMealName'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvActivityDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activityDiscount, "field 'tvActivityDiscount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tvPayMethod'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_payAccount, "field 'tvPayAccount'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoiceHead, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMobile, "field 'tvInvoiceMobile'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    // The action-bar buttons below are all LinearLayout containers, so a tap anywhere inside one
    // reaches onClick with the container, not with an inner child.
    view = Utils.findRequiredView(source, R.id.ll_agreeAfterSales, "field 'llAgreeAfterSales' and method 'onClick'");
    target.llAgreeAfterSales = Utils.castView(view, R.id.ll_agreeAfterSales, "field 'llAgreeAfterSales'", LinearLayout.class);
    agreeAfterSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refuse counterpart of the button above; both share the handler, so only the view id
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_refuseAfterSales, "field 'llRefuseAfterSales' and method 'onClick'");
    target.llRefuseAfterSales = Utils.castView(view, R.id.ll_refuseAfterSales, "field 'llRefuseAfterSales'", LinearLayout.class);
    refuseAfterSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreeRefund, "field 'llAgreeRefund' and method 'onClick'");
    target.llAgreeRefund = Utils.castView(view, R.id.ll_agreeRefund, "field 'llAgreeRefund'", LinearLayout.class);
    agreeRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refuseRefund, "field 'llRefuseRefund' and method 'onClick'");
    target.llRefuseRefund = Utils.castView(view, R.id.ll_refuseRefund, "field 'llRefuseRefund'", LinearLayout.class);
    refuseRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seeLogistics, "field 'llSeeLogistics' and method 'onClick'");
    target.llSeeLogistics = Utils.castView(view, R.id.ll_seeLogistics, "field 'llSeeLogistics'", LinearLayout.class);
    seeLogisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This text view gets no listener; taps on it are handled only because it lies inside
    // ll_confirmReceipt, whose click binding comes next.
    target.rtvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.rtv_confirmReceipt, "field 'rtvConfirmReceipt'", RadiusTextView.class);
    // The container, not rtvConfirmReceipt, is the view stored for unbind() and the one passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_confirmReceipt, "field 'llConfirmReceipt' and method 'onClick'");
    target.llConfirmReceipt = Utils.castView(view, R.id.ll_confirmReceipt, "field 'llConfirmReceipt'", LinearLayout.class);
    confirmReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Confirm-order, confirm-delivery, print, confirm-use and contact-customer below all repeat
    // the same find, cast, remember and listen steps.
    view = Utils.findRequiredView(source, R.id.ll_confirmOrder, "field 'llConfirmOrder' and method 'onClick'");
    target.llConfirmOrder = Utils.castView(view, R.id.ll_confirmOrder, "field 'llConfirmOrder'", LinearLayout.class);
    confirmOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirmDelivery, "field 'llConfirmDelivery' and method 'onClick'");
    target.llConfirmDelivery = Utils.castView(view, R.id.ll_confirmDelivery, "field 'llConfirmDelivery'", LinearLayout.class);
    confirmDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener, unlike the neighbouring action containers, so any tap
    // handling for it is set up outside this binding.
    target.llEditAddress = Utils.findRequiredViewAsType(source, R.id.ll_editAddress, "field 'llEditAddress'", LinearLayout.class);
    // Each clickable container needs its own remembered-view field; adding another button here
    // also means adding a field and a matching detach step in unbind().
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onClick'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirmUse, "field 'llConfirmUse' and method 'onClick'");
    target.llConfirmUse = Utils.castView(view, R.id.ll_confirmUse, "field 'llConfirmUse'", LinearLayout.class);
    confirmUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contactCustomer, "field 'llContactCustomer' and method 'onClick'");
    target.llContactCustomer = Utils.castView(view, R.id.ll_contactCustomer, "field 'llContactCustomer'", LinearLayout.class);
    contactCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refuse-receipt and plain refuse buttons are separate ids with separate fields, both
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_refuseReceipt, "field 'llRefuseReceipt' and method 'onClick'");
    target.llRefuseReceipt = Utils.castView(view, R.id.ll_refuseReceipt, "field 'llRefuseReceipt'", LinearLayout.class);
    refuseReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refuse, "field 'llRefuse' and method 'onClick'");
    target.llRefuse = Utils.castView(view, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Delete and more are the last two listener bindings; the lookups after them assign fields
    // only.
    view = Utils.findRequiredView(source, R.id.ll_deleteOrder, "field 'llDeleteOrder' and method 'onClick'");
    target.llDeleteOrder = Utils.castView(view, R.id.ll_deleteOrder, "field 'llDeleteOrder'", LinearLayout.class);
    deleteOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final click binding, so moreClickView is the last field that unbind() detaches.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last lookups run after all listeners are attached; if one of these ids is missing,
    // construction fails with every listener above already in place.
    target.tvOderType = Utils.findRequiredViewAsType(source, R.id.tv_oderType, "field 'tvOderType'", TextView.class);
    target.tvContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_contactPeople, "field 'tvContactPeople'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_idNumber, "field 'tvIdNumber'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserveTime, "field 'tvReserveTime'", TextView.class);
    target.llPhysicalExam = Utils.findRequiredViewAsType(source, R.id.ll_physicalExam, "field 'llPhysicalExam'", LinearLayout.class);
    // Last field assignment; unbind() clears the same set of fields in the same order.
    target.tvContactPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_contactPeopleTitle, "field 'tvContactPeopleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the clearing below can still reach the
    // activity.
    OrderDetailActivity target = this.target;
    // Guards against a second call: the first call leaves this.target null, so calling again
    // raises this error instead of failing on the already-null click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeated call is still
    // rejected by the check above.
    this.target = null;

    // Setting the activity's fields to null releases its references to views that belong to a
    // window that may be gone; code that reads these fields after unbind() sees null.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvPlaceOrderTime = null;
    target.tvRefundReason = null;
    target.ivRefundPic0 = null;
    target.ivRefundPic1 = null;
    target.llRefundPic = null;
    target.tvNoRefundPic = null;
    target.llRefund = null;
    target.tvAfterSalesReason = null;
    target.ivAfterSalesPic0 = null;
    target.ivAfterSalesPic1 = null;
    target.llAfterSalesPic = null;
    target.tvNoAfterSalesPic = null;
    target.tvAfterSalesWay = null;
    target.llAfterSales = null;
    target.tvOderSerialNum = null;
    target.tvOrderNumber = null;
    target.tvOrderPeople = null;
    target.tvContactMethod = null;
    target.tvReceiveAddressTitle = null;
    target.tvReceiveAddress = null;
    target.rlReceiveAddress = null;
    target.tvArriveShopTime = null;
    target.tvPeopleCount = null;
    target.tvParkSpace = null;
    target.tvPlaceholder = null;
    target.llDinner = null;
    target.tvArriveHotelTime = null;
    target.tvLiveTimeTitle = null;
    target.tvLiveTime = null;
    target.tvRoomTypeTitle = null;
    target.tvRoomType = null;
    target.tvLiveParkSpace = null;
    target.llStay = null;
    target.tvTravelTime = null;
    target.rlTravel = null;
    target.ivStatus = null;
    target.rvGoodsList = null;
    target.llGoodList = null;
    target.tvSetMealName = null;
    target.rlSetMealName = null;
    target.tvCoupon = null;
    target.tvActivityDiscount = null;
    target.tvTotal = null;
    target.tvPayMethod = null;
    target.tvPayAccount = null;
    target.tvRemarks = null;
    target.tvInvoice = null;
    target.tvInvoiceType = null;
    target.tvInvoiceHead = null;
    target.tvInvoiceMobile = null;
    target.llInvoice = null;
    target.llAgreeAfterSales = null;
    target.llRefuseAfterSales = null;
    target.llAgreeRefund = null;
    target.llRefuseRefund = null;
    target.llSeeLogistics = null;
    // Both the inner text view and its clickable container are cleared, matching the two separate
    // bindings made for them.
    target.rtvConfirmReceipt = null;
    target.llConfirmReceipt = null;
    target.llConfirmOrder = null;
    target.llConfirmDelivery = null;
    target.llEditAddress = null;
    target.llPrint = null;
    target.llConfirmUse = null;
    target.llContactCustomer = null;
    target.llRefuseReceipt = null;
    target.llRefuse = null;
    target.llDeleteOrder = null;
    target.llMore = null;
    target.tvOderType = null;
    target.tvContactPeople = null;
    target.tvIdNumber = null;
    target.tvReserveTime = null;
    target.llPhysicalExam = null;
    target.tvContactPeopleTitle = null;

    // Detaching the listener matters because each listener's inner class holds the activity; the
    // view would otherwise keep the activity reachable through onClick.
    rlBackClickView.setOnClickListener(null);
    // Clearing the stored reference drops this binding's own hold on the view once the listener is
    // removed.
    rlBackClickView = null;
    refundPic0ClickView.setOnClickListener(null);
    refundPic0ClickView = null;
    refundPic1ClickView.setOnClickListener(null);
    refundPic1ClickView = null;
    afterSalesPic0ClickView.setOnClickListener(null);
    afterSalesPic0ClickView = null;
    afterSalesPic1ClickView.setOnClickListener(null);
    afterSalesPic1ClickView = null;
    // The same detach-then-forget pair repeats for each of the twenty remembered views, in the
    // order they were bound.
    agreeAfterSalesClickView.setOnClickListener(null);
    agreeAfterSalesClickView = null;
    refuseAfterSalesClickView.setOnClickListener(null);
    refuseAfterSalesClickView = null;
    agreeRefundClickView.setOnClickListener(null);
    agreeRefundClickView = null;
    refuseRefundClickView.setOnClickListener(null);
    refuseRefundClickView = null;
    seeLogisticsClickView.setOnClickListener(null);
    seeLogisticsClickView = null;
    confirmReceiptClickView.setOnClickListener(null);
    confirmReceiptClickView = null;
    confirmOrderClickView.setOnClickListener(null);
    confirmOrderClickView = null;
    confirmDeliveryClickView.setOnClickListener(null);
    confirmDeliveryClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    confirmUseClickView.setOnClickListener(null);
    confirmUseClickView = null;
    contactCustomerClickView.setOnClickListener(null);
    contactCustomerClickView = null;
    refuseReceiptClickView.setOnClickListener(null);
    refuseReceiptClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    deleteOrderClickView.setOnClickListener(null);
    deleteOrderClickView = null;
    // Last detach; after this the binding holds no views and no activity, and any further call to
    // unbind() is rejected by the null check above.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
