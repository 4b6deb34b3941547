/*
 * Builds the overlay once, in the constructor, and reuses it. show attaches the same root to the
 * activity's content view unless it already has a parent. dismiss detaches it at most once per
 * show, because of the dismissing flag. The context must be an Activity, since the constructor
 * casts it to reach the window. Subclasses fill contentContainer and look up their views with
 * findViewById, which searches only that container.
 */
package com.nt.qsdp.business.app.view.wheelview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 底部弹出的选择器基类。根布局在代码中创建：覆盖整个内容区的FrameLayout，
 * 内含半透明的外部区域viewOut和底部的内容容器contentContainer，
 * show时加到Activity的内容区（decor view中的android.R.id.content），dismiss时移除。
 */
public class BasePickerView {
    protected Context context;
    protected ViewGroup contentContainer;
    /**
     * 内容以外的半透明区域，子类给它设置点击关闭
     */
    protected View viewOut;
    /**
     * 已关闭（或正在关闭），再次show之前dismiss不再生效
     */
    protected boolean dismissing;
    private final ViewGroup decorView;
    private final FrameLayout rootView;

    public BasePickerView(Context context) {
        this.context = context;
        // A context that is not an Activity makes this cast throw ClassCastException.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewOut = new View(context);
        viewOut.setId(View.generateViewId());
        // ARGB colour: black at alpha 0x60, about 38 percent opaque.
        viewOut.setBackgroundColor(0x60000000);
        rootView.addView(viewOut, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        // 可点击，点在内容上的触摸不会落到下面的viewOut
        contentContainer.setClickable(true);
        // Full width, as tall as its content, pinned to the bottom of the overlay.
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    private boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        // A second show while attached does nothing. Adding a view that already has a parent would
        // throw IllegalStateException.
        if (isShowing()) {
            return;
        }
        // Cleared here so the next dismiss acts again.
        dismissing = false;
        decorView.addView(rootView);
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        decorView.removeView(rootView);
    }
}
