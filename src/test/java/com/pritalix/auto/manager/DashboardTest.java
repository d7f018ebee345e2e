package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cy.common.ui.widget.HistogramView;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

public class DashboardTest extends ManagerSteps {

    /**
     * The manager tab shows the user, the store's counts, the user's own orders and write-offs (what
     * their lists show), this week's rank and the week's chart.
     */
    @Test
    public void dashboard() {
        // another adviser's paid return order and write-off count for the store, not for the user
        JsonObject order = server.state().getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        order.addProperty("userId", "U1002");
        server.state().getAsJsonArray("orders").add(order);
        JsonObject writeOff = server.state().getAsJsonArray("writeOffs").get(0).getAsJsonObject().deepCopy();
        writeOff.addProperty("userId", "U1002");
        server.state().getAsJsonArray("writeOffs").add(writeOff);
        // the tab loads as the main screen opens, and is opened later
        MainActivity main = signIn("13800000000");
        HistogramView chart = main.findViewById(R.id.histogramView);
        waitFor(() -> chart.data != null && chart.data.size() == 7);
        click(main, R.id.tv_manager);
        assertEquals("张伟", text(main, R.id.tv_username));
        assertEquals("售后服务顾问", text(main, R.id.tv_role_name));
        assertEquals("示范汽车服务中心", text(main, R.id.tv_store_name));
        assertEquals("6", text(main, R.id.tv_store_customer));
        assertEquals("4", text(main, R.id.tv_member_count));
        assertEquals("2", text(main, R.id.tv_return_order));
        assertEquals("1", text(main, R.id.tv_sale_order));
        assertEquals("798.00", text(main, R.id.tv_transaction_amount));
        assertEquals("1", text(main, R.id.tv_use_record));
        waitFor(() -> text(main, R.id.tv_rank).equals("No.1"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_histogram).getVisibility());
        assertEquals(LocalDate.now().toString().substring(5), chart.data.get(6).getLabel());
        // cars certified 3 days and 1 day ago
        assertEquals(1, chart.data.get(3).getValue());
        assertEquals(1, chart.data.get(5).getValue());
        assertEquals(0, chart.data.get(6).getValue());
        // the seven bars share the chart's width
        assertEquals(chart.getWidth() / 7, (int) chart.barSlot);
    }

    /** Tapping the tab again reloads it, so a new customer shows in the count. */
    @Test
    public void reselectReloads() {
        MainActivity main = managerTab();
        HistogramView chart = main.findViewById(R.id.histogramView);
        waitFor(() -> chart.data != null); // the end of the first load
        JsonObject c = server.state().getAsJsonArray("customers").get(2).getAsJsonObject().deepCopy();
        c.addProperty("customerId", "C2999");
        server.state().getAsJsonArray("customers").add(c);
        click(main, R.id.tv_manager);
        // the reload starts after the 400 ms drop of the loading view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> text(main, R.id.tv_store_customer).equals("7"));
    }

    /** When the counts fail, the rank and the chart still load. */
    @Test
    public void countsFailRankStillShows() {
        server.state().getAsJsonArray("agents").remove(0);
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_manager);
        waitFor(() -> text(main, R.id.tv_rank).equals("No.1"));
        assertEquals("", text(main, R.id.tv_store_customer));
        HistogramView chart = main.findViewById(R.id.histogramView);
        waitFor(() -> chart.data != null && chart.data.size() == 7);
    }
}
