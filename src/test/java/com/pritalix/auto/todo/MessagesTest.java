/*
 * Robolectric tests of the message centre. openMessages signs in, opens the screen from the main
 * title bar, and keeps its list fragment in messages once data has arrived. message() finds a
 * stored message in the test server's userMessages by id, so the read flag can be checked
 * server-side. The second test adds six copies of a message with chosen types and order ids before
 * opening, then taps rows to see which screen each type starts.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;
import com.pritalix.auto.ui.activity.mellelor.MelleLorActivity;
import com.pritalix.auto.ui.activity.todo.InformationActivity;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;

import org.junit.Test;

/** The message centre: the user's messages, marking read, and where each type leads. */
public class MessagesTest extends TodoTab {

    /**
     * Set by openMessages(), so it must be called before any test reads this field.
     */
    RefreshFragment<InformationInfo> messages;

    void openMessages() {
        MainActivity main = signIn("13800000000");
        assertEquals("信息", text(main, R.id.tv_title_right));
        click(main, R.id.fl_right_container);
        InformationActivity screen = next(InformationActivity.class);
        messages = list(screen);
        // The list fills asynchronously, so the test waits for at least one item before any row is
        // read or tapped.
        waitFor(() -> messages.getData().size() > 0);
    }

    /**
     * Linear scan by id. Returns null when no stored message matches.
     */
    JsonObject message(String id) {
        for (JsonElement e : server.state().getAsJsonArray("userMessages")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndShowsItsOrder() {
        openMessages();
        assertEquals(3, messages.getData().size());
        InformationInfo arrival = messages.getData().get(1);
        assertEquals("M2", arrival.getId());
        assertEquals(0, arrival.getIsread());
        assertEquals("到店消息", ((TextView) messages.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_information_name)).getText().toString());
        tapRow(messages, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("T1001", intent.getStringExtra("order_info"));
        // The read flag changes only after the app's request completes, so the test polls the item
        // and then checks the server's copy.
        waitFor(() -> arrival.getIsread() == 1);
        assertEquals(1, message("M2").get("isread").getAsInt());
    }

    @Test
    public void eachTypeLeadsToItsScreen() {
        JsonArray inbox = server.state().getAsJsonArray("userMessages");
        // Each pair is a message type and an order id. Type 3 opens cloud order details when it
        // has an order id, and the plain list screen when it has none.
        Object[][] kinds = {{2, ""}, {3, "700001"}, {3, ""}, {4, ""}, {5, ""}, {1, "S4001"}};
        for (int i = 0; i < kinds.length; i++) {
            JsonObject m = message("M1").deepCopy();
            m.addProperty("id", "X" + i);
            m.addProperty("type", (Integer) kinds[i][0]);
            m.addProperty("orderId", (String) kinds[i][1]);
            m.addProperty("isread", 1);
            // The seconds digit runs from 09 for i = 0 down to 04 for i = 5. The rows tapped below
            // are expected in this order, from index 0 to 5.
            m.addProperty("createtime", "2099-01-01 00:00:0" + (9 - i));
            inbox.add(m);
        }
        openMessages();
        Class<?>[] screens = {StoreOrderActivity.class, CloudOrderDetailsActivity.class, MelleLorActivity.class,
                MainActivity.class, TodayReservationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapRow(messages, i);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 1) {
                assertEquals("700001", intent.getStringExtra("order_info"));
            }
            if (i == 3) {
                // Type 4 opens the main screen, with tab position 0 passed as an extra.
                assertEquals(0, intent.getIntExtra("tabPosition", -1));
            }
        }
        // A ticket message opens nothing.
        tapRow(messages, 5);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
