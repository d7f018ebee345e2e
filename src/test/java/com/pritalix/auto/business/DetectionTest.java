/*
 * Tests the vehicle-detection screen reached from a ticket's hub. It covers entering results in
 * the section forms, the score and problem counts they produce, sending the report, and opening
 * reports from the score and from past records. openDetection() brings the screen up only after
 * its last stored result has loaded. detect() reads the saved detection back from the stub
 * server's state. choose() and tileState() find the choice dialog's options and the tile grid by
 * the text they show.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.activity.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryActivity;
import com.pritalix.auto.ui.activity.todo.business.VehicleDetectionActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectTyreActivity;
import com.pritalix.auto.ui.activity.todo.detect.DetectWiperActivity;
import com.pritalix.auto.ui.activity.todo.detect.VehicleDetectRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class DetectionTest extends HubSteps {

    @Test
    public void detectVehicleAndSendTheReport() {
        VehicleDetectionActivity detection = openDetection();
        assertEquals("车辆检测", text(detection, R.id.tv_title));
        assertEquals("示例汽车 轿车A 2020款 1.8L 自动舒适版", text(detection, R.id.tv_current_car));
        // With no section entered yet, submitting is refused on the spot with a toast.
        click(detection, R.id.tv_submit);
        assertEquals("请录入检测结果后提交", toast());

        tap(detection, "雨刮");
        DetectWiperActivity wiper = next(DetectWiperActivity.class);
        assertEquals("雨刮", text(wiper, R.id.tv_title));
        tap(wiper, "左雨刮片磨损情况");
        choose("磨损");
        click(wiper, R.id.tv_confirm);
        // Confirming only finishes the form, and no result is passed back here, so the detection
        // screen's score is polled until it changes.
        waitFor(wiper::isFinishing);
        waitFor(() -> "90".equals(detection.scoreView.score));
        assertEquals("检测出1个问题", tileState(detection, "雨刮"));
        assertEquals("已检测3项，共发现1个问题", text(detection, R.id.tv_questions));
        shown(detection, "左雨刮片磨损情况异常");

        click(detection, R.id.tv_submit);
        // The toast follows the server's reply, so it is polled rather than read at once.
        waitFor(() -> "已发送至客户微信".equals(toast()));
        assertTrue(detect("S4001").get("sent").getAsBoolean());
        // The score opens the report whose id was read when the screen opened: the car's last one.
        click(detection, R.id.scoreView);
        WebActivity report = next(WebActivity.class);
        assertEquals("http://127.0.0.1:" + server.port() + "/weixin/services/S3999/testreport",
                shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(detection, R.id.tv_record);
        VehicleDetectRecordActivity records = next(VehicleDetectRecordActivity.class);
        // Today's date, as a two-digit month, a dot and a two-digit day, marks the new record; the
        // list holds it together with the earlier one.
        shown(records, LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd")));
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void everySectionIsSavedAndScored() {
        VehicleDetectionActivity detection = openDetection();
        // The string array and detection.menuActivities must line up by index, so that tile i
        // opens class i.
        String[] tiles = detection.getResources().getStringArray(R.array.vehicle_detection_menu);
        for (int i = 0; i < tiles.length; i++) {
            tap(detection, tiles[i]);
            // The intent is taken off the queue here, so the test builds the form itself from that
            // intent.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(detection.menuActivities[i].getName(), intent.getComponent().getClassName());
            Activity form = Robolectric.buildActivity(detection.menuActivities[i].asSubclass(Activity.class), intent)
                    .setup().visible().get();
            if (form instanceof DetectTyreActivity) {
                shown(form, "普利司通"); // the brand a new record checks: the list's first
                // Picking a brand other than the first shows that the saved record follows the
                // choice; tireBrand is checked below.
                tap(form, "轮胎品牌");
                choose("固特异");
            }
            click(form, R.id.tv_confirm);
            waitFor(form::isFinishing);
            String tile = tiles[i];
            waitFor(() -> "已检测，正常".equals(tileState(detection, tile)));
        }
        // With every section normal, the score is full and the problem group is hidden.
        assertEquals("100", detection.scoreView.score);
        assertEquals(View.GONE, detection.findViewById(R.id.g_questions).getVisibility());
        JsonObject saved = detect("S4001");
        assertEquals("固特异", saved.get("tireBrand").getAsString());
        for (String section : new String[]{"engine", "fluid", "obd", "accessory", "tire", "cars", "rain", "brakes", "battery", "electric"}) {
            // A key counts only if it starts with the section name and is longer than it, e.g.
            // tireBrand for tire; a bare key equal to the section would not count.
            assertTrue(section, saved.keySet().stream().anyMatch(k -> k.startsWith(section) && k.length() > section.length()));
        }
    }

    @Test
    public void reportNeedsAResultAndOpensFromTheRecords() {
        VehicleDetectionActivity detection = openDetection();
        // Before any result has been submitted, the score has no report to open.
        click(detection, R.id.scoreView);
        assertEquals("无检测结果", toast());
        click(detection, R.id.tv_record);
        VehicleDetectRecordActivity records = next(VehicleDetectRecordActivity.class);
        // The earlier record, with its one problem, opens the same S3999 report that the score
        // would open.
        tap(records, "共发现1个问题");
        WebActivity report = next(WebActivity.class);
        assertEquals("http://127.0.0.1:" + server.port() + "/weixin/services/S3999/testreport",
                shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Opens vehicle detection for the first car of 王建国's ticket, once its last result has loaded. */
    private VehicleDetectionActivity openDetection() {
        BusinessProcessingManagerActivity hub = openHub("王建国");
        click(hub, R.id.wbp_vehicle_detection);
        ReturnedFactoryActivity cars = next(ReturnedFactoryActivity.class);
        shown(cars, "LFV2A21K8G3000001");
        click(cars, R.id.tv_next);
        VehicleDetectionActivity detection = next(VehicleDetectionActivity.class);
        // Waiting for the check-time label is how the tests wait for the last result to finish
        // loading.
        shown(detection, "检测时间：");
        return detection;
    }

    /** Picks the option in the choice dialog. */
    private static void choose(String option) {
        // Waits until the latest dialog exists and is showing; an earlier dialog that has already
        // closed does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.findViewById(R.id.rv_select), option);
        // The text view found for the option may not take clicks itself, so the walk climbs to its
        // nearest clickable ancestor, the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state line of a detection tile. */
    private static String tileState(VehicleDetectionActivity detection, String tile) {
        View name = find(detection.findViewById(R.id.rv_menu), tile);
        // An empty string while the tile is not yet shown keeps waitFor polling instead of
        // failing; the state text is found under the same parent as the tile's name.
        return name == null ? "" : ((TextView) ((View) name.getParent()).findViewById(R.id.tv_question)).getText().toString();
    }

    private JsonObject detect(String serviceId) {
        // Reads the state while holding the server's monitor, so the scan does not interleave with
        // code that locks the same object.
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray("detects")) {
                if (serviceId.equals(e.getAsJsonObject().get("serviceId").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no detect of " + serviceId);
    }
}
