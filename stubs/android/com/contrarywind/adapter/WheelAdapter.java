// Stand-in for the wheel of Android-PickerView (com.contrarywind, the WheelView library), which
// no registry serves here: a plain Android view.
// com.contrarywind.adapter.WheelAdapter: the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
