/*
 * Hosts the business statistics page and the analysis pages that open over it. The statistics
 * fragment fills fl_mainContent on create. Order analysis, goods analysis and goods ranking are
 * created on first request, shown in the drawer container, and reused after that. Back closes
 * these layers from the top down and finishes the activity only when none of them is visible.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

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

import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsRankFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.OrderAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.StatisticsFragment;

/**
 * 经营统计（BOSS从首页进入），与主页统计tab相同：统计页在fl_mainContent，订单分析、点菜分析、商品排行在drawer
 */
public class StatisticsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;

    /**
     * GoodsRankFragment builds its pager on this manager.
     */
    public FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Created in onCreate and never null afterwards, so back can always show it again.
     */
    private StatisticsFragment statisticsFragment;  //商家统计
    private OrderAnalysisFragment orderAnalysisFragment;//订单分析
    private GoodsAnalysisFragment goodsAnalysisFragment;//点菜分析
    private GoodsRankFragment goodsRankFragment;//商品排行

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        fragmentManager = getSupportFragmentManager();
        tvToolTitle.setText("经营统计");
        statisticsFragment = new StatisticsFragment();
        showFragment(fragmentManager, fragmentTransaction, statisticsFragment, R.id.fl_mainContent);
    }

    /**
     * 控件点击，统计页和点菜分析页的按钮也转到这里
     */
    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_orderAnalysis) {//订单分析
            // Each analysis fragment is created on its first request and reused on later ones,
            // because back removes it without clearing the field.
            if (orderAnalysisFragment == null) {
                orderAnalysisFragment = new OrderAnalysisFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, orderAnalysisFragment, R.id.drawer);
        } else if (view.getId() == R.id.rtv_clickView) {//点菜分析
            if (goodsAnalysisFragment == null) {
                goodsAnalysisFragment = new GoodsAnalysisFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, goodsAnalysisFragment, R.id.drawer);
        } else if (view.getId() == R.id.tv_goodsRankDetail) {//点菜分析--商品排行详情
            if (goodsRankFragment == null) {
                goodsRankFragment = new GoodsRankFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, goodsRankFragment, R.id.drawer);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 先关闭最上层的分析页，商品排行返回点菜分析，其余返回统计页
        fragmentTransaction = fragmentManager.beginTransaction();
        // The ranking page is checked first because it opens over goods analysis. Example: opening
        // statistics, then goods analysis, then ranking takes three backs to leave the activity:
        // ranking closes first, then analysis, then the activity finishes.
        if (goodsRankFragment != null && goodsRankFragment.isVisible()) {
            fragmentTransaction.show(goodsAnalysisFragment).remove(goodsRankFragment);
        } else if (goodsAnalysisFragment != null && goodsAnalysisFragment.isVisible()) {
            fragmentTransaction.show(statisticsFragment).remove(goodsAnalysisFragment);
        } else if (orderAnalysisFragment != null && orderAnalysisFragment.isVisible()) {
            fragmentTransaction.show(statisticsFragment).remove(orderAnalysisFragment);
        } else {
            // With no analysis page visible, the activity finishes; the empty transaction below is
            // still committed.
            finish();
        }
        // commitAllowingStateLoss lets this run even after the state has been saved; the change is
        // then lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
