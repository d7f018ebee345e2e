package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cy.common.base.EventMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.global.NotiEntity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import app.model.value.BoolValue;
import app.todo.adapter.TodoAdapter;

import java.time.Duration;

/** Service tickets on the todo tab: list, paging, open, transfer, cancel, reloads. */
public class TicketsTest extends TodoTab {

    @Test
    public void listPagesAndPullsToRefresh() {
        openTodoTab();
        // The menu row first, then the user's open tickets, newest visit first.
        assertEquals(6, todo.getData().size());
        // Index 0 is the menu row and holds no ticket, so it is null. The five tickets fill
        // indexes 1 to 5.
        assertNull(todo.getData().get(0));
        assertEquals("S4001", todo.getData().get(1).getId());
        // S4005 is in the server state but is not listed for this user, so position returns -1.
        assertEquals(-1, position("S4005"));
        // Twelve more tickets arrive; a pull brings page 1 (10), the next pull-up page 2 (7).
        for (int i = 0; i < 12; i++) {
            JsonObject t = ticket("S4006").deepCopy();
            t.addProperty("id", "S49" + i);
            // The seconds run from 10 (i = 0) to 21 (i = 11) and always have two digits, so the
            // text sorts in time order. S490 is the oldest new ticket and S4911 the newest.
            t.addProperty("visittime", "2000-01-01 10:00:" + (10 + i));
            server.state().getAsJsonArray("services").add(t);
        }
        todo.refreshLayout.autoRefresh();
        // 5 old tickets plus 12 new ones make 17. The first page brings 10 of them, and with the
        // null menu row the list holds 11.
        waitFor(() -> todo.getData().size() == 11);
        todo.refreshLayout.autoLoadMore();
        // The second page brings the remaining 7, so 11 + 7 = 18. S490 at index 17 is last, since
        // every other ticket comes before it in newest-first order.
        waitFor(() -> todo.getData().size() == 18);
        assertNull(todo.getData().get(0));
        assertEquals("S490", todo.getData().get(17).getId());
        // The last page reached: no further load.
        assertFalse(todo.refreshLayout.autoLoadMore());
        // A reload on an event starts again from the first page, and paging goes on from there.
        EventBus.getDefault().post(new EventMessage(204));
        // Event code 204 drops the pages already shown: the list goes back to 11 entries, with
        // S4001 first again.
        waitFor(() -> todo.getData().size() == 11);
        assertNull(todo.getData().get(0));
        assertEquals("S4001", todo.getData().get(1).getId());
        todo.refreshLayout.autoLoadMore();
        waitFor(() -> todo.getData().size() == 18);
    }

    @Test
    public void openingATicketShowsItsCustomerAndReceivesIt() {
        openTodoTab();
        View unread = todo.recyclerView.findViewHolderForAdapterPosition(position("S4001")).itemView.findViewById(R.id.v_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        todo.recyclerView.scrollToPosition(position("S4006"));
        // Idling after the scroll lets the RecyclerView lay out and bind the row, so
        // findViewHolderForAdapterPosition does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView unlisted = todo.recyclerView.findViewHolderForAdapterPosition(position("S4006")).itemView.findViewById(R.id.tv_name);
        assertEquals("陈晨(未注册)(未认证)", unlisted.getText().toString()); // neither registered nor certified
        tap("S4001", R.id.rl_item);
        // peekNextStartedActivity reads the intent without taking it off Robolectric's queue, so
        // the activity start stays queued for next.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals("C2001", intent.getStringExtra("key_custom_id"));
        // The extra defaults to 0 when it is missing, so 1 proves the app set it.
        assertEquals(1, intent.getIntExtra("key_isCar", 0));
        BusinessProcessingManagerActivity hub = next(BusinessProcessingManagerActivity.class);
        assertEquals("王建国", text(hub, R.id.tv_name));
        assertEquals("13900000001", text(hub, R.id.tv_phone));
        // The row turns read at once; the server receives the ticket (in service).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, todo.recyclerView.findViewHolderForAdapterPosition(position("S4001"))
                .itemView.findViewById(R.id.v_unread).getVisibility());
        // The server marks the ticket received by setting state 2. This happens after the request
        // returns, so the test polls.
        waitFor(() -> ticket("S4001").get("state").getAsInt() == 2);
        assertTrue(ticket("S4001").get("isread").getAsBoolean());
    }

