/*
 * Acts as the settings menu: every row except logout opens another screen through that screen's
 * getLaunchIntent. The logout row first asks for confirmation. Only after the user confirms does
 * it clear the stored user, remove the push alias, mark the authority context as logged out,
 * finish every tracked activity, and open the login screen. createPresenter returns null because
 * this screen makes no presenter calls of its own.
 */
package com.bm.bestrong.view.mine.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.bm.bestrong.view.mine.basicinformation.SetPwdActivity;
import com.bm.bestrong.view.mine.feedback.HelpAndFeedbackActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.common.AppManager;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ll_message_set)
    LinearLayout llMessageSet;
    @Bind(R.id.ll_shield_set)
    LinearLayout llShieldSet;
    @Bind(R.id.ll_privacy_set)
    LinearLayout llPrivacySet;
    @Bind(R.id.ll_cash_set)
    LinearLayout llCashSet;
    @Bind(R.id.ll_kefu)
    LinearLayout llKefu;
    @Bind(R.id.ll_help)
    LinearLayout llHelp;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.ll_logout)
    LinearLayout llLogout;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.ll_message_set, R.id.ll_shield_set, R.id.ll_privacy_set, R.id.ll_password_set, R.id.ll_cash_set, R.id.ll_kefu, R.id.ll_help, R.id.ll_about_us, R.id.ll_logout})
    public void onViewClicked(View view) {
        // Each case maps one row id to one action. An id that is not listed falls through without
        // doing anything.
        switch (view.getId()) {
            case R.id.ll_message_set:
                // 用于设置推送消息。
                startActivity(MessageSettingActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_shield_set:
                // 用于设置黑名单
                startActivity(ShieldSettingActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_privacy_set:
                // 用于设置谁能评论我、能否通过定位找到我、能否获取我的手机号
                startActivity(PrivacySettingActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_password_set:
                // 用于设置密码
                startActivity(SetPwdActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_cash_set:
                // 用于清理缓存文件
                startActivity(CacheManagerActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_kefu:
                // 联系客服
                startActivity(ContactCustomerServiceActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_help:
                // 帮助与反馈
                startActivity(HelpAndFeedbackActivity.getLaunchIntent(getViewContext()));
                break;
            // Unlike the other rows, this one only opens the about screen and has no extra
            // explanatory comment.
            case R.id.ll_about_us:
                startActivity(AboutUsActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_logout:
                logout();
                break;
        }
    }

    /**
     * Nothing is cleared until the user presses the confirm button. The cancel button has a null
     * listener, so it just closes the dialog.
     */
    private void logout() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出登录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // The steps run in a fixed order: local and push state are dropped before the
                    // screens are closed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清除本地保存的用户。
                        UserHelper.removeUser();
                        // 推送也要切断
                        JPushInterface.deleteAlias(SettingActivity.this, 0);
                        // Runs after the stored user is removed, so anything reacting to the
                        // logged-out state no longer finds that user.
                        AuthorityContext.getContext().loggedOut();
                        // 结束所有界面。
                        AppManager.getAppManager().finishAllActivity();
                        // 跳转登录界面
                        startActivity(LoginActivity.getLaunchIntent(getViewContext()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
