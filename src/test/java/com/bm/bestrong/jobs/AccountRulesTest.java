/*
 * Checks what the account screens refuse: login with the phone-state permission denied, a missing
 * or malformed phone number, passwords that break the letters-and-digits, 8-to-18 rule,
 * registration with the terms box unticked, and SMS codes for an unknown phone. tapAndSee clicks
 * and then waits for a toast with the exact expected text, so each refusal is identified by its
 * message. The SMS test replaces RxJava's computation scheduler with a TestScheduler. The resend
 * countdown then moves only when the test advances that clock, and RxJavaHooks.reset() undoes the
 * replacement in a finally block.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.bm.bestrong.view.enterprise.RegisterActivity;
import com.bm.bestrong.view.enterprise.VerificationCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountRulesTest extends AppTestBase {

    /**
     * Only the stored user is cleared here. Each test grants or denies the phone-state permission
     * itself.
     */
    @Before
    public void loggedOut() {
        UserHelper.removeUser();
    }

    static void grantPhoneState() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static void tapAndSee(android.app.Activity a, int button, String toast) {
        click(a, button);
        // toast.equals(latestToast()) treats a null latest toast as "not yet", so the wait
        // continues until the expected text appears.
        await(() -> toast.equals(latestToast()));
    }

    @Test
    public void passwordLogin_refusesBadInputAndMissingPermission() {
        // With the permission denied, valid phone and password still give the permission toast, so
        // that check comes before the field checks.
        shadowOf((Application) context()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = start(LoginActivity.class, LoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_user, "13800000001");
        type(login, R.id.et_password, "abc12345");
        tapAndSee(login, R.id.btn_login, "设备权限被禁止获取，请前往设置-应用-权限进行设置");

        grantPhoneState();
        // A fresh login screen starts with empty fields. Only the password is typed, so the
        // missing phone is reported first.
        login = start(LoginActivity.class, LoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_password, "abc12345");
        tapAndSee(login, R.id.btn_login, "请输入手机号");
        // Ten digits, one short of the eleven in 13800000001, gives the wrong-number message
        // instead of the missing-number one.
        type(login, R.id.et_user, "1380000000");
        tapAndSee(login, R.id.btn_login, "请输入正确的手机号");
        type(login, R.id.et_user, "13800000001");
        // In order, these are: 7 characters (below 8), digits only, letters only, 20 characters
        // (above 18), and a password containing an underscore. Each one must get the same rule
        // message.
        for (String bad : new String[]{"abc1234", "12345678", "abcdefgh", "abc12345678901234567", "abc_12345"}) {
            type(login, R.id.et_password, bad);
            tapAndSee(login, R.id.btn_login, "字母数字结合，长度在8~18之间");
        }
    }

    @Test
    public void register_refusesUntickedTerms() throws Exception {
        grantPhoneState();
        RegisterActivity reg = start(RegisterActivity.class, RegisterActivity.getLaunchIntent(context()));
        type(reg, R.id.et_ver, AccountJobsTest.imageCode(reg));
        type(reg, R.id.et_phone, "13700000034");
        tapAndSee(reg, R.id.btn_get_code, "验证码发送成功，请注意查收");
        String sms = server.smsCode("13700000034");
        type(reg, R.id.et_password, "reg12345");
        // Clicking the box unticks it, so it starts ticked, and the registration below must be
        // refused.
        click(reg, R.id.iv_checkbox);
        type(reg, R.id.et_code, sms);
        tapAndSee(reg, R.id.btn_register, "请勾选使用条款和隐私政策");
        // A refused registration leaves no user row at the server and no stored user in the app.
        assertNull(server.find("users", "cellphone", "13700000034"));
        assertNull(UserHelper.getUser());
    }

    @Test
    public void smsLogin_countdownBlocksResendForSixtySeconds_unknownPhoneRefused() {
        TestScheduler clock = new TestScheduler();
        // From here on every request for the computation scheduler returns `clock`, so time-based
        // work waits for the test to advance it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            grantPhoneState();
            VerificationCodeLoginActivity login = start(VerificationCodeLoginActivity.class, VerificationCodeLoginActivity.getLaunchIntent(context()));
            TextView getCode = (TextView) login.findViewById(R.id.btn_get_code);
            type(login, R.id.et_cellphone, "13899999998");
            // For a phone the server does not know, no code is sent and the button stays enabled,
            // so no countdown starts.
            tapAndSee(login, R.id.btn_get_code, "该手机号未注册");
            assertTrue(getCode.isEnabled());

            type(login, R.id.et_cellphone, "13800000001");
            tapAndSee(login, R.id.btn_get_code, "验证码发送成功，请注意查收");
            // triggerActions runs the work that is due at the current virtual time, giving the
            // first tick "60s". idle then lets the main thread update the button.
            clock.triggerActions();
            idle();
            assertEquals("60s", getCode.getText().toString());
            // After 59 one-second steps, 60 − 59 leaves "1s", and the button is still disabled.
            // One more second ends the countdown and re-enables the button with its original text.
            for (int i = 0; i < 59; i++) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                idle();
            }
            assertEquals("1s", getCode.getText().toString());
            assertFalse(getCode.isEnabled());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            assertEquals("获取验证码", getCode.getText().toString());
            assertTrue(getCode.isEnabled());

            // The code sent while the countdown ran still logs the user in after the countdown has
            // ended.
            type(login, R.id.et_code, server.smsCode("13800000001"));
            click(login, R.id.btn_login);
            assertEquals(MainActivity.class.getName(), AccountJobsTest.awaitStarted(login).getComponent().getClassName());
        } finally {
            RxJavaHooks.reset();
        }
    }
}
