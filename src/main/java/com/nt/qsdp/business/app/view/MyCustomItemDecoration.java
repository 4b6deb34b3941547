/*
 * Gives every item the same fixed pixel inset on each side.
 */
package com.nt.qsdp.business.app.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给每个子项四周留出固定间距(像素)
 */
public class MyCustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyCustomItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to every item, first and last included, so neighbours are separated by the sum:
        // left 8 and right 8 leave 16 px between items in a row.
        outRect.set(left, top, right, bottom);
    }
}
