/*
 * Connects BatchFragment's view fields to the views of its inflated layout, routes clicks on the
 * shelf button to onViewClick, and undoes all of this in unbind. Each lookup requires the view to
 * exist with the given type; the text passed names the field in the error if it does not.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class BatchFragment_ViewBinding implements Unbinder {
  private BatchFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View rlOnOffShelfView;

  @UiThread
  public BatchFragment_ViewBinding(final BatchFragment target, View source) {
    this.target = target;

    View view;
    target.rvBatchList = Utils.findRequiredViewAsType(source, R.id.rv_batchList, "field 'rvBatchList'", RecyclerView.class);
    target.tvOnOffShelf = Utils.findRequiredViewAsType(source, R.id.tv_onOffShelf, "field 'tvOnOffShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_onOffShelf, "field 'rlOnOffShelf' and method 'onViewClick'");
    target.rlOnOffShelf = Utils.castView(view, R.id.rl_onOffShelf, "field 'rlOnOffShelf'", RelativeLayout.class);
    rlOnOffShelfView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // sends one batch request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivOnOffShelfPic = Utils.findRequiredViewAsType(source, R.id.iv_onOffShelfPic, "field 'ivOnOffShelfPic'", ImageView.class);
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_allCheck, "field 'cbAllCheck'", CheckBox.class);
    target.tvNoBatch = Utils.findRequiredViewAsType(source, R.id.tv_noBatch, "field 'tvNoBatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBatchList = null;
    target.tvOnOffShelf = null;
    target.rlOnOffShelf = null;
    target.ivOnOffShelfPic = null;
    target.cbAllCheck = null;
    target.tvNoBatch = null;

    rlOnOffShelfView.setOnClickListener(null);
    rlOnOffShelfView = null;
  }
}
