/*
 * Lists DeskAndRoomVo regions with exactly one highlighted entry. The row whose layout position
 * equals selection gets the highlight background and white text, and every other row gets a white
 * background and grey text. Taps go to a caller listener, which reads the region from the text
 * view's tag.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<DeskAndRoomVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    /**
     * Compared with getLayoutPosition(). It starts at 1, so the row at layout position 1 is
     * highlighted until setSelection changes it.
     */
    private int selection = 1;

    public void setSelection(int selection) {
        this.selection = selection;
        // A full redraw is needed because both the previously highlighted row and the new one
        // change appearance.
        notifyDataSetChanged();
    }

    public RegionAdapter(int layoutResId, @Nullable List<DeskAndRoomVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskAndRoomVo item) {
        helper.setText(R.id.tv_regionName, item.getName());

        TextView tv_regionName = helper.getView(R.id.tv_regionName);
        // The typeface is reset to normal on every bind, whatever the selection state.
        tv_regionName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (selection == helper.getLayoutPosition()) {
            tv_regionName.setBackgroundResource(R.color.color_fff8a120);
            tv_regionName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_regionName.setBackgroundResource(R.color.white);
            tv_regionName.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
        }

        // The tag is reset on every bind, so a recycled view reports the region it currently
        // shows.
        tv_regionName.setTag(item);
        tv_regionName.setOnClickListener(onClickListener);
    }

}
