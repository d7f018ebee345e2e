/*
 * Robolectric tests for the cloud-shop tab of the main screen. openShopTab, which the share tests
 * also use, signs in, switches to the tab and waits until the dashboard's server data is shown.
 * The tests then check today's figures, where activity rows lead, paging of the new-goods list,
 * and the full activity and goods lists with search.
 */
package com.pritalix.auto.cloud;

import static com.pritalix.auto.cloud.CloudOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.cy.common.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorProductActivity;
import com.pritalix.auto.ui.activity.mellelor.ShopActivityActivity;

import org.junit.Test;

import app.mellelor.fragment.MelleLorFragment;
import app.mellelor.fragment.ShopGoodsFragment;
import app.mellelor.fragment.StoreActivityListFragment;

public class CloudShopTest extends AppTest {

    /** Signs in and opens the cloud-shop tab once its dashboard has loaded. */
    static MelleLorFragment openShopTab(AppTest test) {
        MainActivity main = test.signIn("13800000000");
        click(main, R.id.tv_cloud_shop);
        // The cloud-shop tab is the third entry of the main activity's fragment array.
        MelleLorFragment shop = (MelleLorFragment) main.fragments[2];
        // Waits on all three values, each filled from the server, before any caller reads the
        // dashboard.
        waitFor(() -> shop.newReleases.size() == 2 && shop.shopActivities.size() == 2 && "1".equals(shop.shareGoodsCountText.getText().toString()));
        return shop;
    }

    @Test
    public void dashboardShowsTodayAndOpensActivities() {
        MelleLorFragment shop = openShopTab(this);
        // today's figures come in their own answer
        waitFor(() -> "128".equals(shop.orderMoneyText.getText().toString()));
        assertEquals("1", shop.orderCountText.getText().toString());
        assertEquals("1", shop.registerCountText.getText().toString());
        assertEquals("1", shop.secondShareShopCountText.getText().toString());
        assertEquals("0", shop.shareActivityCountText.getText().toString());
        assertEquals("行车记录仪", shop.newReleases.get(1).getGoodsName());

        assertEquals("新品行车记录仪秒杀", shop.shopActivities.get(1).getName());
        // Activity row 1 opens a WebActivity whose URL replaces /app/ in the server base URL with
        // /files/act_ac2.html.
        row(shop.shopActivityList, 1).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl().replace("/app/", "/files/act_ac2.html"), web.getStringExtra("web_url"));

        row(shop.shopActivityList, 0).performClick();
        // Row 0 starts nothing, so no intent is queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Ten new goods fill one page exactly: it is the last, and no empty page is asked for. */
    @Test
    public void aFullPageOfNewGoodsIsTheLast() {
        JsonObject newest = server.state().getAsJsonArray("goods").get(0).getAsJsonObject();
        // Eight copies of the first goods entry, with ids 900 to 907, are added before sign-in,
        // and the list then reaches 10.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = newest.deepCopy();
            copy.addProperty("id", 900 + i);
            server.state().getAsJsonArray("goods").add(copy);
        }
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_cloud_shop);
        MelleLorFragment shop = (MelleLorFragment) main.fragments[2];
        waitFor(() -> shop.newReleases.size() == 10);
        // autoLoadMore returning false shows that the refresh layout does not request a further
        // page.
        assertFalse(shop.refreshLayout.autoLoadMore());
    }

    @Test
    public void listsAllActivitiesAndSearchesGoods() {
        MelleLorFragment shop = openShopTab(this);
        // The activities "more" link opens a list of three, one more than the dashboard's two.
        shop.getView().findViewById(R.id.tv_shop_activity_more).performClick();
        ShopActivityActivity activities = next(ShopActivityActivity.class);
        StoreActivityListFragment list = (StoreActivityListFragment) activities.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> list.getData().size() == 3);
        assertEquals("已下线的冬季活动", list.getData().get(2).getName());

        shop.getView().findViewById(R.id.tv_recent_shelves_more).performClick();
        MelleLorProductActivity goods = next(MelleLorProductActivity.class);
        ShopGoodsFragment goodsList = (ShopGoodsFragment) goods.listFragment;
        waitFor(() -> goodsList.getData().size() == 7);
        // Setting the text alone does not search; the IME search action runs it and narrows seven
        // goods to one.
        goods.searchView.setText("记录仪");
        goods.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> goodsList.getData().size() == 1);
        assertEquals("行车记录仪", goodsList.getData().get(0).getGoodsName());
    }
}
