/*
 * Runs the steps for getting a pay-password verification code: load an image code, send its uuid
 * with the user's answer, and count down before another request. The imageCode field links the
 * steps, since getImageCode fills it and getCode reads its uuid. The countdown is independent of
 * the requests and stops when the activity is destroyed.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PayPwdCodeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PayPwdCodePresenter extends BasePresenter<PayPwdCodeView> {
    private MapData imageCode;
    private AccountApi accountApi;

    @Override
    public void onStart() {
        accountApi = getApi(AccountApi.class);
        getImageCode();
    }

    public void getImageCode() {
        view.showLoading();
        accountApi.getPayPwdImageCode(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<MapData>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
                    @Override
                    public void success(BaseData<MapData> data) {
                        // Kept for getCode, which needs its uuid.
                        imageCode = data.data;
                        view.renderImageCode(imageCode.imgPath);
                    }
                });
    }

    public void getCode(String code) {
        // Empty input only shows a toast, and no request is made.
        if (TextUtils.isEmpty(code)) {
            view.showToastMessage("请输入图形验证码");
        } else if (imageCode == null) {
            // No image code loaded yet, so load it before any request is sent.
            getImageCode();
        } else {
            view.showLoading();
            // Sends the uuid of the loaded image code together with the typed answer.
            accountApi.getPayPwdCode(UserHelper.getUserToken(), imageCode.uuid, code)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            view.getCodeSuccess();
                        }
                    });
        }
    }

    /**
     * Each call starts a separate countdown, and only activity destruction stops one early.
     */
    public void timeCountDown() {
        // interval emits 0 at once and then one tick per second, each mapped to 60 minus the tick,
        // so take(61) emits 60, 59, ..., 0 and then completes. The values are moved to the main
        // thread before the view renders them.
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
                    public void receive(Integer value) {
                        view.renderCountTime(value);
                    }
                });
    }
}
