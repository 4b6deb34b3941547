/*
 * Shows deposit record rows, each with its formatted time, a type label and a signed amount. A
 * record whose type equals MagicValue.CASH_DEPOSIT_PAY is shown as a top-up with a plus sign in
 * red; any other type is shown as an order refund with a minus sign in green. The whole row
 * carries its bean as a tag and shares the caller's click listener.
 */
package com.nt.qsdp.business.app.adapter.boss;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.nt.qsdp.business.app.util.MagicValue;

import java.util.List;

/**
 * 扣款记录adapter
 */
public class CashDepositRecordAdapter extends BaseQuickAdapter<CashDepositBean, BaseViewHolder> {

    private  List<CashDepositBean> list;
    private View.OnClickListener onClickListener;

    public CashDepositRecordAdapter(int layoutResId, @Nullable List<CashDepositBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        list=data;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDepositBean item) {
        // 时间
        helper.setText(R.id.tv_recordTime, item.getFormatCreateTime());
        // 金额
        TextView tv_recordCount = helper.getView(R.id.tv_recordCount);
        // TextUtils.equals tolerates null, so a record with a null type is not matched here and
        // falls to the refund branch.
        if (TextUtils.equals(item.getType(), MagicValue.CASH_DEPOSIT_PAY)){
            helper.setText(R.id.tv_recordType, "保证金补足");
            // The sign is prepended to the money string as given, so money "50" on a top-up reads
            // "+50" and on any other type reads "-50".
            tv_recordCount.setText("+"+item.getMoney());
            tv_recordCount.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffed3b3b));
        } else {
            helper.setText(R.id.tv_recordType, "订单退款");
            tv_recordCount.setText("-"+item.getMoney());
            tv_recordCount.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff38a54d));
        }
        // Tagging the row container with the bean lets the shared listener open details for the
        // exact record tapped.
        helper.getView(R.id.rl_record).setTag(item);
        helper.getView(R.id.rl_record).setOnClickListener(onClickListener);
    }
}
