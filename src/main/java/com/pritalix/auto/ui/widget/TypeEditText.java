package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框 (the VIN field of the vehicle certification form).
 */
public class TypeEditText extends AppCompatEditText {

    public TypeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
