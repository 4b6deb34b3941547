/*
 * Shows one ranked list of goods analysis entries from the statistics service, with
 * pull-to-refresh and an empty-state text. setRankType picks the ranking and starts a fetch, and
 * each swipe fetches again with the stored type. A successful response replaces the list field
 * with the parsed result, switches between the list and the no-data text, and hands the new list
 * to the adapter. Views are bound in onCreateView and unbound in onDestroyView, so a response that
 * arrives after the view is gone finds the bound fields null and is dropped.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.GoodsRankAdapter;
import com.nt.qsdp.business.app.bean.GoodsAnalysisBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsRankChildFragment extends BaseFragment {

    @BindView(R.id.rv_goodsRankChild)
    RecyclerView rvGoodsRankChild;
    @BindView(R.id.srl_goodsRankChild)
    SwipeRefreshLayout srlGoodsRankChild;
    @BindView(R.id.tv_noGoodData)
    TextView tvNoGoodData;
    /**
     * Holds the binding made in onCreateView; onDestroyView uses it to null the bound views.
     */
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    private GoodsRankAdapter goodsRankAdapter;

    /**
     * Starts empty and is given to the adapter at creation; a successful fetch replaces it with a
     * newly parsed list rather than filling it in place.
     */
    private List<GoodsAnalysisBean> goodsAnalysisBeanList = new ArrayList<>();

    /**
     * Ranking sent with each request; it stays 0 until setRankType is called.
     */
    private int rankType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_rank_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlGoodsRankChild.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srlGoodsRankChild.setColorSchemeResources(R.color.color_ff45b537, R.color.color_ff3da0f1,
                R.color.color_fff2cd41, R.color.color_ffff0000);
        // The spinner is drawn from 0 down to 24dp, converted to pixels with the screen density,
        // e.g. 48px at a density of 2.
        srlGoodsRankChild.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        //刷新列表
        srlGoodsRankChild.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvGoodsRankChild.setHasFixedSize(true);
        rvGoodsRankChild.setLayoutManager(linearLayoutManager);
        rvGoodsRankChild.setItemAnimator(new DefaultItemAnimator());
        // Only the fourth spacing value is 10dp; the other three are 0.
        rvGoodsRankChild.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));
        goodsRankAdapter = new GoodsRankAdapter(R.layout.item_goods_rank, goodsAnalysisBeanList);
        rvGoodsRankChild.setAdapter(goodsRankAdapter);
    }

    //刷新
    private void refreshList() {
        if (goodsAnalysisBeanList != null) {
            // Empties the current list before the new request goes out.
            goodsAnalysisBeanList.clear();
        }

        shopHotsellAndGoodList();

        // The spinner is stopped as soon as the request is sent, not when it answers; the callback
        // fills the list later.
        srlGoodsRankChild.setRefreshing(false);
    }

    //设置排名类型
    public void setRankType(int type){
        // Set before the fetch because the request reads this field.
        rankType = type;

        shopHotsellAndGoodList();
    }

    //获取店铺热销&好评商品排名
    private void shopHotsellAndGoodList() {
        // rankType is passed by value here, so a later setRankType does not change a request
        // already sent.
        StatisticsHttpUtil.shopHotsellAndGoodList(rankType, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject object) {
                if (object.getBoolean("success")) {
                    // Bound views are null once onDestroyView has unbound them, so a late answer
                    // stops here instead of touching a destroyed view.
                    if (rvGoodsRankChild == null) {
                        return;
                    }
                    goodsAnalysisBeanList = JSONArray.parseArray(object.getString("result"),
                            GoodsAnalysisBean.class);

                    // A null parse result and an empty array both hide the list and show the
                    // no-data text.
                    if(goodsAnalysisBeanList != null && goodsAnalysisBeanList.size() > 0) {
                        rvGoodsRankChild.setVisibility(View.VISIBLE);
                        tvNoGoodData.setVisibility(View.GONE);
                    }else {
                        rvGoodsRankChild.setVisibility(View.GONE);
                        tvNoGoodData.setVisibility(View.VISIBLE);
                    }

                    // Runs for empty results too, so the adapter does not keep the previous
                    // ranking's rows.
                    goodsRankAdapter.setNewData(goodsAnalysisBeanList);
                } else {
                    // On failure the "status" code is turned into a message by ReturnStatusUtil
                    // and shown as a toast; the list is left as it was.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields stay null until the next onCreateView.
        unbinder.unbind();
    }
}
