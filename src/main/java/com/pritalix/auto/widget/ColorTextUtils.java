/*
 * Wraps text in a SpannableString with one foreground colour span from start to end. An end of
 * zero or less colours through to the end, so "Hello" with start 2 and end 0 colours "llo".
 */
package com.pritalix.auto.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class ColorTextUtils {

    public static SpannableString getColorText(String content , int color, int start, int end) {
        SpannableString spn = new SpannableString(content);
        spn.setSpan(new ForegroundColorSpan(color), start, end <= 0 ? content.length() : end ,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spn;
    }
}
