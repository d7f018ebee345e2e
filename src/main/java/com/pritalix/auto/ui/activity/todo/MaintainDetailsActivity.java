/*
 * Shows details for one car of a customer by building a CarDetailsFragment from the car id,
 * customer id and activity type. launch writes these as intent extras, and onAfterInitView reads
 * them back into fields.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.CarDetailsFragment;

public class MaintainDetailsActivity extends RefreshActivity {
    public String carId;
    public String customerId;
    public int activityType = 0;

    @Override
    public RefreshFragment createRefreshFragment() {
        // The fragment gets whatever the fields hold when this runs, so it sees the intent values
        // only if onAfterInitView has already read them.
        return new CarDetailsFragment(carId, customerId, activityType);
    }

    /**
     * 组件初始化完毕
     */
    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        //解析Intent，获取参数
        if (getIntent() != null) {
            carId = getIntent().getStringExtra("car_id");
            customerId = getIntent().getStringExtra("customer_id");
            // A missing extra gives -1 here, while the field stays 0 when there is no intent at
            // all.
            activityType = getIntent().getIntExtra("activity_type",-1);
        }
    }


    public static void launch(Context context, String carId, String customerId,int activityType) {
        Intent intent = new Intent(context, MaintainDetailsActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("activity_type", activityType);
        context.startActivity(intent);
    }

}
