/*
 * Static helpers for converting arrays, lists and maps, building multicolored text, parsing dates,
 * converting dp to pixels and recoloring a TextView's shape background. The methods are
 * independent of each other. buildColoredText, dpToPx and setDrawableColor resolve resources
 * through CommonApp.getInstance(), so the application instance must exist before they are called.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.cy.common.app.CommonApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公共工具类
 */
public class CommonUtils {
    /**
     * 数组转list
     */
    public static <T> List<T> toList(T[] strings) {
        List<T> list = new ArrayList<>();
        if (strings == null || strings.length <= 0) {
            return list;
        }
        // Arrays.asList returns a fixed-size list backed by the array: writes go through to the
        // array, and add or remove throw UnsupportedOperationException. The empty ArrayList
        // returned above accepts both.
        list = Arrays.asList(strings);
        return list;
    }

    /**
     * 构建多种颜色显示的字符串
     */
    public static SpannableString buildColoredText(String content, String[] part, int[] colors) {
        SpannableString ss;
        // Missing input returns null rather than plain text, so callers must handle null.
        if (part == null || part.length <= 0 || colors == null || colors.length <= 0 || TextUtils.isEmpty(content)){
            return null;
        }
        if (part.length!=colors.length){
            return null;
        }
        ss = new SpannableString(content);
        // Spans are placed back to back from index 0, which assumes content starts with the parts
        // joined in order. For content "abcde" with parts {"ab","cde"}, the spans cover 0–2 and
        // 2–5. A part running past the end of content makes setSpan throw.
        int start = 0;
        for (int i = 0; i < part.length; i++) {
            String p = part[i];
            int color = colors[i];
            // colors holds color resource ids that getColor resolves, not raw ARGB values.
            ss.setSpan(new ForegroundColorSpan(CommonApp.getInstance().getResources().getColor(color)), start, start + p.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start += p.length();
        }
        return ss;
    }

    /**
     * List<String> 转 string[]
     */
    public static String[] toStringArray(List<String> list) {
        String[] strings = new String[list == null ? 0 : list.size()];
        if (list == null || list.size() <= 0)
            return strings;
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        return strings;
    }

    /**
     * map To json
     */
    public static String mapToJson(Map<String, Object> manager) {
        String content = "";
        // A null or empty map gives an empty string, not "{}".
        if (manager == null || manager.size() <= 0)
            return content;
        JSONObject json = new JSONObject(manager);
        content = json.toString();
        return content;
    }

    /**
     * 获取map的value到list
     */
    public static <T> ArrayList<T> mapValues(Map<String, T> map) {
        ArrayList<T> list = new ArrayList<>();
        if (map == null || map.size() <= 0)
            return list;
        // Values are added in the map's own iteration order.
        for (Map.Entry<String, T> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Returns 0 when content does not match pattern, and that result cannot be told apart from the
     * epoch itself. Parsing uses the default locale and time zone.
     */
    public static long parseTime(String pattern, String content) {
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date = sdf.parse(content);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 单位转换
     */
    public static int dpToPx(float dpValue) {
        final float scale = CommonApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPxSystem(float size) {
        // Uses the system display metrics rather than the app's resources, and returns an
        // unrounded float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 从list 中删除指定的item
     */
    public static List<String> removeItem(List<String> all, String item) {
        // An absent item returns the same list instance. Otherwise it returns a new list with
        // every equal entry removed, so callers should not assume they receive a copy.
        if (all.contains(item)) {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                String ss = all.get(i);
                if (!TextUtils.equals(ss, item)) {
                    result.add(ss);
                }
            }
            return result;
        } else {
            return all;
        }
    }

    /**
     * 字符串替换
     */
    public static String replaceText(String text, String oldChar, String newChar) {
        // Any empty argument returns "" instead of the original text, so an empty newChar cannot
        // be used to delete oldChar.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(oldChar) || TextUtils.isEmpty(newChar)) {
            return "";
        }
        return text.replace(oldChar, newChar);
    }

    /**
     * 修改drawable的背景色
     */
    public static void setDrawableColor(TextView txt, int color) {
        Drawable drawable = txt.getBackground();
        // Only GradientDrawable backgrounds are recolored; any other background is left unchanged.
        // color is a resource id.
        if (drawable instanceof GradientDrawable){
            GradientDrawable myDrawable=(GradientDrawable) drawable;
            if (myDrawable!=null){
                myDrawable.setColor(CommonApp.getInstance().getResources().getColor(color));
            }
        }
    }
}
