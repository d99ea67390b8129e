/*
 * Runs the password reset flow. First an image captcha (path plus uuid) is fetched on start. Next
 * an SMS code is sent once the phone and captcha code are filled in. Finally the password is reset
 * with the SMS code and an MD5 digest of the new password. Each step checks its input locally and
 * skips the network call when a check fails. timeCountDown feeds the view a per-second countdown
 * from 60 to 0.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.view.interfaces.ForgotPasswordView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    private AccountApi accountApi;

    /**
     * Allows 8 to 16 ASCII letters or digits, and the two lookaheads reject strings made only of
     * digits or only of letters. For example, "abc12345" passes. "12345678" and "abcdefgh" fail.
     * "abc1234" fails at length 7.
     */
    private static final String CONDITION = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        accountApi = getApi(AccountApi.class);
    }

    @Override
    public void onStart() {
        getImagePath();
    }

    public void getImagePath() {
        accountApi.getImageCode()
                .compose(new ResponseTransformer<BaseData<MapData>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<MapData>>() {
                    @Override
                    public void success(BaseData<MapData> mapDataBaseData) {
                        // Both the image path and the uuid are handed to the view. The uuid is
                        // later passed back into sendResetPasswordSms together with the typed
                        // code.
                        getView().obtainImagePath(mapDataBaseData.data.imgPath, mapDataBaseData.data.uuid);
                    }
                });
    }

    public void sendResetPasswordSms(final String cellphone, String code, String uuid) {
        if (ValidationUtil.validatePhoneWithToast(cellphone)) {
            // An empty captcha code only shows a toast. Nothing is sent when
            // validatePhoneWithToast rejects the phone either.
            if (TextUtils.isEmpty(code)) {
                ToastMgr.show("请输入验证码");
            } else {
                accountApi.sendResetPasswordSms(cellphone, code, uuid)
                        .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                        .subscribe(new ResponseSubscriber<BaseData>(view) {
                            @Override
                            public void success(BaseData result) {
                                getView().obtainSendSuccess();

                            }

                            @Override
                            public boolean operationError(BaseData baseData, int errorCode, String msg) {
                                // Shows the server message first, then returns whatever the base
                                // error handling returns.
                                ToastMgr.show(msg);
                                return super.operationError(baseData, errorCode, msg);
                            }
                        });
            }
        }
    }


    public void resetPassword(String cellphone, String smscode, String newPassword) {
        if (ValidationUtil.validatePhoneWithToast(cellphone) && ValidationUtil.validateCodeWithToast(smscode)
                && ValidationUtil.validatePasswordWithToast(newPassword)) {
            // The password must pass both validatePasswordWithToast and CONDITION before any
            // request is made.
            if (!Pattern.matches(CONDITION, newPassword)) {
                view.showToastMessage("字母数字结合，长度在8~18之间");
            } else {
                // Only the MD5 digest of the new password is sent, never the plain text.
                accountApi.resetPassword(cellphone, smscode, Md5Util.encode(newPassword))
                        .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                        .subscribe(new ResponseSubscriber<BaseData>(view) {
                            @Override
                            public void success(BaseData baseData) {
                                getView().resetPasswordSuccess();
                            }
                        });
            }
        }
    }

    public void timeCountDown() {
        // interval emits 0, 1, 2 and so on each second, starting immediately. map turns these into
        // 60, 59, 58. take(61) stops right after 0 is delivered, so the view gets 61 values over
        // about 60 seconds. Calling this twice runs two countdowns at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return 60 - increaseTime.intValue();
                    }
                })
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        view.renderCountTime(data);
                    }
                });
    }
}
