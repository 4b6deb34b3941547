/*
 * Lists category name strings and highlights the one equal to typeName with blue text, a light
 * blue background and a visible check icon, while all other rows get grey text, a grey background
 * and a hidden check. Each name view carries its string as a tag and shares one click listener, so
 * the caller can read the tapped name from the tag and pass it to setTypeName, which rebinds every
 * row so the highlight moves to the new selection.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;

import java.util.List;

/**
 * 商品种类适配器
 */
public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String typeName;
    private View.OnClickListener onClickListener;

    public TypeAdapter(int layoutResId, @Nullable List<String> data, String typeName, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.typeName = typeName;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_typeName = helper.getView(R.id.tv_typeName);
        tv_typeName.setText(item);
        // 判断是否选中了该种类
        if (TextUtils.equals(typeName,item)){
            // Both branches set the text color, the background and the check visibility, because a
            // recycled holder keeps whatever the previous row left; a row that was once
            // highlighted would otherwise stay highlighted.
            tv_typeName.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff3da0f1));
            tv_typeName.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ffedf7ff));
            helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
        } else {
            tv_typeName.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff999999));
            tv_typeName.setBackgroundColor(ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_fff4f4f4));
            helper.getView(R.id.iv_checked).setVisibility(View.GONE);
        }
        // When typeName matches no item, every row takes the unselected style.
        tv_typeName.setTag(item);
        tv_typeName.setOnClickListener(onClickListener);
    }

    public void setTypeName(String typeName){
        this.typeName = typeName;
        // A full refresh is used because two rows change at once: the old selection loses its
        // highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
