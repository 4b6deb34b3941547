/*
 * Picker wheel whose centre row, between two divider lines, is the item at initPosition moved by
 * totalScrollY pixels, one item per itemHeight. Dragging changes totalScrollY on the UI thread.
 * scrollBy schedules an InertiaTimerTask, and a release or tap schedules a SmoothScrollTask, both
 * on one executor shared by all wheels. Each scheduling call cancels the wheel's previous task, so
 * future holds at most one. When a snap ends, reportSelected tells the listener about a new index;
 * in loop mode indexes wrap, otherwise they are clamped.
 */
package com.nt.qsdp.business.app.view.wheelview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nt.qsdp.business.app.view.wheelview.IPickerViewData;
import com.nt.qsdp.business.app.view.wheelview.adapter.WheelAdapter;
import com.nt.qsdp.business.app.view.wheelview.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择控件: 中间一行为选中项, 上下各显示几项。
 * 滚动位置 = initPosition 对应的项 + totalScrollY 像素; 惯性滚动由 InertiaTimerTask 在后台线程推进,
 * 通过 handler 通知重绘(1000)和停止后对齐到最近一项(2000)。
 */
public class WheelView extends View {
    /**
     * Handler codes: 1000 redraws, 2000 snaps through smoothScroll(0). They are package-visible,
     * so other classes in the package can send them.
     */
    static final int WHAT_INVALIDATE = 1000;
    static final int WHAT_SMOOTH_SCROLL = 2000;
    /**
     * Rows the measured height holds. onDraw draws VISIBLE_COUNT / 2 + 1 = 4 rows on each side of
     * the centre, one more than fit, so a row half scrolled in at an edge still shows.
     */
    private static final int VISIBLE_COUNT = 7;

