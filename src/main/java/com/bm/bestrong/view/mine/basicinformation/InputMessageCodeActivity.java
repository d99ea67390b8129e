/*
 * Asks for the SMS code sent to a phone number and submits it to change the user's phone. The
 * number, an image code and its uuid arrive as intent extras, and the presenter reads them back
 * through the getters. After a successful send, the send button is disabled and the presenter's
 * countdown starts; it calls renderCountTime until it reaches zero, which re-enables the button. A
 * successful change returns RESULT_OK and closes the screen.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.InputMessageCodePresenter;
import com.bm.bestrong.view.interfaces.InputMessageCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.navigation.AndroidBug5497Workaround;

public class InputMessageCodeActivity extends BaseActivity<InputMessageCodeView, InputMessageCodePresenter> implements InputMessageCodeView {
    /**
     * These are the extra keys written by getLaunchIntent and read by getPhone, getImageCode and
     * getImageUUid.
     */
    public static final String EXTRA_PHONE = "EXTRA_PHONE";
    public static final String EXTRA_CODE = "EXTRA_CODE";
    public static final String EXTRA_UUID = "EXTRA_UUID";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.tv_complete)
    TextView tvComplete;


    public static Intent getLaunchIntent(Context context, String phone, String imageCode, String imageUUid) {
        return new Intent(context, InputMessageCodeActivity.class).putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_CODE, imageCode).putExtra(EXTRA_UUID, imageUUid);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_message_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        nav.setTitle("输入短信验证码");
        tvNotice.setText("我们已经给你的手机号码" + getPhone() + "发送了一条验证码短信，请查收。");
    }

    @Override
    protected InputMessageCodePresenter createPresenter() {
        return new InputMessageCodePresenter();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.getSmsCode();
                break;
            case R.id.tv_complete:
                // Sends whatever is in the code field; the presenter receives it as entered.
                presenter.changePhone(getText(etCode));
                break;
        }
    }

    @Override
    public String getPhone() {
        return getIntent().getStringExtra(EXTRA_PHONE);
    }

    @Override
    public String getImageCode() {
        return getIntent().getStringExtra(EXTRA_CODE);
    }

    @Override
    public String getImageUUid() {
        return getIntent().getStringExtra(EXTRA_UUID);
    }

    @Override
    public void renderCountTime(int time) {
        // Example: 45 shows "45s"; at 0 or below, the text changes to the resend label and the
        // button is enabled again.
        if (time > 0) {
            tvSendCode.setText(String.valueOf(time + "s"));
        } else {
            tvSendCode.setText("重新发送");
            tvSendCode.setEnabled(true);
        }
    }

    @Override
    public void getCodeSuccess() {
        // The button is disabled before the countdown starts, so another code cannot be requested
        // until renderCountTime reaches zero.
        tvSendCode.setEnabled(false);
        presenter.timeCountDown();
    }

    @Override
    public void changePhoneSuccess() {
        showToast("手机号更换成功");
        // RESULT_OK tells the launching screen that the phone was changed.
        setResult(RESULT_OK);
        finish();
    }
}
