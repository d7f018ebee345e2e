/*
 * Covers the store's customer screens reached from the manager tab: the store list, the
 * followed-customer list with its search and letter strip, a customer's details, and the label,
 * call, SMS and entry screens that the details lead to. Changes made on screen are checked against
 * the server's JSON state through customer and followedBy. Edits to that state and a stopped
 * server show how the screens react. details returns a controller, so a test can close the details
 * screen by hand and watch the list below it update.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.CustomerListActivity;
import com.pritalix.auto.ui.activity.manager.StoreCustomerActivity;
import com.pritalix.auto.ui.activity.todo.LabelActivity;
import com.pritalix.auto.ui.activity.todo.MaintainDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.OurStoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.StoreCardVoucherActivity;
import com.pritalix.auto.ui.activity.todo.business.VendorIntegralActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.ui.manager.FollowedCustomerFragment;

public class CustomersTest extends ManagerSteps {

    /**
     * Returns the server's entry with this customer id, or null if there is none. The state is
     * searched on every call, so the app's latest changes show.
     */
    JsonObject customer(String id) {
        for (JsonElement e : server.state().getAsJsonArray("customers")) {
            if (id.equals(e.getAsJsonObject().get("customerId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    boolean followedBy(String customerId, String userId) {
        // Looks for the quoted user id in the JSON text of collectedBy. The customer must exist,
        // since customer returns null otherwise.
        return customer(customerId).getAsJsonArray("collectedBy").toString().contains("\"" + userId + "\"");
    }

    /** The names shown by the rows of a list, in order. */
    static String names(ViewGroup list) {
        // Joins the names with single spaces and no leading space, e.g. "W Z" for a two-row strip.
        // Rows that are TextViews, like the letter strip's, give their own text; any other row
        // must hold a tv_name view.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_name);
            names.append(i == 0 ? "" : " ").append(name.getText());
        }
        return names.toString();
    }

    /** Types a label and taps the add button beside the input (the chips above have their own). */
    static void addLabel(LabelActivity labels, String label) {
        ((EditText) labels.findViewById(R.id.et_enter_label)).setText(label);
        // Searching the whole screen by id could hit a chip's button first, so only the input's
        // parent is searched, and every sibling with that id is clicked.
        ViewGroup form = (ViewGroup) labels.findViewById(R.id.et_enter_label).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i).getId() == R.id.iv_add_label) form.getChildAt(i).performClick();
        }
    }

    StoreCustomerActivity storeCustomers() {
        MainActivity main = managerTab();
        click(main, R.id.ll_store_name);
        StoreCustomerActivity store = next(StoreCustomerActivity.class);
        // Waiting for a known name makes sure the list has loaded before callers tap its rows.
        shown(store, "周杰");
        return store;
    }

    /** Store customers -> a customer's details, once its name shows. */
    ActivityController<CustomerDetailsActivity> details(String name) {
        tap(storeCustomers(), name);
        // A controller is returned rather than the activity, so callers can destroy the details
        // screen and go back to the list below.
        ActivityController<CustomerDetailsActivity> details = open(CustomerDetailsActivity.class);
        waitFor(() -> text(details.get(), R.id.tv_name).equals(name));
        return details;
    }

    /** Manager tab -> store customers -> followed list -> search -> a customer's details. */
    @Test
    public void storeCustomersFollowedListAndDetails() {
        StoreCustomerActivity store = storeCustomers();
        assertTrue(showing(store, "王建国"));
        assertTrue(showing(store, "钻石会员"));
        tap(store, "客户列表");
        CustomerListActivity list = next(CustomerListActivity.class);
        shown(list, "赵丽");
        // The followed list holds only customers this user follows; a store customer who is not
        // followed does not appear.
        assertFalse(showing(list, "刘洋"));
        // grouped by the initial of the name, with the A-Z strip beside
        FollowedCustomerFragment followed = (FollowedCustomerFragment) list.listFragment;
        assertEquals("王建国 周杰 赵丽", names(followed.recyclerView));
        // The strip lists each initial once, so three rows give two letters.
        assertEquals("W Z", names(followed.characterView));
        // A partial name filters the list. The first name disappearing marks that the search reply
        // has arrived.
        search(list, "赵");
        waitFor(() -> !showing(list, "王建国"));
        tap(list, "赵丽");
        CustomerDetailsActivity details = next(CustomerDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_name).equals("赵丽"));
        // The customer's number shows in this field. The level and the checked star show this
        // customer is followed.
        assertEquals("13900000002", text(details, R.id.tv_pick_time));
        assertEquals("银卡会员", text(details, R.id.tv_level));
        assertTrue(((CheckedTextView) details.findViewById(R.id.iv_collection)).isChecked());
        shown(details, "京B23456");
        shown(details, "预约了常规保养");
    }

    /** A number typed in the search bar finds the customer by mobile. */
    @Test
    public void searchByMobile() {
        tap(storeCustomers(), "客户列表");
        CustomerListActivity list = next(CustomerListActivity.class);
        shown(list, "王建国");
        // A mobile number matches only the customer who has it. Cancelling the search brings the
        // full list back.
        search(list, "13900000006");
        waitFor(() -> !showing(list, "王建国"));
        assertTrue(showing(list, "周杰"));
        assertFalse(showing(list, "赵丽"));
        click(list, R.id.tv_search_cancel);
        shown(list, "王建国");
    }

    /** Unfollowing drops the customer from the followed list once the details close; following adds it back. */
    @Test
    public void unfollowAndFollow() {
        tap(storeCustomers(), "客户列表");
        CustomerListActivity list = next(CustomerListActivity.class);
        tap(list, "赵丽");
        ActivityController<CustomerDetailsActivity> details = open(CustomerDetailsActivity.class);
        CheckedTextView star = details.get().findViewById(R.id.iv_collection);
        waitFor(star::isChecked);
        // The success toast marks the server's reply. After it, both the star and the server's
        // collectedBy are cleared.
        click(details.get(), R.id.iv_collection);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(star.isChecked());
        assertFalse(followedBy("C2002", "U1001"));
        // The list stays open below, and the row is checked for only after the details screen is
        // closed.
        details.pause().stop().destroy();
        waitFor(() -> !showing(list, "赵丽"));
        assertTrue(showing(list, "王建国"));

        // The list is finished so that details() can go through the store list again. Following
        // again checks the star and adds U1001 on the server.
        list.finish();
        CustomerDetailsActivity again = details("赵丽").get();
        assertFalse(((CheckedTextView) again.findViewById(R.id.iv_collection)).isChecked());
        click(again, R.id.iv_collection);
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(followedBy("C2002", "U1001"));
    }

    /** When the server can't be reached, the star goes back to what it was. */
    @Test
    public void unfollowUnreachable() {
        tap(storeCustomers(), "客户列表");
        tap(next(CustomerListActivity.class), "赵丽");
        CustomerDetailsActivity details = next(CustomerDetailsActivity.class);
        CheckedTextView star = details.findViewById(R.id.iv_collection);
        waitFor(star::isChecked);
        // With the server stopped, the request fails: the failure toast shows and the star,
        // unchecked by the tap, is checked again.
        server.stop();
        click(details, R.id.iv_collection);
        waitFor(() -> "取消收藏失败".equals(toast()));
        assertTrue(star.isChecked());
    }

    /** Labels typed on the label screen are saved to the server, show on the customer and stay in the history. */
    @Test
    public void labels() {
        ActivityController<CustomerDetailsActivity> details = details("王建国");
        shown(details.get(), "意向保养");
        // The label screen opens with the customer's current labels.
        click(details.get(), R.id.ll_icon_right);
        LabelActivity labels = next(LabelActivity.class);
        assertTrue(showing(labels, "意向保养"));
        addLabel(labels, "喜欢洗车");
        // Adding only changes the screen and asks for a save. The save button then asks for
        // confirmation before it sends the request.
        waitFor(() -> "成功添加标签，记得保存".equals(toast()));
        click(labels, R.id.fl_right_container);
        tapDialog(R.id.tv_confirm);
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(labels).getResultCode());
        // The label screen's result intent is handed to the details screen by hand, and that
        // result is what makes the new label show there.
        shadowOf(details.get()).receiveResult(new Intent(details.get(), LabelActivity.class),
                Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        shown(details.get(), "喜欢洗车");
        // The server keeps both the old label and the new one.
        String saved = customer("C2001").getAsJsonArray("labels").toString();
        assertTrue(saved.contains("喜欢洗车") && saved.contains("意向保养"));

        // A new visit shows both from the server; the typed label is now in the history.
        details.pause().stop().destroy();
        CustomerDetailsActivity again = details("王建国").get();
        shown(again, "喜欢洗车");
        click(again, R.id.ll_icon_right);
        LabelActivity labels2 = next(LabelActivity.class);
        // The history list fills after the screen opens, so the wait searches only inside that
        // list.
        waitFor(() -> find(labels2.findViewById(R.id.rv_label_history), "喜欢洗车") != null);
    }

    /** Leaving with unsaved labels asks first; leaving then saves nothing. */
    @Test
    public void unsavedLabelsAskBeforeLeaving() {
        click(details("王建国").get(), R.id.ll_icon_right);
        LabelActivity labels = next(LabelActivity.class);
        addLabel(labels, "喜欢洗车");
        // finish is held back while labels are unsaved: a dialog asks first, and the screen stays
        // open until it is confirmed.
        labels.finish();
        assertEquals("当前标签尚未保存，是否离开", dialogText(R.id.tv_msg));
        assertFalse(labels.isFinishing());
        tapDialog(R.id.tv_confirm);
        assertTrue(labels.isFinishing());
        // Confirming leaves without saving, so the server's labels do not include the typed one.
        assertFalse(customer("C2001").getAsJsonArray("labels").toString().contains("喜欢洗车"));
    }

    /** Call and SMS ask first, then hand the customer's number to the dialer or the messages app. */
    @Test
    public void callAndSms() {
        CustomerDetailsActivity details = details("王建国").get();
        // Each action first shows a dialog that holds the number. Only after confirming is an
        // intent started: ACTION_DIAL with a tel: URI, or ACTION_SENDTO with smsto:.
        click(details, R.id.tv_call_phone);
        assertTrue(dialogText(R.id.tv_msg).contains("13900000001"));
        tapDialog(R.id.tv_confirm);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        click(details, R.id.tv_send_sms);
        tapDialog(R.id.tv_confirm);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());
    }

    /** The details lead to the customer's orders, cards, both kinds of points and a car's maintenance. */
    @Test
    public void entriesFromDetails() {
        CustomerDetailsActivity details = details("王建国").get();
        // 2 store orders and 2 cloud-shop orders
        waitFor(() -> text(details, R.id.tv_our_store_order_count).equals("4"));
        // These counts are read once the order count has loaded: three cards, 1200 firm points and
        // 300 store points, the same balances the points screens show.
        assertEquals("3", text(details, R.id.tv_our_store_card_count));
        assertEquals("1200", text(details, R.id.tv_vendor_integral_count));
        assertEquals("300", text(details, R.id.tv_vehicle_detection_count));
        click(details, R.id.tv_our_store_order);
        shown(next(OurStoreOrderActivity.class), "返厂订单");
        click(details, R.id.tv_our_store_card);
        shown(next(StoreCardVoucherActivity.class), "机油更换次卡");
        // Both points entries open the same activity, told apart by the title they show.
        click(details, R.id.tv_vendor_integral);
        shown(next(VendorIntegralActivity.class), "厂商积分");
        click(details, R.id.tv_vehicle_detection);
        shown(next(VendorIntegralActivity.class), "本店积分");
        // Tapping a plate opens that car's maintenance details, which show its VIN.
        tap(details, "京A12345");
        shown(next(MaintainDetailsActivity.class), "LFV2A21K8G3000001");
    }
}
