/*
 * Receives WeChat callback intents, both on first start and on each new intent, and hands them to
 * the WeChat API, which delivers results to onResp; the activity then finishes at once. Each
 * response is passed on to the registered PayChannel together with tempFrom.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ComponentRegistry;
import unnamed.PayChannel;
import unnamed.SdkCore;

/**
 * 微信回调入口: 微信把登录/支付结果交给本页面, 再转给 PayChannel
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 发起登录的来源, 由 PayChannel.startLogin 设置 */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, SdkCore.getConfig().getWxAppId(), false).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        PayChannel payChannel = ComponentRegistry.get(PayChannel.class);
        // With no PayChannel registered, the response is dropped.
        if (payChannel != null) {
            payChannel.handleWxResponse(tempFrom, resp);
        }
    }
}
