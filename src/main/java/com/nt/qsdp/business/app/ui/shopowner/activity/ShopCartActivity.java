/*
 * Lets a shop owner review a cart of goods grouped by type, change quantities, empty it, hang it
 * as a temporary order, or place it as a real order. The "flag" extra picks where the cart comes
 * from: with 1 it is read from the local LiteOrm store for the current shop, and with any other
 * value it is rebuilt from a TempOrderBean parcel. Both paths fill goodsTypeBeanList, which the
 * adapter, getTotalCount and every request builder share, so edits made in onClick are seen
 * everywhere. Placing an order chains shopCartAccount, then submitOrder, then
 * OrderPreviewActivity. Bus events tell other screens to refresh.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.ShopCartAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.RefreshHangorderListBean;
import com.nt.qsdp.business.app.bean.shop.BaseCartVo;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsOrder;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.bean.shop.Order;
import com.nt.qsdp.business.app.bean.shop.OrderGoodsBean;
import com.nt.qsdp.business.app.bean.shop.OrderGroupBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartNumberBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartVo;
import com.nt.qsdp.business.app.bean.shop.TempOrderBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.HangOrderPromptDialog;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * ShopCartAdapter receives this activity as its listener. onClick requires each tapped iv_add or
 * iv_minus view to carry its GoodsBean as the tag. It also requires the view's parent to be a
 * RelativeLayout that holds iv_minus and tv_productCount.
 */
