/*
 * Connects CommentManageActivity's annotated fields to views in its layout and routes taps on
 * rl_back to onViewClick; unbind reverses both. Every lookup requires the view to exist with the
 * declared type, otherwise Utils throws with the quoted field description. unbind may run only
 * once per instance.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class CommentManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private CommentManageActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View rlBackView;

  @UiThread
  public CommentManageActivity_ViewBinding(CommentManageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManageActivity_ViewBinding(final CommentManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rl_back is looked up once as a plain View because it is both a field and a click source; the
    // cast to RelativeLayout follows.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before calling doClick,
    // so one tap triggers one back action.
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
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pbPraise = Utils.findRequiredViewAsType(source, R.id.pb_praise, "field 'pbPraise'", ProgressBar.class);
    target.pbNegative = Utils.findRequiredViewAsType(source, R.id.pb_negative, "field 'pbNegative'", ProgressBar.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praiseCount, "field 'tvPraiseCount'", TextView.class);
    target.tvNegativeCount = Utils.findRequiredViewAsType(source, R.id.tv_negativeCount, "field 'tvNegativeCount'", TextView.class);
    target.tlCommentList = Utils.findRequiredViewAsType(source, R.id.tl_commentList, "field 'tlCommentList'", TabLayout.class);
    target.vpCommentList = Utils.findRequiredViewAsType(source, R.id.vp_commentList, "field 'vpCommentList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvScore = null;
    target.pbPraise = null;
    target.pbNegative = null;
    target.tvPraiseCount = null;
    target.tvNegativeCount = null;
    target.tlCommentList = null;
    target.vpCommentList = null;

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
