/*
 * Lets the user create a room or desk entry, or edit or delete an existing one, using a
 * DeskAndRoomVo from the fragment arguments as the working copy. onViewCreated chooses add mode
 * when the entry's name is empty and edit mode otherwise, filling the form and showing either the
 * add button or the edit button row. The radio group and setNewType write the unit and type id
 * back into that same object. The add, save and delete actions build a request from it and from
 * the text fields. On success each action posts AddOrEditRoomDeskEvent on the bus and closes the
 * screen; on failure it shows a toast.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.BusinessPositionType;
import com.nt.qsdp.business.app.bean.mine.DeskAndRoomVo;
import com.nt.qsdp.business.app.event.AddOrEditRoomDeskEvent;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;
import com.squareup.picasso.Picasso;

/**
 * 添加、编辑房间/桌位
 */

public class AddOrEditRoomDeskFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener{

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
    @BindView(R.id.tv_selectClassify)
    TextView tvSelectClassify;
    @BindView(R.id.rrl_selectClassify)
    RadiusRelativeLayout rrlSelectClassify;
    @BindView(R.id.ret_roomDeskNo)
    RadiusEditText retRoomDeskNo;
    @BindView(R.id.rb_room)
    RadioButton rbRoom;
    @BindView(R.id.rb_desk)
    RadioButton rbDesk;
    @BindView(R.id.rg_selectType)
    RadioGroup rgSelectType;
    @BindView(R.id.et_peopleNum)
    EditText etPeopleNum;
    @BindView(R.id.tv_notFinishOrders)
    TextView tvNotFinishOrders;
    @BindView(R.id.tv_canDeleteAfterWorks)
    TextView tvCanDeleteAfterWorks;
    @BindView(R.id.rtv_delete)
    RadiusTextView rtvDelete;
    @BindView(R.id.rtv_save)
    RadiusTextView rtvSave;
    @BindView(R.id.ll_editButton)
    LinearLayout llEditButton;
    @BindView(R.id.rtv_add)
    RadiusTextView rtvAdd;
    Unbinder unbinder;

    /**
     * Reassigned on every click before any request starts, so the HTTP callbacks below can use it
     * to close the screen.
     */
    private RoomDeskManageActivity activity;
    /**
     * Working entry taken from the arguments; the form changes its unit and type id in place,
     * while the number and person count are read from the text fields only when a request is
     * built.
     */
    private DeskAndRoomVo deskAndRoomVo;


