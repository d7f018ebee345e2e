/*
 * Builds WeChat share requests for four kinds of content: an image rendered from a View, plain
 * text, a web-page card or a mini-program card. Each request is sent through one IWXAPI held by a
 * lazily created singleton. Each public method chooses the friend or timeline scene and forwards
 * to a private builder. That builder fills a WXMediaMessage, attaches thumbnail bytes, wraps
 * everything in a SendMessageToWX.Req with a transaction id from buildTransaction, and calls
 * api.sendReq. getInstance must be called before any share method, because the static api is only
 * assigned in the constructor.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.util.Logger;
import app.ui.ImageCompressor;
import app.util.ViewUtils;
import com.pritalix.auto.R;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.ui.widget.URLEncoderUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class WXShareUtils {

    private static final int THUMB_SIZE = 150;

    /**
     * 微信分享目标场景，0表示会话，1表示朋友圈
     */
    private static final int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * 微信分享场景
     */
    private static final int WXSceneSession = 0;
    /**
     * These scene values go straight into req.scene. Session (0) sends to a chat and timeline (1)
     * posts to the friends feed.
     */
    private static final int WXSceneTimeline = 1;
    private static WXShareUtils shareUtils;
    /**
     * This field is static but is written by the constructor, which the singleton check limits to
     * one run.
     */
    private static IWXAPI api;
    private Context context;

    private WXShareUtils(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no reference to
        // the caller's Activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, "YOUR_WX_APP_ID", false);
    }

    /**
     * 单例模式，获取当前工具类
     */
    public static WXShareUtils getInstance(Context mContext) {
        // Only the first caller's application context is kept. Later calls ignore their argument
        // and return the same instance.
        if (shareUtils == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // constructing an instance.
            synchronized (WXShareUtils.class) {
                if (shareUtils == null)
                    shareUtils = new WXShareUtils(mContext);
            }
        }
        return shareUtils;
    }

    /**
     * 分享到微信朋友
     *
     * @param view
     */
    public void shareBitmapToFriend(View view) {
        shareBitmap(WXSceneSession, view);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param view
     */
    public void shareBitmapToCircleFriend(View view) {
        shareBitmap(WXSceneTimeline, view);
    }

    /**
     * 分享图片
     *
     * @param scene 0：好友，1：朋友圈
     */
    private void shareBitmap(final int scene, View view) {
        // The view is drawn into a new bitmap, which serves as both the shared image and the
        // source of the thumbnail.
        Bitmap bitmap = ViewUtils.viewToBitmap(view);

        WXImageObject mImageObject = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = mImageObject;

        // 从原始位图中二次采样位图，以创建与指定宽度和高度相同的位图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The full bitmap is recycled only after the image object and the 150×150 copy have been
        // made from it.
        bitmap.recycle();
        mediaMessage.thumbData = ImageCompressor.bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        //用于标识一个请求
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        //表示是好友还是朋友圈
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 分享文字到微信朋友
     *
     * @param text
     */
    public void shareTextToFriend(String text) {
        shareText(WXSceneSession, text);
    }

    /**
     * 分享文字到微信朋友圈
     *
     * @param text
     */
    public void shareTextToCircleFriend(String text) {
        shareText(WXSceneTimeline, text);
    }

    /**
     * 分享文字到微信
     *
     * @param scene 0：好友，1：朋友圈
     * @param text
     */
    private void shareText(final int scene, String text) {
        WXTextObject mTextObject = new WXTextObject();
        mTextObject.text = text;

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = mTextObject;
        mediaMessage.description = text;
        mediaMessage.mediaTagName = "我是mediaTagName啊";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = mediaMessage;
        //表示是好友还是朋友圈
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 分享网页到微信朋友
     *
     * @param webUrl      网页地址
     * @param imagePath   缩略图
     * @param title       分享卡片标题
     * @param description 分享卡片描述
     */
    public void shareWebToFriend(String webUrl, String imagePath, String title, String description) {
        shareWebPage(WXSceneSession, webUrl, imagePath, title, description);
    }

    /**
     * 分享网页到微信朋友圈
     *
     * @param webUrl      网页地址
     * @param imagePath   缩略图
     * @param title       分享卡片标题
     * @param description 分享卡片描述
     */
    public void shareWebToCircleFriend(String webUrl, String imagePath, String title, String description) {
        shareWebPage(WXSceneTimeline, webUrl, imagePath, title, description);
    }

    /***
     * 分享网页
     * @param scene 0：好友，1：朋友圈
     * @param webUrl 网页地址
     * @param imagePath 缩略图
     * @param title 分享卡片标题
     * @param description 分享卡片描述
     */
    private void shareWebPage(final int scene, String webUrl, String imagePath, String title, String description) {
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = webUrl;

        WXMediaMessage mediaMessage = new WXMediaMessage(webObj);
        mediaMessage.title = title;
        mediaMessage.description = description;

        Bitmap bmpThumb;
        // A null path falls back to the bundled app logo. Otherwise the bitmap is loaded from
        // imagePath.
        if (imagePath != null)
            bmpThumb = ImageCompressor.downloadBitmap(imagePath);
        else
            bmpThumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);

        // If loading or decoding yields null, this throws NullPointerException before any request
        // is sent.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(Objects.requireNonNull(bmpThumb),
                150, 150, true);
        // The source bitmap is released once its scaled thumbnail exists; only the scaled copy is
        // encoded below.
        bmpThumb.recycle();
        mediaMessage.thumbData = ImageCompressor.bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        //表示是好友还是朋友圈
        req.scene = scene;

        api.sendReq(req);
    }

    /**
     * 分享活动到微信小程序
     *
     * @param activity
     * @param webUrl      网页地址（复购H5、翻转轮盘H5 参数用）
     * @param url         分享的小程序地址
     * @param type        活动类型  activity  goods
     * @param title       标题
     * @param description 内容
     * @param imagePath   小程序分享消息卡片的封面
     */
    public void ShareWXMiniProgramForActivity(int activity, String webUrl, String url, String type, String title,
                                              String description, String imagePath) {
        // Activity shares carry no goods id, so an empty string is passed.
        ShareWXMiniProgram(activity, webUrl, url, type, "", title, description, imagePath);
    }

    /**
     * 分享商品到微信小程序
     *
     * @param url         分享的小程序地址
     * @param type        分享类型
     * @param goodsId     商品id
     * @param title       标题
     * @param description 内容
     * @param imagePath   小程序分享消息卡片的封面
     */
    public void ShareWXMiniProgramForGoods(String url, String type, String goodsId, String title,
                                           String description, String imagePath) {
        // Goods shares pass -1 and an empty webUrl. With type "goods", the builder takes the goods
        // branch, where neither value is read.
        ShareWXMiniProgram(-1, "", url, type, goodsId, title, description, imagePath);
    }

    /**
     * 分享到微信小程序
     *
     * @param activity    活动时参数
     * @param webUrl      活动-网页链接
     * @param url         path地址
     * @param type        分享类型  活动 or 商品
     * @param goodsId     商品id
     * @param title       标题
     * @param description 内容
     * @param imagePath   封面
     */
    private void ShareWXMiniProgram(int activity, String webUrl, String url, String type, String goodsId, String title,
                                    String description, String imagePath) {
        String path;
        // The mini-program path depends on type and activity. Type "activity" with activity 2
        // encodes webUrl as a webView page. Any other activity value encodes url with
        // type=activity. Every other type, including null, takes the goods branch.
        if ("activity".equals(type)) {
            if (activity == 2) {
                path = String.format("pages/auth/auth/auth?from=appShare&type=webView&url=%s",
                        URLEncoderUtils.getActivityEncoderUrl(webUrl, activity));
            } else {
                path = String.format("pages/auth/auth/auth?from=appShare&type=activity&url=%s",
                        URLEncoderUtils.getActivityEncoderUrl(url, activity));
            }
        } else {
            // The goods branch reads the current user from UserInfoCache, so a signed-in user is
            // needed here.
            String encoderUrl = URLEncoderUtils.getGoodsEncoderUrl(url, goodsId, UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
            path = String.format("pages/auth/auth/auth?from=appShare&type=goods&url=%s", encoderUrl);
        }
        Logger.logError("path--->" + path);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // 微信版本不支持小程序，低版本跳转网页地址
        miniProgram.webpageUrl = "http://wx.member.example/static/weixin/share/realize.html";
        // 正式版:0，测试版:1，体验版:2
        miniProgram.miniprogramType = 0;
        // 微信小程序原始ID
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序页面路径
        miniProgram.path = path;

        // 用小程序对象初始化一个 WXMediaMessage 对象
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgram);
        // 小程序消息title
        mediaMessage.title = title;
        // 小程序消息desc
        mediaMessage.description = description;
        // Unlike shareWebPage, this has no fallback image: the thumbnail is always downloaded from
        // imagePath and compressed to JPEG bytes.
        mediaMessage.thumbData = ImageCompressor.compressToJpegBytes(ImageCompressor.downloadBitmap(imagePath));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = mediaMessage;
        // The scene here is always the fixed mTargetScene (chat session) and cannot be chosen by
        // the caller.
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type string is prefixed.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
