/*
 * Shows one goods item's stock records for a single month as a paged list and lets the user edit a
 * record's quantity. The month string from the arguments or from setMonth becomes a
 * first-day-to-last-day date range, and queryHotelQuantity sends goods id, range and page to the
 * server. Pull-to-refresh resets to page 1, and load-more advances the page only while totalPages
 * allows. Each successful reply either replaces or appends the adapter data, depending on whether
 * page is 1. Tapping a row opens a StockDialog, and the number entered there is saved through
 * editGoodsHotelQuantity and written straight into that row's views.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.StockAdapter;
import com.nt.qsdp.business.app.bean.mine.StockVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.dialog.StockDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * 商家端库存
 */
public class StockFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so the
     * network callbacks test these fields before touching the views.
     */
    @BindView(R.id.rv_stock)
    RecyclerView rvStock;
    @BindView(R.id.srf_stock)
    SmartRefreshLayout srfStock;
    @BindView(R.id.tv_noStock)
    TextView tvNoStock;
    /**
     * One-based page being shown or requested; load-more raises it before a request, and the
     * failure paths lower it again so it tracks the last page that loaded.
     */
    private int page = 1;
    /**
     * Taken from the latest successful response and 0 until then, so a load-more before any reply
     * sees page 2 above 0 and reports no more data.
     */
    private int totalPages;
    /**
     * This reference is replaced by each parsed response and on refresh, so it stops being the
     * list the adapter was built with after the first load.
     */
    private List<StockVo> stockVoList = new ArrayList<>();
    StockAdapter stockAdapter;
    private String goodsId;
    private String month;
    /**
     * The range sent with every query, written only by setBeginAndEndDate; if month fails to
     * parse, these keep their previous values, which are null on the first attempt.
     */
    private String beginDate;
    private String endDate;
    private LinearLayoutManager linearLayoutManager;
    private StockDialog stockDialog;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stock_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must carry goodsId and month, and it is dereferenced without a null
        // check.
        goodsId = getArguments().getString("goodsId");
        month = getArguments().getString("month");
        try {
            setBeginAndEndDate(AppUtils.getStringToCalender(month, "yyyy-MM"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvStock.setHasFixedSize(true);
        rvStock.setLayoutManager(linearLayoutManager);
        rvStock.setItemAnimator(new DefaultItemAnimator());
        rvStock.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ffeeeeee)));
        srfStock.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 1 so the reply replaces the adapter data instead of appending to
                // it.
                page = 1;
                stockVoList = new ArrayList<>();
                queryHotelQuantity();
            }
        });

        srfStock.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                // Example: with totalPages 3 and page already 3, page becomes 4, the test fails,
                // page returns to 3 and the footer shows no more data.
                if (totalPages >= page) {
                    queryHotelQuantity();
                    // The footer is closed after a fixed 300 ms delay, not when the reply arrives.
                    srfStock.finishLoadMore(300);
                } else {
                    page -= 1;
                    srfStock.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // This fragment, a View.OnClickListener, is handed to the adapter along with the row
        // layout and the initial list.
        stockAdapter = new StockAdapter(R.layout.item_stock, stockVoList, this);
        rvStock.setAdapter(stockAdapter);
    }

    /**
     * Requests one page for goodsId within beginDate to endDate; the value of page when the reply
     * arrives decides whether the results replace the list (page 1) or are appended (later pages).
     */
    private void queryHotelQuantity() {
        MerchandiseManageHttpUtil.queryHotelQuantity(goodsId, beginDate, endDate, page, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // A null view field means onDestroyView already unbound the views, so the reply is
                // dropped.
                if (rvStock == null) {
                    return;
                }
                // Closes any refresh animation and marks it failed when the server reports no
                // success.
                srfStock.finishRefresh(jsonObject.getBoolean("success"));
                if (jsonObject.getBoolean("success")) {
                    JSONObject response = JSON.parseObject(jsonObject.getString("result"));
                    totalPages = response.getInteger("totalPages");
                    stockVoList = JSONArray.parseArray(response.getString("items"), StockVo.class);
                    if (stockVoList != null && stockVoList.size() > 0) {
                        tvNoStock.setVisibility(View.GONE);
                        rvStock.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            stockAdapter.setNewData(stockVoList);
                        } else {
                            stockAdapter.addData(stockVoList);
                        }
                    } else {
                        // An empty later page leaves the list as it is; only an empty first page
                        // swaps the list for the no-stock text.
                        if (page == 1) {
                            tvNoStock.setVisibility(View.VISIBLE);
                            rvStock.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {
                if (srfStock != null) {
                    srfStock.finishRefresh(false);
                }
                // Rolls back a failed load-more so the next one asks for the same page again; for
                // example, a failed page 3 leaves page at 2.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only ll_stock taps are handled; the tag on that view must be the row's StockVo, or the
        // cast fails.
        switch (view.getId()) {

            case R.id.ll_stock:
                final StockVo stockVo = (StockVo) view.getTag();
                // The callback receives the entered number and sends it for the tapped row, whose
                // StockVo is read from the view's tag.
                stockDialog = new StockDialog(getActivity(), new Action1<String>() {
                    @Override
                    public void call(String stockNumber) {
                        editGoodsHotelQuantity(stockVo, stockNumber, view);
                    }
                });
                // A new dialog is created for each tap and replaces the stored one.
                stockDialog.show();
                break;

        }
    }

    /**
     * Saves stockNumber for the record's id and, on success, updates both the StockVo and the
     * tapped row's tv_stockNumber in place, without asking the adapter to rebind.
     */
    private void editGoodsHotelQuantity(final StockVo stockVo, final String stockNumber, final View view) {
        MerchandiseManageHttpUtil.editGoodsHotelQuantity(stockVo.getId(), stockNumber, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    ToastUtil.showToast("更新库存成功");
                    stockVo.setNum(stockNumber);
                    // The comparison is on the text, so only exactly "0" gets color_ffff0000,
                    // while "00" or "5" get color_ff333333.
                    if (TextUtils.equals(stockNumber, "0"))
                        ((TextView) view.findViewById(R.id.tv_stockNumber)).setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ffff0000));
                    else
                        ((TextView) view.findViewById(R.id.tv_stockNumber)).setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff333333));
                    ((TextView) view.findViewById(R.id.tv_stockNumber)).setText(stockNumber);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });
    }

    /**
     * Recomputes the month's date range and queries again from page 1.
     */
    public void setMonth(String month) {
        this.month = month;
        page = 1;
        // The first page is made primary before its view is created, so the goods id is read
        // from the arguments here as well.
        goodsId = getArguments().getString("goodsId");
        try {
            setBeginAndEndDate(AppUtils.getStringToCalender(month, "yyyy-MM"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs even if the parse failed, in which case the previous range is sent again.
        queryHotelQuantity();
    }


    /**
     * Mutates the given calendar. Day 1 gives beginDate, then the last day of that same month
     * gives endDate, for example day 1 and day 30 for a 30-day month, or 28 or 29 for the second
     * month depending on the year.
     */
    private void setBeginAndEndDate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        beginDate = AppUtils.getTimeDataToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = AppUtils.getTimeDataToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
