/*
 * A quantity picker built from three text views: minus, the number and plus. setNumber is the
 * single path for changes. It rejects values outside 0 to maxValue, updates the views and tells
 * the callback. setMaxValue lowers the number when it exceeds the new limit. updateViews enables
 * each button only when a step in that direction would be accepted.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择: "-", the quantity and "+"; the quantity stays between 0 and the max value.
 */
public class ShopNumView extends LinearLayout {

    public TextView minusView;
    public TextView numberView;
    public TextView plusView;
    public int number;
    /**
     * Starts at 0, so both buttons stay disabled until setMaxValue raises it.
     */
    public int maxValue;
    public OnQuantityChangeCallBack callBack;

    public ShopNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = createText(context, "-");
        numberView = createText(context, "0");
        plusView = createText(context, "+");
        addView(minusView);
        addView(numberView);
        addView(plusView);
        // Button taps go through setNumber, so they respect the same limits.
        minusView.setOnClickListener(v -> setNumber(number - 1));
        plusView.setOnClickListener(v -> setNumber(number + 1));
        updateViews();
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        textView.setLayoutParams(new LayoutParams(size, size));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        return textView;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Lowering the limit below the current number moves the number down and reports that to
        // the callback.
        if (number > maxValue) {
            setNumber(maxValue);
        } else {
            updateViews();
        }
    }

    /**
     * Values outside 0..maxValue are ignored; a change is reported to the callback.
     */
    public void setNumber(int value) {
        // An unchanged value returns early, so the callback fires only on a real change.
        if (value < 0 || value > maxValue || value == number) {
            return;
        }
        number = value;
        updateViews();
        if (callBack != null) {
            callBack.onQuantityChange(number);
        }
    }

    private void updateViews() {
        numberView.setText(String.valueOf(number));
        // Buttons are greyed and disabled at the limits, e.g. both at 0 when maxValue is 0.
        minusView.setEnabled(number > 0);
        plusView.setEnabled(number < maxValue);
        minusView.setTextColor(number > 0 ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
        plusView.setTextColor(number < maxValue ? Color.parseColor("#333333") : Color.parseColor("#cccccc"));
    }

    public void setOnQuantityChangeCallBack(OnQuantityChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnQuantityChangeCallBack {
        void onQuantityChange(int number);
    }
}
