/*
 * Connects LoginBySMSFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the fragment's fields. It gives the back, code and login views a
 * debouncing click listener that forwards to onViewClicked. unbind undoes this by nulling the
 * fragment's fields and the listeners, which is why the fragment's reply callbacks test its fields
 * for null.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class LoginBySMSFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private LoginBySMSFragment target;

  /**
   * The clickable views are kept only so that unbind can clear their listeners.
   */
  private View ivBackView;

  private View rtvVerificationCodeView;

  private View tvLoginBySMSView;

  @UiThread
  public LoginBySMSFragment_ViewBinding(final LoginBySMSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields need no listener, so they only get a typed lookup.
    target.etInputTelNum = Utils.findRequiredViewAsType(source, R.id.et_inputTelNum, "field 'etInputTelNum'", EditText.class);
    target.etInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_inputVerificationCode, "field 'etInputVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_verificationCode, "field 'rtvVerificationCode' and method 'onViewClicked'");
    target.rtvVerificationCode = Utils.castView(view, R.id.rtv_verificationCode, "field 'rtvVerificationCode'", RadiusTextView.class);
    rtvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginBySMS, "field 'tvLoginBySMS' and method 'onViewClicked'");
    target.tvLoginBySMS = Utils.castView(view, R.id.tv_loginBySMS, "field 'tvLoginBySMS'", TextView.class);
    tvLoginBySMSView = view;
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
    LoginBySMSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.etInputTelNum = null;
    target.etInputVerificationCode = null;
    target.rtvVerificationCode = null;
    target.tvLoginBySMS = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rtvVerificationCodeView.setOnClickListener(null);
    rtvVerificationCodeView = null;
    tvLoginBySMSView.setOnClickListener(null);
    tvLoginBySMSView = null;
  }
}
