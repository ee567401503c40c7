/*
 * A pass-through activity that hands each incoming WeChat intent to the WeChat SDK, which calls
 * back onReq or onResp on this activity, and then finishes. Only sign-in responses are forwarded,
 * to WxApi; other responses and all requests are dropped.
 */
package com.taldalia.wx.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.config.manager.ConfigManager;
import app.common.wechat.api.WxApi;

/** Receives WeChat's answers; a sign-in answer goes to WxApi. The screen closes at once. */
public class WeiXinEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate covers a fresh launch and onNewIntent a launch onto an existing instance, so
        // both paths go through handle.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // The app id comes from ConfigManager's WeChat config, so that config must be loaded
        // before WeChat returns to this screen.
        String appId = ConfigManager.getInstance().getWxConfig().getAppid();
        WXAPIFactory.createWXAPI(this, appId, false).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a sign-in response is passed on; any other response type is ignored here.
        if (resp instanceof SendAuth.Resp) {
            WxApi.getInstance().onAuthResp((SendAuth.Resp) resp);
        }
    }
}
