/*
 * A plain RecyclerView adapter for a statement of money movements, one row per
 * IncomeAndExpenseBean. Type "1" rows are settlements into the account, shown with a plus sign in
 * black and the shop name. Any other type is treated as a withdrawal, shown with a minus sign in
 * the red tone and the bank card's last digits. setNewData swaps the list and addNewData appends a
 * page to it, and each is followed by a full notifyDataSetChanged. The row's click listener
 * receives the bean through the row tag.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.statistics.IncomeAndExpenseBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to IncomeExpenseViewHolder, the
 * only holder type created here.
 */
public class IncomeExpenseAdapter extends RecyclerView.Adapter {
    private List<IncomeAndExpenseBean> incomeAndExpenseBeanList;
    private View.OnClickListener onClickListener;

    public IncomeExpenseAdapter(List<IncomeAndExpenseBean> incomeAndExpenseBeanList,View.OnClickListener onClickListener) {
        this.incomeAndExpenseBeanList = incomeAndExpenseBeanList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's own params are dropped; the next line
        // sets full width and a fixed height from dp_81 instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_incomeand_expense, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_81)));
        return new IncomeExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IncomeAndExpenseBean item = incomeAndExpenseBeanList.get(position);
        IncomeExpenseViewHolder viewHolder = (IncomeExpenseViewHolder) holder;
        // TextUtils.equals accepts null, so a null type falls into the else branch and is shown as
        // an outflow.
        if (TextUtils.equals(item.getType(),"1")){
            //入账
            Picasso.get()
                    .load(R.mipmap.ic_t7)
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(viewHolder.iv_incomeExp);
            // For example, settle_day 7 shows "[T+7结算]".
            viewHolder.tv_incomeExpType.setText("[T+"+item.getSettle_day()+"结算]");
            viewHolder.tv_incomeExpCount.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.black));
            viewHolder.tv_incomeExpCount.setText("+"+item.getMoney());
            viewHolder.tv_detailTitle.setText(item.getShop_name()+" 结算");
        }else {
            //出账
            Picasso.get()
                    .load(R.mipmap.ic_pointcash)
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(viewHolder.iv_incomeExp);
            viewHolder.tv_incomeExpType.setText("[T+"+item.getSettle_day()+"兑现]");
            viewHolder.tv_incomeExpCount.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_fffc7875));
            viewHolder.tv_incomeExpCount.setText("-"+item.getMoney());
            viewHolder.tv_detailTitle.setText("黑钻兑现至建行尾号"+item.getBank_last_no());
        }
        // The date is set outside the branch because both row kinds show it the same way.
        viewHolder.tv_detailDate.setText(item.getCreate_time());
        // The bean goes on the row as its tag so the shared listener can open that entry's detail.
        viewHolder.rl_incomeExp.setTag(item);
        viewHolder.rl_incomeExp.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return incomeAndExpenseBeanList.size();
    }

    public void setNewData(List<IncomeAndExpenseBean> incomeAndExpenseBeanList){
        this.incomeAndExpenseBeanList = incomeAndExpenseBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to whatever list the adapter holds, which is the same object the caller
     * passed in, so that list must be mutable and the caller sees the added items too.
     */
    public void addNewData(List<IncomeAndExpenseBean> list) {
        incomeAndExpenseBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the six row views once per holder, so binding only has to set their content.
     */
    private class IncomeExpenseViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_incomeExp;
        ImageView iv_incomeExp;
        TextView tv_detailTitle;
        TextView tv_detailDate;
        TextView tv_incomeExpType;
        TextView tv_incomeExpCount;

        public IncomeExpenseViewHolder(View itemView) {
            super(itemView);
            rl_incomeExp = itemView.findViewById(R.id.rl_incomeExp);
            iv_incomeExp = itemView.findViewById(R.id.iv_incomeExp);
            tv_detailTitle = itemView.findViewById(R.id.tv_detailTitle);
            tv_incomeExpType = itemView.findViewById(R.id.tv_incomeExpType);
            tv_detailDate = itemView.findViewById(R.id.tv_detailDate);
            tv_incomeExpCount = itemView.findViewById(R.id.tv_incomeExpCount);
        }
    }
}
