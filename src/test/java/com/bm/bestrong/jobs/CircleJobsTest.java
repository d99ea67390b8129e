/*
 * Covers the movement-circle screens against the shared server. On a post's detail it checks
 * commenting, liking, collecting and the list of likers, plus comment paging when the first page
 * answers slowly. It also checks posts published with a topic, an @-user, a photo, a trace image
 * and a video, a coach choosing a default gym, posting into a topic, and following, blocking and
 * changing the cover on profiles. Results are checked in server tables and in objects stored under
 * "/xqyd-public/" keys, compared byte for byte with the files the test wrote. Photo picks read the
 * "bestrong.gallery" system property, which points at a temp file. Child screens' results are
 * passed back with receiveResult, so each step runs in order without a real activity stack.
 */
package com.bm.bestrong.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.movementcircle.CircleLikeListActivity;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.LaunchApp;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import com.bm.bestrong.view.movementcircle.AddAtUserActivity;
import com.bm.bestrong.view.movementcircle.AddTopicActivity;
import com.bm.bestrong.view.movementcircle.ChooseDynamicGymActivity;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.TraceResult;
import com.bm.bestrong.module.bean.VideoInfo;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalFansActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleJobsTest extends AppTestBase {

    /**
     * Joins four tables into one string so that a single contains check can tell whether a text
     * exists anywhere among comments, likes and collects; the same string serves as the failure
     * message.
     */
    private static String db() { return server.table("comments").toString() + server.table("circleLikes") + server.table("circleCollects") + server.table("commentLikes"); }

    /** Opens the comment box with the view's click, types and sends. */
    private static void comment(android.app.Activity a, int opener, String text) {
        // The dialog is the latest one shown after the opener's click; idle processes the submit
        // before the caller waits for a toast.
        click(a, opener);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText(text);
        d.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    private static java.util.List<String> texts(android.app.Activity a) { return LaunchApp.visibleTexts(a.getWindow().getDecorView()); }

    /** Row i of the comment list (after the header), as the list draws it. */
    private static View row(DynamicDetailActivity a, int i) {
        // getView(i + 1) skips the header at adapter position 0 and builds a fresh row from the
        // adapter instead of reading an on-screen child, so it also reaches rows that are not laid
        // out; clicks on the row go to the listeners the adapter binds.
        ListView list = (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(R.id.ptr_comment)).getPtrView();
        return list.getAdapter().getView(i + 1, null, list);
    }

    @Test
    public void commentLikeCollectAndSeeLikers() {
        loginAsMember();
        final DynamicDetailActivity a = start(DynamicDetailActivity.class, DynamicDetailActivity.getLaunchIntent(context(), "1", "2"));
        await(() -> ((TextView) a.findViewById(R.id.tv_username)).getText().toString().equals("小林教练"));
        // Two spaces count as empty content, so the app refuses the comment with the empty-content
        // toast.
        comment(a, R.id.ll_comment, "  ");
        await(() -> "评论内容不能为空".equals(latestToast()));
        comment(a, R.id.ll_comment, "一起跑");
        await(() -> "评论成功".equals(latestToast()));
        assertTrue(db(), db().contains("一起跑"));
        click(a, R.id.ll_like);
        await(() -> "点赞成功".equals(latestToast()));
        click(a, R.id.tv_right_text);
        await(() -> "收藏成功".equals(latestToast()));
        // The likers strip becomes visible only after the like is registered, so the wait comes
        // before the click on it.
        await(() -> a.findViewById(R.id.ll_like_people).getVisibility() == View.VISIBLE);
        click(a, R.id.ll_like_people);
        Intent likers = nextStarted(a);
        assertEquals(CircleLikeListActivity.class.getName(), likers.getComponent().getClassName());
        CircleLikeListActivity list = start(CircleLikeListActivity.class, likers);
        await(() -> texts(list).contains("阿强"));
        // my comment: like it, then delete it through its confirm dialog
        await(() -> ((TextView) row(a, 0).findViewById(R.id.tv_content)).getText().toString().equals("一起跑"));
        // Liking my comment adds one commentLikes row. Clicking my own comment's content opens a
        // confirm dialog, and its positive button deletes the comment.
        row(a, 0).findViewById(R.id.tv_like_num).performClick();
        await(() -> server.table("commentLikes").size() == 1);
        row(a, 0).findViewById(R.id.tv_content).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "已删除该评论".equals(latestToast()));
        assertTrue(db(), !db().contains("一起跑"));
    }

    @Test
    public void postWithMoreCommentsThanAPageShowsTotalAndLoadsTheRestAfterALike() {
        loginAsMember();
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        // Copies comment 1 twelve times with ids 102 to 113 and contents numbered 2 to 13, so
        // together with the original the post has 13 comments, more than one page.
        for (int i = 2; i <= 13; i++) {
            JsonObject c = server.find("comments", "commentId", "1").deepCopy();
            c.addProperty("commentId", 100 + i);
            c.addProperty("content", "第" + i + "条评论");
            added.add(c);
            server.table("comments").add(c);
        }
        // Keeps the original handler so the wrapper can delegate to it and the finally block can
        // put it back for later tests.
        final com.bm.bestrong.server.BackendStub.Handler comments = server.handlers.get("comment/findComments");
        // the first page answers late, as on a slow network
        server.on("comment/findComments", r -> {
            // Only page 1 sleeps 1000 ms on the server's thread; later pages are answered at once.
            if ("1".equals(r.p("pageNo"))) try { Thread.sleep(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
            return comments.handle(r);
        });
        try {
            final DynamicDetailActivity a = start(DynamicDetailActivity.class, DynamicDetailActivity.getLaunchIntent(context(), "2", "1"));
            final ListView list = (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(R.id.ptr_comment)).getPtrView();
            await(() -> ((TextView) a.findViewById(R.id.tv_username)).getText().toString().equals("阿强"));
            // the screen draws the post while its first page of comments is still on its way
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // 11 adapter items are the header plus a first page of 10 comments, while tv_comment
            // already shows the total of 13.
            await(() -> list.getAdapter().getCount() == 11);
            assertEquals("13", ((TextView) a.findViewById(R.id.tv_comment)).getText().toString());
            click(a, R.id.ll_like);
            await(() -> "点赞成功".equals(latestToast()));
            // scrolled to the end, the list asks for the next page of comments
            list.setSelection(list.getCount() - 1);
            // 14 items are the header plus all 13 comments once the second page is appended;
            // row(a, 12) is then the 13th comment, the last copy.
            await(() -> list.getAdapter().getCount() == 14);
            assertEquals("第13条评论", ((TextView) row(a, 12).findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Removes the exact JsonObjects added and restores the handler, even when an assertion
            // failed.
            for (JsonObject c : added) server.table("comments").remove(c);
            server.on("comment/findComments", comments);
        }
    }

    @Test
    public void publishPostWithTopicAtUserAndPhoto() throws Exception {
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        File photo = File.createTempFile("pick", ".png");
        Files.write(photo.toPath(), server.png("跑", 80, 60));
        // Choosing the album in the add-image menu later in this test yields this temp file, whose
        // bytes the upload check compares.
        System.setProperty("bestrong.gallery", photo.getPath());
        NewDynamicActivity a = start(NewDynamicActivity.class, NewDynamicActivity.getLaunchIntent(context()));
        type(a, R.id.et_content, "周末一起跑步 ");
        click(a, R.id.iv_topic);
        Intent pick = nextStarted(a);
        AddTopicActivity topics = start(AddTopicActivity.class, pick);
        ListView hot = (ListView) topics.findViewById(R.id.ls_topic_hot);
        await(() -> hot.getAdapter().getCount() > 0);
        hot.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities by itself, so the topic screen's
        // result code and intent are handed back to the post screen by hand.
        shadowOf(a).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        click(a, R.id.iv_aite);
        AddAtUserActivity at = start(AddAtUserActivity.class, nextStarted(a));
        ListView fans = (ListView) ((PtrAutoLoadMoreLayout) at.findViewById(R.id.ptr_user)).getPtrView();
        await(() -> fans.getAdapter() != null && fans.getAdapter().getCount() > 0);
        fans.getAdapter().getView(0, null, fans).findViewById(R.id.ll_fans_root).performClick();
        idle();
        // Picking a fan row closes the @-user screen. No result is passed back by hand here, yet
        // the published post must still list the picked user in ats.
        assertTrue(at.isFinishing());
        click(a, R.id.iv_add_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        idle();
        click(a, R.id.tv_right_text);
        await(() -> "发布成功".equals(latestToast()));
        JsonObject post = null;
        // Finds the post by its text; the last match wins, and a missing post leaves null, which
        // makes the assertion throw.
        for (com.google.gson.JsonElement e : server.table("circles")) if (e.toString().contains("周末一起跑步")) post = e.getAsJsonObject();
        assertTrue(post.toString(), post.get("content").getAsString().contains("周末一起跑步") && post.getAsJsonArray("topics").size() == 1
                && post.getAsJsonArray("ats").toString().contains("小林教练"));
        String key = post.getAsJsonArray("photos").get(0).getAsString();
        // The first photo key in the post names an object in the public store, and its bytes must
        // equal the picked file.
        assertTrue(key, java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), server.object("/xqyd-public/" + key)));
    }

    @Test
    public void videoPostFromATraceKeepsTheTraceImageAndTheFirstFrame() throws Exception {
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        File image = File.createTempFile("trace", ".png"), video = File.createTempFile("clip", ".mp4"), frame = File.createTempFile("frame", ".jpg");
        Files.write(image.toPath(), server.png("轨迹", 80, 60));
        // A few bytes suffice for the video, because only a non-empty videoUrl is checked after
        // publishing, not the uploaded clip.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Files.write(frame.toPath(), server.png("帧", 60, 40));
        TraceResult trace = new TraceResult();
        trace.image = image.getPath();
        trace.isRun = true;
        NewDynamicActivity a = start(NewDynamicActivity.class, NewDynamicActivity.getLaunchIntent(context(), trace));
        click(a, R.id.iv_add_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        VideoInfo shot = new VideoInfo();
        shot.setVideoPath(video.getPath());
        shot.setVideoFirstFrame(frame.getPath());
        // The recording screen's answer is built by hand: TAKE_VIDEO_RESULT carries the paths of
        // the clip and its first frame.
        shadowOf(a).receiveResult(nextStarted(a), android.app.Activity.RESULT_OK, new Intent().putExtra("TAKE_VIDEO_RESULT", shot));
        type(a, R.id.et_content, "跑完录段视频");
        click(a, R.id.tv_right_text);
        await(() -> "发布成功".equals(latestToast()));
        JsonObject post = null;
        for (com.google.gson.JsonElement e : server.table("circles")) if (e.toString().contains("跑完录段视频")) post = e.getAsJsonObject();
        com.google.gson.JsonArray photos = post.getAsJsonArray("photos");
        // Two photos in a fixed order: index 0 is the trace image from the launch intent and index
        // 1 is the video's first frame, as the two byte comparisons below expect.
        assertTrue(post.toString(), photos.size() == 2 && !post.get("videoUrl").getAsString().isEmpty());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(image.toPath()), server.object("/xqyd-public/" + photos.get(0).getAsString())));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(frame.toPath()), server.object("/xqyd-public/" + photos.get(1).getAsString())));
    }

    @Test
    public void coachPicksDefaultGym() {
        // Signs in with another account, for which the gym chooser shows a default gym.
        login("13800000031", "abc12345");
        NewDynamicActivity a = start(NewDynamicActivity.class, NewDynamicActivity.getLaunchIntent(context()));
        click(a, R.id.ll_gym);
        Intent pick = nextStarted(a);
        ChooseDynamicGymActivity gyms = start(ChooseDynamicGymActivity.class, pick);
        await(() -> ((TextView) gyms.findViewById(R.id.tv_default_gym)).getText().toString().equals("力健健身(人民广场店)"));
        click(gyms, R.id.ll_default_gym);
        // Clicking the default gym sets the chooser's result, which is handed back by hand so the
        // post screen shows the gym's name.
        shadowOf(a).receiveResult(pick, shadowOf(gyms).getResultCode(), shadowOf(gyms).getResultIntent());
        assertEquals("力健健身(人民广场店)", ((TextView) a.findViewById(R.id.tv_gym)).getText().toString());
    }

    @Test
    public void topicHotAndNewPostsAndPostingIntoIt() {
        loginAsMember();
        TopicDetailActivity a = start(TopicDetailActivity.class, TopicDetailActivity.getLaunchIntent(context(), 2, "我的健身餐"));
        // Waits for both the topic title and at least one post, so the count taken as before is
        // the loaded list.
        await(() -> ((TextView) a.findViewById(R.id.tv_topic_title)).getText().toString().equals("我的健身餐") && posts(a).size() > 0);
        final int before = posts(a).size();
        click(a, R.id.tv_join_topic);
        NewDynamicActivity post = start(NewDynamicActivity.class, nextStarted(a));
        type(post, R.id.et_content, "燕麦加鸡蛋");
        click(post, R.id.tv_right_text);
        await(() -> "发布成功".equals(latestToast()));
        click(a, R.id.ll_new1);
        // After ll_new1 is clicked, the list must grow by exactly one, with the new post at
        // position 0.
        await(() -> posts(a).size() == before + 1 && posts(a).get(0).getContent().contains("燕麦加鸡蛋"));
        // Posting into the topic also raises the count in tv_join_num to one.
        assertEquals("已申请1人", ((TextView) a.findViewById(R.id.tv_join_num)).getText().toString());
    }

    /**
     * Starts at getHeaderViewsCount so that index 0 is the first post, and casts every remaining
     * item to CircleBean.
     */
    private static java.util.List<CircleBean> posts(TopicDetailActivity a) {
        ListView list = (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(R.id.ptr_topic_circle)).getPtrView();
        java.util.List<CircleBean> out = new java.util.ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) out.add((CircleBean) list.getAdapter().getItem(i));
        return out;
    }

    @Test
    public void profileFollowFansBlockAndOwnCover() throws Exception {
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PersonalDetailActivity a = start(PersonalDetailActivity.class, PersonalDetailActivity.getLauncher(context(), "2"));
        await(() -> ((TextView) a.findViewById(R.id.tv_username)).getText().toString().equals("小林教练"));
        click(a, R.id.tv_follow);
        await(() -> "关注成功".equals(latestToast()));
        assertEquals("取消关注", ((TextView) a.findViewById(R.id.tv_follow)).getText().toString());
        click(a, R.id.ll_fans);
        PersonalFansActivity fans = start(PersonalFansActivity.class, nextStarted(a));
        await(() -> texts(fans).contains("阿强"));
        click(a, R.id.tv_right_text);
        // The options menu is a MaterialDialog. Selecting index 1 and pressing the positive action
        // picks the second item, whose label becomes "移出黑名单" once the user is blocked.
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        menu.setSelectedIndex(1);
        menu.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "已拉黑".equals(latestToast()));
        // The blacklist must hold a row with blockId 2, the profile being viewed.
        assertTrue(server.table("blacklist").toString(), server.table("blacklist").toString().contains("\"blockId\":2"));
        click(a, R.id.tv_right_text);
        menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("移出黑名单", menu.getItems().get(1).toString());
        menu.setSelectedIndex(1);
        menu.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "已移出黑名单".equals(latestToast()));
        click(a, R.id.tv_follow);
        await(() -> "取消关注成功".equals(latestToast()));
        // After unblocking and unfollowing, the blacklist is empty and no follow row points at
        // user 2.
        assertTrue(server.table("blacklist").size() == 0 && !server.table("follows").toString().contains("\"followId\":2"));
        // my own page: the menu changes the cover, uploaded to the storage and kept as cardImg
        File photo = File.createTempFile("cover", ".png");
        Files.write(photo.toPath(), server.png("封面", 120, 60));
        // The same property now points at the cover file, which the own-profile menu's album
        // option picks.
        System.setProperty("bestrong.gallery", photo.getPath());
        PersonalDetailActivity mine = start(PersonalDetailActivity.class, PersonalDetailActivity.getLauncher(context(), "1"));
        await(() -> ((TextView) mine.findViewById(R.id.tv_username)).getText().toString().equals("阿强"));
        click(mine, R.id.tv_right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // Waits until user 1 has cardImg; that key must fetch exactly the cover file's bytes from
        // the public store.
        await(() -> server.find("users", "userId", "1").has("cardImg"));
        String key = server.find("users", "userId", "1").get("cardImg").getAsString();
        assertTrue(key, java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), server.object("/xqyd-public/" + key)));
    }
}
