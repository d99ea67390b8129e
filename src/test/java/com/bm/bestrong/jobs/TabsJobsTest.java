/*
 * Exercises the four main tabs of MainActivity as a logged-in member: the home page, the training
 * tab, the circle feed and the personal summary. Each is checked through visible text or server
 * tables after awaiting loads. Tabs are switched through RxBus keys or taps, so a @Before step
 * resets the bus's static instance. Helpers find a fragment anywhere in the fragment tree, click
 * adapter rows with a freshly built row view, and read the nav bar's unread bubble. Tests that add
 * or delete shared server rows put them back at the end.
 */
package com.bm.bestrong.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.LaunchApp;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.view.course.course.IntroduceCourseActivity;
import com.bm.bestrong.view.course.course.TheCourseIJoinActivity;
import com.bm.bestrong.view.homepage.CityActivity;
import com.bm.bestrong.view.mine.basicinformation.BasicInformationActivity;
import com.bm.bestrong.view.movementcircle.CircleFragment;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.tab.InterceptedFragmentTabHost;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabsJobsTest extends AppTestBase {

    /**
     * Lists the visible texts under v using LaunchApp.visibleTexts; the tests check membership
     * with contains and containsAll.
     */
    static List<String> texts(View v) { return LaunchApp.visibleTexts(v); }

    // The bus is a process-wide singleton: screens of earlier tests must not hear this test's tab switches.
    @Before
    public void freshBus() throws Exception {
        // The private static defaultBus field is set to null by reflection; later RxBus.getDefault
        // calls are relied on to create a new bus.
        java.lang.reflect.Field f = RxBus.class.getDeclaredField("defaultBus");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Logs in as the member account and starts MainActivity, so every test begins at the main
     * screen with the same user.
     */
    static MainActivity main() {
        loginAsMember();
        return start(MainActivity.class, MainActivity.getLaunchIntent(context()));
    }

    /**
     * Depth-first search: each fragment is tested first, then its child fragments if it is added.
     * The first match in manager order is returned, or null when none matches.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * The row view passed to performItemClick is built by the adapter with a null convertView. The
     * position also serves as the id, and idle runs the click's work.
     */
    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void homePageShowsStandInDataGatesBannerAndPicksCity() {
        MainActivity a = main();
        await(() -> texts(a.findViewById(R.id.ll_course)).contains("新手胸肌训练"));
        // This is read without waiting, on the assumption that the award section is filled by the
        // time the course section shows.
        assertTrue(texts(a.findViewById(R.id.ll_millionaire)).containsAll(java.util.Arrays.asList("小林教练", "79.2元", "阿强", "39.6元")));
        await(() -> texts(a.findViewById(R.id.coach_recycler_view)).contains("周教练"));
        assertTrue(texts(a.findViewById(R.id.ll_appointment)).containsAll(java.util.Arrays.asList("周末滨江夜跑", "外滩观景台")));
        // the first banner opens course 1, which the stand-in does not grant
        View banner = ((android.view.ViewGroup) a.findViewById(R.id.v_banner)).getChildAt(0);
        ((android.support.v4.view.ViewPager) banner).getChildAt(0).performClick();
        // idle lets the banner click's handling run, so the gate toast exists before it is read.
        idle();
        assertEquals("您还没有权限，请关注【聚动圈】公众号获取", latestToast());
        // pick 广州市 in CityActivity: the home page asks again for that city
        CityActivity city = start(CityActivity.class, CityActivity.getLaunchIntent(a));
        type(city, R.id.et_search, "广州");
        clickItem(city.findViewById(R.id.list), 1);
        // Picking a city finishes CityActivity. The home page, still alive, then reloads its coach
        // list for that city, which is why one coach appears and another disappears.
        assertTrue(city.isFinishing());
        await(() -> texts(a.findViewById(R.id.coach_recycler_view)).contains("小林教练"));
        assertFalse(texts(a.findViewById(R.id.coach_recycler_view)).contains("周教练"));
        // A nav text starting with the city name shows that the header picked up the choice; the
        // full list is the failure message.
        assertTrue(texts(a.findViewById(R.id.nav)).toString(), texts(a.findViewById(R.id.nav)).stream().anyMatch(t -> t.startsWith("广州")));
        // the shortcut "课程" switches to the course tab
        clickItem(a.findViewById(R.id.gv_classification), 1);
        // Shortcut position 1 is the course entry, and current tab index 1 is the course tab.
        assertEquals(1, ((InterceptedFragmentTabHost) a.findViewById(R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void trainingHomeListsPushesJoinedCoursesAndKeepsTheGate() {
        MainActivity a = main();
        // Sending the course key on the bus switches tabs. The recycler view exists only once that
        // tab's fragment has made its view, hence the null check.
        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
        await(() -> a.findViewById(R.id.new_learn_recycler_view) != null);
        android.support.v7.widget.RecyclerView pushes = a.findViewById(R.id.new_learn_recycler_view);
        await(() -> pushes.getAdapter() != null && pushes.getAdapter().getItemCount() == 5); // header + title and strip per push
        await(() -> a.findViewById(R.id.ll_not_join).getVisibility() == View.VISIBLE); // the member joined nothing yet
        java.util.Set<String> seen = new java.util.HashSet<>();
        // A RecyclerView binds only the rows on screen, so each position is scrolled to and idled
        // before its texts are added to the set.
        for (int i = 0; i < 5; i++) { pushes.scrollToPosition(i); idle(); seen.addAll(texts(pushes)); }
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("新手入门", "燃脂专区", "新手胸肌训练", "燃脂跑步计划")));
        // a pushed course is gated
        IntroduceCourseActivity intro = start(IntroduceCourseActivity.class, IntroduceCourseActivity.getLaunchIntent(a, 1, "新手入门"));
        ListView courses = intro.findViewById(R.id.ptr_introduce_course);
        await(() -> courses.getAdapter().getCount() == 2);
        // Clicking a course row must show the gate toast and start nothing, which nextStarted
        // returning null proves.
        clickItem(courses, 0);
        assertEquals("您还没有权限，请关注【聚动圈】公众号获取", latestToast());
        assertEquals(null, nextStarted(intro));
        // once the member has joined course 2, "my courses" lists it
        JsonObject join = new JsonObject();
        join.addProperty("courseId", 2);
        join.addProperty("userId", 1);
        server.table("courseAttends").add(join);
        TheCourseIJoinActivity mine = start(TheCourseIJoinActivity.class, TheCourseIJoinActivity.getLaunchIntent(a));
        await(() -> texts(mine.getWindow().getDecorView()).contains("燃脂跑步计划"));
        assertFalse(texts(mine.getWindow().getDecorView()).contains("新手胸肌训练"));
        // The join row is removed again because later tests in this class read the same
        // courseAttends table.
        server.table("courseAttends").remove(join);
    }

    @Test
    public void circleFeedLikesFollowsDeletesAndOpensChat() {
        MainActivity a = main();
        click(a, R.id.rl_circle); // the home page's 运动圈 header: circle tab, then its feed page
        // Advancing the main looper clock by 200 ms runs messages posted with short delays before
        // the fragment is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        await(() -> fragment(a.getSupportFragmentManager(), CircleFragment.class) != null);
        CircleFragment circle = fragment(a.getSupportFragmentManager(), CircleFragment.class);
        ListView list = (ListView) ((com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout) circle.getView().findViewById(R.id.ptr)).getPtrView();
        // h counts header views; feed rows start at position h, so a count of h + 2 means two
        // posts.
        int h = list.getHeaderViewsCount();
        await(() -> list.getAdapter().getCount() == h + 2);
        // 附近: the coach's post, which has a place, comes before mine, which has none
        View coachRow = list.getAdapter().getView(h, null, list);
        assertEquals("小林教练", ((TextView) coachRow.findViewById(R.id.tv_username)).getText().toString());
        coachRow.findViewById(R.id.tv_add_like).performClick();
        // Each like tap writes to the server at once: one row in circleLikes after the first tap,
        // none after the second.
        await(() -> server.table("circleLikes").size() == 1);
        // A fresh row view is built each time so the label reflects the adapter's current data.
        await(() -> "1".equals(((TextView) list.getAdapter().getView(h, null, list).findViewById(R.id.tv_add_like)).getText().toString()));
        list.getAdapter().getView(h, null, list).findViewById(R.id.tv_add_like).performClick();
        await(() -> server.table("circleLikes").size() == 0);
        list.getAdapter().getView(h, null, list).findViewById(R.id.tv_follow).performClick();
        await(() -> "取消关注".equals(((TextView) list.getAdapter().getView(h, null, list).findViewById(R.id.tv_follow)).getText().toString()));
        // follows holds two rows after following the coach and one again after unfollowing.
        assertEquals(2, server.table("follows").size());
        list.getAdapter().getView(h, null, list).findViewById(R.id.tv_follow).performClick();
        await(() -> server.table("follows").size() == 1);
        // chat with the coach opens the conversation screen through the chat SDK
        list.getAdapter().getView(h, null, list).findViewById(R.id.tv_chat).performClick();
        idle();
        Intent chat = nextStarted(a);
        assertNotNull(chat);
        // The conversation intent's data URI carries the coach's user id as targetId.
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        // delete my own post after confirming (put back afterwards: the tests of this class share one stand-in)
        JsonObject mine = server.find("circles", "circleId", "2").deepCopy();
        list.getAdapter().getView(h + 1, null, list).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getCount() == h + 1);
        // After confirming, the post must be gone from both the list and the circles table; the
        // saved copy is then added back.
        assertEquals(null, server.find("circles", "circleId", "2"));
        server.table("circles").add(mine);
    }

    @Test
    public void mySummaryShowsProfileBadgeAndEntries() {
        MainActivity a = main();
        RxBus.getDefault().send("KEY_CHANGE_TO_MINE");
        // Waiting for the profile line shows that the summary has loaded before the other labels
        // are read together.
        await(() -> texts(a.getWindow().getDecorView()).contains("个人简介：每天练一点"));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阿强") && shown.contains("未认证"));
        assertEquals(View.GONE, a.findViewById(R.id.iv_coach).getVisibility());
        // one unread notice for the member: the dot shows
        await(() -> bubbleShown(a));
        click(a, R.id.ll_person_info);
        assertEquals(BasicInformationActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /**
     * Reads NavBar's private bubble view by reflection and reports whether it is visible. A
     * missing field or any other reflection failure becomes an AssertionError, so the test fails.
     */
    static boolean bubbleShown(MainActivity a) {
        com.bm.bestrong.widget.navi.NavBar nav = a.findViewById(R.id.ll_person_info).getRootView().findViewById(R.id.nav);
        try {
            java.lang.reflect.Field f = nav.getClass().getDeclaredField("bubble");
            f.setAccessible(true);
            return ((View) f.get(nav)).getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
