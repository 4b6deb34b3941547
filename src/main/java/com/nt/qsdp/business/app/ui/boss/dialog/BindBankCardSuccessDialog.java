/*
 * Shows a centered notice that a bank card was bound. The overridden getters supply BaseLibDialog
 * with the layout, a width of dp_204, a wrapped height and centered gravity. Touching outside does
 * not close it; only the close icon does.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

/**
 * @describe 绑定成功dialog
 */

public class BindBankCardSuccessDialog extends BaseLibDialog implements View.OnClickListener{
    private ImageView iv_closeDialog;

    public BindBankCardSuccessDialog(@NonNull Context context) {
        super(context);
        // The lookup runs straight after super, so it relies on the BaseLibDialog constructor
        // having already set the content view from getLayoutResID.
        iv_closeDialog = (ImageView) findViewById(R.id.iv_closeDialog);
        iv_closeDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_closeDialog:
                dismiss();
                break;
        }
    }

    @Override
    protected float getWidth() {
        // getDimension converts the dp_204 resource into pixels for the current display.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_204);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // A touch outside the dialog does not cancel it.
        return false;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getHeight() {
        // Returns the WRAP_CONTENT flag value as a float instead of a pixel size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_bind_bankcard_success;
    }
}
