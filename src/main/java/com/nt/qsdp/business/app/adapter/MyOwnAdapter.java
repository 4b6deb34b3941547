/*
 * Shows a menu as a RecyclerView of text labels, each paired with an icon chosen from its label.
 * onBindViewHolder writes the label, picks a mipmap resource by matching the exact label text and
 * loads it with Picasso. It tags the row with its position so the shared click listener from the
 * constructor can tell rows apart.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOwnAdapter extends RecyclerView.Adapter {
    private List<String> myownList;
    private View.OnClickListener onClickListener;

    public MyOwnAdapter(List<String> myownList,View.OnClickListener onClickListener) {
        this.myownList=myownList;
        this.onClickListener=onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so full-width, wrap-content params are set by hand.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myown, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyownViewHolder myownViewHolder = new MyownViewHolder(inflate);
        return myownViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        String myownStr = myownList.get(position);
        MyownViewHolder myownViewHolder = (MyownViewHolder) viewHolder;
        myownViewHolder.tv_myown.setText(myownStr);
        int resId=0;
        // Icons are matched by exact label text, so renaming a label in the list also needs the
        // matching case here; a label matching no case leaves resId at 0.
        switch (myownStr) {
            case "渠道加盟":
                resId=R.mipmap.ic_channel_join;
                break;
            case "平台使用费":
                resId=R.mipmap.ic_platform_usefee;
                break;
            case "保证金":
                resId=R.mipmap.ic_bond;
                break;
            case "关于我们":
                resId=R.mipmap.ic_aboutus;
                break;
            case "退出":
                resId=R.mipmap.ic_exit;
                break;
            default:
        }
        Picasso.get().load(resId).into(myownViewHolder.iv_myown);
        // The tag is the adapter position at bind time, e.g. 4 for the fifth label, which the
        // listener reads back to know which entry was tapped.
        myownViewHolder.rll_myownItem.setTag(position);
        myownViewHolder.rll_myownItem.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return myownList.size();
    }

    class MyownViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_myown;
        TextView tv_myown;
        LinearLayout rll_myownItem;
        public MyownViewHolder( @NonNull View itemView) {
            super(itemView);
            rll_myownItem = itemView.findViewById(R.id.rll_myownItem);
            iv_myown = itemView.findViewById(R.id.iv_myown);
            tv_myown = itemView.findViewById(R.id.tv_myown);
        }
    }
}
