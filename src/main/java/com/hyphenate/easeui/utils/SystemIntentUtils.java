/*
 * Starts system activities from a Context; callPhone only prefills the dialer, so it needs no call
 * permission.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统功能跳转
 */
public class SystemIntentUtils {

    /**
     * 打开拨号界面并填入号码（不直接拨出）
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
