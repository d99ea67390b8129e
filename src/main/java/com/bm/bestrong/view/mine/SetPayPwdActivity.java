/*
 * Collects a new six-digit pay password. The nav bar's next action checks the code view's input,
 * then hands the code to PayPwdRepeatActivity for a second entry. When that screen returns
 * success, this one returns RESULT_OK to its own caller and closes.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.basicinformation.PayPwdRepeatActivity;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.IMEUtil;

public class SetPayPwdActivity extends BaseActivity {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.v_code)
    VerificationCodeView vCode;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SetPayPwdActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_pay_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置支付密码");
        nav.setRightText("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or fewer than 6 characters shows a hint. For example, "1234" fails
                // on length, while any code of 6 or more characters goes on.
                if (TextUtils.isEmpty(vCode.getCode()) || vCode.getCode().length() < 6) {
                    showToast("请输入6位数字的支付密码");
                } else {
                    startActivityForResult(PayPwdRepeatActivity.getLaunchIntent(getViewContext(), vCode.getCode()), 101);
                }
            }
        });

        IMEUtil.openIME(vCode.getEdit(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request 101 is passed up. Cancelled results and other request codes
        // leave this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
