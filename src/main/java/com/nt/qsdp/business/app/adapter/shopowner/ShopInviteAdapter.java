/*
 * Lists a shop's invitation entries, each showing the pay target value and the invite code, with a
 * view-detail button. The list comes from the constructor or from setNewData. A tap on any button
 * reaches the caller's listener with that row's ShopInviteBean as the button's tag.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.ShopInviteBean;

import java.util.ArrayList;
import java.util.List;

public class ShopInviteAdapter extends RecyclerView.Adapter{
    /**
     * The empty list here is overwritten by the constructor argument, so a null argument would
     * make getItemCount throw.
     */
    private List<ShopInviteBean> shopInviteBeanList = new ArrayList<>();
    private View.OnClickListener onClickListener;

    public ShopInviteAdapter(List<ShopInviteBean> shopInviteBeans, View.OnClickListener onClickListener){
        this.shopInviteBeanList = shopInviteBeans;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params are replaced with full width and
        // wrap-content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_special_contract, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ShopInviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopInviteBean shopInviteBean = shopInviteBeanList.get(position);
        ShopInviteViewHolder shopInviteViewHolder = (ShopInviteViewHolder) holder;
        // String.valueOf turns the pay target into text before it reaches setText, so a number is
        // never taken as a resource id.
        shopInviteViewHolder.tv_myOrienteering.setText(String.valueOf(shopInviteBean.getPayTarget()));
        shopInviteViewHolder.tv_myInvitationCode.setText(shopInviteBean.getInviteCode());

        //点击事件
        shopInviteViewHolder.rtv_viewDetail.setTag(shopInviteBean);
        // The tag is set on every bind because holders are recycled and the tag must match the row
        // now shown.
        shopInviteViewHolder.rtv_viewDetail.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return shopInviteBeanList.size();
    }

    //更新UI数据
    public void setNewData(List<ShopInviteBean> shopInviteBeans){
        // Replaces the list reference and redraws all rows.
        this.shopInviteBeanList = shopInviteBeans;
        notifyDataSetChanged();
    }

    class ShopInviteViewHolder extends RecyclerView.ViewHolder{
        TextView tv_myOrienteering; //我需要定位（百分比）
        TextView tv_myInvitationCode; //我的邀请码
        RadiusTextView rtv_viewDetail; //查看明细
        public ShopInviteViewHolder(View itemView) {
            super(itemView);
            tv_myOrienteering = itemView.findViewById(R.id.tv_myOrienteering);
            tv_myInvitationCode = itemView.findViewById(R.id.tv_myInvitationCode);
            rtv_viewDetail = itemView.findViewById(R.id.rtv_viewDetail);
        }
    }
}
