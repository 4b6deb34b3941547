/*
 * Shows the shop's desk and room positions in a list loaded from the server. Taps either open an
 * area for editing or hand a chosen area back to the host RoomDeskManageActivity. onViewCreated
 * reads the "typeId" and "from" arguments, builds the RecyclerView and adapter over the shared
 * result list, then loads data through getShopDesk. The same load runs again whenever an
 * AddOrEditAreaEvent arrives on the bus. Item taps reach onClick because the adapter gets this
 * fragment as its listener, while the back and add buttons reach onViewClick through ButterKnife;
 * the "from" argument decides whether the add button shows and what an item tap does.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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
import android.widget.ImageView;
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
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.mine.DeskRoomAreaAdapter;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;
import com.nt.qsdp.business.app.event.AddOrEditAreaEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DeskRoomAreaFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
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
    @BindView(R.id.rv_deskRoomList)
    RecyclerView rvDeskRoomList;
    @BindView(R.id.rtv_addPostion)
    RadiusTextView rtvAddPostion;

    /**
     * Starts empty so the adapter has a list before the first response; getShopDesk replaces the
     * reference with a freshly parsed list rather than filling this one.
     */
    private List<DeskAndRoomVo> result = new ArrayList<DeskAndRoomVo>();
    private LinearLayoutManager linearLayoutManager;
    private DeskRoomAreaAdapter areaAdapter;
    private UserPreference userPreference;
    private RoomDeskManageActivity activity;
    private int typeId;
    private String from;

    /**
     * Delivered through the bus while this fragment is registered, from onCreateView to onDestroy,
     * so an area added or edited elsewhere reloads the whole list.
     */
    @BusReceiver
    public void onEvent(AddOrEditAreaEvent addOrEditAreaEvent) {
        getShopDesk();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_desk_room_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("桌号/房号位置");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);

        userPreference = Treasure.get(getActivity(), UserPreference.class);
        // getArguments() must be non-null. A missing typeId reads as 0, and a missing from is
        // null, which TextUtils.equals treats as unequal, so the add button then stays visible.
        typeId = getArguments().getInt("typeId", 0);
        from = getArguments().getString("from");
        if (TextUtils.equals("选择", from)) rtvAddPostion.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDeskRoomList.setHasFixedSize(true);
        rvDeskRoomList.setLayoutManager(linearLayoutManager);
        rvDeskRoomList.setItemAnimator(new DefaultItemAnimator());
        // The four spacings come from dimension resources, dp_0 for the first three and dp_10 for
        // the last; which side each applies to is decided by MyCustomItemDecoration.
        rvDeskRoomList.addItemDecoration(new MyCustomItemDecoration((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10)));
        // Passing this as the last argument makes the fragment the item click listener, handled in
        // onClick.
        areaAdapter = new DeskRoomAreaAdapter(R.layout.item_desk_room_area, result, typeId, from, this);
        rvDeskRoomList.setAdapter(areaAdapter);
        getShopDesk();
    }

    private void getShopDesk() {
        // Requests positions for the current shop id held in UserPreference; userPreference is set
        // in onViewCreated, so this must not run before it.
        OperateHttpUtil.getShopPosition(userPreference.getShopBean().getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonResult) {
                Boolean ret = jsonResult.getBoolean("success");
                if (ret) {
                    // On success the "result" field is parsed as a JSON array of DeskAndRoomVo and
                    // handed to the adapter, replacing what it showed; otherwise ReturnStatusUtil
                    // turns the status code into a toast message.
                    result = JSONArray.parseArray(jsonResult.getString("result"), DeskAndRoomVo.class);
                    areaAdapter.setNewData(result);
                } else {
                    String status = jsonResult.getString("status");
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(status));
                }
            }

            @Override
            public void requestError(String errorMsg) {

            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rtv_addPostion})
    public void onViewClick(View view) {
        // The host is cast to RoomDeskManageActivity, so this fragment works only inside that
        // activity; a null host means the fragment is detached and the click is dropped.
        activity = (RoomDeskManageActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {//返回

            activity.onBackPressedSupport();

        } else if (view.getId() == R.id.rtv_addPostion) {//添加

            // An empty DeskAndRoomVo goes to the same entry point that onClick uses for editing an
            // existing area.
            DeskAndRoomVo deskAndRoomVo = new DeskAndRoomVo();
            activity.showAddOrEditAreaFragment(deskAndRoomVo);
        }
    }

    @Override
    public void onClick(View view) {
        activity = (RoomDeskManageActivity) getActivity();
        if (activity == null)
            return;
        // Three item views share one path, and each must carry its DeskAndRoomVo as its view tag,
        // read here by cast.
        if (view.getId() == R.id.rl_roomDeskArea || view.getId() == R.id.cb_roomDeskArea || view.getId() == R.id.iv_rightMore) {
            DeskAndRoomVo vo = (DeskAndRoomVo) view.getTag();
            // With from equal to "管理区域" the tap opens the area for editing. Any other value,
            // including "选择", first pops this screen and then passes the chosen area to
            // setNewTypeId.
            if (TextUtils.equals("管理区域", from)) {
                activity.showAddOrEditAreaFragment(vo);
            } else {
                activity.onBackPressedSupport();
                activity.setNewTypeId(vo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields; the bus
        // registration is kept until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }
}
