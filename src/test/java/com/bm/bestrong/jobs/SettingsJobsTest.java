/*
 * Drives the settings screens end to end under Robolectric against the server object inherited
 * from AppTestBase. Each test logs a fresh user in through MeJobsTest helpers, starts activities,
 * types and clicks, then uses await until the screen or the server's tables show the expected
 * result. The static helpers read a user's userSettings row, a SwitchButton's state, the ListView
 * inside a pull-to-refresh layout and its row count without header views, and confirm the latest
 * alert. Server tables are read and written inside synchronized (server) blocks, the same lock the
 * tests hold when they seed follows or edit feedback rows.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.LaunchApp;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.utils.FileUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.authority.AuthorityContext;
import com.bm.bestrong.view.enterprise.LoginActivity;
import com.bm.bestrong.view.enterprise.ThirdPartLoginActivity;
import com.bm.bestrong.view.mine.basicinformation.ChangePasswordActivity;
import com.bm.bestrong.view.mine.basicinformation.SetPwdActivity;
import com.bm.bestrong.view.mine.feedback.FeedbackActivity;
import com.bm.bestrong.view.mine.feedback.FeedbackDetailActivity;
import com.bm.bestrong.view.mine.feedback.HelpAndFeedbackActivity;
import com.bm.bestrong.view.mine.setting.AboutUsActivity;
import com.bm.bestrong.view.mine.setting.CacheManagerActivity;
import com.bm.bestrong.view.mine.setting.ContactCustomerServiceActivity;
import com.bm.bestrong.view.mine.setting.EditShieldPeopleActivity;
import com.bm.bestrong.view.mine.setting.FeedBackActivity;
import com.bm.bestrong.view.mine.setting.MessageSettingActivity;
import com.bm.bestrong.view.mine.setting.PrivacySettingActivity;
import com.bm.bestrong.view.mine.setting.QuestionDetailActivity;
import com.bm.bestrong.view.mine.setting.SettingActivity;
import com.bm.bestrong.view.mine.setting.ShieldSettingActivity;
import com.bm.bestrong.widget.BottomMenuDialog;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.bm.bestrong.jobs.MeJobsTest.clickRight;
import static com.bm.bestrong.jobs.MeJobsTest.follow;
import static com.bm.bestrong.jobs.MeJobsTest.freshUser;
import static com.bm.bestrong.jobs.MeJobsTest.text;
import static com.bm.bestrong.jobs.MeJobsTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobsTest extends AppTestBase {

    /**
     * Looks up the userSettings row whose userId matches the user's, holding the server lock so
     * the read doesn't interleave with other code locking server. Callers chain get on the result,
     * so a missing row throws NullPointerException there.
     */
    static JsonObject settingsOf(JsonObject u) {
        synchronized (server) { return server.find("userSettings", "userId", u.get("userId").getAsString()); }
    }

    /**
     * True when the SwitchButton with this id is checked; the cast throws ClassCastException if
     * the id names another view type.
     */
    static boolean on(android.app.Activity a, int id) {
        return ((SwitchButton) a.findViewById(id)).isChecked();
    }

    /**
     * The pull-to-refresh layout with id ptr wraps the real ListView; getPtrView returns that
     * inner list, which carries the adapter and takes the item clicks.
     */
    static ListView listOf(android.app.Activity a) {
        return ((PtrAutoLoadMoreLayout<ListView>) a.findViewById(R.id.ptr)).getPtrView();
    }

    /**
     * Counts data rows only. When header or footer views are present the adapter is a
     * HeaderViewListAdapter, so the wrapped adapter's count is used: one header and one blocked
     * friend gives 1, not 2.
     */
    static int rows(ListView list) {
        android.widget.ListAdapter ad = list.getAdapter();
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter().getCount() : ad.getCount();
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog. It then
     * idles the main looper so the click's follow-up work runs before the caller asserts.
     */
    static void confirmAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // confirm log out: the kept user is gone, every screen closes, the login screen opens; the launcher starts next time.
    @Test
    public void logOut() throws Exception {
        freshUser();
        // An AboutUsActivity is left open beneath the settings screen, so the test can check that
        // logging out finishes screens other than the one tapped.
        AboutUsActivity behind = start(AboutUsActivity.class, AboutUsActivity.getLaunchIntent(context()));
        SettingActivity a = start(SettingActivity.class, SettingActivity.getLaunchIntent(context()));
        click(a, R.id.ll_logout);
        confirmAlert();
        assertNull(UserHelper.getUser());
        assertFalse(AuthorityContext.getContext().isLoggedIn());
        assertTrue(a.isFinishing() && behind.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // With no user kept, LaunchApp.launch() must return a ThirdPartLoginActivity, so the next
        // cold start goes to third-party login.
        assertEquals(ThirdPartLoginActivity.class, LaunchApp.launch().getClass());
    }

    // Setting > password > login password: the old one checked, the new one then logs in.
    @Test
    public void changeLoginPassword() {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JsonObject u = freshUser();
        SettingActivity set = start(SettingActivity.class, SettingActivity.getLaunchIntent(context()));
        click(set, R.id.ll_password_set);
        SetPwdActivity pwd = follow(set, SetPwdActivity.class);
        click(pwd, R.id.ll_pwd);
        ChangePasswordActivity a = follow(pwd, ChangePasswordActivity.class);
        // The old password typed here must match the fresh user's current password, or the change
        // would be refused.
        type(a, R.id.et_old_password, "abc12345");
        type(a, R.id.et_new_password, "newpass99");
        type(a, R.id.et_new_password_again, "newpass99");
        clickRight(a);
        // The screen finishes after the change is accepted, so waiting on isFinishing waits for
        // the server's answer before the toast is read.
        await(a::isFinishing);
        assertEquals("密码修改成功", latestToast());

        // The kept user is removed first, so reaching MainActivity afterwards depends on logging
        // in with the new password.
        UserHelper.removeUser();
        LoginActivity login = start(LoginActivity.class, LoginActivity.getLaunchIntent(context()));
        type(login, R.id.et_user, u.get("cellphone").getAsString());
        type(login, R.id.et_password, "newpass99");
        click(login, R.id.btn_login);
        // A one-element array holds the intent because a lambda can only capture effectively final
        // locals. The await condition both stores the next started intent and tests it for null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    // privacy (phone switch off, only fans may comment) and message (system off) saved and shown again.
    @Test
    public void privacyAndMessageSettings() {
        JsonObject u = freshUser();
        PrivacySettingActivity p = start(PrivacySettingActivity.class, PrivacySettingActivity.getLaunchIntent(context()));
        // Both switches start on for a fresh user. Waiting for them shows the settings have
        // loaded, so the first click flips a loaded value.
        await(() -> on(p, R.id.sw_contact) && on(p, R.id.sw_nearby));
        click(p, R.id.sw_contact);
        // The switch saves at once, with no save button, so the test waits on the server row
        // rather than on the screen.
        await(() -> settingsOf(u).get("findMeByPhone").getAsInt() == 0);
        click(p, R.id.ll_fans);
        await(() -> "fans".equals(settingsOf(u).get("whoCanComment").getAsString()));
        // A second instance of the screen reads the settings back from the server, so its switch
        // and the fans icon prove the values were saved, not just shown.
        PrivacySettingActivity again = start(PrivacySettingActivity.class, PrivacySettingActivity.getLaunchIntent(context()));
        await(() -> on(again, R.id.sw_nearby));
        assertFalse(on(again, R.id.sw_contact));
        // The chosen who-can-comment option is recognised by the icon resource that Robolectric
        // records as the ImageView's background.
        assertEquals(R.mipmap.icon_train_category_choose, shadowOf(((ImageView) again.findViewById(R.id.iv_fans)).getBackground()).getCreatedFromResId());

        MessageSettingActivity m = start(MessageSettingActivity.class, MessageSettingActivity.getLaunchIntent(context()));
        await(() -> on(m, R.id.sw_system_message));
        click(m, R.id.sw_system_message);
        await(() -> settingsOf(u).get("messageSystem").getAsInt() == 0);
        // The other message switch's field, pushToFans, must still be 1 after the system switch
        // was turned off.
        assertEquals(1, settingsOf(u).get("pushToFans").getAsInt());
        MessageSettingActivity m2 = start(MessageSettingActivity.class, MessageSettingActivity.getLaunchIntent(context()));
        // sw_allow_push being on is the sign that the reopened screen has loaded; only then is the
        // system switch's off state read.
        await(() -> on(m2, R.id.sw_allow_push));
        assertFalse(on(m2, R.id.sw_system_message));
    }

    // block a followed friend from the contacts list, then unblock them from the block list.
    @Test
    public void blockAndUnblock() {
        JsonObject u = freshUser();
        // Two follow rows, for ids 2 and 31, are seeded under the server lock so the contact
        // picker lists two people.
        synchronized (server) {
            for (int id : new int[]{2, 31}) {
                JsonObject f = new JsonObject();
                f.add("userId", u.get("userId"));
                f.addProperty("followId", id);
                server.table("follows").add(f);
            }
        }
        // An ActivityController is kept, unlike start, so the test can later pause and resume this
        // same screen.
        ActivityController<ShieldSettingActivity> c = Robolectric.buildActivity(ShieldSettingActivity.class, ShieldSettingActivity.getLaunchIntent(context())).setup();
        ShieldSettingActivity a = c.get();
        // The empty-state title shows first because the fresh user has blocked nobody.
        await(() -> a.findViewById(R.id.tv_empty_title).getVisibility() == View.VISIBLE);
        click(a, R.id.ll_add_shield_people);
        EditShieldPeopleActivity pick = follow(a, EditShieldPeopleActivity.class);
        ListView people = pick.findViewById(R.id.lv_people_list);
        await(() -> people.getAdapter().getCount() == 2);
        // getView with a null convertView builds a new row view. Row 1 is the second followed
        // person, the one blocked below.
        assertEquals("周教练", textOf(people.getAdapter().getView(1, null, people), R.id.tv_name));
        // Clicking ll_parent in that detached row view marks the person as chosen, through the
        // listener the adapter sets while building the row.
        people.getAdapter().getView(1, null, people).findViewById(R.id.ll_parent).performClick();
        clickRight(pick);
        await(pick::isFinishing);
        assertEquals("添加成功", latestToast());

        // The screen is paused and resumed; the test relies on the resume to reload the list so
        // that it shows the new block.
        c.pause().resume();
        ListView list = listOf(a);
        await(() -> rows(list) == 1);
        // On the full adapter, position 1 is the first data row, past one header view, while rows
        // counts only the wrapped rows.
        assertEquals("周教练", textOf(list.getAdapter().getView(1, null, list), R.id.tv_name));
        // Tapping the row opens a BottomMenuDialog; choosing its first menu item must remove the
        // block and empty the list again.
        list.performItemClick(null, 1, 0);
        ListView menu = ((BottomMenuDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.menus);
        menu.performItemClick(null, 0, 0);
        await(() -> rows(list) == 0 && a.findViewById(R.id.tv_empty_title).getVisibility() == View.VISIBLE);
        // The check is textual: the blacklist table's JSON must not contain a userId entry equal
        // to this user's id. The table text doubles as the failure message.
        synchronized (server) { assertTrue(server.table("blacklist").toString(), !server.table("blacklist").toString().contains("\"userId\":" + u.get("userId"))); }
    }

    // the cache sizes shown, then all of it cleared.
    @Test
    public void clearCache() throws Exception {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One file named as a video goes in the app's media folder and one goes in Glide's disk
        // cache folder under the cache dir; these are the two kinds of cache the screen reports
        // separately.
        File video = new File(FileUtils.getMediaPath(), "course1.mp4"), glide = new File(context().getCacheDir(), "image_manager_disk_cache/a.0");
        video.getParentFile().mkdirs();
        glide.getParentFile().mkdirs();
        // 1 << 20 is 1,048,576 bytes, shown as 1.0M, and 1 << 19 is 524,288 bytes, shown as 0.5M,
        // so the total reads 1.5M.
        Files.write(video.toPath(), new byte[1 << 20]);
        Files.write(glide.toPath(), new byte[1 << 19]);
        CacheManagerActivity a = start(CacheManagerActivity.class, CacheManagerActivity.getLaunchIntent(context()));
        await(() -> text(a, R.id.tv_all_cache_size).equals("1.5M"));
        assertEquals("1.0M", text(a, R.id.tv_video_cache_size));
        assertEquals("0.5M", text(a, R.id.tv_other_cache_size));
        click(a, R.id.ll_all_cache_size);
        // Confirming the clear-all dialog must delete both files, after which the total reads
        // 0.0M.
        confirmAlert();
        await(() -> text(a, R.id.tv_all_cache_size).equals("0.0M"));
        assertEquals("已清除全部缓存", latestToast());
        assertFalse(video.exists() || glide.exists());
    }

    // FAQ searched and read; feedback with a photo submitted; listed unanswered, then answered, and its detail.
    @Test
    public void helpFaqAndFeedback() throws Exception {
        JsonObject u = freshUser();
        MeJobsTest.pickable("反馈");
        HelpAndFeedbackActivity help = start(HelpAndFeedbackActivity.class, HelpAndFeedbackActivity.getLaunchIntent(context()));
        ListView faqs = help.findViewById(R.id.ls_question);
        // There are two FAQ entries before searching. Typing the search word narrows the list to
        // one entry, and item 0 is the one opened.
        await(() -> faqs.getAdapter().getCount() == 2);
        type(help, R.id.tv_search_hint, "屏蔽");
        await(() -> faqs.getAdapter().getCount() == 1);
        faqs.performItemClick(null, 0, 0);
        QuestionDetailActivity q = follow(help, QuestionDetailActivity.class);
        // The detail title must be the matching question, which shows that the search result and
        // the detail refer to the same entry.
        assertEquals("怎样屏蔽不想看到的人？", text(q, R.id.tv_faq_title));

        click(help, R.id.tv_feedback);
        FeedBackActivity fb = follow(help, FeedBackActivity.class);
        type(fb, R.id.et_suggestion, "希望增加夜间模式");
        GridView grid = fb.findViewById(R.id.gv_album);
        // Tapping grid cell 0 opens a dialog whose album entry picks a photo. The grid's count
        // reaching 2 is taken as the photo having been added.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        await(() -> grid.getAdapter().getCount() == 2);
        click(fb, R.id.tv_submit);
        await(fb::isFinishing);
        JsonObject row;
        synchronized (server) { row = server.find("feedbacks", "userId", u.get("userId").getAsString()); }
        assertEquals("希望增加夜间模式", row.get("content").getAsString());
        // The stored row's imgList holds the uploaded photo's path, and server.object must find
        // that object under the public prefix.
        assertNotNull(server.object("/xqyd-public/" + row.getAsJsonArray("imgList").get(0).getAsJsonObject().get("photo").getAsString()));

        click(help, R.id.tv_my_feedback);
        FeedbackActivity mine = follow(help, FeedbackActivity.class);
        ListView list = listOf(mine);
        await(() -> mine.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE); // nothing answered yet
        // The menu's tabs are found by tag: tag 1 lists the unanswered feedback and tag 0 the
        // answered.
        mine.findViewById(R.id.menu).findViewWithTag(1).performClick();
        await(() -> list.getVisibility() == View.VISIBLE && rows(list) == 1);
        assertEquals("希望增加夜间模式", textOf(list.getAdapter().getView(0, null, list), R.id.detail));
        synchronized (server) {
            // The row object is edited in place while holding the lock. The test relies on find
            // having returned the table's own object, so the app sees the answer on its next
            // request.
            row.addProperty("status", "success");
            row.addProperty("response", "已收到，我们会尽快安排");
        }
        mine.findViewById(R.id.menu).findViewWithTag(0).performClick();
        // Waiting until the row's detail text shows the response makes sure the list was reloaded
        // after the row changed, rather than left over from the other tab.
        await(() -> list.getVisibility() == View.VISIBLE && rows(list) == 1
                && textOf(list.getAdapter().getView(0, null, list), R.id.detail).equals("已收到，我们会尽快安排"));
        list.performItemClick(null, 0, 0);
        FeedbackDetailActivity d = follow(mine, FeedbackDetailActivity.class);
        await(() -> text(d, R.id.tv_response).equals("已收到，我们会尽快安排"));
        assertEquals("希望增加夜间模式", text(d, R.id.tv_content));
        // The images view is visible because the feedback carries the photo uploaded above.
        assertEquals(View.VISIBLE, d.findViewById(R.id.images).getVisibility());
    }

    // version shown; the two pages come from brochure/findByType into the web page; rate opens the store.
    @Test
    public void aboutUs() {
        AboutUsActivity a = start(AboutUsActivity.class, AboutUsActivity.getLaunchIntent(context()));
        assertEquals("聚动圈 1.0版", text(a, R.id.tv_version));
        click(a, R.id.tv_soft_agreement);
        Intent[] web = new Intent[1];
        // The agreement entry starts a WebActivity whose EXTRA_HTML must equal the content of the
        // brochures row of that type on the server.
        await(() -> (web[0] = nextStarted(a)) != null);
        String page;
        synchronized (server) { page = server.find("brochures", "type", "softwareGreement").get("content").getAsString(); }
        assertEquals(page, web[0].getStringExtra(WebActivity.EXTRA_HTML));
        // The captured intent is started for real to check that the page title comes through the
        // same intent.
        WebActivity w = start(WebActivity.class, web[0]);
        assertEquals("软件许可服务协议", text(w, R.id.tv_title));
        click(a, R.id.ll_about);
        // web[0] is reused; it now holds the intent that the about entry launched.
        await(() -> (web[0] = nextStarted(a)) != null);
        assertTrue(web[0].getStringExtra(WebActivity.EXTRA_HTML).contains("功能介绍"));
        click(a, R.id.ll_go_score);
        // The rate entry starts a market URI for the app's own package, which is read back with
        // getDataString.
        assertEquals("market://details?id=com.bm.bestrong", nextStarted(a).getDataString());
    }

    // Setting > customer service shows the platform's phone and dials it.
    @Test
    public void contactCustomerService() {
        freshUser();
        SettingActivity set = start(SettingActivity.class, SettingActivity.getLaunchIntent(context()));
        click(set, R.id.ll_kefu);
        ContactCustomerServiceActivity a = follow(set, ContactCustomerServiceActivity.class);
        // The phone number comes from the server, so the label is awaited before the call button
        // is tapped.
        await(() -> text(a, R.id.tv_phone).equals("400-800-1234"));
        click(a, R.id.tv_call);
        Intent dial = nextStarted(a);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but places no
        // call, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
