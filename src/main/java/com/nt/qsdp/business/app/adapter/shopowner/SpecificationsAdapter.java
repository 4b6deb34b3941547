/*
 * Shows goods specifications as selectable labels through BaseQuickAdapter. The label at the
 * stored position is painted with the highlight colours and every other label with the plain ones.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.Nullable;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.Goodspecs;

import java.util.List;

public class SpecificationsAdapter extends BaseQuickAdapter<Goodspecs, BaseViewHolder> {
    /**
     * Adapter position of the highlighted spec. 0 highlights the first row, and a value outside
     * the list highlights none.
     */
    private int mPosition = 0;
    public SpecificationsAdapter(int layoutResId, @Nullable List<Goodspecs> data, int mPosition) {
        super(layoutResId, data);
        this.mPosition = mPosition;
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the colours to change.
     */
    public void setmPosition(int mPosition){
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goodspecs item) {
        RadiusTextView view = (RadiusTextView) helper.getView(R.id.rtv_specsName);
        view.setText(item.getName());
        // Both branches set background, stroke and text colour, so a recycled label never keeps an
        // old highlight.
        if(mPosition==helper.getAdapterPosition()){
            view.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_fffddfb4));
            view.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_fff8a120));
            view.setTextColor(mContext.getResources().getColor(R.color.color_fff8a120));
        }else {
            view.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_ffdddddd));
            view.setTextColor(mContext.getResources().getColor(R.color.color_ff666666));
        }
    }
}
