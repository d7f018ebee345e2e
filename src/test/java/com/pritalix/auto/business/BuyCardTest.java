/*
 * Walks through the card-buying job from the hub. An empty cart must refuse to place an order. A
 * filled cart places an order, and its detail screen then cancels it with a reason picked from a
 * wheel.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.contrarywind.view.WheelView;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;

import org.junit.Test;

/** Job: buying cards for the ticket's customer, and cancelling the order with a reason. */
public class BuyCardTest extends HubSteps {

    @Test
    public void buyCardsAndCancel() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_buy_card);
        BuyCardActivity buy = next(BuyCardActivity.class);
        // The card is added once and then deleted twice; the total staying at ¥0.0 shows that the
        // count does not drop below zero.
        tapInRow(buy, "机油更换次卡", R.id.iv_buy_add);
        tapInRow(buy, "机油更换次卡", R.id.iv_buy_delete);
        tapInRow(buy, "机油更换次卡", R.id.iv_buy_delete);
        assertEquals("¥0.0", text(buy, R.id.tv_total_price));
        click(buy, R.id.tv_place_order);
        assertEquals("请选择卡券后再下单", toast());

        tapInRow(buy, "机油更换次卡", R.id.iv_buy_add);
        tapInRow(buy, "机油更换次卡", R.id.iv_buy_add);
        tapInRow(buy, "50元保养代金券", R.id.iv_buy_add);
        assertEquals("¥2048.0", text(buy, R.id.tv_total_price));
        click(buy, R.id.tv_place_order);
        // The order goes through the server, so the test waits for the detail screen to start
        // rather than assuming it has.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        BuyCardvoucherDetailsActivity order = next(BuyCardvoucherDetailsActivity.class);
        waitFor(() -> !text(order, R.id.tv_order_status).isEmpty());
        assertEquals("订单已提交", text(order, R.id.tv_order_status));
        // The detail price uses the full-width ￥ sign, unlike the cart total's ¥.
        assertEquals("￥2048.0", text(order, R.id.tv_prize));
        shown(order, "机油更换次卡");

        click(order, R.id.tv_cancel_order);
        WheelView reasons = (WheelView) shown(order, "取消原因").getRootView().findViewById(R.id.options1);
        // Index 1 is the second reason in the wheel, and it is the one the final status line
        // names.
        reasons.setCurrentItem(1);
        click(order, R.id.tv_confirm);
        waitFor(() -> text(order, R.id.tv_order_status).equals("订单已取消"));
        assertEquals("取消原因：价格原因", text(order, R.id.tv_status_wait_pay));
    }
}
