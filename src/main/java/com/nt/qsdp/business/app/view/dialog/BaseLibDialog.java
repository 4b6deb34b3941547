/*
 * Sets up the whole dialog inside its constructor. The layout, transparent background, window size
 * and gravity, outside-touch cancelling and keyboard mode all come from abstract getters the
 * subclass supplies. setDarkColor can change the dimming afterwards.
 */
package com.nt.qsdp.business.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：无标题、透明窗口背景。构造时即设置布局（getLayoutResID），
 * 子类在super(context)之后就可以findViewById。窗口大小、位置、点外部是否关闭、
 * 软键盘行为由子类的get方法决定。
 */
public abstract class BaseLibDialog extends Dialog {

    public BaseLibDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These abstract getters run during super(), before the subclass's own field initialisers
        // and constructor body. They must not depend on those fields.
        setContentView(getLayoutResID());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // 像素值，或 MATCH_PARENT(-1) / WRAP_CONTENT(-2)
        lp.width = (int) getWidth();
        // Float values are truncated to int, so 300.7 becomes 300; -1 and -2 pass through
        // unchanged as MATCH_PARENT and WRAP_CONTENT.
        lp.height = (int) getHeight();
        lp.gravity = getGravity();
        window.setAttributes(lp);
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        // In hidden mode the keyboard stays closed. Otherwise it opens with the dialog, and the
        // window resizes to make room.
        if (getHideInput()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * 设置对话框后面的遮罩：透明度为0时不变暗，否则按颜色的透明度变暗
     */
    public void setDarkColor(int color) {
        Window window = getWindow();
        int alpha = Color.alpha(color);
        // Only the colour's alpha is used: 0x80000000 dims by 128 / 255 ≈ 0.5, and the RGB part
        // has no effect.
        if (alpha == 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(alpha / 255f);
        }
    }

    protected abstract int getLayoutResID();

    protected abstract float getWidth();

    protected abstract float getHeight();

    protected abstract int getGravity();

    protected abstract boolean getCanceledOnTouchOutside();

    protected abstract boolean getHideInput();
}
