/*
 * Binds the only clickable view of a ChangeMobileSuccessFragment, the acknowledge button, to its
 * rtvIKnow field and forwards its debounced clicks to onViewClick. unbind nulls the field and
 * detaches the listener, and it throws if the bindings were already cleared.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ChangeMobileSuccessFragment_ViewBinding implements Unbinder {
  private ChangeMobileSuccessFragment target;

  private View view1131;

  @UiThread
  public ChangeMobileSuccessFragment_ViewBinding(final ChangeMobileSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rtv_iKnow, "field 'rtvIKnow' and method 'onViewClick'");
    target.rtvIKnow = Utils.castView(view, R.id.rtv_iKnow, "field 'rtvIKnow'", RadiusTextView.class);
    // Kept in a field so that unbind can detach the listener, since the local view variable is
    // gone after the constructor returns.
    view1131 = view;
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
    ChangeMobileSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtvIKnow = null;

    view1131.setOnClickListener(null);
    view1131 = null;
  }
}
