/*
 * Reports a string as usable unless it is null, empty or the literal text "null"; whitespace
 * passes.
 */
package com.cy.common.utils;

import android.text.TextUtils;

public class TextCheckUtils {
    public static boolean isUseable(String res) {
        if (res == null)
            return false;
        if ("null".equals(res))
            return false;
        if (TextUtils.isEmpty(res))
            return false;
        return true;
    }
}
