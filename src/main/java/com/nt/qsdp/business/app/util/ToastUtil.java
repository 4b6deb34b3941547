/*
 * Shows short toasts on the application context. show re-posts itself to the main thread when
 * called from elsewhere, and top toasts get a custom gravity.
 */
package com.nt.qsdp.business.app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.nt.qsdp.business.app.BaseApplication;

/**
 * 全局Toast，使用Application作为Context，调用方无需持有Context。
 * 在子线程调用时转到主线程显示。
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Gravity.NO_GRAVITY);
    }

    /**
     * 显示在屏幕顶部的Toast
     */
    public static void showTopToast(String msg) {
        show(msg, Gravity.TOP);
    }

    private static void show(final String msg, final int gravity) {
        // A call from a worker thread posts the same call to the main looper and returns; the
        // re-run then passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, gravity);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(BaseApplication.baseApplication, msg, Toast.LENGTH_SHORT);
        if (gravity == Gravity.TOP) {
            // The y offset is a tenth of DisplayUtil.getScreanHeight(), so 1920 gives 192 px below
            // the top; NO_GRAVITY keeps the system's default position.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                    DisplayUtil.getScreanHeight() / 10);
        }
        toast.show();
    }
}
