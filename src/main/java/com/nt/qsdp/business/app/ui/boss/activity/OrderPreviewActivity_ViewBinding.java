/*
 * Binds an OrderPreviewActivity to its layout so the activity can show order details and act on
 * its bottom-bar buttons. The constructor resolves each required view by resource id, casts it to
 * the declared type, and stores it in the matching activity field. The seven clickable views are
 * the room/table row, the add-order, more, receive-money, confirm and cancel buttons, and the back
 * area. Each gets a debounced listener that calls the activity's single viewClick method. Each
 * clickable view is also kept here, so unbind can detach its listener after the activity's fields
 * have been nulled. unbind must be called at most once.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.nt.qsdp.business.app.R;

public class OrderPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it and uses that null to refuse a second call.
   */
  private OrderPreviewActivity target;

  /**
   * This field and the six after it are private copies of the clickable views, used only to remove
   * their listeners in unbind.
   */
  private View rlRoomTableNumView;

  private View rrlAddOrderView;

  private View rrlMoreView;

  private View rrlReceiveMoneyView;

  private View rrlMakeSureView;

  private View rrlCancelView;

  private View rlBackView;

  @UiThread
  public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
    // Convenience form that binds against the window's decor view, so it must be called after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPreviewActivity_ViewBinding(final OrderPreviewActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    View view;
    // Every lookup is required, so a layout that lacks any of these ids stops binding with an
    // error naming the field.
    target.tvPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_placeOrderTime, "field 'tvPlaceOrderTime'", TextView.class);
    target.rlPlaceOrderTime = Utils.findRequiredViewAsType(source, R.id.rl_placeOrderTime, "field 'rlPlaceOrderTime'", RelativeLayout.class);
    target.tvPlaceOrderPeople = Utils.findRequiredViewAsType(source, R.id.tv_placeOrderPeople, "field 'tvPlaceOrderPeople'", TextView.class);
    target.rlPlaceOrderPeople = Utils.findRequiredViewAsType(source, R.id.rl_placeOrderPeople, "field 'rlPlaceOrderPeople'", RelativeLayout.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.tvOderSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_oderSerialNum, "field 'tvOderSerialNum'", TextView.class);
    target.rlOderSerialNumber = Utils.findRequiredViewAsType(source, R.id.rl_oderSerialNumber, "field 'rlOderSerialNumber'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.rlOderNumber = Utils.findRequiredViewAsType(source, R.id.rl_oderNumber, "field 'rlOderNumber'", RelativeLayout.class);
    target.tvFukuanTime = Utils.findRequiredViewAsType(source, R.id.tv_fukuanTime, "field 'tvFukuanTime'", TextView.class);
    target.rlFukuanTime = Utils.findRequiredViewAsType(source, R.id.rl_fukuanTime, "field 'rlFukuanTime'", RelativeLayout.class);
    target.tvFukuanPeople = Utils.findRequiredViewAsType(source, R.id.tv_fukuanPeople, "field 'tvFukuanPeople'", TextView.class);
    target.rlFukuanPeople = Utils.findRequiredViewAsType(source, R.id.rl_fukuanPeople, "field 'rlFukuanPeople'", RelativeLayout.class);
    target.tvFukuanstyle = Utils.findRequiredViewAsType(source, R.id.tv_fukuanstyle, "field 'tvFukuanstyle'", TextView.class);
    target.rlFukuanstyle = Utils.findRequiredViewAsType(source, R.id.rl_fukuanstyle, "field 'rlFukuanstyle'", RelativeLayout.class);
    target.tvFukuanJine = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_jine, "field 'tvFukuanJine'", TextView.class);
    target.rlFukuanJine = Utils.findRequiredViewAsType(source, R.id.rl_fukuanJine, "field 'rlFukuanJine'", RelativeLayout.class);
    target.fukuanInfoRl = Utils.findRequiredViewAsType(source, R.id.fukuan_info_rl, "field 'fukuanInfoRl'", RelativeLayout.class);
    target.tvRoomTableNum = Utils.findRequiredViewAsType(source, R.id.tv_roomTableNum, "field 'tvRoomTableNum'", TextView.class);
    // The room/table row is a clickable view, so it is fetched untyped first, keeping the plain
    // View for listener removal, then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.rl_roomTableNum, "field 'rlRoomTableNum' and method 'viewClick'");
    target.rlRoomTableNum = Utils.castView(view, R.id.rl_roomTableNum, "field 'rlRoomTableNum'", RelativeLayout.class);
    rlRoomTableNumView = view;
    // Debouncing means a quick double tap produces one viewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The people count is an EditText, so it is the one value on this screen bound for input
    // instead of display.
    target.etPeopleCount = Utils.findRequiredViewAsType(source, R.id.et_peopleCount, "field 'etPeopleCount'", EditText.class);
    target.rlPeopleCount = Utils.findRequiredViewAsType(source, R.id.rl_peopleCount, "field 'rlPeopleCount'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.rvShopcartList = Utils.findRequiredViewAsType(source, R.id.rv_shopcartList, "field 'rvShopcartList'", RecyclerView.class);
    target.bottomFirstTv = Utils.findRequiredViewAsType(source, R.id.bottom_first_tv, "field 'bottomFirstTv'", TextView.class);
    // Add-order, more, receive-money, confirm and cancel are RadiusRelativeLayout containers, and
    // it is the container, not its inner text or icon, that takes the click.
    view = Utils.findRequiredView(source, R.id.rrl_addOrder, "field 'rrlAddOrder' and method 'viewClick'");
    target.rrlAddOrder = Utils.castView(view, R.id.rrl_addOrder, "field 'rrlAddOrder'", RadiusRelativeLayout.class);
    rrlAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Same handler as the other buttons; viewClick must branch on the clicked view's id to know
    // which button fired.
    view = Utils.findRequiredView(source, R.id.rrl_more, "field 'rrlMore' and method 'viewClick'");
    target.rrlMore = Utils.castView(view, R.id.rrl_more, "field 'rrlMore'", RadiusRelativeLayout.class);
    rrlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The receive-money icon and third label are bound as plain fields, and taps on them are
    // handled through their enclosing rrl_receiveMoney container.
    target.ivReceiveMoney = Utils.findRequiredViewAsType(source, R.id.iv_receiveMoney, "field 'ivReceiveMoney'", ImageView.class);
    target.bottomThirdTv = Utils.findRequiredViewAsType(source, R.id.bottom_third_tv, "field 'bottomThirdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_receiveMoney, "field 'rrlReceiveMoney' and method 'viewClick'");
    target.rrlReceiveMoney = Utils.castView(view, R.id.rrl_receiveMoney, "field 'rrlReceiveMoney'", RadiusRelativeLayout.class);
    rrlReceiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.tvMakeSure = Utils.findRequiredViewAsType(source, R.id.tv_makeSure, "field 'tvMakeSure'", TextView.class);
    // The confirm button's text view is bound separately (tvMakeSure above), so the activity can
    // change its label without touching the click target.
    view = Utils.findRequiredView(source, R.id.rrl_makeSure, "field 'rrlMakeSure' and method 'viewClick'");
    target.rrlMakeSure = Utils.castView(view, R.id.rrl_makeSure, "field 'rrlMakeSure'", RadiusRelativeLayout.class);
    rrlMakeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_cancel, "field 'rrlCancel' and method 'viewClick'");
    target.rrlCancel = Utils.castView(view, R.id.rrl_cancel, "field 'rrlCancel'", RadiusRelativeLayout.class);
    rrlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
    // Here the back icon is only a field and the surrounding rl_back layout carries the click, so
    // the whole back area responds, not just the icon.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'viewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Back taps go to viewClick as well, so the activity's own handler decides what leaving the
    // screen does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The remaining top-bar and order-type views are display-only and get no listener.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_orderType, "field 'rlOrderType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPreviewActivity target = this.target;
    // Reading the field into a local and then clearing it makes the check and the reset one step,
    // so repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so the activity holds no views after unbind;
    // code that touches these fields later will get null.
    target.tvPlaceOrderTime = null;
    target.rlPlaceOrderTime = null;
    target.tvPlaceOrderPeople = null;
    target.rlPlaceOrderPeople = null;
    target.statusIv = null;
    target.tvOderSerialNum = null;
    target.rlOderSerialNumber = null;
    target.tvOrderNumber = null;
    target.rlOderNumber = null;
    target.tvFukuanTime = null;
    target.rlFukuanTime = null;
    target.tvFukuanPeople = null;
    target.rlFukuanPeople = null;
    target.tvFukuanstyle = null;
    target.rlFukuanstyle = null;
    target.tvFukuanJine = null;
    target.rlFukuanJine = null;
    target.fukuanInfoRl = null;
    target.tvRoomTableNum = null;
    target.rlRoomTableNum = null;
    target.etPeopleCount = null;
    target.rlPeopleCount = null;
    target.tvTotal = null;
    target.rlTotal = null;
    target.rvShopcartList = null;
    target.bottomFirstTv = null;
    target.rrlAddOrder = null;
    target.rrlMore = null;
    target.ivReceiveMoney = null;
    target.bottomThirdTv = null;
    target.rrlReceiveMoney = null;
    target.tvMakeSure = null;
    target.rrlMakeSure = null;
    target.tvCancel = null;
    target.rrlCancel = null;
    target.bottomBar = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvOrderType = null;
    target.rlOrderType = null;

    // Listeners are detached through the private copies, because the target's own fields were
    // already cleared above. Each listener captures the activity, so detaching them stops views
    // that outlive the activity from keeping it alive.
    rlRoomTableNumView.setOnClickListener(null);
    rlRoomTableNumView = null;
    rrlAddOrderView.setOnClickListener(null);
    rrlAddOrderView = null;
    rrlMoreView.setOnClickListener(null);
    rrlMoreView = null;
    rrlReceiveMoneyView.setOnClickListener(null);
    rrlReceiveMoneyView = null;
    rrlMakeSureView.setOnClickListener(null);
    rrlMakeSureView = null;
    rrlCancelView.setOnClickListener(null);
    rrlCancelView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
