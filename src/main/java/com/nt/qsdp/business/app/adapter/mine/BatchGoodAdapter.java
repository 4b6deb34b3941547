/*
 * Binds GoodsBean items into batch-selection rows showing the image, name, monthly sales, praise
 * rate, listing status, stock and a selection checkbox. Sales, praise and stock of 10 or below are
 * coloured red, and higher values grey. The checkbox carries its GoodsBean as its tag and reports
 * changes to the listener passed in. The adapter itself never writes isCheck; the box only
 * displays it.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BatchGoodAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public BatchGoodAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsBean> data, CompoundButton.OnCheckedChangeListener l) {
        super(layoutResId, data);
        this.onCheckedChangeListener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        // The image URL is a fixed host prefix joined with img. The image is resized to 150x150 in
        // RGB_565, and MemoryPolicy.NO_CACHE and NO_STORE skip Picasso's memory cache on both read
        // and write, so every bind decodes the image again.
        Picasso.get()
                .load(TextUtils.concat("http://www.shop-host.example:90/", item.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) helper.getView(R.id.iv_goodsImg));

        helper.setText(R.id.tv_goodsName, item.getGoodsName());

        helper.setText(R.id.tv_monthSales, "月售 " + item.getBuyNum());
        // Ten sales or fewer are shown in red; for example, buyNum 10 is red and 11 is grey.
        if (item.getBuyNum() <= 10) {
            helper.setTextColor(R.id.tv_monthSales, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        } else {
            helper.setTextColor(R.id.tv_monthSales, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
        }
        // The displayed rate is capped: good 130 shows "好评 100%" and good 85 shows "好评 85%". The
        // colour test below still uses the raw value.
        if (item.getGood() > 100) {
            helper.setText(R.id.tv_praiseRate, "好评 100%");
        } else {
            helper.setText(R.id.tv_praiseRate, "好评 " + item.getGood() + "%");
        }

        if (item.getGood() <= 10) {
            helper.setTextColor(R.id.tv_praiseRate, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        } else {
            helper.setTextColor(R.id.tv_praiseRate, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
        }

        // Only delflag "1" shows the on-shelf label, and every other value shows off-shelf. A null
        // delflag throws here.
        if (item.getDelflag().equals("1")) {
            helper.setText(R.id.tv_goodsStatus, "上架中");
        } else {
            helper.setText(R.id.tv_goodsStatus, "已下架");
        }

        // The stock shown is room_num; 10 or below is shown in red.
        helper.setText(R.id.tv_goodsStock, "库存:" + item.getRoom_num());
        if (item.getRoom_num() <= 10) {
            helper.setTextColor(R.id.tv_goodsStock, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        } else {
            helper.setTextColor(R.id.tv_goodsStock, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
        }

        ((CheckBox) helper.getView(R.id.cb_batchCheck)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.cb_batchCheck)).setChecked(item.isCheck());
        // The listener was cleared before setChecked above, so restoring a recycled box's state
        // does not report a change to the caller. The listener is re-attached only after the tag
        // points at this item.
        if (item.isCheck()) {
            ((CheckBox) helper.getView(R.id.cb_batchCheck)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_selected));
        } else {
            ((CheckBox) helper.getView(R.id.cb_batchCheck)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_unselected));
        }
        ((CheckBox) helper.getView(R.id.cb_batchCheck)).setTag(item);
        ((CheckBox) helper.getView(R.id.cb_batchCheck)).setOnCheckedChangeListener(onCheckedChangeListener);

    }
}
