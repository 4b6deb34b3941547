/*
 * Connects a GoodsAnalysisFragment to the views in its inflated layout, using ButterKnife helpers.
 * The constructor looks up each view in `source` by resource id and stores it in the matching
 * fragment field. It sends clicks on the back container, the right-hand image and the goods rank
 * detail text to the fragment's single `onViewClick`. `unbind` reverses all of this and may run
 * only once per instance.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;

public class GoodsAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` knows which fragment's fields to clear; a null value here means the bindings
   * were already released.
   */
  private GoodsAnalysisFragment target;

  /**
   * The three clickable views are held separately from the fragment fields so `unbind` can detach
   * their listeners even after it has nulled those fields.
   */
  private View rlBackView;

  private View ivRightImgView;

  private View tvGoodsRankDetailView;

  @UiThread
  public GoodsAnalysisFragment_ViewBinding(final GoodsAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error message that points at both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    // `castView` checks that the view found in the layout really is a `RelativeLayout` before
    // assigning it to the typed field.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not run
    // `onViewClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so the fragment must
        // tell them apart by view id.
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvHotSaleTop5Title = Utils.findRequiredViewAsType(source, R.id.tv_hotSaleTop5Title, "field 'tvHotSaleTop5Title'", TextView.class);
    target.rivHotSaleFirst = Utils.findRequiredViewAsType(source, R.id.riv_hotSaleFirst, "field 'rivHotSaleFirst'", RoundedImageView.class);
    target.tvHotSaleRankFirst = Utils.findRequiredViewAsType(source, R.id.tv_hotSaleRankFirst, "field 'tvHotSaleRankFirst'", TextView.class);
    target.tvHotSaleContent = Utils.findRequiredViewAsType(source, R.id.tv_hotSaleContent, "field 'tvHotSaleContent'", TextView.class);
    target.rvHotSaleRank = Utils.findRequiredViewAsType(source, R.id.rv_hotSaleRank, "field 'rvHotSaleRank'", RecyclerView.class);
    target.tvPraiseTop5Title = Utils.findRequiredViewAsType(source, R.id.tv_praiseTop5Title, "field 'tvPraiseTop5Title'", TextView.class);
    target.rivPraiseFirst = Utils.findRequiredViewAsType(source, R.id.riv_praiseFirst, "field 'rivPraiseFirst'", RoundedImageView.class);
    target.tvPraiseRankFirst = Utils.findRequiredViewAsType(source, R.id.tv_praiseRankFirst, "field 'tvPraiseRankFirst'", TextView.class);
    target.tvPraiseContent = Utils.findRequiredViewAsType(source, R.id.tv_praiseContent, "field 'tvPraiseContent'", TextView.class);
    target.rvPraiseRank = Utils.findRequiredViewAsType(source, R.id.rv_praiseRank, "field 'rvPraiseRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsRankDetail, "field 'tvGoodsRankDetail' and method 'onViewClick'");
    target.tvGoodsRankDetail = Utils.castView(view, R.id.tv_goodsRankDetail, "field 'tvGoodsRankDetail'", TextView.class);
    tvGoodsRankDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalysisFragment target = this.target;
    // Calling `unbind` a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later `unbind` call hit the check above.
    this.target = null;

    // Nulling every view field stops the fragment from holding views after its view hierarchy is
    // destroyed.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvHotSaleTop5Title = null;
    target.rivHotSaleFirst = null;
    target.tvHotSaleRankFirst = null;
    target.tvHotSaleContent = null;
    target.rvHotSaleRank = null;
    target.tvPraiseTop5Title = null;
    target.rivPraiseFirst = null;
    target.tvPraiseRankFirst = null;
    target.tvPraiseContent = null;
    target.rvPraiseRank = null;
    target.tvGoodsRankDetail = null;
    target.tvTime = null;

    // The anonymous listeners capture `target`, so removing them keeps the views from reaching the
    // fragment after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    tvGoodsRankDetailView.setOnClickListener(null);
    tvGoodsRankDetailView = null;
  }
}
