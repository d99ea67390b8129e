/*
 * Runs a phone registration screen that can also bind a phone number to a QQ, WeChat or Weibo
 * identity. init reads optional third-party extras, and a non-empty id sets withThirdData: the
 * other-login row is hidden, the button text changes, and the SMS and submit taps go to the
 * third-party presenter calls. Presenter callbacks fill in the views, and the uuid returned with
 * each image code is sent back with later requests. Tapping a platform icon authorizes through
 * ShareSDK; on success this screen finishes and reopens itself carrying the returned identity.
 */
package com.bm.bestrong.view.enterprise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.RegisterPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.utils.authority.LoggedIn;
import com.bm.bestrong.view.interfaces.RegisterView;
import com.bumptech.glide.Glide;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Field;
import java.util.HashMap;

import rx.functions.Action1;

public class RegisterActivity extends AppBaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    TextView btnGetCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_see_password)
    ImageView btnSeePassword;
    @Bind(R.id.btn_register)
    TextView btnRegister;
    @Bind(R.id.btn_see_rule)
    TextView btnSeeRule;
    @Bind(R.id.btn_qq)
    ImageView btnQq;
    @Bind(R.id.btn_wechat)
    ImageView btnWechat;
    @Bind(R.id.btn_weibo)
    ImageView btnWeibo;
    @Bind(R.id.et_ver)
    EditText etVer;
    @Bind(R.id.iv_code_image)
    ImageView ivCodeImage;
    @Bind(R.id.ll_other_regist)
    LinearLayout llOtherRegist;
    @Bind(R.id.iv_checkbox)
    ImageView checkboxView;
    /**
     * Set asynchronously from the READ_PHONE_STATE request; while false, the register tap stops
     * with a toast.
     */
    private boolean hasPermission;
    /**
     * The agreement box starts ticked; the presenter reads it through getIsChecked.
     */
    private boolean isCheck = true;

    /**
     * Stays 0 if the reflective lookup fails, which makes the status spacer zero pixels tall.
     */
    protected int statusBarHeight;
    private boolean passwordIsSee;
    /**
     * Set by obtainImagePath and stays null until the first image code arrives; it is sent with
     * the image code text from etVer.
     */
    private String uuid;

    private String openId;
    private String accessToken;

    /**
     * A non-empty value here is what puts the screen into bind mode.
     */
    private String thirdPartyLoginId;
    private String thirdPartyLoginType;// 第三方登录类型(0:QQ,1:WX,2:WB)
    private String thirdPartyLoginNickName;
    private String thirdPartyLoginAvatar;

    private boolean withThirdData;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    /**
     * The extra keys must match the ones init reads; onComplete uses this overload to reopen the
     * screen with the platform's identity.
     */
    public static Intent getLaunchIntent(Context context, String thirdPartyLoginType, String thirdPartyLoginId,
                                         String thirdPartyLoginNickName, String thirdPartyLoginAvatar) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("KEY_THIRDPARTYLOGINTYPE", thirdPartyLoginType);
        intent.putExtra("KEY_THIRDPARTYLOGINID", thirdPartyLoginId);
        intent.putExtra("KEY_THIRDPART_NICK_NAME", thirdPartyLoginNickName);
        intent.putExtra("KEY_THIRDPART_AVATAR", thirdPartyLoginAvatar);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();

        // Requests the first image code as soon as the screen opens; the reply comes back through
        // obtainImagePath.
        getPresenter().getImagePath();

        thirdPartyLoginId = getIntent().getStringExtra("KEY_THIRDPARTYLOGINID");
        thirdPartyLoginType = getIntent().getStringExtra("KEY_THIRDPARTYLOGINTYPE");
        thirdPartyLoginNickName = getIntent().getStringExtra("KEY_THIRDPART_NICK_NAME");
        thirdPartyLoginAvatar = getIntent().getStringExtra("KEY_THIRDPART_AVATAR");

        // A missing or empty id means plain registration, and the layout stays unchanged.
        if (!TextUtils.isEmpty(thirdPartyLoginId)) {
            withThirdData = true;
            llOtherRegist.setVisibility(View.GONE);
            btnRegister.setText("绑定");
        }

        // The permission result arrives later, so a register tap made before the answer still sees
        // hasPermission false.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
    }

    private void initStatusBar() {
        // Status bar height is read from the internal dimen resource via reflection
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id; converting it with toString and parseInt turns it
            // into the int that getDimensionPixelSize needs.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);

        // Before KitKat the spacer is hidden entirely, whatever height was computed.
        boolean kitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!kitkat) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * One handler serves all tappable views and branches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_register, R.id.btn_see_rule, R.id.btn_see_rule2, R.id.iv_code_image, R.id.btn_get_code, R.id.btn_see_password, R.id.btn_qq, R.id.btn_wechat, R.id.btn_weibo, R.id.iv_checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_checkbox:
                isCheck = !isCheck;
                // The icon follows the toggled flag, so after the first tap the box shows the
                // unchosen icon and isCheck is false.
                checkboxView.setImageResource(isCheck ? R.mipmap.icon_train_category_choose : R.mipmap.icon_train_category_choose_none);
                break;
            case R.id.btn_see_rule2:
            // Both rule links request the same page; the text comes back through obtainPage.
            case R.id.btn_see_rule:
                getPresenter().getPageByType("useGreement");
                break;
            case R.id.iv_code_image:
                getPresenter().getImagePath();
                break;
            case R.id.btn_get_code:
                // Bind mode also sends the platform type and id with the phone, image code and
                // uuid.
                if (!withThirdData)
                    getPresenter().getRegistMsgCode(getText(etPhone), getText(etVer), uuid);
                else
                    getPresenter().sendThirdPartyLoginSms(thirdPartyLoginType, thirdPartyLoginId, getText(etPhone), getText(etVer), uuid);
                break;
            case R.id.btn_see_password:
                passwordIsSee = !passwordIsSee;
                if (passwordIsSee) {
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_open);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnSeePassword.setBackgroundResource(R.mipmap.icon_eye_close);
                }
                break;
            case R.id.btn_register:
                // The permission check runs before either submit path, so without it nothing
                // reaches the presenter.
                if (!hasPermission) {
                    showToast("设备权限被禁止获取，请前往设置-应用-权限进行设置");
                    return;
                }
                // Plain registration sends only phone, SMS code and password; bind mode also sends
                // the platform identity, image code and uuid.
                if (!withThirdData)
                    getPresenter().setPassword(getText(etPhone), getText(etCode), getText(etPassword));
                else
                    getPresenter().thirdPartLogin(thirdPartyLoginType, thirdPartyLoginId, thirdPartyLoginNickName, thirdPartyLoginAvatar, getText(etPhone), getText(etPassword), getText(etVer), uuid, getText(etCode));
                break;
            case R.id.btn_qq:
                thirdPartAuth(QQ.NAME);
                break;
            case R.id.btn_wechat:
                thirdPartAuth(Wechat.NAME);
                break;
            case R.id.btn_weibo:
                thirdPartAuth(SinaWeibo.NAME);
                break;
        }
    }

    @Override
    public void obtainImagePath(String path, String uuid) {
        // Shows the image code with corners rounded to 25dp and keeps its uuid, so the next SMS
        // request pairs the typed code with this image.
        Glide.with(getViewContext())
                .load(path)
                .centerCrop()
                .transform(new RoundedTransformationBuilder().cornerRadius(DisplayUtil.dip2px(getViewContext(), 25)).build(getViewContext()))
                .into(ivCodeImage);
        this.uuid = uuid;
    }

    private void thirdPartAuth(String platName) {
        Platform plat = ShareSDK.getPlatform(platName);
        // A missing client app only triggers a toast, and authorization is still attempted
        // afterwards.
        if (!plat.isClientValid()) {
            ToastMgr.show(platName + "应用未安装");
        }
        plat.setPlatformActionListener(platformActionListener);
        plat.authorize();
        plat.removeAccount(true);
    }

    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("Tag", throwable.getMessage() + "");
            ToastMgr.show("第三方授权出错");
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The token and user id come from the platform's stored data after authorization, not
            // from the hashMap argument.
            accessToken = platform.getDb().getToken();
            openId = platform.getDb().getUserId();
            thirdPartyLoginNickName = platform.getDb().getUserName();
            thirdPartyLoginAvatar = platform.getDb().getUserIcon();
            // Maps the platform name to the type code listed at the field: QQ gives "0", Wechat
            // "1", SinaWeibo "2"; any other name keeps the previous type.
            switch (platform.getName()) {
                case "QQ":
                    thirdPartyLoginType = "0";
                    break;
                case "Wechat":
                    thirdPartyLoginType = "1";
                    break;
                case "SinaWeibo":
                    thirdPartyLoginType = "2";
                    break;
            }
            // This instance closes and a fresh one opens with openId as the third-party id, so the
            // new screen starts in bind mode.
            finish();
            startActivity(getLaunchIntent(getViewContext(), thirdPartyLoginType, openId, thirdPartyLoginNickName, thirdPartyLoginAvatar));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastMgr.show("第三方登录授权被取消");
        }
    };

    @Override
    public void obtainSendSuccess() {
        ToastMgr.show("验证码发送成功，请注意查收");
        // Disabled while the countdown runs; renderCountTime enables it again when the time
        // reaches 0.
        btnGetCode.setEnabled(false);
        presenter.timeCountDown();
    }

    @Override
    public void renderCountTime(int time) {
        // For example, time 42 shows "42s"; at 0 or below the original label comes back and the
        // button can be tapped again.
        if (time > 0) {
            btnGetCode.setText(String.valueOf(time + "s"));
        } else {
            btnGetCode.setText(R.string.register_hint3);
            btnGetCode.setEnabled(true);
        }
    }

    @Override
    public void obtainRegistSuccess() {
        // The login state is set before MainActivity starts, so the next screen already sees the
        // user as logged in.
        AuthorityContext.getContext().setAuthority(new LoggedIn());
        finish();
        startActivity(MainActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    public void obtainPage(String data) {
        startActivity(WebActivity.getLaunchIntent(getViewContext(), "使用条款&隐私政策", null, data, false));
    }

    @Override
    public void obtainThirdPartLoginResult(User data) {
        // A null user leaves the screen as it is, with no message shown.
        if (data != null) {
            AuthorityContext.getContext().setAuthority(new LoggedIn());
            UserHelper.saveUser(data);
            startActivity(MainActivity.getLaunchIntent(getViewContext()));
            finish();
        }
    }

    @Override
    public boolean getIsChecked() {
        return isCheck;
    }
}
