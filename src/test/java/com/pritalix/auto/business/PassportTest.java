/*
 * Drives the vehicle passport screens end to end and checks both what they show and the JSON state
 * kept by the test server. Every test starts in openPassport, which goes from the hub to the car
 * list to the passport and waits until the car's plate appears. Cells of the service-record grid
 * are tapped through tapCell. The record and right helpers then read the outcome from the server's
 * first passport. A write-screen submission counts as done only after both the submit and write
 * screens have finished, so server state is read after that.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.business.PassPortSubmitActivity;
import com.pritalix.auto.ui.activity.todo.business.AllInterestActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryActivity;
import com.pritalix.auto.ui.activity.todo.passport.ElectronicPassportActivity;
import com.pritalix.auto.ui.activity.todo.passport.PassPortReadRecordsActivity;
import com.pritalix.auto.ui.activity.todo.passport.PassPortWriteRecordsActivity;
import com.pritalix.auto.ui.widget.ShopNumView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Passport job tests. Navigation, text lookup, waiting and the fake server all come from HubSteps.
 */
public class PassportTest extends HubSteps {

    @Test
    public void serviceRecordIsWrittenOnThePassport() {
        // Each test builds its own passport screen. That screen stays open under the screens
        // started from it, so later assertions can read it again.
        ElectronicPassportActivity passport = openPassport();
        assertEquals("示范汽车服务中心", text(passport, R.id.tv_issuing_agency_content));
        shown(passport, "免费洗车");
        tapCell(passport, "10000 公里保养");
        PassPortWriteRecordsActivity write = next(PassPortWriteRecordsActivity.class);
        shown(write, "检查刹车片");
        // The checkbox tap is followed by an expected total of 3 done item ids on the record
        // below.
        click(write, R.id.ct_checkbox);
        // shown returns the view that holds the text. Its parent is where the search for the row's
        // counter begins.
        View washRow = (View) shown(write, "免费洗车").getParent();
        // Climbs one ancestor at a time until findViewById, which searches a view and its
        // descendants, finds a counter. That way the counter belongs to the wash row and not to
        // another row further down.
        while (washRow.findViewById(R.id.shopnum_view) == null) {
            washRow = (View) washRow.getParent();
        }
        ShopNumView wash = washRow.findViewById(R.id.shopnum_view);
        // Two plus taps on the wash counter. After saving, the right with id 71 is expected to
        // hold an amount of 3.
        wash.plusView.performClick();
        wash.plusView.performClick();
        click(write, R.id.tv_order);
        PassPortSubmitActivity submit = next(PassPortSubmitActivity.class);
        shown(submit, "检查刹车片");
        click(submit, R.id.tv_order);
        // The order tap opens a confirmation dialog, and the newest dialog is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Both the submit and write screens must finish before the server state is read. Reading
        // earlier could see the record unchanged.
        waitFor(submit::isFinishing);
        waitFor(write::isFinishing);

        // PR-2 is the record behind the tapped cell. After the save its status is 1 and it holds
        // the three ticked item ids.
        JsonObject record = record("PR-2");
        assertEquals(1, record.get("status").getAsInt());
        assertEquals(3, record.getAsJsonArray("doneItemIds").size());
        assertEquals(3, right(71).get("amount").getAsInt());
        // The passport now shows today's date in the ISO form that LocalDate.toString gives, for
        // example 2000-01-31.
        shown(passport, LocalDate.now().toString());
        // The same cell now leads to the read-records screen instead of the write screen, because
        // the record has been written.
        tapCell(passport, "10000 公里保养");
        PassPortReadRecordsActivity read = next(PassPortReadRecordsActivity.class);
        shown(read, "检查刹车片");
    }

    @Test
    public void rightsAndFinishedRecordsAreShown() {
        ElectronicPassportActivity passport = openPassport();
        shown(passport, "免费洗车");
        click(passport, R.id.tv_sterests_more);
        AllInterestActivity rights = next(AllInterestActivity.class);
        shown(rights, "免费检测");
        // The rights screen was opened on top of the passport, but tapCell still searches the
        // passport's own views, so the finished 5000 km record opens its read screen.
        tapCell(passport, "5000 公里保养");
        PassPortReadRecordsActivity read = next(PassPortReadRecordsActivity.class);
        shown(read, "更换机滤");
    }

    @Test
    public void recordNeedsAServiceItem() {
        ElectronicPassportActivity passport = openPassport();
        // A cell whose write screen lists a service, but where the test ticks nothing before
        // ordering.
        tapCell(passport, "续保提醒");
        PassPortWriteRecordsActivity write = next(PassPortWriteRecordsActivity.class);
        shown(write, "续保登记");
        click(write, R.id.tv_order);
        assertEquals("请选择服务项目", toast());
        // The rejected submission leaves PR-3 on the server with status 0.
        assertEquals(0, record("PR-3").get("status").getAsInt());
    }

    /** Opens the passport of 王建国's car from his ticket. */
    private ElectronicPassportActivity openPassport() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_electronic_passport);
        ReturnedFactoryActivity cars = next(ReturnedFactoryActivity.class);
        shown(cars, "LFV2A21K8G3000001");
        click(cars, R.id.tv_next);
        ElectronicPassportActivity passport = next(ElectronicPassportActivity.class);
        // The product name field fills only after loading. Waiting for the plate makes every later
        // step see a loaded passport.
        waitFor(() -> text(passport, R.id.tv_product_name).contains("京A12345"));
        return passport;
    }

    /** Taps the cell of a service record grid. */
    private static void tapCell(Activity activity, String words) {
        // shown gives the view that holds the words, which may be nested inside the grid's cell.
        View view = shown(activity, words);
        // Climbs until the parent is the AdapterView itself. The view is then the grid's direct
        // child, the only kind getPositionForView can map to a position.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) view.getParent();
        int position = grid.getPositionForView(view);
        // performItemClick runs the grid's item click listener exactly as a real tap would, with
        // the position and the adapter's id for it.
        grid.performItemClick(view, position, grid.getItemIdAtPosition(position));
        // Runs the main-looper work the click posted, such as starting the next screen, before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject passport() {
        // Always takes the first entry of the server's passport array, so every lookup below is
        // about that one passport.
        return server.state().getAsJsonArray("passports").get(0).getAsJsonObject();
    }

    private JsonObject record(String id) {
        // Holds the server's monitor while walking the nested arrays. The walk then cannot
        // interleave with other code that locks the same object.
        synchronized (server) {
            // Searches every service type's records in order and compares ids as strings. The
            // first match wins.
            for (JsonElement type : passport().getAsJsonArray("serviceTypes")) {
                for (JsonElement record : type.getAsJsonObject().getAsJsonArray("serviceRecords")) {
                    if (id.equals(record.getAsJsonObject().get("id").getAsString())) {
                        return record.getAsJsonObject();
                    }
                }
            }
        }
        // A missing id fails the test with the id in the message instead of returning null.
        throw new AssertionError("no record " + id);
    }

    private JsonObject right(int id) {
        // Ids of rights are compared as ints. Unlike record, this walk takes no lock on the
        // server.
        for (JsonElement right : passport().getAsJsonArray("rights")) {
            if (right.getAsJsonObject().get("id").getAsInt() == id) {
                return right.getAsJsonObject();
            }
        }
        throw new AssertionError("no right " + id);
    }
}
