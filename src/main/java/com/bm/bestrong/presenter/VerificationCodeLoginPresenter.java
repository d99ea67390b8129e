/*
 * Handles login by SMS code: sending the code, a resend countdown, the login itself and fetching a
 * text page by type. Both APIs are created in onStart, so the request methods need onStart to have
 * run. Phone and code are checked by ValidationUtil before any request. A successful login sets
 * the authority context to LoggedIn, saves the user, registers the user id as the push alias, and
 * only then tells the view and hides loading.
 */
package com.bm.bestrong.presenter;

import cn.jpush.android.api.JPushInterface;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.IMEIUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.utils.authority.LoggedIn;
import com.bm.bestrong.view.interfaces.VerificationCodeLoginView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class VerificationCodeLoginPresenter extends BasePresenter<VerificationCodeLoginView> {
    private UserApi userApi;
    private AccountApi accountApi;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        accountApi = getApi(AccountApi.class);
    }
    /**
     * Emits one value per second on the main thread, counting from 60 down to 0, and renders each
     * one.
     */
    public  void  timeCountDown(){
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // The first tick comes at once with 0, which maps to 60; the tick with
                        // value 60 maps to 0.
                        return (60 - increaseTime.intValue());
                    }
                })
                .take(61)//60秒
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        view.renderCountTime(data);
                    }
                });
    }

    public void sendLoginSms(String cellphone) {

        // Nothing is sent unless validatePhoneWithToast returns true.
        if (ValidationUtil.validatePhoneWithToast(cellphone)) {
            accountApi.sendLoginSms(cellphone)
                    .compose(new ResponseTransformer<BaseData>(this.<BaseData>bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {

                        @Override
                        public void success(BaseData result) {
                            getView().obtainSendSuccess();
                        }

                        // Shows the server's message, then defers to the base handling and returns
                        // its result.
                        @Override
                        public boolean operationError(BaseData baseData, int status, String message) {
                            ToastMgr.show(message);
                            return super.operationError(baseData, status, message);
                        }
                    });
        }
    }

    public void loginBySms(String cellphone, String verificationCode) {

        // Both checks must pass; because of && the code is not checked when the phone already
        // failed.
        if (ValidationUtil.validatePhoneWithToast(cellphone) && ValidationUtil.validateCodeWithToast(verificationCode)) {
            getView().showLoading();
            // Sends the device IMEI and the literal platform string "Android" along with phone and
            // code.
            accountApi.loginBySms(cellphone, verificationCode, IMEIUtils.getIMEI(getContext()), "Android")
                    .compose(new ResponseTransformer<BaseData<User>>(this.<BaseData<User>>bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                        @Override
                        public void success(BaseData<User> userBaseData) {
                            // The session is set up only when user data is present.
                            if(checkDataNotNull(userBaseData)) {
                                // The authority switches to LoggedIn before the user is saved and
                                // before the view hears of the login.
                                AuthorityContext.getContext().setAuthority(new LoggedIn());
                                UserHelper.saveUser(userBaseData.data);

                                // The user id becomes a string by concatenation with "", and 0 is
                                // passed as the sequence argument.
                                JPushInterface.setAlias(VerificationCodeLoginPresenter.this.getContext(),0,""+userBaseData.data.getUserId());
                                getView().loginSuccess();
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<User> userBaseData, int status, String message) {
                            // Loading is hidden before the message is shown, so a failed login
                            // does not leave the progress indicator up.
                            getView().hideLoading();
                            ToastMgr.show(message);
                            return super.operationError(userBaseData, status, message);
                        }
                    });
        }
    }

    public void   getPageByType(String  type){
        userApi.findPageByType(type)
                .compose(new ResponseTransformer<BaseData<String>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                            // The page data is forwarded without a null check.
                            getView().obtainPage(stringBaseData.data);
                    }

                });
    }


}
