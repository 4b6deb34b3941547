/*
 * Binds one receipt record row: the payer's avatar, the name, the payment method label and the
 * income amount prefixed with ￥.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.RecordOfReceiptBean;
import com.nt.qsdp.business.app.util.AppFlag;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecordOfReceiptAdapter extends BaseQuickAdapter<RecordOfReceiptBean, BaseViewHolder> {
    public RecordOfReceiptAdapter(int layoutResId, @Nullable List<RecordOfReceiptBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordOfReceiptBean item) {
        RoundedImageView riv_receiptHead = helper.getView(R.id.riv_receiptHead);
        // The avatar URL is a fixed server prefix plus the record's headpic path; Picasso shows
        // the default head while loading and the error image if the load fails.
        Picasso.get().load(TextUtils.concat("http://www.app-host.example:90/", item.getHeadpic()).toString())
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_placeholder_error)
                .into(riv_receiptHead);
        helper.setText(R.id.tv_receiptName, item.getPick_name());
        // The payment type code is turned into its label through AppFlag.payTypeMap; a code that
        // is missing from the map yields null.
        helper.setText(R.id.tv_receiptType, AppFlag.payTypeMap.get(item.getPay_type()));
        helper.setText(R.id.tv_receiptNum, "￥" + item.getIncome());
    }
}
