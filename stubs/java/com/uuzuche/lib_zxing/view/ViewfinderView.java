// Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing): the scan frame drawn over the camera
// preview; with no camera here it is a plain View.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
