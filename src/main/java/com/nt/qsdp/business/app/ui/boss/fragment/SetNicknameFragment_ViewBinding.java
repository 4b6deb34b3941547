package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class SetNicknameFragment_ViewBinding implements Unbinder {
  private SetNicknameFragment target;

  private View view7f080186;

  private View view7f080259;

  private View view7f080254;

  @UiThread
  public SetNicknameFragment_ViewBinding(final SetNicknameFragment target, View source) {
    this.target = target;

    View view;
    target.retNickName = Utils.findRequiredViewAsType(source, R.id.ret_nickName, "field 'retNickName'", RadiusEditText.class);
    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // has the wrong type. A layout that drops one of these ids therefore fails at binding rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_deleteNickName, "field 'ivDeleteNickName' and method 'onViewClick'");
    target.ivDeleteNickName = Utils.castView(view, R.id.iv_deleteNickName, "field 'ivDeleteNickName'", ImageView.class);
    view7f080186 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClick'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RadiusTextView.class);
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llSetNickname = Utils.findRequiredViewAsType(source, R.id.ll_setNickname, "field 'llSetNickname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_iKnow, "field 'rtvIKnow' and method 'onViewClick'");
    target.rtvIKnow = Utils.castView(view, R.id.rtv_iKnow, "field 'rtvIKnow'", RadiusTextView.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llSetSuccess = Utils.findRequiredViewAsType(source, R.id.ll_setSuccess, "field 'llSetSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled first, so a second call throws instead of clearing twice. The
    // fragment's view fields are then nulled so it holds no views after its view is gone.
    SetNicknameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retNickName = null;
    target.ivDeleteNickName = null;
    target.rtvConfirm = null;
    target.llSetNickname = null;
    target.rtvIKnow = null;
    target.llSetSuccess = null;

    // The listeners capture target, so removing them stops the old views from keeping the fragment
    // reachable.
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
  }
}
