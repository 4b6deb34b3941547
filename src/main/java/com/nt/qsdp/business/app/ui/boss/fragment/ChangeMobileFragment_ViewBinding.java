/*
 * Wires a ChangeMobileFragment to its inflated layout by looking up six views by id and casting
 * them into the fragment's fields. It attaches one click listener each to the delete, send-code
 * and submit views. All three forward to the fragment's single onViewClick, which tells them apart
 * by view id. unbind reverses this: it nulls the fragment's fields and detaches all three
 * listeners, so callbacks that run later see null views.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ChangeMobileFragment_ViewBinding implements Unbinder {
  private ChangeMobileFragment target;

  private View view1096;

  private View view1133;

  private View view1130;

  @UiThread
  public ChangeMobileFragment_ViewBinding(final ChangeMobileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing or the view has another
    // type, rather than leaving a null field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_deleteMobile, "field 'ivDeleteMobile' and method 'onViewClick'");
    target.ivDeleteMobile = Utils.castView(view, R.id.iv_deleteMobile, "field 'ivDeleteMobile'", ImageView.class);
    // Each clickable view is held in its own field because the local view variable is reused for
    // the next lookup, and unbind needs all three.
    view1096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode' and method 'onViewClick'");
    target.tvSendAuthenticationCode = Utils.castView(view, R.id.tv_sendAuthenticationCode, "field 'tvSendAuthenticationCode'", TextView.class);
    view1133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.etPrimaryPassword = Utils.findRequiredViewAsType(source, R.id.et_primaryPassword, "field 'etPrimaryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtvLogin' and method 'onViewClick'");
    target.rtvLogin = Utils.castView(view, R.id.rtv_login, "field 'rtvLogin'", RadiusTextView.class);
    view1130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileFragment target = this.target;
    // A second unbind throws here, since target is nulled on the first call. The fragment's
    // onDestroyView is the caller and must run it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.ivDeleteMobile = null;
    target.etVerificationCode = null;
    target.tvSendAuthenticationCode = null;
    target.etPrimaryPassword = null;
    target.rtvLogin = null;

    view1096.setOnClickListener(null);
    view1096 = null;
    view1133.setOnClickListener(null);
    view1133 = null;
    view1130.setOnClickListener(null);
    view1130 = null;
  }
}
