/*
 * Builds an expandable goods list where GoodsTypeBean items are header rows and GoodsBean items
 * are product rows. BaseMultiItemQuickAdapter's expand and collapse show or hide a type's
 * products. Both kinds of row recompute cart counts from the store on every bind. Headers sum the
 * goods stored under their type to show a badge, and product rows sum the stored rows for their
 * goods id to choose between a choose-spec button and plus/minus controls. The add, minus and
 * choose-spec views are tagged with their GoodsBean and report clicks to the single listener
 * passed in.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsVerticalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys mapped to layouts in the constructor; convert switches on the holder's view
     * type and casts the item, so items must report the matching type.
     */
    public static final int PARENT_ROOT = 0;
    public static final int CHILD_ROOT = 1;
    private View.OnClickListener onClickListener;
    public GoodsVerticalAdapter(List<MultiItemEntity> data, View.OnClickListener onClickListener) {
        super(data);
        this.onClickListener = onClickListener;
        addItemType(PARENT_ROOT, R.layout.item_good_type_blue);
        addItemType(CHILD_ROOT, R.layout.item_good_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case PARENT_ROOT:
                GoodsTypeBean goodsTypeBean = (GoodsTypeBean) item;
                BGABadgeTextView bga_typeName = (BGABadgeTextView) helper.getView(R.id.bga_typeName);
                helper.setText(bga_typeName.getId(), goodsTypeBean.getTypename());

                int goodsAllCount = 0;

                // Only the first returned type record's goods are summed; with no record the count
                // stays 0.
                List<GoodsTypeBean> queryGoodsTypeBeanList = LiteOrmUtils.queryGoodsTypeBeansByTypeId(goodsTypeBean.getTypeid());
                if (queryGoodsTypeBeanList != null && queryGoodsTypeBeanList.size() > 0) {
                    for (int i = 0; i < queryGoodsTypeBeanList.get(0).getGoods().size(); i++) {
                        goodsAllCount += queryGoodsTypeBeanList.get(0).getGoods().get(i).getGoodsCount();
                    }
                }
                goodsTypeBean.setGoodsAllCount(goodsAllCount);
                // The badge is capped: a total of 120 shows 99+, 7 shows 7, and 0 hides the badge.
                if (goodsAllCount > 0) {
                    if (goodsAllCount > 99) {
                        bga_typeName.showTextBadge("99+");
                    } else {
                        bga_typeName.showTextBadge(String.valueOf(goodsAllCount));
                    }
                } else {
                    bga_typeName.hiddenBadge();
                }


                bga_typeName.setTag(goodsTypeBean);
                bga_typeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the bind-time position goes
                        // stale once rows above are expanded or collapsed.
                        int pos = helper.getAdapterPosition();
                        if (goodsTypeBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            // After expanding, the whole list is redrawn so every header rebinds
                            // and refreshes its colour and badge; collapsing does not trigger this
                            // full redraw.
                            expand(pos);
                            notifyDataSetChanged();
                        }
                    }
                });
                // Expanded and collapsed headers use different colours; both branches set the
                // colour because holders are reused.
                if (goodsTypeBean.isExpanded()) {
                    helper.setTextColor(bga_typeName.getId(), mContext.getResources().getColor(R.color.color_ff333333));
                } else {
                    helper.setTextColor(bga_typeName.getId(), mContext.getResources().getColor(R.color.color_ff3da0f1));
                }
                break;

            case CHILD_ROOT:
                GoodsBean goodsBean = (GoodsBean) item;
                ImageView iv_goodsPic = (ImageView) helper.getView(R.id.iv_goodsPic);
                ImageView iv_add = (ImageView) helper.getView(R.id.iv_add);
                ImageView iv_minus = (ImageView) helper.getView(R.id.iv_minus);
                TextView tv_goodsName = (TextView) helper.getView(R.id.tv_goodsName);
                TextView tv_goodsPrice = (TextView) helper.getView(R.id.tv_goodsPrice);
                TextView tv_productCount = (TextView) helper.getView(R.id.tv_productCount);
                RelativeLayout rl_goodsCount = (RelativeLayout)helper.getView(R.id.rl_goodsCount);
                RadiusTextView rtv_chooseSpecifications = (RadiusTextView)helper.getView(R.id.rtv_chooseSpecifications);

                //更新商品数量
                List<GoodsBean> goodsBeanArrayList = LiteOrmUtils.queryGoodsTypeBeansByGoodsId(String.valueOf(goodsBean.getId()));

                // Sums every stored row for this goods id, for example 1 and 4 give 5, and then
                // overwrites the bean's count with that total.
                int count2 = 0;

                if (goodsBeanArrayList != null && goodsBeanArrayList.size() > 0) {
                    for (GoodsBean mGoodsBean : goodsBeanArrayList) {
                        count2 += mGoodsBean.getGoodsCount();
                    }
                }

                goodsBean.setGoodsCount(count2);

                // The minus button and the count appear only once at least one item is in the
                // cart.
                if(count2 > 0){
                    iv_minus.setVisibility(View.VISIBLE);
                    tv_productCount.setVisibility(View.VISIBLE);
                } else {
                    iv_minus.setVisibility(View.GONE);
                    tv_productCount.setVisibility(View.GONE);
                }

                // A spec product with nothing in the cart shows only the choose-spec button and a
                // from-price; once any of it is in the cart, the plus/minus group replaces that
                // button. Tags and listeners are bound only on the views left visible.
                if(!TextUtils.isEmpty(goodsBean.getSpec_cnt())){
                    //有规格
                    if(count2 <= 0){
                        rl_goodsCount.setVisibility(View.GONE);
                        rtv_chooseSpecifications.setVisibility(View.VISIBLE);
                        tv_goodsPrice.setText(AppUtils.twoDecimal(goodsBean.getPrice()) + "起");
                        rtv_chooseSpecifications.setTag(goodsBean);
                        rtv_chooseSpecifications.setOnClickListener(onClickListener);
                    } else {
                        rl_goodsCount.setVisibility(View.VISIBLE);
                        rtv_chooseSpecifications.setVisibility(View.GONE);
                        tv_goodsPrice.setText(AppUtils.twoDecimal(goodsBean.getPrice()));
                        tv_productCount.setText(String.valueOf(count2));

                        iv_add.setTag(goodsBean);
                        iv_add.setOnClickListener(onClickListener);

                        iv_minus.setTag(goodsBean);
                        iv_minus.setOnClickListener(onClickListener);
                    }
                } else {
                    //无规格
                    rl_goodsCount.setVisibility(View.VISIBLE);
                    rtv_chooseSpecifications.setVisibility(View.GONE);
                    tv_goodsPrice.setText(AppUtils.twoDecimal(goodsBean.getPrice()));
                    tv_productCount.setText(String.valueOf(count2));

                    iv_add.setTag(goodsBean);
                    iv_add.setOnClickListener(onClickListener);

                    iv_minus.setTag(goodsBean);
                    iv_minus.setOnClickListener(onClickListener);
                }

                // The image path is appended to a fixed server base, with the placeholder shown
                // while loading and the error drawable on failure.
                String imgUrl = TextUtils.concat("http://www.goods-server.example:90/", goodsBean.getImg()).toString();
                Picasso.get()
                        .load(imgUrl)
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder_error)
                        .into(iv_goodsPic);
                tv_goodsName.setText(goodsBean.getGoodsName());


                break;

        }
    }

}
