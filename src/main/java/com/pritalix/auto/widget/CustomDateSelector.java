/*
 * Shows a dialog docked at the bottom of the screen with four wheels: year, month, day and a time
 * slot supplied by the caller. When the user confirms, it reports the chosen values through
 * onItemSelectorListener. The constructor fills the years (current and next) and months 1 to 12.
 * initDialog then builds the wheels in year, month, day, time order, because each list depends on
 * the choices before it. Scrolling a wheel rebuilds every wheel after it and resets each to its
 * first entry. getInstance shares one instance per Activity. parseDate and parseTime preselect
 * values after construction, and show displays the dialog.
 */
package com.pritalix.auto.widget;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomDateSelector {
    /**
     * Shared instance returned by getInstance; the dismiss listener sets it back to null.
     */
    private static CustomDateSelector util;
    private Activity mContext;
    private Dialog dialog;
    private View mRootView;
    private WheelView mWvYear;
    private WheelView mWvMonth;
    private WheelView mWvDay;
    private WheelView mWvTime;
    private List<Integer> mListYear = new ArrayList<>();
    private List<Integer> mListMonth = new ArrayList<>();
    private List<Integer> mListDay = new ArrayList<>();
    /**
     * Time-slot labels for the fourth wheel, replaced by the constructor's list. That list must
     * hold at least one entry because setTimeData reads index 0.
     */
    private List<String> mListTime = new ArrayList<>();
    private String[] mArrayTime = {"08:00--09:00", "09:00--10:00", "10:00--11:00", "11:00--12:00", "12:00--13:00", "13:00--14:00", "14:00--15:00", "15:00--16:00"};
    /**
     * Wheel positions. mIndexYear survives rebuilds, while the month, day and time indices return
     * to 0 whenever their wheel is rebuilt.
     */
    private int mIndexYear;
    private int mIndexMonth;
    private int mIndexDay;
    private int mIndexTime;
    private int mTextSize = 18;
    /**
     * Currently selected values, kept in step with the wheels by the item listeners and read by
     * the confirm button; mSelectorMonth is 1-based.
     */
    private int mSelectorYeay;
    private int mSelectorMonth;
    private int mSelectorDay;
    private String mSelectorTime;
    private int mHeight;

    public CustomDateSelector(Activity context, List<String> listTime) {
        mContext = context;
        mListTime = listTime;
        // One third of the screen height, or 640 pixels when the reported height is not positive.
        int screenHeight = ScreenUtils.getScreenHeight();
        if (screenHeight > 0) {
            mHeight = screenHeight / 3;
        } else {
            mHeight = 640;
        }
        int y = Calendar.getInstance().get(Calendar.YEAR);
        // Only the current year and the one after it can be picked.
        for (int i = 0; i < 2; i++) {
            mListYear.add(y + i);
        }
        for (int i = 0; i < 12; i++) {
            mListMonth.add(i + 1);
        }
        // Must run after the lists are filled, since building each wheel reads index 0 of its
        // list.
        initDialog();
    }

    /**
     * Later calls return the cached instance and ignore their arguments until the dialog is
     * dismissed, since onDismiss clears util, or until another Activity asks.
     */
    public static synchronized CustomDateSelector getInstance(Activity context, List<String> listTime) {
        if (null == util || util.mContext != context) {
            util = new CustomDateSelector(context, listTime);
        }
        return util;
    }

    private void initDialog() {
        // Any earlier dialog is dismissed before a new one replaces it.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialog = new Dialog(mContext, R.style.base_dialog);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.common_options_selector, null, false);
        if (null != mRootView) {
            if (mRootView != null) {
                ViewGroup parent = (ViewGroup) mRootView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }
            dialog.setContentView(mRootView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The window spans the full width at the height computed in the constructor.
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getAttributes().height = mHeight;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the shared instance makes the next getInstance call build a new
                    // selector with fresh lists.
                    util = null;
                }
            });
            // Order matters: setDayData needs mSelectorYeay and mSelectorMonth, which the two
            // calls before it set.
            setYearData();
            setMonthData();
            setDayData();
            setTimeData();
            setCancle();
            setConfirm();
        }
    }

    public void setYearData() {
        if (null != mRootView) {
            mWvYear = (WheelView) mRootView.findViewById(R.id.wv_day);
            mWvYear.setAdapter(new ArrayWheelAdapter(mListYear));
            mWvYear.setCurrentItem(mIndexYear);
            // The year value is set here, not only in the listener, so the day list can be built
            // before the user scrolls.
            mSelectorYeay = mListYear.get(mIndexYear);
            mWvYear.setIsOptions(true);
            mWvYear.setCyclic(false);
            mWvYear.setTextSize(mTextSize);//字体大小
            mWvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mIndexYear = index;
                    mSelectorYeay = mListYear.get(index);
                    // A different year can change the length of February, so the month, day and
                    // time wheels are rebuilt and reset to their first items.
                    setMonthData();
                    setDayData();
                    setTimeData();
                }
            });
        }
    }

    private void setMonthData() {
        if (null != mRootView) {
            mWvMonth = (WheelView) mRootView.findViewById(R.id.wrap_content);
            mWvMonth.setAdapter(new ArrayWheelAdapter(mListMonth));
            // Each rebuild returns to the first month, dropping any earlier month choice.
            mIndexMonth = 0;
            mWvMonth.setCurrentItem(mIndexMonth);
            mWvMonth.setIsOptions(true);
            mWvMonth.setCyclic(false);
            mSelectorMonth = mListMonth.get(mIndexMonth);
            mWvMonth.setTextSize(mTextSize);//字体大小
            mWvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mIndexMonth = index;
                    mSelectorMonth = mListMonth.get(index);
                    setDayData();
                    setTimeData();
                }
            });
        }
    }

    private void setDayData() {
        Calendar calendar = Calendar.getInstance();
        // day 0 of the following month is the last day of the selected (1-based) month
        calendar.set(mSelectorYeay, mSelectorMonth, 0);
        // The same list is emptied and refilled on every year or month change.
        mListDay.clear();
        // Example: with mSelectorMonth 2 the calendar lands on the last day of February, so this
        // gives 28, or 29 in a leap year, and the list holds 1 up to that number.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < day; i++) {
            mListDay.add(i + 1);
        }
        if (null != mRootView) {
            mWvDay = (WheelView) mRootView.findViewById(R.id.wrap);
            mWvDay.setAdapter(new ArrayWheelAdapter(mListDay));
            mIndexDay = 0;
            mWvDay.setCurrentItem(mIndexDay);
            mWvDay.setIsOptions(true);
            mWvDay.setCyclic(false);
            mSelectorDay = mListDay.get(mIndexDay);
            mWvDay.setTextSize(mTextSize);//字体大小
            mWvDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mIndexDay = index;
                    mSelectorDay = mListDay.get(index);
                    // Only the time wheel depends on the day, so it alone is reset.
                    setTimeData();
                }
            });
        }
    }

    private void setTimeData() {
        if (null != mRootView) {
            mWvTime = (WheelView) mRootView.findViewById(R.id.wrap_reverse);
            ArrayWheelAdapter arrayAdapter = new ArrayWheelAdapter(mListTime);
            mWvTime.setAdapter(arrayAdapter);
            mIndexTime = 0;
            mWvTime.setCurrentItem(mIndexTime);
            mWvTime.setIsOptions(true);
            mWvTime.setCyclic(false);
            mSelectorTime = mListTime.get(mIndexTime);
            mWvTime.setTextSize(mTextSize);//字体大小
            mWvTime.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mIndexTime = index;
                    mSelectorTime = mListTime.get(index);
                }
            });
        }
    }

    /**
     * Moves the year wheel to year if it is in the list. Otherwise the wheel keeps its previous
     * index, while mSelectorYeay still takes the given value. This method does not itself call
     * setMonthData or setDayData.
     */
    public void setDefaultYeay(int year) {
        if (null != mListYear && mListYear.size() > 0) {
            for (int i = 0; i < mListYear.size(); i++) {
                int selectorYear = mListYear.get(i);
                if (selectorYear == year) {
                    mIndexYear = i;
                    break;
                }
            }
        }
        mWvYear.setCurrentItem(mIndexYear);
        mSelectorYeay = year;
    }

    /**
     * Uses the same search as setDefaultYeay. The day list is not rebuilt here, so it still
     * matches the month it was last built for.
     */
    public void setDefaultMonth(int month) {
        if (null != mListMonth && mListMonth.size() > 0) {
            for (int i = 0; i < mListMonth.size(); i++) {
                int selectorMonth = mListMonth.get(i);
                if (selectorMonth == month) {
                    mIndexMonth = i;
                    break;
                }
            }
        }
        mWvMonth.setCurrentItem(mIndexMonth);
        mSelectorMonth = month;
    }

    /**
     * Searches the current day list. A day beyond its length leaves the previous index in place
     * but still sets mSelectorDay.
     */
    public void setDefaultDay(int day) {
        if (null != mListDay && mListDay.size() > 0) {
            for (int i = 0; i < mListDay.size(); i++) {
                int selectorDay = mListDay.get(i);
                if (selectorDay == day) {
                    mIndexDay = i;
                    break;
                }
            }
        }
        mWvDay.setCurrentItem(mIndexDay);
        mSelectorDay = day;
    }

    /**
     * Matches by string equality against the caller's time labels.
     */
    public void setDefaultTime(String time) {
        if (null != mListTime) {
            for (int i = 0; i < mListTime.size(); i++) {
                String tempTime = mListTime.get(i);
                if (TextUtils.equals(tempTime, time)) {
                    mIndexTime = i;
                    break;
                }
            }
        }
        mWvTime.setCurrentItem(mIndexTime);
        mSelectorTime = time;
    }

    /**
     * Parses a date in yyyy-MM-dd format and selects it.
     */
    public void parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date strDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(strDate);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, hence the month + 1 passed below to match the 1-based
            // month list.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Applied in year, month, day order. An unparseable string is only logged and leaves
            // the selection unchanged.
            setDefaultYeay(year);
            setDefaultMonth(month + 1);
            setDefaultDay(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void parseTime(String time) {
        setDefaultTime(time);
    }

    private void setCancle() {
        if (null != mRootView) {
            TextView textView = (TextView) mRootView.findViewById(R.id.tv_cancel);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    private void setConfirm() {
        if (null != mRootView) {
            TextView textView = (TextView) mRootView.findViewById(R.id.tv_return_order);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both dates go through the same Date constructor with 1-based months, so they
                    // compare consistently. after is strict, so choosing today is refused with the
                    // toast just like an earlier day.
                    Calendar calender = Calendar.getInstance();
                    Date nowDate = new Date(calender.get(Calendar.YEAR), calender.get(Calendar.MONTH) + 1, calender.get(Calendar.DAY_OF_MONTH));
                    Date selectorDate = new Date(mSelectorYeay, mSelectorMonth, mSelectorDay);
                    boolean after = selectorDate.after(nowDate);
                    if (after) {
                        // The listener is optional; the dialog closes either way once the date is
                        // accepted.
                        if (null != mOnItemSelectorListener) {
                            mOnItemSelectorListener.onItemSelector(mSelectorYeay, mSelectorMonth, mSelectorDay, mSelectorTime);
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

    public void show() {
        // Skipped when the owning Activity is finishing, since the dialog's window is attached to
        // it, and when the dialog is already showing.
        if (dialog != null && null != mContext && !mContext.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Receives the year, the 1-based month, the day and the time label on confirm; it may stay
     * null.
     */
    public onItemSelectorListener mOnItemSelectorListener;

    public interface onItemSelectorListener {
        void onItemSelector(int year, int month, int day, String time);
    }

    public void setOnItemSelectorListener(onItemSelectorListener onItemListener) {
        mOnItemSelectorListener = onItemListener;
    }
}
