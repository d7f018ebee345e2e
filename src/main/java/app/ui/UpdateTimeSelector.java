/*
 * Shows a bottom dialog with four wheels (year, month, day, and a list of time strings from the
 * caller) and reports the confirmed choice to an OnDateTimeSelectListener. One instance is kept
 * per activity. The constructor fills the year and month lists and builds the dialog, setting the
 * wheels up in the order year, month, day, time, because each later wheel reads selections stored
 * by earlier ones. Scrolling a wheel rebuilds the wheels after it. The public setters move a wheel
 * and its stored value once the dialog exists. Confirm accepts only dates after today, then
 * dismisses, which clears the shared instance.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.pritalix.auto.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.common.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateTimeSelector {
    /**
     * Holds the selector for one activity at a time; the dismiss listener sets it back to null.
     */
    private static UpdateTimeSelector instance;

    private Activity activity;
    private Dialog dialog;

    private WheelView yearWheel; // 年
    /**
     * The index fields point into these lists, and each value field normally holds the element at
     * its index.
     */
    private List<Integer> years = new ArrayList<>();
    private int selectedYearIndex;
    private int selectedYear;
    private WheelView monthWheel;// 月
    private List<Integer> months = new ArrayList<>();
    private int selectedMonth;
    private int selectedMonthIndex;
    private WheelView dayWheel;// 日
    private List<Integer> days = new ArrayList<>();
    private int selectedDay;
    private int selectedDayIndex;
    private WheelView timeWheel;// 时间
    /**
     * Comes from the caller and is shown as is. setupTimeWheel reads index 0 on the first build,
     * so the list needs at least one entry.
     */
    private List<String> times = new ArrayList<>();
    private int selectedTimeIndex;
    private String selectedTime;
    private OnDateTimeSelectListener listener;
    private int textSize = 18;
    private View rootView;

    /**
     * 初始化dialog高度
     */
    private int dialogHeight;

    private UpdateTimeSelector(Activity activity, List<String> time) {
        this.activity = activity;
        this.times = time;
        int screenHeight = ScreenUtils.getScreenHeight();

        // 设置dialog高度
        if (screenHeight > 0) {
            // One third of the screen height, falling back to 640 when ScreenUtils reports no
            // positive height.
            dialogHeight = screenHeight / 3;
        } else {
            dialogHeight = 640;
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Only two years are offered: the current one and the next.
        for (int i = 0; i < 2; i++) {
            years.add(currentYear + i);
        }

        for (int i = 0; i < 12; i++) {
            // Months are 1-based, 1 through 12, unlike Calendar's 0-based MONTH.
            months.add(i + 1);
        }
        // Runs last because the wheels read years, months and dialogHeight.
        createDialog();
    }

    /**
     * The arguments are used only when no instance exists for this activity; otherwise they are
     * ignored. Dismissing the dialog clears the instance, so the next call builds a fresh one.
     */
    public synchronized static UpdateTimeSelector getInstance(Activity activity, List<String> time) {
        // The activity is compared by identity, so any other activity object replaces the shared
        // selector.
        if (instance == null || instance.activity != activity) {
            instance = new UpdateTimeSelector(activity, time);
        }
        return instance;
    }

    public void setDay(int day) {
        // If the day isn't in the list, selectedDayIndex keeps its previous value while
        // selectedDay still takes the argument, so the two can disagree.
        if (days != null && days.size() > 0) {
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i) == day) {
                    selectedDayIndex = i;
                    break;
                }
            }
        }
        dayWheel.setCurrentItem(selectedDayIndex);
        selectedDay = day;
    }

    /**
     * Uses the same lookup as setDay. It moves only the month wheel, so the day list stays as
     * built for the previous month until setupDayWheel runs.
     */
    public void setMonth(int month) {
        if (months != null && months.size() > 0) {
            for (int i = 0; i < months.size(); i++) {
                if (months.get(i) == month) {
                    selectedMonthIndex = i;
                    break;
                }
            }
        }
        monthWheel.setCurrentItem(selectedMonthIndex);
        selectedMonth = month;
    }

    public void setTime(String time) {
        // Matches with TextUtils.equals, so a null time matches a null entry. With no match, the
        // wheel stays at the old index.
        if (times != null) {
            for (int i = 0, size = times.size(); i < size; i++) {
                String selectTime = times.get(i);
                if (TextUtils.equals(selectTime, time)) {
                    selectedTimeIndex = i;
                    break;
                }
            }
        }
        timeWheel.setCurrentItem(selectedTimeIndex);
        selectedTime = time;
    }

    /**
     * Like setMonth, changes only the year wheel and leaves the day list as it was.
     */
    public void setYear(int year) {
        if (years != null && years.size() > 0) {
            for (int i = 0; i < years.size(); i++) {
                if (years.get(i) == year) {
                    selectedYearIndex = i;
                    break;
                }
            }
        }
        yearWheel.setCurrentItem(selectedYearIndex);
        selectedYear = year;
    }

    public void show() {
        // Shows only when the dialog exists, the activity isn't finishing and the dialog isn't
        // already visible, so repeated calls never show it twice.
        if (dialog != null && activity != null) {
            if (!activity.isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    private void createDialog() {
        // Any earlier dialog is dismissed and dropped before a new one is built.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new Dialog(activity, R.style.base_dialog);

        rootView = LayoutInflater.from(activity).inflate(R.layout.custom_update_time_selector, null, false);
        if (rootView == null) {
            return;
        }

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        dialog.setContentView(rootView);
        // The window is pinned to the bottom edge, full width and dialogHeight tall.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = dialogHeight;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a late dismissal of an older selector from clearing a
                // newer instance made for another activity.
                if (instance == UpdateTimeSelector.this) {
                    instance = null;
                }
            }
        });

        // Order matters: setupDayWheel computes the month length from selectedYear and
        // selectedMonth, which the year and month setups assign first.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        setupTimeWheel();
        setupCancelButton();
        setupConfirmButton();
    }

    /**
     * 设置年
     */
    public void setupYearWheel() {
        // Although public, this rebuilds only the year wheel. Its listener passes the rebuild on
        // to the month, day and time wheels.
        if (rootView != null) {
            yearWheel = rootView.findViewById(R.id.wv_year);
            yearWheel.setAdapter(new ArrayWheelAdapter<Integer>(years));
            yearWheel.setCurrentItem(selectedYearIndex);
            selectedYear = years.get(selectedYearIndex);

            yearWheel.setIsOptions(true);
            yearWheel.setCyclic(false);

            yearWheel.setTextSize(textSize);
            //滚动监听
            yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A year change can alter February's length, so the wheels after it are
                    // rebuilt; the month wheel gets the same 1 to 12 list again.
                    selectedYearIndex = index;
                    selectedYear = years.get(selectedYearIndex);
                    setupMonthWheel();
                    setupDayWheel();
                    setupTimeWheel();
                }
            });
        }
    }

    /**
     * 设置月
     */
    private void setupMonthWheel() {
        if (rootView != null) {
            monthWheel = rootView.findViewById(R.id.wv_month);
            monthWheel.setAdapter(new ArrayWheelAdapter<Integer>(months));
            monthWheel.setCurrentItem(selectedMonthIndex);

            monthWheel.setIsOptions(true);
            monthWheel.setCyclic(false);

            selectedMonth = months.get(selectedMonthIndex);

            monthWheel.setTextSize(textSize);
            //滚动监听
            monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A month change alters the day count, so the days and times are rebuilt after
                    // the index is stored.
                    selectedMonthIndex = index;
                    selectedMonth = months.get(selectedMonthIndex);
                    setupDayWheel();
                    setupTimeWheel();
                }
            });

        }
    }

    /**
     * 设置日
     */
    private void setupDayWheel() {
        Calendar calendar = Calendar.getInstance();
        // 第0天即所选月份的最后一天
        calendar.set(selectedYear, selectedMonth, 0);
        days.clear();
        // selectedMonth is 1-based while Calendar months are 0-based, so day 0 of Calendar month
        // selectedMonth falls on the chosen month's last day. For example, month 2 in a leap year
        // gives 29 entries.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < daysInMonth; i++) {
            days.add(i + 1);
        }

        if (rootView != null) {
            dayWheel = rootView.findViewById(R.id.wv_day);
            dayWheel.setAdapter(new ArrayWheelAdapter<Integer>(days));
            // The old index can be past the new month's end. For example, index 30 (day 31) moving
            // to a 30-day month is shown at index 29, and the field is clamped to 29 just below.
            dayWheel.setCurrentItem(Math.min(selectedDayIndex, days.size() - 1));

            dayWheel.setIsOptions(true);
            dayWheel.setCyclic(false);

            if (selectedDayIndex >= days.size()) {
                selectedDayIndex = days.size() - 1;
            }
            selectedDay = days.get(selectedDayIndex);

            dayWheel.setTextSize(textSize);
            //滚动监听
            dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A day change rebuilds only the time wheel, which keeps the caller's list and
                    // its selected index.
                    selectedDayIndex = index;
                    selectedDay = days.get(selectedDayIndex);
                    setupTimeWheel();
                }
            });
        }
    }


    /**
     * 设置时间
     */
    private void setupTimeWheel() {
        if (rootView != null) {
            timeWheel = rootView.findViewById(R.id.wv_time);
            timeWheel.setAdapter(new ArrayWheelAdapter<String>(times));
            // selectedTimeIndex is kept across rebuilds, so the chosen time survives changes to
            // the year, month and day.
            timeWheel.setCurrentItem(selectedTimeIndex);

            timeWheel.setIsOptions(true);
            timeWheel.setCyclic(false);

            selectedTime = times.get(selectedTimeIndex);

            timeWheel.setTextSize(textSize);
            //滚动监听
            timeWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectedTimeIndex = index;
                    selectedTime = times.get(selectedTimeIndex);
                }
            });
        }
    }


    /**
     * 点击确定后执行
     */
    public interface OnDateTimeSelectListener {
        /**
         * month is 1-based, and time is the chosen string from the list the caller supplied.
         */
        void onDateTimeSelected(int year, int month, int day, String time);
    }

    /**
     * Without a listener, confirming a valid date still dismisses the dialog.
     */
    public void setOnTimeSelectListener(OnDateTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置确定按钮点击事件
     */
    private void setupConfirmButton() {
        if (rootView != null) {
            TextView confirmButton = rootView.findViewById(R.id.tv_confirm);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar calendar = Calendar.getInstance();
                    // Both dates use the same Date(year, month, day) argument layout with a
                    // 1-based month. Only a selection strictly after today passes; picking today
                    // itself shows the toast and keeps the dialog open.
                    final Date today = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                    final Date selectDate = new Date(selectedYear, selectedMonth, selectedDay);
                    if (selectDate.after(today)) {
                        if (listener != null) {
                            // Dismissing afterwards also clears the shared instance through the
                            // dismiss listener.
                            listener.onDateTimeSelected(selectedYear, selectedMonth, selectedDay, selectedTime);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        ToastUtils.show("修改后的时间不能早于今天");
                    }
                }
            });
        }

    }

    /**
     * Expects yyyy-MM-dd; on a parse failure the trace is printed and nothing changes. Calendar
     * months are 0-based, hence month + 1. The day list is rebuilt for the new year and month
     * before setDay searches it.
     */
    public void setDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range value such as month 13
            // rolls forward instead of failing.
            java.util.Date d = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            setYear(year);
            setMonth(month + 1);
            setupDayWheel();
            setDay(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setTimeText(String time) {
        setTime(time);
    }

    private void setupCancelButton() {
        if (rootView != null) {
            TextView cancelButton = rootView.findViewById(R.id.tv_cancle);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only dismisses; the listener is not called.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

        }

    }
}
