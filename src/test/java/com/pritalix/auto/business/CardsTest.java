package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;

import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.business.CardVoucherDetailActivity;
import com.pritalix.auto.ui.activity.todo.WriteOffCouponActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.CertificationVehicleActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryActivity;
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity;
import com.pritalix.auto.ui.activity.todo.business.StoreCardVoucherActivity;

import org.junit.Test;

/** Job: a customer's cards and coupons, their detail, and using one. */
public class CardsTest extends HubSteps {

    @Test
    public void cardsAndCoupons() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_store_card_voucher);
        StoreCardVoucherActivity cards = next(StoreCardVoucherActivity.class);
        shown(cards, "50元保养代金券（剩余1次）");
        tap(cards, "机油更换次卡（剩余3次）");
        CardVoucherDetailActivity detail = next(CardVoucherDetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_card_name).isEmpty());
        assertEquals("机油更换次卡", text(detail, R.id.tv_card_name));
        assertTrue(text(detail, R.id.tv_date_detail).matches("有效期：\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));
        shown(detail, "全合成机油更换 剩余3次");

        // The ticket's car is bound, so a coupon goes on to the order with the coupon chosen.
        tapInRow(cards, "50元保养代金券", R.id.tv_to_use);
        Intent order = startedNext();
        assertEquals(SelectorPackageActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("CD6003", order.getStringExtra("key_coupon_id"));
        assertEquals("K3001", order.getStringExtra("key_card_id"));
    }

    @Test
    public void usingOneWithoutABoundCar() throws InterruptedException {
        // 赵丽's ticket has no car yet. Without a certified car, the car is certified first.
        BusinessProcessingManagerActivity hub = openHub("赵丽");
        click(hub, R.id.wbp_store_card_voucher);
        StoreCardVoucherActivity cards = next(StoreCardVoucherActivity.class);
        JsonElement car = server.state().getAsJsonArray("cars").remove(1);
        tapInRow(cards, "机油更换次卡", R.id.tv_to_use);
        assertEquals(CertificationVehicleActivity.class.getName(), startedNext().getComponent().getClassName());

        // With a certified car, the car is picked and bound to the ticket, then the card written off.
        server.state().getAsJsonArray("cars").add(car);
        Thread.sleep(1000); // the list drops a second tap within a second
        tapInRow(cards, "机油更换次卡", R.id.tv_to_use);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(2, shadowOf(app).peekNextStartedActivity().getIntExtra("key_type", -1));
        ReturnedFactoryActivity pick = next(ReturnedFactoryActivity.class);
        shown(pick, "京B23456");
        click(pick, R.id.tv_next);
        WriteOffCouponActivity writeOff = next(WriteOffCouponActivity.class);
        waitFor(() -> text(writeOff, R.id.tv_coupon_count).equals("1张"));
        waitFor(() -> server.state().getAsJsonArray("services").get(1).getAsJsonObject().get("carId").getAsString().equals("K3002"));
    }

    private Intent startedNext() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
