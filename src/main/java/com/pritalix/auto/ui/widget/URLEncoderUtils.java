/*
 * Builds a query-style string of named parameters and percent-encodes all of it with UTF-8,
 * including the '=' and '&' separators. On an exception the stack trace is printed and an empty
 * string is returned.
 */
package com.pritalix.auto.ui.widget;

import java.net.URLEncoder;

public class URLEncoderUtils {

    public static String getActivityEncoderUrl(String activityId ,int tag) {
        String encoderUrl = "";
        try {
            String encoderId = null;
            // Tag 2 names the value "url" and any other tag names it "activityId", so
            // "activityId=12" becomes "activityId%3D12".
            if(tag == 2) {
                encoderId = String.format("url=%s", activityId);
                encoderUrl = URLEncoder.encode(encoderId, "UTF-8");
            } else {
                encoderId = String.format("activityId=%s", activityId);
                encoderUrl = URLEncoder.encode(encoderId, "UTF-8");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return encoderUrl;
    }
    public static String getGoodsEncoderUrl(String goodsId,String shopCode,String agentId) {
        String encoderUrl = "";
        try {
            // A null argument is formatted as the text "null".
            String encoderId = String.format("goodsId=%s&shopCode=%s&agentId=%s", goodsId,shopCode,agentId);
            encoderUrl = URLEncoder.encode(encoderId, "UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return encoderUrl;
    }
}
