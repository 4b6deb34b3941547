/*
 * Shows goods under review as tabs, with a TabLayout paired to a ViewPager whose adapter receives
 * the two flag strings in approveflag. The toolbar back area and right icon go to onViewClick,
 * which either runs the back logic or opens the phone dialer. The public
 * showExamineFailReasonFragment overlays a fragment holding a goods item's approve remark in
 * R.id.rl_drawer. onBackPressedSupport removes that overlay first, and closes the activity only
 * when the overlay is not visible.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.nt.qsdp.business.app.adapter.ExamineViewPagerAdapter;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品审核
 */
public class GoodsExamineActivity extends BaseActivity {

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
    @BindView(R.id.tl_examine)
    TabLayout tlExamine;
    @BindView(R.id.vp_examine)
    ViewPager vpExamine;

    /**
     * The two flag values handed to ExamineViewPagerAdapter. How they turn into pages is decided
     * inside that adapter.
     */
    private List<String> approveflag = new ArrayList<String>() {
        {
            add("0");
            add("2");
        }
    };

    private ExamineViewPagerAdapter examineViewPagerAdapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ExamineFailReasonFragment examineFailReasonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_examine);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        tvToolTitle.setVisibility(View.VISIBLE);
        tvToolTitle.setText("商品审核");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        ivRightImg.setVisibility(View.VISIBLE);
        ivRightImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_contact_service));
        examineViewPagerAdapter = new ExamineViewPagerAdapter(getSupportFragmentManager(), approveflag);
        vpExamine.setCurrentItem(0);
        // An offscreen limit of 3 keeps up to three pages on each side of the current page created
        // while the user switches tabs.
        vpExamine.setOffscreenPageLimit(3);
        vpExamine.setAdapter(examineViewPagerAdapter);
        // Must follow setAdapter, so the tabs are built from the adapter's pages.
        tlExamine.setupWithViewPager(vpExamine);
        AppUtils.reflex(tlExamine, 60.0F);
    }

    @OnClick({R.id.rl_back, R.id.iv_rightImg})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.iv_rightImg) {
            // ACTION_DIAL opens the dialer with the number already filled in. It needs no call
            // permission, and the user still has to press call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
        }
    }

    /**
     * Reuses a single fragment instance. It is created on first use and given fresh arguments on
     * each call. It is then either shown again, if still added, or added into R.id.rl_drawer.
     */
    public void showExamineFailReasonFragment(GoodsBean goodsBean){
        Bundle bundle = new Bundle();
        fragmentTransaction = fragmentManager.beginTransaction();
        if(examineFailReasonFragment == null){
            examineFailReasonFragment = new ExamineFailReasonFragment();
        }
        bundle.putString("approve_remark", goodsBean.getApprove_remark());
        examineFailReasonFragment.setArguments(bundle);
        if(examineFailReasonFragment.isAdded()){
            fragmentTransaction.show(examineFailReasonFragment);
        } else{
            fragmentTransaction.add(R.id.rl_drawer, examineFailReasonFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the state has been saved.
        // The cost is that the change is not restored if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Back first closes a visible reason fragment, and finishes the activity only when none is
        // shown. Because the fragment is removed rather than hidden, isAdded becomes false, so the
        // next showExamineFailReasonFragment call adds it again.
        if(examineFailReasonFragment != null && examineFailReasonFragment.isVisible()){
            fragmentTransaction.remove(examineFailReasonFragment);
        } else{
            finish();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        examineViewPagerAdapter = null;
        vpExamine.destroyDrawingCache();
        vpExamine = null;
        // Clears the static tabLayouts held by AppUtils, which would otherwise outlive this
        // activity.
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
