/*
 * Animates a fling in steps run on a timer. Each run moves the wheel's totalScrollY by a slice of
 * the current velocity, slows that velocity by 20 toward zero and sends message 1000 to the
 * wheel's handler. Once the speed is 20 or less, it cancels the wheel's future and sends 2000
 * instead.
 */
package com.nt.qsdp.business.app.view.wheelview.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    float currentVelocity;
    final float velocityY;
    final WheelView loopView;

    InertiaTimerTask(WheelView loopview, float vy) {
        super();
        this.loopView = loopview;
        this.velocityY = vy;
        // Integer.MAX_VALUE marks that the first run has not yet set the starting speed from
        // velocityY.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Starting speed is clamped to plus or minus 2000, so -3500 becomes -2000 while 1500
            // stays 1500.
            if (Math.abs(velocityY) > 2000f) {
                if (velocityY > 0.0f) {
                    currentVelocity = 2000f;
                } else {
                    currentVelocity = -2000f;
                }
            } else {
                currentVelocity = velocityY;
            }
        }


        if (Math.abs(currentVelocity) >= 0.0f && Math.abs(currentVelocity) <= 20f) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }


        // A speed of 2000 gives dy 20, and the cast truncates fractions toward zero.
        int dy = (int) (currentVelocity * 10 / 1000);
        loopView.totalScrollY -= dy;
        if (!loopView.isLoop) {
            float itemHeight = loopView.itemHeight;
            float top = -loopView.initPosition * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
            // allow a little overscroll beyond the bounds before bouncing back
            double ease = itemHeight * 0.3;
            // If this step reaches 30% of an item past an edge, that bound becomes the offset
            // before the step, so the check below stops the wheel there.
            if (loopView.totalScrollY - ease < top) {
                top = loopView.totalScrollY + dy;
            } else if (loopView.totalScrollY + ease > bottom) {
                bottom = loopView.totalScrollY + dy;
            }
            // At a bound the offset is pinned and the speed is set to 40 away from it, so the
            // wheel bounces back.
            if (loopView.totalScrollY <= top) {
                currentVelocity = 40f;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40f;
            }
        }

        if (currentVelocity < 0.0f) {
            currentVelocity = currentVelocity + 20f;
        } else {
            currentVelocity = currentVelocity - 20f;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
