package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.StockVo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Daily stock rows showing date as month/day and a count; tapping a row passes the StockVo through
 * its tag.
 */
public class StockAdapter extends BaseQuickAdapter<StockVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public StockAdapter(@LayoutRes int layoutResId, @Nullable List<StockVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockVo item) {
        // A new formatter is made on every bind with the default locale; only month and day show,
        // so the year is dropped.
        helper.setText(R.id.tv_stockDate, new SimpleDateFormat("MM/dd").format(item.getDay_time()) );
        helper.setText(R.id.tv_stockNumber, item.getNum());

        // Throws if getNum() is null. Only the red colour is set here, so a recycled row that was
        // once zero can keep its red text.
        if (item.getNum().equals("0")) {
            helper.setTextColor(R.id.tv_stockNumber, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        }

        helper.getView(R.id.ll_stock).setTag(item);
        helper.getView(R.id.ll_stock).setOnClickListener(onClickListener);
    }
}
