/*
 * Shows the shop's contract list as three tabs, one per contract state: not signed, signing and
 * signed. Each page is supplied by ContractShopViewPagerAdapter from the shared label list.
 * onCreate binds the views, styles the top bar white with a dark title, links the TabLayout to the
 * ViewPager and then sets the adapter. onDestroy drops the adapter, the pager and the static
 * tabLayouts reference in AppUtils.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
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
import com.nt.qsdp.business.app.adapter.ContractShopViewPagerAdapter;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ContractShopActivity extends BaseActivity {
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
    @BindView(R.id.tl_contractShop)
    TabLayout tlContractShop;
    @BindView(R.id.vp_contractShop)
    ViewPager vpContractShop;
    private ContractShopViewPagerAdapter contractShopViewPagerAdapter;
    /**
     * Static and filled once in the static block below, so every instance shares the same three
     * labels in tab order.
     */
    private static List<String> contractTypeList = new ArrayList<>();
    private FragmentManager fragmentManager;
    static {
        contractTypeList.add("未签约");
        contractTypeList.add("签约中");
        contractTypeList.add("已签约");
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_shop);
        ButterKnife.bind(this);
        // The adapter builds its pages through this support fragment manager, so it must be set
        // before initView.
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    private void initView() {
        ivBack.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_back_blue_left));
        tvToolTitle.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333));
        rlTopbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        tvToolTitle.setText("签约店铺列表");
        contractShopViewPagerAdapter = new ContractShopViewPagerAdapter(contractTypeList, fragmentManager);
        vpContractShop.setCurrentItem(0);
        // The limit equals the label count, 3, so all pages stay alive instead of being recreated
        // when switching tabs.
        vpContractShop.setOffscreenPageLimit(contractTypeList.size());
        // The tabs are linked before the adapter exists. TabLayout follows the pager's adapter
        // change and builds its tabs when setAdapter runs next.
        tlContractShop.setupWithViewPager(vpContractShop);
        vpContractShop.setAdapter(contractShopViewPagerAdapter);
        AppUtils.reflex(tlContractShop,40.0F);
    }

    @OnClick(R.id.rl_back)
    public void onViewClick(View view){
        // Only the back bar finishes the screen; other views passed here do nothing.
        if (R.id.rl_back == view.getId()){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contractShopViewPagerAdapter!=null){
            contractShopViewPagerAdapter = null;
        }
        // The pager field is nulled after this call, so nothing in this activity may use
        // vpContractShop once onDestroy has run.
        vpContractShop.destroyDrawingCache();
        vpContractShop = null;
        if (AppUtils.tabLayouts!=null){
            AppUtils.tabLayouts = null;
        }
        System.gc();
    }
}
