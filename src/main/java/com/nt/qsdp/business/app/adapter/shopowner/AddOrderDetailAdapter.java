/*
 * Lists the goods of one type inside an order row: name, an optional spec line, the quantity with
 * its unit, and the price. The parent AddOrderAdapter constructs it with a type's goods. When that
 * row is rebound to another type, the parent calls setNewData, which replaces the list reference
 * and redraws every row.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;

import java.util.ArrayList;

public class AddOrderDetailAdapter extends RecyclerView.Adapter {
    private ArrayList<GoodsBean> goods;

    public AddOrderDetailAdapter(ArrayList<GoodsBean> goods) {
        this.goods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        AddOrderDetailViewHolder viewHolder = new AddOrderDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsBean goodsBean = goods.get(position);
        AddOrderDetailViewHolder addOrderDetailViewHolder = (AddOrderDetailViewHolder) holder;
        addOrderDetailViewHolder.tv_goodName.setText(goodsBean.getGoodsName());

        // Null or empty spec text hides the spec line with GONE so it takes no space; both
        // branches set visibility because a reused view keeps its last state.
        if(!TextUtils.isEmpty(goodsBean.getSpec_cnt())){
            addOrderDetailViewHolder.tv_specName.setText(goodsBean.getSpec_cnt());
            addOrderDetailViewHolder.tv_specName.setVisibility(View.VISIBLE);
        } else {
            addOrderDetailViewHolder.tv_specName.setVisibility(View.GONE);
        }

        // Example: a count of 3 with unit "box" renders as ×3 (box).
        addOrderDetailViewHolder.tv_goodsCount.setText("×" + goodsBean.getGoodsCount() + " (" + goodsBean.getUnit() + ")");
        addOrderDetailViewHolder.tv_price.setText("￥" + goodsBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Swaps the list reference without copying and redraws all rows; null must not be passed,
     * since getItemCount calls size on the field.
     */
    public void setNewData(ArrayList<GoodsBean> newGoods) {
        this.goods = newGoods;
        notifyDataSetChanged();
    }

    class AddOrderDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tv_goodName;
        TextView tv_specName;
        TextView tv_price;
        TextView tv_goodsCount;

        public AddOrderDetailViewHolder(View view) {
            super(view);
            tv_goodName = view.findViewById(R.id.tv_goodName);
            tv_specName = view.findViewById(R.id.tv_specName);
            tv_price = view.findViewById(R.id.tv_price);
            tv_goodsCount = view.findViewById(R.id.tv_goodsCount);
        }
    }
}
