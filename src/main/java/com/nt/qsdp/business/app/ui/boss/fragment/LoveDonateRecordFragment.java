/*
 * Shows one month's records of a chosen donation type as a paged list, with a date header row
 * before each new day. Refresh, load-more, setLoveType and setNewTime each set currentIndex and
 * call waterChangeDetailPageList. That method captures the page and, on success, stores totalPages
 * and either replaces the adapter data (page 1) or appends to it. refreshList inserts the header
 * rows into each page before it reaches the adapter. Page 1 with no items swaps the list for a
 * no-data label.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.LoveDonateRecordAdapter;
import com.nt.qsdp.business.app.bean.boss.LoveDonateBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.activity.LoveDonateRecordActivity;
import com.nt.qsdp.business.app.util.AppFlag;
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

public class LoveDonateRecordFragment extends BaseFragment {


    @BindView(R.id.rv_love)
    RecyclerView rvLove;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.srl_love)
    SmartRefreshLayout srlLove;

    Unbinder unbinder;

    /**
     * One-based page number of the last requested page. Rolled back on a failed load-more.
     */
    private int currentIndex = 1;
    private LoveDonateRecordAdapter loveDonateRecordAdapter;
    private String loveType = "流水转化";
    /**
     * Zero until the first successful response, so a load-more before then immediately reports
     * that there is no more data.
     */
    private int totalPages;
    private List<LoveDonateBean> loveDonateBeanList = new ArrayList<>();
    /**
     * Month filter in "yyyy-MM" form, defaulting to the current month.
     */
    private String time;

    private LinearLayoutManager linearLayoutManager;
    private LoveDonateRecordActivity activity;

    private TextView textView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_love_donate_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires the fragment to be created with an arguments bundle, since getArguments() is
        // dereferenced directly.
        loveType = getArguments().getString("loveType");
        time = AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyy-MM");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        srlLove.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from page 1 with a fresh list, leaving the one
                // shared with the adapter untouched.
                currentIndex = 1;
                loveDonateBeanList = new ArrayList<>();
                waterChangeDetailPageList();
                srlLove.finishRefresh(true);
            }
        });
        srlLove.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance first, then undo if past the end. With totalPages 3 and currentIndex 3,
                // the index becomes 4, fails the check, and returns to 3 while the footer shows no
                // more data.
                currentIndex++;
                if (totalPages >= currentIndex) {
                    waterChangeDetailPageList();
                    srlLove.finishLoadMore(300);
                } else {
                    currentIndex--;
                    srlLove.finishLoadMoreWithNoMoreData();
                }
            }
        });

        //设置固定大小
        rvLove.setHasFixedSize(true);
        //创建布局管理
        rvLove.setLayoutManager(linearLayoutManager);
        //设置Item增加、移除动画
        rvLove.setItemAnimator(new DefaultItemAnimator());

        loveDonateRecordAdapter = new LoveDonateRecordAdapter(loveDonateBeanList);

        //设置适配器
        rvLove.setAdapter(loveDonateRecordAdapter);
    }

    /**
     * 爱心捐赠明细
     */
    private void waterChangeDetailPageList() {
        // Captured so the callback acts on the page that was requested, even if currentIndex
        // changes before the reply arrives.
        final int page = currentIndex;
        StatisticsHttpUtil.waterChangeDetailPageList(time, AppFlag.loveDonateTypeMap.get(loveType), page, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // After onDestroyView the bound views are nulled, so a reply arriving later is
                // ignored.
                if (rvLove == null) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {

                    totalPages = JSONObject.parseObject(jsonObject.getString("result")).getInteger("totalPages");
                    // This puts a newly parsed list into the field, so the list passed to the
                    // adapter earlier is no longer this field.
                    loveDonateBeanList = JSONArray.parseArray(JSONObject.parseObject(jsonObject.getString("result")).getString("items"), LoveDonateBean.class);

                    // An empty page after the first leaves the list as it is. Only an empty first
                    // page shows the no-data label.
                    if (loveDonateBeanList == null || loveDonateBeanList.size() <= 0) {

                        //判定是否是第一页
                        if (page == 1) {
                            tvNoData.setVisibility(View.VISIBLE);
                            rvLove.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        rvLove.setVisibility(View.VISIBLE);

                        //判定是否是第一页
                        if (page == 1) {
                            //设置日期标签
                            refreshList(loveDonateBeanList, "");

                            //设置数据
                            loveDonateRecordAdapter.setNewData(loveDonateBeanList);

                        } else {

                            //设置日期标签
                            refreshList(loveDonateBeanList, loveDonateRecordAdapter.getData().get(loveDonateRecordAdapter.getItemCount() - 1).getFormat_create_time().substring(0, 10));

                            //增加数据
                            loveDonateRecordAdapter.addNewData(loveDonateBeanList);
                        }

                        //数据变化
                        loveDonateRecordAdapter.notifyDataSetChanged();
 
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {
                // Undoes the increment made by onLoadMore, so the same page is requested on the
                // next attempt.
                if (currentIndex > 1) {
                    currentIndex--;
                }
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 刷新界面时，并加入日期标签
     *
     * @param list
     */
    private void refreshList(List<LoveDonateBean> list, String time) {

        // Tracks the date of the current run. Headers are inserted only where the first 10
        // characters of an item's time differ from it, so every item's time must be at least 10
        // characters long. Passing "" forces a header before the first item. Passing the date of
        // the last row already shown avoids a duplicate header when a page continues the same day.
        String arg = time;

        for (int i = 0; i < list.size(); i++) {

            //判断时间是否变化
            if (!TextUtils.equals(arg, list.get(i).getFormat_create_time().substring(0, 10))) {

                //记录新的日期
                arg = list.get(i).getFormat_create_time().substring(0, 10);

                // Inserts a header row built from the date only. The list grows by one.
                list.add(i, new LoveDonateBean(arg));

                //角标叠加
                i++;
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Switches the type and loads only while on page 1. When already paged further, nothing is
     * fetched here.
     */
    public void setLoveType(String loveType) {
        this.loveType = loveType;
        if (TextUtils.isEmpty(time)) {
            time = AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyy-MM");
        }

        if (currentIndex == 1) {
            waterChangeDetailPageList();
        }
    }

    /**
     * Resets currentIndex to page 1 and loads data for the new month.
     */
    public void setNewTime(String time) {
        // Restarting at page 1 makes the reply replace the adapter data instead of appending to
        // it.
        this.time = time;
        currentIndex = 1;
        waterChangeDetailPageList();
    }
}
