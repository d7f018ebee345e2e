package com.pritalix.auto.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cy.common.ui.fragment.RefreshFragment;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushConsts;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.global.NotiEntity;
import com.pritalix.auto.services.Custom1Service;
import com.pritalix.auto.services.CustomResultService;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentMaintenanceActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.notify.NotifyHelper;
import app.todo.fragment.TodoServiceFragment;
import app.util.CacheUtils;

/** Push: the Getui service hands the client id and transmitted messages to the app's result service. */
public class PushTest extends AppTest {

    MainActivity main;
    TodoServiceFragment todo;

    /** The notification helper keeps the last test's application; a new one is made for this test's. */
    @Before
    public void freshNotifications() {
        // Both static fields are cleared before each test, so the helper is rebuilt for this
        // test's application.
        NotifyHelper.instance = null;
        NotifyHelper.appContext = null;
    }

    /** Signs in; the push service started at launch comes up and reports the client id. */
    void signedIn() {
        main = signIn("13800000000");
        todo = (TodoServiceFragment) main.fragments[0];
        waitFor(() -> todo.getData().size() > 1);
        runStartedServices();
    }

    /** Runs the push services the app started, in order, as Android would. */
    void runStartedServices() {
        // Drains the started-service queue. Only the two push services are built and run; any
        // other started service is removed from the queue without running.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            if (name.equals(Custom1Service.class.getName())) {
                Robolectric.buildService(Custom1Service.class, i).create().startCommand(0, 1);
            } else if (name.equals(CustomResultService.class.getName())) {
                Robolectric.buildService(CustomResultService.class, i).create().startCommand(0, 1);
            }
        }
    }

    /** A transmitted message arrives at the push service. */
    void push(String payload) {
        // The payload travels as UTF-8 bytes under the SDK's payload key.
        Intent intent = new Intent(app, Custom1Service.class).putExtra(PushConsts.KEY_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(Custom1Service.class, intent).create().startCommand(0, 2);
        runStartedServices();
    }

    Notification shown() {
        // Returns null when nothing was posted under id 18.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(18);
    }

    /** A new ticket for the signed-in adviser appears on the server. */
    void newTicket(String id) {
        // A deep copy of the first ticket with a new id, so it appears only after the list reloads
        // from the server.
        JsonObject ticket = server.state().getAsJsonArray("services").get(0).getAsJsonObject().deepCopy();
        ticket.addProperty("id", id);
        server.state().getAsJsonArray("services").add(ticket);
    }

    BooleanSupplier listed(String id) {
        // Null entries in the list are skipped, not compared.
        return () -> todo.getData().stream().anyMatch(s -> s != null && id.equals(s.getId()));
    }

    @Test
    public void pushNotifiesAndItsTapOpensTheScreen() {
        signedIn();
        String clientId = app.getSharedPreferences("getui_push", Context.MODE_PRIVATE).getString(PushConsts.KEY_CLIENT_ID, null);
        assertNotNull(clientId);
        // The client id is kept both in the getui_push preferences and in CacheUtils.
        assertEquals(clientId, CacheUtils.get("key_getui_key_id"));

        newTicket("S4999");
        push("{\"type\":6,\"title\":\"新的预约\",\"content\":\"王建国预约了明天上午的保养\"}");
        waitFor(listed("S4999"));
        Notification notification = shown();
        assertEquals("新的预约", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("王建国预约了明天上午的保养", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        tap(notification);
        AppointmentMaintenanceActivity appointments = next(AppointmentMaintenanceActivity.class);
        // The tap intent carries the message itself as a NotiEntity.
        NotiEntity entity = appointments.getIntent().getParcelableExtra("key_getui_message");
        assertEquals(6, entity.getType());
        RefreshFragment<?> list = (RefreshFragment<?>) appointments.getSupportFragmentManager().findFragmentById(R.id.fl_refresh_content);
        waitFor(() -> !list.getData().isEmpty());
    }

    /** Gives a reload that should not happen the time to show. */
    long start;
    boolean settled() {
        // The first call stores the start time, and later calls return true once more than 500 ms
        // of wall time have passed. The field is not reset within a test, and JUnit makes a new
        // instance for each test.
        if (start == 0) {
            start = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - start > 500;
    }

    static void tap(Notification notification) {
        try {
            // Sending the PendingIntent starts its activity as a tap would, and cancellation fails
            // the test.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
    }

    /** Types 5, 7 and 9 open the home, mall-order and today's-pickup screens. */
    @Test
    public void eachTypeOpensItsScreen() {
        signedIn();
        // Indexed by type minus 5, so type 5 maps to 0, 7 to 2 and 9 to 4; the null slots are
        // never read.
        Class<?>[] screens = {MainActivity.class, null, StoreOrderActivity.class, null, TodayReservationActivity.class};
        for (int type = 5; type <= 9; type += 2) {
            push("{\"type\":" + type + ",\"title\":\"t\",\"content\":\"c\"}");
            // getSavedIntent reads the wrapped intent without sending it.
            Intent tapped = shadowOf(shown().contentIntent).getSavedIntent();
            assertEquals(screens[type - 5].getName(), tapped.getComponent().getClassName());
        }
    }

    /** A type-2 message shows no notification but reloads the todo list and the manager counts. */
    @Test
    public void typeTwoRefreshesTheTabsQuietly() {
        signedIn();
        click(main, R.id.tv_manager);
        waitFor(() -> "6".equals(text(main, R.id.tv_store_customer)));
        JsonObject customer = server.state().getAsJsonArray("customers").get(0).getAsJsonObject().deepCopy();
        customer.addProperty("customerId", "C2999");
        server.state().getAsJsonArray("customers").add(customer);
        newTicket("S4999");

        push("{\"type\":2,\"title\":\"t\",\"content\":\"c\"}");
        // The customer count goes from 6 to 7 after the type-2 message reloads the manager
        // figures.
        waitFor(() -> "7".equals(text(main, R.id.tv_store_customer)));
        waitFor(listed("S4999"));
        assertNull(shown());
    }

    /** Other types, and a payload that is not a message, change nothing. */
    @Test
    public void otherPayloadsAreIgnored() {
        signedIn();
        newTicket("S4999");
        push("{\"type\":3,\"title\":\"t\",\"content\":\"c\"}");
        push("not json");
        // Waits over half a second so that a reload caused by either payload would have time to
        // show.
        waitFor(() -> settled());
        assertNull(shown());
        assertFalse(listed("S4999").getAsBoolean());
        // The list keeps its earlier rows, so nothing was cleared.
        assertTrue(todo.getData().size() > 1);
    }
}
