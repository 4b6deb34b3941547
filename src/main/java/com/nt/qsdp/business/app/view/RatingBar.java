/*
 * Draws five stars side by side. Each is drawn first in grey, then in the fill colour clipped from
 * the left for its share of the clamped rating. buildStar refills the one shared Path for each
 * star before both draws.
 */
package com.nt.qsdp.business.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分星星(5颗): setStar(3.5f) 画3颗实心、1颗半颗、1颗空心
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILL = Color.parseColor("#FFFFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#FFDDDDDD");

    private float star;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamped to the range 0 to 5, so 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (14 * density);
        int gap = (int) (4 * density);
        // The default width fits five 14 dp stars with 4 dp gaps, 5 × 14 + 4 × 4 = 86 dp, at 14 dp
        // high.
        setMeasuredDimension(resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        // Star size is capped by the height and by a fifth of the width. The stars are spread
        // evenly so the last one touches the right edge: width 90 and height 14 give size 14 and
        // step 19.
        float step = STAR_COUNT > 1 ? (getWidth() - size) / (STAR_COUNT - 1) : 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * step;
            buildStar(left + size / 2, getHeight() / 2f, size / 2);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(path, paint);
            // Each star's fill is the rating minus its index, capped at 1. For 3.5, stars 0 to 2
            // get 1, star 3 gets 0.5, and star 4 gets -0.5, which is skipped.
            float fill = Math.min(1f, star - i);
            if (fill > 0) {
                // 部分填充: 按比例裁剪左侧
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, getHeight());
                paint.setColor(COLOR_FILL);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    //五角星路径, 外半径 r, 内半径 r*0.4
    private void buildStar(float cx, float cy, float r) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            float radius = k % 2 == 0 ? r : r * 0.4f;
            // Ten points alternate between outer and inner radius every 36 degrees, starting
            // straight above the centre at -π/2.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
