/*
 * Each time scrolling settles, reports the child at index 0 and its adapter position to an
 * optional listener.
 */
package com.nt.qsdp.business.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平列表: 滑动停止时回调当前第一个可见的子项及其位置
 */
public class HorizontalRecyclerView extends RecyclerView {
    private OnItemScrollListener onItemScrollListener;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemScrollChangeListener(OnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, so a fling reports once, at its end. An empty list or a
        // missing listener reports nothing.
        if (state == SCROLL_STATE_IDLE && onItemScrollListener != null && getChildCount() > 0) {
            // Child 0 is the first one laid out, which may be only partly on screen.
            View first = getChildAt(0);
            int position = getChildAdapterPosition(first);
            // A child with no current adapter position is skipped.
            if (position != NO_POSITION) {
                onItemScrollListener.onItemChange(first, position);
            }
        }
    }

    public interface OnItemScrollListener {
        void onItemChange(View view, int position);
    }
}
