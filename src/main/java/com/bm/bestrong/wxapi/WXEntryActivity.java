/*
 * Activity that receives WeChat's reply to a share. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. onResp shows a toast for
 * success, cancel or failure, posts the transaction on the RxBus only on success, and then closes
 * the screen. WXPayEntryActivity reuses the intent handling and overrides onResp.
 */
package com.bm.bestrong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the result of a share; a shared result is posted under the tag "KEY_WE_CHAT_SHARE".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads WeChat's extras and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new reply when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastMgr.show("分享成功");
            // A null transaction is sent as an empty string, so subscribers never receive null.
            RxBus.getDefault().send(resp.transaction == null ? "" : resp.transaction, "KEY_WE_CHAT_SHARE");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastMgr.show("已取消分享");
        } else {
            ToastMgr.show("分享失败");
        }
        // The screen closes after every response, whatever its result.
        finish();
    }
}
