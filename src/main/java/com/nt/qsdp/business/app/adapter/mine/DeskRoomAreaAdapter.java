/*
 * Lists DeskAndRoomVo areas in two modes chosen by from. With "管理区域" each row shows a right-arrow
 * view; with any other value each row shows a radio-style box, marked when the row's typeid equals
 * the typeId given at construction. The whole row and whichever control is visible both carry the
 * item as their tag and report to the same click listener.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;

import java.util.List;

public class DeskRoomAreaAdapter extends BaseQuickAdapter<DeskAndRoomVo, BaseViewHolder> {

    /**
     * Set only in the constructor, so the marked row changes only if a new adapter is built with
     * another typeId.
     */
    private int typeId = 0;
    private String from;
    private View.OnClickListener onClickListener;

    public DeskRoomAreaAdapter(int layoutResId, @Nullable List<DeskAndRoomVo> data, int typeId, String from, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.typeId = typeId;
        this.from = from;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskAndRoomVo item) {

        helper.setText(R.id.tv_roomDeskAreaName, item.getName());

        if (TextUtils.equals("管理区域", from)) {
            helper.getView(R.id.iv_rightMore).setVisibility(View.VISIBLE);
            helper.getView(R.id.cb_roomDeskArea).setVisibility(View.GONE);
            helper.getView(R.id.iv_rightMore).setTag(item);
            helper.getView(R.id.iv_rightMore).setOnClickListener(onClickListener);
        } else {
            helper.getView(R.id.iv_rightMore).setVisibility(View.GONE);
            helper.getView(R.id.cb_roomDeskArea).setVisibility(View.VISIBLE);
            // The box's checked state is never set here; only its drawable shows the selection.
            // For example, with typeId 3, only rows whose typeid is 3 get the selected drawable.
            if (item.getTypeid() == typeId) {
                ((CheckBox) helper.getView(R.id.cb_roomDeskArea)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_radio_selected));
            } else {
                ((CheckBox) helper.getView(R.id.cb_roomDeskArea)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_radio_un_selected));
            }
            helper.getView(R.id.cb_roomDeskArea).setTag(item);
            helper.getView(R.id.cb_roomDeskArea).setOnClickListener(onClickListener);
        }

        // The row container is clickable in both modes, so the listener can receive the same item
        // from the row or from the visible control and must tell them apart by view id.
        helper.getView(R.id.rl_roomDeskArea).setTag(item);
        helper.getView(R.id.rl_roomDeskArea).setOnClickListener(onClickListener);

    }
}
