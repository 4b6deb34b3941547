/*
 * Shows a centred dialog with two number pickers for a time of day, hours 0 to 23 and minutes 0 to
 * 59, each shown as two digits. The constructor sets up both pickers and, when given an "HH:mm"
 * start value, preselects it. Confirming sends the chosen time to action1 as a zero-padded "HH:mm"
 * string and closes the dialog; cancel and outside taps only close it.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.DisplayUtil;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import java.lang.reflect.Field;

import rx.functions.Action1;

public class HourMinuteDialog extends BaseLibDialog implements NumberPicker.Formatter, NumberPicker.OnValueChangeListener, NumberPicker.OnScrollListener, View.OnClickListener {

    private NumberPicker np_hour;
    private NumberPicker np_minute;
    private TextView tv_makeSure, tv_cancel;
    private Action1<String> action1;
    private Context context;

    public HourMinuteDialog(@NonNull Context context, String startTime, Action1<String> action1) {
        super(context);
        this.context = context;
        this.action1 = action1;
        // The views are looked up right after super(context), so the layout from getLayoutResID
        // has to be set by then.
        tv_cancel = ((TextView) findViewById(R.id.tv_cancel));
        tv_makeSure = ((TextView) findViewById(R.id.tv_makeSure));
        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);
        np_hour = ((NumberPicker) findViewById(R.id.np_hour));
        np_minute = ((NumberPicker) findViewById(R.id.np_minute));
        //设置格式化
        np_hour.setFormatter(this);
        //监听OnScrollListener
        np_hour.setOnScrollListener(this);
        //监听OnValueChangedListener
        np_hour.setOnValueChangedListener(this);
        //设置最大值
        np_hour.setMaxValue(23);
        //设置最小值
        np_hour.setMinValue(0);
        //去除本身的编辑
        np_hour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //修改分割线颜色
        setNumberPickerDividerColor(np_hour);
        //设置格式化
        np_minute.setFormatter(this);
        //监听OnScrollListener
        np_minute.setOnScrollListener(this);
        //监听OnValueChangedListener
        np_minute.setOnValueChangedListener(this);
        //设置最大值
        np_minute.setMaxValue(59);
        //设置最小值
        np_minute.setMinValue(0);
        //去除本身的编辑
        np_minute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //修改分割线颜色
        setNumberPickerDividerColor(np_minute);
        // startTime is split on ':' and both parts are parsed; for example "08:30" selects hour 8
        // and minute 30. A value without ':' or with non-numeric parts throws from this
        // constructor, while a null or empty value leaves both pickers at 0.
        if (!TextUtils.isEmpty(startTime)) {
            np_hour.setValue(Integer.parseInt(startTime.split(":")[0]));
            np_minute.setValue(Integer.parseInt(startTime.split(":")[1]));
        }
    }

    @Override
    public String format(int value) {
        // Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12"; the same
        // method labels the pickers and builds the confirmed result.
        String result = String.valueOf(value);
        if (value < 10) {
            result = "0" + result;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.tv_makeSure) {
            // Hour 9 and minute 5 give "09:05".
            action1.call(format(np_hour.getValue()) + ":" + format(np_minute.getValue()));
            this.dismiss();
        }
    }

    /**
     * 修改分割线颜色为透明
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        try {
            // Reaches the picker's private mSelectionDivider field by reflection; if the field is
            // missing or inaccessible, the stack trace is printed and the default divider stays.
            Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
            selectionDivider.setAccessible(true);
            selectionDivider.set(picker, new ColorDrawable(context.getResources().getColor
                    (android.R.color.transparent)));  //transparent为透明的颜色
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only logs the change; the result is read from the pickers when confirm is tapped, so
        // nothing here affects it.
        Log.i("tag", "oldValue:" + oldVal + "   ; newValue: " + newVal);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_hour_minute;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getWidth() {
        // 80 percent of the screen width, as tall as its content and centred; tapping outside
        // closes it without calling action1.
        return DisplayUtil.getScreanWidth() * 0.8f;
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }
}
