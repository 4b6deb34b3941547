/*
 * Shows a list of sales channels fetched from the server in a fragment hosted by
 * GoodsBasicInfoActivity, and hands the chosen channel back to that activity. onCreateView
 * inflates and binds the layout, onViewCreated sets up the list and starts the request, and a
 * successful response replaces the list's data. Tapping a channel row or the back area closes the
 * fragment through the activity's back handling. The unbinder created in onCreateView is released
 * in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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
import com.nt.qsdp.business.app.adapter.mine.ChannelAdapter;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SaleChannelFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.rv_saleChannel)
    RecyclerView rvSaleChannel;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    /**
     * Set in onCreateView and used in onDestroyView; the bound view fields are null before the
     * first and after the second.
     */
    Unbinder unbinder;

    private ChannelAdapter channelAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts empty so the adapter has a list before the response arrives; the success callback
     * reassigns it to the parsed result.
     */
    private List<String> channelList = new ArrayList<>();
    private GoodsBasicInfoActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_channel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvToolTitle.setText("商品销售渠道");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSaleChannel.setHasFixedSize(true);
        rvSaleChannel.setLayoutManager(linearLayoutManager);
        rvSaleChannel.setItemAnimator(new DefaultItemAnimator());
        rvSaleChannel.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ff999999)));
        // Passes this fragment to the adapter; onClick below handles clicks on views with id
        // tv_channel.
        channelAdapter = new ChannelAdapter(R.layout.item_channel, channelList, this);
        rvSaleChannel.setAdapter(channelAdapter);

        // Called after the adapter is attached, so the callback always has an adapter to hand data
        // to.
        getGoodsShopType();
    }

    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Cast to the host type: the fragment assumes it is shown inside
                // GoodsBasicInfoActivity, and it does nothing when getActivity returns null.
                activity = (GoodsBasicInfoActivity) getActivity();
                if (null != activity) {
                    activity.onBackPressedSupport();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_channel:
                activity = (GoodsBasicInfoActivity) getActivity();
                // The clicked view's tag must hold the channel id as a String, or be null. The id
                // is stored on the activity before the fragment is popped.
                String channelId = (String) v.getTag();
                if (activity != null) {
                    activity.setChannelId(channelId);
                    activity.onBackPressedSupport();
                }
                break;
        }
    }

    /**
     * 商品销售渠道
     */
    private void getGoodsShopType() {
        MerchandiseManageHttpUtil.getGoodsShopType(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // On success, result is a JSON array of strings; for example, ["a","b"] gives a
                // two-item list. Otherwise the status code is turned into a message and shown as a
                // toast.
                if (jsonObject.getBoolean("success")) {
                    channelList = JSONArray.parseArray(jsonObject.getString("result"), String.class);
                    channelAdapter.setNewData(channelList);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String failure) {
                // Request errors show the failure text unchanged.
                ToastUtil.showToast(failure);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields and the back-area listener.
        unbinder.unbind();
    }
}
