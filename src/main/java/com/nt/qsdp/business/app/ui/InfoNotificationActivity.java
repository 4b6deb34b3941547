/*
 * Hosts the message-notification screen: a ViewPager of notification types with linked tabs, a
 * "mark all read" action, and detail views opened from the pages. Order taps fetch the order from
 * the server and then start one of two order activities. Settle and withdraw taps instead show a
 * reusable fragment in the R.id.rl_drawer container over the pager. Back presses close whichever
 * detail fragment is visible first, and only finish the activity when none is.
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

import com.alibaba.fastjson.JSONObject;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.InfoNotificationViewPagerAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.event.InfoNotificationEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.SettleDetailFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.WithDrawDetailFragment;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class InfoNotificationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    /**
     * 右侧图片按钮
     */
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    /**
     * 右侧文字按钮
     */
    @BindView(R.id.tv_rightText)
    public TextView tvRightText;
    @BindView(R.id.tl_infoNotification)
    TabLayout tlInfoNotification;
    @BindView(R.id.vp_infoNotification)
    ViewPager vpInfoNotification;
    /**
     * 不同消息通知类型适配器
     */
    private InfoNotificationViewPagerAdapter infoNotificationViewPagerAdapter;
    /**
     * Holds whichever transaction was begun most recently; every show/back method starts a fresh
     * one and commits it before returning.
     */
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * SettleDetailFragment实例
     */
    private SettleDetailFragment settleDetailFragment;
    /**
     * WithDrawDetailFragment实例
     */
    private WithDrawDetailFragment withDrawDetailFragment;
    /**
     * 消息通知类型list
     */
    private List<String> infoNotificationTypeList = new ArrayList<>();
    /**
     * 订单详情实体类
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Looked up with findViewById in initView instead of a ButterKnife binding, so it stays null
     * until initView has run.
     */
    private RelativeLayout layout_topbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notification);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Clearing first means the list holds exactly the types returned now, with no duplicates
        // from an earlier fill.
        infoNotificationTypeList.clear();
        infoNotificationTypeList.addAll(AppFlag.getInfoNotificationTypeList(this));
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        layout_topbar = (RelativeLayout) findViewById(R.id.layout_topbar);
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_blue_left));
        tvToolTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ff333333));
        layout_topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvRightText.setText("全部已读");
        tvRightText.setTextColor(ContextCompat.getColor(this, R.color.color_ff3da0f1));
        tvRightText.setTextSize(14);
        tvRightText.setVisibility(View.VISIBLE);
        tvToolTitle.setText("信息通知");
        // The adapter receives this same list instance, which onDestroy later clears.
        infoNotificationViewPagerAdapter = new InfoNotificationViewPagerAdapter(infoNotificationTypeList, fragmentManager);
        vpInfoNotification.setCurrentItem(0);
        // Setting the limit to the number of types keeps every page's fragment alive once created;
        // with 3 types the limit is 3, so swiping never rebuilds a page.
        vpInfoNotification.setOffscreenPageLimit(infoNotificationTypeList.size());
        tlInfoNotification.setupWithViewPager(vpInfoNotification);
        vpInfoNotification.setAdapter(infoNotificationViewPagerAdapter);
        AppUtils.reflex(tlInfoNotification, 15);
    }

    @OnClick({R.id.rl_back, R.id.tv_rightText})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_rightText) {
            // On success the toast confirms, and an AdapterNotifyBean is posted on the shared Bus
            // for any subscriber that refreshes its list; on failure the server's status code is
            // turned into a message.
            MainHttpUtil.updatemessage("", new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject jb_return) {
                    if (jb_return.getBoolean("success")) {
                        ToastUtil.showToast("全部已读成功");
                        Bus.getDefault().post(new AdapterNotifyBean());
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jb_return.getString("status")));
                    }
                }

                // Transport errors are shown to the user as a toast.
                @Override
                public void requestError(String e) {
                    ToastUtil.showToast(e);
                }
            });
        }
    }

    /**
     * 订单详情页
     */
    public void showOrderDetail(String orderNo) {
        // Makes a server request first; navigation happens only in the callback once the order is
        // known.
        shopGetOrderdetail(orderNo);
    }

    /**
     * 获取订单详情接口
     */
    public void shopGetOrderdetail(String mOrderNo) {
        OperateHttpUtil.shopGetOrderdetail(mOrderNo, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jb_return) {
                if (jb_return.getBoolean("success")) {
                    // The whole "result" string is parsed into the bean and kept in a field,
                    // replacing the previous order.
                    orderDetailBean = JSONObject.parseObject(jb_return.getString("result"), OrderDetailBean.class);
                    // Routes on order type: type "8" opens OrderPreviewActivity, any other value,
                    // including null because TextUtils.equals handles null, opens
                    // OrderDetailActivity. For example, type "3" goes to OrderDetailActivity.
                    if (!TextUtils.equals(orderDetailBean.getType(), "8")) {
                        Intent intent = new Intent(InfoNotificationActivity.this, OrderDetailActivity.class);
                        // The two destinations read different extra keys, "order_no" here and
                        // "orderNo" below, so each key must match its receiving activity.
                        intent.putExtra("order_no", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(InfoNotificationActivity.this, OrderPreviewActivity.class);
                        intent.putExtra("orderNo", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jb_return.getString("status")));
                }
            }

            @Override
            public void requestError(String e) {
                ToastUtil.showToast(e);
            }
        });
    }


    /**
     * 结算详情页
     */
    public void showSettleDetail(String settleId) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment instance is created once and reused, so opening another settlement only
        // swaps its arguments.
        if (settleDetailFragment == null) {
            settleDetailFragment = new SettleDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("settle_id", settleId);
        settleDetailFragment.setArguments(bundle);
        // Once added it is only shown again; otherwise it is added into R.id.rl_drawer. After back
        // removes it, isAdded is false, so the next call adds it again.
        if (settleDetailFragment.isAdded()) {
            fragmentTransaction.show(settleDetailFragment);
        } else {
            fragmentTransaction.add(R.id.rl_drawer, settleDetailFragment);
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of the change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 提现详情页
     */
    public void showWithDrawDetail(String withDrawId) {
        // Same reuse-and-add flow as showSettleDetail, keyed by "withDraw_id".
        fragmentTransaction = fragmentManager.beginTransaction();
        if (withDrawDetailFragment == null) {
            withDrawDetailFragment = new WithDrawDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("withDraw_id", withDrawId);
        withDrawDetailFragment.setArguments(bundle);
        if (withDrawDetailFragment.isAdded()) {
            fragmentTransaction.show(withDrawDetailFragment);
        } else {
            fragmentTransaction.add(R.id.rl_drawer, withDrawDetailFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The withdraw fragment is checked before the settle fragment, so when both are visible
        // one back press removes only the withdraw one.
        if (withDrawDetailFragment != null && withDrawDetailFragment.isVisible()) {
            // Restores the toolbar title and the mark-all-read button for the list view.
            tvRightText.setVisibility(View.VISIBLE);
            fragmentTransaction.remove(withDrawDetailFragment);
            tvToolTitle.setText("信息通知");
        } else if (settleDetailFragment != null && settleDetailFragment.isVisible()) {
            tvRightText.setVisibility(View.VISIBLE);
            fragmentTransaction.remove(settleDetailFragment);
            tvToolTitle.setText("信息通知");
        } else {
            finish();
            // Posts InfoNotificationEvent(2) after finish() so listeners learn the screen has
            // closed.
            Bus.getDefault().post(new InfoNotificationEvent(2));
        }
        // Also runs in the finish branch, committing an empty transaction.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is shared with the adapter, so clearing it also empties the adapter's data.
        if (infoNotificationTypeList != null) {
            infoNotificationTypeList.clear();
        }
        infoNotificationTypeList = null;
        infoNotificationViewPagerAdapter = null;
        vpInfoNotification.destroyDrawingCache();
        vpInfoNotification = null;
        // Resets a static field on AppUtils, which otherwise could keep this screen's tab layout
        // referenced after the activity ends.
        AppUtils.tabLayouts = null;
        System.gc();
    }
}
