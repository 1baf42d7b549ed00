/*
 * WeChat calls this activity back after a login authorisation (and after a share). It hands the
 * intent to the SDK, which calls onReq or onResp (an intent the SDK does not take closes it at once). A successful SendAuth.Resp carries the
 * authorisation code, which is posted as a WeChatCodeEvent for LoginNoPwdActivity; every answer
 * then closes this activity.
 */
package com.ralbelio.duugeandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.WeChatCodeEvent;
import com.ralbelio.duugeandroid.utils.WeChatLoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WeChatLoginHelper.getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!WeChatLoginHelper.getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusHelper.post(new WeChatCodeEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
