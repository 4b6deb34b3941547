/*
 * Shows a shop's accounts as a header card for the shop-owner account plus a refreshable list of
 * the other accounts, and lets the user add, edit and delete them. onCreate binds views, reads the
 * stored user preferences and calls getAccount. getAccount loads the list from the server, pulls
 * the first entry with account type 0 out into shopOwnerAccout and hands the rest to the adapter.
 * Toolbar and header clicks go to onViewClick, while the adapter's row buttons call onClick with
 * the row's AccountVo in the view tag. Both paths open one shared AddEditAccountFragment in the
 * rl_drawer container with an account and an account_type of 0 for the owner or 1 otherwise, and
 * back closes that fragment before it finishes the activity.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.AccountAdapter;
import com.nt.qsdp.business.app.bean.mine.AccountVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.dialog.ConfirmCancelDialog;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.AccountHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * description:      员工账户管理页面
 */
public class StaffManageActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.riv_shopOwnerPic)
    RoundedImageView rivShopOwnerPic;
    @BindView(R.id.tv_shopOwnerName)
    TextView tvShopOwnerName;
    @BindView(R.id.rtv_setShopOwner)
    RadiusTextView rtvSetShopOwner;
    @BindView(R.id.rtv_editShopOwner)
    RadiusTextView rtvEditShopOwner;
    @BindView(R.id.ll_shopOwner)
    RelativeLayout llShopOwner;
    @BindView(R.id.rv_staffAccountList)
    RecyclerView rvStaffAccountList;
    @BindView(R.id.srl_staffAccountList)
    SmartRefreshLayout srlStaffAccountList;
    /**
     * Loaded in onCreate; supplies the login type that decides header visibility and the shop id
     * used in the account request.
     */
    private UserPreference userPreference;

    /**
     * Rebuilt on every delete click; the dialog's callback dismisses it through this field.
     */
    private ConfirmCancelDialog confirmCancelDialog;
    private LinearLayoutManager linearLayoutManager;
    //添加/编辑账户fragment
    private AddEditAccountFragment addEditAccountFragment;
    private FragmentManager fragmentManager;
    /**
     * Reassigned at the start of each open or close, because a transaction can be committed only
     * once and must be begun again each time.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Built once in initView over the initial list; later loads pass it each new list through
     * setNewData.
     */
    private AccountAdapter accountAdapter;

    /**
     * Replaced, not cleared, by each successful load; deleteaccount removes entries from whatever
     * list this field holds at that moment.
     */
    List<AccountVo> accountVoList = new ArrayList<>();
    /**
     * The owner account split off the server list; it is null until a load finds an entry with
     * account type 0, and the owner buttons pass it to the fragment.
     */
    private AccountVo shopOwnerAccout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        // Binding must follow setContentView, since the binding looks the ids up in the window's
        // views.
        ButterKnife.bind(this);
        // Must run before initView, which reads the login type from these preferences.
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        fragmentManager = getSupportFragmentManager();
        initView();
        // Called after initView because its callback writes into the header views and the adapter
        // created there.
        getAccount();
    }

    //初始化控件
    private void initView() {
        tvToolTitle.setText("员工账户管理");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        ivRightImg.setVisibility(View.VISIBLE);
        ivRightImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_account_add));
        //根据当前登录账号 判断 是否显示店主列表(员工看不到店主账号)
        if (userPreference.getType() == 0) {//为员工账号
            llShopOwner.setVisibility(View.GONE);
        } else {//为店主账号
            llShopOwner.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        // Only pull-to-refresh is used; the whole list arrives in one request with no paging.
        srlStaffAccountList.setEnableLoadMore(false);
        srlStaffAccountList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAccount();
                // Ends the refresh animation as soon as the request is started, not when the
                // response arrives.
                srlStaffAccountList.finishRefresh(true);
            }
        });
        //设置固定大小
        rvStaffAccountList.setHasFixedSize(true);
        //创建线性布局
        rvStaffAccountList.setLayoutManager(linearLayoutManager);
        //给RecyclerView设置动画
        rvStaffAccountList.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        rvStaffAccountList.addItemDecoration(
                new MyCustomItemDecoration(
                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                        (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        // The activity is passed in as the click listener, which is how the row edit and delete
        // buttons reach onClick.
        accountAdapter = new AccountAdapter(R.layout.item_account, accountVoList, this);
        rvStaffAccountList.setAdapter(accountAdapter);
    }

    /**
     * 获取店铺下面账户列表
     */
    public void getAccount() {
        // Cleared before each request, so a refreshed list without a type-0 entry shows the "not
        // set" owner header.
        shopOwnerAccout = null;
        AccountHttpUtil.bossGetChildAccountList(userPreference.getShopBean().getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // The response's boolean success flag decides the path; on false, the status code
                // is mapped to a message and shown as a toast.
                if (jsonObject.getBoolean("success")) {
                    //店铺下 的账户信息
                    accountVoList = JSONArray.parseArray(jsonObject.getString("result"), AccountVo.class);
                    // An empty result still updates the header and adapter below, so no stale
                    // rows or owner remain.
                    // Only the first type-0 entry becomes the owner and is removed; the loop
                    // breaks right after the removal, so shifted indexes are never read. Example:
                    // types [1, 0, 1] make index 1 the owner and leave [1, 1].
                    for (int i = 0; i < accountVoList.size(); i++) {
                        if (accountVoList.get(i).getAccount_type() == 0) {
                            shopOwnerAccout = accountVoList.get(i);
                            accountVoList.remove(i);
                            break;
                        }
                    }
                    //编辑状态下隐藏设置店主按钮 显示编辑按钮
                    if (shopOwnerAccout == null) {
                        //显示默认头像
                        Picasso.get().load(R.mipmap.ic_default_head).into(rivShopOwnerPic);
                        // Owner label shown when the list has no type-0 account; only the set
                        // button is visible then.
                        tvShopOwnerName.setText("店长: " + "未设置");
                        rtvSetShopOwner.setVisibility(View.VISIBLE);
                        rtvEditShopOwner.setVisibility(View.GONE);
                    } else {
                        // A non-empty headpic is treated as a relative path and joined to a fixed
                        // server prefix; the placeholder shows while loading and the error image
                        // if the load fails.
                        if (!TextUtils.isEmpty(shopOwnerAccout.getHeadpic())) {
                            Picasso.get()
                                    .load(TextUtils.concat("http://www.shop.example:90/",
                                            shopOwnerAccout.getHeadpic()).toString())
                                    .placeholder(R.mipmap.ic_default_head)
                                    .error(R.mipmap.ic_placeholder_error)
                                    .into(rivShopOwnerPic);
                        } else {
                            //显示默认头像
                            Picasso.get().load(R.mipmap.ic_default_head)
                                    .into(rivShopOwnerPic);
                        }
                        // A null or empty nickname leaves only the label prefix.
                        tvShopOwnerName.setText("店长: " + (TextUtils.isEmpty(shopOwnerAccout.getPickname()) ? "" : shopOwnerAccout.getPickname()));
                        rtvSetShopOwner.setVisibility(View.GONE);
                        rtvEditShopOwner.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the list with the owner already removed, so the owner never
                    // appears as a row.
                    accountAdapter.setNewData(accountVoList);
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
     * Handles the clicks wired by the binding class for back, the add icon and the two owner
     * buttons.
     */
    @OnClick({R.id.rl_back, R.id.iv_rightImg, R.id.rtv_setShopOwner, R.id.rtv_editShopOwner})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.iv_rightImg
                || view.getId() == R.id.rtv_setShopOwner
                || view.getId() == R.id.rtv_editShopOwner) {
            // One fragment instance is reused for every open; only its arguments change between
            // opens.
            fragmentTransaction = fragmentManager.beginTransaction();
            if (addEditAccountFragment == null) {
                addEditAccountFragment = new AddEditAccountFragment();
            }
            Bundle bundle = new Bundle();
            if (view.getId() == R.id.iv_rightImg) {
                // The add icon passes an empty AccountVo with type 1, the non-owner type.
                bundle.putParcelable("accountVo", new AccountVo());
                bundle.putInt("account_type", 1);
            } else if (view.getId() == R.id.rtv_setShopOwner
                    || view.getId() == R.id.rtv_editShopOwner) {
                // Both owner buttons pass the current owner, which is null when the last load
                // found no type-0 account, together with type 0.
                bundle.putParcelable("accountVo", shopOwnerAccout);
                bundle.putInt("account_type", 0);
            }

            addEditAccountFragment.setArguments(bundle);
            // A fragment already in the manager is only shown again; otherwise it is added into
            // the rl_drawer container.
            if (addEditAccountFragment.isAdded()) {
                fragmentTransaction.show(addEditAccountFragment);
            } else {
                fragmentTransaction.add(R.id.rl_drawer, addEditAccountFragment);
            }

            // Allows the commit even after the activity's state has been saved, but the change is
            // lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Called by the adapter's row buttons; the clicked view's tag must hold that row's AccountVo.
     */
    @Override
    public void onClick(View view) {
        AccountVo accountVo = (AccountVo) view.getTag();
        if (view.getId() == R.id.tv_edit) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (addEditAccountFragment == null) {
                addEditAccountFragment = new AddEditAccountFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("accountVo", accountVo);
            // Row edits always use type 1, because the owner is never among the rows.
            bundle.putInt("account_type", 1);
            addEditAccountFragment.setArguments(bundle);
            if (addEditAccountFragment.isAdded()) {
                fragmentTransaction.show(addEditAccountFragment);
            } else {
                fragmentTransaction.add(R.id.rl_drawer, addEditAccountFragment);
            }

            fragmentTransaction.commitAllowingStateLoss();
        } else if (view.getId() == R.id.tv_delete) {
            // Confirmation with an empty title; the account's nickname goes in the message, or
            // nothing if it is empty.
            confirmCancelDialog = new ConfirmCancelDialog(this
                    , ""
                    , "确认删除" + (TextUtils.isEmpty(accountVo.getPickname())
                    ? "" : accountVo.getPickname()) + "吗？"
                    , "取消"
                    , "确认"
                    , new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // Any other value from the dialog only dismisses it.
                    if (integer.intValue() == 2) {//点击确定按钮
                        deleteaccount(accountVo);
                    }
                    confirmCancelDialog.dismiss();
                }
            });
            confirmCancelDialog.show();
        }
    }

    /**
     * 删除账号
     */
    public void deleteaccount(AccountVo accountVo) {
        // Deletes on the server by account id; the local list changes only after a success
        // response.
        AccountHttpUtil.deleteaccount(accountVo.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    ToastUtil.showToast("删除成功");
                    // The row is removed locally and the whole adapter is redrawn, instead of
                    // reloading the list from the server.
                    accountVoList.remove(accountVo);
                    accountAdapter.notifyDataSetChanged();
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

    @Override
    public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (addEditAccountFragment != null && addEditAccountFragment.isVisible()) {
            fragmentTransaction.remove(addEditAccountFragment);
        } else {
            finish();
        }
        // Committed on both paths; on the finish path the transaction is empty.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
