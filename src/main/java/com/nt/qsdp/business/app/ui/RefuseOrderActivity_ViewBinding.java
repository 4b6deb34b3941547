package com.nt.qsdp.business.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class RefuseOrderActivity_ViewBinding implements Unbinder {
  private RefuseOrderActivity target;

  private View view2131296820;

  private View view2131296977;

  @UiThread
  public RefuseOrderActivity_ViewBinding(RefuseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseOrderActivity_ViewBinding(final RefuseOrderActivity target, View source) {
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
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.rgRefuseReason = Utils.findRequiredViewAsType(source, R.id.rg_refuseReason, "field 'rgRefuseReason'", RadioGroup.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuseReason, "field 'etRefuseReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onViewClick'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RadiusTextView.class);
    view2131296977 = view;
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
    RefuseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.tvOrderNo = null;
    target.rgRefuseReason = null;
    target.etRefuseReason = null;
    target.rtvSubmit = null;

    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
