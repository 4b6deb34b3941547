/*
 * Shows the owner's shops filtered by contract state, using the integer type from the fragment
 * arguments: 1 is shops without a contract, 2 is shops being contracted and 3 is contracted shops.
 * onViewCreated reads the type, and init wires the pull-to-refresh control and sets up only the
 * RecyclerView and adapter for that type. A call to setType or a pull-to-refresh runs
 * getContractShopList. It fetches the rows for the type and either passes them to that adapter or
 * shows the empty panel. In the type 1 list, checkbox changes keep shopIdList and
 * chooseShopContractList in step, and the go-contract button sends the chosen ids in a contract
 * application.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ContractedAdapter;
import com.nt.qsdp.business.app.adapter.ContractingAdapter;
import com.nt.qsdp.business.app.adapter.NotContractAdapter;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.ContractApplyDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.SubmitApplyDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.functions.Action1;

public class ContractShopFragment extends BaseFragment {
    @BindView(R.id.tv_noShop)
    TextView tvNoShop;
    @BindView(R.id.rl_noShop)
    RelativeLayout rlNoShop;
    @BindView(R.id.tv_contractTips)
    TextView tvContractTips;
    @BindView(R.id.rtv_goContract)
    RadiusTextView rtvGoContract;
    @BindView(R.id.rv_notContract)
    RecyclerView rvNotContract;
    @BindView(R.id.rl_notContract)
    RelativeLayout rlNotContract;
    @BindView(R.id.rv_contracting)
    RecyclerView rvContracting;
    @BindView(R.id.rv_contracted)
    RecyclerView rvContracted;
    @BindView(R.id.srl_contract)
    SwipeRefreshLayout srlContract;
    private LinearLayoutManager linearLayoutManager;
    private NotContractAdapter notContractAdapter;
    private ContractingAdapter contractingAdapter;
    private ContractedAdapter contractedAdapter;
    /**
     * Contract state shown. It is 0 when the argument is absent, and 0 matches none of the
     * branches in init, so then no list gets an adapter.
     */
    private int type;
    /**
     * Released in onDestroyView, which nulls the bound views. requestSuccess relies on that null
     * to drop responses that arrive afterwards.
     */
    Unbinder unbinder;
    /**
     * Backs whichever adapter init created. getContractShopList replaces this field with the
     * parsed result and hands the new list to setNewData.
     */
    private List<ShopContractBean> shopContractBeanList = new ArrayList<>();
    /**
     * Ids of the checked rows, kept in step with chooseShopContractList. It is sent with
     * applyContract and cleared on refresh or after a successful apply.
     */
    private List<String> shopIdList = new ArrayList<>();
    private List<ShopContractBean> chooseShopContractList=new ArrayList<>();
    private ContractApplyDialog contractApplyDialog;
    private SubmitApplyDialog submitApplyDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null at this point. A missing "type" key falls back to 0.
        type = getArguments().getInt("type", 0);
        init();
    }

    /**
     * Stores the type and always reloads from the server, even when the value is unchanged. init
     * does not run again, so the visible list and adapter stay the ones picked when the view was
     * created.
     */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
        }
        getContractShopList();
    }

    private void init() {
        srlContract.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srlContract.setColorSchemeResources(R.color.color_ff45b537, R.color.color_ff3da0f1, R.color.color_fff2cd41, R.color.color_ffff0000);//发光圆圈线的颜色
        // Converts 24 dp to pixels for the screen density, for example 72 px at density 3. This
        // value is the resting end offset of the refresh spinner.
        int start = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        //设置下拉的位置
        srlContract.setProgressViewOffset(false, 0, start);
        srlContract.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the selection before the reload keeps the checked lists from holding
                // rows the new data may no longer show.
                shopIdList.clear();
                chooseShopContractList.clear();
                getContractShopList();
                srlContract.setRefreshing(false);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Exactly one branch runs, so the single LinearLayoutManager is attached to only one
        // RecyclerView. A layout manager can serve just one. Each branch shows its own list, hides
        // the other two and adds an item decoration built from the dp_0 and dp_5 dimensions.
        if (type == 1) {
            rlNotContract.setVisibility(View.VISIBLE);
            rvContracting.setVisibility(View.GONE);
            rvContracted.setVisibility(View.GONE);
            rvNotContract.setHasFixedSize(true);
            rvNotContract.setLayoutManager(linearLayoutManager);
            rvNotContract.setItemAnimator(new DefaultItemAnimator());
            rvNotContract.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
            // The type 1 adapter receives the checkbox listener. The type 2 and type 3 adapters
            // receive onClickListener instead.
            notContractAdapter = new NotContractAdapter(R.layout.item_nocontract_shop, shopContractBeanList,onCheckedChangeListener);
              rvNotContract.setAdapter(notContractAdapter);
        } else if (type == 2) {
            rlNotContract.setVisibility(View.GONE);
            rvContracting.setVisibility(View.VISIBLE);
            rvContracted.setVisibility(View.GONE);
            rvContracting.setHasFixedSize(true);
            rvContracting.setLayoutManager(linearLayoutManager);
            rvContracting.setItemAnimator(new DefaultItemAnimator());
            rvContracting.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
            contractingAdapter = new ContractingAdapter(R.layout.item_contracting, shopContractBeanList,onClickListener);
            rvContracting.setAdapter(contractingAdapter);
        } else if (type == 3) {
            rlNotContract.setVisibility(View.GONE);
            rvContracting.setVisibility(View.GONE);
            rvContracted.setVisibility(View.VISIBLE);
            rvContracted.setHasFixedSize(true);
            rvContracted.setLayoutManager(linearLayoutManager);
            rvContracted.setItemAnimator(new DefaultItemAnimator());
            rvContracted.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_5),
                    (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
            contractedAdapter = new ContractedAdapter(R.layout.item_contracted_shop, shopContractBeanList,onClickListener);
            rvContracted.setAdapter(contractedAdapter);
        }
    }

    /**
     * Each checkbox's tag must be its ShopContractBean, or the cast fails. Checking a box appends
     * the shop id and the bean and sets the checked icon. Unchecking removes the first equal id
     * and the bean, compared with equals, and restores the unchecked icon.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ShopContractBean shopContractBean= (ShopContractBean) buttonView.getTag();
            if (isChecked){
                shopIdList.add(shopContractBean.getShopid());
                chooseShopContractList.add(shopContractBean);
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication,R.mipmap.ic_contract_checked));
            }else{
                shopIdList.remove(shopContractBean.getShopid());
                chooseShopContractList.remove(shopContractBean);
                buttonView.setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication,R.mipmap.ic_notcheck));
            }
        }
    };
    /**
     * Shared by the type 2 and type 3 adapters. The contact-service view opens the dialer with a
     * fixed number. The see-detail view, whose tag must be a ShopContractBean, opens
     * WebviewActivity with the shop id under "shpId" and a relative page path under "loadUrl".
     * Clicks on views with any other id do nothing.
     */
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           if (v.getId()==R.id.tv_contactService){
               Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
               startActivity(intent);
           }else if (v.getId()==R.id.rtv_seeDetail){
               Intent intent = new Intent(getActivity(), WebviewActivity.class);
               intent.putExtra("shpId", ((ShopContractBean)v.getTag()).getShopid());
               intent.putExtra("loadUrl", "/plus/toShopInviteCode");
               startActivity(intent);
           }
        }
    };
    /**
     * Requests the shops for the current type, sent as its decimal string, for example "2" for
     * shops being contracted.
     */
    private void getContractShopList() {
        MyownHttpUtil.getContractShopList(String.valueOf(type), new HttpHandler() {
            @Override
            public void requestError(String error) {

            }

            @Override
            public void requestSuccess(JSONObject object) {
                // rlNoShop becomes null once the binding is released, so a response that arrives
                // after the view is destroyed is ignored here.
                if (rlNoShop == null) {
                    return;
                }
                // When "success" is true, "result" is parsed as a ShopContractBean array, the
                // empty panel is hidden and the list for the type is shown with the new data.
                if (object.getBoolean("success")) {
                    shopContractBeanList = JSONArray.parseArray(object.getString("result"), ShopContractBean.class);
                    rlNoShop.setVisibility(View.GONE);
                    if (type == 1) {
                        rlNotContract.setVisibility(View.VISIBLE);
                        notContractAdapter.setNewData(shopContractBeanList);
                    } else if (type == 2) {
                        rvContracting.setVisibility(View.VISIBLE);
                        contractingAdapter.setNewData(shopContractBeanList);
                    } else if (type == 3) {
                        rvContracted.setVisibility(View.VISIBLE);
                        contractedAdapter.setNewData(shopContractBeanList);
                    }
                } else {
                    // Status "204" swaps all three lists for the empty panel and sets a message
                    // that names the current type. Any other status is turned into a message by
                    // ReturnStatusUtil and shown as a toast.
                    String status = object.getString("status");
                    if (TextUtils.equals(status, "204")) {// 没有数据
                        rlNoShop.setVisibility(View.VISIBLE);
                        rlNotContract.setVisibility(View.GONE);
                        rvContracting.setVisibility(View.GONE);
                        rvContracted.setVisibility(View.GONE);
                        if (type == 1) {
                            tvNoShop.setText("暂无未签约店铺");
                        } else if (type == 2) {
                            tvNoShop.setText("暂无签约中店铺");
                        } else if (type == 3) {
                            tvNoShop.setText("暂无已签约店铺");
                        }
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(status));
                    }
                }
            }
        });
    }

    /**
     * Called through the view binding when rtv_goContract is clicked. With nothing checked, a
     * toast asks the user to tick shops. Otherwise ContractApplyDialog lists the chosen beans and
     * calls back with an integer: 1 submits the checked ids, 2 opens the contract page in
     * WebviewActivity, and any other value does nothing.
     */
    @OnClick(R.id.rtv_goContract)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_goContract:
                if (chooseShopContractList.size()>0) {
                    contractApplyDialog=new ContractApplyDialog(Objects.requireNonNull(getActivity()), chooseShopContractList, new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            if (integer==1){
                                // AppUtils.listToString turns shopIdList into the single string
                                // argument of the request.
                                MyownHttpUtil.applyContract(AppUtils.listToString(shopIdList), new HttpHandler() {
                                    @Override
                                    public void requestSuccess(JSONObject object) {
                                        if (object.getBoolean("success")) {
                                            // A successful reply shows the confirmation dialog. A
                                            // failed reply has its status mapped to a toast
                                            // message, the same way getContractShopList handles
                                            // errors.
                                            submitApplyDialog=new SubmitApplyDialog(getActivity());
                                            submitApplyDialog.show();
                                            // After a successful apply the selection is cleared
                                            // and the list reloaded, as on pull-to-refresh.
                                            shopIdList.clear();
                                            chooseShopContractList.clear();
                                            getContractShopList();
                                        }else {
                                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                                        }
                                    }

                                    @Override
                                    public void requestError(String error) {

                                    }
                                });
                            }else if (integer==2){
                                Intent intent=new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("loadUrl","/shop/toShopContract");
                                startActivity(intent);
                            }
                        }
                    });
                    contractApplyDialog.show();
                }else{
                    ToastUtil.showToast("请勾选店铺");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view and detaches the button's listener. The view fields
        // must not be used after this point.
        unbinder.unbind();
    }
}
