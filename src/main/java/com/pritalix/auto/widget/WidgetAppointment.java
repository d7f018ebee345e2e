/*
 * A compound view showing a count and a time label, both read from the WidgetAppointment XML
 * attributes when it is created. Each constructor builds the inner layout in initView, and
 * setCount later replaces the count text.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritalix.auto.R;

public class WidgetAppointment extends FrameLayout {

    public TextView countView;
    public TextView timeTypeView;


    public WidgetAppointment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WidgetAppointment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with no parent leaves the layout root's layout_ attributes unapplied. addView
        // below then attaches the layout with the frame's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_appointment, null, false);
        timeTypeView = view.findViewById(R.id.tv_time_type);
        countView = view.findViewById(R.id.tv_count);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidgetAppointment);
        // Attribute index 1 feeds the time label and index 0 the count. An unset or empty value
        // leaves the layout's own text in place.
        String timeText = typedArray.getString(1);
        String countText = typedArray.getString(0);
        if (!TextUtils.isEmpty(timeText)) {
            timeTypeView.setText(timeText);
        }
        if (!TextUtils.isEmpty(countText)) {
            countView.setText(countText);
        }
        addView(view);
        typedArray.recycle();
    }

    public void setCount(String c){
        // Null or empty input is ignored, so the previous count stays.
        if (!TextUtils.isEmpty(c)){
            if (countView==null){
                return;
            }
            countView.setText(c);
        }
    }
}
