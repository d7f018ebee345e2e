/*
 * Edits the cloud-shop business card and checks that the saved card shows up again on the
 * settings, e-card and share screens. The main flow drives the photo pick and crop through
 * recorded activity intents, turns the region wheels, adds goods through the goods screen, saves,
 * and then reads both the server's JSON and a freshly opened settings screen. The other tests
 * cover save checks: an empty address, too few or too many goods, and a card with no region. The
 * static helpers tap a wheel at an offset from its middle and write a small solid-colour PNG that
 * stands in for the device's pictures.
 */
package com.pritalix.auto.cloud;

import static com.pritalix.auto.cloud.CloudOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudBusinessCardSettingActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudBusinessECardActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudCardShareActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorGoodsActivity;
import com.pritalix.auto.ui.activity.qrcode.QRCodeDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.mellelor.fragment.GoodsSelectFragment;
import app.ui.OptionsPicker;

/**
 * Native graphics mode makes Bitmap creation and PNG compression run for real, so the pictures
 * written below are real image files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardTest extends AppTest {

    @Test
    public void editsTheCardAndShowsItAgain() throws IOException {
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_cloud_shop);
        main.findViewById(R.id.tv_e_card_setting).performClick();
        CloudBusinessCardSettingActivity setting = next(CloudBusinessCardSettingActivity.class);
        // The settings screen loads the card and its two chosen goods after starting. Every later
        // assertion needs both.
        waitFor(() -> setting.businessCard != null && setting.selectedGoods.size() == 2);
        assertEquals("张伟", setting.nameLayout.getRightTtext());
        assertEquals("北京市朝阳区", setting.areaLayout.getRightTtext());

        // photo: picked from the gallery, cropped, uploaded to OSS
        click(setting, R.id.tv_uplaod_headimage);
        ShadowActivity screen = shadowOf(setting);
        File picked = picture(new File(app.getCacheDir(), "picked.png"));
        // choose gallery
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The gallery choice starts a pick intent for a result, and its reply carries the picked
        // file's uri.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked picture then goes to a crop intent for a result.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropped picture must exist at the crop intent's output path before the result is
        // delivered.
        picture(new File(out.getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The head image URL changes only once the upload finishes, so the test waits for the
        // upload path in it.
        waitFor(() -> setting.businessCard.getHeadImg().contains("/foxgoing/"));
        click(setting, R.id.iv_header);
        QRCodeDetailsActivity photo = next(QRCodeDetailsActivity.class);
        // Tapping the photo opens the viewer with the same URL the card now holds.
        assertEquals(setting.businessCard.getHeadImg(), photo.getIntent().getStringExtra("imageUrl"));
        waitFor(() -> photo.qrCodeImage.getDrawable() != null);

        // region: 广东省 深圳市 南山区
        click(setting, R.id.pl_area);
        OptionsPicker picker = OptionsPicker.instance;
        // Turns the first wheel two items down to the third entry. The city list then holds 2
        // entries and the district list includes "天河区".
        tap(picker.optionsWheel1, 2);
        waitFor(() -> picker.options2Items.size() == 2 && picker.options3Items.contains("天河区"));
        // One item down on the second wheel picks the second city, whose districts include "南山区".
        tap(picker.optionsWheel2, 1);
        waitFor(() -> picker.options3Items.contains("南山区"));
        picker.confirmButton.performClick();
        // The confirmed region is shown as province, city and district joined without spaces.
        assertEquals("广东省深圳市南山区", setting.areaLayout.getRightTtext());

        // goods: add the third one
        setting.goodsAdapter.getFooterView().findViewById(R.id.iv_goods_image).performClick();
        MelleLorGoodsActivity goods = next(MelleLorGoodsActivity.class);
        GoodsSelectFragment select = (GoodsSelectFragment) goods.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> select.getData().size() == 7);
        // Finds the index of the first good not yet chosen, so the tap below adds a third good
        // instead of removing one.
        int free = 0;
        while (select.getData().get(free).isSelected()) free++;
        row(select.recyclerView, free).performClick();
        goods.findViewById(R.id.tv_sure).performClick();
        assertTrue(goods.isFinishing());
        // Hands the goods screen's result to the settings screen through the pending result
        // request, the way the framework would.
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals(3, setting.selectedGoods.size());

        setting.jobLayout.setRightText("售后服务经理");
        click(setting, R.id.tv_save_info);
        waitFor(setting::isFinishing);
        JsonObject card = server.state().getAsJsonArray("businessCards").get(0).getAsJsonObject();
        assertEquals("售后服务经理", card.get("position").getAsString());
        assertEquals("南山区", card.get("areaname").getAsString());
        // The saved goods are one comma-separated string, here with 3 ids.
        assertEquals(3, card.get("goodList").getAsString().split(",").length);

        // A second settings screen reads the saved card back from the server, so its fields prove
        // the save went through.
        main.findViewById(R.id.tv_e_card_setting).performClick();
        CloudBusinessCardSettingActivity again = next(CloudBusinessCardSettingActivity.class);
        waitFor(() -> again.businessCard != null && again.selectedGoods.size() == 3);
        assertEquals("售后服务经理", again.jobLayout.getRightTtext());
        assertEquals("广东省深圳市南山区", again.areaLayout.getRightTtext());
        assertEquals(setting.businessCard.getHeadImg(), again.businessCard.getHeadImg());

        main.findViewById(R.id.tv_e_card_business).performClick();
        CloudBusinessECardActivity eCard = next(CloudBusinessECardActivity.class);
        ImageView code = eCard.findViewById(R.id.iv_wechat_qrcode);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("售后服务经理", text(eCard, R.id.tv_job));
        click(eCard, R.id.tv_share_cards);
        CloudCardShareActivity share = next(CloudCardShareActivity.class);
        assertEquals("来自示范汽车服务中心的分享", text(share, R.id.tv_counselor_store_name));
        CloudShareTest.secondLater();
        // Tapping the second share target starts an intent to another app's package, carrying a
        // mini-program path for the user's card.
        row(share.shareRecycler, 1).performClick();
        Intent wx = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertTrue(wx.getStringExtra("_wxminiprogram_path").contains("type=userBusinessCard"));
    }

    @Test
    public void savesOnlyWholeCardsWithOneToSixGoods() {
        CloudBusinessCardSettingActivity setting = openSetting("13800000000");
        waitFor(() -> setting.selectedGoods.size() == 2);
        // An empty detail address is checked on save. The toast appears and the screen stays open.
        setting.addressLayout.setRightText("");
        click(setting, R.id.tv_save_info);
        assertEquals("请输入详细地址", toast());
        assertFalse(setting.isFinishing());
        setting.goodsAdapter.getFooterView().findViewById(R.id.iv_goods_image).performClick();
        MelleLorGoodsActivity goods = next(MelleLorGoodsActivity.class);
        GoodsSelectFragment select = (GoodsSelectFragment) goods.getSupportFragmentManager().getFragments().get(0);
        // The two goods already on the card are expected at rows 0 and 1. The wait checks row 0 is
        // chosen.
        waitFor(() -> select.getData().size() == 7 && select.getData().get(0).isSelected());
        // Tapping rows 0 and 1 un-chooses both, leaving 0 chosen, which confirming refuses.
        row(select.recyclerView, 0).performClick();
        row(select.recyclerView, 1).performClick();
        goods.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择商品", toast());
        // Tapping all 7 rows chooses every one of them: 7 is over the limit of 6, so confirming is
        // refused and the screen stays open.
        for (int i = 0; i < 7; i++) row(select.recyclerView, i).performClick();
        goods.findViewById(R.id.tv_sure).performClick();
        assertEquals("最多推选6款商品", toast());
        assertFalse(goods.isFinishing());
        // Un-choosing row 6 leaves exactly 6, which is accepted.
        row(select.recyclerView, 6).performClick();
        goods.findViewById(R.id.tv_sure).performClick();
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals(6, setting.selectedGoods.size());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With 6 goods the add footer is hidden, so no more can be added.
        assertEquals(View.GONE, setting.goodsAdapter.getFooterView().getVisibility());
        // The goods screen is built again, as after a turn of the phone, and loads its goods.
        ActivityController<MelleLorGoodsActivity> turned = Robolectric.buildActivity(MelleLorGoodsActivity.class, goods.getIntent()).setup();
        turned.recreate();
        // Takes the last GoodsSelectFragment in the rebuilt screen's manager, since that is the
        // one to check after the rebuild.
        GoodsSelectFragment again = turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(GoodsSelectFragment.class::isInstance).map(GoodsSelectFragment.class::cast).reduce((first, last) -> last).get();
        waitFor(() -> again.getData().size() == 7);
    }

    @Test
    public void aCardNeverSavedAsksForTheRegion() {
        // This account's card has never been saved, so its region is empty.
        CloudBusinessCardSettingActivity setting = openSetting("13800000002");
        waitFor(() -> setting.businessCard != null);
        assertEquals("", setting.areaLayout.getRightTtext());
        click(setting, R.id.tv_save_info);
        assertEquals("请选择地区", toast());
        // The refused save adds no card on the server, which still holds exactly one.
        assertEquals(1, server.state().getAsJsonArray("businessCards").size());
    }

    /** Signs in and opens the card settings from the cloud-shop tab. */
    CloudBusinessCardSettingActivity openSetting(String mobile) {
        MainActivity main = signIn(mobile);
        click(main, R.id.tv_cloud_shop);
        main.findViewById(R.id.tv_e_card_setting).performClick();
        return next(CloudBusinessCardSettingActivity.class);
    }

    /** Taps the wheel the given number of items below its middle: that item turns to the middle. */
    static void tap(WheelView wheel, int items) {
        // Aims at the middle plus the given number of item heights. With a height of 300, item
        // height 40 and items 2, the tap lands at y = 230.
        float y = wheel.getHeight() / 2f + items * wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point 50 ms apart count as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Lets the wheel's scroll to the tapped item finish before the caller reads its selection.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A photo on the device, as the gallery or the cropper leaves it. */
    static File picture(File file) throws IOException {
        // Creates the parent folders first, because the crop output path may point into a folder
        // that does not exist yet.
        file.getParentFile().mkdirs();
        // A 60 by 90 bitmap filled with one colour is enough for the screens to decode and upload.
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
