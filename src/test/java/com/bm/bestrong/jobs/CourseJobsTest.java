/*
 * Exercises the course and action-library screens as a logged-in member against the server's
 * tables, asserting toasts, started intents, view text and rows. Static helpers read views, unwrap
 * pull-to-refresh lists, scan tables for a user's rows and flip each row's hasAuth flag.
 * openCourse reaches a detail screen through the gated tap in the intro list, granting courses
 * first. The After hook removes the member's attend and finish rows and resets both permission
 * flags to 0, because every test uses the same server tables. A test that needs access must
 * therefore grant it itself, and gated taps are refused by default.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.RxBusCourseSearchRules;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.course.VideoPlayActivity;
import com.bm.bestrong.view.course.course.ActionDetailActivity;
import com.bm.bestrong.view.course.course.ActionLibraryActivity;
import com.bm.bestrong.view.course.course.ActionListActivity;
import com.bm.bestrong.view.course.course.AllCourseActivity;
import com.bm.bestrong.view.course.course.CourseCompleteActivity;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.bm.bestrong.view.course.course.IntroduceCourseActivity;
import com.bm.bestrong.view.course.course.TrainAndCompleteListActivity;
import com.calmeto.api.ApiFactory;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseJobsTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView list(Activity a, int id) {
        return (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(id)).getPtrView();
    }

    /**
     * Returns null when the activity has started nothing, so callers can assert that a tap was
     * refused.
     */
    static String startedClass(Activity a) {
        Intent next = nextStarted(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Scans every row for one whose field equals value and whose userId equals userId. It compares
     * as longs, so string and number forms of the same id both match.
     */
    static boolean holds(String table, String field, long value, long userId) {
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsLong() == value && o.get("userId").getAsLong() == userId) return true;
        }
        return false;
    }

    /**
     * A collection row counts only when its type is 1, its relId is the motion and its userId is
     * 1. The user id is fixed here rather than taken from the login.
     */
    static boolean actionCollected(long motionId) {
        for (JsonElement e : server.table("collections")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("collectionType").getAsInt() == 1 && o.get("relId").getAsLong() == motionId && o.get("userId").getAsLong() == 1) return true;
        }
        return false;
    }

    static CourseTypeBean type(String id, String name) {
        CourseTypeBean t = new CourseTypeBean();
        t.setCourseTypeId(id);
        t.setCourseTypeName(name);
        return t;
    }

    // The OS side of the download service: the app binds FileDownloader's service, which runs in this process here.
    static void bindDownloadService() {
        Intent i = new Intent(context(), FileDownloadService.SeparateProcessService.class);
        // Creating the service through Robolectric gives a real binder from onBind. The line below
        // registers that binder, so the app's bindService for this intent connects in-process.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, i).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(i,
                new ComponentName(context(), FileDownloadService.SeparateProcessService.class), service.onBind(i));
    }

    static CourseBean courseDetail(long id) {
        // Blocks on the first emission of the detail request under the current user token and
        // returns its data payload.
        return ApiFactory.getFactory().create(CourseApi.class).findCourseDetail("" + id, UserHelper.getUserToken()).toBlocking().first().data;
    }

    // The tests of this class share one stand-in: drop what the member added and the permissions a test granted.
    @After
    public void forgetMemberCourses() {
        // Runs each index from the end down, so a removal never shifts a row that is still to be
        // checked.
        for (String table : new String[]{"courseAttends", "courseFinishes"})
            for (int i = server.table(table).size() - 1; i >= 0; i--)
                if (server.table(table).get(i).getAsJsonObject().get("userId").getAsLong() == 1) server.table(table).remove(i);
        grant("courses", 0);
        grant("motionCoaches", 0);
    }

    // The course and action permission (hasAuth) of every row, set in the stand-in's data.
    static void grant(String table, int hasAuth) {
        // Overwrites the flag on every row, so access is all or nothing for that table.
        for (JsonElement e : server.table(table)) e.getAsJsonObject().addProperty("hasAuth", hasAuth);
    }

    // A course's detail through the app's gated tap in the 新手入门 list, once the test has granted the courses.
    static CourseDetailActivity openCourse(long id) {
        grant("courses", 1);
        IntroduceCourseActivity intro = start(IntroduceCourseActivity.class, IntroduceCourseActivity.getLaunchIntent(context(), 1, "新手入门"));
        ListView courses = intro.findViewById(R.id.ptr_introduce_course);
        // Waits for the adapter to be set and to hold both intro courses before tapping.
        await(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2);
        // Course 1 sits in row 0 and any other id taps row 1, so only ids 1 and 2 lead to a real
        // course.
        int row = id == 1 ? 0 : 1;
        courses.performItemClick(null, row, row);
        idle();
        Intent detail = nextStarted(intro);
        // The default of -1 makes a wrong or absent extra fail the comparison.
        assertEquals(id, detail.getLongExtra("KEY_COURSE_ID", -1));
        return start(CourseDetailActivity.class, detail);
    }

    @Test
    public void allCoursesByTypeAndFilter() {
        loginAsMember();
        final AllCourseActivity a = start(AllCourseActivity.class, AllCourseActivity.getLaunchIntent(context(), Arrays.asList(type("0", "动作课程"), type("1", "流程课程"))));
        // The courses table has hasAuth 0 here because the After hook resets it, so the tap that
        // follows must be refused.
        await(() -> list(a, R.id.ptr_course).getAdapter().getCount() == 1);
        ListView courses = list(a, R.id.ptr_course);
        assertEquals("新手胸肌训练", ((CourseBean) courses.getAdapter().getItem(0)).getCourseName());
        courses.performItemClick(null, 0, 0);
        assertEquals("您还没有课程权限，请关注【聚动圈】公众号获取", latestToast());
        assertEquals(null, nextStarted(a));
        // to the other tab and back: the page, loaded anew, still hears the filter
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.all_course_viewpager);
        // Holds the item object itself; the wait below ends only once a reload has put a different
        // object in row 0.
        Object shown = courses.getAdapter().getItem(0);
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(0);
        await(() -> courses.getAdapter().getItem(0) != shown);

        // The filter popup posts [levelIds, bodypartIds]: the chest course is 初级 (1) and trains 胸部 (1).
        RxBusCourseSearchRules rules = new RxBusCourseSearchRules();
        // Level 2 with no body part matches nothing, since the only course is level 1, so the
        // empty-result toast appears.
        rules.rules = Arrays.asList("2", "");
        RxBus.getDefault().send(rules);
        await(() -> "暂无筛选结果".equals(latestToast()));
        assertEquals(0, list(a, R.id.ptr_course).getAdapter().getCount());
        // Level 1 with body part 1 matches the chest course again.
        rules.rules = Arrays.asList("1", "1");
        RxBus.getDefault().send(rules);
        await(() -> list(a, R.id.ptr_course).getAdapter().getCount() == 1);
        // An empty level and body part 3 match no course.
        rules.rules = Arrays.asList("", "3");
        RxBus.getDefault().send(rules);
        await(() -> list(a, R.id.ptr_course).getAdapter().getCount() == 0);
    }

    @Test
    public void joinDownloadAndPlayACourseToItsEnd() {
        long me = loginAsMember().getUserId();
        // Storage permissions are granted up front so the download that follows can write its
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        final CourseDetailActivity a = openCourse(1);
        // Also waits for the STS token the detail screen saves, which the download needs.
        await(() -> "新手胸肌训练".equals(text(a, R.id.tv_course_name)) && UserHelper.getStsToken() != null);
        assertEquals("1", text(a, R.id.tv_join_num));
        assertEquals("1 人已完成训练", text(a, R.id.tv_already_complete));
        assertEquals("2组动作", text(a, R.id.tv_action_count));
        assertEquals("开始训练", text(a, R.id.tv_start_train));
        ((ListView) a.findViewById(R.id.ls_actions)).performItemClick(null, 0, 0);
        // Before the download an action tap is refused with a toast and starts nothing.
        assertEquals("课程视频尚未下载，请先下载", latestToast());

        click(a, R.id.tv_start_train);
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The confirmation dialog appears after the join has been recorded, so the attend row
        // already exists.
        assertTrue(holds("courseAttends", "courseId", 1, me));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // FileDownloader hands its callbacks to the main looper as delayed messages: let its clock run as on a device.
        await(() -> {
            // Each poll advances the main looper 20 ms, running FileDownloader's delayed callbacks
            // until the button shows the finished label.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "下载完成，开始课程".equals(text(a, R.id.tv_start_train));
        });

        // Opened on the first video, a rest closed with the back key does not move the player on.
        ((ListView) a.findViewById(R.id.ls_actions)).performItemClick(null, 0, 0);
        VideoPlayActivity first = start(VideoPlayActivity.class, nextStarted(a));
        ((JZVideoPlayerStandard) ((ViewGroup) first.findViewById(R.id.fl_video_container)).getChildAt(0)).onAutoCompletion();
        ShadowDialog.getLatestDialog().onBackPressed();
        // Fifteen seconds pass after the back key, yet the title still reads video 1 of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("俯卧撑 (1/2)", ((TextView) first.findViewById(R.id.nav).findViewById(R.id.tv_title)).getText().toString());

        // The player, opened on the last video, opens the course-complete screen when it ends.
        ((ListView) a.findViewById(R.id.ls_actions)).performItemClick(null, 1, 1);
        Intent play = nextStarted(a);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity p = start(VideoPlayActivity.class, play);
        assertEquals("俯卧撑 (2/2)", ((TextView) p.findViewById(R.id.nav).findViewById(R.id.tv_title)).getText().toString());
        ((JZVideoPlayerStandard) ((ViewGroup) p.findViewById(R.id.fl_video_container)).getChildAt(0)).onAutoCompletion();
        // Ending the last of the two videos starts the course-complete screen, not another video.
        assertEquals(CourseCompleteActivity.class.getName(), startedClass(p));
    }

    @Test
    public void aCourseWhoseMotionIdsExceedIntOpens() {
        loginAsMember();
        // Copies row 1 and gives it ids above Integer.MAX_VALUE (2147483647), so the detail screen
        // must read them as longs.
        JsonObject motion = server.table("courseMotions").get(1).getAsJsonObject().deepCopy();
        motion.addProperty("courseMotionId", 636457536000108626L);
        JsonObject video = motion.getAsJsonArray("courseMotionVideoList").get(0).getAsJsonObject();
        video.addProperty("courseMotionId", 636457536000108626L);
        video.addProperty("courseMotionVideoId", 636457536000108627L);
        server.table("courseMotions").add(motion);
        try {
            final CourseDetailActivity a = openCourse(2);
            await(() -> "燃脂跑步计划".equals(text(a, R.id.tv_course_name)));
            assertEquals("2组动作", text(a, R.id.tv_action_count));
        } finally {
            // Removes the added copy even when an assertion fails, so later tests see the table
            // unchanged.
            server.table("courseMotions").remove(motion);
        }
    }

    @Test
    public void abandonACourseAndSeeWhoTrainsAndWhoFinished() {
        long me = loginAsMember().getUserId();
        final CourseDetailActivity a = openCourse(2);
        await(() -> "燃脂跑步计划".equals(text(a, R.id.tv_course_name)));
        click(a, R.id.tv_start_train);
        // Course 2 has no dialog step: the tap alone adds the attend row the wait looks for.
        await(() -> holds("courseAttends", "courseId", 2, me));
        // A second detail screen reloads the course, so its join count includes this member.
        final CourseDetailActivity b = openCourse(2);
        await(() -> "1".equals(text(b, R.id.tv_join_num)));
        // The right-hand nav text abandons the course; the dialog's positive button confirms it,
        // deleting the attend row and finishing the screen.
        b.findViewById(R.id.nav).findViewById(R.id.tv_right_text).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "已放弃该课程".equals(latestToast()));
        assertFalse(holds("courseAttends", "courseId", 2, me));
        assertTrue(b.isFinishing());

        click(b, R.id.iv_more);
        Intent list = nextStarted(b);
        assertEquals(TrainAndCompleteListActivity.class.getName(), list.getComponent().getClassName());
        // Opened for course 1 by its own launch intent, since the test checks only the class of
        // the intent from iv_more.
        final TrainAndCompleteListActivity t = start(TrainAndCompleteListActivity.class, TrainAndCompleteListActivity.getLaunchIntent(context(), 1, "新手胸肌训练"));
        await(() -> list(t, R.id.ptr_train_list).getAdapter().getCount() > 0);
        assertEquals("小林教练", ((com.bm.bestrong.module.bean.TrainingListBean) list(t, R.id.ptr_train_list).getAdapter().getItem(0)).nickName);
        // re-created by the system (e.g. turned), both pages still list course 1
        ActivityController<TrainAndCompleteListActivity> again = Robolectric.buildActivity(TrainAndCompleteListActivity.class, TrainAndCompleteListActivity.getLaunchIntent(context(), 1, "新手胸肌训练")).setup().recreate();
        try {
            ViewGroup pages = again.get().findViewById(R.id.course_viewpager);
            await(() -> list(again.get(), R.id.ptr_train_list).getAdapter().getCount() > 0
                    && ((ListView) ((PtrAutoLoadMoreLayout) pages.getChildAt(1).findViewById(R.id.ptr_train_list)).getPtrView()).getAdapter().getCount() > 0);
        } finally {
            // Drives the rebuilt activity through its teardown whether or not the wait succeeded.
            again.pause().stop().destroy();
        }
    }

    @Test
    public void finishACourseAndPublishIt() {
        long me = loginAsMember().getUserId();
        CourseBean course = courseDetail(1);
        // Flattens the course's motions into one video list, the form the complete screen's launch
        // intent takes.
        ArrayList<CourseBean.CourseMotionBean.CourseMotionVideoBean> videos = new ArrayList<>(DataCreator.getTransformedCourseMotionVideoList(course.getCourseMotionList()));
        final CourseCompleteActivity a = start(CourseCompleteActivity.class, CourseCompleteActivity.getLaunchIntent(context(), course, videos));
        // Not joined yet: the stand-in refuses the result.
        click(a, R.id.ll_push_circle);
        await(() -> "您还没有参加该课程".equals(latestToast()));
        JsonObject attend = new JsonObject();
        attend.addProperty("courseId", 1);
        attend.addProperty("userId", me);
        // Adds the attend row directly, which is what the publish step required.
        server.table("courseAttends").add(attend);

        click(a, R.id.ll_just_fine);
        // Choosing a feeling marks its label selected; the finish row stores it as level 1.
        assertTrue(a.findViewById(R.id.tv_just_fine).isSelected());
        click(a, R.id.ll_push_circle);
        // Waits until publishing has either started the next screen or finished this one.
        await(() -> nextStarted(a) != null || a.isFinishing());
        JsonObject done = null;
        for (JsonElement e : server.table("courseFinishes"))
            if (e.getAsJsonObject().get("userId").getAsLong() == me) done = e.getAsJsonObject();
        assertNotNull(done);
        assertEquals(1, done.get("level").getAsInt());
        // motionNum and time are compared as strings: two motions and a time of 20.
        assertEquals("2", done.get("motionNum").getAsString());
        assertEquals("20", done.get("time").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void actionLibraryListDetailCollectAndWatch() {
        loginAsMember();
        final ActionLibraryActivity lib = start(ActionLibraryActivity.class, ActionLibraryActivity.getLaunchIntent(context()));
        final ListView coaches = (ListView) lib.findViewById(R.id.lv_library);
        await(() -> coaches.getAdapter().getCount() == 3);
        coaches.performItemClick(null, 1, 1);
        assertEquals("您还没有权限，请关注【聚动圈】公众号获取", latestToast());
        assertEquals(null, nextStarted(lib));

        // granted in the stand-in, the same tap opens the coach's actions
        grant("motionCoaches", 1);
        final ActionLibraryActivity granted = start(ActionLibraryActivity.class, ActionLibraryActivity.getLaunchIntent(context()));
        final ListView rows = (ListView) granted.findViewById(R.id.lv_library);
        await(() -> rows.getAdapter().getCount() == 3);
        // Builds row 1's view from the adapter to read its watch count.
        assertEquals("12人已观看", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_buy_num)).getText().toString());
        rows.performItemClick(null, 1, 1);
        Intent list = nextStarted(granted);
        assertEquals(ActionListActivity.class.getName(), list.getComponent().getClassName());
        final ActionListActivity actions = start(ActionListActivity.class, list);
        await(() -> list(actions, R.id.ls_action_library).getAdapter().getCount() == 2);
        ListView motions = list(actions, R.id.ls_action_library);
        assertEquals("初级 · 动画", ((TextView) motions.getAdapter().getView(0, null, motions).findViewById(R.id.tv_level)).getText().toString());
        list(actions, R.id.ls_action_library).performItemClick(null, 0, 0);
        Intent detail = nextStarted(actions);
        // Tapping the first action passes motion id 1 to the detail screen.
        assertEquals(1L, detail.getLongExtra("KEY_MOTION_DETAIL_ID", -1));

        // The video link is signed with the STS token an earlier screen of the session saved.
        UserHelper.saveStsToken(ApiFactory.getFactory().create(UserApi.class).getStsToken(UserHelper.getUserToken()).toBlocking().first().data);
        final ActionDetailActivity d = start(ActionDetailActivity.class, detail);
        await(() -> "俯卧撑".equals(text(d, R.id.tv_action_name)));
        assertEquals("深蹲", text(d, R.id.tv_next_action_name));
        // The page total shows that the coach's list holds two actions.
        assertEquals("/2", text(d, R.id.tv_total_page));
        // The member collected this action before.
        click(d, R.id.iv_action_collect);
        await(() -> "取消收藏成功".equals(latestToast()));
        // Uncollecting removes the member's collection row for motion 1.
        assertFalse(actionCollected(1));
        click(d, R.id.iv_action_collect);
        await(() -> "收藏成功".equals(latestToast()));
        assertTrue(actionCollected(1));

        click(d, R.id.iv_action_share);
        // The share tap opens a dialog and does not start another screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The fullscreen button inside the embedded player starts the single-video screen.
        d.findViewById(R.id.videoplayer).findViewById(R.id.fullscreen).performClick();
        Intent watch = nextStarted(d);
        assertEquals(SingleVideoPlayActivity.class.getName(), watch.getComponent().getClassName());
        SingleVideoPlayActivity v = start(SingleVideoPlayActivity.class, watch);
        // A link signed with the session's STS token.
        assertTrue(String.valueOf(((JZVideoPlayerStandard) v.findViewById(R.id.videoplayer)).getCurrentUrl()).contains("&Signature="));
    }
}
