/*
 * Finds each view GatherMoneyActivity needs inside a source view by resource id, casts it to the
 * declared type and stores it in the activity's fields. Six of those views also get debouncing
 * click listeners, and every one of them calls the activity's onViewClick. Those six views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * should run once, after construction: it clears the target, nulls every bound field on the
 * activity and removes each listener, and a second call throws IllegalStateException.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class GatherMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GatherMoneyActivity target;

  /**
   * This field and the five view fields below hold the clickable views for one reason only: so
   * unbind can reach them to remove their listeners.
   */
  private View view2131297299;

  private View view2131296906;

  private View view2131296820;

  private View view2131297499;

  private View view2131297226;

  private View view2131297498;

  @UiThread
  public GatherMoneyActivity_ViewBinding(GatherMoneyActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout; the
    // content view must already be set or required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherMoneyActivity_ViewBinding(final GatherMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; the quoted text names the field in the exception thrown when
    // the id is missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Views that carry a click handler are looked up as a plain View first, so the same reference
    // can be both cast into the field and stored here for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so one quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler and pass the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clearTable, "field 'tvClearTable' and method 'onViewClick'");
    target.tvClearTable = Utils.castView(view, R.id.tv_clearTable, "field 'tvClearTable'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeOrder, "field 'tvSeeOrder' and method 'onViewClick'");
    target.tvSeeOrder = Utils.castView(view, R.id.tv_seeOrder, "field 'tvSeeOrder'", TextView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llClearTable = Utils.findRequiredViewAsType(source, R.id.ll_clearTable, "field 'llClearTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rtvPayType = Utils.findRequiredViewAsType(source, R.id.rtv_payType, "field 'rtvPayType'", RadiusTextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_payType, "field 'ivPayType'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_payType, "field 'rrlPayType' and method 'onViewClick'");
    target.rrlPayType = Utils.castView(view, R.id.rrl_payType, "field 'rrlPayType'", RadiusRelativeLayout.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvGatherList = Utils.findRequiredViewAsType(source, R.id.rv_gatherList, "field 'rvGatherList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gatherRecord, "field 'tvGatherRecord' and method 'onViewClick'");
    target.tvGatherRecord = Utils.castView(view, R.id.tv_gatherRecord, "field 'tvGatherRecord'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherMoneyActivity target = this.target;
    // The target is read into a local and cleared before anything else, so a second call fails
    // fast here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to views lets the view hierarchy be released once the
    // activity is gone.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.rlTopbar = null;
    target.ivQRCode = null;
    target.tvMoney = null;
    target.tvClearTable = null;
    target.tvSeeOrder = null;
    target.llClearTable = null;
    target.tvSelect = null;
    target.rtvPayType = null;
    target.ivPayType = null;
    target.tvPayType = null;
    target.rrlPayType = null;
    target.rvGatherList = null;
    target.tvGatherRecord = null;

    // The anonymous listeners capture the final target parameter, so clearing them removes the
    // last path from these views back to the activity.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
  }
}
