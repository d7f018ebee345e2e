// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here: option
// and date pickers made of plain Android views and com.contrarywind.view.WheelView wheels.
// com.bigkoo.pickerview.listener.OnTimeSelectListener: told the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