public class ShopCartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Looked up by hand in initView rather than bound. Its text also works as state: the
     * place-order branch compares it to a literal to decide whether a desk was chosen.
     */
    public TextView tv_setTableNum;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    public RelativeLayout layout_topbar;
    @BindView(R.id.rv_shopcartList)
    RecyclerView rvShopcartList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_emptyShopCart)
    RelativeLayout rlEmptyShopCart;
    @BindView(R.id.rrl_empty)
    RadiusRelativeLayout rrlEmpty;
    @BindView(R.id.et_inputPepleNum)
    EditText etInputPepleNum;
    @BindView(R.id.rtv_goodsList)
    RadiusTextView rtvGoodsList;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rrl_placeOrder)
    RadiusRelativeLayout rrlPlaceOrder;
    @BindView(R.id.rrl_hangOrder)
    RadiusRelativeLayout rrlHangOrder;
    private HangOrderPromptDialog hangOrderPromptDialog;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The cart model shared by the adapter, the totals and the request builders. Quantity edits
     * change the GoodsBean objects inside it in place.
     */
    private List<GoodsTypeBean> goodsTypeBeanList;
    ShopCartAdapter shopCartAdapter;
    /**
     * Set only when flag is not 1. mpyUpdateTempOrder, the delete request in onViewClicked and
     * submitOrder's follow-up delete read its order number.
     */
    private TempOrderBean tempOrderBean;
    /**
     * 1 means the cart is held locally; any other value means a hung order is being edited. It
     * defaults to 1 when the extra is absent.
     */
    private int flag;
    /**
     * Filled from the submitOrder response and passed on to OrderPreviewActivity.
     */
    public String orderNo;
    /**
     * deskId and deskNo stay empty until RoomTableActivity returns a result. Both are sent with
     * hung orders, and deskId is also sent with submitted orders.
     */
    public String deskId = "";
    public String deskNo = "";
    private UserPreference userPreference;
    /**
     * When true, the empty button deletes the temporary order on the server instead of clearing
     * the cart locally. It is reset once that delete succeeds.
     */
    private boolean isDelete = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
        // Binding must come before initView, because initView already uses the bound ivBack and
        // tvToolTitle.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffefeff6), 0);
        fragmentManager = getSupportFragmentManager();
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        // flag and isDelete are read before initData, because flag decides which source initData
        // loads.
        flag = getIntent().getIntExtra("flag", 1);
        isDelete = getIntent().getBooleanExtra("isDelete", false);
        initView();
        initData();
    }

    private void initView() {
        tv_setTableNum = findViewById(R.id.tv_setTableNum);
        tv_setTableNum.setOnClickListener(this);
        layout_topbar = findViewById(R.id.layout_topbar);
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_blue_left));
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffefeff6));
        tvToolTitle.setText("购物车");
        linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is off and the size is fixed, with a vertical linear layout. The
        // adapter is attached later, in initData, only if the cart is non-empty.
        rvShopcartList.setNestedScrollingEnabled(false);
        rvShopcartList.setHasFixedSize(true);
        rvShopcartList.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        if (flag == 1) {
            // Local cart: the stored goods groups for the logged-in user's shop.
            goodsTypeBeanList = LiteOrmUtils.queryGoodsTypeBeanByShopId(userPreference.getShopBean().getId());
        } else {
            goodsTypeBeanList = new ArrayList<GoodsTypeBean>();
            tempOrderBean = getIntent().getParcelableExtra("tempOrderBean");
            String temId = "";
            // Rebuilds each goods group of the hung order as a GoodsTypeBean. Each OrderGoodsBean
            // becomes a GoodsBean whose first argument is the goods id joined with the deepest
            // rank id. For example, id "12" with rank ids "3" and "7" gives "127"; with only rank
            // one "3" it gives "123".
            for (int i = 0; i < tempOrderBean.getTemporder().getGoodsGroup().size(); i++) {
                ArrayList<GoodsBean> goodsBeanList = new ArrayList<>();
                for (int j = 0; j < tempOrderBean.getTemporder().getGoodsGroup().get(i).getGoods().size(); j++) {
                    OrderGoodsBean orderGoodsBean = tempOrderBean.getTemporder().getGoodsGroup().get(i).getGoods().get(j);
                    temId = "";
                    if (!TextUtils.isEmpty(orderGoodsBean.getRankOneID())) {
                        if (!TextUtils.isEmpty(orderGoodsBean.getRankTwoID())) {
                            temId = orderGoodsBean.getRankTwoID();
                        } else {
                            temId = orderGoodsBean.getRankOneID();
                        }
                    }
                    GoodsBean goodsBean = new GoodsBean(orderGoodsBean.getId()+temId, orderGoodsBean.getId(), orderGoodsBean.getGoodsName(), orderGoodsBean.getImg(), orderGoodsBean.getShopId()
                            , orderGoodsBean.getBuyCount(), orderGoodsBean.getGoods_type(), orderGoodsBean.getSpec_cnt(), orderGoodsBean.getUnit(), orderGoodsBean.getPrice(),
                            orderGoodsBean.getRankOneID(), orderGoodsBean.getRankTwoID());
                    goodsBeanList.add(goodsBean);
                }
                GoodsTypeBean goodsTypeBean = new GoodsTypeBean(tempOrderBean.getTemporder().getGoodsGroup().get(i).getGroupName(), goodsBeanList);
                goodsTypeBeanList.add(goodsTypeBean);
            }
            // The table and diners the order was hung with come back with it.
            if (!TextUtils.isEmpty(tempOrderBean.getTemporder().getDeskNum())) {
                deskId = tempOrderBean.getTemporder().getDeskNumId();
                deskNo = tempOrderBean.getTemporder().getDeskNum();
                tv_setTableNum.setText(deskNo);
            }
            etInputPepleNum.setText(tempOrderBean.getTemporder().getEatNum());
        }
        // Shows either the list or the empty view. The adapter is created only here, so later code
        // that uses shopCartAdapter relies on the list having been non-empty at start-up.
        if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
            rlEmptyShopCart.setVisibility(View.GONE);
            rvShopcartList.setVisibility(View.VISIBLE);
            shopCartAdapter = new ShopCartAdapter(goodsTypeBeanList, this);
            rvShopcartList.setAdapter(shopCartAdapter);
        } else {
            rlEmptyShopCart.setVisibility(View.VISIBLE);
            rvShopcartList.setVisibility(View.GONE);
        }
        // Runs in both cases, so the total label is always written once on start-up.
        getTotalCount();
    }

    @OnClick({R.id.rl_back, R.id.rrl_hangOrder, R.id.rrl_placeOrder, R.id.rrl_empty, R.id.rtv_goodsList})
    public void onViewClicked(View view) {
        // The back button and the goods-list button both go through onBackPressedSupport, so the
        // Bus refresh events are posted either way.
        if (view.getId() == R.id.rl_back || view.getId() == R.id.rtv_goodsList) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rrl_hangOrder) {
            if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
                // The dialog callback passes 0 for cancel and any other value for confirm. Its
                // parameter hides the field of the same name, hence the ShopCartActivity.this.flag
                // check below.
                hangOrderPromptDialog = new HangOrderPromptDialog(this, "挂起的订单保存时间只有两个小时，过期将自动销毁", new Action1<Integer>() {
                    @Override
                    public void call(Integer flag) {
                        if (flag == 0) {
                            hangOrderPromptDialog.dismiss();
                        } else {
                            hangOrderPromptDialog.dismiss();
                            // A cart held locally is sent as a new temporary order; a cart
                            // reopened from a hung order updates that order by its number.
                            if (ShopCartActivity.this.flag == 1) {
                                mpyAddTempOrder();
                            } else {
                                mpyUpdateTempOrder();
                            }
                        }
                    }
                });
                hangOrderPromptDialog.show();
            } else {
                ToastUtil.showToast("请添加商品");
            }
        } else if (view.getId() == R.id.rrl_placeOrder) {
            if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
                // The text still equals the literal when onActivityResult has not set a desk yet.
                // In that case the user must confirm before the order is placed.
                if (TextUtils.equals(tv_setTableNum.getText().toString(), "未设置")) {
                    hangOrderPromptDialog = new HangOrderPromptDialog(this, "未选择桌号，将生成购买类订单", new Action1<Integer>() {
                        @Override
                        public void call(Integer flag) {
                            if (flag == 0) {
                                hangOrderPromptDialog.dismiss();
                            } else {
                                hangOrderPromptDialog.dismiss();
                                shopCartAccount();
                                // Posted right after shopCartAccount starts its request, so it
                                // does not wait for the response.
                                Bus.getDefault().post(new RefreshHangorderListBean());

                            }
                        }
                    });
                    hangOrderPromptDialog.show();
                } else {
                    shopCartAccount();
                }

            } else {
                ToastUtil.showToast("请添加商品");
            }
        } else if (view.getId() == R.id.rrl_empty) {
            // Used when the screen was opened on an existing hung order. A successful delete
            // closes the screen and refreshes the hung-order list. A failed status is shown
            // through ReturnStatusUtil, and requestError does nothing here.
            if (isDelete) {
                OperateHttpUtil.mpyDeleteTempOrder(tempOrderBean.getOrderno(), new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject json) {
                        if (json.getBoolean("success")) {
                            isDelete = false;
                            Bus.getDefault().post(new RefreshHangorderListBean());
                            finish();
                        } else {
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
            } else {
                // A local cart is also wiped from storage; a hung-order cart is only cleared in
                // memory.
                if (flag == 1) {
                    LiteOrmUtils.clear(GoodsTypeBean.class);
                }
                // This guard also covers shopCartAdapter, which exists only if the list was
                // non-empty in initData.
                if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
                    goodsTypeBeanList.clear();
                    shopCartAdapter.notifyDataSetChanged();
                    rlEmptyShopCart.setVisibility(View.VISIBLE);
                    rvShopcartList.setVisibility(View.GONE);
                }
                getTotalCount();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            GoodsBean goodsBean = (GoodsBean) view.getTag();
            // Caps each line at 99. At the cap a toast is shown and nothing changes, so the count
            // never passes 99.
            if (goodsBean.goodsCount == 99) {
                ToastUtil.showTopToast("最多添加99个商品");
                return;
            }
            ++goodsBean.goodsCount;
            // After the increment the count is always at least 1, so the minus button and the
            // count label are shown and enabled.
            if (goodsBean.getGoodsCount() >= 1) {
                ((RelativeLayout) view.getParent()).findViewById(R.id.iv_minus).setVisibility(View.VISIBLE);
                ((RelativeLayout) view.getParent()).findViewById(R.id.iv_minus).setEnabled(true);
                ((RelativeLayout) view.getParent()).findViewById(R.id.tv_productCount).setVisibility(View.VISIBLE);
            }
            ((TextView) (((RelativeLayout) view.getParent()).findViewById(R.id.tv_productCount))).setText(goodsBean.getGoodsCount() + "");
            if (flag == 1) {
                // For a local cart, tempId is set to id plus spec_id before the stored row is
                // updated, for example "12" and "7" give "127". updateGoods2 gets true here for an
                // increase and false in the minus branch.
                goodsBean.setTempId(goodsBean.getId() + goodsBean.getSpec_id());
                LiteOrmUtils.updateGoods2(goodsBean, true);
            }
            shopCartAdapter.notifyDataSetChanged();
            // Each change posts ShopCartNumberBean and recalculates the total, so Bus subscribers
            // and the total label follow every tap.
            Bus.getDefault().post(new ShopCartNumberBean());
            getTotalCount();
        } else if (view.getId() == R.id.iv_minus) {
            GoodsBean goodsBean = (GoodsBean) view.getTag();
            // A count that reaches 0 removes the line from storage (local cart only) and from the
            // list. Otherwise only the label and the stored count change.
            goodsBean.goodsCount--;
            if (goodsBean.getGoodsCount() == 0) {
                if (flag == 1) {
                    goodsBean.setTempId(goodsBean.getId() + goodsBean.getSpec_id());
                    LiteOrmUtils.deleteGoodsBean(goodsBean);
                }
                // Finds the tapped line itself. If it is the only line in its group, the whole group
                // is removed; otherwise just that line. The list or empty view is then shown to
                // match what remains.
                for (int i = 0; i < goodsTypeBeanList.size(); i++) {
                    for (int j = 0; j < goodsTypeBeanList.get(i).goods.size(); j++) {
                        if (goodsTypeBeanList.get(i).getGoods().get(j) == goodsBean) {
                            if (goodsTypeBeanList.get(i).getGoods().size() == 1) {
                                goodsTypeBeanList.remove(i);
                            } else {
                                goodsTypeBeanList.get(i).getGoods().remove(j);
                            }
                            if (goodsTypeBeanList != null && goodsTypeBeanList.size() > 0) {
                                rlEmptyShopCart.setVisibility(View.GONE);
                                rvShopcartList.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptyShopCart.setVisibility(View.VISIBLE);
                                rvShopcartList.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            } else {
                ((TextView) (((RelativeLayout) view.getParent()).findViewById(R.id.tv_productCount))).setText(goodsBean.getGoodsCount() + "");
                if (flag == 1) {
                    goodsBean.setTempId(goodsBean.getId() + goodsBean.getSpec_id());
                    LiteOrmUtils.updateGoods2(goodsBean, false);
                }
            }
            shopCartAdapter.notifyDataSetChanged();
            Bus.getDefault().post(new ShopCartNumberBean());
            getTotalCount();
        } else if (view.getId() == R.id.tv_setTableNum) {
            // Request code 1 matches the check in onActivityResult, which reads the chosen desk.
            Intent intent = new Intent(this, RoomTableActivity.class);
            intent.putExtra("from", 1);
            startActivityForResult(intent, 1);

        }
    }

    /**
     * Converts every group and line of the cart into OrderGroupBean and OrderGoodsBean objects.
     * These are wrapped in an Order with the typed people count, the total label text as shown,
     * the desk, the current time and the user name. Fastjson serializes the Order.
     */
    private void mpyAddTempOrder() {
        List<OrderGroupBean> groupBeanList = new ArrayList<>();
        for (GoodsTypeBean groupBean : goodsTypeBeanList) {
            List<OrderGoodsBean> goodsBeanList = new ArrayList<>();
            for (GoodsBean goodsBean : groupBean.getGoods()) {
                goodsBeanList.add(new OrderGoodsBean(goodsBean.getId(), goodsBean.getGoodsName(), goodsBean.getImg(), String.valueOf(goodsBean.getShopId()), goodsBean.getGoodsCount(), goodsBean.getType(), goodsBean.getSpec_cnt(), goodsBean.getUnit(), goodsBean.getPrice(), goodsBean.getFirst_specification_id(), goodsBean.getSecond_specification_id()));
            }
            OrderGroupBean orderGroupBean = new OrderGroupBean(groupBean.getTypename(), goodsBeanList);
            groupBeanList.add(orderGroupBean);
        }
        Order order = new Order(etInputPepleNum.getText().toString(), tvTotal.getText().toString(), deskNo, deskId, AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), userPreference.getUserName(), groupBeanList);

        OperateHttpUtil.mpyAddTempOrder(JSON.toJSONString(order), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    // Only a cart held locally is wiped from storage after it is hung. Either way
                    // the screen closes on success.
                    if (flag == 1) {
                        LiteOrmUtils.clear(GoodsTypeBean.class);
                        Bus.getDefault().post(new ShopCartNumberBean());
                        Bus.getDefault().post(new AdapterNotifyBean());
                    }
                    finish();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Builds the same Order as mpyAddTempOrder but sends it as an update to the hung order's
     * number. Local storage is not touched.
     */
    private void mpyUpdateTempOrder() {
        List<OrderGroupBean> groupBeanList = new ArrayList<>();
        for (GoodsTypeBean groupBean : goodsTypeBeanList) {
            List<OrderGoodsBean> goodsBeanList = new ArrayList<>();
            for (GoodsBean goodsBean : groupBean.getGoods()) {
                goodsBeanList.add(new OrderGoodsBean(goodsBean.getId(), goodsBean.getGoodsName(), goodsBean.getImg(), String.valueOf(goodsBean.getShopId()), goodsBean.getGoodsCount(), goodsBean.getType(), goodsBean.getSpec_cnt(), goodsBean.getUnit(), goodsBean.getPrice(), goodsBean.getFirst_specification_id(), goodsBean.getSecond_specification_id()));
            }
            OrderGroupBean orderGroupBean = new OrderGroupBean(groupBean.getTypename(), goodsBeanList);
            groupBeanList.add(orderGroupBean);
        }
        Order order = new Order(etInputPepleNum.getText().toString(), tvTotal.getText().toString(), deskNo, deskId, AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), userPreference.getUserName(), groupBeanList);
        OperateHttpUtil.mpyUpdateTempOrder(tempOrderBean.getOrderno(), JSON.toJSONString(order), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    Bus.getDefault().post(new RefreshHangorderListBean());
                    finish();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Flattens all groups into one ShopCartVo list for the server. Before each line is added,
     * spec_id is set to the second specification id if present, else the first; if both are empty
     * it keeps its existing value. This changes the GoodsBean objects themselves.
     */
    private void shopCartAccount() {
        List<ShopCartVo> shopCartVos = new ArrayList<>();
        for (GoodsTypeBean groupBean : goodsTypeBeanList) {
            for (GoodsBean goodsBean : groupBean.getGoods()) {
                if (!TextUtils.isEmpty(goodsBean.getSecond_specification_id())) {
                    goodsBean.setSpec_id(goodsBean.getSecond_specification_id());
                } else if (!TextUtils.isEmpty(goodsBean.getFirst_specification_id())) {
                    goodsBean.setSpec_id(goodsBean.getFirst_specification_id());
                }
                shopCartVos.add(new ShopCartVo(goodsBean.getShopId(), goodsBean.getId(), goodsBean.getSpec_id(), goodsBean.getGoodsCount(), goodsBean.getGoodsName(), goodsBean.getTypename(), goodsBean.getPrice().doubleValue(), goodsBean.getUnit(), goodsBean.getTypeid(), goodsBean.getSpec_cnt()));
            }
        }
        // The request carries the shop id and "0" along with the flattened lines.
        BaseCartVo baseCartVo = new BaseCartVo(userPreference.getShopBean().getId(), "0", shopCartVos);
        OperateHttpUtil.shopCartAccount(JSON.toJSONString(baseCartVo), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    JSONObject.parseObject(json.getString("map"));
                    // The server returns the lines to order. Each is stamped with the current shop
                    // id and wrapped in a GoodsOrder with payType "0" and type "8" before
                    // submitOrder is called.
                    List<ShopCartVo> shopCartVoList = JSONArray.parseArray(json.getString("result"), ShopCartVo.class);
                    for (int i = 0; i < shopCartVoList.size(); i++) {
                        shopCartVoList.get(i).setShop_id(userPreference.getShopBean().getId());
                    }
                    GoodsOrder goodsOrder = new GoodsOrder();
                    goodsOrder.setPayType("0");
                    goodsOrder.setGoodlist(shopCartVoList);
                    goodsOrder.setType("8");
                    submitOrder(goodsOrder);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Sends the order with deskId and the trimmed people count. On success a local cart is wiped.
     * For a hung order, a delete request is started, and its result does not hold up the rest. The
     * new order number is then read from the result and opened in OrderPreviewActivity, and this
     * screen finishes.
     */
    private void submitOrder(GoodsOrder goodsOrder) {
        OperateHttpUtil.submitOrder(JSON.toJSONString(goodsOrder), deskId, etInputPepleNum.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    if (flag == 1) {
                        LiteOrmUtils.clear(GoodsTypeBean.class);
                        Bus.getDefault().post(new ShopCartNumberBean());
                        Bus.getDefault().post(new AdapterNotifyBean());
                    } else {
                        OperateHttpUtil.mpyDeleteTempOrder(tempOrderBean.getOrderno(), new HttpHandler() {
                            @Override
                            public void requestSuccess(JSONObject json) {
                                if (json.getBoolean("success")) {
                                    Bus.getDefault().post(new RefreshHangorderListBean());
                                } else {
                                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                                }
                            }

                            @Override
                            public void requestError(String error) {
                            }
                        });
                    }
                    orderNo = JSONObject.parseObject(json.getString("result")).getString("orderNo");
                    Intent intent = new Intent(ShopCartActivity.this, OrderPreviewActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the table picker (request code 1) is read. Showing deskNo
        // in tv_setTableNum also makes the place-order check treat a desk as chosen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            deskNo = data.getStringExtra("deskNo");
            deskId = data.getStringExtra("deskId");
            tv_setTableNum.setText(deskNo);
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
        Bus.getDefault().post(new ShopCartNumberBean());
        Bus.getDefault().post(new AdapterNotifyBean());
    }

    /**
     * Adds price times count over every line in every group. For example, two lines at 12.5 and
     * one at 3 give 28.0. The sum is shown with a leading "￥" and formatted by
     * AppUtils.twoDecimal. That same label text is later sent as the total in hung orders.
     */
    public void getTotalCount() {
        double sum = 0;
        for (GoodsTypeBean groupBean : goodsTypeBeanList) {
            for (GoodsBean goodsBean : groupBean.getGoods()) {
                sum += goodsBean.getPrice() * goodsBean.getGoodsCount();
            }
        }

        tvTotal.setText("￥" + AppUtils.twoDecimal(sum));
    }
}
