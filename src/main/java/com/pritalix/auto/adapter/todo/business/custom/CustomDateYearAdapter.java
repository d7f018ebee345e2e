/*
 * Supplies a wheel picker with twenty consecutive years, starting at the year of the device
 * calendar. The list is built once in the constructor and is not updated afterwards.
 */
package com.pritalix.auto.adapter.todo.business.custom;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomDateYearAdapter implements WheelAdapter {

    private List<Integer> mListYear;

    public CustomDateYearAdapter() {
        mListYear = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // If the current year is Y, the items are Y through Y+19, and index 0 is the current year.
        for (int i=0;i<20;i++){
            mListYear.add(year+i);
        }
    }

    @Override
    public int getItemsCount() {
        return mListYear.size();
    }

    @Override
    public Object getItem(int index) {
        // The index must lie in 0 to 19, or the list throws IndexOutOfBoundsException.
        return mListYear.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return 20;
    }
}
