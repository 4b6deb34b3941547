/*
 * Binds each pending-contract ShopContractBean row to its shop image, its name and a status
 * message. The message and two buttons depend on the bean's flag. Flag "3" shows both buttons and
 * a fixed failure text. Any other flag hides the buttons and shows a styled notice.
 * AppUtils.getSpan builds that notice from three parallel arrays.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.nt.qsdp.business.app.util.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述       签约中的商户列表adapter
 */
public class ContractingAdapter extends BaseQuickAdapter<ShopContractBean, BaseViewHolder> {
    //正常签约文案
    private String[] strings = {"示例平台将在", "24小时内", "核实。\n核实通过后将发放邀请码及定向消费额度。"};
    /**
     * strings, sizes and colors each hold three entries, one per text piece in strings, and all
     * three arrays are passed together to AppUtils.getSpan; the color entries are resource ids.
     */
    private int[] sizes = {10, 10, 10};
    private int[] colors = {R.color.color_ff666666, R.color.color_fff8a120, R.color.color_ff666666};

    //点击事件
    private View.OnClickListener onClickListener;


    public ContractingAdapter(int layoutResId, @Nullable List<ShopContractBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopContractBean item) {
        Picasso.get().load(TextUtils.concat("http://img.example:90/", item.getShop_img()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into((ImageView) helper.getView(R.id.riv_shopHead));
        helper.setText(R.id.tv_shopName, item.getShop_name());
        //签约消息
        helper.setText(R.id.tv_contractMsg, item.getMsg());
        //判断审核状态 3:签约失败
        if (TextUtils.equals(item.getFlag(), "3")) {
            helper.getView(R.id.tv_contactService).setVisibility(View.VISIBLE);
            // Both buttons share the single listener and get no tag, so the listener can tell them
            // apart only by the clicked view.
            helper.getView(R.id.tv_contactService).setOnClickListener(onClickListener);
            helper.getView(R.id.tv_know).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_know).setOnClickListener(onClickListener);
            // In this branch the failure text replaces the message set from item.getMsg() just
            // above.
            helper.setText(R.id.tv_contractMsg, "签约失败。（该消息半小时后失效）\n原因：暂不符合黑卡签约商户标准。");
        }else {
            // Both buttons are set to GONE here, so a recycled row that showed them for a failed
            // contract does not keep them visible.
            helper.getView(R.id.tv_contactService).setVisibility(View.GONE);
            helper.getView(R.id.tv_contactService).setOnClickListener(onClickListener);
            helper.getView(R.id.tv_know).setVisibility(View.GONE);
            helper.getView(R.id.tv_know).setOnClickListener(onClickListener);
            // In this branch the styled notice replaces the message set from item.getMsg() above.
            helper.setText(R.id.tv_contractMsg, AppUtils.getSpan(strings, sizes, colors));

        }
    }
}
