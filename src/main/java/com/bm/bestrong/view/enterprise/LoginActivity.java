/*
 * Password login screen. On start it asks for the phone-state permission and saves the result in
 * hasPermission, which gates the login button. The user can toggle password visibility, view the
 * service terms, go to forgot-password or code login, and send user name and password to
 * LoginPresenter. LoginPresenter answers through loginSuccess, which opens MainActivity and closes
 * this screen, and through obtainPage, which shows the returned page data in a WebActivity.
 */
package com.bm.bestrong.view.enterprise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.presenter.LoginPresenter;
import com.bm.bestrong.view.interfaces.LoginView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Field;

import rx.functions.Action1;

/**
 * 登录
 */
public class LoginActivity extends AppBaseActivity<LoginView, LoginPresenter> implements LoginView {

    public static Intent getLaunchIntent(Context from) {
        return new Intent(from, LoginActivity.class);
    }

    /**
     * Adds the flag under the key KEY_IS_NORMAL_LOGIN for the started screen to read.
     */
    public static Intent getLaunchIntent(Context from, boolean isNormalLogin) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.putExtra("KEY_IS_NORMAL_LOGIN", isNormalLogin);
        return intent;
    }

    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.btn_forgot_password)
    TextView btnForgotPassword;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_see_password)
    ImageView btnSeePassword;
    @Bind(R.id.btn_see_rule)
    TextView btnSeeRule;

    /**
     * Remains 0 when the reflective lookup fails, leaving the spacer at zero height.
     */
    protected int statusBarHeight;// 状态栏高度

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();

        // The permission result arrives asynchronously; until it does, hasPermission is false and
        // a login tap is refused.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // True only if READ_PHONE_STATE was granted; a denial keeps login blocked
                        // until init runs again.
                        hasPermission = aBoolean;
                    }
                });
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {
        try {
            // Looks up the internal status_bar_height id by reflection; any failure is printed and
            // skipped.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A full-width spacer as tall as the status bar pushes the rest of the layout below it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                statusBarHeight);
        viewStatus.setLayoutParams(lp);

        // Below API 19 the spacer is removed from the layout with GONE.
        boolean version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!version) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    private boolean passwordIsSee;
    /**
     * Set by the permission callback in init and read by the login click.
     */
    private boolean hasPermission;

    @OnClick({R.id.iv_back, R.id.btn_see_rule, R.id.btn_see_password, R.id.btn_login, R.id.btn_forgot_password, R.id.btn_verification_code_login})
    public void onViewClicked(View view) {
        // Each bound view's id picks the action; an id outside the case list does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_see_rule:
                // Requests the page of type serviceGreement; its content comes back through
                // obtainPage.
                getPresenter().getPageByType("serviceGreement");
                break;
            case R.id.btn_see_password:
                // Each tap flips the flag, then sets the icon and the masking to match it.
                passwordIsSee = !passwordIsSee;
                if (passwordIsSee) {
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_open);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 设置密码可见
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_close);
                }
                break;
            case R.id.btn_login:
                // Returns early with a toast, so no login request is sent without the permission.
                if (!hasPermission) {
                    showToast("设备权限被禁止获取，请前往设置-应用-权限进行设置");
                    return;
                }
                // Sends the raw text of both fields; a successful result comes back through
                // loginSuccess.
                getPresenter().login(getText(etUser), getText(etPassword));
                break;
            case R.id.btn_forgot_password:
                // This screen stays open underneath, so leaving the reset screen returns here.
                startActivity(ForgotPasswordActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.btn_verification_code_login:// 验证码登录
                startActivity(VerificationCodeLoginActivity.getLaunchIntent(getViewContext()));
                // Finishes so the code-login screen replaces this one instead of stacking on it.
                finish();
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Opens the main screen and finishes this one, so Back does not return to login.
        startActivity(MainActivity.getLaunchIntent(getViewContext()));
        finish();
    }

    @Override
    public void obtainPage(String data) {
        // Passes the returned data to WebActivity under the title 服务条款 (service terms).
        startActivity(WebActivity.getLaunchIntent(getViewContext(), "服务条款", null, data, false));
    }
}
