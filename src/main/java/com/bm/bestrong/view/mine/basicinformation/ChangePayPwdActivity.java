/*
 * First step of changing the pay password. The user types a new code, which must reach the
 * required length. That code, together with the code this screen was launched with, goes to
 * PayPwdRepeatActivity under request 101. When that screen returns RESULT_OK, this one shows a
 * toast, reports RESULT_OK to its own caller and closes.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ChangePayPwdPresenter;
import com.bm.bestrong.view.interfaces.ChangePayPwdView;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class ChangePayPwdActivity extends BaseActivity<ChangePayPwdView, ChangePayPwdPresenter> implements ChangePayPwdView {
    /**
     * getCode reads the launch code back under this key. It returns null if the caller put nothing
     * there.
     */
    public static final String EXTRA_CODE = "EXTRA_CODE";

    public static Intent getLaunchIntent(Context context, String code) {
        return new Intent(context, ChangePayPwdActivity.class).putExtra(EXTRA_CODE, code);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.v_code)
    VerificationCodeView vCode;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_pay_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("修改支付密码");
        nav.setRightText("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, empty and anything shorter than 6 characters are refused. "12345" stops
                // here and "123456" proceeds. Longer or non-digit input is not checked here.
                if (TextUtils.isEmpty(vCode.getCode()) || vCode.getCode().length() < 6) {
                    showToast("请输入6位数字的支付密码");
                    return;
                }
                // Request code 101 has to match the case handled in onActivityResult.
                startActivityForResult(PayPwdRepeatActivity.getLaunchIntent(getViewContext(), vCode.getCode(), getCode()), 101);
            }
        });
    }

    @Override
    protected ChangePayPwdPresenter createPresenter() {
        return new ChangePayPwdPresenter();
    }

    @Override
    public String getCode() {
        return getIntent().getStringExtra(EXTRA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves this screen open, for example when the user backs
        // out of the repeat step.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 101:
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
