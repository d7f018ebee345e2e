/*
 * Reports whether the running app is built debuggable by testing FLAG_DEBUGGABLE in its
 * ApplicationInfo flags, and returns false if that lookup throws.
 */
package com.cy.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class CheckUtil {

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info= context.getApplicationInfo();
            return (info.flags& ApplicationInfo.FLAG_DEBUGGABLE)!=0;
        } catch (Exception e) {
        }
        return false;
    }
}
