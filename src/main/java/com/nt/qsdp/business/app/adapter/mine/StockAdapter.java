/*
 * Lists StockVo entries as dated stock counts: each row shows the day as two-digit month and day,
 * the count, and a red highlight for zero counts. The count text view's original colours are
 * cached on first bind, so recycled rows with non-zero counts can be restored. Row taps go to a
 * caller listener, which reads the StockVo from the row container's tag.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.StockVo;

import java.text.SimpleDateFormat;
import java.util.List;

public class StockAdapter extends BaseQuickAdapter<StockVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;
    /**
     * Colour state of the count text as the layout defines it. It is captured lazily on first bind
     * because no row view exists at construction.
     */
    private ColorStateList defaultNumberColors;

    public StockAdapter(@LayoutRes int layoutResId, @Nullable List<StockVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockVo item) {
        // The MM/dd pattern gives two-digit month and day separated by a slash. A new formatter is
        // created per bind, using the default locale and time zone.
        helper.setText(R.id.tv_stockDate, new SimpleDateFormat("MM/dd").format(item.getDay_time()) );
        helper.setText(R.id.tv_stockNumber, item.getNum());

        // Throws if getNum() is null. Zero counts are shown in red; other counts get the layout's
        // original text colour back.
        TextView tvNumber = helper.getView(R.id.tv_stockNumber);
        // Read before this row's colour is changed, so on the very first bind it captures the
        // colour of a freshly inflated view.
        if (defaultNumberColors == null) {
            defaultNumberColors = tvNumber.getTextColors();
        }
        // The comparison is on the string "0" exactly, so a value such as "00" or " 0" keeps the
        // default colour.
        if (item.getNum().equals("0")) {
            helper.setTextColor(R.id.tv_stockNumber, ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
        } else {
            tvNumber.setTextColor(defaultNumberColors);
        }

        // The tag is reset on every bind, so the listener gets the StockVo now shown rather than
        // one from an earlier use of the view.
        helper.getView(R.id.ll_stock).setTag(item);
        helper.getView(R.id.ll_stock).setOnClickListener(onClickListener);
    }
}
