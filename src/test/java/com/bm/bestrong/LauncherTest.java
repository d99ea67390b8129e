/*
 * Starts the app as the launcher does and checks that it opens ThirdPartLoginActivity, with the
 * password login, register, QQ, WeChat and Weibo entries on screen.
 */
package com.bm.bestrong;

import android.app.Activity;

import com.bm.bestrong.view.enterprise.ThirdPartLoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTestBase {

    @Test
    public void launcherOpensTheEntryScreen() throws Exception {
        Activity activity = LaunchApp.launch();
        assertEquals(ThirdPartLoginActivity.class, activity.getClass());
        List<String> texts = LaunchApp.visibleTexts(activity.getWindow().getDecorView());
        // Extra texts on the screen are allowed, and a failure message lists every text that was
        // found.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("密码登录", "注册账号", "QQ", "微信", "微博")));
    }
}
