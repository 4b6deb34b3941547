// Stand-in for RadiusView (com.aries.ui.view.radius): a TextView whose rounded background, stroke
// and text colour are set through getDelegate().
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate;

public class RadiusTextView extends TextView {

    private RadiusTextViewDelegate delegate;

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusTextViewDelegate getDelegate() {
        if (delegate == null) {
            delegate = new RadiusTextViewDelegate(this);
        }
        return delegate;
    }
}
