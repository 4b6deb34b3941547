/*
 * Forwards every scroll change to an optional listener. When a zoomView is set, a downward drag at
 * the top of the scroll scales that view up. startY anchors the drag at the first move seen while
 * at the top. Up or cancel resets it and animates the scale back to 1.
 */
package com.nt.qsdp.business.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView; 在顶部继续下拉时放大 zoomView, 松手后恢复
 */
public class ObservableScrollView extends ScrollView {
    private OnObservableScrollViewListener onObservableScrollViewListener;
    private View zoomView;
    //开始下拉时的 Y 坐标, -1 表示未在下拉
    private float startY = -1;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.onObservableScrollViewListener = listener;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onObservableScrollViewListener != null) {
            onObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Zooming needs a zoomView with a nonzero height, because the scale formula divides by
        // that height.
        if (zoomView != null && zoomView.getHeight() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Once the content is scrolled away from the top, the anchor is dropped and
                    // normal scrolling goes on.
                    if (getScrollY() > 0) {
                        startY = -1;
                        break;
                    }
                    if (startY < 0) {
                        startY = ev.getY();
                    }
                    float dy = ev.getY() - startY;
                    // For a 200 px view, a 100 px drag gives 1 + 100 / 2 / 200 = 1.25. The 1.5 cap
                    // is reached once the drag equals the view height.
                    if (dy > 0) {
                        // 下拉距离的一半作为放大量, 最多放大到 1.5 倍
                        float scale = Math.min(1.5f, 1 + dy / 2 / zoomView.getHeight());
                        // A top-centre pivot keeps the view's top edge in place while it grows
                        // down and sideways. Returning true withholds the move from ScrollView.
                        zoomView.setPivotX(zoomView.getWidth() / 2f);
                        zoomView.setPivotY(0);
                        zoomView.setScaleX(scale);
                        zoomView.setScaleY(scale);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
