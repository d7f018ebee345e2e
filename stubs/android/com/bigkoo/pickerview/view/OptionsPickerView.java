// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here: option
// and date pickers made of plain Android views and com.contrarywind.view.WheelView wheels.
// com.bigkoo.pickerview.view.OptionsPickerView: picks one item of a list on a wheel. The builder's
// layout (setLayoutRes) is shown on top; the wheels are the WheelViews in that layout, else ones
// added below it. returnData() reports the wheels' items to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        List<WheelView> found = new ArrayList<>();
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
            collectWheels(custom, found);
        }
        if (found.isEmpty()) {
            LinearLayout row = new LinearLayout(pickerOptions.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(pickerOptions.bgColorWheel);
            for (int i = 0; i < 3; i++) {
                WheelView wheel = new WheelView(pickerOptions.context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                found.add(wheel);
            }
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean[] cyclic = {pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = i < found.size() ? found.get(i) : new WheelView(pickerOptions.context);
            wheels[i].setTextSize(pickerOptions.textSizeContent);
            wheels[i].setCyclic(cyclic[i]);
            wheels[i].isCenterLabel(pickerOptions.isCenterLabel);
        }
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    /** One column of options; the other wheels are hidden. */
    public void setPicker(List<T> optionsItems) {
        wheels[0].setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wheels[0].setCurrentItem(mPickerOptions.option1);
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    /** Selects the first column's item. */
    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wheels[0].setCurrentItem(option1);
    }

    /** Reports the selected items to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }
}
