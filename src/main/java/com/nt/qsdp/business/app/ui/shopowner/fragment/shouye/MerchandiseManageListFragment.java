/*
 * Lists a shop's goods, optionally limited to one goods type, with pull-to-refresh and per-row
 * edit and preview actions. The list loads when setMerchandiseManageTypeId is called, on each pull
 * to refresh, and whenever the event bus delivers an AdapterNotifyBean. Every path goes through
 * getgoodslist, which refills merchandiseManageList, the same list the adapter holds. Row taps
 * arrive in onClick, which opens a GoodsEditDialog, whose numeric choice picks an editing screen
 * or a shelf change, or opens the preview screen. Shelf changes go through changeAllGoodsFlag,
 * which updates the tapped bean only after the server confirms.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.content.Intent;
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
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.MerchandiseManageGoodsAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.account.ProductBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsBasicInfoActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsOtherAttributesActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsPreviewActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GraphicTextDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.SpecificationsActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.StockManageActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.GoodsEditDialog;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.functions.Action1;

/**   商品管理货商品列表界面
 */

public class MerchandiseManageListFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.rv_merchandiseManage)
    RecyclerView rvMerchandiseManage;
    @BindView(R.id.srl_merchandiseManage)
    SmartRefreshLayout srlMerchandiseManage;
    Unbinder unbinder;
    @BindView(R.id.tv_noGoods)
    TextView tvNoGoods;
    /**
     * Groups parsed from the last reply; each ProductBean carries its own list of goods.
     */
    private List<ProductBean> productBeanList = new ArrayList<>();
    private MerchandiseManageGoodsAdapter merchandiseManageGoodsAdapter;
    /**
     * Flat list backing the adapter; it is cleared and refilled in place rather than replaced.
     */
    private List<GoodsBean> merchandiseManageList = new ArrayList<>();
    /**
     * Goods type filter; null or empty means goods of every type are shown.
     */
    private String merchandiseManageTypeId;
    private GoodsEditDialog goodsEditDialog;
    /**
     * Reused for each shelf change; it holds only the tapped goods id, as a string.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Any AdapterNotifyBean posted on the default bus reloads the list, whatever its content.
     */
    @BusReceiver
    public void onEvent(AdapterNotifyBean adapterNotifyBean){
        getgoodslist();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_management_good_list, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        Bus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle; the type id itself may be missing, which TextUtils.isEmpty
        // later treats as no filter.
        merchandiseManageTypeId = getArguments().getString("merchandiseManageTypeId");

        rvMerchandiseManage.setHasFixedSize(true);
        rvMerchandiseManage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMerchandiseManage.setItemAnimator(new DefaultItemAnimator());

        // Only pull-down refresh is used; the list has no paging.
        srlMerchandiseManage.setEnableLoadMore(false);
        srlMerchandiseManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getgoodslist();

            }
        });

        // The adapter gets merchandiseManageList itself and this fragment as click listener, so
        // taps on the rows' edit and preview views reach onClick.
        merchandiseManageGoodsAdapter = new MerchandiseManageGoodsAdapter(R.layout.item_good_management, merchandiseManageList, this);
        rvMerchandiseManage.setAdapter(merchandiseManageGoodsAdapter);
    }
    /**   商品查询
     */
    private void getgoodslist(){
        MerchandiseManageHttpUtil.getgoodslist(merchandiseManageTypeId, "", "", new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                // The success flag is passed on so the refresh header ends as success or failure;
                // the null check covers a reply that arrives after the view is gone.
                if (srlMerchandiseManage != null) {
                    srlMerchandiseManage.finishRefresh(response.getBoolean("success"));
                }
                if (response.getBoolean("success")){
                    // Cleared only when the reply arrives; the adapter shares this list.
                    merchandiseManageList.clear();
                    JSONObject jsonObject = response.getJSONObject("result");
                    String goodstype = jsonObject.getString("goodstype");
                    productBeanList = JSONArray.parseArray(goodstype, ProductBean.class);
                    // With a type id only the first group is used, if any group is returned.
                    if (TextUtils.isEmpty(merchandiseManageTypeId)){
                        //    未指定类型时汇总所有类型的商品
                        for (int i=0; i<productBeanList.size(); i++){
                            merchandiseManageList.addAll(productBeanList.get(i).getGoods());
                        }
                    }else if (!productBeanList.isEmpty()){
                        merchandiseManageList.addAll(productBeanList.get(0).getGoods());
                    }
                    // When goods were found, the list is shown and the adapter is handed the
                    // refilled list; when none were, the list is already cleared, so a plain
                    // notify redraws it blank before it is hidden.
                    if (merchandiseManageList.size()>0){
                        tvNoGoods.setVisibility(View.GONE);
                        rvMerchandiseManage.setVisibility(View.VISIBLE);

                        merchandiseManageGoodsAdapter.setNewData(merchandiseManageList);
                    }else{
                        merchandiseManageGoodsAdapter.notifyDataSetChanged();
                        tvNoGoods.setVisibility(View.VISIBLE);
                        rvMerchandiseManage.setVisibility(View.GONE);
                    }

                }else{
                    // An unsuccessful reply leaves the earlier items in the list but hides them
                    // behind the empty-goods text.
                    tvNoGoods.setVisibility(View.VISIBLE);
                    rvMerchandiseManage.setVisibility(View.GONE);
                }

            }

            @Override
            public void requestError(String error) {
                if (srlMerchandiseManage != null) {
                    // A transport error ends the refresh as failed and only toasts, keeping
                    // whatever the list showed.
                    srlMerchandiseManage.finishRefresh(false);
                }
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both row views carry their GoodsBean as the tag.
        GoodsBean goodsBean = (GoodsBean) view.getTag();
        switch (view.getId()){
            case R.id.tv_goodEdit:
                // requireNonNull throws if the fragment is detached. The callback's integer picks
                // the action: 1 basic info, 2 other attributes, 3 graphic-text detail, 6
                // specifications, 7 stock. Codes 1, 2 and 7 pass the id as "goodsId", while 3 and
                // 6 pass the whole bean.
                goodsEditDialog = new GoodsEditDialog(Objects.requireNonNull(getActivity()), goodsBean, new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 1){
                            Intent intent = new Intent(getActivity(), GoodsBasicInfoActivity.class);
                            intent.putExtra("goodsId", goodsBean.getId());
                            startActivity(intent);
                        }else if (integer == 2){
                            Intent intent = new Intent(getActivity(), GoodsOtherAttributesActivity.class);
                            intent.putExtra("goodsId", goodsBean.getId());
                            startActivity(intent);
                        }else if (integer == 3){
                            Intent intent = new Intent(getActivity(), GraphicTextDetailActivity.class);
                            intent.putExtra("goodsBean", goodsBean);
                            startActivity(intent);
                        }else if (integer == 4){
                            // Code 4 puts the goods on shelf. A delflag of "2" sends "1", a
                            // delflag of "1" only toasts that it is already on shelf, and other
                            // values do nothing.
                            if (TextUtils.equals("2", goodsBean.getDelflag())){
                                ids.clear();
                                ids.add(goodsBean.getId()+"");
                                changeAllGoodsFlag(ids, "1", goodsBean);
                            }else if (TextUtils.equals("1", goodsBean.getDelflag())){
                                ToastUtil.showToast("此商品已是上架状态");
                            }

                        }else if (integer == 5){
                            // Code 5 is the reverse: "1" sends "2", and "2" only toasts that the
                            // goods is already off shelf.
                            if (TextUtils.equals("1", goodsBean.getDelflag())){
                                ids.clear();
                                ids.add(goodsBean.getId()+"");
                                changeAllGoodsFlag(ids, "2", goodsBean);
                            }else if (TextUtils.equals("2", goodsBean.getDelflag())){
                                ToastUtil.showToast("此商品已是下架状态");
                            }


                        }else if (integer == 6){
                            Intent intent = new Intent(getActivity(), SpecificationsActivity.class);
                            intent.putExtra("goodsBean", goodsBean);
                            startActivity(intent);
                        }else if (integer == 7){
                            Intent intent = new Intent(getActivity(), StockManageActivity.class);
                            intent.putExtra("goodsId", goodsBean.getId());
                            startActivity(intent);
                        }
                    }
                });
                goodsEditDialog.show();
                break;
            // Preview needs an id; an empty or null id stops here with a toast.
            case R.id.tv_goodPreview:
