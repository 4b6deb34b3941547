/*
 * Collects a stock number. Confirm hands the trimmed input to action1 and closes the dialog;
 * cancel just closes it. The views are bound in the constructor, so they exist before the dialog
 * is shown.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

public class StockDialog extends BaseLibDialog implements View.OnClickListener {

    private RadiusEditText ret_inputStockNumber;
    private TextView tv_cancel;
    private TextView tv_makeSure;

    private Action1<String> action1;

    public StockDialog(Context context, Action1<String> action1) {
        super(context);
        this.action1 = action1;
        initView();
    }

    /**
     * Only the two buttons get listeners; the input field is read when confirm is tapped.
     */
    private void initView() {
        ret_inputStockNumber = (RadiusEditText) findViewById(R.id.ret_inputStockNumber);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_makeSure = (TextView) findViewById(R.id.tv_makeSure);


        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_makeSure:
                // No check is made here, so action1 can receive an empty string or non-numeric
                // text and must handle it.
                action1.call(ret_inputStockNumber.getText().toString().trim());
                dismiss();
                break;
        }
    }


    @Override
    protected float getWidth() {
        // The dialog is 82% of the screen width, slightly wider than the specification dialogs,
        // and its height wraps the content.
        return DisplayUtil.getScreanWidth() * 0.82f;
    }

    @Override
    protected float getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_stock;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    /**
     * Touching outside dismisses the dialog without calling action1.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
