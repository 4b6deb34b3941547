/*
 * Attaches PrinterSettingActivity's views to its fields: the top bar, the Bluetooth checkbox and
 * status row, the connected-printer row, the no-printer text and the printer RecyclerView. Four
 * views are click targets: the back area, the disconnect button, the print-test text and the
 * refresh icon. Each gets a debouncing listener that forwards to onViewClick, which tells them
 * apart by the view passed in. Their View references are stored only so that unbind can detach the
 * listeners. A lookup throws with a message naming the field when a view is absent or of the wrong
 * class. unbind may run once, after which the target's fields are null.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private PrinterSettingActivity target;

  /**
   * Each of these four fields holds one click target from the constructor. unbind reads each once
   * and then clears it.
   */
  private View view2131296820;

  private View view2131296939;

  private View view2131297444;

  private View view2131296578;

  @UiThread
  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target) {
    // Searches the activity's whole window, which must already contain the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingActivity_ViewBinding(final PrinterSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    // The Bluetooth checkbox receives no listener from this binding; it is only stored on the
    // target.
    target.cbBluetooth = Utils.findRequiredViewAsType(source, R.id.cb_bluetooth, "field 'cbBluetooth'", CheckBox.class);
    target.rlBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.rl_bluetoothStatus, "field 'rlBluetoothStatus'", RelativeLayout.class);
    target.tvConnectPrinter = Utils.findRequiredViewAsType(source, R.id.tv_connectPrinter, "field 'tvConnectPrinter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_disconnect, "field 'rtvDisconnect' and method 'onViewClick'");
    // The layout must declare rtv_disconnect as a RadiusTextView or a subclass, otherwise castView
    // throws with the field name.
    target.rtvDisconnect = Utils.castView(view, R.id.rtv_disconnect, "field 'rtvDisconnect'", RadiusTextView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlConnectPrinter = Utils.findRequiredViewAsType(source, R.id.rl_connectPrinter, "field 'rlConnectPrinter'", RelativeLayout.class);
    // The print-test text is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_printTest, "field 'tvPrintTest' and method 'onViewClick'");
    target.tvPrintTest = Utils.castView(view, R.id.tv_printTest, "field 'tvPrintTest'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The refresh icon follows the same pattern: one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNoPrinter = Utils.findRequiredViewAsType(source, R.id.tv_noPrinter, "field 'tvNoPrinter'", TextView.class);
    // The printer list is bound without an adapter or layout manager; both must be set by the
    // activity.
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSettingActivity target = this.target;
    // A repeated call fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor filled is nulled, including those without listeners.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.cbBluetooth = null;
    target.rlBluetoothStatus = null;
    target.tvConnectPrinter = null;
    target.rtvDisconnect = null;
    target.rlConnectPrinter = null;
    target.tvPrintTest = null;
    target.ivRefresh = null;
    target.tvNoPrinter = null;
    target.rvPrinter = null;

    // The removal order does not matter; each stored view is detached and then forgotten.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
