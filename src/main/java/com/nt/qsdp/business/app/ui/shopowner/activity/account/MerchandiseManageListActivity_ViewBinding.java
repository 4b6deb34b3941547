/*
 * Binds MerchandiseManageListActivity's top-bar views, tab layout and view pager to its fields. It
 * routes clicks on the back area and the right-hand menu icon to onViewClick. Each lookup throws
 * with a message naming the field if the id is missing from the source tree or has a different
 * class. unbind reverses everything once: it nulls the fields, detaches both listeners and refuses
 * a second call.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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

public class MerchandiseManageListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its nullness is the guard against unbinding twice.
   */
  private MerchandiseManageListActivity target;

  /**
   * The two stored click views exist only so that unbind can remove their listeners.
   */
  private View view2131296820;

  private View view2131296581;

  @UiThread
  public MerchandiseManageListActivity_ViewBinding(MerchandiseManageListActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseManageListActivity_ViewBinding(final MerchandiseManageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    // The menu icon is both a field and a click target. It is looked up once, cast to ImageView,
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    // The tab layout and pager get no listeners here. The activity links them together after the
    // categories load.
    target.tl_shopList = Utils.findRequiredViewAsType(source, R.id.tl_shopList, "field 'tl_shopList'", TabLayout.class);
    target.vp_shopList = Utils.findRequiredViewAsType(source, R.id.vp_shopList, "field 'vp_shopList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseManageListActivity target = this.target;
    // Throws on a second call instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tl_shopList = null;
    target.vp_shopList = null;

    // Removing the listeners lets the views stop holding the debouncing closures, which capture
    // the activity.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
