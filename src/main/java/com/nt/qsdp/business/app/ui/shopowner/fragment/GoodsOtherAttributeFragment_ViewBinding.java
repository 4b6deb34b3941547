/*
 * Connects a GoodsOtherAttributeFragment to its layout through ButterKnife helpers. The
 * constructor fills each view field from `source` by resource id. It sends clicks on the back
 * container, the right-hand text and the save button to the fragment's single `onViewClick`, which
 * tells them apart by view id. `unbind` clears the fields and detaches those listeners, and fails
 * if it is called twice.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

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

public class GoodsOtherAttributeFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as released.
   */
  private GoodsOtherAttributeFragment target;

  /**
   * These are the views that carry click listeners, kept so `unbind` can remove the listeners.
   */
  private View rlBackView;

  private View tvRightTextView;

  private View rtvSaveAndSubmitView;

  @UiThread
  public GoodsOtherAttributeFragment_ViewBinding(final GoodsOtherAttributeFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A missing view fails here with a message naming both the field and `onViewClick`.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores quick repeat taps, which helps keep the save button from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightText, "field 'tvRightText' and method 'onViewClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The divider is stored as a plain View, so no type cast is needed.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    target.rvAttributeList = Utils.findRequiredViewAsType(source, R.id.rv_attributeList, "field 'rvAttributeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_saveAndSubmit, "field 'rtvSaveAndSubmit' and method 'onViewClick'");
    target.rtvSaveAndSubmit = Utils.castView(view, R.id.rtv_saveAndSubmit, "field 'rtvSaveAndSubmit'", RadiusTextView.class);
    rtvSaveAndSubmitView = view;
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
    GoodsOtherAttributeFragment target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.viewLiner = null;
    target.rvAttributeList = null;
    target.rtvSaveAndSubmit = null;

    // Removing the listeners drops their captured reference to the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    rtvSaveAndSubmitView.setOnClickListener(null);
    rtvSaveAndSubmitView = null;
  }
}
