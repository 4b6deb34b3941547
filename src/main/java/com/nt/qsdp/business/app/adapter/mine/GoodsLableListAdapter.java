/*
 * Binds TitleType labels into list rows in one of two modes, fixed by the from value given at
 * construction. When from is 1, each row shows a check box that mirrors the item's selected flag.
 * Otherwise each row shows the item's goods count instead. In both modes the check box and the row
 * container carry the bound item as their tag and share caller-supplied listeners, so handlers
 * read the item back from the clicked view rather than from a position.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.TitleType;

import java.util.List;

public class GoodsLableListAdapter extends BaseQuickAdapter<TitleType, BaseViewHolder> {

    /**
     * Shared by every row. The caller's handler identifies the row through the TitleType stored in
     * the clicked view's tag.
     */
    private View.OnClickListener onClickListener;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    // 1: 选择标签, 其他: 商品标签
    private int from;

    public GoodsLableListAdapter(@LayoutRes int layoutResId, @Nullable List<TitleType> data, View.OnClickListener onClickListener, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, int from) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleType item) {
        ((TextView) helper.getView(R.id.tv_goodsLableName)).setText(item.getName());
        // Selection mode shows the check box and hides the count text, and the other branch does
        // the reverse. Both visibilities are set explicitly on every bind rather than left to the
        // layout.
        if (from == 1) {
            helper.getView(R.id.cb_chooseLable).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_lableGoodsCount).setVisibility(View.GONE);

            // The checked state and the drawable both follow isSelected(); the listener is detached
            // first so restoring a recycled row's state does not fire it.
            ((CheckBox)helper.getView(R.id.cb_chooseLable)).setOnCheckedChangeListener(null);
            ((CheckBox)helper.getView(R.id.cb_chooseLable)).setChecked(item.isSelected());
            if (item.isSelected()) {
                // 已选
                ((CheckBox)helper.getView(R.id.cb_chooseLable)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_selected));
            } else {
                // 未选
                ((CheckBox)helper.getView(R.id.cb_chooseLable)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_unselected));

            }

        } else {
            // The count text is the goods count followed by a fixed suffix; e.g. a count of 3
            // displays as 3 followed by that suffix.
            helper.setText(R.id.tv_lableGoodsCount, item.getGoods_num() + "个商品");
            helper.getView(R.id.cb_chooseLable).setVisibility(View.GONE);
            helper.getView(R.id.tv_lableGoodsCount).setVisibility(View.VISIBLE);
        }

        // The tag and listener are set only after the checked state has been restored, so the
        // listener sees later changes only. It is attached in count mode too, even though the box
        // is hidden there.
        helper.getView(R.id.cb_chooseLable).setTag(item);
        ((CheckBox)helper.getView(R.id.cb_chooseLable)).setOnCheckedChangeListener(onCheckedChangeListener);

        helper.getView(R.id.rl_lable).setTag(item);
        helper.getView(R.id.rl_lable).setOnClickListener(onClickListener);
    }
}
