/*
 * Lists the user's shops a page at a time and lets the user pick one, go back, or log out.
 * onViewCreated sets up pull-to-refresh and scroll-to-end paging, then requests page 1.
 * getMyShopsByPage sends currentIndex to MainHttpUtil. Its reply sets totalPages and either
 * creates, replaces or extends the adapter's data, or switches to the empty-shop layout. Refresh
 * resets currentIndex to 1, and scrolling to the last row advances it while it stays within
 * totalPages. A tapped shop is handed to MainActivity, and a successful logout clears stored data
 * before opening LoginActivity.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ShopListAdapter;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 */
public class ShopListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_shopList)
    SwipeRefreshLayout srlShopList;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rtv_logOut)
    RadiusTextView rtvLogOut;
    @BindView(R.id.rv_shopList)
    RecyclerView rvShopList;
    @BindView(R.id.ll_noShop)
    LinearLayout llNoShop;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * Set from getActivity() on each click. exit uses it as the Context for the login Intent, so
     * it is valid only after onViewClick has run.
     */
    private MainActivity activity;
    private UserPreference userPreference;
    /**
     * 1-based number of the last page requested. Refresh moves it back to 1 and scroll-to-end
     * paging moves it forward.
     */
    private int currentIndex = 1;
    /**
     * Page count from the last successful reply. It is 0 until a reply arrives, so no further page
     * can load before then.
     */
    private int totalPages;
    /**
     * Position of the last visible row. It is updated on every scroll and read when scrolling
     * stops.
     */
    private int lastVisibleItem;
    private ShopListAdapter shopListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds only the items of the most recent page, not all loaded pages, because each reply
     * replaces it.
     */
    private List<ShopBean> shopBeanList = new ArrayList<>();
    /**
     * Taken from the "isAuto" argument with a default of true; true hides the back area.
     */
    private boolean isAuto = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoplist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        // Precondition: the fragment needs an arguments Bundle, or getArguments() returns null and
        // this line throws.
        this.isAuto = getArguments().getBoolean("isAuto", true);
        if (isAuto) this.rlBack.setVisibility(View.GONE);
        else this.rlBack.setVisibility(View.VISIBLE);
        this.srlShopList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        this.srlShopList.setColorSchemeResources(R.color.color_ff45b537, R.color.color_ff3da0f1,
                R.color.color_fff2cd41, R.color.color_ffff0000);
        // The spinner ends 24dp below the top. applyDimension converts using display density, so
        // density 3.0 gives 72 pixels.
        this.srlShopList.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        this.srlShopList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply replaces the adapter's data instead of
                // appending. The spinner is hidden right after the request is sent, not when the
                // reply arrives.
                currentIndex = 1;
                shopBeanList = new ArrayList<>();
                getMyShopsByPage();
                srlShopList.setRefreshing(false);
            }
        });
        rvShopList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // More items load only when scrolling has stopped with the last row visible.
                    // With 10 items, lastVisibleItem 9 gives 9 + 1 == 10.
                    if (shopListAdapter != null && lastVisibleItem + 1 == shopListAdapter.getItemCount()) {
                        if (!srlShopList.isRefreshing()) {
                            // The page is advanced before the bound check and undone if it passes
                            // the end. With totalPages 3 and currentIndex 3, it becomes 4, the
                            // test 3 >= 4 fails, and it returns to 3 without a request.
                            currentIndex++;
                            if (totalPages >= currentIndex) {
                                getMyShopsByPage();
                            } else currentIndex--;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        this.rvShopList.setHasFixedSize(true);
        this.rvShopList.setLayoutManager(linearLayoutManager);
        this.rvShopList.setItemAnimator(new DefaultItemAnimator());
        // The list is empty on a new instance and after onDestroyView, so the else branch normally
        // runs and shows the list views until the first reply decides.
        if (null != this.shopBeanList && this.shopBeanList.size() > 0) {
            this.tvTitle.setVisibility(View.GONE);
            this.rvShopList.setVisibility(View.GONE);
            this.llNoShop.setVisibility(View.VISIBLE);
            this.srlShopList.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.srlShopList.setVisibility(View.VISIBLE);
            this.rvShopList.setVisibility(View.VISIBLE);
            this.llNoShop.setVisibility(View.GONE);
        }
        getMyShopsByPage();
    }

    private void getMyShopsByPage() {
        MainHttpUtil.getMyShopsByPage(this.currentIndex, new HttpHandler() {
            @Override
            public void requestError(String message) {
                if (currentIndex > 1) currentIndex--;
                ToastUtil.showToast(message);
            }

            @Override
            public void requestSuccess(JSONObject body) {
                if (null == rvShopList) return;
                if (body.getBoolean("success")) {
                    // totalPages and items both come from the same "result" object, which is
                    // parsed once for each.
                    totalPages = JSONObject.parseObject(body.getString("result")).getInteger("totalPages");
                    shopBeanList = JSONArray.parseArray(JSONObject.parseObject(body.getString("result")).getString("items"), ShopBean.class);
                    if (null != shopBeanList && shopBeanList.size() > 0) {
                        ivBack.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        rvShopList.setVisibility(View.VISIBLE);
                        llNoShop.setVisibility(View.GONE);
                        srlShopList.setVisibility(View.VISIBLE);
                        // Page 1 with no adapter builds one and gives it this fragment, which
                        // implements View.OnClickListener. Page 1 with an adapter is a refresh and
                        // replaces its data. Any later page appends.
                        if (null == shopListAdapter && currentIndex == 1) {
                            shopListAdapter = new ShopListAdapter(shopBeanList, ShopListFragment.this);
                            rvShopList.setAdapter(shopListAdapter);
                        } else if (currentIndex == 1) {
                            shopListAdapter.setNewData(shopBeanList);
                        } else {
                            shopListAdapter.addNewData(shopBeanList);
                        }
                    } else {
                        // An empty or missing items array on any page, including later ones, hides
                        // the list and shows llNoShop.
                        ivBack.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        rvShopList.setVisibility(View.GONE);
                        llNoShop.setVisibility(View.VISIBLE);
                        srlShopList.setVisibility(View.GONE);
                    }
                } else {
                    // A failed reply shows a toast with the mapped status text, then the same
                    // empty-shop layout.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(body.getString("status")));
                    ivBack.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    rvShopList.setVisibility(View.GONE);
                    llNoShop.setVisibility(View.VISIBLE);
                    srlShopList.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rtv_logOut, R.id.rl_back})
    public void onViewClick(View view) {
        // The cast assumes a MainActivity host, and a null host returns. isGoback is set before
        // onBackPressedSupport is called.
        this.activity = (MainActivity) getActivity();
        if (null == this.activity) return;
        if (view.getId() == R.id.rtv_logOut) exit();
        else if (view.getId() == R.id.rl_back) {
            this.activity.isGoback = true;
            this.activity.onBackPressedSupport();
        }
    }

    @Override
    public void onClick(View v) {
        // Only views with id rl_shop are handled, and their tag must hold a ShopBean or the cast
        // throws. The chosen shop is passed to MainActivity, and the fragment then backs out.
        if (v.getId() == R.id.rl_shop) {
            ShopBean shopBean = (ShopBean) v.getTag();
            this.activity = (MainActivity) getActivity();
            if (null == activity) return;
            this.activity.setShopBean(shopBean);
            this.activity.onBackPressedSupport();
        }
    }

    private void exit() {
        MyownHttpUtil.exit(new HttpHandler() {
            @Override
            public void requestError(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void requestSuccess(JSONObject body) {
                // On success, stored user preferences and local LiteOrm data are cleared before
                // LoginActivity starts. activity was set by onViewClick just before exit was
                // called. A failed reply only shows a toast and keeps the session.
                if (body.getBoolean("success")) {
                    userPreference.clear();
                    LiteOrmUtils.cleanData();
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(body.getString("status")));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        this.shopBeanList.clear();
        // Dropping the adapter lets a page-1 reply on the next view build a new one for the new
        // RecyclerView. The list and the activity reference are cleared as well.
        this.shopListAdapter = null;
        this.activity = null;
    }
}
