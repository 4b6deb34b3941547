/*
 * Binds the views of DeskRoomAreaFragment's layout to its fields and wires the back and add
 * buttons to onViewClick, with unbind reversing both. ButterKnife.bind in the fragment's
 * onCreateView constructs it, and the fragment calls unbind from onDestroyView.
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

public class DeskRoomAreaFragment_ViewBinding implements Unbinder {
  private DeskRoomAreaFragment target;

  private View rlBackView;

  private View rtvAddPostionView;

  @UiThread
  public DeskRoomAreaFragment_ViewBinding(final DeskRoomAreaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the quoted
    // field when an id is missing from the layout; castView throws when the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener later.
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rvDeskRoomList = Utils.findRequiredViewAsType(source, R.id.rv_deskRoomList, "field 'rvDeskRoomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_addPostion, "field 'rtvAddPostion' and method 'onViewClick'");
    target.rtvAddPostion = Utils.castView(view, R.id.rtv_addPostion, "field 'rtvAddPostion'", RadiusTextView.class);
    rtvAddPostionView = view;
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
    DeskRoomAreaFragment target = this.target;
    // A second unbind finds target null and throws, so the fragment must call unbind only once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rvDeskRoomList = null;
    target.rtvAddPostion = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvAddPostionView.setOnClickListener(null);
    rtvAddPostionView = null;
  }
}
