/*
 * Lets the user link or unlink QQ, WeChat and Weibo accounts. Each row's state is held in an
 * isXxxBind flag plus its label text and colour. renderUserInfo sets all three rows from a User.
 * bingThirdAccountSuccess and unbingThirdAccountSuccess flip one row by type code: "0" for QQ, "1"
 * for WeChat, "2" for Weibo. Tapping an unlinked row starts ShareSDK authorization, whose listener
 * sends the type code and user id to the presenter. Tapping a linked row asks for confirmation and
 * opens UnbingThirdAccountActivity. Unlink results come in over RxBus under
 * KEY_THIRDPART_UNBING_SUCCESS.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ChangeThirdPartBindAccountPresenter;
import com.bm.bestrong.view.interfaces.ChangeThirdPartBindAccountView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.HashMap;

public class ChangeThirdPartBindAccountActivity extends BaseActivity<ChangeThirdPartBindAccountView, ChangeThirdPartBindAccountPresenter> implements ChangeThirdPartBindAccountView {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChangeThirdPartBindAccountActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_qq_bind)
    TextView tvQqBind;
    @Bind(R.id.tv_wchat_bind)
    TextView tvWeChatBind;
    @Bind(R.id.tv_weibo_bind)
    TextView tvWeiboBind;

    private String accessToken;
    private String openId;
    private String nickname;
    private String avatar;
    /**
     * Type code of the platform last authorized. onComplete overwrites it from the platform name
     * before it is sent to the presenter.
     */
    private String thirdPartyLoginType;
    /**
     * Each flag decides in onViewClicked whether a tap links or unlinks that row. All three start
     * false until renderUserInfo or a success callback sets them.
     */
    private boolean isQqBind = false;
    private boolean isWeChatBind = false;
    private boolean isWeiboBind = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_thirdpart_bind_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("绑定账号");
        // Subscribing here in init means unlink events are received for as long as this screen's
        // lifecycle binding allows.
        initRxBus();
    }

    private void initRxBus() {
        // The payload is the type code of the unlinked account; for example, "1" resets the WeChat
        // row. compose(bindToLifecycle()) ties the subscription to this activity so it ends with
        // it.
        RxBus.getDefault().toObservable(String.class, "KEY_THIRDPART_UNBING_SUCCESS")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        unbingThirdAccountSuccess(data);
                    }
                });
    }

    @Override
    protected ChangeThirdPartBindAccountPresenter createPresenter() {
        return new ChangeThirdPartBindAccountPresenter();
    }

    @OnClick({R.id.tv_qq_bind, R.id.tv_wchat_bind, R.id.tv_weibo_bind})
    public void onViewClicked(View view) {
        // Every row follows the same rule. If it is linked, the tap opens the unlink dialog with
        // that row's code; otherwise it starts authorization on the matching ShareSDK platform.
        switch (view.getId()) {
            case R.id.tv_qq_bind:
                if (isQqBind) {
                    unbingThirdAccount("0");
                } else {
                    thirdPartAuth(QQ.NAME);
                }
                break;
            case R.id.tv_wchat_bind:
                if (isWeChatBind) {
                    unbingThirdAccount("1");
                } else {
                    thirdPartyLoginType = "1";
                    thirdPartAuth(Wechat.NAME);
                }
                break;
            case R.id.tv_weibo_bind:
                if (isWeiboBind) {
                    unbingThirdAccount("2");
                } else {
                    thirdPartAuth(SinaWeibo.NAME);
                }
                break;
        }
    }

    @Override
    public void renderUserInfo(User user) {
        // A null user leaves all rows and flags as they were. A non-empty third-party field counts
        // as linked: the row shows the unlink label in grey. An empty field shows the link label
        // in the primary colour.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getThirdQq())) {
                isQqBind = true;
                tvQqBind.setText("解绑");
                tvQqBind.setTextColor(getResources().getColor(R.color.textColor_gary));
            } else {
                isQqBind = false;
                tvQqBind.setText("绑定");
                tvQqBind.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (!TextUtils.isEmpty(user.getThirdWeixin())) {
                isWeChatBind = true;
                tvWeChatBind.setText("解绑");
                tvWeChatBind.setTextColor(getResources().getColor(R.color.textColor_gary));
            } else {
                isWeChatBind = false;
                tvWeChatBind.setText("绑定");
                tvWeChatBind.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            if (!TextUtils.isEmpty(user.getThirdWeibo())) {
                isWeiboBind = true;
                tvWeiboBind.setText("解绑");
                tvWeiboBind.setTextColor(getResources().getColor(R.color.textColor_gary));
            } else {
                isWeiboBind = false;
                tvWeiboBind.setText("绑定");
                tvWeiboBind.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    @Override
    public void bingThirdAccountSuccess(String thirdPartyLoginType) {
        // Codes other than "0", "1" and "2" match no case and change nothing. A null code throws,
        // because a Java string switch dereferences its argument.
        switch (thirdPartyLoginType) {
            case "0":
                isQqBind = true;
                tvQqBind.setText("解绑");
                tvQqBind.setTextColor(getResources().getColor(R.color.textColor_gary));
                ToastMgr.show("QQ绑定成功");
                break;
            case "1":
                isWeChatBind = true;
                tvWeChatBind.setText("解绑");
                tvWeChatBind.setTextColor(getResources().getColor(R.color.textColor_gary));
                ToastMgr.show("微信绑定成功");
                break;
            case "2":
                isWeiboBind = true;
                tvWeiboBind.setText("解绑");
                tvWeiboBind.setTextColor(getResources().getColor(R.color.textColor_gary));
                ToastMgr.show("微博绑定成功");
                break;
        }
    }

    /**
     * Reverse of bingThirdAccountSuccess. It sets the flag false and restores the link label and
     * the primary colour. In this file it is called only from the RxBus subscription.
     */
    private void unbingThirdAccountSuccess(String thirdPartyLoginType){
        switch (thirdPartyLoginType) {
            case "0":
                isQqBind = false;
                tvQqBind.setText("绑定");
                tvQqBind.setTextColor(getResources().getColor(R.color.colorPrimary));
                ToastMgr.show("已解除QQ绑定");
                break;
            case "1":
                isWeChatBind = false;
                tvWeChatBind.setText("绑定");
                tvWeChatBind.setTextColor(getResources().getColor(R.color.colorPrimary));
                ToastMgr.show("已解除微信绑定");
                break;
            case "2":
                isWeiboBind = false;
                tvWeiboBind.setText("绑定");
                tvWeiboBind.setTextColor(getResources().getColor(R.color.colorPrimary));
                ToastMgr.show("已解除微博绑定");
                break;
        }
    }

    private PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("Tag", "" + throwable.getMessage());
            ToastMgr.show("第三方授权出错");
            // Clearing the stored authorization after an error means the next tap starts
            // authorization from scratch.
            platform.removeAccount(true);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastMgr.show("已取消授权");
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The account details are read from the platform's local store, not from the hashMap
            // argument.
            accessToken = platform.getDb().getToken();
            openId = platform.getDb().getUserId();
            nickname = platform.getDb().getUserName();
            avatar = platform.getDb().getUserIcon();
            // Maps the platform name onto the same type codes the rows use. An unmatched name
            // keeps the previous value of thirdPartyLoginType.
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
            ToastMgr.show("第三方授权成功");
            // Sends only the type code and the platform user id. The row changes only when
            // bingThirdAccountSuccess is called with that code.
            getPresenter().bingThirdAccount(thirdPartyLoginType, openId);
        }
    };

    private void thirdPartAuth(String authName) {
        Platform platform = ShareSDK.getPlatform(authName);
        // A missing client only produces a toast. The authorization attempt continues either way.
        if (!platform.isClientValid()) {
            ToastMgr.show(authName + "应用未安装");
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformActionListener);
        // Any existing authorization is removed first, so showUser asks for authorization again
        // instead of reusing a stored one, and onComplete reads fresh account data.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }

    /**
     * type is the row's code, passed unchanged to UnbingThirdAccountActivity. The negative button
     * has no listener, so it only closes the dialog.
     */
    private void unbingThirdAccount(final String type){
        new AlertDialog.Builder(ChangeThirdPartBindAccountActivity.this)
                .setTitle("解绑账号")
                .setMessage("如需解除绑定，请先验证登录密码，立即前往验证？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(UnbingThirdAccountActivity.getLaunchIntent(getViewContext(), type));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
