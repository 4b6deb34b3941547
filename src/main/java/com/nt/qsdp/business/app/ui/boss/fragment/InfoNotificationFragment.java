/*
 * Shows one category of notifications as a paged, pull-to-refresh list. The category string comes
 * from the arguments or from setNotificationType and is mapped to a request value through AppFlag.
 * messagelist fetches pages: page 1 replaces the adapter's data, later pages are appended, and
 * currentPage and totalPages decide when load-more stops. onViewCreated starts no load; loading
 * begins with setNotificationType, a refresh gesture or an AdapterNotifyBean bus event. The
 * fragment is the adapter's click listener: tapping a row's detail button navigates through the
 * host activity by message type, then marks the message read on the server.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.InfoNotificationAdapter;
import com.nt.qsdp.business.app.bean.AdapterNotifyBean;
import com.nt.qsdp.business.app.bean.InfoNotificationBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.shouye.CommentDetailActivity;
import com.nt.qsdp.business.app.util.AppFlag;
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

public class InfoNotificationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound by InfoNotificationFragment_ViewBinding and nulled in onDestroyView, while bus events
     * and HTTP responses can still arrive.
     */
    @BindView(R.id.rv_infoNotification)
    RecyclerView rvInfoNotification;
    @BindView(R.id.tv_noInfo)
    TextView tvNoInfo;
    @BindView(R.id.srl_infoNotification)
    SmartRefreshLayout srlInfoNotification;

    Unbinder unbinder;

    /**
     * Key into the AppFlag type map; onViewCreated sets it from the arguments, and
     * setNotificationType can set it at other times.
     */
    private String notificationType;
    /**
     * 1-based number of the last page requested; load-more advances it only when totalPages
     * allows.
     */
    private int currentPage = 1;
    /**
     * Updated by each successful response and 0 until the first one, so a load-more before then
     * stops with no more data.
     */
    private int totalPages;
    private LinearLayoutManager linearLayoutManager;
    private BaseActivity activity;
    private InfoNotificationAdapter infoNotificationAdapter;
    /**
     * Holds only the most recent page's items, not every row shown.
     */
    private List<InfoNotificationBean> infoNotificationBeanList = new ArrayList<>();

    /**
     * Any AdapterNotifyBean on the bus reloads from page 1; the event's fields are not read.
     */
    @BusReceiver
    public void onEven(AdapterNotifyBean adapterNotifyBean) {
        refreshList();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration lasts until onDestroy, past onDestroyView.
        Bus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a notificationType string; this overwrites any value
        // setNotificationType stored earlier.
        notificationType = (String) getArguments().get("notificationType");
        srlInfoNotification.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
                srlInfoNotification.finishRefresh();
            }
        });
        //加载更多的监听
        srlInfoNotification.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and currentPage 3, the page becomes 4, fails the
                // check, is put back to 3, and the footer shows no more data. Otherwise the next
                // page is requested and the footer closes after 300 ms without waiting for the
                // reply.
                currentPage = currentPage + 1;
                if (totalPages >= currentPage) {
                    messagelist();
                    srlInfoNotification.finishLoadMore(300);
                } else {
                    currentPage = currentPage - 1;
                    srlInfoNotification.finishLoadMoreWithNoMoreData();

                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvInfoNotification.setHasFixedSize(true);
        rvInfoNotification.setLayoutManager(linearLayoutManager);
        rvInfoNotification.setItemAnimator(new DefaultItemAnimator());
        rvInfoNotification.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));
        // The adapter starts on the initial empty list; rows arrive later through setNewData and
        // addData.
        infoNotificationAdapter = new InfoNotificationAdapter(R.layout.item_info_nofication, infoNotificationBeanList, this);
        rvInfoNotification.setAdapter(infoNotificationAdapter);

    }

    private void refreshList() {
        currentPage = 1;
        // A fresh list is used so the adapter's current backing list is left untouched before
        // page 1 is requested again.
        infoNotificationBeanList = new ArrayList<>();
        // The request is asynchronous, so the refresh header is closed right away, before any
        // reply.
        messagelist();
        if (srlInfoNotification != null) {
            srlInfoNotification.finishRefresh();
        }

    }

    /**
     * Fetches the current page. Each response replaces the field with that page's items only;
     * merging is left to the adapter. The pager asks for the first page before the fragment is
     * attached, so the type map is read with the application context.
     */
    private void messagelist() {
        // Captured so the reply is handled as the page that was requested even if currentPage
        // changes meanwhile, for example when a refresh resets it to 1.
        final int page = currentPage;
        MainHttpUtil.messagelist(page, AppFlag.getInfoNotificationTypeMap(BaseApplication.baseApplication).get(notificationType)
                , new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        boolean success = result.getBoolean("success");
                        if (success) {
                            JSONObject itemJson = JSONObject.parseObject(result.getString("result"));
                            // Stored before the view check, so the paging limit stays current even
                            // when the views are gone.
                            totalPages = itemJson.getInteger("totalPages");
                            infoNotificationBeanList = JSONArray.parseArray(itemJson.getString("items"), InfoNotificationBean.class);
                            // A missing items array parses to null and is treated as an empty
                            // page.
                            if (infoNotificationBeanList == null) {
                                infoNotificationBeanList = new ArrayList<>();
                            }
                            // The views are null after onDestroyView, and the adapter is null
                            // until onViewCreated has run.
                            if (tvNoInfo == null || infoNotificationAdapter == null) {
                                return;
                            }
                            if (infoNotificationBeanList != null && infoNotificationBeanList.size() > 0) {
                                tvNoInfo.setVisibility(View.GONE);
                                rvInfoNotification.setVisibility(View.VISIBLE);
                                // Page 1 replaces the shown rows; any later page is appended after
                                // them.
                                if (page == 1) {
                                    infoNotificationAdapter.setNewData(infoNotificationBeanList);
                                } else {
                                    infoNotificationAdapter.addData(infoNotificationBeanList);

                                }
                            } else {
                                // An empty later page leaves the shown rows as they are; only an
                                // empty first page switches to the no-info text.
                                if (page == 1) {
                                    tvNoInfo.setVisibility(View.VISIBLE);
                                    rvInfoNotification.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));

                        }
                    }

                    @Override
                    public void requestError(String errorInfo) {

                    }
                });
    }

    //点击进入不同的详情
    @Override
    public void onClick(View v) {
        // The tv_seeDetail tag holds the row's InfoNotificationBean. Inside
        // InfoNotificationActivity, types 3, 4 and 5 first hide its right-hand text; inside
        // MainActivity they do not. Any other BaseActivity host or message type opens nothing, but
        // the message is still marked read.
        switch (v.getId()) {
            case R.id.tv_seeDetail:
                InfoNotificationBean infoNotificationBean = (InfoNotificationBean) v.getTag();
                //直接动态显示fragment
                activity = (BaseActivity) getActivity();
                if (activity != null) {
                    if (activity instanceof InfoNotificationActivity) {
                        /*消息类型：1、订单  3、结算  4、提现  5、评论*/
                        if (TextUtils.equals(infoNotificationBean.getMessage_type(), "1")) {
                            ((InfoNotificationActivity) activity).showOrderDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "3")) {
                            ((InfoNotificationActivity) activity).tvRightText.setVisibility(View.GONE);
                            ((InfoNotificationActivity) activity).showSettleDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "4")) {
                            ((InfoNotificationActivity) activity).tvRightText.setVisibility(View.GONE);
                            ((InfoNotificationActivity) activity).showWithDrawDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "5")) {
                            ((InfoNotificationActivity) activity).tvRightText.setVisibility(View.GONE);
                            // param1 is the id handed to every detail target; here it is sent as
                            // the comment id.
                            Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                            intent.putExtra("comment_id", infoNotificationBean.getParam1());
                            startActivity(intent);

                        }
                    } else if (activity instanceof MainActivity) {
                        if (TextUtils.equals(infoNotificationBean.getMessage_type(), "1")) {
                            ((MainActivity) activity).showOrderDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "3")) {
                            ((MainActivity) activity).showSettleDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "4")) {
                            ((MainActivity) activity).showWithDrawDetail(infoNotificationBean.getParam1());
                        } else if (TextUtils.equals(infoNotificationBean.getMessage_type(), "5")) {
                            Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                            intent.putExtra("comment_id", infoNotificationBean.getParam1());
                            startActivity(intent);
                        }
                    }

                }
                //已读
                updatemessage(v, infoNotificationBean.getId());

                break;
        }
    }

    private void updatemessage(View v, String id) {
        // Walks the row layout: the clicked view's parent must be a LinearLayout holding
        // rl_infoContent, which holds the BGABadgeImageView bga_infoIcon.
        LinearLayout superiorLinLayout = (LinearLayout) v.getParent();
        View superiorRLayout = superiorLinLayout.findViewById(R.id.rl_infoContent);
        BGABadgeImageView rlInfoIconImageView = (BGABadgeImageView) superiorRLayout.findViewById(R.id.bga_infoIcon);
        // The badge is hidden before the server replies and is not restored if the update fails.
        rlInfoIconImageView.hiddenBadge();
        MainHttpUtil.updatemessage(id, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                boolean success = result.getBoolean("success");
                if (!success) {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            @Override
            public void requestError(String errorInfo) {

            }
        });

    }

    /**
     * Fetches at once only while on page 1; after load-more has advanced, the new type is kept for
     * the next refresh.
     */
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
        if (currentPage == 1) {
            messagelist();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound here while the bus registration remains, so a refresh event
        // between this point and onDestroy finds them null; refreshList and messagelist check.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }
}
