// Stand-in for the wheel of Android-PickerView (com.contrarywind, the WheelView library), which
// no registry serves here: a plain Android view.
// com.contrarywind.listener.OnItemSelectedListener: told the index a wheel comes to rest on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
