/*
 * Connects a BindMobileFragment to its inflated layout. The constructor fills the fragment's
 * mobile label and change-mobile button from the source view, and it routes the button's clicks to
 * onViewClick. unbind clears those fields and detaches the listener. Each instance can be unbound
 * only once, because unbind nulls target and a second call throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;

  private View view1130;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_changeMobile, "field 'rtvChangeMobile' and method 'onViewClick'");
    target.rtvChangeMobile = Utils.castView(view, R.id.rtv_changeMobile, "field 'rtvChangeMobile'", RadiusTextView.class);
    // Kept in a field so that unbind can remove the click listener after it has cleared the
    // fragment's fields.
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
    BindMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.rtvChangeMobile = null;

    view1130.setOnClickListener(null);
    view1130 = null;
  }
}
