/*
 * Centered prompt dialog that shows the given text and reports cancel as 0 and confirm as 1
 * through action1. Neither button dismisses the dialog, so the callback must close it; a tap
 * outside cancels it without any callback.
 */
package com.nt.qsdp.business.app.ui.shopowner.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

//挂单提示框
public class HangOrderPromptDialog extends BaseLibDialog implements View.OnClickListener{
    private TextView tv_promptContent,tv_cancel,tv_confirm;
    private String content;
    /**
     * Declared as a raw Action1, but it holds the Action1<Integer> passed to the constructor.
     */
    private Action1 action1;

    public HangOrderPromptDialog(@NonNull Context context, String content,Action1<Integer> action1) {
        super(context);
        this.content=content;
        this.action1=action1;
        initDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_hangorder_prompt;
    }

    private void initDialog() {
        tv_promptContent=(TextView) findViewById(R.id.tv_promptContent);
        tv_cancel=(TextView) findViewById(R.id.tv_cancel);
        tv_confirm=(TextView) findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        tv_promptContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Only the callback runs here; the dialog remains visible until the caller dismisses it.
        if(v.getId()==R.id.tv_cancel) {  //取消
            action1.call(0);
        }else if(v.getId()==R.id.tv_confirm) {   //确认
            action1.call(1);
        }
    }

    @Override
    protected float getWidth() {
        // Fixed width taken from the dp_280 dimension, which getDimension converts to pixels.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_280);
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // An outside tap closes the dialog without calling action1 with either code.
        return true;
    }
}
