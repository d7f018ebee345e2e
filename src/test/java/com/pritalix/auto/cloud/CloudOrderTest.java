/*
 * Ships cloud-shop orders and checks that the counts, lists and order state follow. The shop
 * screen's tabs show counts and hold order fragments. A product's screen has its own tabs of
 * orders, and an order's detail screen leads to the ship screen where courier and tracking number
 * are entered. After shipping, the order leaves the waiting lists and appears under sent, and the
 * server's order entry holds the courier and number. The static row and pick helpers are shared
 * with other test classes.
 */
package com.pritalix.auto.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudStoreProductActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorActivity;
import com.pritalix.auto.ui.activity.mellelor.SendParcelActivity;
import com.pritalix.auto.ui.widget.ParcelnputLayout;

import org.junit.Test;

import app.mellelor.fragment.OrderDeliverFragment;
import app.mellelor.fragment.ProductListFragment;

import java.util.Arrays;

public class CloudOrderTest extends AppTest {

    @Test
    public void shipsAnOrderWithCourierAndNumber() {
        MainActivity main = signIn("13800000000");
        click(main, R.id.ci_cloud_shop);
        MelleLorActivity shop = next(MelleLorActivity.class);
        // The tab titles carry the counts: 2 orders waiting to ship and 1 waiting for pickup.
        waitFor(() -> shop.titles.get(1).equals("待发货(2)") && shop.titles.get(2).equals("待提货(1)"));
        ProductListFragment all = (ProductListFragment) shop.fragments.get(0);
        waitFor(() -> all.getData().size() == 3);
        // Shows tab 1 so its fragment loads its orders, then goes back to the product list.
        shop.viewPager.setCurrentItem(1);
        OrderDeliverFragment toDeliver = (OrderDeliverFragment) shop.fragments.get(1);
        waitFor(() -> toDeliver.getData().size() == 2);
        shop.viewPager.setCurrentItem(0);

        // Finds the product's index by name. If the name were missing, get would throw once the
        // index runs past the list.
        int fragrance = 0;
        while (!all.getData().get(fragrance).getGoodsName().equals("车载香氛礼盒")) fragrance++;
        row(all.recyclerView, fragrance).performClick();
        CloudStoreProductActivity goods = next(CloudStoreProductActivity.class);
        assertEquals(Arrays.asList("待提货", "待发货", "已提货", "已发货"), goods.titles);
        goods.viewPager.setCurrentItem(1);
        OrderDeliverFragment goodsToDeliver = (OrderDeliverFragment) goods.fragments.get(1);
        waitFor(() -> goodsToDeliver.getData().size() == 1);
        // The id is turned into a string so it can be compared with the ids in the server's JSON.
        String orderId = goodsToDeliver.getData().get(0).getId() + "";
        row(goodsToDeliver.recyclerView, 0).performClick();

        CloudOrderDetailsActivity details = next(CloudOrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_order_status).equals("待发货"));
        ViewGroup bar = details.findViewById(R.id.ll_call_layout);
        // The second child of the call bar is the control that opens the ship screen.
        bar.getChildAt(1).performClick();
        SendParcelActivity send = next(SendParcelActivity.class);

        click(send, R.id.pl_selece);
        // Courier 0 is chosen, but without a tracking number shipping is refused and the order's
        // deliverStatus stays 1.
        pick(send, 0);
        click(send, R.id.btn_delivery);
        assertEquals("请输入物流单号", toast());
        assertEquals(1, order(orderId).get("deliverStatus").getAsInt());

        ((ParcelnputLayout) send.findViewById(R.id.pl_order_nimber)).setRightText("SF2024000001");
        click(send, R.id.btn_delivery);
        waitFor(() -> "发货成功".equals(toast()));
        JsonObject order = order(orderId);
        // The stored courier name is the label of option 0, and the code is the number typed in.
        assertEquals("顺丰速运", order.get("deliverCumName").getAsString());
        assertEquals("SF2024000001", order.get("deliverCode").getAsString());

        waitFor(() -> text(details, R.id.tv_order_status).equals("已发货"));
        assertEquals("SF2024000001", ((ParcelnputLayout) details.findViewById(R.id.pl_delivery_track_number)).getRightTtext());
        // Once shipped, the detail screen hides its action bar.
        assertEquals(View.GONE, bar.getVisibility());
        // Shipping refreshes the other open screens: the shop's waiting count drops from 2 to 1
        // and the product's waiting list empties.
        waitFor(() -> shop.titles.get(1).equals("待发货(1)") && toDeliver.getData().size() == 1 && goodsToDeliver.getData().isEmpty());
        goods.viewPager.setCurrentItem(3);
        OrderDeliverFragment goodsSent = (OrderDeliverFragment) goods.fragments.get(3);
        // The shipped order now appears alone under the product's sent tab, which is tab 3.
        waitFor(() -> goodsSent.getData().size() == 1 && orderId.equals(goodsSent.getData().get(0).getId() + ""));
    }

    @Test
    public void courierIsPickedOrTypedUnderOther() {
        MainActivity main = signIn("13800000000");
        click(main, R.id.ci_cloud_shop);
        MelleLorActivity shop = next(MelleLorActivity.class);
        shop.viewPager.setCurrentItem(1);
        OrderDeliverFragment toDeliver = (OrderDeliverFragment) shop.fragments.get(1);
        waitFor(() -> toDeliver.getData().size() == 2);
        String orderId = toDeliver.getData().get(1).getId() + "";
        row(toDeliver.recyclerView, 1).performClick();
        CloudOrderDetailsActivity details = next(CloudOrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_order_status).equals("待发货"));
        ((ViewGroup) details.findViewById(R.id.ll_call_layout)).getChildAt(1).performClick();
        SendParcelActivity send = next(SendParcelActivity.class);
        ((ParcelnputLayout) send.findViewById(R.id.pl_order_nimber)).setRightText("DB778899");
        // A tracking number without any courier is refused.
        click(send, R.id.btn_delivery);
        assertEquals("请输入物流公司名称", toast());

        click(send, R.id.pl_selece);
        // Option 7 reveals the free-text courier field. Shipping stays refused until a name is
        // typed there.
        pick(send, 7);
        ParcelnputLayout other = send.findViewById(R.id.pl_other);
        assertEquals(View.VISIBLE, other.getVisibility());
        click(send, R.id.btn_delivery);
        assertEquals("请输入物流公司名称", toast());
        other.setRightText("德邦物流");
        click(send, R.id.btn_delivery);
        waitFor(() -> "发货成功".equals(toast()));
        // The typed name is stored as the courier name.
        assertEquals("德邦物流", order(orderId).get("deliverCumName").getAsString());
    }

    private JsonObject order(String id) {
        // Linear search of the server's orders by string id. A missing id fails the test.
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("ydOrders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes sure the row is laid out even if it is off screen. The wait then
        // covers binding after the scroll.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the shown option picker's first wheel to the item and confirms. */
    static void pick(android.app.Activity activity, int index) {
        // Uses the first WheelView found in the window, which is the picker's first wheel, and
        // confirms with the picker's submit button.
        WheelView wheel = find(activity.getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(index);
        click(activity, R.id.tv_submit);
    }
}
