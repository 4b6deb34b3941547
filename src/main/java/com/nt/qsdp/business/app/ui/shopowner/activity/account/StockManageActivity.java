/*
 * Shows stock for one goods item across three month tabs: the current month and the next two, each
 * labelled "yyyy-MM". onCreate builds that month list, reads goodsId from the launching intent,
 * hands both to a StockViewPagerAdapter, and links the pager to the tab bar. The back view and the
 * back action both finish the activity. onDestroy drops the list, the adapter, the pager and the
 * static AppUtils.tabLayouts.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.StockViewPagerAdapter;
import com.nt.qsdp.business.app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StockManageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tl_stock)
    TabLayout tlStock;
    @BindView(R.id.vp_stock)
    ViewPager vpStock;

    private StockViewPagerAdapter stockViewPagerAdapter;
    private List<String> stockMonthList = new ArrayList<>();
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        ButterKnife.bind(this);

        tvToolTitle.setVisibility(View.VISIBLE);
        // The title text and colour are set in code, so the same top-bar layout can serve other
        // screens.
        tvToolTitle.setText("商品库存");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));

        // Calendar.add rolls the year over, so a current month of December yields labels for
        // December, the next January and the next February.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        stockMonthList.add(format.format(calendar.getTime()));
        // Two passes plus the first add give exactly three labels, one per tab.
        for (int i = 0; i < 2; i++) {
            calendar.add(Calendar.MONTH, 1);
            stockMonthList.add(format.format(calendar.getTime()));
        }

        // goodsId is null when the intent has no such extra; it is passed to the adapter
        // unchecked.
        goodsId = getIntent().getStringExtra("goodsId");

        stockViewPagerAdapter = new StockViewPagerAdapter(getSupportFragmentManager(), stockMonthList, goodsId);
        vpStock.setCurrentItem(0);
        // A limit of 3 covers all three month pages, so none of them is torn down while the user
        // swipes between tabs.
        vpStock.setOffscreenPageLimit(3);
        vpStock.setAdapter(stockViewPagerAdapter);
        // setupWithViewPager builds one tab per adapter page, taking each tab title from the
        // adapter.
        tlStock.setupWithViewPager(vpStock);
        AppUtils.reflex(tlStock, 30.0F);
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Routed through onBackPressedSupport so the back view and the back action share one
            // exit path.
            onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stockMonthList.clear();
        stockMonthList = null;
        stockViewPagerAdapter = null;

        vpStock.destroyDrawingCache();
        vpStock = null;

        // tabLayouts is a static field on AppUtils, so it outlives this activity unless it is
        // cleared here.
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
