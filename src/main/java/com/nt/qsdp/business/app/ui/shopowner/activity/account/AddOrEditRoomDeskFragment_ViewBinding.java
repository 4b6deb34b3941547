/*
 * Connects AddOrEditRoomDeskFragment to its layout: the constructor finds each view by id, casts
 * it to the field's type and stores it in the fragment. It also wires the back row, the category
 * row and the delete, save and add buttons to onViewClick. The fragment keeps the returned
 * Unbinder and calls unbind from onDestroyView, which sets every field to null and detaches the
 * five click listeners. Views without a click binding, such as the radio buttons and text inputs,
 * are only looked up; the fragment attaches the radio group's listener itself.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class AddOrEditRoomDeskFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; unbind sets it to null, which makes any second unbind call throw.
     */
    private AddOrEditRoomDeskFragment target;

    /**
     * These five fields exist only so unbind can detach the listeners on the clickable views.
     */
    private View rlBackView;
    private View rrlSelectClassifyView;
    private View rtvDeleteView;
    private View rtvSaveView;
    private View rtvAddView;

    @UiThread
    public AddOrEditRoomDeskFragment_ViewBinding(final AddOrEditRoomDeskFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view has another class, so renaming a layout id or changing a view's type breaks binding
        // here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Each clickable view is fetched once as a plain View, cast into the fragment's field, and
        // kept in its own field for later listener removal.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Every click listener forwards to the single onViewClick, which dispatches on the view
        // id; the debouncing base class filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
        target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.tvSelectClassify = Utils.findRequiredViewAsType(source, R.id.tv_selectClassify, "field 'tvSelectClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rrl_selectClassify, "field 'rrlSelectClassify' and method 'onViewClick'");
        target.rrlSelectClassify = Utils.castView(view, R.id.rrl_selectClassify, "field 'rrlSelectClassify'", RadiusRelativeLayout.class);
        rrlSelectClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.retRoomDeskNo = Utils.findRequiredViewAsType(source, R.id.ret_roomDeskNo, "field 'retRoomDeskNo'", RadiusEditText.class);
        target.rbRoom = Utils.findRequiredViewAsType(source, R.id.rb_room, "field 'rbRoom'", RadioButton.class);
        target.rbDesk = Utils.findRequiredViewAsType(source, R.id.rb_desk, "field 'rbDesk'", RadioButton.class);
        // The radio group gets no listener here; onViewCreated attaches it after restoring the
        // checked state.
        target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rg_selectType, "field 'rgSelectType'", RadioGroup.class);
        target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_peopleNum, "field 'etPeopleNum'", EditText.class);
        target.tvNotFinishOrders = Utils.findRequiredViewAsType(source, R.id.tv_notFinishOrders, "field 'tvNotFinishOrders'", TextView.class);
        target.tvCanDeleteAfterWorks = Utils.findRequiredViewAsType(source, R.id.tv_canDeleteAfterWorks, "field 'tvCanDeleteAfterWorks'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onViewClick'");
        target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RadiusTextView.class);
        rtvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClick'");
        target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RadiusTextView.class);
        rtvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llEditButton = Utils.findRequiredViewAsType(source, R.id.ll_editButton, "field 'llEditButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClick'");
        target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RadiusTextView.class);
        rtvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditRoomDeskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the null check above fails on any later call.
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.tvToolTitle = null;
        target.ivRightImg = null;
        target.tvRightText = null;
        target.rlTopbar = null;
        target.tvSelectClassify = null;
        target.rrlSelectClassify = null;
        target.retRoomDeskNo = null;
        target.rbRoom = null;
        target.rbDesk = null;
        target.rgSelectType = null;
        target.etPeopleNum = null;
        target.tvNotFinishOrders = null;
        target.tvCanDeleteAfterWorks = null;
        target.rtvDelete = null;
        target.rtvSave = null;
        target.llEditButton = null;
        target.rtvAdd = null;

        // Detaching the listeners drops the anonymous classes that capture the fragment; each view
        // field is then set to null as well.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rrlSelectClassifyView.setOnClickListener(null);
        rrlSelectClassifyView = null;
        rtvDeleteView.setOnClickListener(null);
        rtvDeleteView = null;
        rtvSaveView.setOnClickListener(null);
        rtvSaveView = null;
        rtvAddView.setOnClickListener(null);
        rtvAddView = null;
    }
}
