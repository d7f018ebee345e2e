/*
 * Maps numeric order, progress, payment and customer-level codes to display text, and styles
 * TextViews with a level label or a colored status badge. A lazily created singleton stores a
 * Context in a static field. getLevelNameByCode, getLevelName and setLevelText read strings from
 * that Context, so getInstance or the constructor must run first, even before the static
 * getLevelName. The order, progress and payment text methods need no Context and return an empty
 * string for unknown codes.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.common.R;

/**
 *
 * 订单状态
 */
public class OrderStatusHelper {
    /**
     * This field is overwritten by every constructor call, so constructing another instance also
     * changes the Context seen by the existing singleton.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static OrderStatusHelper instance;
    /**
     * The Context argument is used only on first creation; later calls return the existing
     * instance and ignore it.
     */
    public static OrderStatusHelper getInstance(Context context) {
        if (instance==null){
            instance=new OrderStatusHelper(context);
        }
        return instance;
    }

    public OrderStatusHelper(Context context) {
        OrderStatusHelper.context=context;
    }

    /**
     * @param state 订单状态 0已取消，1已过期，2待处理，3已接单，4客户已到店
     * 获取订单状态文本
     */
    public static String  getOrderStatusText(int state) {
        // States outside 0–4 leave this empty.
        String txt="";
        switch (state){
            case 0:
                txt="订单已取消";
                break;
            case 1:
                txt="订单已过期";
                break;
            case 2:
                txt="订单待处理";
                break;
            case 3:
                txt="已接单";
                break;
            case 4:
                txt="客户已到店";
                break;
        }
        return txt;
    }

    /**
     * 订单完成状态 1：已提交 2:订单完成 -1:订单已取消
     */
    public static String getOrderProgressText(int completeState) {
        // Codes other than -1, 1 and 2, including 0, give an empty string.
        String txt="";
        switch (completeState){
            case -1:
                txt="订单已取消";
                break;
            case 1:
                txt="订单已提交";
                break;
            case 2:
                txt="订单已完成";
                break;
        }
        return txt;
    }
    /**
     * 获取付款状态的提示文本
     */
    public static String getPayStatusText(int payType) {
        String txt="";
        switch (payType){
            case -1:
                // -1 yields only a prefix ending in a colon; the reason text itself is not added
                // here.
                txt="取消原因：";
                break;
            case 1:
                txt="请提醒客户到财务处付款";
                break;
            case 2:
                txt="财务已确认收款";
                break;
        }
        return txt;
    }

    public String getLevelNameByCode(String customertype) {
        if (TextUtils.isEmpty(customertype)){
            // A null or empty code gives level one, the same as "0" and "1".
            return  context.getResources().getString(R.string.custom_level_one);
        }
        // Stays null for any string other than "0" to "5", such as "6" or " 1", because the switch
        // matches exact strings.
        String levelName=null;
        switch (customertype){
            case "0":
            case "1":
                levelName=context.getResources().getString(R.string.custom_level_one);
                break;
            case "2":
                levelName=context.getResources().getString(R.string.custom_level_two);
                break;
            case "3":
                levelName=context.getResources().getString(R.string.custom_level_three);
                break;
            case "4":
                levelName=context.getResources().getString(R.string.custom_level_four);
                break;
            case "5":
                levelName=context.getResources().getString(R.string.custom_level_five);
                break;
        }
        return levelName;
    }

    public static String getLevelName(int customertype){
        // Starts at level one, so out-of-range values such as 7 or -1 still return level one,
        // unlike getLevelNameByCode, which returns null for them.
        String levelName=context.getResources().getString(R.string.custom_level_one);
        switch (customertype){
            case 0:
            case 1:
                levelName=context.getResources().getString(R.string.custom_level_one);
                break;
            case 2:
                levelName=context.getResources().getString(R.string.custom_level_two);
                break;
            case 3:
                levelName=context.getResources().getString(R.string.custom_level_three);
                break;
            case 4:
                levelName=context.getResources().getString(R.string.custom_level_four);
                break;
            case 5:
                levelName=context.getResources().getString(R.string.custom_level_five);
                break;
        }
        return levelName;    }

    /**
     * 客户等级
     */
    public void setLevelText(TextView lev, String m){
        // The view becomes visible before parsing. If parsing fails or the level is outside 0–5,
        // it stays visible with its previous text.
        lev.setVisibility(View.VISIBLE);
        try {
            // An empty string counts as level 1. Non-numeric input such as "A" throws
            // NumberFormatException, which is caught and logged.
            int level= TextUtils.isEmpty(m)? 1 :Integer.parseInt(m);
            switch (level){
                case 0:
                case 1:
                    lev.setText(context.getResources().getString(R.string.custom_level_one));
                    break;
                case 2:
                    lev.setText(context.getResources().getString(R.string.custom_level_two));
                    break;
                case 3:
                    lev.setText(context.getResources().getString(R.string.custom_level_three));
                    break;
                case 4:
                    lev.setText(context.getResources().getString(R.string.custom_level_four));
                    break;
                case 5:
                    lev.setText(context.getResources().getString(R.string.custom_level_five));
                    break;
                default:

                    return;
            }
        }catch (NumberFormatException e){
            Logger.log("等级转换失败！");
        }

    }
    public void setStatusText(TextView txt,int status){
        // A null view is ignored rather than throwing.
        if (txt==null){
            return;
        }
        // Holds a color resource id, which setDrawableColor resolves.
        int color;
        switch (status){
            case 0:
                txt.setText("已取消");
                color = R.color.black3;
                break;
            case 1:
                txt.setText("已过期");
                color = R.color.black3;
                break;
            case 2:
                txt.setText("待接单");
                color=R.color.main_red;
                break;
            case 3:
                txt.setText("待到店");
                color=R.color.yellow2;
                break;
            case 4:
                txt.setText("已到店");
                color=R.color.black2;
                break;
            default:
                // An unknown status leaves both the text and the background unchanged.
                return;
        }
        // Only a GradientDrawable background is recolored; with any other background, only the
        // text changes.
        CommonUtils.setDrawableColor(txt,color);
    }
}
