// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here: option
// and date pickers made of plain Android views and com.contrarywind.view.WheelView wheels.
// com.bigkoo.pickerview.listener.CustomListener: handed the picker's own layout (setLayoutRes) once
// it is inflated, to set its texts and clicks.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
