/*
 * Shows donation records in tabs, one per entry in AppFlag.loveTabList, each tab backed by a
 * ViewPager page from LoveDonateRecordViewPagerAdapter. A month label starts at the current month
 * and is changed through MonthChooseDialog; each chosen month goes to the adapter through
 * setNewTime. onDestroy drops the adapter and pager references and clears AppUtils.tabLayouts.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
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
import com.nt.qsdp.business.app.adapter.boss.LoveDonateRecordViewPagerAdapter;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.dialog.MonthChooseDialog;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;

import rx.functions.Action1;

/**
 * describe:爱心捐赠记录
 */

public class LoveDonateRecordActivity extends BaseActivity {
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
    @BindView(R.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R.id.tv_donate)
    TextView tvDonate;
    @BindView(R.id.tl_record)
    TabLayout tlRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;
    @BindView(R.id.tv_recordTime)
    public TextView tvRecordTime;
    private LoveDonateRecordViewPagerAdapter loveDonateRecordViewPagerAdapter;
    private MonthChooseDialog monthChooseDialog;
    private FragmentManager fragmentManager;
    private UserPreference userPreference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_donate_record);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_blue_left));
        tvToolTitle.setText("");
        // The current time is formatted as "yyyy-MM", the same form the month label keeps
        // afterwards.
        tvRecordTime.setText(AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyy-MM"));
        userPreference = Treasure.get(this, UserPreference.class);
        loveDonateRecordViewPagerAdapter = new LoveDonateRecordViewPagerAdapter(AppFlag.loveTabList, fragmentManager);
        AppUtils.reflex(tlRecord, 15f);
        vpRecord.setCurrentItem(0);
        // The pager retains this many pages on each side of the current one, which for this count
        // keeps every tab's page alive instead of destroying it when the user swipes away.
        vpRecord.setOffscreenPageLimit(AppFlag.loveTabList.size());
        // setupWithViewPager runs before the adapter is attached; TabLayout listens for adapter
        // changes and builds its tabs once setAdapter is called.
        tlRecord.setupWithViewPager(vpRecord);
        vpRecord.setAdapter(loveDonateRecordViewPagerAdapter);
    }

    @OnClick({R.id.tv_chooseDate, R.id.iv_back})
    public void onClickView(View v) {
        if (v.getId() == R.id.tv_chooseDate) {
            monthChooseDialog = new MonthChooseDialog(this, new Action1<String>() {
                @Override
                public void call(String s) {
                    // An empty string from the dialog leaves both the label and the adapter
                    // unchanged.
                    if (!TextUtils.isEmpty(s)) {
                        tvRecordTime.setText(s);
                        // A null check guards the adapter reference, which onDestroy sets to null.
                        if (loveDonateRecordViewPagerAdapter != null) {
                            loveDonateRecordViewPagerAdapter.setNewTime(s);
                        }
                    }
                }
            });
            monthChooseDialog.show();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Ends the activity directly without calling the superclass back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pager and adapter references are dropped after super.onDestroy; vpRecord is not used
        // after this point.
        loveDonateRecordViewPagerAdapter = null;
        vpRecord.destroyDrawingCache();
        vpRecord = null;
        // Clears the shared static field on AppUtils.
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
