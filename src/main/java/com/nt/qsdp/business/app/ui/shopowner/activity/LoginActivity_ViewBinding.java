/*
 * Binds LoginActivity's four text views and its drawer container from a source view. Each of the
 * four text views gets a debouncing click listener, and all four route to onViewClicked. Those
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls the
 * activity's bound fields, and it throws if it is called a second time.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297200;

  private View view2131297520;

  private View view2131297530;

  private View view2131297192;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the same reference can be both cast into tvBoss and stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_boss, "field 'tvBoss' and method 'onViewClicked'");
    target.tvBoss = Utils.castView(view, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, and the activity switches
        // on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopOwner, "field 'tvShopOwner' and method 'onViewClicked'");
    target.tvShopOwner = Utils.castView(view, R.id.tv_shopOwner, "field 'tvShopOwner'", TextView.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_applyEnter, "field 'tvApplyEnter' and method 'onViewClicked'");
    target.tvApplyEnter = Utils.castView(view, R.id.tv_applyEnter, "field 'tvApplyEnter'", TextView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer has no click handler, so it is looked up and cast in one step and not kept here.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoss = null;
    target.tvShopOwner = null;
    target.tvStaff = null;
    target.tvApplyEnter = null;
    target.drawer = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer keep it reachable.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
