/*
 * Validates a repeated payment-password entry and sends it to one of two endpoints. setPayPassword
 * sets a new password through UserApi, and changePwd changes it through AccountApi together with
 * the view's verification code. Both methods check the input against the view, show loading, and
 * call view.onSuccess when the request succeeds. Both API handles are fetched in onStart, so
 * either method relies on onStart having run first.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PayPwdRepeatView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;

public class PayPwdRepeatPresenter extends BasePresenter<PayPwdRepeatView> {
    private UserApi api;
    private AccountApi accountApi;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        accountApi = getApi(AccountApi.class);
    }

    public void setPayPassword(String pwd) {
        // Null, empty, or shorter-than-6 input gets a toast and no request; any string of length 6
        // or more passes this check.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastMgr.show("请输入6位数字的支付密码");
            return;
        }
        // The entry must equal view.getPassword() exactly; otherwise a toast is shown and nothing
        // is sent.
        if (!pwd.equals(view.getPassword())) {
            ToastMgr.show("两次输入的密码不一致，请重新输入");
            return;
        }
        view.showLoading();
        // The value sent is Md5Util.encode(pwd), not pwd itself.
        api.setPayPassword(UserHelper.getUserToken(), Md5Util.encode(pwd)).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData o) {
                view.onSuccess();
            }
        });
    }


    public void changePwd(String pwd) {
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastMgr.show("请输入6位数字的支付密码");
            return;
        }
        if (!pwd.equals(view.getPassword())) {
            ToastMgr.show("两次输入的密码不一致，请重新输入");
            return;
        }
        view.showLoading();
        // Runs the same two checks as setPayPassword, then also sends view.getVerificationCode()
        // alongside the token and the encoded password.
        accountApi.changePayPwd(UserHelper.getUserToken(), view.getVerificationCode(), Md5Util.encode(pwd)).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData o) {
                view.onSuccess();
            }
        });
    }
}
