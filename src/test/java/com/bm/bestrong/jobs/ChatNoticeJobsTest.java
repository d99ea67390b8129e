/*
 * Drives the app under Robolectric to check two journeys against the shared in-process server. In
 * the first, a member opens a private chat from a coach's profile, and the coach, after signing in
 * on the same device, finds it unread. In the second, the message centre's notices are read,
 * deleted, all marked read and then cleared. The helpers find views by type with a depth-first
 * walk, collect the visible texts of an activity, and open a list row's long-press menu to click
 * an option by its label. Notices are seeded straight into the server's "notices" table and
 * checked there afterwards, so each step waits with await until the UI or the table has caught up.
 */
package com.bm.bestrong.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.App;
import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.LaunchApp;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.MessageCenterActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.rongim.ConversationActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** chat through the RongIM stand-in and the notices of the message centre. */
@Config(qualifiers = "h1600dp")
public class ChatNoticeJobsTest extends AppTestBase {

    /**
     * Depth-first pre-order search that returns the first view of the given type, the root itself
     * included, or null when nothing matches. On the conversation screen the first EditText found
     * is taken as the message box and the first Button as the send button, so an earlier view of
     * either type in the layout would change what gets typed into or clicked.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    static List<String> texts(Object activity) {
        return LaunchApp.visibleTexts(((android.app.Activity) activity).getWindow().getDecorView());
    }

    /**
     * Searches the toString of the text list, so a part is matched inside the joined texts, and
     * entries are separated by ", " there.
     */
    static boolean shows(Object activity, String part) {
        return texts(activity).toString().contains(part);
    }

    @Test
    public void chatStartedFromAProfileReachesTheOtherSideUnread() {
        loginAsMember();
        start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        final PersonalDetailActivity page = start(PersonalDetailActivity.class, PersonalDetailActivity.getLauncher(context(), "31"));
        await(() -> shows(page, "周教练"));
        click(page, R.id.tv_start_chat);
        Intent chat = nextStarted(page);
        // The conversation is started through a URI rather than a class; Uri.decode undoes the
        // percent-encoding of the title so the comparison can use readable text.
        assertEquals("rong://com.bm.bestrong/conversation/private?targetId=31&title=与周教练的聊天", Uri.decode(chat.getDataString()));
        final ConversationActivity conversation = start(ConversationActivity.class, chat);
        assertTrue(shows(conversation, "与周教练的聊天"));
        find(conversation.getWindow().getDecorView(), EditText.class).setText("周教练你好，想约私教课");
        find(conversation.getWindow().getDecorView(), Button.class).performClick();
        await(() -> shows(conversation, "我：周教练你好，想约私教课"));

        final MessageCenterActivity centre = start(MessageCenterActivity.class, MessageCenterActivity.getLaunchIntent(context()));
        await(() -> shows(centre, "周教练\n周教练你好，想约私教课"));

        // the coach signs in on this device: the message waits unread, and opening it reads it
        login("13800000031", "abc12345");
        start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        // The global unread counter must reach 1, the single message the member sent before the
        // accounts were switched; opening the conversation brings it back to 0, as the last
        // assertion checks.
        await(() -> App.rongCloudUnreadCount == 1);
        final MessageCenterActivity inbox = start(MessageCenterActivity.class, MessageCenterActivity.getLaunchIntent(context()));
        await(() -> shows(inbox, "阿强\n周教练你好，想约私教课  (1条未读)"));
        // The conversation rows are the first ListView under course_viewpager; clicking row 0
        // starts an activity, and nextStarted hands that intent to the conversation screen.
        ListView rows = find(inbox.findViewById(R.id.course_viewpager), ListView.class);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final ConversationActivity reply = start(ConversationActivity.class, nextStarted(inbox));
        assertTrue(shows(reply, "阿强：周教练你好，想约私教课"));
        assertEquals(0, App.rongCloudUnreadCount);
    }

    /**
     * Builds an unread notice (readFlag 0) in the server's JSON shape, sent from user 1 to userId;
     * only noticeId, userId, content and createTm vary between calls.
     */
    static JsonObject notice(long id, long userId, String content, String time) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeId", id);
        n.addProperty("fromId", 1);
        n.addProperty("userId", userId);
        n.addProperty("nickName", "阿强");
        n.addProperty("noticeType", "2");
        n.addProperty("relationId", 1);
        n.addProperty("content", content);
        n.addProperty("createTm", time);
        n.addProperty("readFlag", 0);
        return n;
    }

    /**
     * Returns the rows for userId in table order, which is seed order here, so get(2) in the test
     * is notice 3203 whatever order the screen shows.
     */
    static List<JsonObject> noticesOf(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("notices"))
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) list.add(e.getAsJsonObject());
        return list;
    }

    /**
     * Fires the long-click listener directly, with the position also passed as the id, then clicks
     * the option whose text equals the label. The options are the children of the first
     * LinearLayout in the latest dialog, and each is cast to TextView; if no label matches, item
     * stays null and performClick throws.
     */
    static void choose(AdapterView<?> list, int position, String option) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        Dialog d = ShadowDialog.getLatestDialog();
        View item = null;
        ViewGroup options = (ViewGroup) find(d.getWindow().getDecorView(), android.widget.LinearLayout.class);
        for (int i = 0; i < options.getChildCount(); i++)
            if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) item = options.getChildAt(i);
        item.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noticesAreReadAndDeleted() {
        // Seeds under the server's monitor, because the server answers requests on another thread;
        // the three unread notices for user 32 carry increasing creation times.
        synchronized (server) {
            server.table("notices").add(notice(3201, 32, "赞了你的动态", "2024-06-01 08:00:00"));
            server.table("notices").add(notice(3202, 32, "评论了你的动态", "2024-06-02 08:00:00"));
            server.table("notices").add(notice(3203, 32, "收藏了你的动态", "2024-06-03 08:00:00"));
        }
        login("13800000032", "abc12345");
        final MessageCenterActivity centre = start(MessageCenterActivity.class, MessageCenterActivity.getLaunchIntent(context(), 1));
        final ListView list = ((PtrAutoLoadMoreLayout<ListView>) centre.findViewById(R.id.ptr_notice_list)).getPtrView();
        // Three rows means every seeded notice has loaded, and row 0 shows the newest createTm
        // (3203), so the list is drawn newest first.
        await(() -> list.getChildCount() == 3);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_is_new).getVisibility());
        assertTrue(LaunchApp.visibleTexts(list.getChildAt(0)).toString().contains("收藏了你的动态"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking row 0 must set readFlag on notice 3203 in the server table, the third seeded
        // row.
        await(() -> noticesOf(32).get(2).get("readFlag").getAsInt() == 1);

        // Row 1 is notice 3202. After it is deleted, 3201 is still unread, which is why the
        // new-mark stays visible.
        choose(list, 1, "删除");
        await(() -> "已删除".equals(latestToast()));
        assertEquals(2, noticesOf(32).size());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_is_new).getVisibility());

        // Once every remaining notice has readFlag 1, the new-mark hides, so its visibility
        // follows whether any unread notice is left.
        choose(list, 0, "全部已读");
        await(() -> "已全部阅读".equals(latestToast()));
        for (JsonObject n : noticesOf(32)) assertEquals(1, n.get("readFlag").getAsInt());
        assertEquals(View.GONE, centre.findViewById(R.id.iv_is_new).getVisibility());

        // Clearing must empty both the server rows for user 32 and the list adapter.
        choose(list, 0, "清空");
        await(() -> "已清空".equals(latestToast()));
        assertEquals(0, noticesOf(32).size());
        assertEquals(0, list.getCount());
    }
}
