/*
 * Shows the hang orders (挂单) returned by the server in a RecyclerView, or an empty-state layout
 * when there are none. The list loads once when the view is created and again whenever a
 * RefreshHangorderListBean arrives on the event bus. A successful, non-empty load builds a new
 * adapter around the newly parsed list. Tapping a row opens ShopCartActivity for that order, and
 * the back row hands control to MainActivity. Bus registration and view binding are both made in
 * onCreateView and both undone in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.HangOrderAdapter;
import com.nt.qsdp.business.app.bean.RefreshHangorderListBean;
import com.nt.qsdp.business.app.bean.shop.TempOrderBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.ShopCartActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 老板版本（主页）挂单列表页
 **/

public class HangOrderFragment extends BaseFragment {

    @BindView(R.id.rv_hangOrder)
    RecyclerView rvHangOrder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.ll_noHangOrder)
    LinearLayout llNoHangOrder;
    @BindView(R.id.tv_hangOrderTips)
    TextView tvHangOrderTips;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings; a second unbind throws.
     */
    Unbinder unbinder;

    private MainActivity activity;
    private LinearLayoutManager linearLayoutManager;
    private HangOrderAdapter hangOrderAdapter;
    /**
     * Replaced as a whole by each successful response rather than updated in place; an adapter
     * built in that response is handed this same instance.
     */
    private List<TempOrderBean> tempOrderBeanList = new ArrayList<>();


    /**
     * Any RefreshHangorderListBean on the default bus reloads the list; the event's contents are
     * not read.
     */
    @BusReceiver
    public void onEvent(RefreshHangorderListBean refreshHangorderList) {
        mpySelectTempOrder();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hang_order, container, false);
        // Unregistered in onDestroyView, so the subscription lasts exactly as long as this view.
        Bus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvHangOrder.setHasFixedSize(true);
        rvHangOrder.setLayoutManager(linearLayoutManager);
        rvHangOrder.setItemAnimator(new DefaultItemAnimator());
        // Item spacing comes from dimension resources; only the third argument is non-zero.
        rvHangOrder.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        tvToolTitle.setText("挂单列表");
        // requireNonNull fails fast if the fragment is already detached; the getActivity calls on
        // the next two lines rely on this check.
        ivBack.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.mipmap.ic_back_blue_left));
        rlTopbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_ffefeff6));
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_ffefeff6), 0);
        // First load; every later load comes from the bus event.
        mpySelectTempOrder();


    }

    //查询挂单列表
    private void mpySelectTempOrder() {
        // Cleared before the request so that the next successful, non-empty response builds a new
        // adapter around the freshly parsed list instead of keeping one bound to the previous
        // list.
        hangOrderAdapter = null;
        MainHttpUtil.mpySelectTempOrder(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                boolean success = result.getBoolean("success");
                if (success) {
                    // Views are null once onDestroyView has unbound them, so a late response stops
                    // here.
                    if (rvHangOrder == null) {
                        return;
                    }
                    tempOrderBeanList = JSON.parseArray(result.getString("result"), TempOrderBean.class);
                    // Either a null parse result or an empty array leads to the empty-state
                    // branch.
                    if (tempOrderBeanList != null && tempOrderBeanList.size() > 0) {
                        llNoHangOrder.setVisibility(View.GONE);
                        rvHangOrder.setVisibility(View.VISIBLE);
                        if (hangOrderAdapter == null) {
                            hangOrderAdapter = new HangOrderAdapter(R.layout.item_hang_order, tempOrderBeanList, onClickListener);
                            rvHangOrder.setAdapter(hangOrderAdapter);
                        }

                    } else {
                        // The empty case shows the no-order layout but hides its tip text.
                        llNoHangOrder.setVisibility(View.VISIBLE);
                        rvHangOrder.setVisibility(View.GONE);
                        tvHangOrderTips.setVisibility(View.GONE);
                    }
                } else {
                    // The server status code is mapped to a display message; network failures
                    // reach requestError, which shows nothing.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            @Override
            public void requestError(String errorInfo) {

            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The host is cast to MainActivity; the null check covers a click that arrives
                // after the fragment is detached.
                activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.onBackPressedSupport();
                }
                break;
        }
    }

    //挂单条目点击事件
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_tempOrder:
                    // The clicked row's tag is read as its TempOrderBean and sent to
                    // ShopCartActivity with flag 2 and isDelete true; putExtra needs the bean to
                    // be Serializable or Parcelable.
                    TempOrderBean tempOrderBean = (TempOrderBean) v.getTag();
                    Intent shopCartIntent = new Intent(getActivity(), ShopCartActivity.class);
                    shopCartIntent.putExtra("flag", 2);
                    shopCartIntent.putExtra("tempOrderBean", tempOrderBean);
                    shopCartIntent.putExtra("isDelete", true);
                    startActivity(shopCartIntent);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view first; unregistering afterwards stops any further
        // refresh events for this instance.
        unbinder.unbind();
        Bus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tempOrderBeanList != null) {
            tempOrderBeanList.clear();
        }
        // After onDestroy the list field is null. A response arriving this late finds the views
        // unbound and returns before using it.
        tempOrderBeanList = null;
        // Drops the host reference that the back click stored.
        activity = null;
    }
}