    @Test
    public void aFrozenCustomersTicketDoesNotOpen() {
        openTodoTab();
        tap("S4004", R.id.rl_item);
        waitFor(() -> "该车主账户已被冻结，请尽快处理".equals(toast()));
        // getNextStartedActivity returns null when no activity start is queued, which shows the
        // frozen customer's ticket opened nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void transferringATicketHandsItToTheChosenColleague() {
        openTodoTab();
        tap("S4003", R.id.tv_transfer_order);
        waitFor(() -> todo.transferPicker.isShowing());
        assertEquals("[李娜, 王强]", todo.userNames.toString());
        // Row 1 of [李娜, 王强] is 王强. The server record then carries U1003, and the ticket leaves
        // this user's list, taking it from 6 entries to 5.
        pick(1);
        waitFor(() -> "订单已移交".equals(toast()));
        assertEquals("U1003", ticket("S4003").get("userId").getAsString());
        assertEquals(-1, position("S4003"));
        assertEquals(5, todo.getData().size());
        // A ticket in service stays: no request, a refusal.
        tap("S4002", R.id.tv_transfer_order);
        // The refusal toast shows synchronously, with no wait, and the transfer picker stays
        // closed.
        assertEquals("服务中的订单不可移交", toast());
        assertFalse(todo.transferPicker.isShowing());
    }

    @Test
    public void cancellingATicketSendsTheChosenReason() {
        openTodoTab();
        waitFor(() -> todo.cancelPicker != null);
        tap("S4006", R.id.tv_cancel_order);
        assertTrue(todo.cancelPicker.isShowing());
        assertEquals(4, ((WheelView) main.findViewById(R.id.options1)).getItemsCount());
        // Row 1 of the four reasons is 价格原因. After confirming, the server record holds state -1
        // and that reason, and the row is gone.
        pick(1);
        waitFor(() -> "服务已取消".equals(toast()));
        assertEquals(-1, ticket("S4006").get("state").getAsInt());
        assertEquals("价格原因", ticket("S4006").get("cancelReason").getAsString());
        assertEquals(-1, position("S4006"));
    }

    @Test
    public void theListReloadsOnTheEventsOfOtherScreens() {
        openTodoTab();
        // A ticket finished elsewhere leaves the list when a business screen reports (204: order placed).
        ticket("S4003").addProperty("state", 3);
        EventBus.getDefault().post(new EventMessage(204));
        // Setting state 3 on the server alone changes nothing until the event makes the list
        // reload.
        waitFor(() -> position("S4003") == -1 && todo.getData().size() == 5);
        assertNull(todo.getData().get(0));
        // Push messages reload only for the ticket-related types (2 and 5 to 9).
        ticket("S4006").addProperty("state", 3);
        EventBus.getDefault().post(new EventMessage(103, push(3)));
        shadowOf(Looper.getMainLooper()).idle();
        // Push type 3 leaves the list as it was. S4006 still has a position even though its server
        // state is already 3, and only the type 6 push below removes it.
        assertTrue(position("S4006") > 0);
        EventBus.getDefault().post(new EventMessage(103, push(6)));
        waitFor(() -> position("S4006") == -1);
        // A form saved elsewhere (BoolValue) pulls the list to refresh a moment later.
        ticket("S4002").addProperty("state", 3);
        EventBus.getDefault().post(new BoolValue(true));
        // The refresh after BoolValue comes on a delay, so the main looper is run 150 ms ahead
        // before polling for the ticket to leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitFor(() -> position("S4002") == -1);
        // An appointment confirmed elsewhere (110) reloads the menu counts only.
        waitFor(() -> "2".equals(TodoAdapter.mainMenu.shoppingOrder.rightText.getText().toString()));
        server.state().getAsJsonArray("mallOrders").get(0).getAsJsonObject().addProperty("status", "1");
        EventBus.getDefault().post(new EventMessage(110));
        waitFor(() -> "1".equals(TodoAdapter.mainMenu.shoppingOrder.rightText.getText().toString()));
    }

    static Bundle push(int type) {
        Bundle bundle = new Bundle();
        // The push payload is a NotiEntity parsed by Gson from JSON holding only the type, stored
        // under the key the event handler reads from the Bundle.
        bundle.putParcelable("key_getui_message", new Gson().fromJson("{\"type\":" + type + "}", NotiEntity.class));
        return bundle;
    }
}
