/*
 * Screen where the user enters the payment password again, used both for setting a first one and
 * for changing it. The launch intent carries the earlier password and a mode flag; the change
 * variant also carries a verification code, and the view getters read these extras back for the
 * presenter. The flag picks the title and whether the finish button calls setPayPassword or
 * changePwd with the typed code. onSuccess reports RESULT_OK to the caller and closes.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.PayPwdRepeatPresenter;
import com.bm.bestrong.view.interfaces.PayPwdRepeatView;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.IMEUtil;

public class PayPwdRepeatActivity extends BaseActivity<PayPwdRepeatView, PayPwdRepeatPresenter> implements PayPwdRepeatView {

    public final static String VERIFICATION_CODE = "VERIFICATION_CODE";

    public final static String PASSWORD = "PASSWORD";

    public final static String IS_SET_PASSWORD = "IS_SET_PASSWORD";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.v_code)
    VerificationCodeView vCode;

    /**
     * Set mode stores no verification code, so getVerificationCode returns null for this launch.
     */
    public static Intent getLaunchIntent(Context context, String password) {
        return new Intent(context, PayPwdRepeatActivity.class)
                .putExtra(PASSWORD, password)
                .putExtra(IS_SET_PASSWORD, true);
    }

    public static Intent getLaunchIntent(Context context, String password, String verificationCode) {
        return new Intent(context, PayPwdRepeatActivity.class)
                .putExtra(PASSWORD, password)
                .putExtra(IS_SET_PASSWORD, false)
                .putExtra(VERIFICATION_CODE, verificationCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay_pwd_repeat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getIsSetPassword() ? "设置支付密码" : "修改支付密码");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is re-read from the intent on each tap rather than cached, so the
                // action always matches the title chosen above.
                if (getIsSetPassword()) {
                    presenter.setPayPassword(vCode.getCode());
                } else {
                    presenter.changePwd(vCode.getCode());
                }
            }
        });
        IMEUtil.openIME(vCode.getEdit(), this);
    }

    @Override
    protected PayPwdRepeatPresenter createPresenter() {
        return new PayPwdRepeatPresenter();
    }

    @Override
    public String getVerificationCode() {
        return getIntent().getStringExtra(VERIFICATION_CODE);
    }

    @Override
    public String getPassword() {
        return getIntent().getStringExtra(PASSWORD);
    }

    @Override
    public boolean getIsSetPassword() {
        // Defaults to false, so an intent without the flag is treated as a change.
        return getIntent().getBooleanExtra(IS_SET_PASSWORD, false);
    }

    @Override
    public void onSuccess() {
        showToast(getIsSetPassword() ? "设置成功" : "修改成功");
        // Setting the result before finish lets a caller that started this screen for result see
        // RESULT_OK in its onActivityResult.
        setResult(RESULT_OK);
        finish();
    }
}
