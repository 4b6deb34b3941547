/*
 * Shows a list of FlowBean entries in a RecyclerView, one fixed-height row per entry. Each row's
 * label, title and signed amount depend on the entry's type: "0" is income and "1" is a refund.
 * The caller's list is held by reference. setNewData swaps it for another list, and addNewData
 * appends to the list currently held. Every row's container is tagged with its bean and wired to
 * one shared click listener.
 */
package com.nt.qsdp.business.app.adapter;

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

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.statistics.FlowBean;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.List;

/**
 * 描述       流水列表adapter
 */
public class FlowAdapter extends RecyclerView.Adapter {
    private List<FlowBean> flowBeanList;
    private View.OnClickListener onClickListener;

    public FlowAdapter(List<FlowBean> flowBeanList, View.OnClickListener onClickListener) {
        this.flowBeanList = flowBeanList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its layout params are set explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_detail, null);
        // The row spans the full width. Its height is the dp_81 dimension, which getDimension
        // returns in pixels as a float and the cast truncates to an int.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_81));
        view.setLayoutParams(layoutParams);
        return new FlowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlowBean flowBean = flowBeanList.get(position);
        FlowViewHolder flowViewHolder = (FlowViewHolder) holder;
        //0:收入
        if (TextUtils.equals(flowBean.getType(), "0")) {
            if (TextUtils.isEmpty(flowBean.getPlus_task_direct_id())) {
                flowViewHolder.tv_flowType.setText("[用户支付]");
                flowViewHolder.tv_detailTitle.setText("订单：" + flowBean.getOrder_no());
            } else {
                flowViewHolder.tv_flowType.setText("[黑卡用户定向消费任务超时]");
                flowViewHolder.tv_detailTitle.setText("定向黑钻消费");
            }
            // Income is stored as text. Double.valueOf throws NumberFormatException when it is not
            // numeric and NullPointerException when it is null. The result is formatted by
            // AppUtils.twoDecimal and prefixed with a plus sign.
            flowViewHolder.tv_flowCount.setText("+" + AppUtils.twoDecimal(Double.valueOf(flowBean.getIncome())));
        } else if (TextUtils.equals(flowBean.getType(), "1")) {
            flowViewHolder.tv_flowType.setText("[用户退款]");
            flowViewHolder.tv_detailTitle.setText("订单：" + flowBean.getOrder_no());
            flowViewHolder.tv_flowCount.setText("-" + AppUtils.twoDecimal(Double.valueOf(flowBean.getIncome())));
        }
        flowViewHolder.tv_detailDate.setText(flowBean.getFormat_create_time());
        // The tag gives the shared click listener the bean of the clicked row, and it is reset on
        // every bind so recycled rows carry their current bean.
        flowViewHolder.rl_flowDetail.setTag(flowBean);
        flowViewHolder.rl_flowDetail.setOnClickListener(onClickListener);
    }


    @Override
    public int getItemCount() {
        return flowBeanList.size();
    }

    /**
     * 设置新的数据
     */
    public void setNewData(List<FlowBean> flowBeanList) {
        // After this call, addNewData appends into the list passed here, so that list object is
        // shared with the caller.
        this.flowBeanList = flowBeanList;
        notifyDataSetChanged();
    }

    /**
     * 添加更多的数据
     */
    public void addNewData(List<FlowBean> flowBeanList) {
        // This appends into the same list object last passed to the constructor or setNewData, so
        // the caller's list grows too. notifyDataSetChanged then redraws every row.
        this.flowBeanList.addAll(flowBeanList);
        notifyDataSetChanged();
    }

    /**
     * viewHolder
     */
    private class FlowViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_flowDetail;
        ImageView iv_flow;
        TextView tv_detailTitle;
        TextView tv_detailDate;
        TextView tv_flowType;
        TextView tv_flowCount;


        public FlowViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so binding does not repeat the
            // findViewById calls.
            rl_flowDetail = (RelativeLayout) itemView.findViewById(R.id.rl_flowDetail);
            iv_flow = (ImageView) itemView.findViewById(R.id.iv_flow);
            tv_detailTitle = (TextView) itemView.findViewById(R.id.tv_detailTitle);
            tv_flowType=(TextView)itemView.findViewById(R.id.tv_flowType);
            tv_detailDate = (TextView) itemView.findViewById(R.id.tv_detailDate);
            tv_flowCount = (TextView) itemView.findViewById(R.id.tv_flowCount);
        }
    }
}
