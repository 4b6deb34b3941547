/*
 * Binds one row per CashDepositBean with the shop image, the shop name, the platform usage fee and
 * the formatted expiry time. The image is loaded from a fixed host prefix joined with the bean's
 * image path, with a placeholder shown while loading and an error image if the load fails. The pay
 * button carries the bean as its tag and uses the caller's listener, so a tap hands that bean to
 * the payment flow.
 */
package com.nt.qsdp.business.app.adapter.boss;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 平台使用费adapter
 */
public class PlatformUsefeeAdapter extends BaseQuickAdapter<CashDepositBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public PlatformUsefeeAdapter(int layoutResId, @Nullable List<CashDepositBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDepositBean item) {
        // 图片
        Picasso.get().load(TextUtils.concat("http://www.shop-images.example:90/",item.getImg()).toString()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into((RoundedImageView)helper.getView(R.id.riv_shopPic));
        // 商店名称
        helper.setText(R.id.tv_shopName,item.getShop_name());
        // 平台使用费
        helper.setText(R.id.tv_platformUseFeeYear,item.getPlatform_fee());
        // 过期时间
        helper.setText(R.id.tv_expiryTime,item.getFormat_endtime());
        // 点击支付
        helper.getView(R.id.rtv_pay).setTag(item);
        // The listener is attached only to the pay button, so tapping elsewhere in the row does
        // nothing.
        helper.getView(R.id.rtv_pay).setOnClickListener(onClickListener);
    }
}
