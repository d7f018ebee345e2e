/*
 * Tests member registration and vehicle certification from a ticket's hub against the stub server,
 * checking both the screens and the server's stored rows. photograph() plays the camera: it
 * answers the app's capture request with a PNG that spells the wanted text as grey cells, and the
 * server reads it as a licence or ID card. The hub of the last opened ticket is kept in a field,
 * so a test can return to it after idStep(), which keeps its own hub local. row() and dialogText()
 * read results from the server state and from the latest dialog.
 */
package com.pritalix.auto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.business.AuthenticationSuccessActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;
import com.pritalix.auto.ui.activity.todo.business.CertificationIDActivity;
import com.pritalix.auto.ui.activity.todo.business.CertificationVehicleActivity;
import com.pritalix.auto.ui.activity.todo.business.RegisteredMembersActivity;

import app.ui.dialog2.MultiSelectDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;

/** Photos are real pictures (native graphics), read by the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembersTest extends HubSteps {

    /**
     * Set by openTicket(); it is how manualReviewHoldsTheVehicle reaches the hub that idStep()
     * opened.
     */
    private BusinessProcessingManagerActivity hub;

    @Test
    public void registerMemberAndCertifyVehicle() throws Exception {
        // This local hides the field but holds the same hub, since openTicket() sets both.
        BusinessProcessingManagerActivity hub = openTicket("陈晨");
        click(hub, R.id.wbp_registered_members);
        RegisteredMembersActivity register = next(RegisteredMembersActivity.class);
        assertEquals("陈晨", text(register, R.id.tv_user_name));
        ((EditText) register.findViewById(R.id.tv_imput_phone)).setText("13700000012");
        click(register, R.id.tv_registered);
        // Registering first brings up the source dialog, and the success toast only follows once a
        // source has been chosen.
        chooseSource("老客户推荐");
        waitFor(() -> "注册成功".equals(toast()));
        assertEquals("已注册", subtitle(hub, R.id.wbp_registered_members));
        // Advancing the looper by a second runs delayed work after the success toast; the
        // certification screen is then the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CertificationVehicleActivity certify = next(CertificationVehicleActivity.class);

        click(certify, R.id.iv_driving_licence);
        // The server reads the VIN photo and fills in the plate and car type that are checked
        // below.
        photograph(certify, "LFV2A21K8G3000012");
        waitFor(() -> text(certify, R.id.et_vin).equals("LFV2A21K8G3000012"));
        assertEquals("京G78901", text(certify, R.id.tv_card_number));
        assertEquals("示例汽车MPV C", text(certify, R.id.tv_card_type));
        click(certify, R.id.tv_certification);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        AuthenticationSuccessActivity success = next(AuthenticationSuccessActivity.class);
        waitFor(() -> !text(success, R.id.tv_value_vin).isEmpty());
        assertEquals("京G78901", text(success, R.id.tv_value_card_number));
        assertEquals("示例汽车MPV C", text(success, R.id.tv_value_card_type));

        click(success, R.id.tv_continue);
        // Continuing starts the hub class again, while the original hub's subtitles already show
        // both steps as done.
        assertEquals(BusinessProcessingManagerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已注册", subtitle(hub, R.id.wbp_registered_members));
        assertEquals("已认证", subtitle(hub, R.id.wbp_certification_vehicle));
        JsonObject customer = row("customers", "customerId", "C2004");
        assertEquals("13700000012", customer.get("mobile").getAsString());
        // Commas are dropped before comparing, so only the code of the one ticked source remains.
        assertEquals("2", customer.get("channel").getAsString().replace(",", ""));
    }

    @Test
    public void registrationIsRefusedWithItsReason() {
        BusinessProcessingManagerActivity hub = openTicket("陈晨");
        click(hub, R.id.wbp_registered_members);
        RegisteredMembersActivity register = next(RegisteredMembersActivity.class);
        EditText phone = register.findViewById(R.id.tv_imput_phone);
        // The checks run in order: an empty phone, then a ten-digit number, then an emptied name;
        // each is refused with its own toast, asserted without waiting.
        click(register, R.id.tv_registered);
        assertEquals("请输入手机号码", toast());
        phone.setText("1390000000");
        click(register, R.id.tv_registered);
        assertEquals("手机号错误，请重新输入", toast());
        ((EditText) register.findViewById(R.id.tv_user_name)).setText("");
        click(register, R.id.tv_registered);
        assertEquals("请输入用户名", toast());

        ((EditText) register.findViewById(R.id.tv_user_name)).setText("陈晨");
        // A well-formed number that already belongs to a member passes these checks and is then
        // refused by the server.
        phone.setText("13900000001");
        click(register, R.id.tv_registered);
        chooseSource("到店自然客流");
        waitFor(() -> "该手机号已注册会员".equals(toast()));
        // The refusal leaves the customer's row at ismobileauth 0.
        assertEquals(0, row("customers", "customerId", "C2004").get("ismobileauth").getAsInt());
    }

    @Test
    public void certifyWithIdCardWhenThePhoneDiffers() throws Exception {
        CertificationIDActivity id = idStep();
        assertTrue(text(id, R.id.tv_name).contains("刘洋"));

        click(id, R.id.tv_certification);
        // Certifying before an ID card has been photographed is stopped by a dialog saying the
        // names do not match.
        assertEquals("行驶证姓名与身份证姓名不一致", dialogText(R.id.tv_msg));
        click(id, R.id.iv_phone);
        // An 18-character ID number is photographed the same way as a VIN, and the holder's name
        // comes back filled in.
        photograph(id, "110101199001011234");
        waitFor(() -> text(id, R.id.tv_value_user_name).equals("刘洋"));
        click(id, R.id.tv_certification);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        AuthenticationSuccessActivity success = next(AuthenticationSuccessActivity.class);
        waitFor(() -> !text(success, R.id.tv_value_vin).isEmpty());
        assertEquals("京F67890", text(success, R.id.tv_value_card_number));
        // Success moves the car's owner in the server state to this customer.
        assertEquals("C2003", row("cars", "vin", "LFV2A21K8G3000011").get("customerId").getAsString());
    }

    @Test
    public void manualReviewHoldsTheVehicle() throws Exception {
        CertificationIDActivity id = idStep();
        click(id, R.id.tv_human_review);
        waitFor(() -> dialogText(R.id.tv_msg).startsWith("人工审核已提交"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(id.isFinishing());
        assertEquals("C2003", row("pendingReviews", "vin", "LFV2A21K8G3000011").get("customerId").getAsString());

        // Uses the hub field, because idStep() kept its hub local.
        click(hub, R.id.wbp_certification_vehicle);
        CertificationVehicleActivity again = next(CertificationVehicleActivity.class);
        click(again, R.id.iv_driving_licence);
        photograph(again, "LFV2A21K8G3000011");
        waitFor(() -> !text(again, R.id.tv_card_type).isEmpty());
        click(again, R.id.tv_certification);
        // The same VIN, now awaiting review, is turned away by a dialog.
        waitFor(() -> dialogText(R.id.tv_msg).startsWith("此车辆认证已提交人工审核"));
    }

    @Test
    public void vehicleTypedInIsCheckedAgainstTheRegistry() {
        BusinessProcessingManagerActivity hub = openTicket("刘洋");
        click(hub, R.id.wbp_certification_vehicle);
        CertificationVehicleActivity certify = next(CertificationVehicleActivity.class);
        click(certify, R.id.tv_certification);
        assertEquals("请拍照识别Vin码", toast());
        EditText vin = certify.findViewById(R.id.et_vin);
        // Sixteen characters is one short of a VIN, and the code is refused as invalid.
        vin.setText("LFV2A21K8G300009");
        click(certify, R.id.tv_certification);
        assertEquals("无效Vin码，请重新认证", toast());

        // A lowercase 17-character code passes the VIN checks, as the next toast asks for the car
        // type instead; the latest dialog must be closed before the next tap.
        vin.setText("lfv2a21k8g3000099");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(certify, R.id.tv_certification);
        assertEquals("请选择车辆类型", toast());
        click(certify, R.id.cl_vehicle_type);
        ((WheelView) certify.findViewById(R.id.options1)).setCurrentItem(1);
        click(certify, R.id.tv_confirm);
        assertEquals("示例汽车SUV B", text(certify, R.id.tv_card_type));
        click(certify, R.id.tv_certification);
        // The typed-in car is refused by the server in a dialog.
        waitFor(() -> dialogText(R.id.tv_msg).startsWith("很抱歉，您的车辆无法完成认证"));
    }

    /** 刘洋's licence names a phone other than his: certification goes on to the ID card step. */
    private CertificationIDActivity idStep() throws Exception {
        BusinessProcessingManagerActivity hub = openTicket("刘洋");
        click(hub, R.id.wbp_certification_vehicle);
        CertificationVehicleActivity certify = next(CertificationVehicleActivity.class);
        click(certify, R.id.iv_driving_licence);
        photograph(certify, "LFV2A21K8G3000011");
        waitFor(() -> !text(certify, R.id.tv_card_type).isEmpty());
        click(certify, R.id.tv_certification);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(CertificationIDActivity.class);
    }

    /** Opens the hub of the customer's ticket, scrolling the to-do list down to it. */
    private BusinessProcessingManagerActivity openTicket(String customer) {
        MainActivity main = signIn("13800000000");
        // Waiting for the first ticket makes sure the list has loaded before its item count is
        // read.
        shown(main, "王建国");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Scrolls one position at a time until the customer's text appears anywhere in the window,
        // stopping after the last position; the check runs before each scroll, so a customer
        // already visible needs no scrolling.
        for (int i = 0; find(main.getWindow().getDecorView(), customer) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(main, customer);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        hub = next(BusinessProcessingManagerActivity.class);
        return hub;
    }

    /** Ticks the source in the sources dialog and confirms. */
    private void chooseSource(String source) {
        // The type check skips any other dialog that is still the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MultiSelectDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_multi_select_dialog);
        // populateItems makes the ListView create its row views, so the source text can be found
        // among them.
        shadowOf(list).populateItems();
        ((android.view.View) find(list, source).getParent()).findViewById(R.id.checkbox).performClick();
        dialog.findViewById(R.id.tv_multi_select_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera: takes a photo of a document that shows the text (as the server reads it: a row of
     * square cells, grey 16 + 7 x the character's place), saves it where the app asked, and returns.
     */
    private void photograph(Activity activity, String shown) throws Exception {
        // Takes the capture request the app started for a result; it carries the output Uri.
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        // The same launch is also removed from the application's queue, and it must be an image
        // capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app).getNextStartedActivity().getAction());
        // Thirty-three places: the digits and the capital letters without I, O and Q, which are
        // the characters a VIN uses.
        String places = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
        int size = 16;
        // One 16-pixel square per character, so a 17-character VIN gives a 272×16 image.
        Bitmap photo = Bitmap.createBitmap(size * shown.length(), size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        for (int i = 0; i < shown.length(); i++) {
            // For example, L sits at place 20 and gets grey 16 + 140 = 156; the range runs from 16
            // for 0 to 240 for Z, within 0–255, and a character missing from places gets indexOf
            // −1 and grey 9.
            int grey = 16 + 7 * places.indexOf(shown.charAt(i));
            paint.setColor(Color.rgb(grey, grey, grey));
            canvas.drawRect(i * size, 0, (i + 1) * size, size, paint);
        }
        // The app chose where the photo goes, and it is written to that Uri through the content
        // resolver.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream file = app.getContentResolver().openOutputStream(out);
        photo.compress(Bitmap.CompressFormat.PNG, 100, file);
        try {
            file.close();
        } catch (RuntimeException e) {
            // Written already; libcore's close of the descriptor needs java.io opened on JDK 17.
        }
        // RESULT_OK with no data intent, as with a real camera writing to EXTRA_OUTPUT: the
        // picture exists only in the file.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String subtitle(Activity hub, int widget) {
        return ((android.widget.TextView) hub.findViewById(widget).findViewById(R.id.tv_content)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns empty text when there is no dialog or no such view, so the startsWith checks
        // inside waitFor keep polling.
        android.widget.TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private JsonObject row(String table, String key, String value) {
        // Holds the server's monitor while scanning, so the read does not interleave with code
        // that locks the same object.
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray(table)) {
                // The first row whose key matches is returned; no match ends in an AssertionError.
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no " + value + " in " + table);
    }
}
