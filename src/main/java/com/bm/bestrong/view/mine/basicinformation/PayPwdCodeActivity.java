/*
 * Screen that verifies the user by image code and SMS code before the payment password is changed.
 * Tapping the image asks the presenter for a new image code, and renderImageCode loads a given URL
 * into that view. The send button submits the typed image code; getCodeSuccess then disables the
 * button and starts the presenter's countdown, which renderCountTime reflects. Next forwards the
 * SMS code to ChangePayPwdActivity and closes this screen when that returns OK.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.PayPwdCodePresenter;
import com.bm.bestrong.view.interfaces.PayPwdCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;

public class PayPwdCodeActivity extends BaseActivity<PayPwdCodeView, PayPwdCodePresenter> implements PayPwdCodeView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_image_code)
    EditText etImageCode;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_next)
    TextView tvNext;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PayPwdCodeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay_pwd_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("修改支付密码");
    }

    @Override
    protected PayPwdCodePresenter createPresenter() {
        return new PayPwdCodePresenter();
    }

    @Override
    public void renderImageCode(String url) {
        Glide.with(this).load(url).into(ivCode);
    }

    /**
     * Positive values show the seconds left, e.g. 42 becomes "42s", and leave the button disabled.
     * Zero or less switches the text to a resend label and enables the button again.
     */
    @Override
    public void renderCountTime(int time) {
        if (time > 0) {
            tvSend.setText(String.valueOf(time + "s"));
        } else {
            tvSend.setText("重新发送");
            tvSend.setEnabled(true);
        }
    }

    @Override
    public void getCodeSuccess() {
        // Disabling before the countdown starts keeps a second SMS request from being sent while
        // the timer runs.
        tvSend.setEnabled(false);
        presenter.timeCountDown();
    }

    @OnClick(R.id.tv_send)
    public void getCode() {
        presenter.getCode(getText(etImageCode));
    }

    @OnClick(R.id.iv_code)
    public void refreshImageCode() {
        presenter.getImageCode();
    }

    @OnClick(R.id.tv_next)
    public void next() {
        String code = getText(etSmsCode);
        // Only emptiness is checked here. An empty code shows a toast asking for the SMS code and
        // launches nothing.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else {
            // Started for result with request code 0 so onActivityResult can close this screen
            // once the change succeeds.
            startActivityForResult(ChangePayPwdActivity.getLaunchIntent(this, code), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any child returning RESULT_OK finishes this activity. A
        // cancel leaves it open for another attempt.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
