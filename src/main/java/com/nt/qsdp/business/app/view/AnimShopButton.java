/*
 * Draws a cart quantity control and turns taps into add or remove steps. isHintMode picks between
 * a single rounded hint label and the minus, count and plus layout. onTouchEvent maps ACTION_UP to
 * add on the right half, or anywhere in hint mode, and to del otherwise. Both change count, redraw
 * and then report to the IOnAddDelListener. In replenish mode, touches fall through to View's
 * default handling, so an OnClickListener gets the tap.
 */
package com.nt.qsdp.business.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 购物车加减按钮: 左边圆圈减, 右边圆圈加, 中间显示数量。
 * 数量为0且不忽略提示区域时显示提示文字, 点击即加一; 补货(选规格)状态只显示提示文字, 点击交给 OnClickListener。
 */
public class AnimShopButton extends View {
    private static final int COLOR_MAIN = Color.parseColor("#FFFFB400");

    private int count;
    //最多添加99个
    private static final int MAX_COUNT = 99;
    private String hintText = "加入购物车";
    private boolean replenish;
    private boolean ignoreHintArea;
    private IOnAddDelListener onAddDelListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Stored without clamping. A count above MAX_COUNT makes the next add fail at once, and any
     * value at or below 0 counts as empty in isHintMode.
     */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
        invalidate();
    }

    public void setIgnoreHintArea(boolean ignoreHintArea) {
        this.ignoreHintArea = ignoreHintArea;
        invalidate();
    }

    public void setOnAddDelListener(IOnAddDelListener onAddDelListener) {
        this.onAddDelListener = onAddDelListener;
    }

    //是否只显示提示文字
    private boolean isHintMode() {
        // Count 0 with ignoreHintArea false gives the hint label; count 0 with it true draws only
        // the plus circle; replenish always gives the label.
        return replenish || (count <= 0 && !ignoreHintArea);
    }

    /**
     * 加一, 到达上限时回调失败
     */
    private void add() {
        // A tap at 99 reports COUNT_MAX and leaves the count unchanged.
        if (count >= MAX_COUNT) {
            if (onAddDelListener != null) {
                onAddDelListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
            }
            return;
        }
        count++;
        invalidate();
        // The count is already updated when the listener runs, so 3 becomes 4 and onAddSuccess
        // receives 4.
        if (onAddDelListener != null) {
            onAddDelListener.onAddSuccess(count);
        }
    }

    /**
     * 减一, 已为0时回调失败
     */
    private void del() {
        if (count <= 0) {
            if (onAddDelListener != null) {
                onAddDelListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
            }
            return;
        }
        count--;
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (replenish || !isEnabled()) {
            // 补货状态交给点击事件(如打开规格选择)
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP acts, but returning true for every action keeps the rest of the gesture
        // coming here. With a width of 90, x 60 adds and x 30 removes.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isHintMode() || event.getX() > getWidth() / 2f) {
                add();
            } else {
                del();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 90 by 26 dp, which is 180 by 52 px at density 2, unless the parent's
        // spec fixes or limits it.
        setMeasuredDimension(resolveSize((int) (90 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        paint.setTextSize(h * 0.5f);
        // Shifts the baseline by half the text's ascent-plus-descent so the text sits vertically
        // centred.
        float textY = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        if (isHintMode()) {
            //提示文字: 圆角底色 + 白字
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_MAIN);
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(hintText == null ? "" : hintText, w / 2f, textY, paint);
            return;
        }
        float r = h / 2f;
        // The stroke scales with height but never drops below 1 px. The minus circle's radius
        // subtracts it so the outline stays inside the view.
        float stroke = Math.max(1f, h / 16f);
        paint.setStrokeWidth(stroke);
        if (count > 0) {
            //左边减号圆圈
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(COLOR_MAIN);
            canvas.drawCircle(r, r, r - stroke, paint);
            canvas.drawLine(r / 2f, r, r * 1.5f, r, paint);
            //数量
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(count), w / 2f, textY, paint);
        }
        //右边加号圆圈
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_MAIN);
        canvas.drawCircle(w - r, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(w - r * 1.5f, r, w - r / 2f, r, paint);
        canvas.drawLine(w - r, r / 2f, w - r, r * 1.5f, paint);
    }
}
