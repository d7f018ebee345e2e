/*
 * Receives results that the WeChat open SDK sends back to the app, and closes once they are
 * handled. onCreate takes the shared IWXAPI from App and passes the launch intent to handleIntent,
 * which calls back onReq or onResp on this activity. onNewIntent and onActivityResult pass later
 * intents the same way. When handleIntent returns false the activity finishes at once, and onResp
 * finishes it after a share or login result.
 */
package com.pritalix.auto.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritalix.auto.global.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; the other intent handlers dereference it, so they rely on onCreate having
     * run first.
     */
    public IWXAPI wxApi;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setIntent makes getIntent return the result data, so the same handleIntent call as in
        // onCreate can be reused.
        setIntent(data);
        try {
            if (!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = App.getInstance().getWxApi();
        // Exceptions from handleIntent are only printed, and in that case the activity is left
        // open.
        try {
            if (!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent matters because getIntent would otherwise still return the one the
        // activity was first started with.
        setIntent(intent);
        try {
            if (!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("resp：" + resp.getType());
        // 2: share result, 1: login authorization result
        if (resp.getType() == 2) {
            Logger.log("微信分享操作");
            // Each share outcome is only logged, ERR_UNSUPPORT with no message, before the
            // activity finishes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Logger.log("用户同意分享");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Logger.log("用户取消分享");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Logger.log("用户拒绝分享");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    break;
                default:
                    Logger.log("分享的其他错误！");
                    break;
            }
            finish();
        } else if (resp.getType() == 1) {
            Logger.log("微信登录操作");
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Logger.log("用户同意授权");
                    // A successful login response is cast to SendAuth.Resp to read its
                    // authorization code.
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    String code = authResp.code;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Logger.log("用户取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Logger.log("用户拒绝授权");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    Logger.log("未知错误");
                    break;
                default:
                    Logger.log("登陆的其他错误哦！");
                    break;
            }
            finish();
        }
    }

}
