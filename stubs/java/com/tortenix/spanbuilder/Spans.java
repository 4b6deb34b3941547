// Stand-in for the SpanBuilder library (com.tortenix.spanbuilder): builds a Spannable from pieces
// of text, each with its own size (sp) and colour.
package com.tortenix.spanbuilder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class Spans {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static Spans builder() {
        return new Spans();
    }

    public Spans text(CharSequence text, int sizeSp, int color) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Spannable build() {
        return builder;
    }
}
