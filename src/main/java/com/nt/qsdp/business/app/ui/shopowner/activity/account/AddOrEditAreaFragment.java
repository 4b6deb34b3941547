/*
 * Shows a form to add, rename or delete an area (position type) that groups desks or rooms, and
 * sends the change through OperateHttpUtil. onViewCreated reads the deskAndRoomVo argument. An
 * empty name means add mode; otherwise the form opens in edit mode with the name filled in, and
 * delete is allowed only when the area holds no desks or rooms. The save click applies the same
 * empty-name test to choose between add and update. After a successful request an
 * AddOrEditAreaEvent is posted on the bus and the host RoomDeskManageActivity goes back.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.BusinessPositionType;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;
import com.nt.qsdp.business.app.event.AddOrEditAreaEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.squareup.picasso.Picasso;

public class AddOrEditAreaFragment extends BaseFragment {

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
    @BindView(R.id.ret_areaName)
    RadiusEditText retAreaName;
    @BindView(R.id.rtv_save)
    RadiusTextView rtvSave;
    @BindView(R.id.tv_cannotDelete)
    TextView tvCannotDelete;
    @BindView(R.id.tv_roomDeskNum)
    TextView tvRoomDeskNum;
    @BindView(R.id.rtv_delete)
    RadiusTextView rtvDelete;
    /**
     * Host activity, cast on every click; the response callbacks use it to go back.
     */
    private RoomDeskManageActivity activity;
    /**
     * Area passed in by the host; its name decides between add and edit mode, and its typeid
     * identifies the area for update and delete.
     */
    private DeskAndRoomVo deskAndRoomVo;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_or_edit_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // The argument must be present; a null value would fail on the getName call below.
        deskAndRoomVo = getArguments().getParcelable("deskAndRoomVo");
        if (TextUtils.isEmpty(deskAndRoomVo.getName())) {
            //新增位置
            tvRoomDeskNum.setVisibility(View.GONE);
            tvCannotDelete.setVisibility(View.GONE);
            // ButterKnife's listener made the view clickable during onCreateView, so this later
            // setClickable(false) is what blocks delete in add mode.
            rtvDelete.setClickable(false);
            rtvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_ffdddddd));
            rtvDelete.setTextColor(getResources().getColor(R.color.color_ffa1a0a0));
            tvToolTitle.setText("新增位置");
        } else {
            tvToolTitle.setText("编辑位置");
            retAreaName.setText(deskAndRoomVo.getName());
            retAreaName.setSelection(deskAndRoomVo.getName().length());
            // With no desks or rooms under the area, delete is enabled and the explanation texts
            // are hidden.
            if (deskAndRoomVo.getDeskcount() == 0) {
                rtvDelete.setClickable(true);
                rtvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_fff8a120));
                rtvDelete.getDelegate().setTextColor(getResources().getColor(R.color.white));
                tvCannotDelete.setVisibility(View.GONE);
                tvRoomDeskNum.setVisibility(View.GONE);
            } else {
                rtvDelete.setClickable(false);
                rtvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_ffdddddd));
                rtvDelete.getDelegate().setTextColor(getResources().getColor(R.color.color_ffa1a0a0));
                tvCannotDelete.setText("该位置暂不可进行删除操作");
                // For example, a deskcount of 3 gives "该位置下,共有3个桌号/或房号".
                tvRoomDeskNum.setText("该位置下,共有" + deskAndRoomVo.getDeskcount() + "个桌号/或房号");
            }

        }
    }

    @OnClick({R.id.rl_back, R.id.rtv_delete, R.id.rtv_save})
    public void onViewClick(View view) {
        activity = (RoomDeskManageActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {
            activity.onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_delete) {
            deletePositionType();
        } else if (view.getId() == R.id.rtv_save) {
            // Uses the name from the argument, not the edited text, so an area that already had a
            // name always goes to update.
            if (TextUtils.isEmpty(deskAndRoomVo.getName())) {
                addPositionType();
            } else {
                updatePositionType();
            }
        }
    }

    /**
     * 删除位置
     */
    private void deletePositionType(){
        // Deletes by typeid; a false success flag shows no message, and the form stays open.
        OperateHttpUtil.deletePositionType(deskAndRoomVo.getTypeid(),new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                if(result.getBoolean("success")){
                    ToastUtil.showToast("删除成功!");
                    // Posts the event before leaving so subscribers can refresh their area lists.
                    Bus.getDefault().post(new AddOrEditAreaEvent());
                    activity.onBackPressedSupport();
                }
            }

            @Override
            public void requestError(String message) {
                ToastUtil.showToast("删除失败!");
            }
        });
    }

    /**
     * 编辑位置
     */
    private void updatePositionType() {
        if(TextUtils.isEmpty(retAreaName.getText().toString().trim())){
            ToastUtil.showToast("位置名称不能为空");
            return;
        }
        BusinessPositionType type =new BusinessPositionType();
        // The numeric typeid is sent as a string id together with the trimmed new name.
        type.setId(String.valueOf(deskAndRoomVo.getTypeid()));
        type.setName(retAreaName.getText().toString().trim());
        OperateHttpUtil.updatePositionType(JSON.toJSONString(type),new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                if(result.getBoolean("success")){
                    ToastUtil.showToast("修改成功!");
                    Bus.getDefault().post(new AddOrEditAreaEvent());
                    activity.onBackPressedSupport();
                }
            }

            @Override
            public void requestError(String message) {
                ToastUtil.showToast("修改失败!");
            }
        });
    }

    /**
     * 添加位置
     */
    private void addPositionType() {
        if(TextUtils.isEmpty(retAreaName.getText().toString().trim())){
            ToastUtil.showToast("位置名称不能为空");
            return;
        }
        BusinessPositionType type =new BusinessPositionType();
        // A new area is sent with its name only; no id is set.
        type.setName(retAreaName.getText().toString().trim());
        OperateHttpUtil.addPositionType(JSON.toJSONString(type),new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                if(result.getBoolean("success")){
                    ToastUtil.showToast("新增成功!");
                    Bus.getDefault().post(new AddOrEditAreaEvent());
                    activity.onBackPressedSupport();
                }
            }

            @Override
            public void requestError(String message) {
                ToastUtil.showToast("新增失败!");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
