/*
 * Draws a loading spinner: a faint full ring with a 100-degree white arc on top, whose start angle
 * a ValueAnimator sweeps from 0 to 360 once a second, repeating forever. startAnim replaces any
 * running animator. Each animation frame stores the angle and invalidates, and onDraw paints both
 * arcs from it. stopAnim, also run on detach, cancels the animator and drops it.
 */
package com.nt.qsdp.business.app.view.loadingdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载圈: 浅色圆环上一段旋转的圆弧
 */
public class LVCircularRing extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float startAngle;
    private ValueAnimator animator;

    public LVCircularRing(Context context) {
        super(context);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Cancelled first, so repeated calls never leave two animators writing startAngle.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side but at least 2 px; a 60 x 80 view gives 6.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        float size = Math.min(getWidth(), getHeight());
        // The arc box is inset by the whole stroke inside a square of the shorter side, so a 60 x
        // 80 view gets a box from 6 to 54, in its top-left square.
        rect.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(rect, startAngle, 100, false, paint);
    }
}
