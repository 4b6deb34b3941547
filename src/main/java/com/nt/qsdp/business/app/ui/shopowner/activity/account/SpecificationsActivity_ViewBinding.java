/*
 * Wires the views of SpecificationsActivity's layout into its fields and sends clicks on the back
 * row and the save button to its onViewClicked method. The constructor finds each required view
 * under a root view, casts it, and stores it in the activity field. It also keeps the two
 * clickable views so that their listeners can be removed later. unbind then clears the fields and
 * listeners, and it may be called only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

/**
 * SpecificationsActivity_ViewBinding描述: butterknife生成的，供Bind控件赋值 （修改业务内容需要相应修改bind的此类）
 */
public class SpecificationsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SpecificationsActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back row.
   */
  private View rlBackView;
  private View rtvSaveView;

  @UiThread
  public SpecificationsActivity_ViewBinding(SpecificationsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationsActivity_ViewBinding(final SpecificationsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because it both fills a field and gets a click listener; the
    // description string names both for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives right after the
    // first, so onViewClicked gets the tapped view once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.rvSpecificateOne = Utils.findRequiredViewAsType(source, R.id.rv_specificateOne, "field 'rvSpecificateOne'", RecyclerView.class);
    target.rvSpecificateTwo = Utils.findRequiredViewAsType(source, R.id.rv_specificateTwo, "field 'rvSpecificateTwo'", RecyclerView.class);
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    // Same field-plus-click pattern as the back row; both clicks reach the same onViewClicked,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClicked'");
    target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RadiusTextView.class);
    rtvSaveView = view;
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
    SpecificationsActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvGoodsName = null;
    target.rvSpecificateOne = null;
    target.rvSpecificateTwo = null;
    target.rvSpecifications = null;
    target.rtvSave = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
