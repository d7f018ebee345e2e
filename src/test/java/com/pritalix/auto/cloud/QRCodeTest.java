/*
 * Robolectric test of the QR code screen reached from the manager tab. It signs in, waits for the
 * main screen's own user refresh, and opens the screen. It then checks both loaded codes and the
 * cached user's code URL, opens each code in the detail screen, and saves the code.
 */
package com.pritalix.auto.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.qrcode.QRCodeActivity;
import com.pritalix.auto.ui.activity.qrcode.QRCodeDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.detect.model.UserInfoCache;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest extends AppTest {

    @Test
    public void showsTheUserAndShopCodesAndOpensThem() {
        MainActivity main = signIn("13800000002");
        // The main screen's own refresh of the user is over, so it cannot overwrite the code saved below.
        waitFor(() -> text(main, R.id.tv_store_customer).length() > 0);
        click(main, R.id.tv_manager);
        assertEquals("二维码", text(main, R.id.tv_title_right));
        // The right side of the title bar, with the label checked above, opens the QR screen.
        click(main, R.id.fl_right_container);
        QRCodeActivity qr = next(QRCodeActivity.class);
        waitFor(() -> qr.qrCodeImage.getDrawable() != null && qr.cloudQrCodeImage.getDrawable() != null);
        assertEquals("王强", qr.userNameText.getText().toString());
        assertEquals("13800000002", qr.userMobileText.getText().toString());
        // The user code is served by the local test server on its port, and the cached current
        // user holds that same URL.
        String userCode = "http://127.0.0.1:" + server.port() + "/files/qr_u1003.png";
        assertEquals(userCode, UserInfoCache.getInstance().getCurrentUser().getQrCodeImg());

        qr.qrCodeImage.performClick();
        QRCodeDetailsActivity details = next(QRCodeDetailsActivity.class);
        assertEquals(userCode, details.getIntent().getStringExtra("imageUrl"));
        waitFor(() -> details.qrCodeImage.getDrawable() != null);
        details.rootLayout.performClick();
        // Advances the main looper clock by a second so that work posted by the tap runs,
        // including any delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(details.isFinishing());

        qr.cloudQrCodeImage.performClick();
        QRCodeDetailsActivity shopCode = next(QRCodeDetailsActivity.class);
        // The shop code comes from a generated wxcode path rather than a fixed file.
        assertTrue(shopCode.getIntent().getStringExtra("imageUrl").contains("/files/wxcode/userYdShop-"));

        click(qr, R.id.tv_download_qrcode);
        // The download button saves the code and shows a toast.
        assertEquals("保存成功", toast());
    }
}
