/*
 * Opens pages of a WeChat mini program from the app through the open SDK. The two page helpers
 * each format an auth page path whose query names the share type and carries a target encoded by
 * UrlParamEncoder. They then pass that path to launchMiniProgram, which builds a new API handle
 * and sends the launch request.
 */
package app.detect.model;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.pager.UrlParamEncoder;

public class MiniProgramLauncher {

    public static MiniProgramLauncher instance = new MiniProgramLauncher();

    public static MiniProgramLauncher getInstance() {
        return instance;
    }

    public final void launchMiniProgram(Context context, String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = 0; //可选 WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE 正式版 WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST 开发版 WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW 体验版
        // The boolean returned by sendReq is not read, so callers get no signal about whether the
        // request went out.
        wxapi.sendReq(req);
    }

    public void launchActivityPage(Context context, String url) {
        launchMiniProgram(context, String.format("pages/auth/auth/auth?from=appShare&type=activity&url=%s", UrlParamEncoder.encodeTarget(url, -1)));
    }

    public void launchGoodsPage(Context context, String itemId, String skuId, String url) {
        // Only the goods helper passes item and sku ids. Both helpers use the same auth page and
        // differ only in the type value and in how the url parameter is built.
        launchMiniProgram(context, String.format("pages/auth/auth/auth?from=appShare&type=goods&url=%s", UrlParamEncoder.encodeGoodsShop(itemId, skuId, url)));
    }
}
