/*
 * Lets the user choose which VipGoodsSpu attributes apply and submits the ticked ones. The
 * `shop_type_id` argument picks one of two modes. When it is empty, the screen edits the
 * attributes of the goods item named by `goodsId`, loaded with `queryVipGoodsSpuList`, and shows a
 * right-hand text that leads to shop type selection. When it is set, the screen loads the shop
 * type's attributes through `getShopSpu`, all unticked. The check and radio listeners flip
 * `notChecked` on the VipGoodsSpu stored in each control's tag, and saving sends every ticked
 * item. After a successful save in shop type mode, an event is posted on the bus, and registered
 * instances in goods mode reload their list through `onEvent`.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.AttrOtherAdapter;
import com.nt.qsdp.business.app.bean.account.VipGoodsSpu;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.GoodsOtherAttributesActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description : 商品其他属性
 */
public class GoodsOtherAttributeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
  /**
   * Returned by `ButterKnife.bind` in `onCreateView` and released in `onDestroyView`.
   */
  Unbinder unbinder;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.rl_back) RelativeLayout rlBack;
  @BindView(R.id.tv_toolTitle) TextView tvToolTitle;
  @BindView(R.id.iv_rightImg) ImageView ivRightImg;
  @BindView(R.id.tv_rightText) TextView tvRightText;
  @BindView(R.id.view_liner) View viewLiner;
  @BindView(R.id.rv_attributeList) RecyclerView rvAttributeList;
  @BindView(R.id.rtv_saveAndSubmit) RadiusTextView rtvSaveAndSubmit;
  /**
   * The list the adapter shows. Each load replaces it with a newly parsed list and passes that
   * list to the adapter, so toggles and the submit loop work on the same objects.
   */
  private List<VipGoodsSpu> vipGoodsSpuList = new ArrayList<>();
  /**
   * A reused buffer for the ticked items. It is cleared before every submit so repeated saves do
   * not pile up duplicates.
   */
  private List<VipGoodsSpu> goodsSpus = new ArrayList<>();
  private AttrOtherAdapter attrAdapter;
  private LinearLayoutManager linearLayoutManager;
  /**
   * Set on each click before `addOrUpdateGoodsSpu` can run, so the success callback below can
   * always use it to go back.
   */
  private GoodsOtherAttributesActivity activity;
  /**
   * Null or empty selects goods mode; any other value selects shop type mode.
   */
  private String shop_type_id;
  private String goodsId;

  /**
   * The fields of the posted object are never read. The event only triggers a reload, and an
   * instance in shop type mode ignores it.
   */
  @BusReceiver
  public void onEvent(VipGoodsSpu vipGoodsSpu) {
    /**  shop_type_id:1）为空 设置当前商品属性
     *               2）不为空 设置当前商铺该类型下的所有商品属性
     */
    if (TextUtils.isEmpty(shop_type_id))
      queryVipGoodsSpuList();
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View viewBind = inflater.inflate(R.layout.fragment_goods_other_attributes, container, false);
    unbinder = ButterKnife.bind(this, viewBind);
    // Registration happens here but is undone in `onDestroy`, not `onDestroyView`.
    Bus.getDefault().register(this);
    return viewBind;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The arguments bundle must be present. A missing `shop_type_id` key yields null, which
    // `TextUtils.isEmpty` treats as goods mode.
    goodsId = getArguments().getString("goodsId");
    shop_type_id = getArguments().getString("shop_type_id");
    tvToolTitle.setText("编辑商品其他属性");
    tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
    linearLayoutManager = new LinearLayoutManager(getActivity());
    rvAttributeList.setHasFixedSize(true);
    rvAttributeList.setLayoutManager(linearLayoutManager);
    rvAttributeList.setItemAnimator(new DefaultItemAnimator());
    // `getDimension` returns pixels as a float, and the int casts drop the fraction.
    rvAttributeList.addItemDecoration(
        new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
            (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_22), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
    if (TextUtils.isEmpty(shop_type_id)) {
      tvRightText.setVisibility(View.VISIBLE);
      tvRightText.setText("更改模板");
      tvRightText.setTextSize(14);
      tvRightText.setTextColor(getResources().getColor(R.color.color_ff666666));
      // The fragment is passed twice because it implements both the CompoundButton and the
      // RadioGroup check listener below.
      attrAdapter = new AttrOtherAdapter(vipGoodsSpuList, this, this, false);
      rvAttributeList.setAdapter(attrAdapter);
      queryVipGoodsSpuList();
    } else {
      attrAdapter = new AttrOtherAdapter(vipGoodsSpuList, this, this, true);
      rvAttributeList.setAdapter(attrAdapter);
      getShopSpu();
    }
  }

  @OnClick( { R.id.rl_back, R.id.rtv_saveAndSubmit, R.id.tv_rightText })
  public void onViewClick(View view) {
    // `getActivity` is null once the fragment is detached, so clicks arriving then are ignored.
    activity = (GoodsOtherAttributesActivity) getActivity();
    if (activity == null) {
      return;
    }
    if (view.getId() == R.id.rl_back)
      activity.onBackPressedSupport();
    else {
      if (view.getId() == R.id.rtv_saveAndSubmit) {
        // Only items whose `notChecked` is false are sent. For example, flags false, true, false
        // give a list of items 0 and 2.
        goodsSpus.clear();
        for (int i = 0; i < vipGoodsSpuList.size(); i++) {
          if (!vipGoodsSpuList.get(i).isNotChecked())
            goodsSpus.add(vipGoodsSpuList.get(i));
        }
        // The flag passed to the server follows the same mode test used in `onViewCreated`, and
        // `goodsId` is sent in both cases.
        if (TextUtils.isEmpty(shop_type_id))
          addOrUpdateGoodsSpu(goodsSpus, "1", goodsId);
        else
          addOrUpdateGoodsSpu(goodsSpus, "0", goodsId);
      }else if (view.getId() == R.id.tv_rightText) {
        activity.showShopTypeFragment(view);
      }
    }
  }

  /** addOrUpdateGoodsSpu 1 设置商品属性  0 更改模板
   * 更改属性产生的bus
   *          1）更改商品其他属性
   *          2）设置商品属性
   * */
  private void addOrUpdateGoodsSpu(List<VipGoodsSpu> spus, String isAdd, String goodsId) {
    // The success branch leaves the screen. A failed request only shows a toast that maps the
    // returned status to a message.
    MerchandiseManageHttpUtil.addOrUpdateGoodsSpu(spus, isAdd, goodsId, new HttpHandler() {
      @Override public void requestSuccess(JSONObject result) {
        if (result.getBoolean("success")) {
          ToastUtil.showToast("提交成功");
          // Only shop type mode posts this. It makes goods-mode screens reload before this one
          // goes back.
          if (!TextUtils.isEmpty(shop_type_id))
            Bus.getDefault().post(new VipGoodsSpu());
          activity.onBackPressedSupport();
        } else {
          ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
        }
      }

      @Override public void requestError(String errorInfo) {
      }
    });
  }

  private void queryVipGoodsSpuList() {
    MerchandiseManageHttpUtil.queryVipGoodsSpuList(goodsId, new HttpHandler() {
      @Override public void requestSuccess(JSONObject result) {
        if (result.getBoolean("success")) {
          // The `result` field holds a JSON array string, which fastjson parses into a fresh list
          // of VipGoodsSpu objects.
          vipGoodsSpuList = JSONObject.parseArray(result.getString("result"), VipGoodsSpu.class);
          // Passing the new list to the adapter keeps the adapter and `vipGoodsSpuList` pointing
          // at the same objects.
          attrAdapter.setNewData(vipGoodsSpuList);
        } else {
          ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
        }
      }

      @Override public void requestError(String errorInfo) {
      }
    });
  }

  /** getShopSpu  获取当前商铺该类型下的所有商品属性  供参考*/
  private void getShopSpu() {
    MerchandiseManageHttpUtil.getShopSpu(shop_type_id, new HttpHandler() {
      @Override public void requestSuccess(JSONObject result) {
        if (result.getBoolean("success")) {
          vipGoodsSpuList = JSONObject.parseArray(result.getString("result"), VipGoodsSpu.class);
          // Every shop type attribute starts unticked, so a submit without any taps sends an empty
          // list.
          for (VipGoodsSpu spu : vipGoodsSpuList) {
            spu.setNotChecked(true);
          }
          attrAdapter.setNewData(vipGoodsSpuList);
        } else {
          ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
        }
      }

      @Override public void requestError(String errorInfo) {
      }
    });
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The tag holds the VipGoodsSpu that this checkbox stands for. The drawable swap mirrors the
    // new state, because the checked look comes from these images.
    VipGoodsSpu vipGoodsSpu = (VipGoodsSpu) buttonView.getTag();
    if (isChecked) {
      buttonView.setButtonDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_attr_checked));
      vipGoodsSpu.setNotChecked(false);
    } else {
      buttonView.setButtonDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_attr_unchecked));
      vipGoodsSpu.setNotChecked(true);
    }
  }

  /**
   * Option 1 marks the attribute as chosen and option 2 marks it as not chosen. Both buttons'
   * checked state and drawables are set explicitly for each choice.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    VipGoodsSpu vipGoodsSpu = (VipGoodsSpu) group.getTag();
    if (checkedId == R.id.rb_option1) {
      vipGoodsSpu.setNotChecked(false);
      ((RadioButton) group.findViewById(R.id.rb_option1)).setChecked(true);
      ((RadioButton) group.findViewById(R.id.rb_option2)).setChecked(false);
      ((RadioButton) group.findViewById(R.id.rb_option1)).setButtonDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_attr_checked));
      ((RadioButton) group.findViewById(R.id.rb_option2)).setButtonDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_attr_unchecked));
    } else if (checkedId == R.id.rb_option2) {
      vipGoodsSpu.setNotChecked(true);
      ((RadioButton) group.findViewById(R.id.rb_option2)).setChecked(true);
      ((RadioButton) group.findViewById(R.id.rb_option1)).setChecked(false);
      ((RadioButton) group.findViewById(R.id.rb_option2)).setButtonDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_attr_checked));
      ((RadioButton) group.findViewById(R.id.rb_option1)).setButtonDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_attr_unchecked));
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound view fields and removes their click listeners, so the view fields
    // must not be used after this.
    unbinder.unbind();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // This matches the registration in `onCreateView`, so bus events stop reaching the fragment
    // once it is destroyed.
    Bus.getDefault().unregister(this);
  }
}
