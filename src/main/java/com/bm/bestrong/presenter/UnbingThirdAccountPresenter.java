/*
 * Unbinds a third-party login from the current account after a password check. The API is created
 * in onStart, so unbingThirdAccount must only run after onStart. The password is sent as an MD5
 * hash together with the user token and the login type, and the same login type is passed back to
 * the view on success.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.UnbingThirdAccountView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;

public class UnbingThirdAccountPresenter extends BasePresenter<UnbingThirdAccountView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }
    /**
     * thirdPartyLoginType is final so the anonymous subscriber can hand it back to the view.
     */
    public void   unbingThirdAccount(final String   thirdPartyLoginType,String  password){
        // A null or empty password shows a toast asking for the password and returns before any
        // request is made.
        if(TextUtils.isEmpty(password)){
            ToastMgr.show("请填写密码");
            return;
        }
        api.unbingThirdAccount(UserHelper.getUserToken(),thirdPartyLoginType, Md5Util.encode(password))
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The response body is ignored, so any success counts as unbound.
                        getView().unbingThirdAccountSuccess(thirdPartyLoginType);
                    }
                });
    }
}
