/*
 * Shows a paged list of shop order income records, with pull-to-refresh and loading of the next
 * page when scrolling reaches the end. onViewCreated styles the refresh indicator, wires the
 * refresh and scroll listeners, attaches the adapter and requests page 1.
 * getPageListShopOrderIncome fetches the page held in currentPage; on success, page 1 replaces the
 * adapter data and later pages are appended. currentPage, totalPages, lastVisibleItem and
 * recordList are shared between the listeners and the response callbacks. The scroll listener
 * moves currentPage forward, and the callbacks move it back when a page is out of range or fails.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.RecordOfReceiptAdapter;
import com.nt.qsdp.business.app.bean.RecordOfReceiptBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录
 */
public class RecordOfReceiptsFragment extends BaseFragment {
    @BindView(R.id.rv_recordOfReceipts)
    RecyclerView rvRecordOfReceipts;
    @BindView(R.id.srl_recordOfReceipts)
    SwipeRefreshLayout srlRecordOfReceipts;
    @BindView(R.id.tv_noRecord)
    TextView tvNoRecord;

    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the item
     * count to tell when the end is reached.
     */
    private int lastVisibleItem;
    /**
     * Page number to request, counting from 1. It is reset to 1 by refresh and moved by the scroll
     * listener and the error callback.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response. It stays 0 until one arrives, so no
     * load-more request can pass the range check before that.
     */
    private int totalPages;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the items of the latest response only, because each response reassigns it. The rows on
     * screen are whatever the adapter has accumulated.
     */
    private List<RecordOfReceiptBean> recordList;
    private RecordOfReceiptAdapter recordOfReceiptAdapter;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_of_receipts, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff3da0f1), 0);

        srlRecordOfReceipts.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srlRecordOfReceipts.setColorSchemeResources(R.color.color_ff45b537, R.color.color_ff3da0f1, R.color.color_fff2cd41, R.color.color_ffff0000);
        // Converts 24 dp to pixels for the screen density, so the indicator settles 72 px down at
        // density 3.
        srlRecordOfReceipts.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        linearLayoutManager = new LinearLayoutManager(getActivity());
        srlRecordOfReceipts.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the adapter data instead of
                // appending to it.
                currentPage = 1;
                if (recordList != null) {
                    recordList = new ArrayList<>();
                }
                getPageListShopOrderIncome();
                // The indicator is turned off as soon as the request is sent, not when the
                // response arrives.
                srlRecordOfReceipts.setRefreshing(false);
            }
        });

        rvRecordOfReceipts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last row visible; with 10 rows,
                // lastVisibleItem 9 gives 9 + 1 == 10. A non-null recordList means some response
                // has already been parsed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recordList != null && lastVisibleItem + 1 == recordOfReceiptAdapter.getItemCount()) {
                    if (!srlRecordOfReceipts.isRefreshing()) {
                        // Advances first and then undoes the step if it is out of range. With
                        // totalPages 3 and currentPage 3, it becomes 4, the check 3 >= 4 fails,
                        // and it goes back to 3.
                        currentPage++;
                        if (totalPages >= currentPage) {
                            getPageListShopOrderIncome();
                        } else {
                            currentPage--;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        rvRecordOfReceipts.setHasFixedSize(true);
        rvRecordOfReceipts.setLayoutManager(linearLayoutManager);
        rvRecordOfReceipts.setItemAnimator(new DefaultItemAnimator());
        // When the view is first created, recordList is still null here because no response has
        // been parsed yet.
        recordOfReceiptAdapter = new RecordOfReceiptAdapter(R.layout.item_record_of_receipts, recordList);
        rvRecordOfReceipts.setAdapter(recordOfReceiptAdapter);

        getPageListShopOrderIncome();
    }

    /**
     * 查看收益记录
     */
    private void getPageListShopOrderIncome() {
        // Captures the requested page so the callbacks act on the page they asked for, even if
        // currentPage has changed in the meantime.
        final int page = currentPage;
        OperateHttpUtil.getPageListShopOrderIncome(page, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject responObject) {
                // unbind nulls the views in onDestroyView, so a response arriving after the view
                // is gone is ignored.
                if (rvRecordOfReceipts == null) {
                    return;
                }
                if (responObject.getBoolean("success")) {
                    // Both totalPages and items are read from the JSON text stored under result.
                    totalPages = JSONObject.parseObject(responObject.getString("result")).getInteger("totalPages");
                    recordList = JSONArray.parseArray(JSONObject.parseObject(responObject.getString("result")).getString("items"), RecordOfReceiptBean.class);
                    // A missing or empty items array switches to the no-record text, whatever the
                    // page number.
                    if (recordList != null && recordList.size() > 0) {
                        rvRecordOfReceipts.setVisibility(View.VISIBLE);
                        tvNoRecord.setVisibility(View.GONE);
                        // Page 1 replaces the adapter's rows (initial load or refresh), and any
                        // later page is appended after them.
                        if (page == 1) {
                            recordOfReceiptAdapter.setNewData(recordList);
                        } else {
                            recordOfReceiptAdapter.addData(recordList);
                        }
                    } else {
                        rvRecordOfReceipts.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvRecordOfReceipts.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                    // ReturnStatusUtil maps the server's status code to the message shown to the
                    // user.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(responObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                if (rvRecordOfReceipts == null) {
                    return;
                }
                // A failed later page keeps the current rows and only moves currentPage back, and
                // only if nothing else has changed it since. The next scroll to the end then asks
                // for the same page again. A failed first page shows the no-record text.
                if (page > 1) {
                    if (currentPage == page) {
                        currentPage--;
                    }
                    return;
                }
                rvRecordOfReceipts.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound views here is what the null checks in the response callbacks depend
        // on.
        unbinder.unbind();
    }
}
