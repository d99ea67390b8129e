/*
 * Validates a password change locally. Only when every check passes does it send the MD5 hashes of
 * the old and new passwords with the user token, and the view is told on success.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChangePasswordView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;

import java.util.regex.Pattern;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {
    /**
     * Accepts 8 to 16 ASCII letters or digits, not all digits and not all letters. For example,
     * "abcd1234" passes, "12345678" and "abcdefgh" each fail a lookahead, and "abc123" is too
     * short.
     */
    private static final String CONDITION = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    public void changePwd(String oldPwd, String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            view.showToastMessage("请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            view.showToastMessage("请输入新密码");
            return;
        }

        // A null confirmPwd also fails here, since equals returns false.
        if (!newPwd.equals(confirmPwd)) {
            view.showToastMessage("两次密码输入不一致");
            return;
        }

        if (!Pattern.matches(CONDITION, newPwd)) {
            view.showToastMessage("字母数字结合，长度在8~18之间");
            return;
        }

        view.showLoading();
        // Both passwords are hashed with Md5Util before sending, so the plain text is not sent in
        // this request.
        api.updatePwd(UserHelper.getUserToken(), Md5Util.encode(oldPwd), Md5Util.encode(newPwd))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.updateSuccess();
                    }
                });
    }
}
