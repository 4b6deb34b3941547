/*
 * Hosts a two-tab batch handling screen. onCreate inflates the layout, binds the views and then
 * builds the pager, whose adapter receives the list of flag values. The tab strip is tied to the
 * pager so that tabs and page swipes stay in step. The back area in the top bar finishes the
 * activity. onDestroy drops the list, the adapter, the pager and the shared AppUtils.tabLayouts
 * reference.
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
import com.nt.qsdp.business.app.adapter.BatchHandleViewPagerAdapter;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量处理
 */

public class BatchGoodManageActivity extends BaseActivity {
    private BatchHandleViewPagerAdapter batchHandleViewPagerAdapter;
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
    @BindView(R.id.tl_batchHandle)
    TabLayout tlBatchHandle;
    @BindView(R.id.vp_batchHandle)
    ViewPager vpBatchHandle;
    /**
     * 每个分页对应的 DEL_FLAG 状态值
     */

    private List<String> batchDelflag = new ArrayList<String>() {
        {
            add("1");
            add("2");
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_handle);
        // Binding must run before initView, because initView reads the bound title, pager and tab
        // views, which would otherwise still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvToolTitle.setVisibility(View.VISIBLE);
        tvToolTitle.setText("批量处理");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        batchHandleViewPagerAdapter = new BatchHandleViewPagerAdapter(getSupportFragmentManager(), batchDelflag);
        vpBatchHandle.setCurrentItem(0);// 设置当前页
        // Keeps up to three pages on each side of the current one alive, so pages that are already
        // built are not torn down when switching tabs.
        vpBatchHandle.setOffscreenPageLimit(3);// 设置缓存的页面数量
        vpBatchHandle.setAdapter(batchHandleViewPagerAdapter);// 设置ViewPager适配器
        // setupWithViewPager takes its tabs and titles from the adapter, so it has to come after
        // setAdapter.
        tlBatchHandle.setupWithViewPager(vpBatchHandle);// 将TabLayout和ViewPager关联起来。
        AppUtils.reflex(tlBatchHandle, 60);
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Back from the top bar goes through the same method as the system back, which here
            // only finishes the activity.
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
        this.batchDelflag.clear();
        this.batchDelflag=null;
        this.batchHandleViewPagerAdapter=null;
        this.vpBatchHandle.destroyDrawingCache();
        this.vpBatchHandle = null;
        // Clears a static field shared through AppUtils, so any other code reading it after this
        // screen closes sees null.
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
