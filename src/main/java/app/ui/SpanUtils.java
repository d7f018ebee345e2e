/*
 * Wraps text in a SpannableString colored from start to end; an end of 0 or less colors through
 * the end of the text.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    public static SpannableString createColorSpan(String showTxt, int color, int start, int end) {
        SpannableString ss = new SpannableString(showTxt);
        ss.setSpan(new ForegroundColorSpan(color), start, end > 0?end:showTxt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置字体颜色
        return ss;
    }

}
