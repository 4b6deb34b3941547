/*
 * Displays goods as rows with a picture, name, price and an animated add/remove cart button,
 * keeping cart quantities in a store accessed through LiteOrmUtils. Each bind recomputes a
 * product's quantity by summing the stored rows for its id. It then shows either a from-price with
 * a hint for spec products not yet in the cart, or a plain price. For goods without specs, button
 * presses write the new count to the store and post a ShopCartNumberBean on the bus. Goods with
 * specs instead open the host OpenBillActivity's spec dialog.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartNumberBean;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.AnimShopButton;
import com.nt.qsdp.business.app.view.IOnAddDelListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoodsPreviewAdapter extends RecyclerView.Adapter {
    private final BaseActivity activity;
    private List<GoodsBean> goods;
    private View.OnClickListener onClickListener;

    public GoodsPreviewAdapter(BaseActivity activity, List<GoodsBean> goods, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.goods = goods;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_horizontal, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        GoodsPreviewViewHolder viewHolder = new GoodsPreviewViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsBean goodsBean = goods.get(position);
        GoodsPreviewViewHolder goodsPreviewViewHolder = (GoodsPreviewViewHolder) holder;

        // The bean's image path is appended to a fixed server base; Picasso shows the placeholder
        // while loading and the error drawable if the load fails.
        String imgUrl = TextUtils.concat("http://www.goods-server.example:90/", goodsBean.getImg()).toString();
        Picasso.get()
                .load(imgUrl)
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into(goodsPreviewViewHolder.iv_goodsPic);
        goodsPreviewViewHolder.tv_goodsName.setText(goodsBean.getGoodsName());

        //商品数量
        //根据商品id查询数量，更新商品数量
        List<GoodsBean> goodsBeanArrayList = LiteOrmUtils.queryGoodsTypeBeansByGoodsId(String.valueOf(goodsBean.getId()));
        // Several stored rows can match one goods id, so their counts are summed; for example,
        // rows of 2 and 3 give 5, and no rows give 0.
        int count = 0;
        if (goodsBeanArrayList != null && goodsBeanArrayList.size() > 0) {
            for (GoodsBean item : goodsBeanArrayList) {
                count += item.getGoodsCount();
            }
        }
        // The bean's count is overwritten with the stored total, so later button callbacks start
        // from the store rather than from stale list data.
        goodsBean.setGoodsCount(count);

        if(!TextUtils.isEmpty(goodsBean.getSpec_cnt())){
            // A spec product with nothing in the cart shows the price with a from-suffix and a
            // hint on the button; the replenish and hint-area flags are set in every branch
            // because holders are reused.
            if(count <= 0){
                goodsPreviewViewHolder.tv_goodsPrice.setText("￥" + AppUtils.twoDecimal(goodsBean.getPrice())+"起");
                goodsPreviewViewHolder.asb_cardButton.setHintText("选规格");
                goodsPreviewViewHolder.asb_cardButton.setReplenish(true);
                goodsPreviewViewHolder.asb_cardButton.setIgnoreHintArea(false);
            } else {
                //有规格的商品，大于0显示价格
                goodsPreviewViewHolder.tv_goodsPrice.setText("￥" + AppUtils.twoDecimal(goodsBean.getPrice()));
                goodsPreviewViewHolder.asb_cardButton.setReplenish(false);
                goodsPreviewViewHolder.asb_cardButton.setIgnoreHintArea(true);
            }
        } else {
            //无规格的商品
            goodsPreviewViewHolder.tv_goodsPrice.setText("￥" + AppUtils.twoDecimal(goodsBean.getPrice()));
            goodsPreviewViewHolder.asb_cardButton.setReplenish(false);
            goodsPreviewViewHolder.asb_cardButton.setIgnoreHintArea(true);
        }


        goodsPreviewViewHolder.asb_cardButton.setCount(goodsBean.getGoodsCount());
        // A new listener is attached on every bind, so its callbacks capture this position's bean
        // and holder.
        goodsPreviewViewHolder.asb_cardButton.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {
                // The button has already advanced to count; resetting it to count - 1 undoes that
                // step, so spec goods keep the old number while the dialog decides. Example: at 3
                // a tap reports 4, the button returns to 3, and only goods without specs then move
                // to 4 and are saved.
                goodsPreviewViewHolder.asb_cardButton.setCount(count - 1);
                if (TextUtils.isEmpty(goodsBean.getSpec_cnt())) {
                    goodsPreviewViewHolder.asb_cardButton.setCount(count);
                    goodsBean.setGoodsCount(count);
                    goodsBean.setTempId(String.valueOf(goodsBean.getId()));
                    // tempId is set to the goods id before the store write, and the bus event is
                    // posted only after it, so subscribers read the updated totals.
                    LiteOrmUtils.updateGoods(goodsBean, true);
                    Bus.getDefault().post(new ShopCartNumberBean());
                } else {
                    // The cast requires the adapter to have been built with an OpenBillActivity;
                    // any other BaseActivity throws ClassCastException here.
                    OpenBillActivity openBillActivity = (OpenBillActivity) activity;
                    openBillActivity.showSpecificationsDialog(goodsBean);
                }
            }

            @Override
            public void onAddFailed(int errorCode, FailType failType) {
                // Only COUNT_MAX is handled, with a top toast about the 99-item cap; other fail
                // types do nothing.
                switch (failType) {
                    //到达添加上限
                    case COUNT_MAX:
                        ToastUtil.showTopToast("最多添加99个商品");
                        break;
                }
            }

            @Override
            public void onDelSuccess(int count) {
                // Mirrors onAddSuccess: the decrement is undone first and reapplied only for goods
                // without specs.
                goodsPreviewViewHolder.asb_cardButton.setCount(count + 1);
                if (TextUtils.isEmpty(goodsBean.getSpec_cnt())) {
                    goodsPreviewViewHolder.asb_cardButton.setCount(count);
                    goodsBean.setGoodsCount(count);
                    // A count of zero deletes the stored row instead of updating it, so the next
                    // bind's sum yields 0 for this id.
                    if (goodsBean.getGoodsCount() == 0) {
                        goodsBean.setTempId(goodsBean.getId() + "");
                        LiteOrmUtils.deleteGoodsBean(goodsBean);
                    } else {
                        goodsBean.setTempId(goodsBean.getId() + "");
                        LiteOrmUtils.updateGoods(goodsBean, false);
                    }
                    Bus.getDefault().post(new ShopCartNumberBean());
                } else {
                    OpenBillActivity openBillActivity = (OpenBillActivity) activity;
                    openBillActivity.showSpecificationsDialog(goodsBean);
                }
            }

            @Override
            public void onDelFaild(int errorCode, FailType failType) {

            }
        });
        // Besides the add/remove callbacks, the button carries the bean as its tag and forwards
        // plain clicks to the caller's listener.
        goodsPreviewViewHolder.asb_cardButton.setTag(goodsBean);
        goodsPreviewViewHolder.asb_cardButton.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class GoodsPreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goodsPic;
        TextView tv_goodsName;
        TextView tv_goodsPrice;
        AnimShopButton asb_cardButton;

        public GoodsPreviewViewHolder(View view) {
            super(view);
            iv_goodsPic = view.findViewById(R.id.iv_goodsPic);
            tv_goodsName = view.findViewById(R.id.tv_goodsName);
            tv_goodsPrice = view.findViewById(R.id.tv_goodsPrice);
            asb_cardButton = view.findViewById(R.id.asb_cardButton);
            asb_cardButton.setIgnoreHintArea(false);
        }
    }

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    public void setNewData(ArrayList<GoodsBean> newGoods) {
        this.goods = newGoods;
        notifyDataSetChanged();
    }
}
