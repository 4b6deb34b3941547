/*
 * Binds HangOrderFragment's annotated view fields to the views of its inflated layout and routes
 * taps on the back row to onViewClick. unbind undoes all of this. ButterKnife.bind creates it in
 * the fragment's onCreateView, and the fragment's onDestroyView calls unbind.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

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

import com.nt.qsdp.business.app.R;

public class HangOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also serves as the
   * already-unbound flag.
   */
  private HangOrderFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View rlBackView;

  @UiThread
  public HangOrderFragment_ViewBinding(final HangOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces at bind time.
    target.rvHangOrder = Utils.findRequiredViewAsType(source, R.id.rv_hangOrder, "field 'rvHangOrder'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // rl_back is looked up once and serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, so a
    // double tap on back reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.llNoHangOrder = Utils.findRequiredViewAsType(source, R.id.ll_noHangOrder, "field 'llNoHangOrder'", LinearLayout.class);
    target.tvHangOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_hangOrderTips, "field 'tvHangOrderTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangOrderFragment target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHangOrder = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.rlTopbar = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.llNoHangOrder = null;
    target.tvHangOrderTips = null;

    // Detaching the listener keeps a later click from reaching the fragment after its fields are
    // nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
