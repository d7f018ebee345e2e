package com.pritalix.auto.cloud;

import static com.pritalix.auto.cloud.CloudOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudActivityShareActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudGoodsShareActivity;

import org.junit.Test;

import java.io.File;

import app.mellelor.fragment.MelleLorFragment;

public class CloudShareTest extends AppTest {

    @Test
    public void sharesGoodsAndActivityCards() {
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_cloud_shop);
        MelleLorFragment shop = (MelleLorFragment) main.fragments[2];
        waitFor(() -> shop.newReleases.size() == 2 && shop.shopActivities.size() == 2 && "1".equals(shop.shareGoodsCountText.getText().toString()));

        row(shop.recentShelvesList, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CloudGoodsShareActivity goods = next(CloudGoodsShareActivity.class);
        assertEquals("车载香氛礼盒", text(goods, R.id.tv_product_name));
        assertEquals("158", text(goods, R.id.tv_product_price));
        System.out.println("SHOPNAME " + text(goods, R.id.tv_product_shop_name));
        ImageView code = goods.findViewById(R.id.iv_goods_qrcode);
        waitFor(() -> code.getDrawable() != null);
        android.view.View v = goods.findViewById(R.id.cl_goods_layout);
        for (android.view.View x = v; x != null; x = x.getParent() instanceof android.view.View ? (android.view.View) x.getParent() : null)
            System.out.println("SIZE " + x.getClass().getSimpleName() + " " + x.getWidth() + "x" + x.getHeight() + " vis " + x.getVisibility() + " req " + x.isLayoutRequested());
        System.out.println("SIZE bottom " + goods.bottomLayout.getHeight() + " margin " + ((android.view.ViewGroup.MarginLayoutParams) goods.centerLayout.getLayoutParams()).bottomMargin + " screen " + com.blankj.utilcode.util.ScreenUtils.getScreenHeight());
        row(goods.shareRecycler, 0).performClick();
        assertEquals("保存成功", toast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        row(shop.recentShelvesList, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        goods = next(CloudGoodsShareActivity.class);
        row(goods.shareRecycler, 1).performClick();
        waitFor(() -> "2".equals(shop.shareGoodsCountText.getText().toString()));
        JsonObject record = last(server.state().getAsJsonArray("shareRecords"));
        assertEquals("880001", record.get("ydGoodsCode").getAsString());

        row(shop.shopActivityList, 0).findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CloudActivityShareActivity activity = next(CloudActivityShareActivity.class);
        assertEquals("保养节幸运大转盘", text(activity, R.id.tv_activity_title));
        row(activity.shareRecycler, 2).performClick();
        waitFor(() -> "1".equals(shop.shareActivityCountText.getText().toString()));
        assertEquals("AC1", last(server.state().getAsJsonArray("shareRecords")).get("ydActivityId").getAsString());
    }

    static JsonObject last(JsonArray rows) {
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application app) {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
