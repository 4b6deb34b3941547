/*
 * Finds the top bar, tab and pager views of GoodsRankFragment by id, stores them in its fields,
 * and routes clicks on the back area to onViewClick. unbind nulls every field and removes the
 * click listener, and can run only once. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class GoodsRankFragment_ViewBinding implements Unbinder {
  private GoodsRankFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View rlBackView;

  @UiThread
  public GoodsRankFragment_ViewBinding(final GoodsRankFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back area is first looked up as a plain View because it serves both as a field and as a
    // click source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run its posted re-enable, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tlGoodsRank = Utils.findRequiredViewAsType(source, R.id.tl_goodsRank, "field 'tlGoodsRank'", TabLayout.class);
    target.vpGoodsRank = Utils.findRequiredViewAsType(source, R.id.vp_goodsRank, "field 'vpGoodsRank'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tlGoodsRank = null;
    target.vpGoodsRank = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
