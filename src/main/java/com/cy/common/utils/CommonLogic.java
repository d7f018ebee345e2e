/*
 * Maps codes for membership levels, appointment orders, store orders and card-purchase orders to
 * display text, either returning the string or writing it straight into a TextView. The mappings
 * share no state; the only field holds the lazily created instance that callers use for the
 * non-static methods. Level codes 0 and 1 both mean the basic card, and 2 to 5 name the higher
 * tiers the same way in setLevel and in both getLevelName overloads. Each of those three handles
 * unknown codes differently. The status methods either leave the view's text untouched or return
 * an empty string for codes they do not list.
 */
package com.cy.common.utils;

import app.util.CommonUtils;
import app.util.Logger;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.common.R;

/**
 * describe: 会员等级、订单状态等的显示逻辑
 */

public class CommonLogic {
    /**
     * Created on the first getInstance call and reused on later calls.
     */
    private static CommonLogic commonLogic;

    public static CommonLogic getInstance() {
        if (commonLogic == null) {
            commonLogic = new CommonLogic();
        }
        return commonLogic;
    }

    /**
     * @param tvState 等级显示控件
     * @param status    等级
     */
    public void setLevel(TextView tvState, String status) {
        // The view is made visible even when the code is unknown or cannot be parsed, so it may
        // keep showing whatever text it held before.
        tvState.setVisibility(View.VISIBLE);
        int orderStatus;
        try {
            // A null or empty status counts as level 1, the basic card. A non-numeric string such
            // as "abc" throws NumberFormatException, which is caught below, and the text stays
            // unchanged.
            if (TextUtils.isEmpty(status)) orderStatus = 1;
            else orderStatus = Integer.parseInt(status);

            switch (orderStatus) {
                case 3:
                    tvState.setText("尊享卡");
                    break;
                case 2:
                    tvState.setText("荣耀卡");
                    break;
                case 4:
                    tvState.setText("至尊卡");
                    break;
                case 5:
                    tvState.setText("超级VIP");
                    break;
                case 1:
                case 0:
                    tvState.setText("普通卡");
                    break;
                // Codes outside 0 to 5, for example 7, keep the previous text.
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            Logger.logError("等级转换失败！");
        }
    }

    /**
     * 通过id获取vip级别的名称
     */
    public static String getLevelName(int status) {
        String str = "普通卡";
        // Any code that is not listed, such as -3 or 9, falls through to the basic card label, so
        // this overload never returns null.
        switch (status) {
            case 3:
                str = "尊享卡";
                break;
            case 2:
                str = "荣耀卡";
                break;
            case 4:
                str = "至尊卡";
                break;
            case 5:
                str = "超级VIP";
                break;
            case 1:
            case 0:
            default:
                str = "普通卡";
                break;
        }
        return str;
    }

    /**
     * 通过id获取vip级别的名称，未知的id返回null
     */
    public String getLevelName(String status) {
        // Null or empty input is treated as the basic card, which matches setLevel's default of 1.
        if (TextUtils.isEmpty(status)) return "普通卡";
        String str = null;
        int orderStatus = -1;
        // Only exact strings match here, so " 2" or "02" map to -1 and the method returns null. By
        // contrast, setLevel parses "02" as 2.
        switch (status) {
            case "0":
                orderStatus = 0;
                break;
            case "1":
                orderStatus = 1;
                break;

            case "2":
                orderStatus = 2;
                break;
            case "3":
                orderStatus = 3;
                break;

            case "4":
                orderStatus = 4;
                break;
            case "5":
                orderStatus = 5;
                break;
            default:
                orderStatus = -1;
                break;
        }
        switch (orderStatus) {
            case 3:
                str = "尊享卡";
                break;
            case 2:
                str = "荣耀卡";
                break;
            case 4:
                str = "至尊卡";
                break;
            case 5:
                str = "超级VIP";
                break;
            case 1:
            case 0:
                str = "普通卡";
                break;
            default:
                break;
        }
        return str;
    }

    public void setOrderStates(TextView tvState, int status) {
        // Returns quietly when the view is null.
        if (tvState == null) {
            return;
        }
        // Each case sets the label and passes the view and a colour resource to
        // CommonUtils.setDrawableColor. Codes other than 0 to 4 change neither.
        switch (status) {
            case 4:
                tvState.setText("已到店");
                CommonUtils.setDrawableColor(tvState, R.color.black2);
                break;
            case 3:
                tvState.setText("待到店");
                CommonUtils.setDrawableColor(tvState, R.color.yellow2);
                break;
            case 2:
                tvState.setText("待接单");
                CommonUtils.setDrawableColor(tvState, R.color.main_red);
                break;
            case 1:
                tvState.setText("已过期");
                CommonUtils.setDrawableColor(tvState, R.color.black3);
                break;
            case 0:
                tvState.setText("已取消");
                CommonUtils.setDrawableColor(tvState, R.color.black3);
                break;
        }
    }

    /**
     * 获取订单状态描述
     */
    public static String getStatusDesc(int status) {
        // Uses the same 0 to 4 codes as setOrderStates but returns a longer description. An
        // unknown code gives an empty string.
        String str = "";
        switch (status) {
            case 4:
                str = "客户已到店";
                break;
            case 3:
                str = "已接单";
                break;
            case 2:
                str = "订单待处理";
                break;
            case 1:
                str = "订单已过期";
                break;
            case 0:
                str = "订单已取消";
                break;
        }
        return str;
    }

    /**
     * 门店订单的状态
     */
    public static void setStoreOrdersStatus(TextView tvStatus, int status) {
        // Store orders use their own codes, with negative values for cancelled (-1) and refund
        // (-2). Any other code, including 0, leaves the text unchanged.
        switch (status) {
            case 2:
                tvStatus.setText("已付款");
                break;
            case 1:
                tvStatus.setText("待付款");
                break;
            case -1:
                tvStatus.setText("已取消");
                break;
            case -2:
                tvStatus.setText("退款");
                break;
        }
    }

    /**
     * 购卡订单的状态
     */
    public static String setBuyCardOrderStatus(int status) {
        // Returns text without touching any view. Only -1, 1 and 2 are mapped, and anything else
        // yields an empty string.
        String string = "";
        switch (status) {
            case 2:
                string = "订单已完成";
                break;
            case 1:
                string = "订单已提交";
                break;
            case -1:
                string = "订单已取消";
                break;
        }
        return string;
    }

    /**
     * 购卡订单的状态描述
     */
    public static String setBuyCardOrderStatusDesc(int status) {
        String string = "";
        switch (status) {
            case 2:
                string = "财务已确认收款";
                break;
            case 1:
                string = "请提醒客户到财务处付款";
                break;
            case -1:
                // The label ends in a colon and no reason is attached to it here.
                string = "取消原因：";
                break;
        }
        return string;
    }

    /**
     * 缺省为空字符串
     */
    public void setCommonText(TextView tvView, String info) {
        // Null or empty info is written as an empty string.
        tvView.setText(TextUtils.isEmpty(info) ? "" : info);
    }
}
