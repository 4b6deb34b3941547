/*
 * Binds GoodsBean items into review-status rows showing the image, name, a combined
 * sales-and-praise line, stock, price and review state. approve_flag chooses between an in-review
 * label and a failed block. The failed block's see-reason button carries the item and reports to
 * the shared click listener.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExamineAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public ExamineAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBean item) {

        // The same load as the batch list: a fixed host prefix plus img, resized to 150x150 in
        // RGB_565, with Picasso's memory cache skipped on read and write.
        Picasso.get()
                .load(TextUtils.concat("http://www.shop-host.example:90/", item.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) helper.getView(R.id.iv_goodsPic));

        helper.setText(R.id.tv_goodsName, item.getGoodsName());

        ((TextView) helper.getView(R.id.tv_monthSalesPraise)).setText("月售 " + item.getBuyNum() + "  好评 " + item.getGoodsCount());

        ((TextView) helper.getView(R.id.tv_goodsStock)).setText("库存 " + item.getRoom_num());

        // The price is concatenated as is, so its format follows how getPrice's value turns into
        // text.
        helper.setText(R.id.tv_goodsPrice, "价格 ￥" + item.getPrice());

        // Stock is room_num; 10 or below is shown in red.
        if (item.getRoom_num() <= 10) {
            ((TextView) helper.getView(R.id.tv_goodsStock)).setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        } else {
            ((TextView) helper.getView(R.id.tv_goodsStock)).setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
        }

        // Throws if approve_flag is null. For any flag other than "0" or "2", both views are
        // hidden.
        if (item.getApprove_flag().equals("0")) {
            // BaseViewHolder.setVisible hides views with INVISIBLE rather than GONE, so a hidden
            // label or block still takes up its space.
            helper.setVisible(R.id.tv_examineIng, true);
            helper.setVisible(R.id.rl_examineFail, false);
        } else if (item.getApprove_flag().equals("2")) {
            helper.setVisible(R.id.rl_examineFail, true);
            helper.setVisible(R.id.tv_examineIng, false);
            // The reason button is re-tagged only in state "2", so whenever the failed block is
            // visible its tag points at this row's item.
            helper.getView(R.id.rtv_seeReason).setTag(item);
            helper.getView(R.id.rtv_seeReason).setOnClickListener(onClickListener);
        } else {
            helper.setVisible(R.id.tv_examineIng, false);
            helper.setVisible(R.id.rl_examineFail, false);
        }


    }
}
