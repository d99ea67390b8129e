/*
 * Phone-number login with an SMS code. Taps in onViewClicked go to the presenter to request a
 * code, to log in with phone and code, or to fetch the service agreement. The presenter answers
 * through loginSuccess, obtainPage, obtainSendSuccess and renderCountTime. A successful send
 * disables the code button and starts the presenter's countdown, and renderCountTime relabels the
 * button until it is enabled again. init sizes the status-bar spacer and asks for the phone-state
 * permission, which gates login.
 */
package com.bm.bestrong.view.enterprise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.presenter.VerificationCodeLoginPresenter;
import com.bm.bestrong.view.interfaces.VerificationCodeLoginView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class VerificationCodeLoginActivity extends BaseActivity<VerificationCodeLoginView, VerificationCodeLoginPresenter> implements VerificationCodeLoginView {

    //对应layout的名字
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.et_cellphone)
    EditText etCellphone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.btn_see_rule)
    TextView btnSeeRule;

    /**
     * Stays 0 if the reflective lookup in initStatusBar fails, which gives the spacer zero height.
     */
    protected int statusBarHeight;
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, VerificationCodeLoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_verification_code_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
    }

    private void initStatusBar() {

        //代码区域初始化状态栏高度
        try {
            // Reads the system status_bar_height dimension id through reflection on the internal
            // resource class, then converts it to pixels with this activity's resources. Any
            // exception is printed and skipped.
            final Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            final Object object = clazz.newInstance();
            final String heightStr = clazz.getField("status_bar_height").get(object).toString();
            final int height = Integer.parseInt(heightStr);
            statusBarHeight = getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);

        // On API levels below 19 the spacer is hidden after it has been sized.
        boolean at19 = Build.VERSION.SDK_INT >= 19;
        if (!at19)
            viewStatus.setVisibility(View.GONE);
    }

    @Override
    protected VerificationCodeLoginPresenter createPresenter() {
        return new VerificationCodeLoginPresenter();
    }

    @OnClick({R.id.iv_back, R.id.btn_see_rule, R.id.btn_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_see_rule://服务协议
                getPresenter().getPageByType("serviceGreement");
                break;
            case R.id.btn_get_code://发送验证码
                getPresenter().sendLoginSms(getText(etCellphone));
                break;
            case R.id.btn_login://登录
                // hasPermission is set only by the asynchronous permission result from init, so
                // until a grant arrives, login stops here with a toast.
                if (!hasPermission) {
                    showToast("设备权限被禁止获取，请前往设置-应用-权限进行设置");
                    return;
                }
                getPresenter().loginBySms(getText(etCellphone), getText(etCode));
                break;
            case R.id.btn_passwrod_login://密码登录
                startActivity(LoginActivity.getLaunchIntent(getViewContext()));
                finish();
                break;
        }
    }

    @Override
    public void loginSuccess() {
        startActivity(MainActivity.getLaunchIntent(getViewContext()));
        finish();
    }

    @Override
    public void obtainPage(String data) {
        // Opens the agreement in WebActivity and passes it the page data returned by the
        // presenter.
        startActivity(WebActivity.getLaunchIntent(getViewContext(), "服务条款", null, data, false));
    }

    @Override
    public void obtainSendSuccess() {
        ToastMgr.show("验证码发送成功，请注意查收");
        btnGetCode.setEnabled(false);
        // The button is disabled before the countdown starts so that a second code request cannot
        // be sent while it runs; renderCountTime enables it again.
        presenter.timeCountDown();
    }

    @Override
    public void renderCountTime(int time) {
        // For example, a time of 42 shows "42s", while 0 or below restores the default label and
        // enables the button again.
        if (time > 0) {
            btnGetCode.setText(String.valueOf(time + "s"));
        } else {
            btnGetCode.setText(R.string.register_hint3);
            btnGetCode.setEnabled(true);
        }
    }
}
