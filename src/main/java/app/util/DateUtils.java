/*
 * Date helpers built on SimpleDateFormat and Calendar. They parse strings to epoch milliseconds,
 * convert between patterns, format timestamps and produce a relative, locale-aware label.
 * formatRelative picks its pattern by asking isToday and isYesterday, which compare against day
 * ranges from getTodayRange and getYesterdayRange, all in the device's default time zone. Parse
 * failures are printed and yield 0 or an empty string instead of throwing. Each call creates its
 * own SimpleDateFormat, so no formatter is shared between threads.
 */
package app.util;

import android.annotation.SuppressLint;

import com.cy.common.utils.hx.TimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * @param rule 时间规则
     * @param time 要转为毫秒的时间字符串
     */
    public static long parseToMillis(String rule, String time) {
        // Stays 0 when parsing fails.
        long mills = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(rule);
        try {
            Date d = sdf.parse(time);
            mills = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    /**
     * @param input      要转换格式的时间
     * @param oldFormat  原先的格式
     * @param targetFormat 目标格式
     */
    public static String convertDateFormat(String input, String oldFormat, String targetFormat) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
        SimpleDateFormat sdf2 = new SimpleDateFormat(targetFormat);
        // Stays empty when input does not match oldFormat.
        String s = "";
        try {
            Date date = sdf1.parse(input);
            s = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 获取格式化的当前系统时间
     */
    public static String formatNow(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 将时间戳转为字符串
     * 参数  13位时间戳
     * 格式：yyyy-MM-dd
     */
    public static String formatDate(Long time) {
        // The value is read as milliseconds. A 10-digit seconds value, such as 1700000000, is only
        // about 19.7 days of milliseconds and formats as a date in January 1970.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    /**
     * 将时间戳转为字符串
     * 参数  13位时间戳
     * 格式：yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }

    /**
     * 格式化时间
     */
    public static String formatRelative(Date date) {
        final Locale locale = Locale.getDefault();
        SimpleDateFormat sdf;
        String result = "";
        // A language code starting with "zh" selects the Chinese patterns, whatever the region.
        boolean isChinese = locale.getLanguage().startsWith("zh");
        long time = date.getTime();
        if (isToday(time)) {
            // "aa" adds an AM/PM marker next to the 24-hour HH. Today at 15:05 renders as "下午
            // 15:05" in Chinese or "15:05 PM" otherwise.
            result = isChinese ? "aa HH:mm" : "HH:mm aa";
        } else if (isYesterday(time)) {
            if (isChinese) {
                result = "昨天aa HH:mm";
            } else {
                // Returns right away with a 12-hour clock and skips the shared formatter below.
                // Yesterday at 15:05 gives "Yesterday 03:05 PM".
                return "Yesterday " + new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date);
            }
        } else {
            // Older dates include month and day, for example "3月5日下午 15:05" or "Mar 05 15:05 PM".
            result = isChinese ? "M月d日aa HH:mm" : "MMM dd HH:mm aa";
        }
        sdf = isChinese ? new SimpleDateFormat(result, Locale.CHINESE) : new SimpleDateFormat(result, Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(long time) {
        TimeInfo today = getTodayRange();
        // The comparisons are strict, so a time at exactly 00:00:00.000 is not today. Because it
        // is not yesterday either, formatRelative gives it the full date pattern.
        if (time > today.getStartTime() && time < today.getEndTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 两个时间是否相差不到30秒
     */
    public static boolean isNear(long mills, long millis) {
        // 60 * 1000 / 2 = 30000 ms. The gap in either direction must be strictly below 30 seconds.
        return Math.abs(mills - millis) < 60 * 1000 / 2;
    }

    @SuppressLint("WrongConstant")
    public static TimeInfo getTodayRange() {
        // Starts from the current time in the default zone; zeroing the clock fields gives local
        // midnight.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);//小时置为0
        start.set(Calendar.MINUTE, 0);//分钟置为0
        start.set(Calendar.SECOND, 0);//秒置为0
        start.set(Calendar.MILLISECOND, 0);//毫秒置为0
        long beginTime = start.getTime().getTime();
        // The end is the last millisecond of the same local day, read from a second Calendar.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);//小时置为23
        end.set(Calendar.MINUTE, 59);//分钟置为59
        end.set(Calendar.SECOND, 59);//秒置为59
        end.set(Calendar.MILLISECOND, 999);//毫秒置为999
        long endTime = end.getTime().getTime();
        TimeInfo range = new TimeInfo();
        range.setStartTime(beginTime);
        range.setEndTime(endTime);
        return range;
    }

    /**
     * 判断时间是否是昨天
     */
    public static boolean isYesterday(long time) {
        TimeInfo yesterday = getYesterdayRange();
        if (time > yesterday.getStartTime() && time < yesterday.getEndTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取昨天的起始范围，单位是毫秒
     */
    @SuppressLint("WrongConstant")
    public static TimeInfo getYesterdayRange() {
        Calendar start = Calendar.getInstance();
        // Subtracting a day before zeroing the clock fields handles month and year rollover, so
        // March 1 moves to February 28 or 29.
        start.add(Calendar.DATE, -1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long beginTime = start.getTime().getTime();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, -1);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        long endTime = end.getTime().getTime();
        TimeInfo range = new TimeInfo();
        range.setStartTime(beginTime);
        range.setEndTime(endTime);
        return range;
    }
}
