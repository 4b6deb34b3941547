/*
 * Connects CommentDetailActivity's view fields to the inflated layout and routes clicks to its
 * onViewClick, then undoes both in unbind. The constructor looks up every view by id, requiring
 * each one to exist, and stores the eight clickable ones in private fields so their listeners can
 * be removed later. unbind may run only once after construction; it clears the activity's fields
 * first, then detaches the listeners.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.RatingBar;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind detects that.
   */
  private CommentDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the back area; the other View
   * fields below do the same for their views.
   */
  private View rlBackView;

  private View ivImg0View;

  private View ivImg1View;

  private View ivImg2View;

  private View ivImg3View;

  private View tvModifyView;

  private View tvReplyView;

  private View tvSeeOrderView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does with setContentView before ButterKnife.bind.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view has another type, so a layout change that drops a view fails here rather than
    // later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are fetched as plain View, cast separately, and kept so that their listener
    // can be removed; the description names both the field and the click method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a double tap does not open two screens or dialogs.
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
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shopHead, "field 'ivShopHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvConsumeAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumeAmount, "field 'tvConsumeAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.rivCustomerPic = Utils.findRequiredViewAsType(source, R.id.riv_customerPic, "field 'rivCustomerPic'", RoundedImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_commentTime, "field 'tvCommentTime'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_commentContent, "field 'tvCommentContent'", TextView.class);
    // The four picture slots get listeners even when setDetail leaves them hidden; views set to
    // GONE receive no taps.
    view = Utils.findRequiredView(source, R.id.iv_img0, "field 'ivImg0' and method 'onViewClick'");
    target.ivImg0 = Utils.castView(view, R.id.iv_img0, "field 'ivImg0'", ImageView.class);
    ivImg0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClick'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClick'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClick'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llCommentPics = Utils.findRequiredViewAsType(source, R.id.ll_commentPics, "field 'llCommentPics'", LinearLayout.class);
    target.tvBusinessReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_businessReplyTitle, "field 'tvBusinessReplyTitle'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_replyTime, "field 'tvReplyTime'", TextView.class);
    target.tvReplyComment = Utils.findRequiredViewAsType(source, R.id.tv_replyComment, "field 'tvReplyComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClick'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlComment is bound as a field only and has no click listener.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seeOrder, "field 'tvSeeOrder' and method 'onViewClick'");
    target.tvSeeOrder = Utils.castView(view, R.id.tv_seeOrder, "field 'tvSeeOrder'", TextView.class);
    tvSeeOrderView = view;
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
    CommentDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views after unbinding.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.tvConsumeAmount = null;
    target.tvOrderId = null;
    target.rivCustomerPic = null;
    target.tvCustomerName = null;
    target.tvCommentTime = null;
    target.rbStar = null;
    target.tvCommentContent = null;
    target.ivImg0 = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.llCommentPics = null;
    target.tvBusinessReplyTitle = null;
    target.tvReplyTime = null;
    target.tvReplyComment = null;
    target.tvModify = null;
    target.rlReply = null;
    target.tvReply = null;
    target.rlComment = null;
    target.tvSeeOrder = null;

    // Listeners are removed through the stored views, which are still referenced here even though
    // the activity's fields are already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivImg0View.setOnClickListener(null);
    ivImg0View = null;
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    tvSeeOrderView.setOnClickListener(null);
    tvSeeOrderView = null;
  }
}
