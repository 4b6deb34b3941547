/*
 * Looks up each widget of the goods basic-info screen in a source view and stores it in the
 * activity's fields. Five of those views are also wired to the activity's onViewClicked handler
 * through debounced click listeners. The constructor and unbind form a pair: the constructor fills
 * target and the five ...View fields, and unbind clears both, so unbind may run only once per
 * binding object. Every lookup is a required one, so the layout must contain each id or
 * construction fails with an exception naming the field.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class GoodsBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private GoodsBasicInfoActivity target;

  /**
   * Kept alongside target.rlBack so unbind can detach the click listener after the activity field
   * has been cleared. The other four ...View fields serve the same purpose.
   */
  private View rlBackView;

  private View tvChooseUnitView;

  private View tvChooseGoodsLableView;

  private View tvGoodsChannelView;

  private View rtvSaveAndSubmitView;

  @UiThread
  public GoodsBasicInfoActivity_ViewBinding(GoodsBasicInfoActivity target) {
    // Searches from the window's decor view, so any id in the activity's content hierarchy can be
    // found once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBasicInfoActivity_ViewBinding(final GoodsBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be stored for
    // unbind, and only then cast to the field's type. The description string names both the field
    // and the method, for the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // finished being dispatched, so a quick double tap reaches onViewClicked once. All five
    // listeners call the same method, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'etGoodsName'", EditText.class);
    target.etGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.et_goodsDescribe, "field 'etGoodsDescribe'", EditText.class);
    target.rvGoodsImgs = Utils.findRequiredViewAsType(source, R.id.rv_goodsImgs, "field 'rvGoodsImgs'", RecyclerView.class);
    target.llPriceTitle = Utils.findRequiredViewAsType(source, R.id.ll_priceTitle, "field 'llPriceTitle'", LinearLayout.class);
    // These fields are cast to the RadiusEditText library type. A plain EditText at this id would
    // fail the cast, and castView reports that as an IllegalStateException naming the field.
    target.retOriginalPrice = Utils.findRequiredViewAsType(source, R.id.ret_originalPrice, "field 'retOriginalPrice'", RadiusEditText.class);
    target.retMemberPrice = Utils.findRequiredViewAsType(source, R.id.ret_memberPrice, "field 'retMemberPrice'", RadiusEditText.class);
    target.retPlusMemberPrice = Utils.findRequiredViewAsType(source, R.id.ret_plusMemberPrice, "field 'retPlusMemberPrice'", RadiusEditText.class);
    target.llPriceInput = Utils.findRequiredViewAsType(source, R.id.ll_priceInput, "field 'llPriceInput'", LinearLayout.class);
    target.tvGoodsPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_goodsPriceTips, "field 'tvGoodsPriceTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chooseUnit, "field 'tvChooseUnit' and method 'onViewClicked'");
    target.tvChooseUnit = Utils.castView(view, R.id.tv_chooseUnit, "field 'tvChooseUnit'", TextView.class);
    tvChooseUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseGoodsLable, "field 'tvChooseGoodsLable' and method 'onViewClicked'");
    target.tvChooseGoodsLable = Utils.castView(view, R.id.tv_chooseGoodsLable, "field 'tvChooseGoodsLable'", TextView.class);
    tvChooseGoodsLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retInputGoodsSort = Utils.findRequiredViewAsType(source, R.id.ret_inputGoodsSort, "field 'retInputGoodsSort'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsChannel, "field 'tvGoodsChannel' and method 'onViewClicked'");
    target.tvGoodsChannel = Utils.castView(view, R.id.tv_goodsChannel, "field 'tvGoodsChannel'", TextView.class);
    tvGoodsChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_saveAndSubmit, "field 'rtvSaveAndSubmit' and method 'onViewClicked'");
    target.rtvSaveAndSubmit = Utils.castView(view, R.id.rtv_saveAndSubmit, "field 'rtvSaveAndSubmit'", RadiusTextView.class);
    rtvSaveAndSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBasicInfoActivity target = this.target;
    // Guards against unbinding twice. target is nulled on the next line, so a second call always
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references releases the views together with the old layout. Any
    // later use of these fields fails fast with a NullPointerException instead of touching stale
    // widgets.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.etGoodsName = null;
    target.etGoodsDescribe = null;
    target.rvGoodsImgs = null;
    target.llPriceTitle = null;
    target.retOriginalPrice = null;
    target.retMemberPrice = null;
    target.retPlusMemberPrice = null;
    target.llPriceInput = null;
    target.tvGoodsPriceTips = null;
    target.tvChooseUnit = null;
    target.tvChooseGoodsLable = null;
    target.retInputGoodsSort = null;
    target.tvGoodsChannel = null;
    target.rtvSaveAndSubmit = null;

    // Each listener captures target, so listeners are removed before the stored views are dropped.
    // Otherwise a listener left attached would keep the activity reachable from the view tree.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvChooseUnitView.setOnClickListener(null);
    tvChooseUnitView = null;
    tvChooseGoodsLableView.setOnClickListener(null);
    tvChooseGoodsLableView = null;
    tvGoodsChannelView.setOnClickListener(null);
    tvGoodsChannelView = null;
    rtvSaveAndSubmitView.setOnClickListener(null);
    rtvSaveAndSubmitView = null;
  }
}
