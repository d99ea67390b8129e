/*
 * Drives the change-bound-phone screen. On start it loads an image verification code and keeps the
 * response in imageCode; later it sends that code's uuid, together with the typed code, when
 * requesting an SMS code for the new phone. getSmsCode depends on onStart having set both API
 * fields and on a loaded imageCode. When no image code is loaded, it only reloads the image, and
 * the user has to ask again. getPageByType separately fetches a page by type and hands its text to
 * the view.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChangeBindMobileView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChangeBindMobilePresenter extends BasePresenter<ChangeBindMobileView> {
    private AccountApi accountApi;
    private UserApi userApi;
    /**
     * Last image-code response, null until the first load succeeds. Each reload replaces it, so
     * the SMS request carries the uuid of the most recently loaded image.
     */
    private MapData imageCode;

    @Override
    public void onStart() {
        accountApi = getApi(AccountApi.class);
        userApi = getApi(UserApi.class);
        getImageCode();
    }

    public void getImageCode() {
        view.showLoading();
        accountApi.getImageCode().compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
            @Override
            public void success(BaseData<MapData> data) {
                imageCode = data.data;
                view.renderImageCode(imageCode.imgPath);
            }
        });
    }

    /**
     * Checks run in order: phone, typed image code, then loaded image code. Each failure stops
     * before any network call is made.
     */
    public void getSmsCode(String phone, String typedImageCode) {
        if (TextUtils.isEmpty(phone)) {
            view.showToastMessage("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(typedImageCode)) {
            view.showToastMessage("请输入图形验证码");
            return;
        }
        if (imageCode == null) {
            // No image code loaded yet, so load it before any request is sent.
            getImageCode();
            return;
        }
        view.showLoading();
        userApi.sendChangePhoneSms(UserHelper.getUserToken(), phone, typedImageCode, imageCode.uuid
                )
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Only the image-code uuid is handed to the view; the response body itself
                        // is not read.
                        view.success(imageCode.uuid);
                    }
                });
    }

    public void getPageByType(String userAgreement) {
        userApi.findPageByType(userAgreement)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        getView().obtainPage(stringBaseData.data);
                    }
                });
    }
}
