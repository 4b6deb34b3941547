/*
 * Shows goods grouped by type as a two-level list. Each outer row prints a type name and hosts a
 * nested vertical RecyclerView whose AddOrderDetailAdapter lists that type's goods. The outer view
 * holder builds and configures the nested list once. Binding then creates the inner adapter on a
 * holder's first use; when the holder is reused, it hands the existing inner adapter the new
 * type's goods through setNewData. The outer list is the one given to the constructor and is read
 * by position, so it must stay in step with any change notifications.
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

public class AddOrderAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the inner adapter most recently created in onBindViewHolder; each row keeps its
     * own adapter on its nested RecyclerView, so this field does not identify the adapter of any
     * particular row.
     */
    private AddOrderDetailAdapter addOrderDetailAdapter;
    private List<GoodsTypeBean> goodsTypeBeanList;

    public AddOrderAdapter(List<GoodsTypeBean> goodsTypeBeanList) {
        this.goodsTypeBeanList = goodsTypeBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's layout params are dropped; the explicit
        // match-parent width and wrap-content height below make each type row span the list's full
        // width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_type, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        AddOrderViewHolder viewHolder = new AddOrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsTypeBean goodsTypeBean = goodsTypeBeanList.get(position);
        AddOrderViewHolder addOrderViewHolder = (AddOrderViewHolder) holder;
        addOrderViewHolder.tv_typeName.setText(goodsTypeBean.getTypename());
        // A reused holder already has an inner adapter attached, so the existing adapter is kept
        // and only given this position's goods.
        if (addOrderViewHolder.rv_goodList.getAdapter() == null) {
            addOrderDetailAdapter = new AddOrderDetailAdapter(goodsTypeBean.getGoods());
            addOrderViewHolder.rv_goodList.setAdapter(addOrderDetailAdapter);
        } else {
            AddOrderDetailAdapter adapter = (AddOrderDetailAdapter) addOrderViewHolder.rv_goodList.getAdapter();
            adapter.setNewData(goodsTypeBean.goods);
        }
    }

    @Override
    public int getItemCount() {
        return goodsTypeBeanList.size();
    }

    class AddOrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_typeName;
        RecyclerView rv_goodList;
        LinearLayoutManager linearLayoutManager;

        public AddOrderViewHolder(View view) {
            super(view);
            tv_typeName = view.findViewById(R.id.tv_typeName);
            rv_goodList = view.findViewById(R.id.rv_goodList);
            // Configured once per holder, not per bind: the layout manager, fixed size and
            // animator stay with the nested list while it is reused across types.
            linearLayoutManager = new LinearLayoutManager(BaseApplication.baseApplication);
            rv_goodList.setLayoutManager(linearLayoutManager);
            rv_goodList.setHasFixedSize(true);
            rv_goodList.setItemAnimator(new DefaultItemAnimator());

            // Dimensions are resolved once and truncated to int pixels; the decoration is added
            // here rather than in bind because each addItemDecoration call stacks another
            // decoration.
            MyCustomItemDecoration myCustomItemDecoration = new MyCustomItemDecoration(
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5)
            );
            rv_goodList.addItemDecoration(myCustomItemDecoration);
        }
    }
}
