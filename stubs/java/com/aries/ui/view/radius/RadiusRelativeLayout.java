// Stand-in for RadiusView (com.aries.ui.view.radius): a RelativeLayout inflated from the layouts; the
// callers use only what the platform class offers.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RadiusRelativeLayout extends RelativeLayout {

    public RadiusRelativeLayout(Context context) {
        super(context);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
