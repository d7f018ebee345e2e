// Stand-in for the Hyphenate (Easemob) IM SDK, which needs Android-only native libraries and
// Easemob's cloud. The stand-in is a local IM service kept in memory: no network; a login succeeds
// for any non-empty account/password pair.
// com.hyphenate.util.NetUtils: whether the device has a connected network.
package com.hyphenate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    public static boolean hasNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
