/*
 * Shows an order's goods as one flat RecyclerView list, where rows with an empty goods name act as
 * category headings and all other rows are goods rows. getItemViewType picks the row kind from the
 * data, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according
 * to the holder class. The shared isEdit flag switches goods rows between a read-only
 * count-and-price view and an editable view. In the editable view the delete, minus and add icons
 * all report to the single listener passed in, with the row's bean as the view tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodlistBean;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter{
    /**
     * Backing list, read by position in getItemViewType, onBindViewHolder and getItemCount. It is
     * held by reference, so it must not be null, and changes made to it show only after a notify
     * call such as the one in setNewData.
     */
    private List<GoodlistBean> goodlistBeanList;
    //编辑状态
    private boolean isEdit;
    //商品item条目类别，类别条目：1，商品条目：2
    private static final int ORDER_GOODS_TYPE = 1;
    private static final int ORDER_GOODS_CONTENT = 2;
    /**
     * Caller-supplied listener shared by every editable icon; it finds the affected goods through
     * the GoodlistBean set as the clicked view's tag.
     */
    private final View.OnClickListener onClickListener;

    public OrderDetailAdapter(List<GoodlistBean> goodlistBeanList, boolean isEdit, View.OnClickListener onClickListener){
        this.goodlistBeanList = goodlistBeanList;
        this.isEdit = isEdit;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if(viewType == ORDER_GOODS_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goodstype, null, false);
            // The view is inflated with no parent, so the layout's root params are not applied;
            // full width and wrap-content height are set here by hand.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new OrderGoodsTypeViewHolder(view);
        } else if(viewType == ORDER_GOODS_CONTENT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new OrderGoodsViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GoodlistBean goodlistBean = goodlistBeanList.get(position);
        //分两种情况1、商品类别有goodstype_name字段，其他字段都是空字段；2、商品正常情况下
        if(holder instanceof OrderGoodsTypeViewHolder){
            OrderGoodsTypeViewHolder typeViewHolder = (OrderGoodsTypeViewHolder) holder;
            typeViewHolder.tv_orderGoodsType.setText(goodlistBean.getGoodstype_name());

        } else if(holder instanceof OrderGoodsViewHolder){
            OrderGoodsViewHolder contentViewHolder = (OrderGoodsViewHolder) holder;

            contentViewHolder.tv_goodName.setText(goodlistBean.getGoods_name());
            // Spec text is shown only when present. The GONE branch matters because holders are
            // reused and may still show a previous row's spec.
            if(!TextUtils.isEmpty(goodlistBean.getSpec_name())){
                contentViewHolder.tv_specName.setText(goodlistBean.getSpec_name());
                contentViewHolder.tv_specName.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.tv_specName.setVisibility(View.GONE);
            }
            // Both branches set the visibility of every toggled view, so a recycled holder never
            // keeps the other mode's layout; setIsEdit rebinds all rows to flip modes.
            if(isEdit){
                contentViewHolder.rl_goodsCount.setVisibility(View.VISIBLE);
                contentViewHolder.iv_deleteGoods.setVisibility(View.VISIBLE);
                contentViewHolder.tv_goodsCount.setVisibility(View.GONE);
                contentViewHolder.tv_price.setVisibility(View.GONE);
                //设置点击事件
                contentViewHolder.iv_deleteGoods.setTag(goodlistBean);
                // The tag ties the click to this row's bean. It is reset on each bind because a
                // recycled icon would otherwise report an earlier row.
                contentViewHolder.iv_deleteGoods.setOnClickListener(onClickListener);
                contentViewHolder.iv_minus.setTag(goodlistBean);
                contentViewHolder.iv_minus.setOnClickListener(onClickListener);
                contentViewHolder.iv_add.setTag(goodlistBean);
                contentViewHolder.iv_add.setOnClickListener(onClickListener);
                //设置编辑内容
                contentViewHolder.tv_editGoodCount.setText(""+goodlistBean.getGoods_num());
                // The line total is unit price times quantity, e.g. 12.5 × 3 = 37.5, passed
                // through AppUtils.twoDecimal and prefixed with ￥.
                contentViewHolder.tv_priceTotal.setText("￥"+ AppUtils.twoDecimal(Double.valueOf(goodlistBean.getGoods_price() * goodlistBean.getGoods_num())));
            } else {
                contentViewHolder.rl_goodsCount.setVisibility(View.GONE);
                contentViewHolder.iv_deleteGoods.setVisibility(View.GONE);
                contentViewHolder.tv_goodsCount.setVisibility(View.VISIBLE);
                contentViewHolder.tv_price.setVisibility(View.VISIBLE);
                // The read-only layout shows e.g. ×3 (unit) followed by the unit price, not the
                // line total.
                contentViewHolder.tv_goodsCount.setText("×"+goodlistBean.getGoods_num()+" ("+goodlistBean.getUnit()+")");
                contentViewHolder.tv_price.setText("￥"+goodlistBean.getGoods_price());
            }

        }
    }

    @Override
    public int getItemCount() {
        return goodlistBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        //这里根据条目数据，返回不同的type
        GoodlistBean goodlistBean = goodlistBeanList.get(position);
        // An empty goods name marks a category heading, matching the bean shape where only
        // goodstype_name is filled.
        if(TextUtils.isEmpty(goodlistBean.getGoods_name())) {
            return ORDER_GOODS_TYPE;
        } else {
            return ORDER_GOODS_CONTENT;
        }
    }


    //类别item
    public class OrderGoodsTypeViewHolder extends RecyclerView.ViewHolder{
        TextView tv_orderGoodsType;

        public OrderGoodsTypeViewHolder(View itemView) {
            super(itemView);
            tv_orderGoodsType = itemView.findViewById(R.id.tv_orderGoodsType);
        }
    }

    //商品item
    public class OrderGoodsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_goodName;
        TextView tv_specName;
        TextView tv_goodsCount;
        TextView tv_price;

        //编辑商品item布局
        RelativeLayout rl_goodsCount;
        ImageView iv_deleteGoods;
        //编辑商品item-数量编辑布局
        TextView tv_editGoodCount;
        ImageView iv_minus;
        ImageView iv_add;
        TextView tv_priceTotal;

        public OrderGoodsViewHolder(View itemView) {
            super(itemView);
            tv_goodName = itemView.findViewById(R.id.tv_goodName);
            tv_specName = itemView.findViewById(R.id.tv_specName);
            tv_goodsCount = itemView.findViewById(R.id.tv_goodsCount);
            tv_price = itemView.findViewById(R.id.tv_price);

            rl_goodsCount = itemView.findViewById(R.id.rl_goodsCount);
            iv_deleteGoods = itemView.findViewById(R.id.iv_deleteGoods);

            tv_editGoodCount = itemView.findViewById(R.id.tv_editGoodCount);
            tv_priceTotal = itemView.findViewById(R.id.tv_priceTotal);
            iv_minus = itemView.findViewById(R.id.iv_minus);
            iv_add = itemView.findViewById(R.id.iv_add);
        }
    }

    public void setNewData(List<GoodlistBean> goodlistBeans){
        // Swaps the list reference and redraws every row; nothing is diffed, so all holders
        // rebind.
        this.goodlistBeanList = goodlistBeans;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit){
        // Edit mode is applied per bind, so this full notify is what makes the visible rows switch
        // layouts.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


}
