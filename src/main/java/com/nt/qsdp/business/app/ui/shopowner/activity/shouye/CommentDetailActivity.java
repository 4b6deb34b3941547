/*
 * Shows one customer comment for a shop. The comment id from the launching intent drives a request
 * through CommentUtil, and the parsed CommentBean is kept in a field and drawn by setDetail. The
 * click handler then reads that same bean to open reply dialogs, image previews or the order
 * screen. Picture URLs built while drawing are collected in imageLists, which goPreview hands to
 * the preview screen, so setDetail must run before a picture can be previewed. Reply dialogs
 * refresh the screen either by reloading the comment or by updating the reply views in place.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.shouye;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.comment.CommentBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.ReplyCommentDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CommentUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.RatingBar;
import com.nt.qsdp.business.app.view.preview.PreviewImgActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import rx.functions.Action1;

public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.iv_shopHead)
    ImageView ivShopHead;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_consumeAmount)
    TextView tvConsumeAmount;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.riv_customerPic)
    RoundedImageView rivCustomerPic;
    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R.id.tv_commentTime)
    TextView tvCommentTime;
    @BindView(R.id.rb_star)
    RatingBar rbStar;
    @BindView(R.id.tv_commentContent)
    TextView tvCommentContent;
    @BindView(R.id.iv_img0)
    ImageView ivImg0;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.ll_commentPics)
    LinearLayout llCommentPics;
    @BindView(R.id.tv_businessReplyTitle)
    TextView tvBusinessReplyTitle;
    @BindView(R.id.tv_replyTime)
    TextView tvReplyTime;
    @BindView(R.id.tv_replyComment)
    TextView tvReplyComment;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.tv_seeOrder)
    TextView tvSeeOrder;

    /**
     * Read once from the intent extras in onCreate; every reload sends this same id.
     */
    private String comment_id;
    /**
     * URLs of the comment pictures in display order, rebuilt on each draw and sent whole to the
     * preview screen; set to null in onDestroy.
     */
    private ArrayList<String> imageLists = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // Views must be bound before the title and back icon are set below, otherwise those fields
        // are still null.
        ButterKnife.bind(this);

        tvToolTitle.setText("评价详情");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // getExtras() must be non-null and carry a "comment_id" string; the load starts only after
        // the id is stored because the request reads this field.
        comment_id = getIntent().getExtras().getString("comment_id");
        getCommentDetailNew();
    }

    /**
     * 获取评价详情
     */
    public void getCommentDetailNew( ) {
        // On success the "result" string is parsed into a new CommentBean that replaces the field,
        // then all views are redrawn. A false "success" flag only shows a toast with the message
        // mapped from "status", and the previous bean and views stay as they were.
        CommentUtil.getCommentDetailNew(comment_id,new HttpHandler(){
            @Override
            public void requestSuccess(JSONObject data) {
                if (imageLists == null) {
                    return;
                }
                if (data.getBoolean("success")) {
                    commentBean = JSONObject.parseObject(data.getString("result"), CommentBean.class);
                    setDetail();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(data.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMessage) {

            }
        });
    }
    /**
     * Last successfully loaded comment; it is null until the first successful response, and every
     * click branch reads it.
     */
    private CommentBean commentBean;
    /**
     * Writes every field of commentBean into the views; it runs again after each reload, so it
     * resets the picture list before adding to it.
     */
    private void setDetail() {

        // All pictures use the same base address with the stored relative path appended, are
        // scaled to 150x150, skip Picasso's memory cache and decode as RGB_565, which uses half
        // the bytes of ARGB_8888.
        Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.getShop_img()).toString())
                .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into(ivShopHead);
        tvShopName.setText(commentBean.getShop_name());
        // An empty or null total still yields the currency sign, so the label reads as the prefix
        // followed by "￥" alone; the sizes 13/13 and the two colours style the prefix and the
        // value.
        tvConsumeAmount.setText(AppUtils.getSpan("消费："
                , new StringBuilder().append("￥").append(TextUtils.isEmpty(commentBean.getTotal())?"":commentBean.getTotal()).toString()
                , 13, 13, R.color.color_ff999999, R.color.color_ffce3a26));
        tvOrderId.setText(TextUtils.isEmpty(commentBean.getOrder_no())?"订单 ID:":"订单 ID:"+commentBean.getOrder_no());
        Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.getHeadpic()).toString())
                .placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into(rivCustomerPic);
        tvCustomerName.setText(commentBean.name);
        // A missing score becomes 0 stars; a non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        rbStar.setStar(TextUtils.isEmpty(commentBean.score)?0:Float.parseFloat(commentBean.score));
        tvCommentTime.setText(commentBean.time);
        tvCommentContent.setText(commentBean.comment);
        // Cleared first so that a reload does not append a second copy of the same URLs.
        imageLists.clear();
        // The first picture decides whether the whole picture row shows: with no img0 the row is
        // hidden even if later slots are filled.
        if (TextUtils.isEmpty(commentBean.img0)) {
            llCommentPics.setVisibility(View.GONE);
        } else {
            llCommentPics.setVisibility(View.VISIBLE);
            ivImg0.setVisibility(View.VISIBLE);
            Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img0).toString()).placeholder(R.mipmap.ic_placeholder).centerCrop().resize(150, 150)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.RGB_565)
                    .into(ivImg0);
            // Each shown picture adds its full URL, so the list holds img0 followed by whichever
            // of img1 to img3 are non-empty, in that order; for example, img0 and img2 present
            // gives two entries.
            imageLists.add(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img0).toString());
            if (!TextUtils.isEmpty(commentBean.getImg1())) {
                ivImg1.setVisibility(View.VISIBLE);
                Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img1).toString()).placeholder(R.mipmap.ic_placeholder).centerCrop().resize(150, 150)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.RGB_565)
                        .into(ivImg1);
                imageLists.add(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img1).toString());
            }
            if (!TextUtils.isEmpty(commentBean.getImg2())) {
                ivImg2.setVisibility(View.VISIBLE);
                Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img2).toString()).placeholder(R.mipmap.ic_placeholder).centerCrop().resize(150, 150)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.RGB_565)
                        .into(ivImg2);
                imageLists.add(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img2).toString());
            }
            if (!TextUtils.isEmpty(commentBean.getImg3())) {
                ivImg3.setVisibility(View.VISIBLE);
                Picasso.get().load(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img3).toString()).placeholder(R.mipmap.ic_placeholder).centerCrop().resize(150, 150)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.RGB_565)
                        .into(ivImg3);
                imageLists.add(new StringBuilder("http://www.img-server.example:90/").append(commentBean.img3).toString());

            }
        }

        // Only the first element of reList is shown; a null or empty array shows the reply button
        // instead of the reply block.
        if (!(commentBean.getReList() == null || commentBean.getReList().length == 0)){
            rlReply.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.GONE);
            tvReplyTime.setText(commentBean.getReList()[0].getRe_time());
            tvReplyComment.setText(commentBean.getReList()[0].getRe_comment());
            tvModify.setTextColor(getResources().getColor(R.color.color_fff8a120));
        } else {
            rlReply.setVisibility(View.GONE);
            tvReply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All eight clickable views share this handler, and it tells them apart by id.
     */
    @OnClick({R.id.rl_back, R.id.tv_modify, R.id.tv_seeOrder,R.id.tv_reply,
            R.id.iv_img0, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3})
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (commentBean == null) {
            // Until a detail has loaded, the other clicks have nothing to act on.
        } else if (v.getId() == R.id.tv_modify) {
            // After an edit the comment is fetched again, so the reply text and time come from the
            // server.
            dialog = new ReplyCommentDialog(this,commentBean, new Action1<String>() {
                @Override
                public void call(String s) {
                    getCommentDetailNew();
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.tv_reply) {
            dialog = new ReplyCommentDialog(this,commentBean, new Action1<String>() {
                @Override
                public void call(String s) {
                    // For level "4" the comment is reloaded. Otherwise the reply block is shown
                    // with the text the dialog passed back and the clicked reply button v is
                    // hidden, with no new request, so the reply time field keeps its old value.
                    if (TextUtils.equals(commentBean.getLevel(),"4")){
                        getCommentDetailNew();
                    } else {
                        rlReply.setVisibility(View.VISIBLE);
                        v.setVisibility(View.GONE);
                        tvReplyComment.setText(s);
                        tvModify.setTextColor(getResources().getColor(R.color.color_fff8a120));
                    }
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.iv_img0) {
            // Each picture passes its position among the non-empty pictures as the index into
            // imageLists.
            goPreview(0);
        } else if (v.getId() == R.id.iv_img1) {
            goPreview(1);
        } else if (v.getId() == R.id.iv_img2) {
            goPreview(TextUtils.isEmpty(commentBean.getImg1()) ? 1 : 2);
        } else if (v.getId() == R.id.iv_img3) {
            goPreview(imageLists.size() - 1);
        } else if (v.getId() == R.id.tv_seeOrder) {
            //跳转订单详情
            if (!TextUtils.equals("8", commentBean.getOrder_type())) {
                // Order type "8" goes to OrderPreviewActivity with the extra key "orderNo"; every
                // other type goes to OrderDetailActivity with "order_no" and is started with
                // request code 3.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_no", commentBean.getOrder_no());
                startActivityForResult(intent, 3);
            } else {
                Intent intent = new Intent(this, OrderPreviewActivity.class);
                intent.putExtra("orderNo", commentBean.getOrder_no());
                startActivity(intent);
            }
        }
    }

    /**
     * The preview screen gets the start position and the full URL list under "index" and "data".
     */
    private void goPreview(int index) {
        Intent intent = new Intent(this, PreviewImgActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("data", imageLists);
        startActivity(intent);
    }

    /**
     * Holds the most recently opened reply dialog; each reply or modify click replaces it.
     */
    private ReplyCommentDialog dialog;
    @Override
    public void onBackPressedSupport() {
        // Back from the toolbar and from the system both only close this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Emptied and dropped when the screen is destroyed; nothing here reads it after this
        // point.
        if (imageLists != null) {
            imageLists.clear();
        }
        imageLists = null;
    }
}
