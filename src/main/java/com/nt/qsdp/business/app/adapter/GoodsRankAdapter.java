/*
 * Lists goods in ranked order, showing each name with its count and score. Each picture is loaded
 * from the image server by appending the bean's img path to a fixed base address. The rank number
 * is the item's position in data plus one. setNewData is overridden so that this field stays on
 * the same list the base adapter shows.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.GoodsAnalysisBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsRankAdapter extends BaseQuickAdapter<GoodsAnalysisBean, BaseViewHolder> {
    private List<GoodsAnalysisBean> data;

    public GoodsRankAdapter(int layoutResId, @Nullable List<GoodsAnalysisBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAnalysisBean item) {
        Picasso.get()
                .load(TextUtils.concat("http://www.shop-server.example:90/",item.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into(((RoundedImageView) helper.getView(R.id.riv_goodPic)));
        helper.setText(R.id.tv_goodName,item.getGoods_name());
        // For example, num 12 and good 4.5 show as "12份/4.5分".
        helper.setText(R.id.tv_rankStandard,item.getNum()+"份/"+item.getGood()+"分");
        // indexOf is zero-based, so the first bean shows rank 1; the match relies on the bean's
        // equals, and a bean not found in data would show 0.
        helper.setText(R.id.tv_goodRank,""+(data.indexOf(item)+1));
    }

    @Override
    public void setNewData(@Nullable List<GoodsAnalysisBean> data) {
        super.setNewData(data);
        this.data = data;
    }
}
