/*
 * Shows a donation record list in a RecyclerView where header rows and record rows share one list
 * of LoveDonateBean. getItemViewType picks the row kind from the item's id. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it from the item at the same
 * position. The list reference is shared with the caller: setNewData swaps it, addNewData appends
 * into it and getData hands it back. None of them notifies the RecyclerView, so the caller must
 * call a notify method after changing data.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.boss.LoveDonateBean;

import java.util.List;

public class LoveDonateRecordAdapter extends RecyclerView.Adapter {
    private List<LoveDonateBean> loveDonateBeanList;
    /**
     * View type for a header row, returned for items whose id is null or empty.
     */
    private static final int TITlE=1;   //时间
    /**
     * View type for a record row, returned for items with a non-empty id.
     */
    private static final int CONTENT=2; //记录
    public LoveDonateRecordAdapter(List<LoveDonateBean> loveDonateBeanList) {
        this.loveDonateBeanList=loveDonateBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View view=null;
        if (viewType==TITlE){
            // Inflated with no parent, so the layout's own root params are dropped and full-width,
            // wrap-content params are set by hand.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donate_time, null,false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new DonateTimeViewHolder(view);
        }else if (viewType==CONTENT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_donate_record, null,false);
            // Record rows get a fixed height from the dp_64 dimension, read through the
            // application's resources rather than the parent's context.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_64)));
            viewHolder = new LoveDonateRecordViewholder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class decides the branch, matching the type chosen in getItemViewType; a
        // header row shows only the item's formatted create time.
        if (viewHolder instanceof DonateTimeViewHolder){
            DonateTimeViewHolder donateTimeViewHolder = (DonateTimeViewHolder) viewHolder;
            donateTimeViewHolder.tv_donateTime.setText(loveDonateBeanList.get(position).getFormat_create_time());
        }else if (viewHolder instanceof LoveDonateRecordViewholder){
            LoveDonateBean loveDonateRecordBean = loveDonateBeanList.get(position);
            LoveDonateRecordViewholder loveDonateRecordViewholder= (LoveDonateRecordViewholder) viewHolder;
            // Types "2", "5" and "6" each set their own record label and their own prefix for the
            // first count, which is followed by getPreValue; any other type sets neither text.
            if (TextUtils.equals( loveDonateRecordBean.getType(),"2")){
                loveDonateRecordViewholder.tv_recordType.setText( "现金流水转化");
                loveDonateRecordViewholder.tv_donataCount1.setText("现金流水 " + loveDonateRecordBean.getPreValue());
            }else if (TextUtils.equals( loveDonateRecordBean.getType(),"5")){
                loveDonateRecordViewholder.tv_recordType.setText( "黑钻流水转化");
                loveDonateRecordViewholder.tv_donataCount1.setText("黑钻流水 " + loveDonateRecordBean.getPreValue());
            }else if (TextUtils.equals( loveDonateRecordBean.getType(),"6")){
                loveDonateRecordViewholder.tv_recordType.setText( "黑钻捐赠");
                loveDonateRecordViewholder.tv_donataCount1.setText("捐赠黑钻 " + loveDonateRecordBean.getPreValue());
            }
            // Every record row shows the money with a leading plus whatever its type, e.g. money
            // 20 gives "+20".
            loveDonateRecordViewholder.tv_donataCount2.setText("+" + loveDonateRecordBean.getMoney());
        }

    }

    @Override
    public int getItemCount() {
        return loveDonateBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty is true for null as well as "", so for a list [id "", id "8"] the view
        // types are TITlE then CONTENT.
        if (TextUtils.isEmpty(loveDonateBeanList.get(position).getId())){
            return TITlE;
        }else {
            return CONTENT;
        }
    }

    /**
     * 设置最新的数据
     */
    public void setNewData(List<LoveDonateBean> loveDonateBeanList){
        // Replaces the held list reference with the caller's list, used directly and not copied;
        // no notify is sent.
        this.loveDonateBeanList=loveDonateBeanList;
    }
    /**
     * 追加数据
     */
    public void addNewData(List<LoveDonateBean> loveDonateBeanList){
        // Appends into the currently held list object, so the list passed to the constructor or
        // setNewData is changed as well.
        this.loveDonateBeanList.addAll(loveDonateBeanList);
    }

    /**
     * 获取所有捐赠数据
     */
    public  List<LoveDonateBean>  getData(){
        // Returns the held list itself, so changes to it alter what the adapter shows after the
        // next notify.
        return loveDonateBeanList;
    }
    /**
     * 时间 viewholder
     */
    class DonateTimeViewHolder extends RecyclerView.ViewHolder{
        TextView tv_donateTime;
        public DonateTimeViewHolder( @NonNull View itemView) {
            super(itemView);
            tv_donateTime = itemView.findViewById(R.id.tv_donateTime);
        }
    }
    /**
     * 流水记录 viewholder
     */
    class LoveDonateRecordViewholder extends RecyclerView.ViewHolder{
        TextView tv_recordType,tv_donataCount1,tv_donataCount2;
        public LoveDonateRecordViewholder(@NonNull View itemView) {
            super(itemView);
            tv_recordType = itemView.findViewById(R.id.tv_recordType);
            tv_donataCount1 = itemView.findViewById(R.id.tv_donataCount1);
            tv_donataCount2 = itemView.findViewById(R.id.tv_donataCount2);
        }
    }
}
