/*
 * Shows and hides the soft keyboard through InputMethodManager. Hiding works from the window token
 * of any view in the window. The Activity overload uses the focused view, or the decor view when
 * nothing has focus. Showing requests focus on the view first, since the keyboard attaches to the
 * focused view.
 */
package com.nt.qsdp.business.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodUtils {

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏Activity当前焦点所在的软键盘，没有焦点时使用窗口的根View
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view shares the window's token, so hiding still works without a focused
            // view.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline, for example when a hardware keyboard
        // is present.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
