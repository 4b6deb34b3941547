/*
 * Lets staff pick goods for a new bill or for adding to an existing order, taking the 1/2 mode and
 * the order number from the intent. onCreate shows the vertical list and loads all on-shelf goods,
 * which are wrapped in a ShopVoBean and handed to whichever list fragments exist; the horizontal
 * list is created on first toggle and gets the same bean. Quantities live in the LiteOrm cart
 * keyed by shop id, and setShopCartText recounts them on resume and on each ShopCartNumberBean
 * event, storing the count that gates the cart button. In add mode that button opens
 * AddOrderActivity with the order number; otherwise it opens ShopCartActivity.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.bean.shop.Goodspecs;
import com.nt.qsdp.business.app.bean.shop.ShopCartNumberBean;
import com.nt.qsdp.business.app.bean.shop.ShopVoBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SpecificationsDialog;
import com.nt.qsdp.business.app.ui.shopowner.fragment.ShopHorizontalFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.ShopVerticalFragment;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 开单（flag=1）/加单（flag=2，带orderNo）：按分类选商品和规格，选中的商品存在本地购物车（LiteOrm）
 * 商品列表可在竖向（ShopVerticalFragment）和横向（ShopHorizontalFragment）之间切换
 */
public class OpenBillActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_shopCartNum)
    TextView tvShopCartNum;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.rtv_goShopCart)
    RadiusTextView rtvGoShopCart;

    /**
     * Shared by every showFragment call that swaps the list shown in fl_goodsContent.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ShopVerticalFragment shopVerticalFragment;
    /**
     * Null until the first switch to horizontal; after that the same instance is reused and also
     * receives later goods loads.
     */
    private ShopHorizontalFragment shopHorizontalFragment;
    private boolean isHorizontal;//当前是否横向浏览
    private UserPreference userPreference;
    /**
     * Null until the goods request succeeds with at least one non-empty category. The horizontal
     * fragment only gets it at creation if it is already set.
     */
    private ShopVoBean shopVoBean;
    private int flag;//1开单 2加单
    private String orderNo;//加单的订单号
    /**
     * Written only by setShopCartText; the cart button refuses to navigate while it is 0.
     */
    private int cartCount;//购物车商品件数

    //购物车数量变化（横向列表加减商品、规格弹窗）
    @BusReceiver
    public void onEvent(ShopCartNumberBean shopCartNumberBean) {
        // The event's contents are not used; the totals are always recounted from the local cart
        // rather than adjusted.
        setShopCartText();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bill);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        fragmentManager = getSupportFragmentManager();
        userPreference = Treasure.get(this, UserPreference.class);
        // A missing extra defaults to 1, and any value other than 2 is treated as 开单 for both the
        // title and the cart button.
        flag = getIntent().getIntExtra("flag", 1);
        // Null when the extra is absent, which is the case whenever the caller does not pass an
        // order number.
        orderNo = getIntent().getStringExtra("orderNo");
        tvToolTitle.setText(flag == 2 ? "加单" : "开单");
        shopVerticalFragment = new ShopVerticalFragment();
        // The vertical list is created and shown before the request starts, so it already exists
        // when the response arrives.
        showFragment(fragmentManager, fragmentTransaction, shopVerticalFragment, R.id.fl_goodsContent);
        getgoodslist();
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the page's first display gets its cart totals from
        // this call too.
        super.onResume();
        // 从购物车回来时数量可能已改变
        setShopCartText();
    }

    /**
     * 获取在售商品（所有分类）
     */
    private void getgoodslist() {
        showLoadingDialog("加载中...");
        // The response is read as result.goodstype, a JSON array of categories, each holding its
        // goods.
        OperateHttpUtil.getgoodslist(-1, MagicValue.GOOD_DELFLAG_ON_SHELF.toString(), "", new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                closeLoadingDialog();
                // On failure, ReturnStatusUtil maps the status field to a message, which is shown
                // instead.
                if (response.getBoolean("success")) {
                    // The shop id is read once per response and copied onto every kept category
                    // and goods item.
                    String shopId = userPreference.getShopBean().getId();
                    List<GoodsTypeBean> goodsTypeList = JSONArray.parseArray(
                            response.getJSONObject("result").getString("goodstype"), GoodsTypeBean.class);
                    // 只保留有商品的分类；购物车按当前店铺id和分类保存，先把它们写到每个商品上
                    List<GoodsTypeBean> typeList = new ArrayList<>();
                    if (goodsTypeList != null) {
                        for (GoodsTypeBean goodsTypeBean : goodsTypeList) {
                            // Example: category A with three goods and category B with none become
                            // a list holding only A.
                            if (goodsTypeBean.getGoods() == null || goodsTypeBean.getGoods().isEmpty()) {
                                continue;
                            }
                            goodsTypeBean.setShopId(shopId);
                            for (GoodsBean goodsBean : goodsTypeBean.getGoods()) {
                                goodsBean.setShopId(shopId);
                                goodsBean.setTypeid(goodsTypeBean.getTypeid());
                                goodsBean.setTypename(goodsTypeBean.getTypename());
                            }
                            typeList.add(goodsTypeBean);
                        }
                    }
                    // Covers both a null parse and a response whose categories are all empty.
                    // shopVoBean then keeps its previous value, and no fragment is updated.
                    if (typeList.isEmpty()) {
                        ToastUtil.showToast("暂无在售商品");
                        return;
                    }
                    shopVoBean = new ShopVoBean(shopId, typeList);
                    // The vertical fragment is only given the bean once its view exists.
                    if (shopVerticalFragment.getView() != null) {
                        shopVerticalFragment.setShopVoBean(shopVoBean);
                    }
                    // Null if the user has not yet switched to horizontal; in that case the bean
                    // is passed when the fragment is created.
                    if (shopHorizontalFragment != null) {
                        shopHorizontalFragment.setShopVoBean(shopVoBean);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                // Only closes the loading dialog; the lists stay empty and no message is shown.
                closeLoadingDialog();
            }
        });
    }

    /**
     * 选规格：查询商品规格后弹出规格弹窗
     */
    public void showSpecificationsDialog(final GoodsBean goodsBean) {
        // The dialog opens only after the spec request for this goods item returns a non-empty
        // list.
        OperateHttpUtil.getgoodspecs(goodsBean.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    List<Goodspecs> goodspecsList = JSONArray.parseArray(response.getString("result"), Goodspecs.class);
                    // Both a null parse and an empty array end here, so no dialog opens for goods
                    // without specs.
                    if (goodspecsList == null || goodspecsList.isEmpty()) {
                        ToastUtil.showToast("该商品暂无规格");
                        return;
                    }
                    new SpecificationsDialog(OpenBillActivity.this, goodspecsList, goodsBean, new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            // 弹窗关闭后刷新列表、分类角标和底部购物车
                            Bus.getDefault().post(new AdapterNotifyBean());
                            // onEvent in this class receives ShopCartNumberBean and recounts the
                            // bottom bar.
                            Bus.getDefault().post(new ShopCartNumberBean());
                        }
                    }).show();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    /**
     * 底部购物车：已选件数和总价（从本地购物车重新统计）
     */
    public void setShopCartText() {
        // Reads the current shop's cart from LiteOrm on each call instead of keeping a running
        // total.
        List<GoodsTypeBean> goodsTypeBeanList = LiteOrmUtils.queryGoodsTypeBeanByShopId(userPreference.getShopBean().getId());
        int count = 0;
        double sum = 0;
        if (goodsTypeBeanList != null) {
            for (GoodsTypeBean goodsTypeBean : goodsTypeBeanList) {
                // A stored category with no goods list adds nothing to the count or the sum.
                if (goodsTypeBean.getGoods() == null) {
                    continue;
                }
                for (GoodsBean goodsBean : goodsTypeBean.getGoods()) {
                    count += goodsBean.getGoodsCount();
                    // Example: one goods item at 12.5 with count 2 and another at 3 with count 1
                    // give count 3 and sum 28.0.
                    sum += goodsBean.getPrice() * goodsBean.getGoodsCount();
                }
            }
        }
        // Stored so the cart branch of onViewClick can refuse an empty cart.
        cartCount = count;
        tvShopCartNum.setText("已选" + count + "件");
        tvTotalPrice.setText("￥" + AppUtils.twoDecimal(sum));
    }

    @OnClick({R.id.rl_back, R.id.iv_rightImg, R.id.rtv_goShopCart})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.iv_rightImg) {//切换横向/竖向浏览
            // Starts false, so the first tap on the right image switches to horizontal and the
            // next tap switches back to vertical.
            isHorizontal = !isHorizontal;
            if (isHorizontal) {
                if (shopHorizontalFragment == null) {
                    shopHorizontalFragment = new ShopHorizontalFragment();
                    // If the goods have not loaded yet, the request callback hands the bean over
                    // later instead.
                    if (shopVoBean != null) {
                        shopHorizontalFragment.setShopVoBean(shopVoBean);
                    }
                }
                showFragment(fragmentManager, fragmentTransaction, shopHorizontalFragment, R.id.fl_goodsContent);
            } else {
                showFragment(fragmentManager, fragmentTransaction, shopVerticalFragment, R.id.fl_goodsContent);
            }
            // 另一种列表里改过的数量在切换后显示出来
            Bus.getDefault().post(new AdapterNotifyBean());
        } else if (view.getId() == R.id.rtv_goShopCart) {
            // Holds the result of the last recount, from onResume or a ShopCartNumberBean event.
            if (cartCount == 0) {
                ToastUtil.showToast("请添加商品");
                return;
            }
            if (flag == 2) {
                //加单
                Intent intent = new Intent(this, AddOrderActivity.class);
                // Passes on the order number taken from this activity's intent, which is null if
                // the caller did not supply it.
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            } else {
                //购物车（本地）
                startActivity(new Intent(this, ShopCartActivity.class));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back, from both the toolbar and the system, just closes the page; the local cart is left
        // unchanged.
        finish();
    }
}
