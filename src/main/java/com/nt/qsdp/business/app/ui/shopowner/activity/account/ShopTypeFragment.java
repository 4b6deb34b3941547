/*
 * Lets the user step through three levels of goods categories in a list, then hands the chosen
 * third-level id to the hosting GoodsOtherAttributesActivity. onViewCreated builds the list and
 * loads level 0. Tapping a row (onClick, which the adapter receives as its listener) stores that
 * row's id as the parent and loads the next level; the back button either leaves or moves one
 * level up and reloads. getShopType sends the current level and parent id. Its callbacks share
 * shop_type, shop_type_id and shownShopType with the click handlers: they drop replies that no
 * longer match and roll the level back when a request fails.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.ShopTypeAdapter;
import com.nt.qsdp.business.app.bean.account.ShopTypeBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeFragment extends BaseFragment implements View.OnClickListener {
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
    @BindView(R.id.rv_shopTypeList)
    RecyclerView rvShopTypeList;

    /**
     * Set in onCreateView and released in onDestroyView, so the view fields are only valid between
     * those two calls.
     */
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    private ShopTypeAdapter shopTypeAdapter;

    /**
     * Replaced as a whole by each successful reply and then handed to the adapter.
     */
    private List<ShopTypeBean> shopTypeBeanList = new ArrayList<>();
    private GoodsOtherAttributesActivity activity;
    private String goodsId;//商品ID
    private String shop_type_id;//上一页的ID
    private int shop_type;//0.1.2 对应一二三级分类
    private String levelOneTypeId,levelTwoTypeId,levelThreeTypeId;//一级二级三级分类ID
    /**
     * Changes only when a reply succeeds, unlike shop_type, which moves as soon as a request is
     * sent. requestError uses it to roll shop_type back.
     */
    private int shownShopType;//列表当前显示的分类级别


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_type_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires an arguments Bundle. getArguments() returning null would throw here.
        goodsId = getArguments().getString("goodsId");
        shop_type = 0;
        shownShopType = 0;

        tvToolTitle.setText("选择商品分类");
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvShopTypeList.setHasFixedSize(true);
        rvShopTypeList.setLayoutManager(linearLayoutManager);
        rvShopTypeList.setItemAnimator(new DefaultItemAnimator());
        rvShopTypeList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.color_ff999999)));
        shopTypeAdapter = new ShopTypeAdapter(R.layout.item_shop_type, shopTypeBeanList, this);
        rvShopTypeList.setAdapter(shopTypeAdapter);

        getShopType();
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        // The host must be a GoodsOtherAttributesActivity, otherwise this cast throws; a null
        // activity (fragment detached) just ignores the click.
        activity = (GoodsOtherAttributesActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                // At level 0 back leaves the fragment. Otherwise the level drops by one and
                // reloads. Going from 2 to 1 restores the level-one id as parent, while going from
                // 1 to 0 keeps shop_type_id as it is.
                if(shop_type == 0){
                    activity.onBackPressedSupport();
                }else{
                    shop_type --;
                    if(shop_type == 1){
                        shop_type_id = levelOneTypeId;
                    }
                    getShopType();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Expects the tapped view's tag to hold the ShopTypeBean of its row.
        ShopTypeBean bean = (ShopTypeBean) view.getTag();
        switch (view.getId()) {
            case R.id.tv_shopType:
                shop_type_id = bean.getId();
                // Levels 0 and 1 save the tapped id for their level and advance. For example,
                // tapping id A at level 0 sets levelOneTypeId to A and requests level 1 with
                // parent A. Level 2 does not advance; it passes the id on to the activity.
                if(shop_type == 0){
                    shop_type ++;
                    levelOneTypeId = shop_type_id;
                    getShopType();
                }else if(shop_type == 1){
                    shop_type ++;
                    levelTwoTypeId = shop_type_id;
                    getShopType();
                }else if(shop_type == 2){
                    levelThreeTypeId = shop_type_id;
                    activity = (GoodsOtherAttributesActivity) getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.showGoodsOtherAttributeFragment2(levelThreeTypeId);
                }
                break;
        }
    }

    /**
     * 获取商品分类
     */
    public void getShopType (){
        // A reply is only used while the level and parent id it was sent for are still current.
        final int requestType = shop_type;
        // Example: the user taps B at level 1, which sends (2, B), then presses back before the
        // reply arrives, so shop_type is 1 again; the (2, B) reply is then ignored.
        final String requestId = shop_type_id;
        MerchandiseManageHttpUtil.getShopType(shop_type_id,shop_type,
                new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject jsonObject) {
                        if (requestType != shop_type || !TextUtils.equals(requestId, shop_type_id)) {
                            return;
                        }
                        if (jsonObject.getBoolean("success")) {
                            // The list is replaced only after a successful reply, and
                            // shownShopType follows it, so the displayed rows and the recorded
                            // level stay in step.
                            shopTypeBeanList = JSON.parseArray(jsonObject.getString("result"),ShopTypeBean.class);
                            shopTypeAdapter.setNewData(shopTypeBeanList);
                            shownShopType = requestType;
                        } else {
                            // On a failed status only a toast is shown, and shop_type stays at the
                            // level that was requested.
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                        }
                    }
                    @Override
                    public void requestError(String errorStr) {
                        // A failed request that is still current restores the level that is shown
                        // and its parent. For example: shown level 1 with parent A, the user taps
                        // B, so shop_type becomes 2 and shop_type_id becomes B; on error these
                        // return to 1 and A.
                        if (requestType == shop_type && TextUtils.equals(requestId, shop_type_id)) {
                            shop_type = shownShopType;
                            shop_type_id = shownShopType == 2 ? levelTwoTypeId : levelOneTypeId;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, once per inflated view.
        unbinder.unbind();
    }

}
