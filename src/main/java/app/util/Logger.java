/*
 * Sends debug and error lines to the Android log, under the fixed tag or a caller-given one.
 */
package app.util;

import android.util.Log;

/**
 * Writes to the Android log under one tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
