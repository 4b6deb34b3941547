/*
 * Shows the quick date labels of a filter popup and highlights the one equal to quickDate. A click
 * reaches the caller's listener with the label string as the view's tag. setQuickDate stores a new
 * choice and rebinds every row so the highlight moves.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;

import java.util.List;

/**
 * @dec 筛选弹窗快捷选日期Adapter
 */
public class QuickDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private View.OnClickListener onClickListener;
    /**
     * Starts empty, so no label is highlighted until setQuickDate is called, unless a label is
     * itself empty.
     */
    private String quickDate = "";

    public QuickDateAdapter(int layoutResId, @Nullable List<String> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_quickItem = helper.getView(R.id.tv_quickItem);
        // The background is set in both branches so a recycled row loses an earlier highlight.
        if (TextUtils.equals(quickDate, item)) {
            tv_quickItem.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff58bcfc));
        } else {
            tv_quickItem.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffcccccc));
        }
        tv_quickItem.setText(item);
        tv_quickItem.setTag(item);
        tv_quickItem.setOnClickListener(onClickListener);
    }

    public void setQuickDate(String quickDate) {
        this.quickDate = quickDate;
        notifyDataSetChanged();
    }
}
