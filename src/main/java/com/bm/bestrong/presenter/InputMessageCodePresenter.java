/*
 * Drives the phone-change flow: it requests an SMS code, runs a 60-second countdown and submits
 * the new phone number with the code. UserApi is only fetched in onStart, so getSmsCode and
 * changePhone must not be called before it. The phone number, image code and its id are read from
 * the view each time. After a successful change, the locally stored user is updated to match.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.InputMessageCodeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class InputMessageCodePresenter extends BasePresenter<InputMessageCodeView> {

    private UserApi userApi;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        // onStart reports the code as sent straight away, before getSmsCode has made any request.
        view.getCodeSuccess();
    }

    public void getSmsCode() {
        view.showLoading();
        userApi.sendChangePhoneSms(UserHelper.getUserToken(), view.getPhone(),view.getImageCode(),view.getImageUUid()).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.getCodeSuccess();
                    }
                });
    }

    /**
     * interval(0, 1s) emits 0, 1, 2 and so on, the first one at once. The map turns each value n
     * into 60 - n, and take(61) stops after 61 items, so the view sees 60, 59, … 0. The
     * subscription ends early if the activity is destroyed, and results are delivered on the main
     * thread.
     */
    public void timeCountDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return 60 - increaseTime.intValue();
                    }
                })
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        view.renderCountTime(data);
                    }
                });
    }

    public void changePhone(String code) {
        // A null or empty code is rejected with a toast and no request is sent.
        if (TextUtils.isEmpty(code)) {
            view.showToastMessage("请输入验证码");
            return;
        }
        view.showLoading();
        userApi.changePhone(UserHelper.getUserToken(), view.getPhone(), code).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // The stored user is rewritten only if one exists. The number comes from
                        // view.getPhone() again at success time, so it must still hold the
                        // submitted number.
                        User user = UserHelper.getUser();
                        if(user != null) {
                            user.setCellphone(view.getPhone());
                            UserHelper.saveUser(user);
                        }
                        view.changePhoneSuccess();
                    }
                });
    }
}
