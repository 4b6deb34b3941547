/*
 * Lists the stores to choose from and marks the one whose id equals shopId with blue text, a light
 * blue background and a check icon, while the others get grey text and a grey background. Clicking
 * a name passes the ShopBean to the caller's listener through the view tag. setShopId changes the
 * selection and rebinds every row.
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
import com.nt.qsdp.business.app.bean.ShopBean;

import java.util.List;

/**
 * @dec 门店分类Adapter
 */
public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * Id of the selected store; it is compared with TextUtils.equals, so a null shopId matches
     * only an item whose id is also null.
     */
    private String shopId;
    private View.OnClickListener onClickListener;

    public ShopAdapter(int layoutResId, @Nullable List<ShopBean> data, String shopId, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.shopId = shopId;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        TextView tv_itemName = helper.getView(R.id.tv_itemName);
        tv_itemName.setText(item.getShop_name());
        // Text colour, background and check icon are all set in both branches, since a recycled
        // row may still show the previous selection.
        if (TextUtils.equals(shopId, item.getId())) {
            tv_itemName.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff3da0f1));
            tv_itemName.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffedf7ff));
            helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
        } else {
            tv_itemName.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
            tv_itemName.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fff4f4f4));
            helper.getView(R.id.iv_checked).setVisibility(View.GONE);
        }
        tv_itemName.setTag(item);
        tv_itemName.setOnClickListener(onClickListener);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
        notifyDataSetChanged();
    }
}
