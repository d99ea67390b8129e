/*
 * Screen for resetting a forgotten password. The user loads an image, then sends the phone number,
 * the et_ver text and the image's uuid to request an SMS code, then submits the phone, the SMS
 * code and a new password. Requests go to ForgotPasswordPresenter, and results return through the
 * ForgotPasswordView callbacks. obtainImagePath stores the uuid, obtainSendSuccess disables the
 * send button and starts the presenter's countdown, renderCountTime shows each tick, and
 * resetPasswordSuccess closes the screen. Within this class uuid is assigned only in
 * obtainImagePath, so the image must load before an SMS request carries a uuid.
 */
package com.bm.bestrong.view.enterprise;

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
import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ForgotPasswordPresenter;
import com.bm.bestrong.view.interfaces.ForgotPasswordView;
import com.bumptech.glide.Glide;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

import java.lang.reflect.Field;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends AppBaseActivity<ForgotPasswordView, ForgotPasswordPresenter> implements ForgotPasswordView {

    /**
     * Carries no extras; the screen needs no input from its caller.
     */
    public static Intent getLaunchIntent(Context from) {
        return new Intent(from, ForgotPasswordActivity.class);
    }

    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_ver)
    EditText etVer;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_see_password)
    ImageView btnSeePassword;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.iv_code_image)
    ImageView ivCodeImage;

    /**
     * Stays 0 if the reflective lookup fails, which gives the status spacer zero height.
     */
    protected int statusBarHeight;// 状态栏高度

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forgot_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // viewStatus must already be bound here, since initStatusBar resizes it.
        initStatusBar();
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {
        try {
            // Reads the platform's status_bar_height dimension id by reflection on the internal
            // resource class, then resolves it to pixels for the current display.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field's value is the resource id; parsing its string form turns the boxed
            // value into an int.
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spacer fills the width and takes the status bar height, so the layout below starts
        // under the status bar area.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                statusBarHeight);
        viewStatus.setLayoutParams(lp);

        boolean version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Below KitKat (API 19) the spacer is hidden with GONE.
        if (!version) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    public void obtainImagePath(String imgPath, String uuid) {
        // Loads the image at imgPath into ivCodeImage, center-cropped, with a corner radius of
        // 25dp converted to pixels.
        Glide.with(getViewContext())
                .load(imgPath)
                .centerCrop()
                .transform(new RoundedTransformationBuilder()
                        .cornerRadius(DisplayUtil.dip2px(getViewContext(), 25))
                        .build(getViewContext()))
                .into(ivCodeImage);

        // Kept for the next SMS request; loading a new image replaces it.
        this.uuid = uuid;
    }

    @Override
    public void obtainSendSuccess() {
        ToastMgr.show("验证码发送成功，请注意查收");
        // Stays disabled until renderCountTime reaches zero, which blocks a second send during the
        // countdown.
        btnGetCode.setEnabled(false);
        getPresenter().timeCountDown();
    }

    @Override
    public void resetPasswordSuccess() {
        ToastMgr.show("重置密码成功,请重新登陆");
        finish();
    }

    @Override
    public void renderCountTime(int time) {
        // For example, time 42 shows "42s"; 0 or less restores the label and re-enables the
        // button.
        if (time > 0) {
            // time + "s" already builds the String, so valueOf returns it unchanged.
            btnGetCode.setText(String.valueOf(time + "s"));
        } else {
            btnGetCode.setText(R.string.register_hint3);
            btnGetCode.setEnabled(true);
        }
    }

    public String uuid;
    /**
     * Starts false; each eye click flips it and picks the matching icon and text transformation.
     */
    private boolean passwordIsSee;

    @OnClick({R.id.iv_back, R.id.iv_code_image, R.id.btn_get_code, R.id.btn_see_password, R.id.btn_complete})
    public void onViewClicked(View view) {
        // One handler serves all clickable views, because the binder forwards the clicked view and
        // its id selects the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code_image:
                // Requests a new image; the result arrives in obtainImagePath.
                getPresenter().getImagePath();
                break;
            case R.id.btn_get_code:
                // Sends the phone, the et_ver text and the stored uuid; uuid is null if no image
                // has loaded yet.
                getPresenter().sendResetPasswordSms(getText(etPhone), getText(etVer), uuid);
                break;
            case R.id.btn_see_password:
                passwordIsSee = !passwordIsSee;
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them.
                if (passwordIsSee) {
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_open);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 设置密码可见
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_close);
                }
                break;
            case R.id.btn_complete:
                // Uses et_code, not et_ver, together with the new password; success arrives in
                // resetPasswordSuccess.
                getPresenter().resetPassword(getText(etPhone), getText(etCode), getText(etPassword));
                break;
        }
    }
}
