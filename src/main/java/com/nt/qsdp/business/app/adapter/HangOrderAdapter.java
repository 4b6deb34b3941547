/*
 * Renders a held-order card. It shows the table or room number, with a fallback label when that is
 * blank, and the total price in two colours via AppUtils.getSpan. It also shows the names of all
 * goods across all groups joined by "、", the hold time and who held the order. The whole card
 * carries the TempOrderBean as its tag and shares one click listener, so the listener knows which
 * order was tapped.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.OrderGoodsBean;
import com.nt.qsdp.business.app.bean.shop.OrderGroupBean;
import com.nt.qsdp.business.app.bean.shop.TempOrderBean;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.List;

public class HangOrderAdapter extends BaseQuickAdapter<TempOrderBean, BaseViewHolder> {
    List<TempOrderBean> data;
    View.OnClickListener onClickListener;

    public HangOrderAdapter(int layoutResId, @Nullable List<TempOrderBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TempOrderBean item) {
        ((TextView) helper.getView(R.id.tv_roomTableNum)).setText("桌号/房间号："+(TextUtils.isEmpty(item.getTemporder().getDeskNum())?"未设置":item.getTemporder().getDeskNum()));
        ((TextView) helper.getView(R.id.tv_totalPrice)).setText(AppUtils.getSpan("合计金额：",item.getTemporder().getAllPrice(),11,15,R.color.color_ff666666,R.color.color_ffce3a26));
        // Each name is followed by a separator, so groups [[A,B],[C]] build "A、B、C、" before the
        // trailing one is cut off.
        String goodsNames = "";
        for (OrderGroupBean orderGroupBean : item.getTemporder().getGoodsGroup()) {
            for (OrderGoodsBean orderGoodsBean : orderGroupBean.getGoods()) {
                goodsNames+=orderGoodsBean.getGoodsName()+"、";
            }
        }
        // Without this check, an order with no goods would make substring receive an end index of
        // -1.
        if (!goodsNames.isEmpty()) {
            goodsNames = goodsNames.substring(0,goodsNames.length()-1);
        }
        ((TextView) helper.getView(R.id.tv_goodsName)).setText(goodsNames);
        ((TextView) helper.getView(R.id.tv_hangOrderTime)).setText("挂单时间："+item.getTemporder().getUpdaterTime());
        ((TextView) helper.getView(R.id.tv_hangOrderPeople)).setText("挂单人："+item.getTemporder().getUpdater());
        // The tag is reset on every bind so a recycled card never reports the previous order.
        helper.getView(R.id.rl_tempOrder).setTag(item);
        helper.getView(R.id.rl_tempOrder).setOnClickListener(onClickListener);
    }
}
