/*
 * Looks up every view GoodsPreviewActivity needs in a view tree and stores each one in the
 * activity's matching field, cast to the type that field expects. It also routes clicks on the
 * back row and the close-preview button to the activity's onViewClick. The instance keeps the
 * activity and those two clicked views so that unbind can later null every field and detach both
 * listeners. It must be built after the activity's layout is set, because every lookup is required
 * and a missing or wrongly typed view fails at once. unbind may run only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.ObservableScrollView;
import com.youth.banner.Banner;

public class GoodsPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it back to null, which marks the
   * bindings as cleared.
   */
  private GoodsPreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back row. The activity field alone
   * is not used for this.
   */
  private View rlBackView;

  private View rtvClosePreviewView;

  @UiThread
  public GoodsPreviewActivity_ViewBinding(GoodsPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPreviewActivity_ViewBinding(final GoodsPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description string names both the field and the method, so the error for a missing view
    // says what the lookup was for.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodSales = Utils.findRequiredViewAsType(source, R.id.tv_goodSales, "field 'tvGoodSales'", TextView.class);
    target.tvGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goodsDescribe, "field 'tvGoodsDescribe'", TextView.class);
    target.tvOriginalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_originalPriceTitle, "field 'tvOriginalPriceTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_OriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvMemberPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_memberPriceTitle, "field 'tvMemberPriceTitle'", RadiusTextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_memberPrice, "field 'tvMemberPrice'", TextView.class);
    target.rvGoodAttribute = Utils.findRequiredViewAsType(source, R.id.rv_goodAttribute, "field 'rvGoodAttribute'", RecyclerView.class);
    target.rlGoodAttribute = Utils.findRequiredViewAsType(source, R.id.rl_goodAttribute, "field 'rlGoodAttribute'", RelativeLayout.class);
    target.wbImageTxtDetail = Utils.findRequiredViewAsType(source, R.id.wb_ImageTxtDetail, "field 'wbImageTxtDetail'", WebView.class);
    target.llImageTxtDetail = Utils.findRequiredViewAsType(source, R.id.ll_ImageTxtDetail, "field 'llImageTxtDetail'", LinearLayout.class);
    target.svMainContent = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'svMainContent'", ObservableScrollView.class);
    // Shares the same handler as the back row; the activity has to tell the two clicks apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rtv_closePreview, "field 'rtvClosePreview' and method 'onViewClick'");
    target.rtvClosePreview = Utils.castView(view, R.id.rtv_closePreview, "field 'rtvClosePreview'", RadiusTextView.class);
    rtvClosePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llClosePreview = Utils.findRequiredViewAsType(source, R.id.ll_closePreview, "field 'llClosePreview'", LinearLayout.class);
    target.banGoodsPic = Utils.findRequiredViewAsType(source, R.id.ban_goodsPic, "field 'banGoodsPic'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. A second call then finds null and
    // throws instead of clearing twice.
    GoodsPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so it no longer holds the
    // view tree after unbinding.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvGoodsName = null;
    target.tvGoodSales = null;
    target.tvGoodsDescribe = null;
    target.tvOriginalPriceTitle = null;
    target.tvOriginalPrice = null;
    target.tvMemberPriceTitle = null;
    target.tvMemberPrice = null;
    target.rvGoodAttribute = null;
    target.rlGoodAttribute = null;
    target.wbImageTxtDetail = null;
    target.llImageTxtDetail = null;
    target.svMainContent = null;
    target.rtvClosePreview = null;
    target.llClosePreview = null;
    target.banGoodsPic = null;

    // Listeners are removed last. Each one captures the activity, so leaving them attached would
    // keep it reachable from the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvClosePreviewView.setOnClickListener(null);
    rtvClosePreviewView = null;
  }
}
