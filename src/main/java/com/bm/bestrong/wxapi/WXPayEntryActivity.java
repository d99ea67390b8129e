package com.bm.bestrong.wxapi;

import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat opens this screen with the result of a PayReq; a paid result is posted as "KEY_PAY_SUCCESS".
 * It hands the intent to WeChat as WXEntryActivity does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastMgr.show("支付成功");
                RxBus.getDefault().send("KEY_PAY_SUCCESS");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastMgr.show("已取消支付");
            } else {
                ToastMgr.show("支付失败");
            }
        }
        finish();
    }
}
