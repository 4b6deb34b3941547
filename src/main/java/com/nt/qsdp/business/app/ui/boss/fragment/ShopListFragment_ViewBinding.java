/*
 * Wires a ShopListFragment's view fields to the views under a source view and sends clicks on two
 * of them to the fragment's onViewClick. The constructor looks up each view by id and casts it to
 * its field's type. It also keeps the two clickable views in fields of its own, so unbind can
 * later detach their listeners. unbind clears the target first, then nulls every bound field and
 * removes both listeners; a second call finds target null and throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ShopListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopListFragment target;

  /**
   * Kept only so unbind can remove the listener after the fragment's own field has been nulled.
   */
  private View rlBackClickView;

  private View rtvLogOutClickView;

  @UiThread
  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up once as a plain View because the same object is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClick once; it passes the clicked view so onViewClick can
    // tell rl_back and rtv_logOut apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shopList, "field 'rvShopList'", RecyclerView.class);
    target.srlShopList = Utils.findRequiredViewAsType(source, R.id.srl_shopList, "field 'srlShopList'", SwipeRefreshLayout.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.llNoShop = Utils.findRequiredViewAsType(source, R.id.ll_noShop, "field 'llNoShop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_logOut, "field 'rtvLogOut' and method 'onViewClick'");
    target.rtvLogOut = Utils.castView(view, R.id.rtv_logOut, "field 'rtvLogOut'", RadiusTextView.class);
    rtvLogOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // Reading and checking target before clearing it makes a repeated unbind fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.rlTopbar = null;
    target.rvShopList = null;
    target.srlShopList = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.llNoShop = null;
    target.tvTitle = null;
    target.rtvLogOut = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rtvLogOutClickView.setOnClickListener(null);
    rtvLogOutClickView = null;
  }
}
