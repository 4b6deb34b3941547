// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation): the swipe-to-close layout; only the
// edge setting is kept (no gesture handling here).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    private int edgeOrientation = EDGE_LEFT;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
    }

    public int getEdgeOrientation() {
        return edgeOrientation;
    }
}