    //所有滚轮共用一个后台线程(守护线程)
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "WheelView");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /**
     * Bound to the main looper, so messages sent from the executor thread run invalidate and
     * smoothScroll on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_INVALIDATE) {
                invalidate();
            } else if (msg.what == WHAT_SMOOTH_SCROLL) {
                smoothScroll(0);
            }
        }
    };

    /**
     * Signed pixel offset from initPosition. Positive moves toward higher indexes, because
     * dragging up adds to it.
     */
    int totalScrollY;
    float itemHeight;
    int initPosition;
    boolean isLoop = true;

    private WheelAdapter adapter;
    private String label;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Index the listener last heard about or that was set directly; -1 until an adapter or item is
     * set.
     */
    private int lastSelected = -1;
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float textSize;
    /**
     * previousY is the raw Y already applied to the scroll; downY is where the touch began, used
     * to tell a tap from a drag.
     */
    private float previousY;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 1.8f;
        centerPaint.setColor(Color.parseColor("#FF2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#FFA8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#FFD5D5D5"));
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A running task is stopped first; otherwise it would keep moving totalScrollY after it is
        // zeroed.
        cancelFuture();
        totalScrollY = 0;
        // Keeps the earlier initPosition inside the new range. With an empty adapter the upper
        // bound is -1, and max lifts the result to 0.
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        lastSelected = getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        totalScrollY = 0;
        // Same clamp, so 10 with 5 items becomes 4. lastSelected takes this value, so a later snap
        // onto it reports nothing.
        initPosition = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        lastSelected = initPosition;
        invalidate();
    }

    /**
     * 当前停在中间的项
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item: itemHeight 50, initPosition 2 and totalScrollY -130 give 2 +
        // round(-2.6) = -1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Wraps negatives too, because Java's % keeps the sign: -1 with 5 items gives (-1 + 5)
            // % 5 = 4.
            return (index % count + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    synchronized void cancelFuture() {
        if (future != null) {
            // Cancelling with interrupt sets the flag SmoothScrollTask checks. Because this method
            // holds the same lock as the tasks, it never lands in the middle of a step.
            future.cancel(true);
            future = null;
        }
    }

    /**
     * 惯性滚动, velocityY 为手指抛出的速度
     */
    synchronized void scrollBy(float velocityY) {
        cancelFuture();
        // Runs at once, then again 5 ms after each run ends.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * 对齐到最近一项, extra 为额外滚动的像素(点击上下项时)
     */
    private synchronized void smoothScroll(float extra) {
        cancelFuture();
        // Distance past the last item boundary, moved into [0, itemHeight): with itemHeight 50,
        // totalScrollY -70 gives -20, which becomes 30.
        float mod = totalScrollY % itemHeight;
        if (mod < 0) {
            mod += itemHeight;
        }
        // Past half a row it rolls on to the next boundary, otherwise back. With height 50, mod 30
        // gives +20 and mod 20 gives -20; extra is then added.
        float offset = (mod > itemHeight / 2 ? itemHeight - mod : -mod) + extra;
        // Rounded because totalScrollY is an int; the task repeats every 10 ms.
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTask(Math.round(offset)), 0, 10, TimeUnit.MILLISECONDS);
    }

    //每次滚动剩余距离的十分之一, 到位后报告选中项
    private final class SmoothScrollTask implements Runnable {
        /**
         * Signed pixels still to go; each run moves part of it into totalScrollY.
         */
        private int remaining;

        SmoothScrollTask(int offset) {
            remaining = offset;
        }

        @Override
        public void run() {
            // Same lock as cancelFuture and scrollBy, so neither can run in the middle of a step.
            synchronized (WheelView.this) {
                //已被取消的任务不再改动滚动位置
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // Within one pixel, the rest is applied at once and the task cancels itself. The
                // redraw and the report then go to the main thread.
                if (Math.abs(remaining) <= 1) {
                    totalScrollY += remaining;
                    cancelFuture();
                    handler.sendEmptyMessage(WHAT_INVALIDATE);
                    // Posted instead of called directly, so the listener runs on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            reportSelected();
                        }
                    });
                    return;
                }
                // A tenth of the rest, truncated, and at least one pixel. From 25, the steps are 2
                // (leaving 23), then 2, and so on; from 9 down each step is 1, until one pixel or
                // less remains.
                int step = (int) (remaining * 0.1f);
                if (step == 0) {
                    step = remaining > 0 ? 1 : -1;
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(WHAT_INVALIDATE);
            }
        }
    }

    private void reportSelected() {
        int current = getCurrentItem();
        if (current != lastSelected) {
            lastSelected = current;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(current);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. If it returns true on UP, the snap below is
        // skipped.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch halts inertia or a snap, so the finger takes over at once.
                cancelFuture();
                previousY = event.getRawY();
                downY = previousY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only whole pixels are applied, and previousY moves by the same amount, so
                // fractions carry over. previousY 100 and rawY 97.6 give dy 2 and previousY 98.
                int dy = (int) (previousY - event.getRawY());
                previousY -= dy;
                totalScrollY += dy;
                if (!isLoop) {
                    // Without looping, the centre may only reach items 0..count-1. With
                    // initPosition 2, 5 items and itemHeight 50, totalScrollY stays within
                    // -100..100.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    float extra = 0;
                    // Less than a quarter row of travel counts as a tap.
                    if (Math.abs(event.getRawY() - downY) < itemHeight / 4) {
                        //点击: 把点中的项滚到中间
                        extra = Math.round((event.getY() - getHeight() / 2f) / itemHeight) * itemHeight;
                        if (!isLoop) {
                            // Without looping, a tap beyond the first or last item only snaps in
                            // place.
                            int target = getCurrentItem() + Math.round(extra / itemHeight);
                            if (target < 0 || target >= getItemsCount()) {
                                extra = 0;
                            }
                        }
                    }
                    smoothScroll(extra);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the spec. The wanted height is seven rows, e.g. 7 x 50 = 350 px; an
        // AT_MOST spec caps it and an EXACTLY spec replaces it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the scheduled task, so the shared executor stops driving a detached view.
        cancelFuture();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        // Whole rows scrolled, floored so negatives round down: -70 with itemHeight 50 gives -2
        // and offset 30, which keeps offset in [0, itemHeight).
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre gets the dark paint and the label.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            String text = getText(adapter.getItem(index));
            if (center && label != null) {
                text += label;
            }
            // Reset on every row, because the previous row may have shrunk the shared paint.
            paint.setTextSize(textSize);
            float width = paint.measureText(text);
            // Shrinks in proportion: text 300 px wide in a 240 px view is drawn at 0.8 of the
            // size.
            if (width > getWidth() && width > 0) {
                //太长时缩小字号
                paint.setTextSize(textSize * getWidth() / width);
            }
            // ascent is negative, so subtracting the mean of descent and ascent lowers the
            // baseline and centres the glyphs on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * IPickerViewData items give their own picker text, null gives an empty string, and anything
     * else its toString.
     */
    private String getText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }
}
