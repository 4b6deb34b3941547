/*
 * Shows an account screen made of three image buttons and a three-column grid of five fixed text
 * entries, and turns taps on them into navigation. Views are bound in onCreateView, configured and
 * filled in onViewCreated, and released in onDestroyView, so the bound fields are usable only
 * between those calls. Two of the image buttons are handed on to the host MainActivity, while the
 * third opens ContractShopActivity directly. The grid adapter receives this fragment as its click
 * listener, and onClick maps the tapped item's position to a screen or to the logout call, so
 * positions must follow the order built in setMyownList.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.MyOwnAdapter;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.ui.boss.activity.ContractShopActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.AboutUsActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.CashDepositActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.ChannelJoinInActivity;
import com.nt.qsdp.business.app.ui.boss.activity.account.PlatformUsefeeActivity;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyOwnFragment extends BaseFragment implements View.OnClickListener {

    private MyOwnAdapter myOwnAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @BindView(R.id.iv_realnameIdentify)
    ImageView ivRealnameIdentify;
    @BindView(R.id.iv_bankCard)
    ImageView ivBankCard;
    @BindView(R.id.iv_myblackcardShop)
    ImageView ivMyblackcardShop;
    @BindView(R.id.rv_myown)
    RecyclerView rvMyown;

    private MainActivity activity;

    /**
     * Backing list for the grid; the adapter is given this same list reference in onViewCreated.
     */
    private List<String> myownList = new ArrayList<>();
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myown, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three spans laid out vertically, so the five entries fill one full row of three and a
        // second row of two.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvMyown.setHasFixedSize(true);
        rvMyown.setItemAnimator(new DefaultItemAnimator());
        // Each dimension resource is read in pixels and truncated to int before being passed to
        // the decoration.
        rvMyown.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_18),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_18),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        rvMyown.setLayoutManager(staggeredGridLayoutManager);
        setMyownList();
        // Built after setMyownList so the adapter already holds all five entries at its first
        // layout.
        myOwnAdapter = new MyOwnAdapter(myownList, this);
        rvMyown.setAdapter(myOwnAdapter);
    }

    /**
     * Clears before appending, so a second call in the same fragment instance does not duplicate
     * any entry.
     */
    private void setMyownList() {
        myownList.clear();
        myownList.add("保证金");
        myownList.add("平台使用费");
        myownList.add("渠道加盟");
        myownList.add("关于我们");
        myownList.add("退出");
    }

    @OnClick({R.id.iv_realnameIdentify, R.id.iv_bankCard, R.id.iv_myblackcardShop})
    public void onViewClick(View view) {
        // The host is cast to MainActivity, so this fragment must only be hosted there;
        // getActivity() is null once the fragment is detached, hence the checks below.
        activity = (MainActivity) getActivity();
        if (view.getId() == R.id.iv_realnameIdentify || view.getId() == R.id.iv_bankCard) {
            if (activity != null) {
                activity.onViewClick(view);
            }
        } else if (view.getId() == R.id.iv_myblackcardShop) {
            if (activity != null) {
                startActivity(new Intent(activity, ContractShopActivity.class));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rll_myownItem) {
            // The adapter must set each item's tag to its Integer position, or this cast and
            // unboxing fail; position 2, for example, opens ChannelJoinInActivity because it is
            // the third entry added in setMyownList.
            int position = (int) view.getTag();
            // Positions outside 0 to 4 match no branch and the tap does nothing.
            if (position == 0) {
                //保证金
                Objects.requireNonNull(getActivity()).startActivity(new Intent(getActivity(), CashDepositActivity.class));
            } else if (position == 1) {
                //平台使用费
                Objects.requireNonNull(getActivity()).startActivity(new Intent(getActivity(), PlatformUsefeeActivity.class));
            } else if (position == 2) {
                //渠道加盟
                Objects.requireNonNull(getActivity()).startActivity(new Intent(getActivity(), ChannelJoinInActivity.class));
            } else if (position == 3) {
                //关于我们
                Objects.requireNonNull(getActivity()).startActivity(new Intent(getActivity(), AboutUsActivity.class));
            } else if (position == 4) {
                //退出
                HttpUtil.getInstance().exit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView; unbinding clears the bound view fields and
        // detaches their click listeners.
        unbinder.unbind();
    }
}
