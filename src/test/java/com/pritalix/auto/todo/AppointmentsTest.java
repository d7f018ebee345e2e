/*
 * Robolectric tests of the appointment screens. They cover the pending list, the details screen,
 * the day's time-slot records, and re-timing and accepting an appointment. The tests check the
 * screens and the test server's stored appointments, found by pactId through pact(). One test
 * edits a stored appointment before the screens load it. tapBelowMiddle turns the time-picker
 * wheels one item by simulated taps.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.AllAppointmentActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentMaintenanceActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentOrderDetialActivity;
import com.pritalix.auto.ui.activity.todo.TimeRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class AppointmentsTest extends TodoMenuSteps {

    /** The pending appointments (as the push notification opens them); one is re-timed, then accepted. */
    @Test
    public void appointmentIsRetimedAndAccepted() {
        signIn("13800000000");
        AppointmentMaintenanceActivity list = Robolectric.buildActivity(AppointmentMaintenanceActivity.class).setup().visible().get();
        shown(list, "王建国");
        tap(list, "赵丽");
        AppointmentOrderDetialActivity details = next(AppointmentOrderDetialActivity.class);
        shown(details, "更换轮胎");
        assertEquals("订单待处理", text(details, R.id.tv_appointment_status));
        // The details screen and its time slots load separately, so the test waits for both: the
        // server still showing the appointment as pending, and the slots being loaded. Opening the
        // picker earlier would not have the slots in it.
        waitFor(() -> pact("P5002").get("flag").getAsInt() == 0 && details.appointParamets != null);

        String tomorrow = LocalDate.now().plusDays(1).toString();
        click(details, R.id.btn_update_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moving the time wheel down one item changes the slot from 10:00-11:00 to 11:00-12:00 on
        // tomorrow's date. The line below shows this new slot, while the original line keeps the
        // old one.
        tapBelowMiddle(picker.findViewById(R.id.wv_time));
        tap(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> "修改成功，已同步至用户端".equals(toast()));
        waitFor(() -> (tomorrow + " 11:00-12:00").equals(text(details, R.id.tv_update_write_off_people)));
        assertEquals(tomorrow + " 10:00-11:00", text(details, R.id.tv_write_off_people));
        waitFor(() -> !details.timeUpdateAfter.isEmpty()); // the details reload after the change

        click(details, R.id.tv_order);
        // Accepting goes through a confirm dialog. Its confirm button is clicked directly on the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "已接单".equals(text(details, R.id.tv_appointment_status)));
        assertEquals(View.GONE, details.findViewById(R.id.tv_order).getVisibility());
        // After accepting, the server state holds status 3 for the appointment. The pending list
        // reloads, and only the accepted entry drops out of it.
        assertEquals(3, pact("P5002").get("appointmentStatus").getAsInt());
        waitFor(() -> !showing(list.getWindow().getDecorView(), "赵丽"));
        shown(list, "王建国");
    }

    /** 预约记录: the day's time sections; one lists its appointments, pending and accepted. */
    @Test
    public void appointmentRecordsOfTheDay() {
        signIn("13800000000");
        AppointmentMaintenanceActivity list = Robolectric.buildActivity(AppointmentMaintenanceActivity.class).setup().visible().get();
        tap(list, "预约记录");
        AllAppointmentActivity all = next(AllAppointmentActivity.class);
        assertEquals(LocalDate.now().toString(), text(all, R.id.tv_date));
        tap(all, "09:00-10:00");
        TimeRecordActivity records = next(TimeRecordActivity.class);
        shown(records, "王建国");
        tap(records, "赵丽");
        AppointmentOrderDetialActivity details = next(AppointmentOrderDetialActivity.class);
        shown(details, "空调清洗");
        assertEquals("已接单", text(details, R.id.tv_appointment_status));
    }

    /** Re-timing: not to today, and only once before the appointment is accepted. */
    @Test
    public void retimingRules() {
        signIn("13800000000");
        AppointmentMaintenanceActivity list = Robolectric.buildActivity(AppointmentMaintenanceActivity.class).setup().visible().get();
        tap(list, "王建国");
        AppointmentOrderDetialActivity details = next(AppointmentOrderDetialActivity.class);
        shown(details, "常规保养");
        waitFor(() -> details.appointParamets != null); // the time slots load apart from the details
        click(details, R.id.btn_update_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker as it opens is refused locally with the toast. The server's
        // appointment gains no timeUpdateAfter field.
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals("修改后的时间不能早于今天", toast());
        assertFalse(pact("P5001").has("timeUpdateAfter"));

        // Moving the year wheel down one item picks next year. That date passes the check, and the
        // shown new time then starts with that year.
        tapBelowMiddle(picker.findViewById(R.id.wv_year));
        tap(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> "修改成功，已同步至用户端".equals(toast()));
        String nextYear = LocalDate.now().plusYears(1).getYear() + "-";
        waitFor(() -> text(details, R.id.tv_update_write_off_people).startsWith(nextYear));
        waitFor(() -> !details.timeUpdateAfter.isEmpty()); // the details reload after the change
        click(details, R.id.btn_update_time);
        // Once the appointment has been re-timed, a second attempt before acceptance is refused
        // with a toast, and no picker opens.
        assertEquals("接单前只能修改一次时间", toast());
    }

    /** A pending appointment whose day has passed shows as expired, with its deadline and no actions. */
    @Test
    public void pendingAppointmentPastItsDayShowsExpired() {
        signIn("13800000000");
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The test edits the stored appointment before the list screen is built, so the details
        // load with yesterday's date. That makes the screen show it as expired, with a deadline at
        // 23:59:59 of that day and both actions hidden.
        pact("P5002").addProperty("appointmentTime", yesterday);
        AppointmentMaintenanceActivity list = Robolectric.buildActivity(AppointmentMaintenanceActivity.class).setup().visible().get();
        tap(list, "赵丽");
        AppointmentOrderDetialActivity details = next(AppointmentOrderDetialActivity.class);
        waitFor(() -> "订单已过期".equals(text(details, R.id.tv_appointment_status)));
        assertEquals("客户未在预约当天到店", text(details, R.id.tv_reason));
        assertEquals(yesterday + " 23:59:59", text(details, R.id.tv_over_time));
        assertEquals(View.GONE, details.findViewById(R.id.tv_order).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_update_time).getVisibility());
    }

    /**
     * Scans the appointments array in the server state for a matching pactId and returns that
     * element, or null when none matches. Callers read and edit fields of the result directly.
     */
    JsonObject pact(String id) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("appointments")) {
            if (id.equals(e.getAsJsonObject().get("pactId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A tap one item below a wheel's middle turns that item to the middle. */
    static void tapBelowMiddle(View wheel) {
        // The wheel has no height until it is laid out, and the tap position below depends on that
        // height.
        waitFor(() -> wheel.getHeight() > 0);
        // The tap lands one item height below the centre. For example, a 300 px wheel with 50 px
        // items is tapped at y = 150 + 50 = 200.
        float y = wheel.getHeight() / 2f + ((WheelView) wheel).getItemHeight();
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // The main looper is idled thirty times for 20 ms each, 600 ms in all, so the wheel's
        // scroll can settle on the new item before a value is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }
}
