/*
 * Formats and parses dates in the device's default time zone. getTimeString is the formatting
 * helper that getTimeStringAutoShort2 calls for every textual piece it returns.
 * getTimeStringAutoShort2 compares a date's calendar fields with the current time to choose a
 * relative label. The two parsers return sentinels instead of throwing: null from stringToDate and
 * -1 from string2Millis.
 */
package com.pritalix.auto.widget;

import app.util.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 全局设置维护一个SimpleDateFormat实例
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * 转换时间为字符串
     */
    public static String getTimeString(Date date, String targetFormat) {
        String tag = "";
        // A fresh formatter is built on each call, so no formatter state is shared between
        // threads. Any exception, such as a null date or an invalid pattern, leaves the result as
        // the empty string.
        try {
            SimpleDateFormat format = new SimpleDateFormat(targetFormat);
            format.setTimeZone(TimeZone.getDefault());
            tag = format.format(date);
        } catch (Exception e) {
            // 格式化失败时返回空字符串
        }
        return tag;
    }

    public static Date stringToDate(String dateStr) {
        // Only input matching "yyyy-MM-dd HH:mm:ss" parses; anything else returns null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期字符串转换为毫秒数，解析失败返回-1
     */
    public static long string2Millis(String string, DateFormat format) {
        try {
            // The caller supplies the formatter, so its pattern and time zone decide the result. A
            // parse failure prints the stack trace and falls through to -1.
            return format.parse(string).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 转换时间为字符串，自动选择简短格式
     */
    public static String getTimeStringAutoShort2(Date mDate, boolean isShort) {
        String str_return = "";
        try {
            // 取系统当前时间
            Date mDate2 = new Date();
            // Both calendars use the default zone, so the year, month and day fields compare local
            // calendar days. The day-of-week field is shifted to 0 for Sunday through 6 for
            // Saturday.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(mDate2);
            int nYear1 = gc.get(Calendar.YEAR);
            int nMonth1 = gc.get(Calendar.MONTH) + 1;
            int nDay1 = gc.get(Calendar.DAY_OF_MONTH);
            int nDayOfWeek = gc.get(Calendar.DAY_OF_WEEK) - 1;
            //格式化日期
            GregorianCalendar gcTmp = new GregorianCalendar();
            gcTmp.setTime(mDate);
            int nYear = gcTmp.get(Calendar.YEAR);
            int nMonth = gcTmp.get(Calendar.MONTH) + 1;
            int nDay = gcTmp.get(Calendar.DAY_OF_MONTH);

            String timePart = "";
            // The time suffix is added only when isShort is true, and only to the yesterday,
            // weekday and full-date labels.
            if (isShort) {
                timePart = " " + getTimeString(mDate, "HH:mm");
            }

            if (nYear1 == nYear) {
                // The gap is absolute, so a time up to a minute in the future also yields "刚刚".
                long delta = Math.abs(gc.getTimeInMillis() - gcTmp.getTimeInMillis());

                if (nMonth1 == nMonth && nDay1 == nDay) {
                    Logger.logError("delta == >" + delta);
                    if (delta < 60000L) {
                        str_return = ("刚刚");
                    } else {
                        str_return = getTimeString(mDate, "HH:mm");
                    }
                } else {
                    GregorianCalendar gc2 = new GregorianCalendar();
                    gc2.add(Calendar.DATE, -1);
                    new GregorianCalendar().add(Calendar.DATE, -2);
                    // gc2 is the current moment minus one day, so this matches the calendar day
                    // before today within the same year.
                    if (nMonth == (gc2.get(Calendar.MONTH) + 1) && nDay == gc2.get(Calendar.DAY_OF_MONTH)) {
                        str_return = "昨天" + timePart;
                    } else {
                        // Whole hours since the date are compared with 24 times the days elapsed
                        // in this week. Example: on Wednesday the limit is 3×24=72, so a date 50
                        // hours back shows its weekday name. On Sunday the limit is 0, so this
                        // branch is never taken.
                        if ((delta / 3600000) < 24 * nDayOfWeek) {
                            String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                            str_return = weekDaysName[gcTmp.get(Calendar.DAY_OF_WEEK) - 1] + timePart;
                        } else {
                            str_return = getTimeString(mDate, "yyyy-MM-dd") + timePart;
                        }
                    }
                }

            } else {
                str_return = getTimeString(mDate, "yyyy-MM-dd") + timePart;
            }
        } catch (Exception e) {
            // A null mDate fails inside setTime and ends here, producing an empty string.
            System.err.println(
                    "【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
            str_return = "";
        }
        return str_return;
    }
}
