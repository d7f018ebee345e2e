/*
 * Builds query fragments and URL-encodes each whole fragment, returning an empty string if
 * encoding throws.
 */
package app.ui.pager;

import java.net.URLEncoder;

public class UrlParamEncoder {

    /**
     * 编码参数串，type为2时编码为url参数，否则为activityId参数
     */
    public static String encodeTarget(String strId, int type) {
        try {
            // The separators are encoded too, so the result reads as a single value. For example,
            // id 7 becomes id%3D7, and each & becomes %26.
            return URLEncoder.encode(type == 2 ? String.format("url=%s", strId) : String.format("activityId=%s", strId), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encodeId(String strId) {
        try {
            return URLEncoder.encode(String.format("id=%s", strId), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encodeGoodsShop(String goodsId, String shopCode, String agentId) {
        try {
            return URLEncoder.encode(String.format("goodsId=%s&shopCode=%s&agentId=%s", goodsId, shopCode, agentId), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encodeShopUser(String shopCode, String agentId, String uid) {
        try {
            return URLEncoder.encode(String.format("shopCode=%s&agentId=%s&uid=%s", shopCode, agentId, uid), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
