/*
 * A RecyclerView decoration that gives every item a top inset of the given space, leaving the
 * other sides as the base class sets them.
 */
package com.nt.qsdp.business.app.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels, since item offsets are measured in pixels.
     */
    int mSpace;

    public SpaceItemHeaderDecoration(int space) {
        super();
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置头部的高度
        outRect.top = mSpace;
    }
}
