/*
 * Binds MainActivity's views. The two-argument constructor looks up each view by id inside source,
 * stores it in a field of target, and for four views installs a click listener that forwards to
 * target.onViewClick. The one-argument constructor binds against the window's decor view. unbind
 * reverses everything by clearing target's fields and removing the listeners, and it may be called
 * only once. The four view fields exist so unbind can reach the clickable views, including the
 * message view, which has no field on target.
 */
package com.nt.qsdp.business.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private MainActivity target;

  private View view2131296561;

  private View view2131297549;

  private View view2131296815;

  private View view2131296331;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window, so every id looked up below must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView; the message strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131296561 = view;
    // DebouncingOnClickListener drops further clicks, on any view that uses it, until the current
    // click's reset has run, so a double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleTxt, "field 'tvTitleTxt' and method 'onViewClick'");
    target.tvTitleTxt = Utils.castView(view, R.id.tv_titleTxt, "field 'tvTitleTxt'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_shopPic, "field 'rivShopPic' and method 'onViewClick'");
    target.rivShopPic = Utils.castView(view, R.id.riv_shopPic, "field 'rivShopPic'", RoundedImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flMainContent = Utils.findRequiredViewAsType(source, R.id.fl_mainContent, "field 'flMainContent'", FrameLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_bottomTab, "field 'llBottomTab'", LinearLayout.class);
    target.flOperate = Utils.findRequiredViewAsType(source, R.id.fl_operate, "field 'flOperate'", FrameLayout.class);
    target.flStatistics = Utils.findRequiredViewAsType(source, R.id.fl_statistics, "field 'flStatistics'", FrameLayout.class);
    target.flManage = Utils.findRequiredViewAsType(source, R.id.fl_manage, "field 'flManage'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", RelativeLayout.class);
    // Only a listener is attached here; target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.bgaiv_message, "method 'onViewClick'");
    view2131296331 = view;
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
    MainActivity target = this.target;
    // Stops at once on a second call instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.tvTitleTxt = null;
    target.tvToolTitle = null;
    target.rivShopPic = null;
    target.toolbar = null;
    target.flMainContent = null;
    target.tvOperate = null;
    target.tvStatistics = null;
    target.tvManage = null;
    target.llBottomTab = null;
    target.flOperate = null;
    target.flStatistics = null;
    target.flManage = null;
    target.drawer = null;

    // Removing the listeners means the views no longer hold references back to target.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
