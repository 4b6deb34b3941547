/*
 * Shows the goods in one approval state as a list. onViewCreated reads a starting flag from the
 * arguments and wires the RecyclerView to an adapter that shares goodsList. Each setApproveFlag
 * call stores a new flag and asks the server for the matching goods. The reply's groups are
 * flattened into goodsList, then either the list or the empty-state text is shown. A tap on a
 * row's reason button is handed to the hosting GoodsExamineActivity, so the reply and the taps
 * both depend on the adapter and views made in onViewCreated.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.ExamineAdapter;
import com.nt.qsdp.business.app.bean.account.ProductBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsExamineActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**   审核列表
 */

public class ExamineListFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.rv_examineList)
    RecyclerView rvExamineList;
    Unbinder unbinder;
    @BindView(R.id.tv_noExamine)
    TextView tvNoExamine;
    private LinearLayoutManager linearLayoutManager;
    private ExamineAdapter examineAdapter;
    private List<GoodsBean> goodsList = new ArrayList<>();
    private List<ProductBean> goodstype;
    /**
     * Approval filter, sent as the third argument of the goods query; it is first taken from the
     * "approve_flag" argument and later replaced by setApproveFlag.
     */
    private String approveflag;
    private GoodsExamineActivity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must hold a bundle, or this line throws.
        approveflag = getArguments().getString("approve_flag");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvExamineList.setHasFixedSize(true);
        rvExamineList.setLayoutManager(linearLayoutManager);
        rvExamineList.setItemAnimator(new DefaultItemAnimator());
        rvExamineList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ffdddddd)));
        // The adapter gets goodsList itself and this fragment as click listener, so taps on the
        // rows' buttons land in onClick.
        examineAdapter = new ExamineAdapter(R.layout.item_goods_examine, goodsList, this);
        rvExamineList.setAdapter(examineAdapter);


    }
    /**
     *      商品审核查询
     */
    private void getgoodslist(){
        // Cleared before the request, so rows from an earlier flag are dropped and the reply
        // starts from an empty list.
        goodsList.clear();
        MerchandiseManageHttpUtil.getgoodslist("", "", approveflag, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if(response.getBoolean("success")){
                    JSONObject jsonObject = response.getJSONObject("result");
                    goodstype = JSONArray.parseArray(jsonObject.getString("goodstype"), ProductBean.class);
                    // Each group's goods are appended in group order; for example, groups holding
                    // 2 and 3 goods give a 5-item list.
                    for (int i=0; i<goodstype.size(); i++){
                        goodsList.addAll(goodstype.get(i).getGoods());
                    }
                    // The view may be destroyed while the request runs; the data is still
                    // collected, but no view is touched.
                    if (rvExamineList == null) return;
                    if (goodsList.size()>0){
                        rvExamineList.setVisibility(View.VISIBLE);
                        tvNoExamine.setVisibility(View.GONE);
                        examineAdapter.setNewData(goodsList);
                    }else{
                        rvExamineList.setVisibility(View.GONE);
                        tvNoExamine.setVisibility(View.VISIBLE);
                    }


                }else{
                    // Status "165" shows the empty-state text, just as an empty result does; any
                    // other status is turned into a message by ReturnStatusUtil and toasted.
                    if (TextUtils.equals("165",response.getString("status"))){
                        if (rvExamineList == null) return;
                        rvExamineList.setVisibility(View.GONE);
                        tvNoExamine.setVisibility(View.VISIBLE);
                    }else{
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                    }

                }

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Row buttons carry their GoodsBean as the view tag.
        GoodsBean tag = (GoodsBean) view.getTag();
        switch (view.getId()){
            case R.id.rtv_seeReason:

                // getActivity() is null once the fragment is detached, and the tap is then
                // ignored.
                activity = (GoodsExamineActivity) getActivity();
                if(activity==null)
                    return;
                activity.showExamineFailReasonFragment(tag);
                break;
        }
    }
    /**
     *      设置审核状态查询审核列表
     */
    public void setApproveFlag(String approveFlag){
        this.approveflag = approveFlag;
        getgoodslist();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null after this, so a response arriving later checks them first.
        unbinder.unbind();
    }

    
}
