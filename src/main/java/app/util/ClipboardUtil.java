/*
 * Hands a phone number or text to other apps through intents, or puts text on the system
 * clipboard; each method starts its own activity or service call from the given context.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone number actions: open the dialer, open an SMS to the number, copy text to the clipboard.
 */
public class ClipboardUtil {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The smsto: URI picks the recipient and sms_body prefills the message; the SMS app does the
     * sending.
     */
    public static void sendSms(Context context, String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
