/*
 * Shows a paged list of usage records for one cash deposit, fetched from the server by the
 * deposit's id and a page number. onViewCreated reads the deposit bean from the fragment
 * arguments, wires pull-to-refresh and load-more on the refresh layout, and makes the first
 * request. ensureDetail then fills the adapter from each response. currentPage and totalPages are
 * shared between the two listeners and the response handler: refresh resets to page 1, and
 * load-more advances only while pages remain. Row clicks come back through onClick, which opens
 * the detail screen in the hosting CashDepositActivity.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.boss.CashDepositRecordAdapter;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchantPaymentHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CashDepositRecordFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.rv_cashDepositRecord)
    RecyclerView rvCashDepositRecord;
    @BindView(R.id.tv_noRecord)
    TextView tvNoRecord;
    @BindView(R.id.srl_cashDepositRecord)
    SmartRefreshLayout srlCashDepositRecord;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are only usable between those two calls.
     */
    Unbinder unbinder;

    /**
     * Re-read from getActivity on every click, so it is null until the first click is handled.
     */
    private CashDepositActivity activity;
    private CashDepositBean cashDepositBean;
    private List<CashDepositBean> depositBeanList=new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private CashDepositRecordAdapter cashDepositAdapter;
    /**
     * 1-based page sent with the next request; refresh sets it back to 1 and load-more raises it.
     */
    private int currentPage=1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before then goes 1 to 2, fails 0 >= 2, rolls back to 1 and reports no more data.
     */
    private int totalPages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_deposit_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("保证金记录");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // The id of this bean selects whose records are fetched; the host must supply it under the
        // key cashDepositBean, or the first request fails.
        cashDepositBean= (CashDepositBean) getArguments().getSerializable("cashDepositBean");
        //刷新
        srlCashDepositRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 is requested again after the list is emptied; the refresh indicator is
                // closed right after the request is issued, not in the response handler.
                currentPage=1;
                depositBeanList = new ArrayList<>();
                ensureDetail();
                srlCashDepositRecord.finishRefresh(true);
            }
        });
        //加载更多
        srlCashDepositRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPages 3 and currentPage 3, this gives 4, the check 3 >= 4
                // fails, the page goes back to 3 and the footer shows no more data.
                currentPage++;
                if (totalPages>=currentPage){
                    ensureDetail();
                    srlCashDepositRecord.finishLoadMore(300);
                }else {
                    currentPage--;
                    srlCashDepositRecord.finishLoadMoreWithNoMoreData();
                }

            }
        });
        linearLayoutManager=new LinearLayoutManager(getActivity());
        rvCashDepositRecord.setHasFixedSize(true);
        rvCashDepositRecord.setLayoutManager(linearLayoutManager);
        rvCashDepositRecord.setItemAnimator(new DefaultItemAnimator());
        rvCashDepositRecord.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, 1, getResources().getColor
                (R.color.color_ff999999)));
        // The adapter receives this fragment as its click listener, which is why the fragment
        // implements View.OnClickListener.
        cashDepositAdapter=new CashDepositRecordAdapter(R.layout.item_cash_deposit_record,
                depositBeanList,this);
        rvCashDepositRecord.setAdapter(cashDepositAdapter);
        // The initial load runs with currentPage still 1, so the response replaces the adapter
        // data.
        ensureDetail();
    }

    /**
     * 保证金使用记录
     */
    private void ensureDetail(){
        // Sends the deposit id and the current page. The handler below decides by the page asked
        // for whether the rows replace the list or are appended, and drops a later page that a
        // refresh has made stale.
        final int requestPage = currentPage;
        MerchantPaymentHttpUtil.ensureDetail(cashDepositBean.getId(), currentPage,
                new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (rvCashDepositRecord == null || requestPage > currentPage) {
                    return;
                }
                boolean success = response.getBoolean("success");
                if (success){
                    // The result field arrives as a JSON string, so it is parsed again to reach
                    // both items and totalPages.
                    depositBeanList= JSONArray.parseArray(
                            JSONObject.parseObject(response.getString("result"))
                            .getString("items"),CashDepositBean.class);
                    totalPages=JSONObject.parseObject(response.getString("result"))
                            .getInteger("totalPages");
                    if (depositBeanList!=null&&depositBeanList.size()>0){
                        tvNoRecord.setVisibility(View.GONE);
                        rvCashDepositRecord.setVisibility(View.VISIBLE);
                        // Page 1 replaces everything shown; later pages are appended only while
                        // they are within totalPages.
                        if (requestPage==1){
                            cashDepositAdapter.setNewData(depositBeanList);
                        }else {
                            if (totalPages>=requestPage){
                                cashDepositAdapter.addData(depositBeanList);
                            }
                        }
                    }else {
                        // An empty page 1 swaps the list for the no-record text; an empty later
                        // page leaves the rows already shown.
                        if (requestPage==1){
                            tvNoRecord.setVisibility(View.VISIBLE);
                            rvCashDepositRecord.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // On failure, the status code is turned into a message and shown as a toast;
                    // the list is left unchanged.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showToast(error);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        // getActivity is null once the fragment is detached, and then the click is ignored.
        activity = (CashDepositActivity) getActivity();
        if (activity == null) {
            return;
        }
       switch (view.getId()){
           case R.id.rl_back:
               activity.onBackPressedSupport();
               break;
       }
    }
    @Override
    public void onClick(View view) {
        activity = (CashDepositActivity) getActivity();
        if (activity == null) {
            return;
        }
        // The row's bean is taken from the clicked view's tag; only clicks on rl_record use it, to
        // open that record's detail.
        CashDepositBean tag = (CashDepositBean) view.getTag();
        switch (view.getId()){
            case R.id.rl_record:
                activity.showCashDepositDetailFragment(tag);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment holds no views after its view is torn down.
        unbinder.unbind();
    }
}
