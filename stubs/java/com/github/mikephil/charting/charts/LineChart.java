// Stand-in for MPAndroidChart v3.x (com.github.mikephil.charting): the renderer can't be had, so this
// View keeps the x labels and entries it is given and draws them as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores copies of what setData gets and joins the entries with straight segments scaled into the
 * padded area, y running from 0 to the largest y; the x labels are never drawn, unlike the
 * library, whose setData takes a LineData and which also draws axes and a legend.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> xLabels = new ArrayList<>();
    private List<Entry> entries = new ArrayList<>();
    private String noDataText = "";
    private float extraLeftOffset;
    private float extraRightOffset;
    private int lineColor = Color.BLUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    /** 保存数据的副本（调用方会复用自己的列表） */
    public void setData(List<String> xLabels, List<Entry> entries) {
        this.xLabels = new ArrayList<>(xLabels);
        this.entries = new ArrayList<>(entries);
    }

    public List<String> getXLabels() {
        return xLabels;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getNoDataText() {
        return noDataText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(lineColor);
        paint.setTextSize(24f);
        if (entries.isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        float left = getPaddingLeft() + extraLeftOffset;
        float width = getWidth() - getPaddingRight() - extraRightOffset - left;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float px = left + (maxX == minX ? width / 2f : (e.getX() - minX) / (maxX - minX) * width);
            float py = getPaddingTop() + height - (maxY == 0f ? 0f : e.getY() / maxY * height);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, px, py, paint);
            }
            prevX = px;
            prevY = py;
        }
    }
}
