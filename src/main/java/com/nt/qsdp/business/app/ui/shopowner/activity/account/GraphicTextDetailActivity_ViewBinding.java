/*
 * Finds the views of GraphicTextDetailActivity in a view tree and assigns them to its fields with
 * type checks. Clicks on the back row, the save text and the new-line text are routed to
 * onViewClicked, which tells them apart by id. The instance keeps the activity and the three
 * clicked views so unbind can null the fields and detach the listeners. A second call to unbind
 * throws.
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

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.CustomRichEditor;

public class GraphicTextDetailActivity_ViewBinding implements Unbinder {
  private GraphicTextDetailActivity target;

  private View rlBackView;

  private View tvRightTextView;

  private View tvChangeLineView;

  @UiThread
  public GraphicTextDetailActivity_ViewBinding(GraphicTextDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicTextDetailActivity_ViewBinding(final GraphicTextDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // If this view is missing, the error message names both the field and the handler method it
    // was needed for.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightText, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under this id must be a CustomRichEditor; any other type fails the cast right away.
    target.creRichEditor = Utils.findRequiredViewAsType(source, R.id.cre_richEditor, "field 'creRichEditor'", CustomRichEditor.class);
    target.rvRichButtonList = Utils.findRequiredViewAsType(source, R.id.rv_richButtonList, "field 'rvRichButtonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_changeLine, "field 'tvChangeLine' and method 'onViewClicked'");
    target.tvChangeLine = Utils.castView(view, R.id.tv_changeLine, "field 'tvChangeLine'", TextView.class);
    tvChangeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRichButton = Utils.findRequiredViewAsType(source, R.id.rl_richButton, "field 'rlRichButton'", RelativeLayout.class);
    // rootLayout must be bound before onResume, because the activity adds its layout-change
    // listener to it there.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before any views are touched; a second call finds
    // null and throws.
    GraphicTextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.creRichEditor = null;
    target.rvRichButtonList = null;
    target.tvChangeLine = null;
    target.rlRichButton = null;
    target.rootLayout = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvChangeLineView.setOnClickListener(null);
    tvChangeLineView = null;
  }
}
