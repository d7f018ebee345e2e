package com.app.core.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper-case (VIN and plate input); the text itself is unchanged.
 */
public class HiddenTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
