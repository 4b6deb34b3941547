/*
 * Passes each fling's vertical velocity to the wheel's scrollBy and ignores the horizontal one. It
 * returns true so the fling counts as handled.
 */
package com.nt.qsdp.business.app.view.wheelview.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听
 *
 */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView loopView;

    LoopViewGestureListener(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }
}
