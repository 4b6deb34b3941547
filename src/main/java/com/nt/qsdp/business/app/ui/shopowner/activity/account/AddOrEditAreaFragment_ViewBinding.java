/*
 * Binds the views of AddOrEditAreaFragment's layout into its fields and sends clicks on the back
 * row, delete button and save button to its onViewClick. The constructor looks up each view in
 * source, casts it to the field's type and attaches listeners, and unbind later reverses both
 * steps. The three clickable views are also kept in their own fields, so unbind can still detach
 * their listeners after the fragment's fields are set to null.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class AddOrEditAreaFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AddOrEditAreaFragment target;

    private View rlBackView;
    private View rtvDeleteView;
    private View rtvSaveView;

    @UiThread
    public AddOrEditAreaFragment_ViewBinding(final AddOrEditAreaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has a different class, so layout ids and field types must stay
        // in step.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Clickable views are found first as a plain View, so the same reference can be cast into
        // the fragment's field and also kept here for removing the listener later.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so
        // onViewClick tells the buttons apart by its id.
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
        target.retAreaName = Utils.findRequiredViewAsType(source, R.id.ret_areaName, "field 'retAreaName'", RadiusEditText.class);
        target.tvRoomDeskNum = Utils.findRequiredViewAsType(source, R.id.tv_roomDeskNum, "field 'tvRoomDeskNum'", TextView.class);
        target.tvCannotDelete = Utils.findRequiredViewAsType(source, R.id.tv_cannotDelete, "field 'tvCannotDelete'", TextView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local first so the fragment's fields can still be cleared after
        // this.target is reset to null.
        AddOrEditAreaFragment target = this.target;
        if (target == null) {
            // A second unbind call throws here instead of reaching the listener views, which were
            // already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.tvToolTitle = null;
        target.ivRightImg = null;
        target.tvRightText = null;
        target.rlTopbar = null;
        target.retAreaName = null;
        target.tvRoomDeskNum = null;
        target.tvCannotDelete = null;
        target.rtvDelete = null;
        target.rtvSave = null;

        // Removing the listeners drops the anonymous classes, which capture the fragment; the view
        // references are then cleared too.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rtvDeleteView.setOnClickListener(null);
        rtvDeleteView = null;
        rtvSaveView.setOnClickListener(null);
        rtvSaveView = null;
    }
}
