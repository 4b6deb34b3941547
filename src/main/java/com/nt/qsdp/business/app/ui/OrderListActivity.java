/*
 * Shows orders in tabs: a TabLayout linked to a ViewPager whose adapter receives the names in
 * AppFlag.orderTypeNameList and the type codes "1" to "4" in orderTypeList. setClickOrder stores
 * an order, and onViewClick opens it in the preview or detail screen depending on its type. A tap
 * on rl_back finishes the activity. onDestroy empties the list and drops the adapter, pager and
 * shared tab layout references.
 */
package com.nt.qsdp.business.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.OrderTypeViewPagerAdapter;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.tl_orderList)
    TabLayout tlOrderList;
    @BindView(R.id.vp_orderList)
    ViewPager vpOrderList;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;
    private RelativeLayout layout_topbar;

    private OrderTypeViewPagerAdapter orderTypeViewPagerAdapter;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    public OrderBean orderBean;
    private UserPreference userPreference;
    /**
     * Four order type codes passed to the adapter together with the tab names.
     */
    private List<String> orderTypeList = new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
        add("4");
    }};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    /**
     * 适配初始化
     */
    private void initView() {
        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_blue_left));
        tvToolTitle.setText("订单");
        userPreference = Treasure.get(this, UserPreference.class);
        orderTypeViewPagerAdapter = new OrderTypeViewPagerAdapter(AppFlag.orderTypeNameList,
                orderTypeList, fragmentManager);
        vpOrderList.setCurrentItem(0);
        // The offscreen limit equals the number of tab names, so every page stays alive once
        // created. For example, with four names, swiping never destroys a page.
        vpOrderList.setOffscreenPageLimit(AppFlag.orderTypeNameList.size());
        tlOrderList.setupWithViewPager(vpOrderList);
        vpOrderList.setAdapter(orderTypeViewPagerAdapter);
        AppUtils.reflex(tlOrderList, 20.0F);
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (v.getId() == R.id.ll_order) {
            // Reads orderBean, so setClickOrder must have run first. Type "8" opens the preview
            // screen with the "orderNo" extra. Other types open the detail screen with "order_no"
            // under request code 3, so only the detail screen reports a result back here.
            if (!TextUtils.equals("8", orderBean.getOrder_type())) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("order_no", orderBean.getOrder_no());
                startActivityForResult(intent, 3);
            } else {
                Intent intent = new Intent(this, OrderPreviewActivity.class);
                intent.putExtra("orderNo", orderBean.getOrder_no());
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the order that onViewClick opens; it replaces any earlier one.
     */
    public void setClickOrder(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy: the type list is emptied, and the adapter, pager
        // and static AppUtils.tabLayouts are released before a garbage collection is requested.
        if (orderTypeList != null) {
            orderTypeList.clear();
        }
        orderTypeList = null;
        orderTypeViewPagerAdapter = null;
        vpOrderList.destroyDrawingCache();
        vpOrderList = null;
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
