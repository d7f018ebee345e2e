/*
 * Base screen for one vehicle inspection form. It inflates a header that shows the subclass's icon
 * and title, and it reads the inspection record passed in the launching intent. Subclasses supply
 * the icon, title, input list and submit request, and the common input screen does the rest.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pritalix.auto.R;
import com.pritalix.auto.base.CommonInputActivity;
import com.pritalix.auto.model.todo.detect.DetectDetails;

public abstract class DetectBaseActivity extends CommonInputActivity {
    /**
     * Read from the "detect_details" intent extra, and null if that extra is absent. The
     * subclasses' getInputs pass it to the input builder, so it must be set before they run.
     */
    public DetectDetails detectDetails;

    @StringRes
    public abstract int getTitleRes();

    @DrawableRes
    public abstract int getIconRes();

    @Override
    public void initData() {
        super.initData();
        // The header is inflated without a parent and attached only through addToHeader.
        View header = LayoutInflater.from(this).inflate(R.layout.header_vehicle_detect, null);
        ImageView iconView = header.findViewById(R.id.iv_vehicle);
        TextView titleView = header.findViewById(R.id.tv_vehicle_system);
        iconView.setImageResource(getIconRes());
        titleView.setText(getTitleRes());
        addToHeader(header);
    }

    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        detectDetails = getIntent().getParcelableExtra("detect_details");
    }

}
