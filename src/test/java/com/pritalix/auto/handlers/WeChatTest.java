package com.pritalix.auto.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.pritalix.auto.AppTest;
import com.pritalix.auto.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

/** WeChat calls back into WXEntryActivity with its answer to a login, a share or a mini program launch. */
public class WeChatTest extends AppTest {

    /** WeChat answers: the SDK's message channel sends the answer to the app's entry activity. */
    WXEntryActivity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        ShadowLog.clear();
        assertTrue(MMessageActV2.send(app, args));
        return next(WXEntryActivity.class);
    }

    static String[] logged() {
        return ShadowLog.getLogsForTag("Logger").stream().map(l -> l.msg).collect(Collectors.toList()).toArray(new String[0]);
    }

    @Test
    public void shareAndLoginAnswersCloseTheEntry() {
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(answer(share).isFinishing());
        assertArrayEquals(new String[]{"resp：2", "微信分享操作", "用户取消分享"}, logged());

        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "auth-code";
        assertTrue(answer(login).isFinishing());
        assertArrayEquals(new String[]{"resp：1", "微信登录操作", "用户同意授权"}, logged());
    }

    /** Only share and login answers close the entry; a mini program's answer leaves it open. */
    @Test
    public void miniProgramAnswerLeavesTheEntryOpen() {
        WXLaunchMiniProgram.Resp launched = new WXLaunchMiniProgram.Resp();
        launched.extMsg = "{}";
        assertFalse(answer(launched).isFinishing());
        assertArrayEquals(new String[]{"resp：19"}, logged());
    }

    /** An intent that WeChat did not send (here, a forged checksum) is refused and the entry closes. */
    @Test
    public void intentNotFromWeChatIsRefused() {
        Bundle bundle = new Bundle();
        new SendAuth.Resp().toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Intent forged = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CONTENT, "weixin://sendresp")
                .putExtra(ConstantsAPI.CHECK_SUM, new byte[16]);
        ShadowLog.clear();
        app.startActivity(forged.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(next(WXEntryActivity.class).isFinishing());
        assertArrayEquals(new String[0], logged());
    }
}
