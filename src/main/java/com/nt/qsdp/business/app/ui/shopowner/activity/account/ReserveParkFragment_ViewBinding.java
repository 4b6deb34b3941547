/*
 * Connects a ReserveParkFragment's view fields to views found by id inside a source view, and
 * sends clicks on four of those views to the fragment's onViewClick. The constructor looks up each
 * required view and casts it to its field's type. It keeps the four clickable views in its own
 * fields so that unbind can detach their listeners. unbind nulls the fragment's fields and those
 * listeners, and it may run once per binding; a second call finds target null and throws
 * IllegalStateException.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ReserveParkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ReserveParkFragment target;

  /**
   * Clickable views kept here, apart from the fragment's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View rlBackView;
  private View rtvMakeSureView;
  private View tvReserveParkContactServiceView;
  private View tvPhoneNumView;

  @UiThread
  public ReserveParkFragment_ViewBinding(final ReserveParkFragment target, View source) {
    this.target = target;

    // The description string goes into the error Utils raises when the id is absent from source or
    // the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a fast double tap reaches onViewClick once.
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
    target.tvReserveParkNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_reserveParkNumberTitle, "field 'tvReserveParkNumberTitle'", TextView.class);
    target.retReserve = Utils.findRequiredViewAsType(source, R.id.ret_reserve, "field 'retReserve'", RadiusEditText.class);
    View view2 = Utils.findRequiredView(source, R.id.rtv_makeSure, "field 'rtvMakeSure' and method 'onViewClick'");
    target.rtvMakeSure = Utils.castView(view2, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    rtvMakeSureView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_reserveParkContactService, "field 'tvReserveParkContactService' and method 'onViewClick'");
    target.tvReserveParkContactService = Utils.castView(view3, R.id.tv_reserveParkContactService, "field 'tvReserveParkContactService'", TextView.class);
    tvReserveParkContactServiceView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum' and method 'onViewClick'");
    target.tvPhoneNum = Utils.castView(view4, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    tvPhoneNumView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveParkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so that any later unbind call fails fast.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvReserveParkNumberTitle = null;
    target.retReserve = null;
    target.rtvMakeSure = null;
    target.tvReserveParkContactService = null;
    target.tvPhoneNum = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // holds target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvMakeSureView.setOnClickListener(null);
    rtvMakeSureView = null;
    tvReserveParkContactServiceView.setOnClickListener(null);
    tvReserveParkContactServiceView = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
