/*
 * Shows a bottom-sheet filter where the user picks one type from a supplied list and, unless
 * cashType is "2", one of their shops fetched from the server. Both lists are two-column grids
 * whose adapters get this fragment as their click listener, so item taps land in onClick. onClick
 * tracks the current shopId, typeName and picked ShopBean and passes them back to the adapters.
 * The choice is reported only on confirm or reset: a map with "isReset", "type" and, in shop mode,
 * "shopBean" goes to action1 and the dialog closes. The dialog and its views are built once, on
 * the first onCreateDialog call.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.ShopAdapter;
import com.nt.qsdp.business.app.adapter.TypeAdapter;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

@SuppressLint("ValidFragment")
public class FastChooseDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private Dialog dialog;
    private TextView tv_reset;
    private TextView tv_type;
    private TextView tv_store;
    private TextView tv_makeSure;
    private TextView tv_notes;
    private RecyclerView rv_type;
    private RecyclerView rv_store;
    private ShopAdapter shopAdapter;
    private TypeAdapter typeAdapter;
    private ShopBean tempShopBean;
    private List<ShopBean> shopBeanList;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager2;
    /**
     * Empty strings by default; shopId and typeName hold the current selection and change on every
     * item tap.
     */
    private String shopId = "", cashType = "", typeTitle = "";
    private List<String> typeList;
    private String typeName;
    private Action1<Map<String, Object>> action1;
    /**
     * Kept across clicks, so keys written by an earlier reset or confirm stay in the map sent the
     * next time.
     */
    private ArrayMap<String, Object> map = new ArrayMap<String, Object>();
    private ImageView iv_closeDialog;

    /**
     * Used when the system recreates the fragment; the fields then keep their defaults until
     * onCreateDialog refills them from the arguments, and action1 stays null.
     */
    public FastChooseDialog() {
    }

    /**
     * The arguments are also kept in a Bundle, so a fragment the system recreates through the
     * no-argument constructor reads them back in onCreateDialog; action1 cannot be kept, so there
     * reset and confirm only close the dialog. The lint warning is suppressed above for this.
     */
    public FastChooseDialog(String cashType, String typeTitle, List<String> typeList,String shopId, String typeName, Action1<Map<String, Object>> action1) {
        this.cashType = cashType;
        this.typeTitle = typeTitle;
        this.typeName = typeName;
        this.typeList = typeList;
        this.shopId=shopId;
        this.action1 = action1;
        Bundle args = new Bundle();
        args.putString("cashType", cashType);
        args.putString("typeTitle", typeTitle);
        // typeList must not be null here, since it is copied into an ArrayList for the Bundle.
        args.putStringArrayList("typeList", new ArrayList<>(typeList));
        args.putString("shopId", shopId);
        args.putString("typeName", typeName);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is cached in a field, so a later onCreateDialog call on the same instance
        // returns it as is, without inflating views or querying shops again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fastchoose, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the content behind with a dimAmount of 0.6 on the 0 to 1 scale and anchors the
            // sheet to the bottom at full width; the window background below is made fully
            // transparent, so only the inflated layout's own background shows.
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            //获取窗口宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // A null typeList marks an instance made by the no-argument constructor, whose values
            // then come from the arguments Bundle; this has to happen before initViews and
            // initData, which read them.
            if (typeList == null) {
                cashType = getArguments().getString("cashType");
                typeTitle = getArguments().getString("typeTitle");
                typeList = getArguments().getStringArrayList("typeList");
                shopId = getArguments().getString("shopId");
                typeName = getArguments().getString("typeName");
            }
            initViews();
            initData();
        }
        return dialog;
    }

    private void initViews() {
        iv_closeDialog = ((ImageView) view.findViewById(R.id.iv_closeDialog));
        tv_type = ((TextView) view.findViewById(R.id.tv_type));
        tv_reset = ((TextView) view.findViewById(R.id.tv_reset));
        tv_makeSure = ((TextView) view.findViewById(R.id.tv_makeSure));
        tv_notes = ((TextView) view.findViewById(R.id.tv_notes));

        rv_store = ((RecyclerView) view.findViewById(R.id.rv_store));
        tv_store = ((TextView) view.findViewById(R.id.tv_store));
        // Each RecyclerView gets its own two-column vertical manager, because one LayoutManager
        // cannot be attached to two RecyclerViews at once.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_store.setHasFixedSize(true);
        rv_store.setLayoutManager(staggeredGridLayoutManager);
        rv_store.setItemAnimator(new DefaultItemAnimator());
        rv_store.addItemDecoration(new MyCustomItemDecoration((int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10), (int)
                BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)));
        rv_type = ((RecyclerView) view.findViewById(R.id.rv_type));
        rv_type.setHasFixedSize(true);
        rv_type.setLayoutManager(staggeredGridLayoutManager2);
        rv_type.setItemAnimator(new DefaultItemAnimator());
        iv_closeDialog.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);
        tv_type.setText(typeTitle);
        // With cashType "2" there is no shop step: the shop header and grid are hidden, initData
        // skips the request and confirm leaves "shopBean" out of the map.
        if (TextUtils.equals(cashType, "2")) {
            tv_store.setVisibility(View.GONE);
            rv_store.setVisibility(View.GONE);
        }
        // Only these two titles change the notes view; any other title keeps the visibility set in
        // the layout.
        if (TextUtils.equals("订单类型", typeTitle)) {
            tv_notes.setVisibility(View.GONE);
        } else if (TextUtils.equals("收支", typeTitle)) {
            tv_notes.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Shops are loaded asynchronously, so shopAdapter stays null until the request succeeds; a
        // failed or rejected request only shows a toast.
        if (!TextUtils.equals(cashType, "2")) {
            StatisticsHttpUtil.getMyShops(new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject jsonObject) {
                    if (jsonObject.getBoolean("success")) {
                        shopBeanList = JSONArray.parseArray(jsonObject.getString("result"), ShopBean.class);
                        shopAdapter = new ShopAdapter(R.layout.item_fast_choose, shopBeanList, shopId, FastChooseDialog.this);
                        rv_store.setAdapter(shopAdapter);
                    } else {
                        ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                    }
                }

                @Override
                public void requestError(String errorMsg) {
                    ToastUtil.showToast(errorMsg);
                }
            });
        }
        // The type grid is filled at once from typeList with typeName preselected, without waiting
        // for the shop request.
        typeAdapter = new TypeAdapter(R.layout.item_fast_choose_type, typeList, typeName, FastChooseDialog.this);
        rv_type.setAdapter(typeAdapter);
    }

    @Override
    public void onClick(View v) {
        if (action1 == null && (v.getId() == R.id.tv_reset || v.getId() == R.id.tv_makeSure)) {
            this.dismiss();
            return;
        }
        if (v.getId() == R.id.tv_reset) {
            // Reset sends "isReset" as "true" and leaves shopId and typeName untouched; any
            // "shopBean" or "type" left in the map by a prior confirm goes along too.
            map.put("isReset", "true");
            action1.call(map);
            this.dismiss();
        } else if (v.getId() == R.id.tv_makeSure) {
            if (!TextUtils.equals(cashType, "2")) {
                // shopAdapter stays null until the shop request succeeds, so this check lets
                // confirm work before the list arrives; "shopBean" is whichever shop was last
                // tapped, or null if none was.
                if (shopAdapter != null) {
                    shopAdapter.setShopId(shopId);
                }
                map.put("shopBean", tempShopBean);
            }
            map.put("isReset", "false");
            map.put("type", typeName);
            action1.call(map);
            this.dismiss();
        } else if (v.getId() == R.id.tv_itemName) {
            // Shop taps come from ShopAdapter items with the ShopBean in the view tag; shopAdapter
            // is non-null here because such items exist only after the adapter was created.
            ShopBean shopBean = (ShopBean) v.getTag();
            tempShopBean = shopBean;
            shopId = shopBean.getId();
            shopAdapter.setShopId(shopId);
        } else if (v.getId() == R.id.tv_typeName) {
            // Type taps carry the type name as the tag; the new selection is passed back to the
            // adapter and kept until confirm.
            typeName = (String) v.getTag();
            typeAdapter.setTypeName(typeName);
        }else if(v.getId()==R.id.iv_closeDialog){
            this.dismiss();
        }
    }
}
