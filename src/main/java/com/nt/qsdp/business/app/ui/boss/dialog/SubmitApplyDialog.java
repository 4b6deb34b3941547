/*
 * Centred, fixed-width dialog confirming a submitted application; it has no buttons or listeners,
 * so touching outside is the way it closes.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

/**
 * 提交申请成功的弹窗
 */

public class SubmitApplyDialog extends BaseLibDialog {
    private TextView tv_within24;

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_submit_success;
    }

    @Override
    protected float getWidth() {
        // Width comes from the dp_173 dimension resource, which getDimension converts to pixels
        // for the current screen.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_173);
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    public SubmitApplyDialog(@NonNull Context context) {
        super(context);
        tv_within24 = (TextView) findViewById(R.id.tv_within24);
        //设置文字的颜色
        tv_within24.setText(AppUtils.getSpan(new String[]{"将在","24小时内","完成认证"},new int[]{11,11,11},new int[]{R.color.color_ff333333,R.color.color_fff8a120,R.color.color_ff333333}));
    }

}
