/*
 * Binds the views of a MainFragment layout into the fragment's fields using ButterKnife, and wires
 * fourteen of them to the fragment's single onViewClicked handler. The constructor looks up every
 * view by id under the given root, casts it to the field's declared type and stores it on the
 * target, keeping its own reference to each clickable view. unbind reverses this: it drops the
 * target, nulls all 44 fragment fields and detaches every click listener. The constructor must run
 * once per inflated view tree, and unbind at most once afterwards.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Each of these fourteen fields keeps a clickable view so unbind can remove its listener after
   * the fragment's own fields have been nulled and the target dropped.
   */
  private View etSearchOrderView;

  private View ivScanView;

  private View rtvUnconnecteEquipmentView;

  private View flOpenBillView;

  private View flReceivablesView;

  private View flHangOrderView;

  private View flEvaluateView;

  private View rlOrderView;

  private View rtvViewDetailView;

  private View tvAllStatisticsView;

  private View rtvCashDetailView;

  private View rtvPointDetailView;

  private View btOpenBillStaffView;

  private View btHangOrderStaffView;

  /**
   * Must run on the UI thread because it reads the view tree and installs click listeners. The
   * source is the root to search, normally the fragment's inflated layout. Any missing id, or a
   * view whose class does not match the field, stops binding with an IllegalStateException
   * part-way, leaving earlier fields already set.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches under source, casts the result and puts the quoted
    // description into the exception message when the id is absent or the cast fails.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Reused scratch variable for the views that need both a field assignment and a click
    // listener.
    View view;
    // The description names both the field and the handler, so a missing view reports every
    // consumer that depends on it.
    view = Utils.findRequiredView(source, R.id.et_searchOrder, "field 'etSearchOrder' and method 'onViewClicked'");
    // castView is split from the lookup so the uncast view can still be stored and given a
    // listener below.
    target.etSearchOrder = Utils.castView(view, R.id.et_searchOrder, "field 'etSearchOrder'", EditText.class);
    etSearchOrderView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself, so
    // a fast double tap on any bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same method with the view that was tapped, so the
        // fragment has to tell them apart, for example by id; adding a clickable view means
        // handling its id there too.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_unconnecteEquipment, "field 'rtvUnconnecteEquipment' and method 'onViewClicked'");
    target.rtvUnconnecteEquipment = Utils.castView(view, R.id.rtv_unconnecteEquipment, "field 'rtvUnconnecteEquipment'", RadiusTextView.class);
    rtvUnconnecteEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_openBill, "field 'flOpenBill' and method 'onViewClicked'");
    target.flOpenBill = Utils.castView(view, R.id.fl_openBill, "field 'flOpenBill'", FrameLayout.class);
    flOpenBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_receivables, "field 'flReceivables' and method 'onViewClicked'");
    target.flReceivables = Utils.castView(view, R.id.fl_receivables, "field 'flReceivables'", FrameLayout.class);
    flReceivablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hangOrder, "field 'flHangOrder' and method 'onViewClicked'");
    target.flHangOrder = Utils.castView(view, R.id.fl_hangOrder, "field 'flHangOrder'", FrameLayout.class);
    flHangOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_evaluate, "field 'flEvaluate' and method 'onViewClicked'");
    target.flEvaluate = Utils.castView(view, R.id.fl_evaluate, "field 'flEvaluate'", FrameLayout.class);
    flEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need a field are looked up and cast in one step and get no listener, so
    // unbind only nulls them.
    target.ivOrderNews = Utils.findRequiredViewAsType(source, R.id.iv_orderNews, "field 'ivOrderNews'", ImageView.class);
    target.rvOrderNews = Utils.findRequiredViewAsType(source, R.id.rv_orderNews, "field 'rvOrderNews'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSpecialContractShop = Utils.findRequiredViewAsType(source, R.id.ll_specialContractShop, "field 'llSpecialContractShop'", LinearLayout.class);
    target.tvMyOrienteering = Utils.findRequiredViewAsType(source, R.id.tv_myOrienteering, "field 'tvMyOrienteering'", TextView.class);
    target.tvMyInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_myInvitationCode, "field 'tvMyInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_viewDetail, "field 'rtvViewDetail' and method 'onViewClicked'");
    target.rtvViewDetail = Utils.castView(view, R.id.rtv_viewDetail, "field 'rtvViewDetail'", RadiusTextView.class);
    rtvViewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSpecialContract = Utils.findRequiredViewAsType(source, R.id.ll_specialContract, "field 'llSpecialContract'", LinearLayout.class);
    // Plain findRequiredView with no cast: the field is typed as View and any widget class at this
    // id is accepted.
    target.viewColorLine = Utils.findRequiredView(source, R.id.view_colorLine, "field 'viewColorLine'");
    target.tvBusinessStatistics = Utils.findRequiredViewAsType(source, R.id.tv_businessStatistics, "field 'tvBusinessStatistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allStatistics, "field 'tvAllStatistics' and method 'onViewClicked'");
    target.tvAllStatistics = Utils.castView(view, R.id.tv_allStatistics, "field 'tvAllStatistics'", TextView.class);
    tvAllStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBusinessStatistics = Utils.findRequiredViewAsType(source, R.id.rl_businessStatistics, "field 'rlBusinessStatistics'", RelativeLayout.class);
    target.tvTodayReceipts = Utils.findRequiredViewAsType(source, R.id.tv_todayReceipts, "field 'tvTodayReceipts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_cashDetail, "field 'rtvCashDetail' and method 'onViewClicked'");
    target.rtvCashDetail = Utils.castView(view, R.id.rtv_cashDetail, "field 'rtvCashDetail'", RadiusTextView.class);
    rtvCashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
    target.tvRealPoints = Utils.findRequiredViewAsType(source, R.id.tv_realPoints, "field 'tvRealPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_pointDetail, "field 'rtvPointDetail' and method 'onViewClicked'");
    target.rtvPointDetail = Utils.castView(view, R.id.rtv_pointDetail, "field 'rtvPointDetail'", RadiusTextView.class);
    rtvPointDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBusinessStatistics = Utils.findRequiredViewAsType(source, R.id.ll_businessStatistics, "field 'llBusinessStatistics'", LinearLayout.class);
    target.layoutBusinessStatistics = Utils.findRequiredViewAsType(source, R.id.layout_businessStatistics, "field 'layoutBusinessStatistics'", LinearLayout.class);
    // The cast type is LinearLayout, so the layout at this id and the fragment field must both be
    // that class, whatever the prefix suggests; changing either side alone fails the cast at bind
    // time.
    target.rlShopManage = Utils.findRequiredViewAsType(source, R.id.rl_shopManage, "field 'rlShopManage'", LinearLayout.class);
    target.rvShopManage = Utils.findRequiredViewAsType(source, R.id.rv_shopManage, "field 'rvShopManage'", RecyclerView.class);
    target.layoutShopManage = Utils.findRequiredViewAsType(source, R.id.layout_shopManage, "field 'layoutShopManage'", LinearLayout.class);
    target.rlActivityExtension = Utils.findRequiredViewAsType(source, R.id.rl_activityExtension, "field 'rlActivityExtension'", LinearLayout.class);
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.ivExtension = Utils.findRequiredViewAsType(source, R.id.iv_extension, "field 'ivExtension'", ImageView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.rlActivityAndExtension = Utils.findRequiredViewAsType(source, R.id.rl_activityAndExtension, "field 'rlActivityAndExtension'", RelativeLayout.class);
    // The refresh layout is bound like any other view; its refresh callbacks are not set here.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srlMain'", SmartRefreshLayout.class);
    target.llOrderRelated = Utils.findRequiredViewAsType(source, R.id.ll_orderRelated, "field 'llOrderRelated'", LinearLayout.class);
    target.viewOrderRelated = Utils.findRequiredView(source, R.id.view_orderRelated, "field 'viewOrderRelated'");
    target.viewOrder = Utils.findRequiredView(source, R.id.view_order, "field 'viewOrder'");
    // The two staff buttons are bound and wired exactly like the owner controls above, so both
    // sets are required to be present in the same layout.
    view = Utils.findRequiredView(source, R.id.bt_openBillStaff, "field 'btOpenBillStaff' and method 'onViewClicked'");
    target.btOpenBillStaff = Utils.castView(view, R.id.bt_openBillStaff, "field 'btOpenBillStaff'", Button.class);
    btOpenBillStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hangOrderStaff, "field 'btHangOrderStaff' and method 'onViewClicked'");
    target.btHangOrderStaff = Utils.castView(view, R.id.bt_hangOrderStaff, "field 'btHangOrderStaff'", Button.class);
    btHangOrderStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last lookup; once it returns, all 44 target fields are non-null.
    target.llStaffMain = Utils.findRequiredViewAsType(source, R.id.ll_staffMain, "field 'llStaffMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    MainFragment target = this.target;
    // Makes a second call fail loudly instead of throwing a NullPointerException on the listener
    // fields, which are already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, this binding counts as spent.
    this.target = null;

    // Nulling the fragment's fields lets the detached view tree be reclaimed while the fragment
    // instance lives on, and makes later access to a stale view fail with a NullPointerException.
    target.ivSearch = null;
    target.etSearchOrder = null;
    target.ivScan = null;
    target.rtvUnconnecteEquipment = null;
    target.flOpenBill = null;
    target.flReceivables = null;
    target.flHangOrder = null;
    target.flEvaluate = null;
    target.ivOrderNews = null;
    target.rvOrderNews = null;
    target.ivMore = null;
    target.rlOrder = null;
    target.llSpecialContractShop = null;
    target.tvMyOrienteering = null;
    target.tvMyInvitationCode = null;
    target.rtvViewDetail = null;
    target.llSpecialContract = null;
    target.viewColorLine = null;
    target.tvBusinessStatistics = null;
    target.tvAllStatistics = null;
    target.rlBusinessStatistics = null;
    target.tvTodayReceipts = null;
    target.rtvCashDetail = null;
    target.viewLine6 = null;
    target.tvRealPoints = null;
    target.rtvPointDetail = null;
    target.llBusinessStatistics = null;
    target.layoutBusinessStatistics = null;
    target.rlShopManage = null;
    target.rvShopManage = null;
    target.layoutShopManage = null;
    target.rlActivityExtension = null;
    target.viewLiner = null;
    target.ivActivity = null;
    target.ivExtension = null;
    target.ivCoupon = null;
    target.rlActivityAndExtension = null;
    target.srlMain = null;
    target.llOrderRelated = null;
    target.viewOrderRelated = null;
    target.viewOrder = null;
    target.btOpenBillStaff = null;
    target.btHangOrderStaff = null;
    target.llStaffMain = null;

    // The anonymous listeners capture the fragment, so removing them breaks the reference from
    // each view back to it; the binding's own view reference is then dropped as well.
    etSearchOrderView.setOnClickListener(null);
    etSearchOrderView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rtvUnconnecteEquipmentView.setOnClickListener(null);
    rtvUnconnecteEquipmentView = null;
    flOpenBillView.setOnClickListener(null);
    flOpenBillView = null;
    flReceivablesView.setOnClickListener(null);
    flReceivablesView = null;
    flHangOrderView.setOnClickListener(null);
    flHangOrderView = null;
    flEvaluateView.setOnClickListener(null);
    flEvaluateView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rtvViewDetailView.setOnClickListener(null);
    rtvViewDetailView = null;
    tvAllStatisticsView.setOnClickListener(null);
    tvAllStatisticsView = null;
    rtvCashDetailView.setOnClickListener(null);
    rtvCashDetailView = null;
    rtvPointDetailView.setOnClickListener(null);
    rtvPointDetailView = null;
    btOpenBillStaffView.setOnClickListener(null);
    btOpenBillStaffView = null;
    btHangOrderStaffView.setOnClickListener(null);
    // After this the binding holds no references, and only a new binding over a fresh view tree
    // can restore the fields.
    btHangOrderStaffView = null;
  }
}
