/*
 * Binds each CommentBean into one row of a customer comment list: avatar, name, star score, time,
 * text, up to four photos and the first merchant reply. Images are loaded with Picasso from a
 * fixed host prefix joined to the bean's relative path. Every clickable view shares one
 * View.OnClickListener supplied by the caller and carries the bean as its tag, so the listener
 * tells views apart by id and reads the row's data from the tag. Rows are recycled, so each branch
 * sets visibility explicitly instead of relying on layout defaults.
 */
package com.nt.qsdp.business.app.adapter.shouye;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.comment.CommentBean;
import com.nt.qsdp.business.app.view.RatingBar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Shared handler for the reply, modify, row and photo clicks; it is stored as given, so a null
     * value leaves those views with no click action.
     */
    private View.OnClickListener onClickListener;
    public CommentListAdapter(int layoutResId, @Nullable List<CommentBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    /**
     * Called by BaseQuickAdapter for each bound position, possibly on a holder still showing an
     * earlier bean. The avatar skips Picasso's memory cache for both reading and storing, so it
     * reloads on each bind, while photos use the default cache. All images decode as RGB_565 at
     * 150x150, which is 150*150*2 = 45,000 bytes, against 90,000 for ARGB_8888.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // 显示顾客头像
        Picasso.get()
                .load(TextUtils.concat("http://images.example:90/", item.getHeadpic()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into((RoundedImageView) helper.getView(R.id.riv_customerPic));
        // 显示顾客姓名
        helper.setText(R.id.tv_customerName, item.getName());
        // 显示星级
        RatingBar rb_star = helper.getView(R.id.rb_star);
        // An empty or null score shows zero stars; otherwise the score field is parsed, so "4.5"
        // gives 4.5 and non-numeric text throws NumberFormatException.
        rb_star.setStar(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.score));
        // 显示评论时间
        helper.setText(R.id.tv_commentTime, item.getTime());
        // 显示评论内容
        ((TextView)(helper.getView(R.id.tv_commentContent))).setText(item.getComment());
        // 显示评论图片
        if (TextUtils.isEmpty(item.getImg0())) {
            // 隐藏评论图片父布局
            helper.getView(R.id.ll_commentPics).setVisibility(View.GONE);
        } else {
            // Photo slots fill from img0 onward, so an empty img0 hides the whole strip even when
            // later images are set.
            helper.getView(R.id.ll_commentPics).setVisibility(View.VISIBLE);
            // 显示第一张图片
            Picasso.get()
                    .load(TextUtils.concat("http://images.example:90/", item.getImg0()).toString())
                    .placeholder(R.mipmap.ic_placeholder)
                    .centerCrop()
                    .resize(150, 150)
                    .config(Bitmap.Config.RGB_565)
                    .into(((ImageView) helper.getView(R.id.iv_img0)));
            helper.getView(R.id.iv_img0).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_img0).setTag(item);
            // previewIndex tells the shared listener which photo was tapped, from 0 for the first
            // to 3 for the fourth.
            helper.getView(R.id.iv_img0).setTag(R.id.previewIndex, 0);
            helper.getView(R.id.iv_img0).setOnClickListener(onClickListener);
            // Missing later images become INVISIBLE rather than GONE, so the filled slots keep
            // their positions in the row.
            if (!TextUtils.isEmpty(item.getImg1())) {
                // 显示第二张图片
                Picasso.get()
                        .load(TextUtils.concat("http://images.example:90/", item.getImg1()).toString())
                        .placeholder(R.mipmap.ic_placeholder)
                        .centerCrop()
                        .resize(150, 150)
                        .config(Bitmap.Config.RGB_565)
                        .into((ImageView) helper.getView(R.id.iv_img1));
                helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_img1).setTag(item);
                helper.getView(R.id.iv_img1).setTag(R.id.previewIndex, 1);
                helper.getView(R.id.iv_img1).setOnClickListener(onClickListener);
            } else {
                // Without this, a recycled row would still show the previous bean's second photo.
                helper.getView(R.id.iv_img1).setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getImg2())) {
                // 显示第三张图片
                Picasso.get()
                        .load(TextUtils.concat("http://images.example:90/", item.getImg2()).toString())
                        .placeholder(R.mipmap.ic_placeholder)
                        .centerCrop()
                        .resize(150, 150)
                        .config(Bitmap.Config.RGB_565)
                        .into(((ImageView) helper.getView(R.id.iv_img2)));
                helper.getView(R.id.iv_img2).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_img2).setTag(item);
                helper.getView(R.id.iv_img2).setTag(R.id.previewIndex, 2);
                helper.getView(R.id.iv_img2).setOnClickListener(onClickListener);
            } else {
                helper.getView(R.id.iv_img2).setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getImg3())) {
                // 显示第四张图片
                Picasso.get()
                        .load(TextUtils.concat("http://images.example:90/", item.getImg3()).toString())
                        .placeholder(R.mipmap.ic_placeholder)
                        .centerCrop()
                        .resize(150, 150)
                        .config(Bitmap.Config.RGB_565)
                        .into(((ImageView) helper.getView(R.id.iv_img3)));
                helper.getView(R.id.iv_img3).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_img3).setTag(item);
                helper.getView(R.id.iv_img3).setTag(R.id.previewIndex, 3);
                helper.getView(R.id.iv_img3).setOnClickListener(onClickListener);
            } else {
                helper.getView(R.id.iv_img3).setVisibility(View.INVISIBLE);
            }
        }
        // 显示评论回复
        if (item.reList == null || item.reList.length == 0) {
            // With no reply, the reply block is removed and the reply button offered; with
            // replies, only element 0 of reList is shown and the button hidden.
            helper.getView(R.id.rl_reply).setVisibility(View.GONE);
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_reply).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
            // 显示评论回复时间
            ((TextView)helper.getView(R.id.tv_replyTime)).setText(item.getReList()[0].getRe_time());
            // 显示评论回复内容
            ((TextView)helper.getView(R.id.tv_replyComment)).setText(item.getReList()[0].getRe_comment());
        }
        // 点击回复按钮
        helper.getView(R.id.tv_reply).setTag(item);
        // The reply button gets its tag and listener even while hidden, so it works as soon as a
        // later bind shows it.
        helper.getView(R.id.tv_reply).setOnClickListener(onClickListener);
        // 点击修改回复按钮
        helper.getView(R.id.tv_modify).setTag(item);
        // tv_modify is bound on every row whatever the reply state; its visibility is not set
        // here.
        helper.getView(R.id.tv_modify).setOnClickListener(onClickListener);
        // 点击item
        helper.getView(R.id.rl_comment).setTag(item);
        // A tap anywhere else on the row reaches the same listener, with the bean as tag.
        helper.getView(R.id.rl_comment).setOnClickListener(onClickListener);
    }
}
