/*
 * Binds the toolbar and list fields of ShopTypeFragment to views under the fragment's inflated
 * root, and forwards debounced clicks on rl_back to the fragment's onViewClick. unbind clears the
 * target first, so it can run only once, then nulls the seven fields and removes the back
 * listener.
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

import com.nt.qsdp.business.app.R;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  private ShopTypeFragment target;

  /**
   * Kept so that unbind can remove the listener from the back view itself.
   */
  private View rlBackView;

  /**
   * ButterKnife.bind(this, view) in the fragment's onCreateView creates this binding, with the
   * inflated layout as the source.
   */
  @UiThread
  public ShopTypeFragment_ViewBinding(final ShopTypeFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Only the back row gets a listener here; the fragment handles row taps in the list through
    // the adapter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvShopTypeList = Utils.findRequiredViewAsType(source, R.id.rv_shopTypeList, "field 'rvShopTypeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.rvShopTypeList = null;

    // Detaching the listener before dropping rlBackView breaks the link from the view back to the
    // fragment through the anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
