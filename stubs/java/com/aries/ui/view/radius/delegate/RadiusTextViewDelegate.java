// Stand-in for RadiusView (com.aries.ui.view.radius.delegate): the delegate of a RadiusTextView;
// it draws the view's background as a rounded GradientDrawable (fill colour and stroke) and sets
// the text colour.
package com.aries.ui.view.radius.delegate;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class RadiusTextViewDelegate {

    private final TextView view;
    private int backgroundColor;
    private int strokeColor;
    private final float radius;
    private final int strokeWidth;

    public RadiusTextViewDelegate(TextView view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        // Corner radius is fixed at 4dp and stroke width at about 1dp (never under 1px), whereas
        // the library reads both from the layout attributes.
        this.radius = 4 * density;
        this.strokeWidth = Math.max(1, Math.round(density));
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    public RadiusTextViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
        return this;
    }

    public RadiusTextViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
        return this;
    }

    public RadiusTextViewDelegate setTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        if (strokeColor != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
