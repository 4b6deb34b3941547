/*
 * Finds rl_drawer under the activity's root view and stores it in rlDrawer, and unbind clears that
 * field.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class GoodsOtherAttributesActivity_ViewBinding implements Unbinder {
  private GoodsOtherAttributesActivity target;

  @UiThread
  public GoodsOtherAttributesActivity_ViewBinding(GoodsOtherAttributesActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOtherAttributesActivity_ViewBinding(GoodsOtherAttributesActivity target,
      View source) {
    this.target = target;

    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOtherAttributesActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDrawer = null;
  }
}