//               详情
                if (TextUtils.isEmpty(goodsBean.getId())){
                    ToastUtil.showToast("商品id信息缺失");
                    return;
                }
                Intent intent = new Intent(getActivity(), GoodsPreviewActivity.class);
                intent.putExtra("goodId", goodsBean.getId());
                startActivity(intent);
                break;
        }
    }
//  商品批量上下架
    public void changeAllGoodsFlag(List<String> ids, final String delFlag, final GoodsBean goodsBean){
       // Sends the new shelf flag for the given ids. On success only the passed bean's delflag is
       // set, then the whole adapter is redrawn. For example, choosing code 5 on a goods with
       // delflag "1" turns that row's flag to "2" once the server replies. On failure the status
       // is mapped to a message and toasted, and the bean stays unchanged.
       MerchandiseManageHttpUtil.changeAllGoodsFlag(ids, delFlag, new HttpHandler() {
        @Override
        public void requestSuccess(JSONObject response) {
            if (response.getBoolean("success")){
                goodsBean.setDelflag(delFlag);
                merchandiseManageGoodsAdapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
            }

        }

        @Override
        public void requestError(String error) {
            ToastUtil.showToast(error);
        }
    });
    }

    /**
     * Stores the type filter and reloads at once; the reply uses the views and the adapter created
     * in onViewCreated.
     */
    public void setMerchandiseManageTypeId(String merchandiseManageTypeId){
        this.merchandiseManageTypeId = merchandiseManageTypeId;
        getgoodslist();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView and stops bus-triggered reloads once the view is
        // gone.
        Bus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lists are nulled here, so a reply arriving later would throw on them.
        if (productBeanList != null) {
            productBeanList.clear();
            productBeanList=null;
        }
        if (merchandiseManageList != null) {
            merchandiseManageList.clear();
            merchandiseManageList=null;
        }
        if (ids != null) {
           ids.clear();
            ids=null;
        }
        if (merchandiseManageGoodsAdapter != null) {
            merchandiseManageGoodsAdapter=null;
        }
    }
}
