/*
 * Binds a LoginFragment's views from a layout root. The constructor looks up seven required views
 * by id, stores them in the fragment's fields, and routes clicks on four of them to the fragment's
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the fragment's fields
 * and detaching those four listeners. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The four clickable views are kept in this object as well, because unbind nulls the fragment's
   * fields before it detaches their listeners.
   */
  private View ivCloseView;

  private View tvForgetPasswordView;

  private View tvLoginView;

  private View ivSmsLoginView;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; all four listeners call the same method, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, and findRequiredViewAsType does the lookup and the cast
    // in one step.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginTitle, "field 'tvLoginTitle'", TextView.class);
    target.cetLoginName = Utils.findRequiredViewAsType(source, R.id.cet_loginName, "field 'cetLoginName'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smsLogin, "field 'ivSmsLogin' and method 'onViewClicked'");
    target.ivSmsLogin = Utils.castView(view, R.id.iv_smsLogin, "field 'ivSmsLogin'", ImageView.class);
    ivSmsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind stops at the null check above instead of
    // touching the fields again.
    this.target = null;

    target.ivClose = null;
    target.tvLoginTitle = null;
    target.cetLoginName = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.ivSmsLogin = null;

    // The anonymous listeners hold the fragment through target, so removing them keeps the views
    // from referring to it after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivSmsLoginView.setOnClickListener(null);
    ivSmsLoginView = null;
  }
}
