// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here: option
// and date pickers made of plain Android views and com.contrarywind.view.WheelView wheels.
// com.bigkoo.pickerview.configure.PickerOptions: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;

    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;

    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;

    /**
     * type is null until setType is called in this stub. In the library it defaults to showing
     * year, month and day with the time wheels hidden.
     */
    public boolean[] type;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = Color.rgb(0x05, 0x7D, 0xFF);
    public int textColorCancel = Color.rgb(0x05, 0x7D, 0xFF);
    public int bgColorTitle = Color.rgb(0xF5, 0xF5, 0xF5);
    public int bgColorWheel = Color.WHITE;
}
