/*
 * Writes off a customer's cards from the hub's card list and checks the outcome on the success
 * screen, in the card list and in the store's write-off records. A card's "to use" button opens
 * the write-off screen with that card already chosen. The confirmation dialog must be accepted
 * before the success screen appears. The card list is then read again to see the lowered remaining
 * count, or that a used-up card has gone.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.manager.WriteOffRecordActivity;
import com.pritalix.auto.ui.activity.todo.WriteOffCouponActivity;
import com.pritalix.auto.ui.activity.todo.WriteOffSuccessActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.StoreCardVoucherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job: writing off a card for the ticket's customer. */
public class WriteOffTest extends HubSteps {

    @Test
    public void writeOffACard() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_store_card_voucher);
        StoreCardVoucherActivity cards = next(StoreCardVoucherActivity.class);
        // Taps the "to use" button in the row of the card with three uses left.
        tapInRow(cards, "机油更换次卡（剩余3次）", R.id.tv_to_use);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // The card used from the list comes chosen.
        WriteOffCouponActivity writeOff = next(WriteOffCouponActivity.class);
        shown(writeOff, "基础保养套餐");
        // "1张" shows one card chosen. It appears after loading, hence the wait.
        waitFor(() -> text(writeOff, R.id.tv_coupon_count).equals("1张"));
        click(writeOff, R.id.tv_write_off);
        // Write-off goes through a confirmation dialog, and its confirm button does the work.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        WriteOffSuccessActivity success = next(WriteOffSuccessActivity.class);
        shown(success, "全合成机油更换");
        tap(success, "继续办理");
        // getNextStartedActivity removes the intent it returns. This asserts that continuing goes
        // back to the hub.
        assertEquals(BusinessProcessingManagerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The next read shows one use less, and the store's write-off records show it.
        click(hub, R.id.wbp_store_card_voucher);
        // Reading the list again shows the card's remaining uses down from 3 to 2.
        shown(next(StoreCardVoucherActivity.class), "机油更换次卡（剩余2次）");
        // main is the signed-in main screen. Its manager tab leads to the store's write-off
        // records.
        click(main, R.id.tv_manager);
        click(main, R.id.ll_use_record);
        WriteOffRecordActivity records = next(WriteOffRecordActivity.class);
        shown(records, "王建国");
        // After this write-off the server holds two write-off entries in total.
        assertEquals(2, server.state().getAsJsonArray("writeOffs").size());
    }

    @Test
    public void aCardUsedUpLeavesTheList() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_store_card_voucher);
        StoreCardVoucherActivity cards = next(StoreCardVoucherActivity.class);
        tapInRow(cards, "基础保养套餐卡（剩余1次）", R.id.tv_to_use);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        WriteOffCouponActivity writeOff = next(WriteOffCouponActivity.class);
        waitFor(() -> text(writeOff, R.id.tv_coupon_count).equals("1张"));

        // Nothing chosen, nothing written off.
        tap(writeOff, "基础保养套餐");
        assertEquals("0张", text(writeOff, R.id.tv_coupon_count));
        click(writeOff, R.id.tv_write_off);
        // With nothing chosen the write-off is refused with a toast and no dialog.
        assertEquals("请先选择卡券", toast());

        tap(writeOff, "基础保养套餐");
        click(writeOff, R.id.tv_write_off);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Only reaching the success screen is needed here. The card's last use is now spent.
        next(WriteOffSuccessActivity.class);
        click(hub, R.id.wbp_store_card_voucher);
        StoreCardVoucherActivity again = next(StoreCardVoucherActivity.class);
        shown(again, "机油更换次卡（剩余3次）");
        // The card whose last use was spent no longer appears in the list, while the other card is
        // unchanged.
        assertNull(find(again.getWindow().getDecorView(), "基础保养套餐卡"));
    }
}
