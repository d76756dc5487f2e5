/*
 * Receives WeChat SDK callbacks and forwards each request or response to a statically registered
 * handler, then closes itself. The handler must be set before WeChat launches the activity; with
 * none set, events are dropped but the activity still finishes.
 */
package com.yixia.bb.module.user;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 把微信的请求和回复转给调用方
 */
public class WechatEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static so it outlives the short-lived activity instance; it holds whatever handler was
     * registered last.
     */
    private static IWXAPIEventHandler handler;

    public static void setHandler(IWXAPIEventHandler eventHandler) {
        handler = eventHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent carries no WeChat message, so the activity
        // finishes at once without calling either callback.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        if (handler != null) handler.onReq(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (handler != null) handler.onResp(resp);
        finish();
    }
}
