/*
 * Butter Knife binding for MerchandiseManageListFragment: the constructor fills the recycler view,
 * the refresh layout and the empty-goods TextView from the inflated view, and unbind resets all
 * three to null and drops the target.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseManageListFragment_ViewBinding implements Unbinder {
  private MerchandiseManageListFragment target;

  @UiThread
  public MerchandiseManageListFragment_ViewBinding(MerchandiseManageListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the ID is absent or belongs to
    // another view type.
    target.rvMerchandiseManage = Utils.findRequiredViewAsType(source, R.id.rv_merchandiseManage, "field 'rvMerchandiseManage'", RecyclerView.class);
    target.srlMerchandiseManage = Utils.findRequiredViewAsType(source, R.id.srl_merchandiseManage, "field 'srlMerchandiseManage'", SmartRefreshLayout.class);
    target.tvNoGoods = Utils.findRequiredViewAsType(source, R.id.tv_noGoods, "field 'tvNoGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseManageListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMerchandiseManage = null;
    target.srlMerchandiseManage = null;
    target.tvNoGoods = null;
  }
}
