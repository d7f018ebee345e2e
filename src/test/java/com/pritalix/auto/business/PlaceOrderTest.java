/*
 * Places return-to-factory orders from the hub's car list and checks each price the cart, order
 * and detail screens show. The cart total grows as packages and costs are added. The order total
 * then shrinks by coupon, points or a chosen card, and the submitted order is checked both on its
 * detail screen and in the server's JSON state. Screens that return a result are finished first,
 * and their result is then handed to the waiting screen with returnResult.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.business.AddCostActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.IntegralNowActivity;
import com.pritalix.auto.ui.activity.todo.business.OurStoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.PlaceOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;
import com.pritalix.auto.ui.activity.todo.business.SelectorCouponActivity;
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job: the return-to-factory order, from the ticket's car to the placed order. */
public class PlaceOrderTest extends HubSteps {

    @Test
    public void placeOrderWithCouponAndPoints() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_returned_factory);
        ReturnedFactoryActivity cars = next(ReturnedFactoryActivity.class);
        // Tapping the plate chooses that car before moving on.
        tap(cars, "京A12345");
        click(cars, R.id.tv_next);

        SelectorPackageActivity cart = next(SelectorPackageActivity.class);
        // Taps the add button inside the row that holds this package, which brings the total to
        // 849.00.
        tapInRow(cart, "深度保养套餐", R.id.iv_buy_add);
        assertEquals("¥ 849.00", text(cart, R.id.tv_total_price));
        tap(cart, "添加费用");
        AddCostActivity cost = next(AddCostActivity.class);
        ((EditText) cost.findViewById(R.id.et_cost_name)).setText("洗车");
        ((EditText) cost.findViewById(R.id.et_cost_amount)).setText(".");
        // An amount of "." is refused with a toast, so the cost screen stays open for a second
        // try.
        click(cost, R.id.tv_save);
        assertEquals("请输入费用金额", toast()); // not a number
        ((EditText) cost.findViewById(R.id.et_cost_amount)).setText("30");
        click(cost, R.id.tv_save);
        // Hands the cost screen's result to the cart, which then lists the new cost.
        returnResult(cart, cost);
        shown(cart, "洗车");
        // 849.00 plus the 30 cost gives 879.00.
        assertEquals("¥ 879.00", text(cart, R.id.tv_total_price));
        click(cart, R.id.tv_place_order);
        // The order screen is started only after work the tap sets going, so the test waits for a
        // started intent before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        PlaceOrderActivity order = next(PlaceOrderActivity.class);
        assertEquals("¥ 879.00", text(order, R.id.tv_order_total));
        click(order, R.id.ll_select_coupon);
        SelectorCouponActivity coupons = next(SelectorCouponActivity.class);
        tap(coupons, "50元保养代金券");
        click(coupons, R.id.tv_selector_coupon);
        waitFor(coupons::isFinishing);
        // The coupon screen is finished first. Its result is then handed to the order screen,
        // which applies the coupon.
        returnResult(order, coupons);
        assertEquals("-¥50.00", text(order, R.id.tv_coupon_value));
        // 879.00 minus the 50 coupon gives 829.00.
        assertEquals("¥ 829.00", text(order, R.id.tv_order_total));

        click(order, R.id.ll_use_points);
        IntegralNowActivity points = next(IntegralNowActivity.class);
        // 300 is shown as the points that can be used on this order.
        assertEquals("300", text(points, R.id.tv_value_cs_integral));
        ((EditText) points.findViewById(R.id.et_cs_integral)).setText("200");
        // Typing 200 points shows a deduction of 20, so 10 points count for one unit here.
        assertEquals("20", text(points, R.id.tv_value_vendor_deduction));
        click(points, R.id.tv_selector_coupon);
        waitFor(points::isFinishing);
        returnResult(order, points);
        assertEquals("-¥20.00", text(order, R.id.tv_points_value));
        // 829.00 minus the 20 paid by points gives 809.00.
        assertEquals("¥ 809.00", text(order, R.id.tv_order_total));

        click(order, R.id.tv_submit_order);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ReturnedFactoryOrderDetialActivity detail = next(ReturnedFactoryOrderDetialActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).equals("订单已提交"));
        // The expected value carries a trailing space, so the screen's exact formatting is part of
        // the check.
        assertEquals("-￥ 50.00 ", text(detail, R.id.tv_card_voucher));
        assertEquals("-￥ 20.00", text(detail, R.id.tv_tv_for_now));
        shown(detail, "￥809.00");

        // The customer's orders show it too.
        click(hub, R.id.rl_customer);
        CustomerDetailsActivity customer = next(CustomerDetailsActivity.class);
        click(customer, R.id.tv_our_store_order);
        shown(next(OurStoreOrderActivity.class), "¥809.00");
    }

    @Test
    public void aCardChosenInTheCartPaysForItsPackageUntilCancelled() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_returned_factory);
        ReturnedFactoryActivity cars = next(ReturnedFactoryActivity.class);
        shown(cars, "京A12345");
        click(cars, R.id.tv_next);
        SelectorPackageActivity cart = next(SelectorPackageActivity.class);
        // An empty cart cannot be ordered, and only a toast appears.
        click(cart, R.id.tv_place_order);
        assertEquals("请选择商品后再下单", toast());

        // Choosing the card puts its package in the cart at 479.00.
        tap(cart, "基础保养套餐卡");
        assertEquals("¥ 479.00", text(cart, R.id.tv_total_price));
        click(cart, R.id.tv_place_order);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        PlaceOrderActivity order = next(PlaceOrderActivity.class);
        // The card pays the whole 479.00, leaving 0.00 to pay.
        shown(order, "-¥479.00");
        assertEquals("¥ 0.00", text(order, R.id.tv_order_total));
        // Points cannot pay more than what is left to pay.
        click(order, R.id.ll_use_points);
        IntegralNowActivity points = next(IntegralNowActivity.class);
        // With nothing left to pay, 0 points can be used.
        assertEquals("0", text(points, R.id.tv_value_cs_integral));
        ((EditText) points.findViewById(R.id.et_cs_integral)).setText("100");
        assertEquals("积分抵现金额不可超出订单金额", toast());
        // The refused entry is also cleared from the field.
        assertEquals("", text(points, R.id.et_cs_integral));
        click(order, R.id.tv_submit_order);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ReturnedFactoryOrderDetialActivity detail = next(ReturnedFactoryOrderDetialActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).equals("订单已提交"));
        // Submitting uses up the card's only remaining use on the server.
        assertEquals(0, card("CD6002").get("remaining").getAsInt());

        // Cancelling the order gives the card's use back.
        click(detail, R.id.tv_cancle_order);
        // The cancel tap brings up a dialog. The wait makes sure a dialog is showing before its
        // confirm button is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(detail, R.id.tv_status).equals("订单已取消"));
        assertEquals("取消原因：客户临时有事", text(detail, R.id.tv_status_desc));
        // After cancelling, the card's remaining count goes back from 0 to 1.
        assertEquals(1, card("CD6002").get("remaining").getAsInt());
    }

    private JsonObject card(String id) {
        // Linear search of the server's customer cards by string id. A missing id fails the test.
        for (JsonElement e : server.state().getAsJsonArray("customerCards")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no card " + id);
    }
}
