/*
 * Binds the help screen's views into a HelpActivity's fields and sends clicks on the back area and
 * the contact-service text to its onViewClick. Construction looks up each required view in the
 * source tree. If an id is missing or has the wrong class, it throws with a message naming the
 * field. The two clickable views are also kept in fields so that unbind can detach their
 * listeners. unbind may run only once; afterwards the activity's view fields are null.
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

import com.nt.qsdp.business.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and a later unbind call uses that null to detect
   * that it is a second call.
   */
  private HelpActivity target;

  /**
   * Kept only so that unbind can remove the back area's click listener.
   */
  private View view2131296820;

  private View view2131297242;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the whole window's decor view, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClick. The
    // same View argument is passed through so the activity can tell its two click targets apart by
    // id.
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
    view = Utils.findRequiredView(source, R.id.tv_contactService, "field 'tvContactService' and method 'onViewClick'");
    target.tvContactService = Utils.castView(view, R.id.tv_contactService, "field 'tvContactService'", TextView.class);
    view2131297242 = view;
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
    HelpActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvContactService = null;

    // The listeners are detached after the target's fields are cleared. These stored references
    // are the only way left to reach the views.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
