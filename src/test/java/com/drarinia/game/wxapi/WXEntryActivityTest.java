/*
 * Robolectric test that the game's WXEntryActivity finishes on every launch and passes only
 * genuine WeChat replies to the registered handler; it also checks the package name and the ad app
 * id. The test class is itself the handler, keeping the last request or response in received. A
 * real WeChat reply is simulated by letting the SDK's sender build the launch intent, which
 * Robolectric records instead of starting the activity.
 */
package com.drarinia.game.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.drarinia.game.GameApplication;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yixia.bb.module.user.WechatEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.yixia.tv.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest implements IWXAPIEventHandler {
    /**
     * Robolectric builds the application class declared in the manifest, so this cast fails unless
     * that class is GameApplication.
     */
    private final GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
    /**
     * Null until a callback fires; JUnit makes a new test instance per test method, so each test
     * starts with null.
     */
    private Object received;

    public void onReq(BaseReq req) { received = req; }

    public void onResp(BaseResp resp) { received = resp; }

    /**
     * Registers this test as the handler before building, because the activity reads the static
     * handler when callbacks arrive; setup drives the activity through resume, and isFinishing
     * shows whether finish was called.
     */
    private boolean openFinishes(Intent intent) {
        WechatEntryActivity.setHandler(this);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
    }

    @Test
    public void appStartsFromManifest() {
        assertEquals("com.drarinia.game", app.getPackageName());
        assertEquals("YOUR_AD_APP_ID", AdConfig.appId);
    }

    @Test
    public void onlyWechatReplyReachesHandler() {
        // An intent with no WeChat payload must finish without calling either callback.
        assertTrue(openFinishes(new Intent(app, WXEntryActivity.class)));
        assertNull(received);

        // 微信的登录回复
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The intent that send starts for this package is recorded by Robolectric and fetched
        // below with getNextStartedActivity.
        args.targetPkgName = "com.drarinia.game";
        MMessageActV2.send(app, args);

        assertTrue(openFinishes(shadowOf(app).getNextStartedActivity()));
        // The response comes through the bundle intact, so the handler sees errCode 0 and the same
        // code.
        assertEquals(0, ((SendAuth.Resp) received).errCode);
        assertEquals("auth-code", ((SendAuth.Resp) received).code);
    }
}
