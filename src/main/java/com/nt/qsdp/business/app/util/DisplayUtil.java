/*
 * Converts between dp, sp and pixels and reads screen sizes, mostly through the application
 * context in BaseApplication rather than a passed context. Screen sizes come from the default
 * display's metrics. getContentViewHeight combines the screen height with a status bar height read
 * by reflection.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.nt.qsdp.business.app.BaseApplication;

import java.lang.reflect.Field;

public class DisplayUtil {

    public static int getScreanWidth() {
        WindowManager wm = (WindowManager) BaseApplication.baseApplication
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreanHeight() {
        WindowManager wm = (WindowManager) BaseApplication.baseApplication
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 返回像素密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getMetricsDensity(float dp) {
        DisplayMetrics dm;

        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) BaseApplication.baseApplication
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Scales by densityDpi against the 160 dpi baseline and rounds. For example, 10 dp at 480
        // dpi gives 30.
        return Math.round(dp * dm.densityDpi / 160f);
    }


    // 通过反射读取系统状态栏高度，失败时返回0
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Looks up the platform's internal dimen class by name, reads the resource id in its
            // status_bar_height field, then resolves that id to pixels. Any failure leaves the
            // result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;

    }

    public static int getContentViewHeight() {
        // If the reflection fails, the status bar counts as 0 and the result is the full screen
        // height.
        return getScreanHeight() - getStatusBarHeight(BaseApplication.baseApplication);
    }

    public static int sp2px(float value) {
        // The cast truncates without rounding, unlike dip2px.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value
                , BaseApplication.baseApplication.getResources().getDisplayMetrics()));
    }

    /**
     * dp向px转换
     */
    public static int dip2px(float dpValue) {
        final float scale = BaseApplication.baseApplication.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest integer. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which casts to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px向dp转换
     */
    public static int px2dip(float value) {
        final float scale = BaseApplication.baseApplication.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 3 gives 33.33 + 0.5, which casts to 33.
        return (int) (value / scale + 0.5f);
    }
}
