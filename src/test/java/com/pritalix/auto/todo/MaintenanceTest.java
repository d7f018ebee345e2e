/*
 * Robolectric tests of the maintenance screens. They cover the cars due for maintenance (with
 * search and cancel), a car's details and inspection records, and the supplementary-information
 * form that is saved to the server. Text lookups in the due list are scoped to its list fragment's
 * view. After saving, the test reads the test server's cars array and reopens the form to see the
 * stored value. mileage() finds the mileage input by climbing from its label to the enclosing
 * InputItem.
 */
package com.pritalix.auto.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cy.common.ui.activity.WebActivity;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.ui.activity.todo.AddInformationActivity;
import com.pritalix.auto.ui.activity.todo.MaintainDetailsActivity;
import com.pritalix.auto.ui.activity.todo.MaintainExpireActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.activity.todo.detect.VehicleDetectRecordActivity;
import com.pritalix.auto.ui.widget.InputItem;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MaintenanceTest extends TodoMenuSteps {

    /** 保养到期: the cars due, a search by name, the car's details and its inspection records. */
    @Test
    public void maintenanceDueFromTheMenu() {
        MainTodoMenu menu = menu();
        // The to-do menu's maintenance badge shows the number of cars due, here "3".
        assertEquals("3", count(menu.maintain));
        menu.maintain.performClick();
        MaintainExpireActivity due = next(MaintainExpireActivity.class);
        shown(due, "孙悦");
        // Lookups are scoped to the fragment's view, so a name is matched only among the listed
        // cars.
        View list = due.listFragment.getView();
        shown(list, "赵丽");
        search(due, "王建国");
        waitFor(() -> !showing(list, "赵丽"));
        tap(list, "王建国");
        MaintainDetailsActivity car = next(MaintainDetailsActivity.class);
        shown(car, "LFV2A21K8G3000001");
        shown(car, "13900000001");
        // When a car is reached from the due list, its add-information entry is hidden. It is
        // shown when the car is reached from a customer's details, as in the next test.
        assertEquals(View.GONE, car.findViewById(R.id.ci_add_info).getVisibility());
        click(car, R.id.ci_check_record);
        VehicleDetectRecordActivity records = next(VehicleDetectRecordActivity.class);
        tap(records, "个问题");
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The report URL is built from the test server's port and the inspection's service id.
        assertEquals("http://127.0.0.1:" + server.port() + "/weixin/services/S3999/testreport", report.getStringExtra("web_url"));
    }

    /** 补充信息 of a customer's car: the form shows what is stored, a change is saved and shows on reopening. */
    @Test
    public void addInformationIsSaved() {
        signIn("13800000000");
        // An empty service id is passed, so the customer details screen opens with no ticket
        // attached.
        Intent intent = new Intent(app, CustomerDetailsActivity.class).putExtra("customerId", "C2001").putExtra("key_service_id", "");
        CustomerDetailsActivity customer = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().visible().get();
        tap(customer, "京A12345");
        MaintainDetailsActivity car = next(MaintainDetailsActivity.class);
        click(car, R.id.ci_add_info);
        AddInformationActivity form = next(AddInformationActivity.class);
        EditText mileage = mileage(form);
        assertEquals("32000", mileage.getText().toString());
        mileage.setText("35000");
        click(form, R.id.tv_confirm);
        waitFor(form::isFinishing);
        // The saved mileage is read from the first car's base object in the server state, which
        // shows the form sent it to the server.
        JsonObject base = server.state().getAsJsonArray("cars").get(0).getAsJsonObject().getAsJsonObject("base");
        assertEquals("35000", base.get("baseMileage").getAsString());

        click(car, R.id.ci_add_info);
        assertEquals("35000", mileage(next(AddInformationActivity.class)).getText().toString());
    }

    /** A search that matches no car shows the empty state; 取消 clears it and lists every car due again. */
    @Test
    public void searchWithoutMatchAndCancel() {
        signIn("13800000000");
        MaintainExpireActivity due = Robolectric.buildActivity(MaintainExpireActivity.class,
                new Intent(app, MaintainExpireActivity.class).putExtra("search_type", BaseSearchActivity.SearchType.CANCEL)).setup().visible().get();
        View list = due.listFragment.getView();
        shown(list, "赵丽");
        search(due, "周杰");
        shown(list, "没有记录");
        assertFalse(showing(list, "赵丽"));
        tap(due, "取消");
        shown(list, "赵丽");
        // Cancelling clears the search text as well as the list filter.
        assertEquals("", due.searchView.getText().toString());
    }

    /**
     * Starts at the mileage label and walks up the parent chain until the first InputItem, then
     * returns that item's input field.
     */
    static EditText mileage(AddInformationActivity form) {
        View row = shown(form, "里程数（公里）");
        while (!(row instanceof InputItem)) {
            row = (View) row.getParent();
        }
        return ((InputItem) row).inputEdit;
    }
}
