/*
 * Binds each GoodsBean to a row of the goods management list through BaseQuickAdapter, which calls
 * convert for each item it binds. convert loads the goods picture and writes name, monthly sales,
 * praise rate, status and stock, giving low values a warning color. The edit and preview views of
 * every row carry the bean as their tag and share the one click listener passed to the
 * constructor, so that listener reads the goods from the clicked view's tag.
 */
package com.nt.qsdp.business.app.adapter;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MerchandiseManageGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;

    public MerchandiseManageGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsBean> actListBeanList,View.OnClickListener onClickListener) {
        super(layoutResId, actListBeanList);
        // Kept for the edit and preview views of every row; one instance serves all rows.
        this.onClickListener=onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
        // The bean's image path is appended to a fixed host prefix; the picture is center-cropped
        // to 150 by 150, skips Picasso's memory cache for both reading and storing, and decodes as
        // RGB_565, which uses two bytes per pixel instead of four.
        Picasso.get().load(TextUtils.concat("http://img.shop.example:90/", goodsBean.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)//加载站位图，
                .error(R.mipmap.ic_placeholder_error)
                .centerCrop()
                .resize(150, 150)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)//不使用内存缓存
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) baseViewHolder.getView(R.id.iv_goodPic));
        baseViewHolder.setText(R.id.tv_goodName,goodsBean.getGoodsName());
        baseViewHolder.setText(R.id.tv_monthSales,"月售 "+ goodsBean.getBuyNum());
        // A value of 10 or less gets the color_ffff0000 resource and anything higher gets
        // color_ff999999; praise rate and stock below follow the same rule, so 10 sales is
        // highlighted and 11 is not.
        if (goodsBean.getBuyNum()<=10){
            baseViewHolder.setTextColor(R.id.tv_monthSales, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ffff0000));
        }else{
            baseViewHolder.setTextColor(R.id.tv_monthSales, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff999999));
        }

        // Praise rates above 100 are shown as 100%, e.g. 120 shows "好评 100%" while 85 shows "好评
        // 85%".
        if (goodsBean.getGood()>100){
            baseViewHolder.setText(R.id.tv_praiseRate,"好评 "+ "100%");
        }else {
            baseViewHolder.setText(R.id.tv_praiseRate,"好评 "+ goodsBean.getGood()+"%");
        }
        if (goodsBean.getGood()<=10){
            baseViewHolder.setTextColor(R.id.tv_praiseRate, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ffff0000));
        }else{
            baseViewHolder.setTextColor(R.id.tv_praiseRate, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff999999));
        }

        // Status codes "1", "2" and "0" each map to their own status label; any other value sets
        // no text.
        if (goodsBean.getDelflag().equals("1")){
            baseViewHolder.setText(R.id.tv_goodStatus,"上架中");
        }else if (goodsBean.getDelflag().equals("2")){
            baseViewHolder.setText(R.id.tv_goodStatus,"已下架");
        }else if (goodsBean.getDelflag().equals("0")){
            baseViewHolder.setText(R.id.tv_goodStatus,"待上架");
        }

        baseViewHolder.setText(R.id.tv_goodStock,"库存:"+goodsBean.getRoom_num());
        if (goodsBean.getRoom_num()<=10){
            baseViewHolder.setTextColor(R.id.tv_goodStock, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ffff0000));
        }else{
            baseViewHolder.setTextColor(R.id.tv_goodStock, ContextCompat.getColor(BaseApplication.baseApplication,R.color.color_ff999999));
        }
        TextView tv_goodEdit = baseViewHolder.getView(R.id.tv_goodEdit);
        // The bean is stored on the view tag so the shared listener can tell which goods was
        // clicked.
        tv_goodEdit.setTag(goodsBean);
        tv_goodEdit.setOnClickListener(onClickListener);
        TextView tv_goodPreview = baseViewHolder.getView(R.id.tv_goodPreview);
        tv_goodPreview.setTag(goodsBean);
        tv_goodPreview.setOnClickListener(onClickListener);

    }

}
