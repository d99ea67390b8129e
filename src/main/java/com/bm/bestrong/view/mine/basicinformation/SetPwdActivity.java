/*
 * Menu screen, with no presenter, that offers login-password and payment-password changes. The
 * login row opens ChangePasswordActivity directly. The payment row first queries the account
 * balance with the user's token, then opens either the screen to change an existing payment
 * password or the one to set a first one.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.api.ApiFactory;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class SetPwdActivity extends BaseActivity {

    @Bind(R.id.nav)
    NavBar nav;
    /**
     * Created in init, so changePayPwd relies on init having run before any click.
     */
    private UserApi api;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SetPwdActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("密码设置");
        api = ApiFactory.getFactory().create(UserApi.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls UserApi itself.
        return null;
    }

    @OnClick(R.id.ll_pwd)
    public void changePwd() {
        startActivity(ChangePasswordActivity.getLaunchIntent(getViewContext()));
    }

    @OnClick(R.id.ll_pay_pwd)
    public void changePayPwd() {
        showLoading();
        // The request is bound to the activity's lifecycle through the transformer, and
        // ResponseSubscriber receives this activity. Only the success path is handled here.
        api.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(this.<BaseData<AccountBalance>>bindToLifecycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(this) {
                    @Override
                    public void success(BaseData<AccountBalance> data) {
                        // If hasPayPwd is true, the SMS verification flow in PayPwdCodeActivity
                        // follows. If it is false, SetPayPwdActivity opens to create a payment
                        // password.
                        if (data.data.hasPayPwd()) {
                            startActivity(PayPwdCodeActivity.getLaunchIntent(getViewContext()));
                        } else {
                            startActivity(SetPayPwdActivity.getLaunchIntent(getViewContext()));
                        }
                    }
                });

    }
}
