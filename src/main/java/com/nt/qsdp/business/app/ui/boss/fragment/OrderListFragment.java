/*
 * Lists a shop's orders for one tab in pages, with pull-to-refresh, load-more and order actions.
 * The tab code comes from the "orderType" argument or setOrderType and is sent with every page
 * request; getShopOrderListForPage fetches currentPage, replaces the adapter data for page 1,
 * appends later pages and updates totalPages, which load-more checks before advancing. refreshList
 * restarts from page 1 and runs on pull-to-refresh, on an OrderListNotifyBean bus event and after
 * each successful status change. The adapter passes this fragment as the click listener for row
 * buttons with the row's OrderBean as view tag, and most actions go through changeOrderFlag, which
 * asks for confirmation before sending a new status flag.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.OrderListAdapter;
import com.nt.qsdp.business.app.bean.OrderListNotifyBean;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.OrderListActivity;
import com.nt.qsdp.business.app.ui.RefuseOrderActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.ConfirmCancelDialog;
import com.nt.qsdp.business.app.ui.shopowner.activity.GatherMoneyActivity;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderListFragment extends BaseFragment implements View.OnClickListener {

    private OrderListAdapter orderListAdapter;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_orderList)
    SmartRefreshLayout srlOrderList;
    @BindView(R.id.tv_noOrder)
    TextView tvNoOrder;

    private BaseActivity activity;
    /**
     * One field is shared by every dialog this fragment opens; each new dialog replaces the
     * reference and the callbacks dismiss through the field, so they act on the dialog created
     * most recently.
     */
    private ConfirmCancelDialog confirmCancelDialog;

    private List<OrderBean> orderBeanList = new ArrayList<>();
    /**
     * One-based page index; load-more advances it before requesting and steps it back when the
     * page does not exist or its request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response; it stays 0 until one arrives, so an early
     * load-more rolls back at once, since 0 >= 2 is false.
     */
    private int totalPages;
    private String orderType;//当前页签

    Unbinder unbinder;

    @BusReceiver
    public void onEvent(OrderListNotifyBean bean) {
        // Any order-change event reloads from page 1 and replaces what is shown.
        refreshList();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // and its bound fields exist.
        Bus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));

        // Arguments must be set before the view is created, or getArguments() returns null and
        // this line throws; a missing key leaves orderType null.
        orderType = getArguments().getString("orderType");

        srlOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();

                // The refresh header is closed straight away, not when the response arrives.
                srlOrderList.finishRefresh();
            }
        });

        srlOrderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances first and compares after: with totalPages 3 and currentPage 3, the page
                // becomes 4, 3 >= 4 fails, so it returns to 3 and the footer reports no more data.
                currentPage++;
                if (totalPages >= currentPage){
                    getShopOrderListForPage();
                    // The footer closes after 300 ms whatever the outcome of the request.
                    srlOrderList.finishLoadMore(300);
                }else {
                    currentPage--;
                    srlOrderList.finishLoadMoreWithNoMoreData();
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOrderList.setHasFixedSize(true);
        rvOrderList.setLayoutManager(linearLayoutManager);

        orderListAdapter = new OrderListAdapter(R.layout.item_orderlist, orderBeanList, this);
        rvOrderList.setAdapter(orderListAdapter);


    }

    public void refreshList() {
        // The new empty list is not given to the adapter; the rows on screen change only when the
        // page-1 response calls setNewData, and stay if it returns no items.
        currentPage = 1;
        orderBeanList = new ArrayList<>();
        getShopOrderListForPage();
    }


    private void getShopOrderListForPage() {
        // Captured so the callback knows which page it answers even if currentPage changes while
        // the request is in flight.
        final int requestPage = currentPage;
        MainHttpUtil.getShopOrderListForPage(currentPage, orderType, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject resultStr) {
                // Drops a stale answer: if a refresh reset currentPage to 1 while page 3 was
                // loading, 3 > 1 and that page is not appended to the fresh list.
                if (requestPage > currentPage) {
                    return;
                }
                if (resultStr.getBoolean("success")) {
                    JSONObject jsonObject = JSONObject.parseObject(resultStr.getString("result"));
                    totalPages = jsonObject.getInteger("totalPages");
                    // orderBeanList holds only this response's items; the accumulated rows live in
                    // the adapter through setNewData and addData.
                    orderBeanList = JSONArray.parseArray(jsonObject.getString("items"), OrderBean.class);
                    if (orderBeanList != null && orderBeanList.size() > 0) {
                        tvNoOrder.setVisibility(View.GONE);
                        rvOrderList.setVisibility(View.VISIBLE);
                        if (requestPage == 1) {
                            orderListAdapter.setNewData(orderBeanList);
                        } else {
                            orderListAdapter.addData(orderBeanList);
                        }
                    } else {
                        // An empty later page leaves the shown rows alone; only an empty first
                        // page switches to the no-orders text.
                        if (requestPage == 1) {
                            tvNoOrder.setVisibility(View.VISIBLE);
                            rvOrderList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The failure status code is turned into a message by ReturnStatusUtil.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(resultStr.getString("status")));
                }
            }

            @Override
            public void requestError(String errorStr) {
                // Only a load-more page that is still the latest is rolled back, so the next
                // load-more retries it; for example page 2 failing while currentPage is 2 sets it
                // to 1, and page 1 is never stepped down.
                if (requestPage > 1 && requestPage == currentPage) {
                    currentPage--;
                }
            }
        });

    }

    /**
     * 这里所有的订单的操作都通过点击无监听，统一监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Every view routed here must carry its row's OrderBean as tag; any other tag type fails
        // on this cast.
        OrderBean orderBean = (OrderBean) view.getTag();
        if (view.getId() == R.id.rtv_agreeAfterSales) {//同意售后
            changeOrderFlag(orderBean, "l", "同意售后", "同意售后成功");

        } else if (view.getId() == R.id.rtv_gather) {//收款
            Intent gatherIntent = new Intent(getActivity(), GatherMoneyActivity.class);
            gatherIntent.putExtra("orderNo", orderBean.getOrder_no());
            // Grouping commas are removed before parsing, so "1,280.00" becomes 1280.0; a
            // non-numeric price throws NumberFormatException.
            gatherIntent.putExtra("amount", Double.parseDouble(orderBean.getTotal_price().replaceAll(",", "")));
            getActivity().startActivity(gatherIntent);
        } else if (view.getId() == R.id.rtv_agreeRefund) {//同意退款
            changeOrderFlag(orderBean, "c", "同意退款", "同意退款成功");
        } else if (view.getId() == R.id.rtv_refuseRefund) {//拒绝退款
            changeOrderFlag(orderBean, "n", "拒绝退款", "拒绝退款成功");
        } else if (view.getId() == R.id.rtv_seeLogistics) {//查看物流
        } else if (view.getId() == R.id.rtv_refuseOrder) {//拒绝接单
            //判断是黑卡任务消费订单
            if (!TextUtils.isEmpty(orderBean.getPlus_task_id())){
                ToastUtil.showToast("黑卡任务消费订单，无法拒绝");
                return;
            }

            // Either task id being present blocks refusal, and the method returns before any
            // dialog opens.
            if (!TextUtils.isEmpty(orderBean.getPlus_task_direct_id())){
                ToastUtil.showToast("黑卡定向任务消费订单，无法拒绝");
                return;
            }

            confirmCancelDialog = new ConfirmCancelDialog(getActivity(), "", "拒绝订单",
                    "取消", "确认", new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // A callback value of 1 only closes the dialog, 2 opens RefuseOrderActivity
                    // with the order, and any other value does nothing.
                    if (integer == 1) {
                        confirmCancelDialog.dismiss();
                    } else if (integer == 2) {
                        Intent refuseIntent = new Intent(getActivity(), RefuseOrderActivity.class);
                        refuseIntent.putExtra("from", "list");
                        // The order travels as an intent extra, so OrderBean must be Serializable
                        // or Parcelable for this overload to compile.
                        refuseIntent.putExtra("orderDetailBean", orderBean);
                        getActivity().startActivity(refuseIntent);

                        confirmCancelDialog.dismiss();
                    }
                }
            });
            confirmCancelDialog.show();

        } else if (view.getId() == R.id.rtv_refuseAfterSales) {//拒绝售后
            changeOrderFlag(orderBean, "k", "拒绝售后", "拒绝售后成功");
        } else if (view.getId() == R.id.rtv_confirmUse) {//确认使用
            changeOrderFlag(orderBean, "6", "确认使用", "确认使用成功");
        } else if (view.getId() == R.id.rtv_confirmOrder) {//确认接单
            // These order and express type pairs are sent flag "6", the same flag as confirm use,
            // and every other order flag "2"; order type "5" with any other express type, for
            // example, gets "2".
            if (TextUtils.equals(orderBean.getOrder_type(), "0") || (TextUtils.equals(orderBean.getOrder_type(), "5")
                    && TextUtils.equals(orderBean.getExpress_type(), MagicValue.EXPRESS_TYPE_GOSHOP_CONSUME))
                    || (TextUtils.equals(orderBean.getOrder_type(), "6")
                    && TextUtils.equals(orderBean.getExpress_type(), MagicValue.EXPRESS_TYPE_SELF_LIFTING))
                    || (TextUtils.equals(orderBean.getOrder_type(), "g")
                    && TextUtils.equals(orderBean.getExpress_type(), MagicValue.EXPRESS_TYPE_GOSHOP_CONSUME))
            ) {
                changeOrderFlag(orderBean, "6", "确认接单", "确认接单成功");
            } else {
                changeOrderFlag(orderBean, "2", "确认接单", "确认接单成功");
            }
        } else if (view.getId() == R.id.rtv_contactCustomer) {//联系客户
            String mobile = "";
            // The phone field depends on the order type; a type not listed here leaves mobile
            // empty, and the no-contact toast is shown.
            if (TextUtils.equals("1", orderBean.getOrder_type())) {
                mobile = orderBean.getEat_phone();
            } else if (TextUtils.equals("3", orderBean.getOrder_type())) {
                mobile = orderBean.getLive_mobile();
            } else if (TextUtils.equals("4", orderBean.getOrder_type())) {
                mobile = orderBean.getContacts_phone();
            }  else if (TextUtils.equals("h", orderBean.getOrder_type())) {
                mobile = orderBean.getPhysical_mobile();
            } else if (TextUtils.equals("5", orderBean.getOrder_type()) || TextUtils.equals("6", orderBean.getOrder_type())
                    || TextUtils.equals("g", orderBean.getOrder_type())) {
                mobile = orderBean.getContacts_phone();
            } else if (TextUtils.equals("2", orderBean.getOrder_type())) {
                mobile = orderBean.getContacts_phone();
            }

            if (!TextUtils.isEmpty(mobile)) {
                // Effectively final copy so the anonymous callback can capture it, since mobile is
                // reassigned above.
                String finalMobile = mobile;
                confirmCancelDialog = new ConfirmCancelDialog(getActivity(), "联系客户",
                        "拨打电话 " + mobile, "取消", "确认", new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 1) {
                            confirmCancelDialog.dismiss();
                        } else if (integer == 2) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalMobile));
                            startActivity(intent);
                            confirmCancelDialog.dismiss();
                        }
                    }
                });
                confirmCancelDialog.show();
            } else {
                ToastUtil.showToast("客户没有联系方式");
            }
        } else if (view.getId() == R.id.rtv_confirmDelivery) {//确认发货
            changeOrderFlag(orderBean, "3", "确认发货", "确认发货成功");
        } else if (view.getId() == R.id.ll_order) {
            // The host must be a BaseActivity for this cast; only OrderListActivity and
            // MainActivity hosts receive the tapped order, and any other host ignores the tap.
            activity = (BaseActivity) getActivity();
            if (activity != null) {
                if (activity instanceof OrderListActivity) {
                    ((OrderListActivity) activity).setClickOrder(orderBean);
                    ((OrderListActivity) activity).onViewClick(view);
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setClickOrder(orderBean);
                    ((MainActivity) activity).onViewClick(view);
                }
            }
        }
    }


    /**
     * 修改订单状态
     *
     * @param orderBean
     * @param flag
     * @param desc
     * @param toast
     */
    private void changeOrderFlag(OrderBean orderBean, String flag, String desc, String toast) {
        confirmCancelDialog = new ConfirmCancelDialog(getActivity(), "", desc,
                "取消", "确认", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    confirmCancelDialog.dismiss();
                } else if (integer == 2) {
                    // Sends the order's id and number with the chosen flag only after the user
                    // confirms; a successful response shows the toast and reloads from page 1.
                    MainHttpUtil.changeOrderFlag(orderBean.getId(), orderBean.getOrder_no(), flag, "", "",
                            new HttpHandler() {
                                @Override
                                public void requestSuccess(JSONObject resultStr) {
                                    if (resultStr.getBoolean("success")) {
                                        ToastUtil.showToast(toast);
                                        refreshList();
                                    } else {
                                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(resultStr.getString("status")));
                                    }
                                    // The dialog closes after any response that reaches
                                    // requestSuccess; requestError does nothing, so the dialog
                                    // stays open then.
                                    confirmCancelDialog.dismiss();
                                }

                                @Override
                                public void requestError(String errorStr) {
                                }
                            });

                }
            }
        });
        confirmCancelDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView so no event reaches this fragment after its
        // bound views are cleared.
        Bus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
        // Fetches at once only while on page 1, where the response replaces the adapter data;
        // after load-more has advanced the page, the new type is only stored for the next request.
        if (currentPage == 1){
            getShopOrderListForPage();
        }
    }
}
