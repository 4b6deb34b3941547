/*
 * Binds each GoodsAnalysisBean row to a rank number, goods image, name and one figure. The figure
 * is the sales count when flag is 1 and the rating for any other flag. The rank is computed from
 * the item's position in the adapter's own reference to the data list. setNewData is overridden so
 * that reference follows the list the adapter shows.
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

/**
 * 描述       商品分析适配器
 */
public class GoodsAnalysisAdapter extends BaseQuickAdapter<GoodsAnalysisBean, BaseViewHolder> {
    //1:显示销量 其他:显示评分
    private int flag;
    /**
     * This is kept separately from the base adapter's data so convert can look up each item's
     * index.
     */
    private List<GoodsAnalysisBean> data;

    public GoodsAnalysisAdapter(int layoutResId, @Nullable List<GoodsAnalysisBean> data, int flag) {
        super(layoutResId, data);
        this.data = data;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAnalysisBean item) {
        // The rank is the item's index plus two, found with indexOf: the first item shows "2" and
        // the third shows "4". indexOf returns the first element equal to item, so equal items
        // share the rank of the first one.
        helper.setText(R.id.tv_rank, data.indexOf(item) + 2 + "");
        Picasso.get().load(TextUtils.concat("http://img.example:90/", item.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into((RoundedImageView) helper.getView(R.id.riv_goodsPic));
        helper.setText(R.id.tv_goodsName, item.getGoods_name());
        if (flag == 1) {
            //销售份数
            helper.setText(R.id.tv_goodsDescribe, "销售" + item.getNum() + "份");
        } else {
            //评分
            helper.setText(R.id.tv_goodsDescribe, item.getGood() + "分");
        }
    }

    @Override
    public void setNewData(@Nullable List<GoodsAnalysisBean> data) {
        super.setNewData(data);
        this.data = data;
    }


}
