/*
 * Lists the shop's goods that carry one shelf flag, lets the user tick items singly or all at
 * once, and sends the ticked ids in one request to switch their shelf state. The flag is read from
 * the arguments in onViewCreated, which sets the button text and icon but loads nothing.
 * setBatchDelFlag sets the flag and starts the load. onCheckedChanged handles the all-check box
 * and row boxes (id cb_batchCheck, tagged with their GoodsBean), keeping checkedGoodsList and each
 * item's check mark in step. After a successful batch change the list is reloaded and the
 * selection emptied.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.BatchGoodAdapter;
import com.nt.qsdp.business.app.bean.account.ProductBean;
import com.nt.qsdp.business.app.bean.shop.GoodsBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 批量上架/下架页面
 */

public class BatchFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rv_batchList)
    RecyclerView rvBatchList;
    @BindView(R.id.tv_onOffShelf)
    TextView tvOnOffShelf;
    @BindView(R.id.rl_onOffShelf)
    RelativeLayout rlOnOffShelf;
    @BindView(R.id.iv_onOffShelfPic)
    ImageView ivOnOffShelfPic;
    @BindView(R.id.cb_allCheck)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_noBatch)
    TextView tvNoBatch;
    Unbinder unbinder;
    private BatchGoodAdapter batchGoodAdapter;
    /**
     * Filled by getgoodslist with the goods of every product type; the null check in onViewCreated
     * gives a recreated view a fresh list.
     */
    private List<GoodsBean> goodsList =new ArrayList<>();
    /**
     * Ticked items: row boxes add or remove one at a time, and the all-check box replaces the
     * whole content. onViewClick reads it to build the request.
     */
    private List<GoodsBean> checkedGoodsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Compared with MagicValue.GOOD_DELFLAG_ON_SHELF and GOOD_DELFLAG_OFF_SHELF to choose the
     * button text, the icon and the flag that is sent. With any other value the button keeps its
     * layout look and a batch click sends nothing.
     */
    private String delflag;
    /**
     * Product types from the last successful load; each one adds its goods to goodsList.
     */
    private List<ProductBean> goodstype;
    /**
     * Ids of the last batch request, rebuilt on each click.
     */
    private List<String> ids = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must have arguments, or this line throws. Without the batchDelflag key,
        // delflag is null and neither branch below matches.
        delflag = getArguments().getString("batchDelflag");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvBatchList.setHasFixedSize(true);
        rvBatchList.setLayoutManager(linearLayoutManager);
        rvBatchList.setItemAnimator(new DefaultItemAnimator());
        rvBatchList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ffdddddd)));
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        batchGoodAdapter = new BatchGoodAdapter(R.layout.item_batch, goodsList, BatchFragment.this);
        rvBatchList.setAdapter(batchGoodAdapter);
        // The button offers the opposite action: an on-shelf list shows 批量下架 (take off shelf) and
        // an off-shelf list shows 批量上架 (put on shelf).
        if (TextUtils.equals(MagicValue.GOOD_DELFLAG_ON_SHELF, delflag)) {
            Picasso.get().load(R.mipmap.ic_on_shelf).into(ivOnOffShelfPic);
            tvOnOffShelf.setText("批量下架");
        } else if (TextUtils.equals(MagicValue.GOOD_DELFLAG_OFF_SHELF, delflag)) {
            Picasso.get().load(R.mipmap.ic_off_shelf).into(ivOnOffShelfPic);
            tvOnOffShelf.setText("批量上架");
        }
        // The all-check box reports to the same onCheckedChanged as the row boxes; the view id
        // tells them apart.
        cbAllCheck.setOnCheckedChangeListener(this);
    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows disappear while
     * loading. The request asks for all goods with the current delflag, with the other filters
     * empty. An empty result, status "165" or a request error shows the empty-state text instead
     * of the list.
     */
    private void getgoodslist() {
        goodsList.clear();
        if (batchGoodAdapter != null) {
            batchGoodAdapter.notifyDataSetChanged();
        }
        MerchandiseManageHttpUtil.getgoodslist("", delflag, "", new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (rvBatchList == null) {
                    return;
                }
                if (response.getBoolean("success")) {
                    JSONObject result = response.getJSONObject("result");
                    goodstype = JSONArray.parseArray(result.getString("goodstype"), ProductBean.class);
                    // Goods are concatenated in type order: two types with 3 and 2 goods give a
                    // goodsList of 5.
                    for (int i = 0; i < goodstype.size(); i++) {
                        goodsList.addAll(goodstype.get(i).getGoods());
                    }
                    if (goodsList.size() > 0) {
                        rvBatchList.setVisibility(View.VISIBLE);
                        tvNoBatch.setVisibility(View.GONE);
                        batchGoodAdapter.setNewData(goodsList);
                    } else {
                        rvBatchList.setVisibility(View.GONE);
                        tvNoBatch.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Status "165" gets no toast and only switches to the empty-state text. Other
                    // statuses are turned into a message by ReturnStatusUtil.
                    if (TextUtils.equals("165", response.getString("status"))) {
                        rvBatchList.setVisibility(View.GONE);
                        tvNoBatch.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                    }
                }
            }

            @Override
            public void requestError(String message) {
                if (rvBatchList == null) {
                    return;
                }
                ToastUtil.showToast(message);
                rvBatchList.setVisibility(View.GONE);
                tvNoBatch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * If nothing is ticked, only a toast is shown. Otherwise the ids of a snapshot of
     * checkedGoodsList are collected and sent on completion, on the main thread: flag "2" for an
     * on-shelf list, "1" for an off-shelf list.
     */
    @OnClick(R.id.rl_onOffShelf)
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_onOffShelf) {
            if (checkedGoodsList.size() == 0) {
                ToastUtil.showToast("未选择商品");
                return;
            }
            ids.clear();
            // Filled during the pass and read only in onCompleted, after every item has been
            // emitted.
            final List<String> batchIds = new ArrayList<>();
            // Iterating a copy means ticks made during the pass cannot change the list being
            // walked.
            Observable.from(new ArrayList<GoodsBean>(checkedGoodsList)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<GoodsBean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(GoodsBean goodsBean) {
                            batchIds.add(goodsBean.getId());
                            return Observable.just(true);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // ids is reset from batchIds, so it holds just this click's ids:
                            // ticking A then C gives [A, C].
                            ids.clear();
                            ids.addAll(batchIds);
                            if (TextUtils.equals(MagicValue.GOOD_DELFLAG_ON_SHELF, delflag)) {
                                changeAllGoodsFlag(ids, "2");
                            } else if (TextUtils.equals(MagicValue.GOOD_DELFLAG_OFF_SHELF, delflag)) {
                                changeAllGoodsFlag(ids, "1");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
        }
    }

    /**
     * 批量商品上下架
     *
     * @param ids
     */
    public void changeAllGoodsFlag(List<String> ids, String flag) {
        // On success, the list is reloaded for the same delflag and the selection is reset. On
        // failure, the status message or the error text is toasted and the selection is kept.
        MerchandiseManageHttpUtil.changeAllGoodsFlag(ids, flag, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (rvBatchList == null) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {
                    getgoodslist();
                    // The reloaded rows start unticked, so the selection is emptied here:
                    // unchecking the all-check box fires nothing when it is already off.
                    checkedGoodsList.clear();
                    cbAllCheck.setChecked(false);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Loads with the new flag but leaves the button text and icon as onViewCreated set them. If
     * the view is not bound yet, the response stops at the rvBatchList null check.
     */
    public void setBatchDelFlag(String delFlag) {
        this.delflag = delFlag;
        getgoodslist();
    }

    /**
     * A row box carries its GoodsBean as tag: ticking swaps the drawable, adds the item to
     * checkedGoodsList and marks it, and unticking reverses this. The all-check box sets the mark
     * on every item of a goodsList snapshot on the io thread, then refreshes the adapter on the
     * main thread.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_batchCheck) {
            GoodsBean goodsItem = (GoodsBean) buttonView.getTag();
            if (isChecked) {
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_selected));
                checkedGoodsList.add(goodsItem);
                goodsItem.setCheck(true);
            } else {
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_unselected));
                checkedGoodsList.remove(goodsItem);
                goodsItem.setCheck(false);
            }
        } else if (buttonView.getId() == R.id.cb_allCheck) {
            if (isChecked) {
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_selected));
                Observable.from(new ArrayList<GoodsBean>(goodsList)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .flatMap(new Func1<GoodsBean, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(GoodsBean goodsBean) {
                                goodsBean.setCheck(true);
                                return Observable.just(true);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                batchGoodAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }
                        });
                // Runs without waiting for the marking pass, so the selection becomes the whole
                // list at once: with 4 items loaded it holds 4 entries.
                checkedGoodsList.clear();
                checkedGoodsList.addAll(goodsList);
            } else {
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_lable_unselected));
                Observable.from(new ArrayList<GoodsBean>(goodsList)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .flatMap(new Func1<GoodsBean, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(GoodsBean goodsBean) {
                                goodsBean.setCheck(false);
                                return Observable.just(true);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                batchGoodAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }
                        });
                // The selection empties at once, while the row marks are cleared by the pass
                // above.
                checkedGoodsList.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // goodsList is null after this until the view is created again. Request callbacks that
        // arrive once the views are unbound return early.
        if (goodsList != null) {
            goodsList.clear();
            goodsList = null;
        }
        if (goodsList != null) {
            goodsList.clear();
            goodsList = null;
        }
        if (goodsList != null) {
            goodsList.clear();
            goodsList = null;
        }
        // This can run only once per binding, since a second unbind throws.
        unbinder.unbind();
    }
}
