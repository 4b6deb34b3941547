/*
 * Lists dining tables grouped under area headings in one RecyclerView, using a flat list where
 * beans without an id are area headings and beans with an id are tables. getItemViewType
 * classifies each position, onCreateViewHolder inflates the heading or table layout, and
 * onBindViewHolder fills it according to the holder class. Table rows show a free or
 * awaiting-payment status depending on whether an order number is set. Tapping a row passes its
 * bean, stored as the view tag, to the listener supplied by the caller.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.RoomTableBean;

import java.util.List;

public class RoomTableAdapter extends RecyclerView.Adapter{
    /**
     * Flat list of area headings and tables in display order; it is held by reference and swapped
     * by setNewData.
     */
    private List<RoomTableBean> roomTableBeanList;
    private View.OnClickListener onClickListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; all that
     * matters is that they differ.
     */
    private static final int ROOMTABLE_TYPE = 1;
    private static final int ROOMTABLE_CONTENT = 2;

    public RoomTableAdapter(List<RoomTableBean> roomTableBeanList,View.OnClickListener onClickListener){
        this.roomTableBeanList = roomTableBeanList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if(viewType == ROOMTABLE_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roomtable_type, null, false);
            // Inflating without a parent drops the layout's root params, so full width and
            // wrap-content height are set explicitly.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new RoomTableTypeViewHolder(view);
        } else if(viewType == ROOMTABLE_CONTENT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roomtable, null, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new RoomTableViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomTableBean roomTableBean = roomTableBeanList.get(position);
        if(holder instanceof RoomTableTypeViewHolder){
            RoomTableTypeViewHolder typeViewHolder = (RoomTableTypeViewHolder) holder;
            typeViewHolder.tv_roomTableType.setText(roomTableBean.getName());//区域名称

        } else if(holder instanceof RoomTableViewHolder){
            RoomTableViewHolder contentViewHolder = (RoomTableViewHolder) holder;

            // Desk number and unit are joined with no separator between them.
            contentViewHolder.tv_roomTable.setText(roomTableBean.getDeskno()+roomTableBean.getUnit());
            //状态；空闲：未使用 ；待结账：使用中
            if(TextUtils.isEmpty(roomTableBean.getOrder_no())){
                // An empty or null order number means the table is free. Both branches set text
                // and colour, so a reused holder never keeps the previous table's status. Colours
                // are resolved through the application context, not the item view's context.
                contentViewHolder.tv_status.setText("空闲");
                contentViewHolder.tv_status.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff70c38e));
            } else {
                contentViewHolder.tv_status.setText("待结账");
                contentViewHolder.tv_status.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fff8a120));
            }

            //item点击事件
            contentViewHolder.rrl_roomTable.setTag(roomTableBean);
            // The bean rides on the view tag so the one shared listener can tell which table was
            // tapped. It is set on every bind because holders are reused.
            contentViewHolder.rrl_roomTable.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return roomTableBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        RoomTableBean roomTableBean = roomTableBeanList.get(position);
        //如果Id没有数据，则是类型item；如果id有数据，则是内容item
        if(TextUtils.isEmpty(roomTableBean.getId())){
            return ROOMTABLE_TYPE;
        } else {
            return ROOMTABLE_CONTENT;
        }
    }

    //更新UI数据
    public void setNewData(List<RoomTableBean> roomTableBeans){
        // Replaces the list reference and rebinds every row, with view types recomputed from the
        // new beans.
        this.roomTableBeanList = roomTableBeans;
        notifyDataSetChanged();
    }

    //台位区域类别
    class RoomTableTypeViewHolder extends RecyclerView.ViewHolder{
        TextView tv_roomTableType;

        public RoomTableTypeViewHolder(View itemView) {
            super(itemView);
            tv_roomTableType = itemView.findViewById(R.id.tv_roomTableType);
        }
    }

    //台位
    class RoomTableViewHolder extends RecyclerView.ViewHolder{
        /**
         * Clickable container of the table cell; its tag carries the bound RoomTableBean.
         */
        RadiusRelativeLayout rrl_roomTable;
        TextView tv_roomTable;
        TextView tv_status;
        public RoomTableViewHolder(View itemView){
            super(itemView);
            rrl_roomTable = itemView.findViewById(R.id.rrl_roomTable);
            tv_roomTable = itemView.findViewById(R.id.tv_roomTable);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
