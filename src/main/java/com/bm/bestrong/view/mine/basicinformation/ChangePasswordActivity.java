/*
 * Screen for changing the login password, built on ac_change_password. The nav bar's right-hand
 * action reads the old password and both new-password entries at the moment it is pressed and
 * hands all three to ChangePasswordPresenter.changePwd. The activity checks none of them itself.
 * updateSuccess, from ChangePasswordView, shows a confirmation toast and closes the screen.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ChangePasswordPresenter;
import com.bm.bestrong.view.interfaces.ChangePasswordView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {
    /**
     * The intent carries no extras, so the screen needs no input from its caller.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_new_password_again)
    EditText etNewPasswordAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("修改密码");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three values are read at click time, so each press sends whatever is
                // currently typed.
                presenter.changePwd(getText(etOldPassword), getText(etNewPassword), getText(etNewPasswordAgain));
            }
        });
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public void updateSuccess() {
        showToast("密码修改成功");
        // finish() comes after the toast and sets no result, so the caller only sees the screen
        // close.
        finish();
    }
}
