/*
 * Shows a paged, pull-to-refresh list of flow records whose mode comes from the "cashType" intent
 * extra ("0", "1" or "2"). onCreate binds views, sets the title and shop filter from cashType,
 * picks a default date range and requests the first page. Every request goes through
 * moneyOrScoresIncomePageList, which reads the shared fields startTime, endTime, shopId, type,
 * cashType and currentIndex, so any filter change must set those fields before calling it.
 * Refresh, the filter dialog and the date picker all restart at page 1, while load-more advances
 * the page up to totalPages. Page 1 replaces the adapter data and later pages append to it.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.FlowAdapter;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.statistics.FlowBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.dialog.BillDetailDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.FastChooseDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PointFlowDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_detailTime)
    TextView tvDetailTime;
    @BindView(R.id.tv_pointFlow)
    TextView tvPointFlow;
    @BindView(R.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_pointFlow)
    RecyclerView rvPointFlow;
    @BindView(R.id.srl_pointFlow)
    SmartRefreshLayout srlPointFlow;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    private LinearLayoutManager linearLayoutManager;
    private FlowAdapter flowAdapter;
    /**
     * One-based page number sent with each request; the value 1 also tells the response handler to
     * replace rather than append adapter rows.
     */
    private int currentIndex = 1;
    /**
     * Page count from the latest successful response; it stays 0 until one arrives, so load-more
     * stops at once before that.
     */
    private int totalPages;
    private FragmentManager fragmentManager;
    private FastChooseDialog fastChooseDialog;
    /**
     * Order-type filter sent to the server: empty for all, "0" or "1" as chosen in the filter
     * dialog.
     */
    private String type = "";
    /**
     * Current type label, passed back into the filter dialog so it can show the selection.
     */
    private String typeName = "全部订单";
    /**
     * Range bounds come from AppUtils helpers or the date picker; both are shown in tvDetailTime
     * and sent with every request.
     */
    private String startTime;
    private String endTime;
    /**
     * Starts as the list handed to the adapter, but each successful response reassigns it to the
     * newly parsed page.
     */
    private List<FlowBean> flowBeanList = new ArrayList<>();
    private BillDetailDialog billDetailDialog;
    private FragmentTransaction fragmentTransaction;
    /**
     * Shop filter; empty means all shops, and in cashType "2" initView fixes it to the stored
     * shop's id.
     */
    private String shopId = "";
    /**
     * Always replaced in onCreate by the "cashType" extra before initView and initData read it.
     */
    private String cashType = "1";// 0现金流水 1黑钻流水 2收款
    private UserPreference userPreference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointflow_detail);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Read before initView, which needs the stored ShopBean in cashType "2".
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        // Must be set before initView and initData, since both branch on cashType.
        cashType = getIntent().getStringExtra("cashType");
        initView();
        initData();
    }

    private void initView() {
        ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_blue_left));
        if (TextUtils.equals(cashType, "0")) {
            tvToolTitle.setText("现金流水明细");
        } else if (TextUtils.equals(cashType, "1")) {
            tvToolTitle.setText("黑钻流水明细");
        } else if (TextUtils.equals(cashType, "2")) {
            tvToolTitle.setText("收款明细");
            // This mode is locked to the current shop, so the shop selector is hidden and shopId
            // comes from the stored ShopBean.
            shopId = userPreference.getShopBean().getId();
            tvShop.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        srlPointFlow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        srlPointFlow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is advanced first and rolled back if it passes the last page: with
                // totalPages 3 and currentIndex 3 it becomes 4, fails the check, returns to 3 and
                // the footer shows no more data.
                currentIndex++;
                if (totalPages >= currentIndex) {
                    moneyOrScoresIncomePageList();
                    // The footer closes after a fixed 300 ms delay, not when the response arrives.
                    srlPointFlow.finishLoadMore(300);
                } else {
                    currentIndex--;
                    srlPointFlow.finishLoadMoreWithNoMoreData();
                }
            }
        });
        rvPointFlow.setHasFixedSize(true);
        rvPointFlow.setLayoutManager(linearLayoutManager);
        rvPointFlow.setItemAnimator(new DefaultItemAnimator());
        // Row clicks reach onClickListener below, which opens the bill detail dialog.
        flowAdapter = new FlowAdapter(flowBeanList, onClickListener);
        rvPointFlow.setAdapter(flowAdapter);
    }

    /**
     * @方法描述:    刷新列表
     */
    private void refreshList() {
        // Resetting to page 1 makes the response handler replace the adapter rows.
        currentIndex = 1;
        flowBeanList.clear();
        moneyOrScoresIncomePageList();
        // The refresh indicator closes right away, independent of the request finishing.
        srlPointFlow.finishRefresh();
    }

    private void initData() {
        // Mode "2" defaults to the "今日" range, every other mode to "本周", via the AppUtils helpers.
        if (TextUtils.equals(cashType, "2")) {
            startTime = AppUtils.setStartTime("今日");
            endTime = AppUtils.setEndTime("今日");
        } else {
            startTime = AppUtils.setStartTime("本周");
            endTime = AppUtils.setEndTime("本周");
        }
        tvDetailTime.setText(startTime + "至" + endTime);
        moneyOrScoresIncomePageList();
    }

    private void moneyOrScoresIncomePageList() {
        // Sends the current filters and page; the result is handled asynchronously by this
        // HttpHandler.
        final int requestIndex = currentIndex;
        StatisticsHttpUtil.moneyOrScoresIncomePageList(startTime, endTime, shopId, type, cashType, requestIndex, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject mJson) {
                if (requestIndex > currentIndex) {
                    return;
                }
                // When success is false a toast shows the message looked up from the status code,
                // and the list stays as it was.
                if (mJson.getBoolean("success")) {
                    JSONObject result = JSONObject.parseObject(mJson.getString("result"));
                    // totalPages is refreshed on every success, so the load-more bound follows the
                    // latest filters.
                    totalPages = result.getInteger("totalPages");
                    JSONObject map = JSON.parseObject(mJson.getString("map"));
                    String total = map.getString("total");
                    // The header total is taken from the response's map object and is updated even
                    // when the page has no items.
                    tvPointFlow.setText(total);
                    result = JSON.parseObject(mJson.getString("result"));
                    String items = result.getString("items");
                    // An absent or empty items array leads to the empty-page branch below.
                    flowBeanList = JSON.parseArray(items, FlowBean.class);
                    if (flowBeanList != null && flowBeanList.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        rvPointFlow.setVisibility(View.VISIBLE);
                        // Page 1 replaces all rows; any later page is appended after the rows
                        // already shown.
                        if (requestIndex == 1) {
                            flowAdapter.setNewData(flowBeanList);
                        } else {
                            flowAdapter.addNewData(flowBeanList);
                        }
                    } else {  /*如果返回为空，暂无数据*/
                        // An empty later page keeps the rows already shown; only an empty first
                        // page switches to the no-data view.
                        if (requestIndex == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            rvPointFlow.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(mJson.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                if (requestIndex > 1 && requestIndex == currentIndex) {
                    currentIndex--;
                }
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * @方法描述:    点击事件
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_flowDetail) {
                // Rows carry their FlowBean as the view tag, which this cast depends on.
                FlowBean flowBean = (FlowBean) v.getTag();
                billDetailDialog = new BillDetailDialog(flowBean);
                billDetailDialog.show(fragmentManager, "billDetailDialog");
            }
        }
    };

    /**
     * The shop and type views open the same filter dialog; the date view opens ChooseDateActivity
     * for a result.
     */
    @OnClick({R.id.rl_back, R.id.tv_chooseDate, R.id.tv_shop, R.id.tv_type})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_shop || view.getId() == R.id.tv_type) {
            List<String> list = new ArrayList<>();
            list.add("用户支付");
            list.add("退款");
            // The dialog receives the mode, the two type choices, the current shop and type label,
            // and reports back through call().
            fastChooseDialog = new FastChooseDialog(cashType, "订单类型", list, shopId, typeName,
                    new Action1<Map<String, Object>>() {
                        @Override
                        public void call(Map<String, Object> map) {
                            // 如果isReset是false就是点击确定重置 要不就是清空
                            if (TextUtils.equals(map.get("isReset").toString(), "false")) {
                                // A null shopBean keeps the previous shop filter while the type is
                                // still updated.
                                ShopBean shopBean = (ShopBean) map.get("shopBean");
                                if (shopBean != null) {
                                    shopId = shopBean.getId();
                                    tvShop.setText(shopBean.getShop_name());
                                }
                                tvType.setText(map.get("type").toString());
                                // "用户支付" maps to "0" and "退款" to "1"; any other label leaves the
                                // previous type code in place.
                                if (TextUtils.equals("用户支付", map.get("type").toString())) {
                                    type = "0";
                                } else if (TextUtils.equals("退款", map.get("type").toString())) {
                                    type = "1";
                                }
                                typeName = map.get("type").toString();
                            } else {
                                // Reset returns every filter field and label to its initial value.
                                tvType.setText("全部收支");
                                tvShop.setText("所有店铺");
                                type = "";
                                typeName = "全部订单";
                                shopId = TextUtils.equals(cashType, "2") ? userPreference.getShopBean().getId() : "";
                            }
                            // Both branches reload from page 1 with the new filters.
                            refreshList();
                        }
                    });
            fastChooseDialog.show(fragmentManager, "fastChooseDialog");
        } else if (view.getId() == R.id.tv_chooseDate) {
            /*选择账单的时间*/
            Intent intent = new Intent(this, ChooseDateActivity.class);
            intent.putExtra("chooseDate", 1);
            // Request code 1 is what onActivityResult matches.
            startActivityForResult(intent,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            // A quick pick sends a label that AppUtils turns into start and end; otherwise the
            // explicit startTime and endTime extras are used as they are.
            boolean isQuick = data.getBooleanExtra("isQuick", false);
            if (isQuick) {
                startTime = AppUtils.setStartTime(data.getStringExtra("quickItem"));
                endTime = AppUtils.setEndTime(data.getStringExtra("quickItem"));
            } else {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }
            tvDetailTime.setText(startTime + "至" + endTime);

            /*重新发起请求，获取账单信息*/
            currentIndex = 1;
            // currentIndex was reset to 1 just above, so the new range's first page replaces the
            // shown rows.
            moneyOrScoresIncomePageList();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears whichever list flowBeanList currently points to, then drops the reference.
        if (flowBeanList != null) {
            flowBeanList.clear();
        }
        flowBeanList = null;
    }
}
