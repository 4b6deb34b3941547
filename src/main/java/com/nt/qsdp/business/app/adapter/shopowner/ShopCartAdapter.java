/*
 * Shows the shopping cart as a list of goods categories, each row holding a category name and its
 * own nested RecyclerView of goods. Each row's holder configures its nested list once, when the
 * holder is created. Binding either attaches a new ShopCartGoodsAdapter for that category's goods
 * or hands the new goods to the adapter already attached. The click listener passed in is
 * forwarded unchanged to every nested adapter, so add and minus taps from all categories arrive at
 * one listener.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter{
    private List<GoodsTypeBean> goodsTypeBeanList;
    /**
     * Holds only the most recently created nested adapter; rows bound later through the reuse path
     * do not update it.
     */
    private ShopCartGoodsAdapter shopCartGoodsAdapter;

    private View.OnClickListener onClickListener;

    public ShopCartAdapter(List<GoodsTypeBean> goodsTypeBeanList, View.OnClickListener onClickListener){
        this.goodsTypeBeanList = goodsTypeBeanList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored and every row uses the category
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_type, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ShopCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsTypeBean goodsTypeBean = goodsTypeBeanList.get(position);
        ShopCartViewHolder shopCartViewHolder = (ShopCartViewHolder) holder;
        shopCartViewHolder.tv_typeName.setText(goodsTypeBean.getTypename());
        // A recycled holder already has an adapter from the category it showed before, so its data
        // is replaced instead of a new adapter being built. This keeps one nested adapter per
        // holder.
        if(shopCartViewHolder.rv_goodList.getAdapter() == null){
            shopCartGoodsAdapter = new ShopCartGoodsAdapter(goodsTypeBean.getGoods(), onClickListener);
            shopCartViewHolder.rv_goodList.setAdapter(shopCartGoodsAdapter);
        } else {
            ShopCartGoodsAdapter shopCartGoodsAdapter = ((ShopCartGoodsAdapter) shopCartViewHolder.rv_goodList.getAdapter());
            shopCartGoodsAdapter.setNewData(goodsTypeBean.goods);
        }
    }

    @Override
    public int getItemCount() {
        return goodsTypeBeanList.size();
    }

    class ShopCartViewHolder extends RecyclerView.ViewHolder{
        TextView tv_typeName;
        RecyclerView rv_goodList;
        LinearLayoutManager linearLayoutManager;

        public ShopCartViewHolder(View itemView) {
            super(itemView);
            tv_typeName = itemView.findViewById(R.id.tv_typeName);
            rv_goodList = itemView.findViewById(R.id.rv_goodList);

            // Nested list setup lives in the constructor because it must run once per holder;
            // doing it on bind would add another item decoration on every rebind.
            linearLayoutManager = new LinearLayoutManager(BaseApplication.baseApplication);
            //配置RecycleView
            rv_goodList.setLayoutManager(linearLayoutManager);
            rv_goodList.setHasFixedSize(true);
            rv_goodList.setItemAnimator(new DefaultItemAnimator());
            // Dimension values come back as pixel floats and are cast to int, which truncates any
            // fraction.
            rv_goodList.addItemDecoration(new MyCustomItemDecoration(
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5)));
        }
    }
}
