// Stand-in for MPAndroidChart v3.x (com.github.mikephil.charting): the renderer can't be had, so this
// View keeps the slice values and centre text it is given and draws the slices as plain arcs.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each value as a wedge of a centred full circle, clockwise from the top, plus the centre
 * text; the library's setData takes a PieData instead, and by default it also draws a hole, labels
 * and a legend.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> values = new ArrayList<>();
    private int[] colors = new int[0];
    private String centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 保存各扇区数值与颜色的副本 */
    public void setData(List<Float> values, int[] colors) {
        this.values = new ArrayList<>(values);
        this.colors = colors;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public List<Float> getValues() {
        return values;
    }

    public String getCenterText() {
        return centerText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = 0f;
        for (Float v : values) {
            sum += v;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float start = -90f;
        for (int i = 0; sum > 0f && i < values.size(); i++) {
            float sweep = values.get(i) / sum * 360f;
            paint.setColor(colors.length == 0 ? 0xff999999 : colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(0xff333333);
        paint.setTextSize(28f);
        canvas.drawText(centerText, getWidth() / 2f - paint.measureText(centerText) / 2f, getHeight() / 2f, paint);
    }
}
