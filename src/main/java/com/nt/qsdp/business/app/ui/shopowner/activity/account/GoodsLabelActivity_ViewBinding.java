/*
 * Looks up the GoodsLabelActivity's views under a root view, stores them in the activity's fields,
 * and sends clicks on the rl_back, rtv_makeSure and iv_addLable views to target.onViewClick. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind must
 * run at most once: it clears the activity's fields and listeners, then refuses a second call.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class GoodsLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private GoodsLabelActivity target;

  /**
   * Holds the rl_back view only so unbind can remove its click listener later.
   */
  private View view7f090328;

  private View view7f09058d;

  private View view7f0903db;

  @UiThread
  public GoodsLabelActivity_ViewBinding(GoodsLabelActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsLabelActivity_ViewBinding(final GoodsLabelActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView throws if the id is absent from the layout, and its message names both the
    // field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f090328 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a rapid
    // double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rvLableList = Utils.findRequiredViewAsType(source, R.id.rv_lableList, "field 'rvLableList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_makeSure, "field 'rtvMakeSure' and method 'onViewClick'");
    target.rtvMakeSure = Utils.castView(view, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addLable, "field 'ivAddLable' and method 'onViewClick'");
    target.ivAddLable = Utils.castView(view, R.id.iv_addLable, "field 'ivAddLable'", ImageView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLabelActivity target = this.target;
    // The field is read into a local and then nulled, so a second unbind throws here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rvLableList = null;
    target.rtvMakeSure = null;
    target.ivAddLable = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity after unbind.
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
