/*
 * Binds the views of a personal center screen to fields on the activity and sends clicks on
 * thirteen of them to its onViewClick method. The constructor finds each required view by resource
 * id under a root view, casts it to the field's type and stores it on the target. Clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners after the
 * target's fields are cleared. unbind clears every field and listener and works once per instance;
 * a second call throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set to null by unbind, which also marks the bindings
   * as cleared.
   */
  private PersonalCenterActivity target;

  /**
   * Each View field below holds one clickable view. unbind uses them to remove its listener, since
   * by then the matching target field is already null.
   */
  private View rlBackView;

  private View rivHeadView;

  private View ivMore1View;

  private View ivMore2View;

  private View ivMore3View;

  private View ivMore4View;

  private View ivMore5View;

  private View ivMore6View;

  private View rlNickNameView;

  private View rlBindMobileView;

  private View rlRealNameView;

  private View rlBankCardView;

  private View rlPasswordView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: found untyped, cast for the target field,
    // then stored and given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views take two steps, find then cast, so that the untyped reference can be kept in
    // rlBackView as well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap on a row or icon calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call the same onViewClick with the tapped view, so the activity
        // must tell the views apart by their ids.
        target.onViewClick(clicked);
      }
    });
    // Views bound without a handler get only a typed lookup; no View reference is kept, and unbind
    // only nulls the field.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    // The head image gets the same click wiring as the back area; the arrow icons and rows below
    // repeat this pattern for each entry.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more1, "field 'ivMore1' and method 'onViewClick'");
    target.ivMore1 = Utils.castView(view, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
    ivMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more2, "field 'ivMore2' and method 'onViewClick'");
    target.ivMore2 = Utils.castView(view, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
    ivMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more3, "field 'ivMore3' and method 'onViewClick'");
    target.ivMore3 = Utils.castView(view, R.id.iv_more3, "field 'ivMore3'", ImageView.class);
    ivMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more4, "field 'ivMore4' and method 'onViewClick'");
    target.ivMore4 = Utils.castView(view, R.id.iv_more4, "field 'ivMore4'", ImageView.class);
    ivMore4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more5, "field 'ivMore5' and method 'onViewClick'");
    target.ivMore5 = Utils.castView(view, R.id.iv_more5, "field 'ivMore5'", ImageView.class);
    ivMore5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_loginPassword, "field 'tvLoginPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more6, "field 'ivMore6' and method 'onViewClick'");
    target.ivMore6 = Utils.castView(view, R.id.iv_more6, "field 'ivMore6'", ImageView.class);
    ivMore6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Each row layout is clickable along with its arrow icon, so a tap on either one reaches
    // onViewClick, each with its own view.
    view = Utils.findRequiredView(source, R.id.rl_nickName, "field 'rlNickName' and method 'onViewClick'");
    target.rlNickName = Utils.castView(view, R.id.rl_nickName, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bindMobile, "field 'rlBindMobile' and method 'onViewClick'");
    target.rlBindMobile = Utils.castView(view, R.id.rl_bindMobile, "field 'rlBindMobile'", RelativeLayout.class);
    rlBindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realName, "field 'rlRealName' and method 'onViewClick'");
    target.rlRealName = Utils.castView(view, R.id.rl_realName, "field 'rlRealName'", RelativeLayout.class);
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankCard, "field 'rlBankCard' and method 'onViewClick'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bankCard, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onViewClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // These three layouts are bound for the activity to use but take no clicks.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'rlDrawer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the target's fields can still be cleared after this.target is set
    // to null.
    PersonalCenterActivity target = this.target;
    // A second unbind, or one after a finished unbind, fails here because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above trips on a repeat call even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy, so no field
    // points to a stale view after unbinding.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rivHead = null;
    target.ivMore1 = null;
    target.tvNickName = null;
    target.ivMore2 = null;
    target.tvMobile = null;
    target.ivMore3 = null;
    target.tvRealName = null;
    target.ivMore4 = null;
    target.tvBankCard = null;
    target.ivMore5 = null;
    target.tvLoginPassword = null;
    target.ivMore6 = null;
    target.rlNickName = null;
    target.rlBindMobile = null;
    target.rlRealName = null;
    target.rlBankCard = null;
    target.rlPassword = null;
    target.rlHead = null;
    target.rlMainContent = null;
    target.rlDrawer = null;

    // Listeners are removed through the stored views because the target fields are already null.
    // Each anonymous listener holds the final target, so removing it also drops the view's
    // reference back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    ivMore1View.setOnClickListener(null);
    ivMore1View = null;
    ivMore2View.setOnClickListener(null);
    ivMore2View = null;
    ivMore3View.setOnClickListener(null);
    ivMore3View = null;
    ivMore4View.setOnClickListener(null);
    ivMore4View = null;
    ivMore5View.setOnClickListener(null);
    ivMore5View = null;
    ivMore6View.setOnClickListener(null);
    ivMore6View = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlBindMobileView.setOnClickListener(null);
    rlBindMobileView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
  }
}
