/*
 * Entry screen offering account login, registration, or sign-in through QQ, WeChat or Weibo via
 * ShareSDK. A platform button calls thirdPartAuth, which asks that platform for the user, and the
 * result arrives in platformActionListener. The listener stores the token, user id, name, icon and
 * a type code in fields, then asks the presenter to check the account. The presenter answers
 * through checkThirdAccount, which either logs in or opens registration with the stored details.
 * The phone-state permission requested in init gates that account check.
 */
package com.bm.bestrong.view.enterprise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ThirdPartLoginPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.utils.authority.LoggedIn;
import com.bm.bestrong.view.interfaces.ThirdPartLoginView;
import com.calmeto.utils.ToastMgr;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;

import rx.functions.Action1;

public class ThirdPartLoginActivity extends AppBaseActivity<ThirdPartLoginView, ThirdPartLoginPresenter> implements ThirdPartLoginView {

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.btn_qq)
    ImageView btnQq;
    @Bind(R.id.btn_wechat)
    ImageView btnWechat;
    @Bind(R.id.btn_weibo)
    ImageView btnWeibo;

    private String openId;
    private String nickname;
    private String accessToken;
    private String avatar;
    private String thirdPartyLoginType;
    /**
     * Stays false until the permission request from init reports a grant, and onComplete will not
     * continue while it is false.
     */
    private boolean hasPermission;

    //第三方登录回调
    private PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("Tag", "" + throwable.getMessage());
            ToastMgr.show("第三方登录授权出错");
            // Removing the account after an error means the next attempt starts without a stored
            // authorization.
            platform.removeAccount(true);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastMgr.show("已取消授权");
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
            accessToken = platform.getDb().getToken();
            openId = platform.getDb().getUserId();
            nickname = platform.getDb().getUserName();
            avatar = platform.getDb().getUserIcon();
            // Maps the platform name to the type code passed to the presenter: QQ gives "0",
            // Wechat gives "1" and SinaWeibo gives "2". Any other name leaves thirdPartyLoginType
            // at its earlier value.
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

            // This check comes after the fields are filled, so the platform details are kept even
            // when the flow stops here.
            if (!hasPermission) {
                showToast("设备权限被禁止获取，请前往设置-应用-权限进行设置");
                return;
            }
            getPresenter().checkThirdAccount(thirdPartyLoginType, openId);
        }
    };

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ThirdPartLoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_third_part_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MobSDK.init(this);
        RxPermissions permissions = new RxPermissions(this);
        // The request is asynchronous; its answer is only recorded into hasPermission, and nothing
        // waits for it.
        permissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
    }

    @Override
    protected ThirdPartLoginPresenter createPresenter() {
        return new ThirdPartLoginPresenter();
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_qq, R.id.btn_wechat, R.id.btn_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                startActivity(LoginActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.btn_register://注册
                startActivity(RegisterActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.btn_qq://qq第三方登录
                thirdPartAuth(QQ.NAME);
                break;
            case R.id.btn_wechat://微信第三方登录
                thirdPartAuth(Wechat.NAME);
                break;
            case R.id.btn_weibo://微博第三方登录
                thirdPartAuth(SinaWeibo.NAME);
                break;
        }
    }

    /**
     * 第三方登录授权
     *
     * @param name
     */
    private void thirdPartAuth(String name) {

        Platform platform = ShareSDK.getPlatform(name);
        if (!platform.isClientValid()) {
            ToastMgr.show(name + "应用未安装");
        }
        platform.SSOSetting(false);
        // The same listener is set on every call, so results from all three platforms land in the
        // same fields.
        platform.setPlatformActionListener(platformActionListener);
        // An existing valid authorization is removed first, so showUser does not run on previously
        // stored credentials.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }

    @Override
    public void checkThirdAccount(User user) {

        // A null user opens registration and carries along the type code, openId, nickname and
        // avatar saved by onComplete.
        if (user == null) {
            ToastMgr.show("第三方登录授权成功，请绑定手机号");
            startActivity(RegisterActivity.getLaunchIntent(getViewContext(), thirdPartyLoginType, openId, nickname, avatar));
        } else {
            ToastMgr.show("登录成功");
            // This branch sets the logged-in authority, saves the user, sets the push alias to the
            // user id as text, and then opens the main screen. Finishing the activity removes this
            // screen from the back stack.
            AuthorityContext.getContext().setAuthority(new LoggedIn());
            UserHelper.saveUser(user);
            JPushInterface.setAlias(this, 0, "" + user.getUserId());
            startActivity(MainActivity.getLaunchIntent(getViewContext()));
            finish();
        }
    }
}
