/*
 * Checks that the password-change, feedback and block screens refuse bad input on the screen
 * itself. Each test makes a fresh user, drives one screen into a refusal and asserts the toast,
 * then confirms the screen is still open and the server data is unchanged. change types the three
 * password fields and taps the title bar's right action.
 */
package com.bm.bestrong.jobs;

import android.content.Intent;
import android.widget.ListView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.basicinformation.ChangePasswordActivity;
import com.bm.bestrong.view.mine.setting.EditShieldPeopleActivity;
import com.bm.bestrong.view.mine.setting.FeedBackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.bm.bestrong.jobs.MeJobsTest.clickRight;
import static com.bm.bestrong.jobs.MeJobsTest.freshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SettingsRulesTest extends AppTestBase {

    static void change(ChangePasswordActivity a, String old, String pwd, String again) {
        type(a, R.id.et_old_password, old);
        type(a, R.id.et_new_password, pwd);
        type(a, R.id.et_new_password_again, again);
        clickRight(a);
    }

    // The screen's checks: empty, mismatch, 8-18 letters and digits; nothing reaches the stand-in.
    @Test
    public void changePasswordRefusals() {
        JsonObject u = freshUser();
        // The stored password is kept so the end of the test can show that no attempt changed it.
        String kept = u.get("password").getAsString();
        ChangePasswordActivity a = start(ChangePasswordActivity.class, ChangePasswordActivity.getLaunchIntent(context()));
        change(a, "", "newpass99", "newpass99");
        assertEquals("请输入旧密码", latestToast());
        change(a, "abc12345", "", "");
        assertEquals("请输入新密码", latestToast());
        change(a, "abc12345", "newpass99", "newpass98");
        assertEquals("两次密码输入不一致", latestToast());
        // The cases include letters only, digits only, too short, and an underscore. Each bad
        // value is passed as the assertion message, so a failure names it.
        for (String bad : new String[]{"abcdefgh", "12345678", "ab12", "abcd1234abcd12345", "abc_12345"}) {
            change(a, "abc12345", bad, bad);
            assertEquals(bad, "字母数字结合，长度在8~18之间", latestToast());
        }
        assertFalse(a.isFinishing());
        assertEquals(kept, u.get("password").getAsString());
    }

    // Feedback without text (blank too) is refused even with a photo; nothing reaches the stand-in.
    @Test
    public void emptyFeedbackRefused() throws Exception {
        JsonObject u = freshUser();
        MeJobsTest.pickable("图");
        FeedBackActivity a = start(FeedBackActivity.class, new Intent(context(), FeedBackActivity.class));
        android.widget.GridView grid = a.findViewById(R.id.gv_album);
        grid.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        await(() -> grid.getAdapter().getCount() == 2);
        // Only spaces are typed, so the screen must treat blank text as empty.
        type(a, R.id.et_suggestion, "   ");
        click(a, R.id.tv_submit);
        assertEquals("请输入意见或反馈", latestToast());
        // The 300 ms sleep and idle give any request started by mistake time to reach the server
        // before the table is checked.
        Thread.sleep(300);
        idle();
        assertFalse(a.isFinishing());
        synchronized (server) { assertNull(server.find("feedbacks", "userId", u.get("userId").getAsString())); }
    }

    // Blocking with nobody chosen is refused on the screen; a second tap on a row unchooses it.
    @Test
    public void blockNeedsAChosenFriend() {
        JsonObject u = freshUser();
        synchronized (server) {
            JsonObject f = new JsonObject();
            f.add("userId", u.get("userId"));
            f.addProperty("followId", 2);
            server.table("follows").add(f);
        }
        EditShieldPeopleActivity a = start(EditShieldPeopleActivity.class, EditShieldPeopleActivity.getLaunchIntent(context()));
        ListView people = a.findViewById(R.id.lv_people_list);
        // One follow row means exactly one person in the picker.
        await(() -> people.getAdapter().getCount() == 1);
        clickRight(a);
        assertEquals("请选择一个联系人", latestToast());
        people.getAdapter().getView(0, null, people).findViewById(R.id.ll_parent).performClick();
        // The second click on the same row, each on a freshly built view, removes the choice
        // again, so the right action refuses as if no one were picked.
        people.getAdapter().getView(0, null, people).findViewById(R.id.ll_parent).performClick();
        clickRight(a);
        assertEquals("请选择一个联系人", latestToast());
        assertFalse(a.isFinishing());
        synchronized (server) { assertFalse(server.table("blacklist").toString().contains("\"userId\":" + u.get("userId"))); }
    }
}
