/*
 * Binds the review screen's toolbar widgets, TabLayout and ViewPager from a source view into the
 * activity's fields. Clicks on the back area and on the right icon are routed to onViewClick. Two
 * View fields remember the clickable views so unbind can detach their listeners after the activity
 * fields have been nulled. unbind throws if it runs a second time.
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

public class GoodsExamineActivity_ViewBinding implements Unbinder {
  private GoodsExamineActivity target;

  private View rlBackView;

  private View rightImgView;

  @UiThread
  public GoodsExamineActivity_ViewBinding(GoodsExamineActivity target) {
    // Searches from the window's decor view, so it must run after the content layout has been set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsExamineActivity_ViewBinding(final GoodsExamineActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View so the same reference can serve the field, the stored rlBackView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    // This field's name differs from the activity field ivRightImg, but it holds the same view.
    // Its only purpose is listener removal in unbind.
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tlExamine = Utils.findRequiredViewAsType(source, R.id.tl_examine, "field 'tlExamine'", TabLayout.class);
    target.vpExamine = Utils.findRequiredViewAsType(source, R.id.vp_examine, "field 'vpExamine'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsExamineActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tlExamine = null;
    target.vpExamine = null;

    // Both listeners capture target, so they are detached before the stored views are dropped, to
    // keep the activity from staying reachable through the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
