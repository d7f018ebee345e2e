/*
 * Checks a store customer's order lists, order details and points screens, reached through the
 * manager tab, the store customer list and the customer's details. The data comes from the
 * server's JSON state, which tests read with order and sometimes edit before a screen opens, so
 * that the change shows there. Some tests rebuild or restore activities with Robolectric
 * controllers. Others drive two detail screens' lifecycles by hand, to see what survives
 * recreation, saved state and one page stacked over another. Each helper takes the screen that the
 * previous tap started, so the steps must run in order.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.todo.fragment2.VendorIntegralFragment;

import com.cy.common.ui.fragment.RefreshFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.manager.StoreCustomerActivity;
import com.pritalix.auto.ui.activity.manager.UsedCardVoucherActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.OurStoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;
import com.pritalix.auto.ui.activity.todo.business.VendorIntegralActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CustomerOrdersTest extends ManagerSteps {

    /**
     * Linear search of the server's orders by id; it returns null when no order matches. Callers
     * change the returned object in place, and the server's next reply carries that change.
     */
    JsonObject order(String id) {
        for (JsonElement e : server.state().getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Manager tab -> store customers -> the customer's details, once loaded. */
    CustomerDetailsActivity details(String name) {
        // Each step takes the screen the previous tap started. Waiting for the name keeps callers
        // from reading the details before they have loaded.
        click(managerTab(), R.id.ll_store_name);
        StoreCustomerActivity store = next(StoreCustomerActivity.class);
        tap(store, name);
        CustomerDetailsActivity details = next(CustomerDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_name).equals(name));
        return details;
    }

    OurStoreOrderActivity orders(String name) {
        click(details(name), R.id.tv_our_store_order);
        return next(OurStoreOrderActivity.class);
    }

    /** The page of the tab on show. */
    static View page(OurStoreOrderActivity orders) {
        // The activity keeps one fragment per tab in fragments. The pager's current item picks
        // whose view is searched, so text on other tabs does not match.
        return orders.fragments.get(orders.viewPager.getCurrentItem()).getView();
    }

    /** The four tabs of a customer's orders, each leading to its order's details. */
    @Test
    public void fourTabsAndTheirDetails() {
        OurStoreOrderActivity orders = orders("王建国");
        // The first tab lists the returned-to-factory orders by order number, and tapping the
        // number opens that order's detail screen.
        shown(page(orders), "订单号：WX20240001");
        assertTrue(showing(page(orders), "VIN：LFV2A21K8G3000001"));
        assertTrue(showing(page(orders), "已完成"));
        tap(page(orders), "订单号：WX20240001");
        ReturnedFactoryOrderDetialActivity returned = next(ReturnedFactoryOrderDetialActivity.class);
        shown(returned, "订单已完成");
        assertTrue(showing(returned, "WX20240001"));
        assertTrue(showing(returned, "基础保养套餐"));

        // Tabs are switched by tapping their titles on the activity. After that, page reads the
        // newly current fragment.
        tap(orders, "商城订单");
        shown(page(orders), "车载香氛礼盒");
        assertTrue(showing(page(orders), "待提货"));
        tap(page(orders), "车载香氛礼盒");
        OrderDetailsActivity mall = next(OrderDetailsActivity.class);
        waitFor(() -> text(mall, R.id.tv_customer_name).equals("王建国"));

        // The cloud-shop tab lists the same product as the mall tab but opens a different detail
        // screen. Each detail screen is waited on until it shows the customer's name.
        tap(orders, "云店订单");
        shown(page(orders), "车载香氛礼盒");
        tap(page(orders), "车载香氛礼盒");
        CloudOrderDetailsActivity cloud = next(CloudOrderDetailsActivity.class);
        waitFor(() -> text(cloud, R.id.tv_name).equals("王建国"));

        tap(orders, "卡券订单");
        // Card orders are found by their price text.
        shown(page(orders), "¥999");
        tap(page(orders), "¥999");
        BuyCardvoucherDetailsActivity card = next(BuyCardvoucherDetailsActivity.class);
        shown(card, "机油更换次卡");
    }

    /** The orders screen built again, as after a turn of the phone, still lists the customer's orders. */
    @Test
    public void ordersBuiltAgain() {
        OurStoreOrderActivity orders = orders("王建国");
        // A second instance is built from the same intent, so it reads the same customer from its
        // extras. recreate tears it down and builds it again, as a configuration change would.
        ActivityController<OurStoreOrderActivity> turned = Robolectric.buildActivity(OurStoreOrderActivity.class, orders.getIntent()).setup();
        turned.recreate();
        // After recreation the first tab still lists the order, and switching tabs still loads the
        // mall list, so both pages are rebuilt with the customer.
        shown(turned.get(), "订单号：WX20240001");
        tap(turned.get(), "商城订单");
        shown(turned.get(), "车载香氛礼盒");
    }

    /** The points screen restored from its saved state: the list restored with it asks for the same customer's points. */
    @Test
    public void pointsRestored() {
        click(details("王建国"), R.id.tv_vendor_integral);
        Intent firm = next(VendorIntegralActivity.class).getIntent();
        Bundle saved = new Bundle();
        // A fully set-up instance writes its state into saved. A fresh instance is then created
        // from the same intent with that bundle.
        Robolectric.buildActivity(VendorIntegralActivity.class, firm).setup().saveInstanceState(saved);
        ActivityController<VendorIntegralActivity> restored = Robolectric.buildActivity(VendorIntegralActivity.class, firm).create(saved);
        // Before the instance starts, the first fragment restored by the fragment manager already
        // carries customer id C2001.
        assertEquals("C2001", ((VendorIntegralFragment) restored.get().getSupportFragmentManager().getFragments().get(0)).customerId);
        restored.start().resume().visible();
        // Once visible, the restored list asks the server and shows that customer's firm balance
        // of 1200.
        waitFor(() -> text(restored.get(), R.id.tv_integral_count).equals("1200"));
    }

    /** A card order's details keep their pull working after another refresh page opened over them closes. */
    @Test
    public void refreshPageUnderAnother() {
        OurStoreOrderActivity orders = orders("王建国");
        tap(orders, "卡券订单");
        shown(page(orders), "¥999");
        tap(page(orders), "¥999");
        // open returns a controller for the started screen, so its lifecycle can be driven step by
        // step.
        ActivityController<BuyCardvoucherDetailsActivity> card = open(BuyCardvoucherDetailsActivity.class);
        shown(card.get(), "机油更换次卡");
        // The card screen pauses, the returned-order detail opens over it and then stops. The card
        // screen resumes before the screen above it is destroyed, the order in which Android
        // closes a page on top.
        card.pause();
        tap(orders, "返厂订单");
        tap(page(orders), "订单号：WX20240001");
        ActivityController<ReturnedFactoryOrderDetialActivity> returned = open(ReturnedFactoryOrderDetialActivity.class);
        shown(returned.get(), "订单已完成");
        returned.pause().stop();
        card.resume();
        returned.destroy();
        SmartRefreshLayout pull = card.get().findViewById(R.id.refreshLayout);
        // autoRefresh is accepted only while no refresh is running. The first call starts a pull,
        // and waitFor keeps calling until a call is accepted again, which needs the first pull to
        // have ended.
        assertTrue(pull.autoRefresh());
        waitFor(pull::autoRefresh);
    }

    /** An order paid partly with coupons shows the amount, and the coupons used. */
    @Test
    public void usedCoupons() {
        // The order is edited on the server before the list opens: it gets one used coupon id and
        // a coupon amount of 50.
        JsonObject o = order("O8001");
        JsonArray used = new JsonArray();
        used.add("CD6003");
        o.add("usedCoupons", used);
        o.addProperty("couponPrice", 50);
        tap(orders("王建国"), "订单号：WX20240001");
        ReturnedFactoryOrderDetialActivity returned = next(ReturnedFactoryOrderDetialActivity.class);
        // The amount shows with two decimals, so 50 appears as 50.00. The coupon row opens the
        // used-coupons list, which shows the coupon by its name.
        waitFor(() -> text(returned, R.id.tv_card_voucher).contains("50.00"));
        click(returned, R.id.ll_coupon);
        shown(next(UsedCardVoucherActivity.class), "50元保养代金券");
    }

    /** A submitted order is cancelled with a reason; the detail and the server show it cancelled. */
    @Test
    public void cancelSubmittedOrder() {
        tap(orders("赵丽"), "订单号：WX20240003");
        ReturnedFactoryOrderDetialActivity returned = next(ReturnedFactoryOrderDetialActivity.class);
        shown(returned, "订单已提交");
        // The order's points show with their unit: 286 from the firm and 28 from the store.
        assertEquals("286积分", text(returned, R.id.tv_manufacturer_integral));
        assertEquals("28积分", text(returned, R.id.tv_store_integral));
        click(returned, R.id.tv_cancle_order);
        // The confirm dialog may not be showing right after the tap, so the test waits for it
        // before confirming.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        tapDialog(R.id.tv_confirm);
        shown(returned, "订单已取消");
        // On the server, a cancelled order has state -1.
        assertEquals(-1, order("O8003").get("state").getAsInt());
    }

    /** Firm and dealer points: the balance and the history by month, credits and debits. */
    @Test
    public void firmAndDealerPoints() {
        CustomerDetailsActivity details = details("王建国");
        click(details, R.id.tv_vendor_integral);
        VendorIntegralActivity firm = next(VendorIntegralActivity.class);
        // The fixture's history adds up to the balance: 399 - 100 + 901 = 1200.
        waitFor(() -> text(firm, R.id.tv_integral_count).equals("1200"));
        assertTrue(showing(firm, "厂商积分余额"));
        shown(firm, "保养消费");
        assertTrue(showing(firm, "+ 399"));
        assertTrue(showing(firm, "- 100"));
        assertTrue(showing(firm, "+ 901"));

        // The store-points entry opens the same activity class. Its history also matches its
        // balance: 39 - 10 + 271 = 300.
        click(details, R.id.tv_vehicle_detection);
        VendorIntegralActivity dealer = next(VendorIntegralActivity.class);
        waitFor(() -> text(dealer, R.id.tv_integral_count).equals("300"));
        assertTrue(showing(dealer, "本店积分余额"));
        shown(dealer, "+ 39");
        assertTrue(showing(dealer, "- 10"));
        assertTrue(showing(dealer, "+ 271"));

        // a pull that finds the history emptied ends, so the list can be pulled again
        for (JsonElement c : server.state().getAsJsonArray("customers")) {
            if ("王建国".equals(c.getAsJsonObject().get("name").getAsString())) c.getAsJsonObject().add("points", new JsonArray());
        }
        // The refresh layout is taken from the first RefreshFragment on the firm screen. Being
        // accepted a second time means the empty reply finished the pull.
        SmartRefreshLayout pull = firm.getSupportFragmentManager().getFragments().stream()
                .filter(RefreshFragment.class::isInstance).map(f -> ((RefreshFragment<?>) f).refreshLayout).findFirst().get();
        assertTrue(pull.autoRefresh());
        waitFor(pull::autoRefresh);
    }
}
