/*
 * Lists a shop's goods as expandable categories and lets the user raise or lower each product's
 * count, keeping the cart store and the host's cart text in step. setShopVoBean turns the shop's
 * categories into group entries with their products as children and hands them to the adapter
 * built in onViewCreated. onClick handles the plus, minus and specification buttons that the
 * adapter wires to this fragment. Products with specifications go to the host's dialog instead of
 * being counted here. Any AdapterNotifyBean posted on the bus redraws the list.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.GoodsVerticalAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.bean.shop.GoodsTypeBean;
import com.nt.qsdp.business.app.bean.shop.ShopVoBean;
import com.nt.qsdp.business.app.ui.shopowner.activity.OpenBillActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopVerticalFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.rv_goodsList)
  RecyclerView rvGoodsList;
  private LinearLayoutManager linearLayoutManager;
  public List<MultiItemEntity> datas;
  public GoodsVerticalAdapter goodsVerticalAdapter;
  private ShopVoBean shopVoBean;
  Unbinder unbinder;
  private OpenBillActivity activity;
  private List<GoodsBean> shopCartTempList = new ArrayList<>();

  @BusReceiver
  public void onEvent(AdapterNotifyBean bean) {
    // Receives events from registration in onCreateView until onDestroy, and relies on the adapter
    // already existing.
    goodsVerticalAdapter.notifyDataSetChanged();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_shop_vertical, container, false);
    Bus.getDefault().register(this);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    linearLayoutManager = new LinearLayoutManager(getActivity());
    rvGoodsList.setHasFixedSize(true);
    rvGoodsList.setLayoutManager(linearLayoutManager);
    // The adapter outlives view recreation, so a rebuilt view shows the data it already holds. On
    // first creation datas may still be null, which leaves the list empty until setShopVoBean
    // runs.
    if (goodsVerticalAdapter == null) {
      goodsVerticalAdapter = new GoodsVerticalAdapter(datas, this);
    }

    goodsVerticalAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
    rvGoodsList.setAdapter(goodsVerticalAdapter);
    goodsVerticalAdapter.expandAll(0, true);
  }

  public void setShopVoBean(ShopVoBean shopVoBean) {

    this.shopVoBean = shopVoBean;
    // Must run after onViewCreated because it calls the adapter. shopVoBean has to be stored first
    // because getData reads its shop id.
    datas = getData(shopVoBean.getGoodstype());
    goodsVerticalAdapter.setNewData(datas);
  }

  /**
   * Wraps each category in a new GoodsTypeBean that carries the shop id and attaches its products
   * as sub-items for the expandable adapter. Each product gets its category's id and name plus a
   * back-reference. Its count is reset to 0, so every row starts with no quantity shown.
   */
  private List<MultiItemEntity> getData(List<GoodsTypeBean> goodsTypeBeans) {
    ArrayList<MultiItemEntity> res = new ArrayList<>();
    for (int i = 0; i < goodsTypeBeans.size(); i++) {
      GoodsTypeBean goodsTypeBean = new GoodsTypeBean(goodsTypeBeans.get(i).getTypeid(), goodsTypeBeans.get(i).getTypename(), goodsTypeBeans.get(i).getTypedelflag(), goodsTypeBeans.get(i).getGoodsAllCount(), "", goodsTypeBeans.get(i).getGoods());
      goodsTypeBean.setShopId(shopVoBean.getShopId());
      for (int j = 0; j < goodsTypeBean.getGoods().size(); j++) {
        GoodsBean goodsBean = goodsTypeBean.getGoods().get(j);
        goodsBean.setTypeid(goodsTypeBean.getTypeid());
        goodsBean.setTypename(goodsTypeBean.getTypename());
        goodsBean.setGoodsCount(0);
        goodsBean.setGoodsTypeBean(goodsTypeBean);
        goodsTypeBean.addSubItem(goodsBean);
      }
      res.add(goodsTypeBean);
    }
    return res;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_add) {//加1
      GoodsBean goodsBean = (GoodsBean) v.getTag();
      //判断是否有规格
      if (TextUtils.isEmpty(goodsBean.getSpec_cnt())) {
        // The cap is checked before incrementing, so counts stop at 99: a product at 98 goes to
        // 99, and the next tap only shows the toast.
        if (goodsBean.goodsCount == 99) {
          ToastUtil.showTopToast("最多添加99个商品");
          return;
        }
        goodsBean.goodsCount++;
        // Shows the minus button and the count on the way up from 0; notifyDataSetChanged below
        // redraws the row again.
        if (goodsBean.getGoodsCount() >= 1) {
          ((RelativeLayout) v.getParent()).findViewById(R.id.iv_minus).setVisibility(View.VISIBLE);
          ((RelativeLayout) v.getParent()).findViewById(R.id.iv_minus).setEnabled(true);
          ((RelativeLayout) v.getParent()).findViewById(R.id.tv_productCount).setVisibility(View.VISIBLE);
        }
        ((TextView) ((RelativeLayout) v.getParent()).findViewById(R.id.tv_productCount)).setText("" + goodsBean.getGoodsCount());
        // The temp id is set to the product id as text before every cart call in each branch.
        goodsBean.setTempId(goodsBean.getId() + "");
        //修改购物车（更新或者添加进数据库）
        LiteOrmUtils.updateGoods(goodsBean, true);
        goodsVerticalAdapter.notifyDataSetChanged();
        // getActivity returns null once the fragment is detached, hence the check. A host other
        // than OpenBillActivity fails the cast.
        activity = (OpenBillActivity) getActivity();
        if (activity != null) {
          activity.setShopCartText();
        }
      } else {
        activity = (OpenBillActivity) getActivity();
        if (activity != null) {
          activity.showSpecificationsDialog(goodsBean);
        }
      }
    } else if (v.getId() == R.id.iv_minus) {//减1
      GoodsBean goodsBean = (GoodsBean) v.getTag();
      //判断是否有规格
      if (TextUtils.isEmpty(goodsBean.getSpec_cnt())) {
        // There is no lower-bound check here. At 0 the minus button is set to GONE and disabled,
        // so it cannot be tapped again until a plus tap shows it.
        goodsBean.goodsCount--;
        if (goodsBean.getGoodsCount() == 0) {
          ((RelativeLayout) v.getParent()).findViewById(R.id.iv_minus).setVisibility(View.GONE);
          ((RelativeLayout) v.getParent()).findViewById(R.id.iv_minus).setEnabled(false);
          ((RelativeLayout) v.getParent()).findViewById(R.id.tv_productCount).setVisibility(View.GONE);
          // Reaching 0 removes the product from the cart instead of storing a zero count.
          goodsBean.setTempId(goodsBean.getId() + "");
          //从购物车中删除商品
          LiteOrmUtils.deleteGoodsBean(goodsBean);
        } else {
          ((TextView) ((RelativeLayout) v.getParent()).findViewById(R.id.tv_productCount)).setText("" + goodsBean.getGoodsCount());
          goodsBean.setTempId(goodsBean.getId() + "");
          LiteOrmUtils.updateGoods(goodsBean, false);
        }
        goodsVerticalAdapter.notifyDataSetChanged();
        activity = (OpenBillActivity) getActivity();
        if (activity != null) {
          activity.setShopCartText();
        }
      } else {
        activity = (OpenBillActivity) getActivity();
        if (activity != null) {
          activity.showSpecificationsDialog(goodsBean);
        }
      }
    } else if (v.getId() == R.id.rtv_chooseSpecifications) {//选规格
      GoodsBean goodsBean = (GoodsBean) v.getTag();
      activity = (OpenBillActivity) getActivity();
      if (activity != null) {
        activity.showSpecificationsDialog(goodsBean);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering here rather than in onDestroyView means bus events still reach the fragment
    // while its view is gone.
    Bus.getDefault().unregister(this);
  }
}
