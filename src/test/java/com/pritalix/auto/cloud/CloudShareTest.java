/*
 * Robolectric tests for the cloud-shop share screens. Each case opens a goods, activity or store
 * card or the older share sheet, waits for its data and QR image, taps a share row, and checks the
 * outcome: either a saved picture with a toast, or a WeChat intent followed by the server's newest
 * share record and the tab's counter. weChat consumes the next started activity, and secondLater
 * must come before a share tap that follows another within a second.
 */
package com.pritalix.auto.cloud;

import static com.pritalix.auto.cloud.CloudOrderTest.row;
import static com.pritalix.auto.cloud.CloudShopTest.openShopTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.mellelor.CloudActivityShareActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudGoodsShareActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudShareActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudStoreShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.mellelor.fragment.MelleLorFragment;

/** Native graphics: the share images are real PNG/JPEG pictures of the cards, as WeChat gets them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudShareTest extends AppTest {

    @Test
    public void sharesGoodsAndActivityCards() {
        MelleLorFragment shop = openShopTab(this);
        row(shop.recentShelvesList, 0).findViewById(R.id.iv_share).performClick();
        // The share screen starts through the application, so the test waits for a queued start
        // before next builds it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CloudGoodsShareActivity goods = next(CloudGoodsShareActivity.class);
        assertEquals("车载香氛礼盒", text(goods, R.id.tv_product_name));
        assertEquals("158", text(goods, R.id.tv_product_price));
        assertEquals("来自示范汽车服务中心的分享", text(goods, R.id.tv_product_shop_name));
        ImageView code = goods.findViewById(R.id.iv_goods_qrcode);
        // The QR drawable is set after the card text, and no share row is tapped before it
        // appears.
        waitFor(() -> code.getDrawable() != null);
        // Row 0 saves the card, which gives a toast, one non-empty file in the public Pictures
        // folder and the screen finishing.
        row(goods.shareRecycler, 0).performClick();
        assertEquals("保存成功", toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0 && goods.isFinishing());

        row(shop.recentShelvesList, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        goods = next(CloudGoodsShareActivity.class);
        // The last share tap was under a second ago by the wall clock, so without this pause the
        // next tap would be dropped.
        secondLater();
        row(goods.shareRecycler, 1).performClick();
        Intent wx = weChat();
        assertEquals("车载香氛礼盒", wx.getStringExtra("_wxobject_title"));
        // The goods id sits percent-encoded in the mini-program path, with = written as %3D.
        assertTrue(wx.getStringExtra("_wxminiprogram_path").contains("goodsId%3D880001"));
        // The count rises from the 1 that openShopTab waited for to 2 once the server has the
        // share.
        waitFor(() -> "2".equals(shop.shareGoodsCountText.getText().toString()));
        assertEquals("880001", last(server.state().getAsJsonArray("shareRecords")).get("ydGoodsCode").getAsString());

        row(shop.shopActivityList, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CloudActivityShareActivity activity = next(CloudActivityShareActivity.class);
        assertEquals("保养节幸运大转盘", text(activity, R.id.tv_activity_title));
        secondLater();
        row(activity.shareRecycler, 2).performClick();
        assertEquals(1, weChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        waitFor(() -> "1".equals(shop.shareActivityCountText.getText().toString()));
        assertEquals("AC1", last(server.state().getAsJsonArray("shareRecords")).get("ydActivityId").getAsString());
    }

    @Test
    public void sharesStoreCardAndGoodsFromTheOldSheet() {
        MelleLorFragment shop = openShopTab(this);
        // The store card is built directly and made visible so its views lay out, while the shop
        // tab stays open to show the count.
        CloudStoreShareActivity store = Robolectric.buildActivity(CloudStoreShareActivity.class).setup().visible().get();
        waitFor(() -> text(store, R.id.tv_cloud_store_share_phone).equals("010-88886666"));
        assertEquals("北京市朝阳区示范路 1 号", text(store, R.id.tv_cloud_store_share_address));
        ImageView code = store.findViewById(R.id.iv_small_program_code);
        waitFor(() -> code.getDrawable() != null);
        secondLater();
        row(store.shareRecycler, 1).performClick();
        assertEquals("来自示范汽车云店的分享", weChat().getStringExtra("_wxobject_title"));
        waitFor(() -> "2".equals(shop.shareShopCountText.getText().toString()));
        assertEquals("5001", last(server.state().getAsJsonArray("shareRecords")).get("ydShopCode").getAsString());

        // The older sheet gets the second new release through its static goods launcher.
        CloudShareActivity.launchGoods(shop.getActivity(), shop.newReleases.get(1));
        CloudShareActivity old = next(CloudShareActivity.class);
        assertEquals("行车记录仪", text(old, R.id.tv_product_name));
        row(old.shareList, 2).performClick();
        assertEquals(1, weChat().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    /** The request the WeChat SDK hands to WeChat (an intent to its entry screen). */
    Intent weChat() {
        // getNextStartedActivity removes the intent from the queue, so each call checks a later
        // start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent;
    }

    /** Share taps less than a second apart are dropped as double taps (FastClickGuard, wall clock). */
    static void secondLater() {
        try {
            // A real sleep, because the guard reads the wall clock and not Robolectric's scheduler
            // time.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static JsonObject last(JsonArray rows) {
        // Records are appended, so the last entry is the newest; an empty array throws
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
