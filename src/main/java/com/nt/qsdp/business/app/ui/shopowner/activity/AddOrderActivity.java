/*
 * Shows the current shop's locally stored cart, grouped by goods type, and submits it as an order.
 * onCreate binds the views and reads the order number from the launching intent. initView then
 * sets up the list, and initData loads the shop's goods types from the local database, shows
 * either the list or the empty placeholder, and computes the total. Tapping the order button
 * flattens every goods item into cart entries and posts them together with the order number. On
 * success it clears the stored goods, sends reset events on the bus and opens the order preview
 * for the same order number.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.AddOrderAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.shop.BaseCartVo;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartNumberBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class AddOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    @BindView(R.id.tv_total)///合计
            TextView tvTotal;
    @BindView(R.id.rtv_goodsList)
    RadiusTextView rtvGoodsList;
    @BindView(R.id.rv_addOrderList)
    RecyclerView rvAddOrderList;
    @BindView(R.id.rtv_addOrder)
    RadiusTextView rtvAddOrder;
    @BindView(R.id.rl_emptyShopCart)///购物车为空
            RelativeLayout rlEmptyShopCart;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    public RelativeLayout layout_topbar;

    /**
     * adapter
     */
    private AddOrderAdapter addOrderAdapter;
    private LinearLayoutManager linearLayoutManager;

    private List<GoodsTypeBean> goodsTypeBeanList;
    private UserPreference userPreference;
    /**
     * Sent unchanged with the cart submission and passed on to the preview screen; null when the
     * launching intent has no "orderNo" extra.
     */
    public String orderNo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffefeff6), 0);

        fragmentManager = getSupportFragmentManager();
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);

        orderNo = getIntent().getStringExtra("orderNo");

        // initView sets the RecyclerView's layout manager before initData attaches the adapter.
        initView();

        initData();
    }

    private void initView() {

        layout_topbar = findViewById(R.id.layout_topbar);

        ivBack.setImageDrawable(ContextCompat.getDrawable(AddOrderActivity.this, R.mipmap.ic_back_blue_left));
        layout_topbar.setBackgroundColor(ContextCompat.getColor(AddOrderActivity.this, R.color.color_ffefeff6));
        tvToolTitle.setText("购物车");

        linearLayoutManager = new LinearLayoutManager(AddOrderActivity.this);
        rvAddOrderList.setHasFixedSize(true);
        rvAddOrderList.setLayoutManager(linearLayoutManager);


    }

    /**
     * The goods query is keyed by the shop id from UserPreference. A non-empty result fills the
     * adapter, and an empty result shows only the placeholder. getTotalCount runs in both
     * branches, so with no goods the total is built from a sum of zero.
     */
    private void initData() {
        //获取所有商品
        goodsTypeBeanList = LiteOrmUtils.queryGoodsTypeBeanByShopId(userPreference.getShopBean().getId());
        //判断购物车是否为空
        if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
            rlEmptyShopCart.setVisibility(View.GONE);
            rvAddOrderList.setVisibility(View.VISIBLE);

            addOrderAdapter = new AddOrderAdapter(goodsTypeBeanList);
            rvAddOrderList.setAdapter(addOrderAdapter);

        } else {
            rlEmptyShopCart.setVisibility(View.VISIBLE);
            rvAddOrderList.setVisibility(View.GONE);
        }
        //计算总价格
        getTotalCount();
    }

    /**
     * Both the order button and the back area come here, and the view id picks the action.
     */
    @OnClick({R.id.rtv_addOrder, R.id.rl_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rtv_addOrder) {
            //下单
            shopCartAddGoods();
        } else if (view.getId() == R.id.rl_back) {
            //返回
            onBackPressedSupport();
        }
    }

    //下单购买商品
    private void shopCartAddGoods() {
        //提交订单的数据
        List<ShopCartVo> shopCarts = new ArrayList<>();
        // For each item, spec_id takes the second specification id if it is non-empty, otherwise
        // the first, otherwise it keeps its current value. For example, first "a" and second ""
        // give spec_id "a". This overwrites the beans in goodsTypeBeanList itself, not copies. The
        // resulting entries are wrapped in a BaseCartVo with the shop id before being serialized
        // to JSON.
        for (GoodsTypeBean goodsTypeBean : goodsTypeBeanList) {
            for (GoodsBean goodsBean : goodsTypeBean.getGoods()) {
                if (!TextUtils.isEmpty(goodsBean.getSecond_specification_id())) {
                    goodsBean.setSpec_id(goodsBean.getSecond_specification_id());
                } else if (!TextUtils.isEmpty(goodsBean.getFirst_specification_id())) {
                    goodsBean.setSpec_id(goodsBean.getFirst_specification_id());
                }
                // The price is turned into a double with doubleValue() here, while getTotalCount
                // uses the same getter directly in arithmetic.
                ShopCartVo vo = new ShopCartVo(goodsBean.getShopId(), goodsBean.getId(), goodsBean.getSpec_id(), goodsBean.getGoodsCount(), goodsBean.getGoodsName(), goodsBean.getTypename(), goodsBean.getPrice()
                        .doubleValue(), goodsBean.getUnit(), goodsBean.getTypeid(), goodsBean.getSpec_cnt());
                shopCarts.add(vo);
            }
        }
        //提交订单
        OperateHttpUtil.shopCartAddGoods(JSON.toJSONString(new BaseCartVo(userPreference.getShopBean().getId(), "0", shopCarts)), orderNo, new HttpHandler() {
            @Override
            public void requestError(String errorMsg) {

            }

            @Override
            public void requestSuccess(JSONObject jsonObj) {
                // On success the stored GoodsTypeBean records are cleared, and two bus events tell
                // subscribers to reset the cart count and refresh their lists. On failure the
                // status code is mapped to a message and shown as a toast, and the screen stays
                // open with the cart intact.
                if (jsonObj.getBoolean("success")) {
                    //清空店铺的商品
                    LiteOrmUtils.clear(GoodsTypeBean.class);
                    //清空数量
                    Bus.getDefault().post(new ShopCartNumberBean());
                    ///返回并且刷新
                    Bus.getDefault().post(new AdapterNotifyBean());
                    // The preview starts before finish(), so going back from the preview does not
                    // return to this emptied cart.
                    startActivity(new Intent(AddOrderActivity.this, OrderPreviewActivity.class).putExtra("orderNo", orderNo));
                    AddOrderActivity.this.finish();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObj.getString("status")));
                }
            }
        });
    }

    /**
     * 合计----总价格
     */
    public void getTotalCount() {
        // Adds price times count over every item in every goods type. For example, 12.5 × 2 plus 3
        // × 1 gives 28.0, which is shown after a "￥" prefix as formatted by AppUtils.twoDecimal.
        double totalPrice = 0;

        for (GoodsTypeBean goodsTypeBean : goodsTypeBeanList) {
            for (GoodsBean goodsBean : goodsTypeBean.getGoods()) {
                totalPrice = totalPrice + (goodsBean.getPrice() * goodsBean.getGoodsCount());
            }
        }
        tvTotal.setText("￥" + AppUtils.twoDecimal(totalPrice));

    }

    /**
     * 返回
     */
    @Override
    public void onBackPressedSupport() {
        // Leaving here only closes the screen; the stored goods stay because only a successful
        // submission clears them.
        AddOrderActivity.this.finish();
    }
}
