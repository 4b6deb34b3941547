/*
 * Assigns the three views that the RecordOfReceiptsFragment layout must contain to the fragment's
 * fields, and nulls them again in unbind. No clickable views are kept, so unbind has no listeners
 * to remove. A second unbind call throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class RecordOfReceiptsFragment_ViewBinding implements Unbinder {
  private RecordOfReceiptsFragment target;

  @UiThread
  public RecordOfReceiptsFragment_ViewBinding(RecordOfReceiptsFragment target, View source) {
    this.target = target;

    target.rvRecordOfReceipts = Utils.findRequiredViewAsType(source, R.id.rv_recordOfReceipts, "field 'rvRecordOfReceipts'", RecyclerView.class);
    target.srlRecordOfReceipts = Utils.findRequiredViewAsType(source, R.id.srl_recordOfReceipts, "field 'srlRecordOfReceipts'", SwipeRefreshLayout.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_noRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordOfReceiptsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails the check above.
    this.target = null;

    target.rvRecordOfReceipts = null;
    target.srlRecordOfReceipts = null;
    target.tvNoRecord = null;
  }
}
