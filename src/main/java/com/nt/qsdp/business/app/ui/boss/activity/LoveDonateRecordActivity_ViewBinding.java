/*
 * Wires a LoveDonateRecordActivity's layout to its view fields and click handling: the constructor
 * looks up each required view by resource id, casts it, and stores it on the activity. Two of
 * those views, the back icon and the date chooser, also get a debounced click listener that
 * forwards to the activity's onClickView. unbind reverses all of it, nulling every field and
 * detaching both listeners, and may run only once per binding.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class LoveDonateRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, so a null here means the bindings were already
   * cleared.
   */
  private LoveDonateRecordActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still detach the listener after that field has
   * been nulled.
   */
  private View ivBackView;

  private View tvChooseDateView;

  @UiThread
  public LoveDonateRecordActivity_ViewBinding(LoveDonateRecordActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveDonateRecordActivity_ViewBinding(final LoveDonateRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error that quotes this description if the layout has no such id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvDonate = Utils.findRequiredViewAsType(source, R.id.tv_donate, "field 'tvDonate'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_recordTime, "field 'tvRecordTime'", TextView.class);
    // Both clickable views share onClickView, so that method must tell them apart by the clicked
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_chooseDate, "field 'tvChooseDate' and method 'onClickView'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_chooseDate, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tlRecord = Utils.findRequiredViewAsType(source, R.id.tl_record, "field 'tlRecord'", TabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonateRecordActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvDonate = null;
    target.tvRecordTime = null;
    target.tvChooseDate = null;
    target.tlRecord = null;
    target.vpRecord = null;

    // Listeners are removed because each anonymous listener holds the activity, which views that
    // outlive it would otherwise keep alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
  }
}
