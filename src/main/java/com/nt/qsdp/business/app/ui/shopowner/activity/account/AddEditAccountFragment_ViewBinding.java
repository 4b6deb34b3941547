/*
 * Connects the annotated fields and click method of AddEditAccountFragment to the views of an
 * inflated layout, and undoes that on unbind. The constructor looks up each id in the source view,
 * casts it to the field's type and fails if the view is missing. The back, show-password and save
 * views also get a listener that forwards to onViewClick. Those three views are kept in fields so
 * that unbind can detach their listeners after it has nulled every view field on the target.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class AddEditAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddEditAccountFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View rlBackView;

  private View ivShowPasswordView;

  private View rtvSaveView;

  @UiThread
  public AddEditAccountFragment_ViewBinding(final AddEditAccountFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views, which need both the field and the listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Throws if the id is absent; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClick, which tells the views apart by id.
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
    target.tvAccountNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_accountNameTitle, "field 'tvAccountNameTitle'", TextView.class);
    target.tvAccountNameTips = Utils.findRequiredViewAsType(source, R.id.tv_accountNameTips, "field 'tvAccountNameTips'", TextView.class);
    target.retAccountName = Utils.findRequiredViewAsType(source, R.id.ret_accountName, "field 'retAccountName'", RadiusEditText.class);
    target.tvAccountMobileTips = Utils.findRequiredViewAsType(source, R.id.tv_accountMobileTips, "field 'tvAccountMobileTips'", TextView.class);
    target.retAccountMobile = Utils.findRequiredViewAsType(source, R.id.ret_accountMobile, "field 'retAccountMobile'", RadiusEditText.class);
    target.tvAccountPwdTips = Utils.findRequiredViewAsType(source, R.id.tv_accountPwdTips, "field 'tvAccountPwdTips'", TextView.class);
    target.retAccountPwd = Utils.findRequiredViewAsType(source, R.id.ret_accountPwd, "field 'retAccountPwd'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'ivShowPassword' and method 'onViewClick'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_showPassword, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClick'");
    target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RadiusTextView.class);
    rtvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The switch gets no listener here; the fragment attaches its own checked-change listener in
    // initView.
    target.swEnableAccount = Utils.findRequiredViewAsType(source, R.id.sw_enableAccount, "field 'swEnableAccount'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditAccountFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvAccountNameTitle = null;
    target.tvAccountNameTips = null;
    target.retAccountName = null;
    target.tvAccountMobileTips = null;
    target.retAccountMobile = null;
    target.tvAccountPwdTips = null;
    target.retAccountPwd = null;
    target.ivShowPassword = null;
    target.rtvSave = null;
    target.swEnableAccount = null;

    // Listeners are removed so that the views no longer forward clicks to a fragment whose fields
    // are now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
