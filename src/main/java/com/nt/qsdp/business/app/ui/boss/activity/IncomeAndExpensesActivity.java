/*
 * Shows a paged list of settlement and cash-out records, with a summary line above it, filtered by
 * date range, shop and record type. Filters live in fields: the shop and type dialog, the
 * date-picking activity result and pull-to-refresh each change them and then fetch again.
 * settleAndApplyDetailPageList sends the current filters and currentIndex to the server, then
 * fills the summary text, totalPages and the adapter. Page 1 replaces the adapter contents and
 * later pages append to them. Row taps open a detail dialog for the tapped bean.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.IncomeExpenseAdapter;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.statistics.IncomeAndExpenseBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.dialog.FastChooseDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.IncomeExpenseDetailDialog;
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

public class IncomeAndExpensesActivity extends BaseActivity {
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
    @BindView(R.id.tv_incomeAndExpenses)
    TextView tvIncomeAndExpenses;
    @BindView(R.id.tv_chooseDate)
    TextView tvChooseDate;
    @BindView(R.id.rv_incomeAndExpenses)
    RecyclerView rvIncomeAndExpenses;
    @BindView(R.id.srl_incomeAndExpenses)
    SmartRefreshLayout srlIncomeAndExpenses;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_expenseType)
    TextView tvExpenseType;
    /**
     * Both bounds start as the range AppUtils derives from "本周" in initData and go to the server
     * exactly as stored.
     */
    private String endTime;
    private String startTime;
    /**
     * Page count from the latest successful response; load-more compares it with currentIndex to
     * decide whether another page exists.
     */
    private int totalPages;
    /**
     * 1-based page number sent with every request; it is reset to 1 whenever a filter changes or a
     * refresh starts.
     */
    private int currentIndex = 1;
    /**
     * showType is the server type filter, set to "1" or "2" from the dialog's choice and to "" on
     * reset; showTypeName is the label shown and passed back to the dialog; shopId is empty when
     * no shop is chosen.
     */
    private String showType = "0", showTypeName = "全部收支", shopId = "";
    private UserPreference userPreference;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private LinearLayoutManager linearLayoutManager;
    private IncomeExpenseAdapter incomeExpenseAdapter;
    private List<IncomeAndExpenseBean> incomeAndExpenseBeanList = new ArrayList<>();
    private FastChooseDialog fastChooseDialog;
    private IncomeExpenseDetailDialog incomeExpenseDetailDialog;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomeandexpense_detail);
        ButterKnife.bind(this);
        // Loaded here but not read elsewhere in this class.
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        fragmentManager = getSupportFragmentManager();
        initView();
        initData();
    }

    private void initView() {
        ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_blue_left));
        tvToolTitle.setText("结算兑现明细");
        linearLayoutManager = new LinearLayoutManager(this);
        srlIncomeAndExpenses.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        srlIncomeAndExpenses.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentIndex++;
                if (totalPages >= currentIndex) {
                    settleAndApplyDetailPageList();
                    // Ends the footer animation after 300 ms without waiting for the request to
                    // complete.
                    srlIncomeAndExpenses.finishLoadMore(300);
                } else {
                    currentIndex--;
                    srlIncomeAndExpenses.finishLoadMoreWithNoMoreData();
                }
            }
        });
        rvIncomeAndExpenses.setHasFixedSize(true);
        rvIncomeAndExpenses.setLayoutManager(linearLayoutManager);
        rvIncomeAndExpenses.setItemAnimator(new DefaultItemAnimator());
        incomeExpenseAdapter = new IncomeExpenseAdapter(incomeAndExpenseBeanList, onClickListener);
        rvIncomeAndExpenses.setAdapter(incomeExpenseAdapter);
    }

    /**
     * Restarts paging at page 1; the fetch's page-1 branch then replaces the adapter rows.
     */
    private void refreshList() {
        currentIndex = 1;
        incomeAndExpenseBeanList.clear();
        settleAndApplyDetailPageList();
        srlIncomeAndExpenses.finishRefresh(true);
    }

    private void initData() {
        tvExpenseType.setText(showTypeName);
        // The same label goes to both AppUtils helpers so that start and end describe one range.
        startTime = AppUtils.setStartTime("本周");
        endTime = AppUtils.setEndTime("本周");
        tvDetailTime.setText(startTime + "至" + endTime);
        settleAndApplyDetailPageList();
    }

    private void settleAndApplyDetailPageList() {
        // The "1" argument is fixed; the filter values come from the fields above and change only
        // through the dialog, the date result or a reset.
        final int requestIndex = currentIndex;
        StatisticsHttpUtil.settleAndApplyDetailPageList(startTime, endTime, shopId, showType, "1", currentIndex, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (requestIndex > currentIndex) {
                    return;
                }
                if (response.getBoolean("success")) {
                    // The "result" object carries both totalPages and the "items" array, and "map"
                    // carries the totals, so each is parsed from its own string.
                    totalPages = JSONObject.parseObject(response.getString("result")).getInteger("totalPages");
                    String settleTotal = JSON.parseObject(response.getString("map")).getString("settleTotal");
                    String applyTotal = JSON.parseObject(response.getString("map")).getString("applyTotal");
                    // A missing or empty total is shown as "0.00" rather than left blank.
                    tvIncomeAndExpenses.setText("结算 " + (TextUtils.isEmpty(settleTotal) ? "0.00" : settleTotal) + "    兑现 " + (TextUtils.isEmpty(applyTotal) ? "0.00" : applyTotal));
                    // Reassigns the field to the freshly parsed page; the adapter receives the
                    // rows through setNewData or addNewData.
                    incomeAndExpenseBeanList = JSONArray.parseArray(JSON.parseObject(response.getString("result")).getString("items"), IncomeAndExpenseBean.class);
                    if (incomeAndExpenseBeanList != null && incomeAndExpenseBeanList.size() > 0) {
                        tvNoData.setVisibility(View.GONE);
                        rvIncomeAndExpenses.setVisibility(View.VISIBLE);
                        // Page 1 replaces what the adapter shows, and later pages are appended
                        // below the rows already loaded.
                        if (requestIndex == 1) {
                            incomeExpenseAdapter.setNewData(incomeAndExpenseBeanList);
                        } else {
                            incomeExpenseAdapter.addNewData(incomeAndExpenseBeanList);
                        }
                    } else if (requestIndex == 1) {
                        tvNoData.setVisibility(View.VISIBLE);
                        rvIncomeAndExpenses.setVisibility(View.GONE);
                    }
                } else {
                    // On a failed response the server status code is turned into a message by
                    // ReturnStatusUtil and shown as a toast.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {
                if (requestIndex > 1 && requestIndex == currentIndex) {
                    currentIndex--;
                }
                ToastUtil.showToast(errorMsg);
            }
        });


    }

    @OnClick({R.id.rl_back, R.id.tv_shop, R.id.tv_expenseType, R.id.tv_chooseDate})
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (v.getId() == R.id.tv_shop || v.getId() == R.id.tv_expenseType) {
            List<String> typeList = new ArrayList<>();
            typeList.add("结算收入");
            typeList.add("兑现支出");
            fastChooseDialog = new FastChooseDialog("", "收支", typeList, shopId, showTypeName, new Action1<Map<String, Object>>() {
                @Override
                public void call(Map<String, Object> accountMap) {
                    // "isReset" is compared as text; any value other than "false" takes the reset
                    // branch.
                    if (TextUtils.equals(accountMap.get("isReset").toString(), "false")) {
                        ShopBean shopBean = (ShopBean) accountMap.get("shopBean");
                        // A result without a shop bean keeps the previous shop filter and its
                        // label.
                        if (shopBean != null) {
                            shopId = shopBean.getId();
                            tvShop.setText(shopBean.getShop_name());
                        }
                        tvExpenseType.setText(accountMap.get("type").toString());
                        // Only the two listed labels change showType; any other returned type
                        // updates the label but keeps the old filter value.
                        if (TextUtils.equals("结算收入", accountMap.get("type").toString())) {
                            showType = "1";
                        } else if (TextUtils.equals("兑现支出", accountMap.get("type").toString())) {
                            showType = "2";
                        }
                        showTypeName = accountMap.get("type").toString();
                    } else {
                        tvExpenseType.setText("全部收支");
                        tvShop.setText("所有店铺");
                        showTypeName = "全部收支";
                        showType = "";
                        shopId = "";
                    }
                    // Every dialog result, reset included, reloads from page 1.
                    refreshList();
                }
            });
            fastChooseDialog.show(fragmentManager, "fastChooseDialog");
        } else if (v.getId() == R.id.tv_chooseDate) {
            Intent dateIntent = new Intent(this, ChooseDateActivity.class);
            // Asks for a result with request code 2, which is the only code onActivityResult
            // handles.
            dateIntent.putExtra("chooseDate", 2);
            startActivityForResult(dateIntent, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the range as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // A quick pick sends a label that AppUtils turns into start and end; otherwise
                    // the explicit startTime and endTime extras are used as they are.
                    if (data.getBooleanExtra("isQuick", false)) {
                        startTime = AppUtils.setStartTime(data.getStringExtra("quickItem"));
                        endTime = AppUtils.setEndTime(data.getStringExtra("quickItem"));
                    } else {
                        startTime = data.getStringExtra("startTime");
                        endTime = data.getStringExtra("endTime");
                    }
                    tvDetailTime.setText(startTime + "至" + endTime);
                    // Page 1 makes the response replace the adapter rows, so results from the old
                    // range do not stay in the list.
                    currentIndex = 1;
                    settleAndApplyDetailPageList();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * recyclerView 子view的点击事件，弹出明细弹框
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only taps on the row container are handled; the bean is read from that view's tag.
            if (view.getId() == R.id.rl_incomeExp) {
                IncomeAndExpenseBean incomeAndExpenseBean = (IncomeAndExpenseBean) view.getTag();
                incomeExpenseDetailDialog = new IncomeExpenseDetailDialog(incomeAndExpenseBean);
                incomeExpenseDetailDialog.show(fragmentManager, "incomeExpenseDetailDialog");
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
}
