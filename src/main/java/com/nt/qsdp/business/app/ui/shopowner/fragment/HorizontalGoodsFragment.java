/*
 * Shows one goods type as a horizontal strip of goods cards. Above the strip is a label with the
 * type name and the visible position, plus a badge with the total selected count. The
 * GoodsTypeBean comes from the "goodsTypeBean" argument in onViewCreated and can be swapped later
 * with setGoodsTypeBean. Tapping a card passes its GoodsBean to the host's specifications dialog,
 * so the host must be OpenBillActivity. The fragment registers on the default Bus in onCreateView
 * and unregisters in onDestroy. ShopCartNumberBean events recount the badge from stored data, and
 * AdapterNotifyBean events rebind the cards.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.GoodsPreviewAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.bean.shop.ShopCartNumberBean;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.view.HorizontalRecyclerView;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.List;

public class HorizontalGoodsFragment extends BaseFragment {

    private GoodsTypeBean goodsTypeBean;
    private BGABadgeTextView btv_goodsType;
    private HorizontalRecyclerView hrv_goods;

    private OpenBillActivity activity;

    private GoodsPreviewAdapter goodsPreviewAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Expects each card view's tag to hold its GoodsBean and the host to be an OpenBillActivity;
     * otherwise the casts throw.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsBean goodsBean = (GoodsBean)v.getTag();

            activity = (OpenBillActivity)getActivity();
            // getActivity() is null when the fragment is detached; the tap is then ignored.
            if(activity != null){
                activity.showSpecificationsDialog(goodsBean);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_horizontal, container, false);
        // Registration is undone only in onDestroy, so events reach this fragment for as long as
        // it exists, even while it has no view.
        Bus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btv_goodsType = view.findViewById(R.id.btv_goodsType);
        hrv_goods = view.findViewById(R.id.hrv_goods);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrv_goods.setLayoutManager(linearLayoutManager);
        // The first two spacing values are 10dp and the last two 0.
        hrv_goods.setHasFixedSize(true);
        //添加分割线
        hrv_goods.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));

        // The argument is required: without a "goodsTypeBean" entry the next line throws a
        // NullPointerException. It also overwrites any bean passed to setGoodsTypeBean before the
        // view existed.
        goodsTypeBean = (GoodsTypeBean) getArguments().getSerializable("goodsTypeBean");
        // Starts at the first card, e.g. "Drinks(1/5)" for a type with five goods.
        btv_goodsType.setText(goodsTypeBean.getTypename() + "(1/" + goodsTypeBean.getGoods().size() + ")");

        setTypeCount();

        goodsPreviewAdapter = new GoodsPreviewAdapter((BaseActivity)getActivity(), goodsTypeBean.getGoods(), onClickListener);
        hrv_goods.setAdapter(goodsPreviewAdapter);

        //给水平的RecyclerView设置滑动监听，监听子Item变化
        hrv_goods.setOnItemScrollChangeListener(new HorizontalRecyclerView.OnItemScrollListener() {
            @Override
            public void onItemChange(View view, int position) {
                // position is zero-based, so reaching index 2 of five goods shows "Drinks(3/5)".
                btv_goodsType.setText(goodsTypeBean.getTypename() + "(" + (position + 1) + "/" + goodsTypeBean.getGoods().size() + ")");
            }
        });
    }

    @BusReceiver
    public void onEvent(ShopCartNumberBean shopCartNumberBean) {//更新每种商品类型数量
        // Recounts from stored data rather than from the event's own fields.
        setTypeCount();
    }

    @BusReceiver
    public void onEvent(AdapterNotifyBean adapterNotifyBean){
        // Rebinds every card from the adapter's current data.
        goodsPreviewAdapter.notifyDataSetChanged();
    }

    //设置已选每类商品数量
    private void setTypeCount(){
        // Reads the stored copy of this type by its id; only the first match is counted.
        List<GoodsTypeBean> goodsTypeBeans = LiteOrmUtils.queryGoodsTypeBeansByTypeId(goodsTypeBean.getTypeid());
        if(goodsTypeBeans.size() > 0){
            int sum = 0;
            for(int i=0; i<goodsTypeBeans.get(0).getGoods().size(); i++){
                // Adds up each item's goodsCount; e.g. counts 40, 0 and 70 give 110.
                sum += goodsTypeBeans.get(0).getGoods().get(i).getGoodsCount();
            }
            // A zero total hides the badge, and totals above 99 are capped in the text, so 110
            // shows "99+" and 12 shows "12".
            if(sum != 0){
                if(sum > 99){
                    btv_goodsType.showTextBadge("99+");
                }else {
                    btv_goodsType.showTextBadge(String.valueOf(sum));
                }
            }else {
                btv_goodsType.hiddenBadge();
            }
        }else {
            // If no stored entry exists for the type, the badge is hidden as well.
            btv_goodsType.hiddenBadge();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreateView.
        Bus.getDefault().unregister(this);
    }

    public void setGoodsTypeBean(GoodsTypeBean goodsTypeBean) {
        this.goodsTypeBean = goodsTypeBean;

        // Before the view exists there is no adapter, so only the field is stored; the label and
        // badge are not refreshed here.
        if(goodsPreviewAdapter != null){
            goodsPreviewAdapter.setNewData(goodsTypeBean.getGoods());
        }
    }
}