    /**
     * Bus receiver for a posted DeskAndRoomVo: it only shows that entry's name and does not change
     * the held entry's type id, unlike setNewType.
     */
    @BusReceiver
    public void onMain(DeskAndRoomVo deskAndRoomVo){
        tvSelectClassify.setText(deskAndRoomVo.getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_or_edit_room_desk, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: the arguments must hold a DeskAndRoomVo under this key, because the lines
        // below use it directly.
        deskAndRoomVo = getArguments().getParcelable("deskAndRoomVo");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // An empty name marks a new entry, so add mode hides both notice labels and the edit
        // button row and shows only the add button.
        if(TextUtils.isEmpty(deskAndRoomVo.getName())){
            tvToolTitle.setText("新增桌号/房间号");
            // New entries default to room, the radio button the layout starts checked; the
            // listener below updates unit when the user picks one.
            deskAndRoomVo.setUnit("房间");
            tvNotFinishOrders.setVisibility(View.GONE);
            tvCanDeleteAfterWorks.setVisibility(View.GONE);
            llEditButton.setVisibility(View.GONE);
            rtvAdd.setVisibility(View.VISIBLE);
        }else{
            tvToolTitle.setText("编辑桌号/房间号");
            tvSelectClassify.setText(deskAndRoomVo.getName());
            retRoomDeskNo.setText(deskAndRoomVo.getDeskno());
            // Concatenating with an empty string turns the count into text, e.g. 4 becomes "4".
            // The selection call then puts the cursor after the last character.
            etPeopleNum.setText(""+deskAndRoomVo.getPerson_num());
            etPeopleNum.setSelection(etPeopleNum.getText().toString().length());
            // Any unit other than the room string checks the desk button, including an empty or
            // null unit.
            if(TextUtils.equals(deskAndRoomVo.getUnit(), "房间")){
                rbRoom.setChecked(true);
            }else{
                rbDesk.setChecked(true);
            }
            // A non-empty order number shows the two notice labels; an empty or null one hides
            // them.
            if(TextUtils.isEmpty(deskAndRoomVo.getOrder_no())){
                tvNotFinishOrders.setVisibility(View.GONE);
                tvCanDeleteAfterWorks.setVisibility(View.GONE);
            }else{
                tvNotFinishOrders.setVisibility(View.VISIBLE);
                tvCanDeleteAfterWorks.setVisibility(View.VISIBLE);
            }
        }
        // The listener is attached only after the buttons were checked above, so restoring the
        // loaded state does not fire onCheckedChanged and overwrite the unit.
        rgSelectType.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_back, R.id.rrl_selectClassify, R.id.rtv_delete, R.id.rtv_save, R.id.rtv_add})
    public void onViewClick(View view) {
        // The cast assumes the host is RoomDeskManageActivity. When the fragment is detached,
        // getActivity returns null and the click is ignored.
        activity = (RoomDeskManageActivity) getActivity();
        if(activity == null) return;
        if(view.getId() == R.id.rl_back){
            activity.onBackPressedSupport();
        }else if(view.getId() == R.id.rrl_selectClassify){
            // Passes the current type id to the activity's picker; the held entry's type id only
            // changes through setNewType.
            activity.showDeskRoomAreaFragment("选择", deskAndRoomVo.getTypeid());
        }else if (view.getId() == R.id.rtv_delete) {
            deleteDeskOrRoom();
        }else if (view.getId() == R.id.rtv_save) {
            updateDeskOrRoom();
        }else if (view.getId() == R.id.rtv_add) {
            addDeskOrRoom();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the unit at its last value.
        if(checkedId == R.id.rb_room){
            deskAndRoomVo.setUnit("房间");
        }else if(checkedId == R.id.rb_desk){
            deskAndRoomVo.setUnit("桌位");
        }
    }

    /**
     * Copies only the type id from the chosen entry and shows its name. The rest of the held
     * entry, including its id, is kept, so a later update still sends the original id.
     */
    public void setNewType(DeskAndRoomVo deskAndRoomVo){
        this.deskAndRoomVo.setTypeid(deskAndRoomVo.getTypeid());
        tvSelectClassify.setText(deskAndRoomVo.getName());
    }

    /**
     * 删除桌号或者房间号
     */
    private void deleteDeskOrRoom(){
        // Deletes by the entry's id alone; on success it posts the event before closing the
        // screen.
        OperateHttpUtil.deleteDeskOrRoom(deskAndRoomVo.getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                if(result.getBoolean("success")){
                    Bus.getDefault().post(new AddOrEditRoomDeskEvent());
                    activity.onBackPressedSupport();
                }else{
                    // A failed response carries a status, which ReturnStatusUtil maps to the text
                    // shown in the toast.
                    String resultStatus = result.getString("status");
                    String resultContent = ReturnStatusUtil.getReturnValue(resultStatus);
                    ToastUtil.showToast(resultContent);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 更新桌号或者房间号
     */
    private void updateDeskOrRoom(){
        // The trimmed text is checked, so an all-space number is rejected.
        if (TextUtils.isEmpty(retRoomDeskNo.getText().toString().trim())) {
            ToastUtil.showToast("请输入编号");
            return;
        }
        // The update body carries the entry's id, which addDeskOrRoom leaves unset.
        BusinessPositionType businessPositionTypeNew = new BusinessPositionType();
        businessPositionTypeNew.setId(deskAndRoomVo.getId());
        businessPositionTypeNew.setDeskno(retRoomDeskNo.getText().toString().trim());
        // An empty or all-space person count is sent as "1"; otherwise the trimmed text is sent,
        // e.g. " 6 " becomes "6".
        if (TextUtils.isEmpty(etPeopleNum.getText().toString().trim())) {
            businessPositionTypeNew.setPerson_num("1");
        } else {
            businessPositionTypeNew.setPerson_num(etPeopleNum.getText().toString().trim());
        }
        // Unit and type id come from the held entry, as last changed by the radio group and
        // setNewType.
        businessPositionTypeNew.setUnit(deskAndRoomVo.getUnit());
        businessPositionTypeNew.setTypeid(deskAndRoomVo.getTypeid());

        //上传更新后的数据
        OperateHttpUtil.updateDeskOrRoom(JSON.toJSONString(businessPositionTypeNew), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject obj) {
                if(obj.getBoolean("success")){
                    Bus.getDefault().post(new AddOrEditRoomDeskEvent());
                    activity.onBackPressedSupport();
                }else{
                    String resultStatus = obj.getString("status");
                    String resultContent = ReturnStatusUtil.getReturnValue(resultStatus);
                    ToastUtil.showToast(resultContent);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * 添加桌号或者房间号
     */
    private void addDeskOrRoom(){
        // A type id of 0 is treated as no category chosen, so adding is refused before the number
        // is checked.
        if (deskAndRoomVo.getTypeid() == 0) {
            ToastUtil.showToast("请选择分类");
            return;
        }
        // Applies the same trimmed-number rule as updateDeskOrRoom.
        if (TextUtils.isEmpty(retRoomDeskNo.getText().toString().trim())) {
            ToastUtil.showToast("请输入编号");
            return;
        }
        BusinessPositionType businessPositionType = new BusinessPositionType();
        businessPositionType.setDeskno(retRoomDeskNo.getText().toString().trim());
        if (TextUtils.isEmpty(etPeopleNum.getText().toString().trim())) {
            businessPositionType.setPerson_num("1");
        } else {
            businessPositionType.setPerson_num(etPeopleNum.getText().toString().trim());
        }
        businessPositionType.setUnit(deskAndRoomVo.getUnit());
        businessPositionType.setTypeid(deskAndRoomVo.getTypeid());

        //上传新增的数据
        OperateHttpUtil.addDeskOrRoom(JSON.toJSONString(businessPositionType), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject obj) {
                if(obj.getBoolean("success")){
                    Bus.getDefault().post(new AddOrEditRoomDeskEvent());
                    activity.onBackPressedSupport();
                }else{
                    String resultStatus = obj.getString("status");
                    String resultContent = ReturnStatusUtil.getReturnValue(resultStatus);
                    ToastUtil.showToast(resultContent);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners. Responses that arrive afterwards use
        // the activity field and toasts, not the views.
        unbinder.unbind();
    }
}
