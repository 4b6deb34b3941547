/*
 * Shows a bottom-anchored dialog with a number picker that offers 1 through 10, and hands the
 * chosen value to the caller. The constructor keeps the callback, looks up the two buttons and the
 * picker, and registers this object as the picker's formatter and listeners and as both buttons'
 * click handler. Confirming passes the picker's current value to the callback and then closes the
 * dialog; cancelling only closes it. The scroll and value-change hooks are empty, so nothing
 * reaches the caller until confirm.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import rx.functions.Action1;

public class YearSelectDialog extends BaseLibDialog implements NumberPicker.Formatter, NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener, View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_makeSure;
    private NumberPicker np_year;

    /**
     * Receives the picked value once per confirm tap.
     */
    private Action1<Integer> callback;
    public YearSelectDialog(@NonNull Context context, Action1<Integer> callback) {
        super(context);
        this.callback = callback;
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_makeSure = findViewById(R.id.tv_makeSure);
        np_year = findViewById(R.id.np_year);
        np_year.setFormatter(this);
        np_year.setOnScrollListener(this);
        np_year.setOnValueChangedListener(this);
        // With this range the callback only ever receives a value from 1 to 10.
        np_year.setMaxValue(10);
        np_year.setMinValue(1);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes by scrolling and no keyboard opens for it.
        np_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);
    }


    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float getWidth() {
        return -1;
    }

    @Override
    protected float getHeight() {
        return -2;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_year_select;
    }

    @Override
    public String format(int i) {
        return String.valueOf(i);
    }

    @Override
    public void onScrollStateChange(NumberPicker numberPicker, int i) {

    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_makeSure) {
            // The value is read at tap time, so it is whatever row the picker shows, even if it is
            // still settling.
            callback.call(np_year.getValue());
            dismiss();
        }
    }
}
