/*
 * Binds one row per CashDepositBean with the shop image, the shop name, the deposit paid and the
 * deposit balance. The image URL is a fixed host prefix joined with the bean's image path, with a
 * placeholder shown until it loads. The deduct-record and top-up buttons both carry the bean as
 * their tag and share one listener, so the listener must tell them apart by view id and take the
 * bean from the tag.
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
 * 保证金adapter
 */
public class CashDepositAdapter extends BaseQuickAdapter<CashDepositBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public CashDepositAdapter(int layoutResId, @Nullable List<CashDepositBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDepositBean item) {
        // Marks the holder as not recyclable, so RecyclerView creates a new holder rather than
        // reusing this one for another bean; each row therefore inflates its own views.
        helper.setIsRecyclable(false);
        // 图片
        Picasso.get().load(TextUtils.concat("http://www.shop-images.example:90/",item.getImg()).toString()).placeholder(R.mipmap.ic_placeholder).into((RoundedImageView)helper.getView(R.id.riv_shopPic));
        // 商店名称
        helper.setText(R.id.tv_shopName,item.getShop_name());
        // 已缴保证金
        helper.setText(R.id.tv_payCashDeposit,item.getEnsure_fee());
        // 保证金余额
        helper.setText(R.id.tv_cashDepositBalance,item.getEnsure_balance());
        // 扣款记录按钮
        helper.getView(R.id.rtv_deductRecord).setTag(item);
        // The tag is set before the listener so that any tap already sees the bean for this row.
        helper.getView(R.id.rtv_deductRecord).setOnClickListener(onClickListener);
        // 补充保证金按钮
        helper.getView(R.id.rtv_complementeCashDeposit).setTag(item);
        // Same listener as the deduct-record button; only the view id differs.
        helper.getView(R.id.rtv_complementeCashDeposit).setOnClickListener(onClickListener);
    }
}
