/*
 * Robolectric tests of the business hub that a to-do ticket opens. openTicket reaches the hub from
 * the to-do tab. open() clicks an entry, takes the screen it starts, waits until the OkHttp client
 * has no running calls, then idles 1 s so each screen finishes loading before the next step. The
 * tests check the extras each screen receives, the entries' subtitles, and the gates that send a
 * customer to registration or car certification first.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.cy.common.base.EventMessage;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardActivity;
import com.pritalix.auto.ui.activity.todo.business.CertificationVehicleActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.RegisteredMembersActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryActivity;
import com.pritalix.auto.ui.activity.todo.business.StoreCardVoucherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

import app.util.config.ConfigHolder;
import okhttp3.OkHttpClient;

/** The business hub a ticket opens: its customer and each business screen. */
public class HubTest extends TodoTab {

    /**
     * Waits until some activity has been started after tapping the ticket's row, because the hub
     * opens only after that step has run.
     */
    BusinessProcessingManagerActivity openTicket(String serviceId) {
        openTodoTab();
        tap(serviceId, R.id.rl_item);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(BusinessProcessingManagerActivity.class);
    }

    /** Taps an entry of the hub and starts the screen it opens, letting that screen load. */
    <T extends Activity> T open(BusinessProcessingManagerActivity hub, int id, Class<T> screen) {
        click(hub, id);
        T activity = next(screen);
        // Retrofit's call factory is cast to OkHttpClient so its dispatcher can be polled. Zero
        // running calls means the opened screen's requests have finished.
        OkHttpClient client = (OkHttpClient) ConfigHolder.getRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Each hub entry holds its own tv_content view. The lookup is scoped to the entry so the right
     * subtitle is read.
     */
    static String subtitle(BusinessProcessingManagerActivity hub, int entry) {
        return ((TextView) hub.findViewById(entry).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aCertifiedCustomersTicketOpensEveryBusinessScreen() {
        BusinessProcessingManagerActivity hub = openTicket("S4001");
        assertEquals("王建国", text(hub, R.id.tv_name));
        assertEquals("已注册", subtitle(hub, R.id.wbp_registered_members));
        assertEquals("已认证", subtitle(hub, R.id.wbp_certification_vehicle));

        assertEquals("C2001", open(hub, R.id.rl_customer, CustomerDetailsActivity.class).getIntent().getStringExtra("customerId"));
        int[] entries = {R.id.wbp_returned_factory, R.id.wbp_vehicle_detection, R.id.wbp_electronic_passport};
        // These are paired by index with the three entries above. All three open the same screen,
        // which tells them apart by key_type 0, 1 and 3.
        int[] types = {0, 1, 3};
        for (int i = 0; i < entries.length; i++) {
            ReturnedFactoryActivity factory = open(hub, entries[i], ReturnedFactoryActivity.class);
            assertEquals(types[i], factory.getIntent().getIntExtra("key_type", -1));
            assertEquals("S4001", factory.getIntent().getStringExtra("key_service_id"));
        }
        assertEquals("C2001", open(hub, R.id.wbp_store_card_voucher, StoreCardVoucherActivity.class).getIntent().getStringExtra("customerId"));
        assertEquals("S4001", open(hub, R.id.wbp_buy_card, BuyCardActivity.class).getIntent().getStringExtra("key_service_id"));
        assertEquals("C2001", open(hub, R.id.wbp_certification_vehicle, CertificationVehicleActivity.class).getIntent().getStringExtra("customerId"));
        // Already a member: no registration.
        click(hub, R.id.wbp_registered_members);
        assertEquals("已注册", toast());
        // getNextStartedActivity also removes the intent it returns. A null here means that
        // clicking the registered entry started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anUnregisteredCustomerIsRegisteredFirst() {
        BusinessProcessingManagerActivity hub = openTicket("S4006");
        click(hub, R.id.wbp_returned_factory);
        assertEquals("请先注册会员", toast());
        RegisteredMembersActivity members = next(RegisteredMembersActivity.class);
        assertEquals("陈晨", members.getIntent().getStringExtra("customerName"));
        // Once registered (the registration screen reports 107), the car is certified next.
        EventBus.getDefault().post(new EventMessage(107));
        // Read right after posting, with no waiting: event 107 updates the registration subtitle,
        // and the hub's next gate becomes car certification.
        assertEquals("已注册", subtitle(hub, R.id.wbp_registered_members));
        click(hub, R.id.wbp_returned_factory);
        assertEquals("请先认证车辆", toast());
        next(CertificationVehicleActivity.class);
    }

    @Test
    public void aMemberWithoutACertifiedCarCertifiesItFirst() {
        BusinessProcessingManagerActivity hub = openTicket("S4003");
        click(hub, R.id.wbp_vehicle_detection);
        assertEquals("请先认证车辆", toast());
        // The certification screen receives the ticket's service id, not a customer id.
        assertEquals("S4003", next(CertificationVehicleActivity.class).getIntent().getStringExtra("key_service_id"));
    }
}
