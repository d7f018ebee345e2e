/*
 * Sets text only on a non-null TextView. It falls back from the message to a placeholder mark,
 * then to empty text.
 */
package com.cy.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 对textview进行封装（防止对象为null）
 */
public class TextViewUtil {

    public static void setTextView(TextView textView, String msg, String mark) {
        if (textView != null) {
            if (TextUtils.isEmpty(msg)) {
                if (!TextUtils.isEmpty(mark)) {
                    textView.setText(mark);
                } else {
                    textView.setText("");
                }
            } else {
                textView.setText(msg);
            }
        }
    }

    /**
     * 空就显示“”
     *
     * @param textView
     * @param msg
     */
    public static void setTextView(TextView textView, String msg) {
        setTextView(textView, msg, "");
    }

    /**
     * Numbers always turn into non-empty strings, so 0 shows "0" and 2.0 shows "2.0"; the
     * placeholder never applies.
     */
    public static void setTextView(TextView textView, int msg) {
        String msg1 = String.valueOf(msg);
        setTextView(textView, msg1, "");
    }

    public static void setTextView(TextView textView, double msg) {
        String msg1 = String.valueOf(msg);
        setTextView(textView, msg1, "");
    }
}
