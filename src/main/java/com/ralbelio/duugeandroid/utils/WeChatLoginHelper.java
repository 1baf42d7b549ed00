/*
 * Keeps one WeChat IWXAPI, created on first use with the application context and registered under
 * the app id, and sends the login authorisation request through it.
 */
package com.ralbelio.duugeandroid.utils;

import com.ralbelio.duugeandroid.model.WeChatAccessTokenReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 持有微信 SDK 的 IWXAPI（登录、支付、分享共用），并发起微信登录授权
 */
public class WeChatLoginHelper {
    /**
     * 微信 AppID：与用授权码换取 access_token 时所带的 appid 是同一个（WeChatAccessTokenReq 的默认值）
     */
    private static final String WECHAT_APP_ID = new WeChatAccessTokenReq().getAppid();

    private static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            // The third argument is the SDK's checkSignature flag.
            api = WXAPIFactory.createWXAPI(AppContext.getContext(), WECHAT_APP_ID, true);
            // Registers this app id with WeChat once, before any request is sent through the api.
            api.registerApp(WECHAT_APP_ID);
        }
        return api;
    }

    /**
     * 请求用户授权；授权码由 wxapi.WXEntryActivity 以 WeChatCodeEvent 发出
     */
    public static void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks the user to grant access to their profile information, not just
        // their identity.
        req.scope = "snsapi_userinfo";
        getApi().sendReq(req);
    }
}
