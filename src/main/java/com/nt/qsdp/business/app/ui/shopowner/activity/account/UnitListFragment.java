/*
 * Shows the unit list fetched from the server in a RecyclerView, lets the user filter it, and
 * returns the tapped unit to the hosting GoodsBasicInfoActivity. queryVipUnitList fills unitList
 * and hands it to the adapter, both on view creation and whenever the search box is emptied.
 * Pressing the keyboard's search key runs searchContent over unitList and swaps the adapter data
 * for the matches. The adapter calls back into onClick with the row's UnitVo as the view tag, and
 * onClick passes that unit to the activity and pops this screen. Both click handlers cast the host
 * to GoodsBasicInfoActivity, so the fragment must be hosted there.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.UnitAdapter;
import com.nt.qsdp.business.app.bean.mine.UnitVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.InputMethodUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchandiseManageHttpUtil;
import com.nt.qsdp.business.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品单位界面
 */
public class UnitListFragment extends BaseFragment implements View.OnClickListener {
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
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.ret_searchUnit)
    RadiusEditText retSearchUnit;
    @BindView(R.id.rv_unitList)
    RecyclerView rvUnitList;
    Unbinder unbinder;
    private GoodsBasicInfoActivity activity;
    private LinearLayoutManager linearLayoutManager;
    UnitAdapter unitAdapter;

    /**
     * Full list from the last successful query; it is replaced, not appended to, on each query,
     * and searchContent always filters from it.
     */
    private List<UnitVo> unitList = new ArrayList<>();
    /**
     * Reused buffer for filter results, cleared at the start of every search.
     */
    private List<UnitVo> searchList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setTextColor(getResources().getColor(R.color.color_fff8a120));
        tvToolTitle.setText("商品单位");
        //列表布局管理器
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvUnitList.setHasFixedSize(true);
        //设置RecyclerView的布局管理器
        rvUnitList.setLayoutManager(linearLayoutManager);
        //给RecyclerView添加Item的加载移除动画
        rvUnitList.setItemAnimator(new DefaultItemAnimator());
        //分割线
        rvUnitList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_ff999999)));

        // The fragment is passed as the click listener so row taps reach onClick below; the
        // adapter starts on unitList, which is empty until the first query returns.
        unitAdapter = new UnitAdapter(R.layout.item_unit, unitList, this);
        rvUnitList.setAdapter(unitAdapter);

        // Filtering runs only on the IME search action, not on every keystroke.
        retSearchUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.hideSoftInput(v);
                    // The search box text goes through searchContent, so an empty query matches
                    // every item.
                    unitAdapter.setNewData(searchContent(retSearchUnit.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        retSearchUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads the full list from the server instead of restoring the
                // cached unitList.
                if (TextUtils.isEmpty(s)) {
                    queryVipUnitList();
                }
            }
        });
        // Initial load; the list stays empty until this request succeeds.
        queryVipUnitList();
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        // Returns early when the fragment is detached and getActivity() is null.
        activity = (GoodsBasicInfoActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                activity.onBackPressedSupport();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        activity = (GoodsBasicInfoActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_unit:
                // The tag must be a UnitVo; the unit is handed to the activity before the screen
                // is popped, so the activity already has it when it returns.
                UnitVo unitVo = (UnitVo) v.getTag();
                activity.setUnit(unitVo);
                activity.onBackPressedSupport();
                break;
        }
    }

    /**
     * 查询商品单位
     */
    private void queryVipUnitList() {
        MerchandiseManageHttpUtil.queryVipUnitList(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                // On success "result" holds a JSON array that is parsed into UnitVo objects; the
                // new list becomes unitList, so later searches use fresh data.
                if (result.getBoolean("success")) {
                    unitList = JSONArray.parseArray(result.getString("result"), UnitVo.class);
                    unitAdapter.setNewData(unitList);
                } else {
                    // On failure the "status" code is mapped to a message for the toast, and the
                    // list on screen is kept.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            // Failures are reported to the user; the list keeps whatever it showed before.
            @Override
            public void requestError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * Case-sensitive substring match on each unit name: "kg" keeps both "kg" and "kgs", and ""
     * keeps all items. The returned object is the shared searchList itself, not a copy.
     */
    private List<UnitVo> searchContent(String searchWorld) {
        searchList.clear();
        for (UnitVo item : unitList) {
            if (item.getUnit().contains(searchWorld)) {
                searchList.add(item);
            }
        }
        return searchList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fields are null after this, so no view code may run later.
        unbinder.unbind();
    }
}
