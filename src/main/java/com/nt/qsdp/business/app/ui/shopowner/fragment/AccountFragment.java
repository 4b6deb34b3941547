/*
 * Shows the shop owner's account page, with a greeting that uses the stored user and a
 * three-column grid of shop management entries. onViewCreated fills the list from
 * AppFlag.shopManageList, appends an exit entry and builds the adapter with this fragment. onClick
 * reads the integer tag of a clicked rll_shopManage view and passes it to
 * MainActivity.clickShopManage. ButterKnife binds the views in onCreateView, and onDestroyView
 * releases that binding.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ShopManageAdapter;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_shopManage)
    RecyclerView rvShopManage;
    /**
     * 店铺管理list
     */
    private List<String> shopManageList = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private ShopManageAdapter shopManageAdapter;

    private UserPreference userPreference;
    Unbinder unbinder;
    @BindView(R.id.tv_loginTitle)
    TextView tvLoginTitle;
    private MainActivity activity;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preference object is loaded here, not in onCreateView, so the greeting always
        // reflects the stored user each time the view is built.
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);

        // The nickname is used when it is non-empty; if it is null or "", TextUtils.isEmpty is
        // true and the account name is shown after "你好,店长" instead.
        tvLoginTitle.setText("你好,店长" + (TextUtils.isEmpty(userPreference.getUser().shop_account.pickname) ? userPreference.getUser().shop_account.account : userPreference.getUser().shop_account.pickname));

        rvShopManage.setHasFixedSize(true);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();

        rvShopManage.setItemAnimator(defaultItemAnimator);
        // Each dp dimension is converted to pixels and then cast to int, which truncates it, so 10
        // dp at a density of 1.5 becomes 15 px.
        MyCustomItemDecoration recycleViewItemDecoration = new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_20),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0));
        rvShopManage.addItemDecoration(recycleViewItemDecoration);
        rvShopManage.setNestedScrollingEnabled(false);
        // The grid has three columns laid out vertically, so six entries fill two rows.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvShopManage.setLayoutManager(staggeredGridLayoutManager);
        // The list is a field, so it is cleared first in case the view is created again on the
        // same fragment, before the items and the extra last entry are added.
        shopManageList.clear();
        shopManageList.addAll(AppFlag.shopManageList);
        // The exit entry always sits at index AppFlag.shopManageList.size(); with five AppFlag
        // entries it is at position 5.
        shopManageList.add("退出");

        // The fragment itself is passed to the adapter, and onClick below handles only views whose
        // id is rll_shopManage.
        shopManageAdapter = new ShopManageAdapter(shopManageList, this, MagicValue.SHOPMANAGE_TYPE_TWO);
        rvShopManage.setAdapter(shopManageAdapter);

    }

    @Override
    public void onClick(View v) {
        // The activity is fetched on every click, so a click that arrives while the fragment is
        // detached gets null and is ignored.
        activity = (MainActivity) getActivity();
        if (activity == null)
            return;
        if (v.getId() == R.id.rll_shopManage) {
            // The tag is unboxed as an int and forwarded as is, so the number the activity
            // receives is the value the item view was tagged with.
            int position = (int) v.getTag();
            activity.clickShopManage(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released with the view, so the bound view fields are not used after
        // this point.
        unbinder.unbind();
    }
}
