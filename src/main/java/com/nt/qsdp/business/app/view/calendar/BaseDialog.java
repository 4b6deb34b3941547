/*
 * Base for the app's centred, untitled dialogs. Constructors apply the alertdialog style, inflate
 * a layout resource as content and size the window in pixels, and most of them register the dialog
 * as mDialog on a hosting BaseActivity. The held activity reference is used to hide the soft
 * keyboard and is cleared by dismiss or release. While the dialog is shown, a touch-down outside
 * the focused EditText hides the keyboard before the touch is delivered as usual.
 */
package com.nt.qsdp.business.app.view.calendar;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.InputMethodUtils;

public class BaseDialog extends Dialog {
    protected static final String TAG = "Error";
    protected Context context;
    /**
     * Set only when the context is a BaseActivity, and null again once dismiss or release has run.
     */
    BaseActivity baseActivity;

    /**
     * The width argument is passed to setLayout as the width, and the height wraps its content.
     */
    public BaseDialog(Context context, int resID, float width) {
        super(context, R.style.alertdialog);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.mDialog = this;
        }
        // requestWindowFeature must come before setContentView, which Android otherwise rejects
        // with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(resID, null, false);
        setContentView(layout);
        // WRAP_CONTENT is -2, and it survives the float round trip through setLayout as -2.
        setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Inflates nothing and applies no size; content must come from setLayoutResID before the
     * dialog is shown.
     */
    public BaseDialog(final Context context) {
        super(context, R.style.alertdialog);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.mDialog = this;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setLayoutResID(int resID) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(resID, null, false);
        setContentView(layout);
    }

    /**
     * Unlike the other constructors, this one never links itself to a BaseActivity, so dismiss
     * skips hiding the keyboard.
     */
    public BaseDialog(Context context, int resID, float weight, float height, Service service) {
        super(context, R.style.alertdialog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(resID, null, false);
        setContentView(layout);
        setLayout(weight, height);
    }

    public BaseDialog(Context context, int resID, float width, float height) {
        super(context, R.style.alertdialog);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.mDialog = this;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(resID, null, false);
        setContentView(layout);
        setLayout(width, height);
    }

    public BaseDialog(Context context, int resID, float width, float height, boolean isInstanced) {
        super(context, R.style.alertdialog);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.mDialog = this;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(resID, null, false);
        setContentView(layout);
        setLayout(width, height, isInstanced);
    }

    /**
     * Values are pixels or a LayoutParams constant, truncated to int; this also makes a touch
     * outside the dialog cancel it.
     */
    public void setLayout(float weight, float height) {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = (int) weight;
        lp.height = (int) height;
        window.setAttributes(lp);
    }

    /**
     * Has the same effect on the window as the two-argument form.
     */
    public void setLayout(float wight, float height, boolean isIs_inputDate) {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.height = (int) height;
        lp.width = (int) wight;
        window.setAttributes(lp);
    }

    /**
     * Hides the keyboard through the activity, then drops the reference so a repeated call does
     * nothing extra.
     */
    public void dismiss() {
        super.dismiss();
        if (baseActivity != null) {
            InputMethodUtils.hideSoftInput(baseActivity);
            baseActivity=null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Checked only on ACTION_DOWN, and the event is passed on every time, so the tap still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//获得当前获得焦点的View
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    //根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘

    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Compares window-relative bounds with the touch point; for example, an EditText at
            // (40,100) sized 200×50 keeps the keyboard only for 40<x<240 and 100<y<150, with
            // points on the edges counting as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        //如果焦点不是EditText则忽略
        return false;
    }
    //得到IM并隐藏键盘

    private void HideSoftInput(IBinder token) {
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //释放对当前的activity引起的引用
    public void release() {
        // A showing dialog is cleaned up by dismiss; otherwise the same keyboard and reference
        // cleanup runs directly.
        if (isShowing())
            dismiss();
        else if (baseActivity != null) {
            InputMethodUtils.hideSoftInput(baseActivity);
            baseActivity = null;
        }
    }

}
