/*
 * Drives the account screens from start to finish against `server`: QQ sign-in that binds a phone,
 * password login, SMS code login, registration with its terms page, resetting a forgotten
 * password, and the main screen's four tabs. Each test types into fields and clicks buttons. It
 * then uses await to wait for the app or the server to react, and reads the next started Intent,
 * the latest toast, the user stored by UserHelper and the rows held by `server`. Before each test
 * the phone-state permission is granted and any stored user is removed, so every test starts
 * logged out. AccountRulesTest also uses the static helpers imageCode and awaitStarted.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.LaunchApp;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.enterprise.ForgotPasswordActivity;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.bm.bestrong.view.enterprise.RegisterActivity;
import com.bm.bestrong.view.enterprise.ThirdPartLoginActivity;
import com.bm.bestrong.view.enterprise.VerificationCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTestBase {

    /**
     * As well as granting READ_PHONE_STATE, this removes the stored user, so checks on
     * UserHelper.getUser() start from no user.
     */
    @Before
    public void grantPhoneState() {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        UserHelper.removeUser();
    }

    /** The code the user reads from the screen's image code picture. */
    static String imageCode(Activity a) throws Exception {
        // getDeclaredField only looks at the fields of the activity's own class, so the screen
        // passed in must declare `uuid` itself, not inherit it.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("uuid");
        f.setAccessible(true);
        // The screen sets uuid only after it starts. Until then there is no key, and
        // server.imageCode has nothing to look up.
        await(() -> f.get(a) != null);
        return server.imageCode((String) f.get(a));
    }

    static Intent awaitStarted(Activity a) {
        // A lambda can only capture effectively final locals. The one-element array lets the
        // waiting condition keep the Intent it found, and that same Intent is returned.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    @Test
    public void signInWithPlatform_unknownAccountBindsPhone_boundAccountLogsIn() throws Exception {
        // The value set here is the one the server later holds as the bound user's thirdQq. The
        // finally block clears it, so the property does not stay set after this test, whether it
        // passes or fails.
        System.setProperty("bestrong.signin.QQ", "qq-openid-31");
        try {
            unknownAccountBinds_boundAccountLogsIn();
        } finally {
            System.clearProperty("bestrong.signin.QQ");
        }
    }

    /**
     * The first pass uses a QQ account that is not yet known, so the app asks for a phone to bind.
     * The second pass uses the same account, which is now bound, so it goes straight to the main
     * screen.
     */
    private void unknownAccountBinds_boundAccountLogsIn() throws Exception {
        ThirdPartLoginActivity entry = start(ThirdPartLoginActivity.class, ThirdPartLoginActivity.getLaunchIntent(context()));
        click(entry, R.id.btn_qq);
        Intent bind = awaitStarted(entry);
        assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("第三方登录授权成功，请绑定手机号", latestToast());

        RegisterActivity register = start(RegisterActivity.class, bind);
        // In binding mode the register screen shows "绑定" on its button and hides its other
        // registration options.
        assertEquals("绑定", ((TextView) register.findViewById(R.id.btn_register)).getText().toString());
        assertEquals(View.GONE, register.findViewById(R.id.ll_other_regist).getVisibility());
        type(register, R.id.et_phone, "13700000031");
        // The image code has to be filled in before the SMS code is requested.
        type(register, R.id.et_ver, imageCode(register));
        click(register, R.id.btn_get_code);
        // The SMS code only exists at the server once the send request has been answered, so the
        // test waits for it before typing it in.
        await(() -> server.smsCode("13700000031") != null);
        type(register, R.id.et_code, server.smsCode("13700000031"));
        type(register, R.id.et_password, "bind1234");
        click(register, R.id.btn_register);
        assertEquals(MainActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
        assertEquals("13700000031", UserHelper.getUser().getCellphone());
        assertEquals("qq-openid-31", server.find("users", "cellphone", "13700000031").get("thirdQq").getAsString());

        // Logging out here makes the second run sign in through QQ again instead of reusing the
        // session just made.
        UserHelper.removeUser();
        entry = start(ThirdPartLoginActivity.class, ThirdPartLoginActivity.getLaunchIntent(context()));
        click(entry, R.id.btn_qq); // the same QQ account, now bound
        assertEquals(MainActivity.class.getName(), awaitStarted(entry).getComponent().getClassName());
        assertEquals("登录成功", latestToast());
        assertEquals("13700000031", UserHelper.getUser().getCellphone());
    }

    @Test
    public void passwordLogin_wrongRefused_rightOpensMain() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_user, "13800000001");
        // "abc12346" differs from the account's password only in its last digit.
        type(login, R.id.et_password, "abc12346");
        click(login, R.id.btn_login);
        await(() -> "账号或密码错误".equals(latestToast()));
        // After a refused login no user is stored.
        assertEquals(null, UserHelper.getUser());

        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("阿强", UserHelper.getUser().getNickName());
        // A successful login opens MainActivity and also finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLogin_withResendCountdown() {
        VerificationCodeLoginActivity login = start(VerificationCodeLoginActivity.class, VerificationCodeLoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_cellphone, "13800000002");
        click(login, R.id.btn_get_code);
        TextView getCode = (TextView) login.findViewById(R.id.btn_get_code);
        // While the countdown runs, the button shows seconds such as "60s" and is disabled.
        await(() -> getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        assertEquals("验证码发送成功，请注意查收", latestToast());

        // The code read from the server for this phone is the one this request just sent.
        type(login, R.id.et_code, server.smsCode("13800000002"));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // The server's account for 13800000002 has id 2, so the stored id shows which user logged
        // in.
        assertEquals(2L, (long) UserHelper.getUserId());
    }

    @Test
    public void register_termsPage_thenLoggedIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.getLaunchIntent(context()));
        // The terms page is checked separately. The register screen keeps its state, so the test
        // goes on typing into it afterwards.
        click(register, R.id.btn_see_rule);
        Intent terms = awaitStarted(register);
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        WebActivity web = start(WebActivity.class, terms);
        assertTrue(LaunchApp.visibleTexts(web.getWindow().getDecorView()).contains("使用条款&隐私政策"));

        type(register, R.id.et_phone, "13700000032");
        type(register, R.id.et_ver, imageCode(register));
        click(register, R.id.btn_get_code);
        await(() -> server.smsCode("13700000032") != null);
        type(register, R.id.et_code, server.smsCode("13700000032"));
        type(register, R.id.et_password, "reg12345");
        click(register, R.id.btn_register);
        assertEquals(MainActivity.class.getName(), awaitStarted(register).getComponent().getClassName());
        assertEquals("13700000032", UserHelper.getUser().getCellphone());
        // A separate login with the new phone and password has to succeed, which proves the
        // registered password was stored.
        assertEquals("13700000032", login("13700000032", "reg12345").getCellphone());
    }

    @Test
    public void resetForgottenPassword_newWorksOldRefused() throws Exception {
        // Seeds the user directly in the server's users table. The id comes from server.nextId,
        // and the password is stored as md5 of "old12345", not as typed.
        com.google.gson.JsonObject u = new com.google.gson.JsonObject();
        u.addProperty("userId", server.nextId("users", "userId"));
        u.addProperty("cellphone", "13700000033");
        u.addProperty("password", md5("old12345"));
        u.addProperty("nickName", "忘记密码的人");
        server.table("users").add(u);

        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, ForgotPasswordActivity.getLaunchIntent(context()));
        type(forgot, R.id.et_phone, "13700000033");
        type(forgot, R.id.et_ver, imageCode(forgot));
        click(forgot, R.id.btn_get_code);
        await(() -> "验证码发送成功，请注意查收".equals(latestToast())); // the app's answer, not just the stand-in's code: else its toast may land after the reset's
        type(forgot, R.id.et_code, server.smsCode("13700000033"));
        type(forgot, R.id.et_password, "new12345");
        click(forgot, R.id.btn_complete);
        // Both conditions must hold: the reset screen has closed and its success toast is the
        // latest one.
        await(() -> forgot.isFinishing() && "重置密码成功,请重新登陆".equals(latestToast()));

        LoginActivity login = start(LoginActivity.class, LoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_user, "13700000033");
        // After the reset, the old password must be refused and the new one must open the main
        // screen.
        type(login, R.id.et_password, "old12345");
        click(login, R.id.btn_login);
        await(() -> "账号或密码错误".equals(latestToast()));
        type(login, R.id.et_password, "new12345");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void mainScreen_opensWithItsFourTabs() {
        loginAsMember();
        MainActivity main = start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        List<String> texts = LaunchApp.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "课程", "运动圈", "我")));
        com.calmeto.views.tab.InterceptedFragmentTabHost tabs = (com.calmeto.views.tab.InterceptedFragmentTabHost) main.findViewById(R.id.tabhost);
        String[] fragments = {"NewHomePageFragment", "CourseFragment", "MovementCircleFragment", "PersonCenterFragment"};
        // The tabs are visited out of order, so each switch leaves a different tab. fragments[i]
        // is indexed by tab number, not by loop position.
        for (int i : new int[]{0, 2, 3, 1}) {
            tabs.setCurrentTab(i); // what a tap on the tab does (Robolectric's TabHost takes no taps)
            idle();
            // The shown fragment is looked up by the current tab's tag, the tag under which the
            // tab host adds it.
            android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
            assertNotNull(f);
            assertEquals(fragments[i], f.getClass().getSimpleName());
        }
    }
}
