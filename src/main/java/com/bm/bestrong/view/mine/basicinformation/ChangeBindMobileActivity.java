/*
 * Collects a new phone number and an image verification code, then hands off to a message-code
 * screen to finish changing the bound phone. The presenter fetches the image code, shown through
 * renderImageCode, and checks the entered values, reporting back through success with an
 * image-code identifier. success starts the next screen for a result, and onActivityResult closes
 * this one once that screen reports RESULT_OK. An agreement checkbox gates the next button, and
 * the explanation link asks the presenter for the agreement page, which obtainPage opens in a web
 * screen.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.presenter.ChangeBindMobilePresenter;
import com.bm.bestrong.view.interfaces.ChangeBindMobileView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.navigation.AndroidBug5497Workaround;

public class ChangeBindMobileActivity extends BaseActivity<ChangeBindMobileView, ChangeBindMobilePresenter> implements ChangeBindMobileView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_new_phone)
    EditText etNewPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.iv_check)
    ImageView ivCheck;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Starts checked, matching a next button that begins enabled; each checkbox tap flips it and
     * restyles the button.
     */
    private boolean isCheck = true;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChangeBindMobileActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_bind_mobile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Applied before the title is set, as part of init once the views are bound.
        AndroidBug5497Workaround.assistActivity(this);
        nav.setTitle("更换手机号");
    }

    @Override
    protected ChangeBindMobilePresenter createPresenter() {
        return new ChangeBindMobilePresenter();
    }

    @OnClick({R.id.tv_next, R.id.iv_code, R.id.iv_check ,R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone and code are read at tap time and passed to the presenter, which reports
            // back through success.
            case R.id.tv_next://校验验证码
                presenter.getSmsCode(getText(etNewPhone),getText(etCode));
                break;

            case R.id.iv_code://获取验证码
                presenter.getImageCode();
                break;

            // Toggling both the icon and the button keeps them in step: unchecked greys the button
            // and disables it, so the next case cannot fire until the box is checked again.
            case R.id.iv_check://勾选协议
                isCheck = !isCheck;
                ivCheck.setImageResource(isCheck ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_none);
                if(isCheck){
                    tvNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    tvNext.setEnabled(true);
                }else{
                    tvNext.setBackgroundColor(Color.parseColor("#B6B6B6"));
                    tvNext.setEnabled(false);
                }

                break;


            // The type string selects which page the presenter requests; the result arrives in
            // obtainPage.
            case R.id.tv_explain://查看协议
                getPresenter().getPageByType("serviceGreement");
                break;
        }
    }

    @Override
    public void renderImageCode(String url) {
        Glide.with(this).load(url).into(ivCode);
    }

    /**
     * Forwards the phone, the image code and the identifier from the presenter to the next screen,
     * using request code 0.
     */
    @Override
    public void success(String imageCodeUUid) {
        startActivityForResult(InputMessageCodeActivity.getLaunchIntent(getViewContext(),getText(etNewPhone),getText(etCode),imageCodeUUid),0);
    }

    @Override
    public void obtainPage(String data) {
        //协议说明
        startActivity( WebActivity.getLaunchIntent(getViewContext(),"服务说明",null,data,false) );
    }

    /**
     * Finishes on any RESULT_OK without checking requestCode, so a cancelled next screen leaves
     * the user here to try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            finish();
        }
    }
}
