/*
 * Asks the account service whether a third-party login id is already linked to an account, sending
 * this device's IMEI and the platform string "Android", and passes the returned User to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.IMEIUtils;
import com.bm.bestrong.view.interfaces.ThirdPartLoginView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ThirdPartLoginPresenter extends BasePresenter<ThirdPartLoginView> {

    private AccountApi accountApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        accountApi = getApi(AccountApi.class);
    }

    @Override
    public void onStart() {

    }

    public void checkThirdAccount(String loginType,String thirdPartId){
        // accountApi is set in onViewAttach, so this call must come after the view attaches.
        accountApi.checkThirdAccount(loginType,thirdPartId, IMEIUtils.getIMEI(getContext()), "Android")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> userBaseData) {
                        // The User payload is forwarded to the view unchanged.
                        view.checkThirdAccount(userBaseData.data);
                    }
                });
    }
}
