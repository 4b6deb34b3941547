/*
 * Bottom dialog with two NumberPickers for choosing a year from 2000 to 2099 and a month from 1 to
 * 12, both starting at today's date. The dialog itself serves as formatter, value and scroll
 * listener for both pickers and as click handler for its two buttons. Confirm hands a "year-month"
 * string to the callback and dismisses, e.g. year 2024 and month 3 give "2024-03". Cancel only
 * dismisses.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.dialog.BaseLibDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

import rx.functions.Action1;

public class MonthChooseDialog extends BaseLibDialog implements NumberPicker.Formatter,
        NumberPicker.OnValueChangeListener,NumberPicker.OnScrollListener,View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_makeSure;
    private NumberPicker np_year;
    private NumberPicker np_month;
    /**
     * Called without a null check in onClick, so callers must pass a non-null action.
     */
    private Action1<String> action1;//获取滑动值


    /**
     * 1.隐藏滚轮的分割线
     */
    private void setNumberPickerItem(NumberPicker numberPicker) {
        // Reaches NumberPicker's private members through reflection; any failure is caught at the
        // end and only printed, which leaves the picker's default look and skips the steps after
        // the failing one.
        try {
            Field selectionDivider = numberPicker.getClass().getDeclaredField("mSelectionDivider");
            if (selectionDivider == null) {
                return;
            }
            selectionDivider.setAccessible(true);
            // A transparent drawable takes the place of the divider lines around the selected
            // value.
            selectionDivider.set(numberPicker, new ColorDrawable(Color.TRANSPARENT));


            //2.修改滚轮显示数目
            Field wheelItemCount = numberPicker.getClass().getDeclaredField("SELECTOR_WHEEL_ITEM_COUNT");
            if (wheelItemCount == null) return;
            wheelItemCount.setAccessible(true);
            wheelItemCount.set(numberPicker, 5);


            //3.通过反射调用changeValueByOne
            Method updateInputTextMethod = numberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            updateInputTextMethod.setAccessible(true);
            updateInputTextMethod.invoke(numberPicker, true);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    public MonthChooseDialog(@NonNull Context context, Action1<String> action1) {
        super(context);
        this.action1 = action1;
        // Views are looked up right after super, so BaseLibDialog's constructor must already have
        // applied getLayoutResID as content.
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_makeSure = (TextView) findViewById(R.id.tv_makeSure);
        np_year = (NumberPicker) findViewById(R.id.np_year);
        np_month = (NumberPicker) findViewById(R.id.np_month);

        tv_cancel.setOnClickListener(this);
        tv_makeSure.setOnClickListener(this);


        //年
        np_year.setFormatter(this);
        np_year.setOnScrollListener(this);
        np_year.setOnValueChangedListener(this);
        // The range is set before setValue so the current year lands inside it; a year outside
        // 2000 to 2099 would be clamped by NumberPicker.
        np_year.setMaxValue(2099);
        np_year.setMinValue(2000);
        np_year.setValue(Calendar.getInstance().get(Calendar.YEAR));
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling, not typing.
        np_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerItem(np_year);



        //月
        np_month.setFormatter(this);
        np_month.setOnScrollListener(this);
        np_month.setOnValueChangedListener(this);
        np_month.setMaxValue(12);
        np_month.setMinValue(1);
        // Calendar.MONTH counts from 0, so adding 1 gives the picker's range of 1 to 12.
        np_month.setValue(Calendar.getInstance().get(Calendar.MONTH) +1);
        np_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerItem(np_month);
    }
    @Override
    protected float getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 格式化年、月的显示文字
     */
    @Override
    public String format(int value) {
        // Both pickers share this formatter and are told apart by value. A value of 2000 or more
        // is a year ("2024" becomes "2024年"), and smaller values are months padded to two digits
        // ("7" becomes "07月"). This holds only while the month range stays below 2000.
        if (value >= 2000) {
            return value + "年";
        } else {
            String tmpStr = String.valueOf(value);
            if (value < 10) {
                tmpStr = "0" + tmpStr;
            }
            return  tmpStr +"月";
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only logs the change; the chosen values are read from the pickers when confirm is
        // tapped.
        Log.i("tag","oldValue:" + oldVal + "   ; newValue: " + newVal);
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_makeSure) {
            // The month is zero-padded by getMonth, so 2024 and 3 give "2024-03".
            action1.call(np_year.getValue() +"-" + getMonth(np_month.getValue()));
            dismiss();
        }
    }

    /**
     * Same two-digit padding as format, but without the suffix.
     */
    private String getMonth(int month) {
        String returnMonth = String.valueOf(month);
        if (month < 10) {
            returnMonth = "0" + returnMonth;
        }
        return returnMonth;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_month_chosse;
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Touches outside do not close it, so only the two buttons end the dialog.
        return false;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }
}
