/*
 * Screen that lists a vehicle's inspection records. launch packs the vehicle, customer and car
 * type into the intent, and createRefreshFragment reads them back to build the list fragment.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import android.content.Context;
import android.content.Intent;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.DetectFragment;

public class VehicleDetectRecordActivity extends RefreshActivity {

    public static void launch(Context context, String vehicle_id, String customer_id, String car_type) {
        Intent intent = new Intent(context, VehicleDetectRecordActivity.class);
        intent.putExtra("vehicle_id", vehicle_id);
        intent.putExtra("customer_id", customer_id);
        // The car type travels under the key "car_style", and createRefreshFragment must read that
        // same key.
        intent.putExtra("car_style", car_type);
        context.startActivity(intent);
    }

    @Override
    public RefreshFragment createRefreshFragment() {
        // getStringExtra returns null for any extra the intent lacks, so the fragment can receive
        // nulls.
        String vehicle_id = getIntent().getStringExtra("vehicle_id");
        String customer_id = getIntent().getStringExtra("customer_id");
        String car_type = getIntent().getStringExtra("car_style");
        return new DetectFragment(vehicle_id, customer_id, car_type);
    }
}
