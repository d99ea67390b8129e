/*
 * Logs the user in by phone number and password and loads a page of text by its type. Both APIs
 * are fetched in onViewAttach. login runs the ValidationUtil checks, then a pattern check on the
 * password, then sends an MD5-encoded password together with the device IMEI and the platform
 * name. On success it sets the logged-in authority, saves the user, registers the push alias and
 * tells the view, in that order.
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
import com.bm.bestrong.view.interfaces.LoginView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;

import java.util.regex.Pattern;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 密码验证正则：8~16位包含大小写字母、数字
     **/
    private static final String CONDITION = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    private AccountApi accountApi;
    private UserApi userApi;
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        accountApi = getApi(AccountApi.class);
        userApi = getApi(UserApi.class);

    }

    @Override
    public void onStart() {

    }

    public void login(String username, String password) {
        if (ValidationUtil.validatePhoneWithToast(username) && ValidationUtil.validatePasswordWithToast(password)) {
            // The password must be 8 to 18 ASCII letters and digits, and it may not be all digits
            // or all letters. So "abcd1234" passes, while "abcdefgh" and "12345678" fail.
            if(!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$",password)){
                view.showToastMessage("字母数字结合，长度在8~18之间");
                return;
            }
            getView().showLoading();

            accountApi.login(username, Md5Util.encode(password), IMEIUtils.getIMEI(getContext()),"Android")
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                        @Override
                        public void success(BaseData<User> userBaseData) {
                            // Nothing happens, including hiding the loading indicator, unless
                            // checkDataNotNull accepts the response.
                            if (checkDataNotNull(userBaseData)) {
                                AuthorityContext.getContext().setAuthority(new LoggedIn());
                                UserHelper.saveUser(userBaseData.data);
                                // The push alias is the user id turned into a string, and 0 is the
                                // sequence number given to JPush.
                                JPushInterface.setAlias(getContext(), 0, userBaseData.data.getUserId() + "");
                                getView().loginSuccess();
                                // Loading is hidden after loginSuccess, so the view's success
                                // handling runs while the indicator is still up.
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public boolean operationError(BaseData<User> userBaseData,int status, String message) {
                            // On an error the indicator is hidden and the server's message is
                            // shown before the call is handed to the superclass. The superclass
                            // result decides the return value.
                            getView().hideLoading();
                            ToastMgr.show(message);
                            return super.operationError(userBaseData, status, message);
                        }
                    });
        }
    }

    public void getPageByType( String type) {
        // No user token is sent for this request.
        userApi.findPageByType( type)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        getView().obtainPage(stringBaseData.data);
                    }
                });
    }
}
