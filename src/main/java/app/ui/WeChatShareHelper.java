/*
 * Sends mini-program cards and view screenshots through the WeChat OpenSDK IWXAPI. The public
 * share methods fill different argument slots and all lead into shareMiniProgram. That method
 * picks a mini-program page path from the share type, builds a thumbnail and sends the request to
 * a chat. shareImage renders a view to a bitmap and sends it as an image. shareBusinessCard first
 * stores the view and parameter that the businessCard branch reads later.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.detect.model.UserInfoCache;
import app.ui.pager.UrlParamEncoder;
import app.util.Logger;
import app.util.ViewUtils;

/**
 * One shared instance; api is created with the first context's application and reused for every
 * share.
 */
public class WeChatShareHelper {
    private static IWXAPI api;

    private static WeChatShareHelper instance;

    /**
     * Set only by shareBusinessCard and read only by the businessCard branch of shareMiniProgram.
     */
    private View shareView;
    private String shareParam;

    //单例创建
    public static WeChatShareHelper getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (WeChatShareHelper.class) {
                if (instance == null) {
                    instance = new WeChatShareHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 第三方app和微信通信的openApi接口
     */
    private WeChatShareHelper(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的示例
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
    }

    /**
     * 生成一个用于识别的事务
     */
    private static String generateTransactionId(String type) {
        // A null type yields just the current millisecond count. Otherwise the type comes first,
        // for example "img" followed by the milliseconds.
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    private void shareMiniProgram(int urlType, String webViewUrl, String url, String shareUrlType, String shopId, String title, String desc, String eventImageUrl) {
        String path = null;
        // A shareUrlType that matches no branch leaves path null, and that null is still logged
        // and sent.
        if ("activity".equals(shareUrlType)) {
            // urlType 2 encodes webViewUrl. Any other value, including the -1 passed by wrappers
            // that take no urlType, encodes url.
            if (urlType == 2) {
                path = String.format("pages/auth/auth/auth?from=appShare&type=webView&url=%s", UrlParamEncoder.encodeTarget(webViewUrl, urlType));
            } else {
                path = String.format("pages/auth/auth/auth?from=appShare&type=activity&url=%s", UrlParamEncoder.encodeTarget(url, urlType));
            }
        } else if ("goods".equals(shareUrlType)) {
            // goods and shop read the current user from UserInfoCache for the agent id, and shop
            // also reads it for the user id.
            path = String.format("pages/auth/auth/auth?from=appShare&type=goods&url=%s", UrlParamEncoder.encodeGoodsShop(url, shopId, UserInfoCache.getInstance().getCurrentUser().getUserAgentId()));
        } else if ("shop".equals(shareUrlType)) {
            path = String.format("pages/auth/auth/auth?from=appShare&type=userYdShop&url=%s", UrlParamEncoder.encodeShopUser(shopId, UserInfoCache.getInstance().getCurrentUser().getUserAgentId(), UserInfoCache.getInstance().getCurrentUser().getUserId()));
        } else if ("businessCard".equals(shareUrlType)) {
            // Encodes the shareParam stored by shareBusinessCard, not any argument of this call.
            path = String.format("pages/auth/auth/auth?from=appShare&type=userBusinessCard&url=%s", UrlParamEncoder.encodeId(shareParam));
        }

        Logger.log("path--->" + path);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://wx.member.example/static/weixin/realize.html";
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc

        // businessCard thumbnails come from rendering shareView, and all other types download
        // eventImageUrl. Both are compressed to JPEG bytes.
        if ("businessCard".equals(shareUrlType)) {
            Bitmap bm = ViewUtils.viewToBitmap(shareView);
            byte[] bytes = ImageCompressor.compressToJpegBytes(bm);
            msg.thumbData = bytes;
        } else {
            Bitmap bitmap = ImageCompressor.downloadBitmap(eventImageUrl);// 小程序消息封面图片
            byte[] bytes = ImageCompressor.compressToJpegBytes(bitmap);
            msg.thumbData = bytes;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransactionId("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void shareMiniProgramByType(int urlType, String url, String webViewUrl, String shareType, String title, String desc, String eventImageUrl) {
        // The public url lands in shareMiniProgram's webViewUrl slot and webViewUrl lands in its
        // url slot, with an empty shopId. So with urlType 2 the url argument is encoded; otherwise
        // webViewUrl is.
        shareMiniProgram(urlType, url, webViewUrl, shareType, "", title, desc, eventImageUrl);
    }

    public void shareBusinessCard(String shareType, String shopId, String title, String desc, String eventImageUrl, String shareParam, View view) {
        // Stored before the call because the businessCard branch reads these fields, not
        // arguments. They stay set for any later share of the businessCard type.
        this.shareParam = shareParam;
        shareView = view;
        shareMiniProgram(-1, "", "", shareType, shopId, title, desc, eventImageUrl);
    }

    public void shareMiniProgramWithType(String url, String shareType, String shopId, String title, String desc, String eventImageUrl) {
        // Passes url in the url slot with urlType -1, so activity shares encode it through
        // encodeTarget.
        shareMiniProgram(-1, "", url, shareType, shopId, title, desc, eventImageUrl);
    }

    public void shareMiniProgramWithoutUrl(String shareType, String shopId, String title, String desc, String eventImageUrl) {
        // Both urls are empty; the shop and businessCard paths read no url.
        shareMiniProgram(-1, "", "", shareType, shopId, title, desc, eventImageUrl);
    }

    private void shareImage(int scene, View view) {
        Bitmap bitmap = ViewUtils.viewToBitmap(view);

        // The image object and the thumbnail are both built from bitmap before it is recycled.
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Scaled to exactly 150 by 150, so views that aren't square are stretched to a square.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();

        // This thumbnail is sent as PNG bytes, unlike the JPEG thumbnails of mini-program shares.
        msg.thumbData = ImageCompressor.bitmapToPngBytes(thumb,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransactionId("img");
        req.message = msg;
        req.scene = scene;

        api.sendReq(req);
    }

    public void shareImageToSession(View view) {
        // Sends with WXSceneTimeline, not WXSceneSession.
        shareImage(SendMessageToWX.Req.WXSceneTimeline, view);
    }
}
