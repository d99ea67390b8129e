/*
 * Robolectric flow tests log in as the shared member, then drive the diet, news, cookbook,
 * personal-plan, sleep and older home screens against the test server that AppTestBase provides.
 * Each step starts a screen and waits for its lists to fill. A click is then followed by taking
 * the intent that screen started and building the next screen from it, so extras pass along as the
 * app sets them. Assertions check both the text on screen and the server tables afterwards. The
 * news test toggles a row in the collections table and the cookbook test appends an ingredient to
 * a cookbook, so both change server data that later tests may also read.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.homepage.CommentListActivity;
import com.bm.bestrong.view.homepage.IndustryInformationActivity;
import com.bm.bestrong.view.homepage.IndustryInformationDetailActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.view.course.menu.ClassifiedMenuActivity;
import com.bm.bestrong.view.course.menu.MenuDetailActivity;
import com.bm.bestrong.view.course.menu.MenuGuideActivity;
import com.bm.bestrong.view.course.menu.RecommendDietActivity;
import com.bm.bestrong.view.course.menu.MenuTypeActivity;

import com.bm.bestrong.view.course.menu.PerfectBodyInfoActivity;
import com.bm.bestrong.view.course.menu.PerfectChooseLevelActivity;
import com.bm.bestrong.view.course.menu.PerfectSexAndHeightActivity;
import com.bm.bestrong.view.course.menu.PerfectTargetActivity;
import com.bm.bestrong.view.course.menu.PerfectWaistAndHiplineActivity;
import com.bm.bestrong.view.course.menu.PerfectWeightActivity;
import com.bm.bestrong.view.mine.SHBBPWelcomeActivity;
import com.google.gson.JsonObject;

import com.bm.bestrong.view.mine.AddFoodActivity;
import com.bm.bestrong.view.mine.DietRecordActivity;
import com.bm.bestrong.view.mine.FoodClassificationDetailActivity;
import com.calmeto.views.ScrollerNumberPicker;

import android.support.v4.app.FragmentActivity;

import com.bm.bestrong.view.mine.MineFragment;
import com.bm.bestrong.view.mine.SleepTimeSettingActivity;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.view.homepage.RecommendCourseActivity;
import com.bm.bestrong.view.homepage.SelectedTopicsActivity;
import com.bm.bestrong.view.homepage.HomePageFragment;
import android.widget.AdapterView;
import android.support.v7.widget.RecyclerView;
import com.bm.bestrong.view.homepage.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DietNewsJobsTest extends AppTestBase {

    /**
     * Unwraps the pull-to-refresh layout to the view it wraps and casts that view to ListView; any
     * other wrapped view type fails here with a ClassCastException.
     */
    private static ListView list(Activity a, int ptr) {
        return (ListView) ((PtrAutoLoadMoreLayout) a.findViewById(ptr)).getPtrView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newsTypesListDetailCollectAndComments() {
        loginAsMember();
        // The screen is built from its own getLaunchIntent, so any extras it needs are the ones
        // the app itself supplies.
        IndustryInformationActivity a = start(IndustryInformationActivity.class, IndustryInformationActivity.getLaunchIntent(context()));
        // The pager adapter is only set once the screen has loaded, so its page count can be read
        // only after this wait.
        await(() -> ((ViewPager) a.findViewById(R.id.information_viewpager)).getAdapter() != null);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.information_viewpager)).getAdapter().getCount());
        ListView news = list(a, R.id.ptr_diet);
        // The news tab starts empty and fills from the server; a single row is what the test data
        // yields.
        await(() -> news.getAdapter().getCount() == 1);
        android.view.View row = news.getAdapter().getView(0, null, news);
        // The row's date shows a relative day count ending in "天前" (days ago), not the raw
        // timestamp.
        assertTrue(((TextView) row.findViewById(R.id.tv_day)).getText().toString().endsWith("天前"));
        row.findViewById(R.id.ll_news_root).performClick();
        // The detail screen is built from the intent the row click started, so it receives the id
        // the list row put there.
        Intent open = nextStarted(a);
        IndustryInformationDetailActivity d = start(IndustryInformationDetailActivity.class, open);
        await(() -> text(d, R.id.tv_news_title).equals("夏季跑步注意事项"));
        assertEquals("6次阅读", text(d, R.id.tv_news_read_count));
        // the member has collected this one already: the star takes it back, then collects it again
        click(d, R.id.tv_right_text);
        await(() -> "已取消收藏".equals(latestToast()));
        // The trailing comma after relId 1 keeps this check from matching a row with relId 10 or
        // 12. It depends on another field following relId in the serialized row.
        assertTrue(!server.table("collections").toString().contains("\"collectionType\":2,\"relId\":1,"));
        click(d, R.id.tv_right_text);
        await(() -> "收藏成功".equals(latestToast()));
        // After the second tap the same type-2 row for news 1 is back, so the star toggles the row
        // rather than adding a duplicate.
        assertTrue(server.table("collections").toString().contains("\"collectionType\":2,\"relId\":1,"));
        click(d, R.id.tv_comment);
        // The comment list opens from the detail screen's started intent and already holds server
        // comments.
        CommentListActivity comments = start(CommentListActivity.class, nextStarted(d));
        assertTrue(((ListView) comments.findViewById(R.id.ls_comment)).getAdapter().getCount() > 0);
    }

    @Test
    public void cookbookTypesListDetailRecommendAndGuide() {
        loginAsMember();
        ClassifiedMenuActivity types = start(ClassifiedMenuActivity.class, ClassifiedMenuActivity.getLaunchIntent(context()));
        ListView rows = list(types, R.id.ptr_classified_menu);
        // Two type groups come back; row 0 is the "主食" group, and its inner grid lists the child
        // types.
        await(() -> rows.getAdapter().getCount() == 2);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("主食", ((TextView) row.findViewById(R.id.tv_classified_name)).getText().toString());
        android.widget.GridView children = (android.widget.GridView) row.findViewById(R.id.gv_classified);
        // Clicking child 0 of that group opens the recipe list for that child type, with the first
        // goal already chosen.
        children.performItemClick(null, 0, 0);
        MenuTypeActivity grains = start(MenuTypeActivity.class, nextStarted(types));
        ListView menus = (ListView) grains.findViewById(R.id.lv_menu);
        // goal 减脂 is chosen first: of the two 粗粮 recipes only the 减脂 one
        await(() -> menus.getAdapter().getCount() == 1);
        ((android.widget.GridView) grains.findViewById(R.id.gv_type)).performItemClick(null, 1, 1);
        // After switching to the goal at index 1 there is still one row, but now it is "杂粮饭". The
        // count alone would not tell the two filters apart, so the name is checked too.
        await(() -> menus.getAdapter().getCount() == 1 && ((MenuTypeBean) menus.getAdapter().getItem(0)).getCookname().equals("杂粮饭"));
        JsonObject salt = new JsonObject(); // an ingredient listed without an amount
        salt.addProperty("ingredientsName", "盐");
        // The ingredient is appended to cookbook 3 after the list loaded but before the detail
        // opens, so the detail fetch is the first request to see it.
        server.find("cookbooks", "cookbookId", "3").getAsJsonArray("ingredients").add(salt);
        menus.performItemClick(null, 0, 0);
        MenuDetailActivity detail = start(MenuDetailActivity.class, nextStarted(grains));
        await(() -> text(detail, R.id.tv_detail_title).equals("杂粮饭"));
        assertEquals("350Kcal", text(detail, R.id.tv_cal));
        ListView material = (ListView) detail.findViewById(R.id.lv_material);
        // Two ingredient rows: the one the cookbook already had plus the appended salt.
        assertEquals(2, material.getAdapter().getCount());
        // Row 1 is the salt, which has no amount, so its count view is hidden rather than showing
        // an empty value.
        assertEquals(android.view.View.GONE, material.getAdapter().getView(1, null, material).findViewById(R.id.tv_count).getVisibility());
        // Opened directly with a type id "1" and a title, not reached by clicking.
        RecommendDietActivity recommend = start(RecommendDietActivity.class, RecommendDietActivity.getLaunchIntent(context(), "1", "早餐推荐"));
        await(() -> ((ListView) recommend.findViewById(R.id.ls_recommend_diet)).getAdapter().getCount() == 2);
        MenuGuideActivity guide = start(MenuGuideActivity.class, MenuGuideActivity.getLaunchIntent(context()));
        await(() -> ((ListView) guide.findViewById(R.id.ls_recommended_collocation)).getAdapter().getCount() == 3);
    }

    /** Presses 确定 on the picker the screen has just shown. */
    private static void pick() {
        // Takes the most recently shown popup window, presses its confirm button and then runs
        // idle so the screen's handling of the choice has finished before the next assertion.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent i = nextStarted(from);
        // Comparing class names first makes a wrong navigation fail with both names in the
        // message, rather than in start.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    @Test
    public void personalPlanStepsSaveBodyData() {
        loginAsMember();
        SHBBPWelcomeActivity welcome = start(SHBBPWelcomeActivity.class, SHBBPWelcomeActivity.getLaunchIntent(context()));
        click(welcome, R.id.tv_personal_made);
        PerfectSexAndHeightActivity sex = next(welcome, PerfectSexAndHeightActivity.class);
        click(sex, R.id.ll_girl);
        click(sex, R.id.tv_next);
        PerfectWeightActivity weight = next(sex, PerfectWeightActivity.class);
        // Pressing next before a birth month is chosen is refused with a toast, and no screen is
        // started.
        click(weight, R.id.tv_next);
        assertEquals("请选择出生年月", latestToast());
        click(weight, R.id.ll_year_month);
        // Confirms whatever the picker shows by default; no index is set.
        pick();
        click(weight, R.id.tv_next);
        PerfectWaistAndHiplineActivity waist = next(weight, PerfectWaistAndHiplineActivity.class);
        // The waist is required the same way; both waist and hipline are then confirmed at their
        // defaults.
        click(waist, R.id.tv_next);
        assertEquals("请选择腰围", latestToast());
        click(waist, R.id.tv_waist);
        pick();
        click(waist, R.id.tv_hipline);
        pick();
        click(waist, R.id.tv_next);
        PerfectBodyInfoActivity body = next(waist, PerfectBodyInfoActivity.class);
        // The body-fat rate is typed in and saved unchanged (22.5 in the saved row below).
        type(body, R.id.et_fat_rate, "22.5");
        click(body, R.id.tv_next);
        PerfectChooseLevelActivity level = next(body, PerfectChooseLevelActivity.class);
        click(level, R.id.tv_level_know);
        click(level, R.id.tv_next);
        PerfectTargetActivity target = next(level, PerfectTargetActivity.class);
        click(target, R.id.tv_muscle);
        // The last step saves the body data, so the success toast only appears after the whole
        // chain.
        click(target, R.id.tv_next);
        await(() -> "身体数据保存成功".equals(latestToast()));
        JsonObject saved = server.find("bodydata", "userId", "1");
        // The whole saved row is the failure message, so a mismatch shows every field that was
        // stored.
        assertEquals(saved.toString(), 22.5, saved.get("fatRate").getAsDouble(), 0.001);
        // Choosing tv_muscle on the last step is what gives healthGoal 3 in the saved row.
        assertEquals(3, saved.get("healthGoal").getAsInt());
        // The weight screen was never changed, so 60.0 is the value it shows by default.
        assertEquals(60.0, saved.get("weight").getAsDouble(), 0.001);
    }

    /** Sets the number picker of the popup the screen has just shown to the value at index, then 确定. */
    private static void pick(int index) {
        android.view.View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ScrollerNumberPicker) v.findViewById(R.id.num_picker)).setDefault(index);
        v.findViewById(R.id.tv_ok).performClick();
        idle();
    }

    @Test
    public void mealLogPickFoodsWithinLimitAndSave() {
        loginAsMember();
        // Built through a controller rather than start so that the record screen can later be
        // paused and resumed, which makes it show the foods picked on other screens.
        ActivityController<DietRecordActivity> c = Robolectric.buildActivity(DietRecordActivity.class,
                DietRecordActivity.getLaunchIntent(context(), "2024-05-06", "2")).setup();
        DietRecordActivity record = c.get();
        // For meal type "2" the screen suggests a range of 576 to 720 kcal; the 720 upper bound is
        // the limit tested below.
        await(() -> text(record, R.id.tv_suggest).equals("建议576.0-720.0千卡"));
        click(record, R.id.tv_add_train);
        AddFoodActivity add = next(record, AddFoodActivity.class);
        ListView types = (ListView) add.findViewById(R.id.ls_classification);
        await(() -> types.getAdapter().getCount() == 3);
        // Category index 2 is the one whose two foods are shown in the grid.
        types.performItemClick(null, 2, 2);
        FoodClassificationDetailActivity foods = next(add, FoodClassificationDetailActivity.class);
        android.widget.GridView grid = (android.widget.GridView) foods.findViewById(R.id.gv_classification_detail);
        await(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        pick(39); // 200 g of 鸡胸肉, 133 kcal per 100 g
        // 200 g × 133 kcal / 100 g = 266, shown as a whole number.
        assertEquals("266", text(foods, R.id.tv_has_choose));
        assertEquals("千卡", text(foods, R.id.tv_text2));
        grid.performItemClick(null, 0, 0);
        // 500 g of egg is added to the 266 already chosen, which goes over 720, so the unit label
        // gets the over-limit suffix "(超过要求)".
        pick(99); // 500 g of 鸡蛋 pushes the meal past 720 kcal
        assertEquals("千卡(超过要求)", text(foods, R.id.tv_text2));
        grid.performItemClick(null, 0, 0);
        // Clicking an already picked food opens a popup with delete, which removes that pick. The
        // total drops back to 266, and the suffix goes away again.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals("千卡", text(foods, R.id.tv_text2));
        // Cycling the record screen back to the front makes it show the foods picked meanwhile.
        // Only the chicken is left, one row at 266 kcal for 200 g.
        c.pause().stop().restart().resume();
        assertEquals(1, ((ListView) record.findViewById(R.id.ls_foods)).getAdapter().getCount());
        ListView rows = (ListView) record.findViewById(R.id.ls_foods);
        assertEquals("266.0千卡/200克", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_kcal)).getText().toString());
        click(record, R.id.tv_right_text);
        await(() -> "饮食更新成功".equals(latestToast()));
        JsonObject meal = server.find("foodReconds", "foodRecondDate", "2024-05-06");
        // Only foodId 4 at 200 g is saved; the deleted egg leaves no trace in details.
        assertEquals("[{\"foodId\":4,\"foodNum\":200}]", meal.get("details").toString());
    }

    @Test
    public void oldDashboardSleepLog() {
        loginAsMember();
        // nothing in the app hosts this older tab any more: a bare activity holds it, as MainActivity held it once
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ListView meals = (ListView) host.findViewById(R.id.ns_introduce_diet), sleep = (ListView) host.findViewById(R.id.ns_introduce_sleep);
        // The dashboard lists three meal rows and one sleep row once its data has loaded.
        await(() -> meals.getAdapter().getCount() == 3 && sleep.getAdapter().getCount() == 1);
        sleep.performItemClick(null, 0, 0);
        SleepTimeSettingActivity set = next(host, SleepTimeSettingActivity.class);
        click(set, R.id.tv_right_text);
        // Saving with no time chosen is refused with a toast, and the screen stays open.
        assertEquals("请选择时间", latestToast());
        click(set, R.id.tv_time);
        android.view.View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ScrollerNumberPicker) v.findViewById(R.id.start_hour)).setDefault(22);
        ((ScrollerNumberPicker) v.findViewById(R.id.end_hour)).setDefault(7);
        v.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("22:00-07:00", text(set, R.id.tv_time));
        click(set, R.id.tv_right_text);
        // The screen finishes only once the save has gone through, which is when the server row
        // can be checked.
        await(set::isFinishing);
        assertEquals("22:00-07:00", server.table("sleepReconds").get(0).getAsJsonObject().get("sleepRecondTime").getAsString());
        meals.performItemClick(null, 1, 1);
        Intent lunch = nextStarted(host);
        assertEquals(DietRecordActivity.class.getName(), lunch.getComponent().getClassName());
        // The meal row at position 1 opens the record screen with meal type "2", the same type the
        // meal-log test uses.
        assertEquals("2", lunch.getStringExtra("KEY_FOODRECONDTYPE_ID"));
    }

    @Test
    public void olderHomeRecommendedCoursesAndSelectedTopics() {
        loginAsMember();
        // nothing in the app hosts the older home page any more: a bare activity holds it, as for the old dashboard above
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        // Waits until the course grid exists and shows as many items as the courses table holds.
        await(() -> host.findViewById(R.id.gv_training_course) != null
                && ((AdapterView<?>) host.findViewById(R.id.gv_training_course)).getAdapter().getCount() == server.table("courses").size());
        AdapterView<?> news = host.findViewById(R.id.ls_industry_information);
        assertEquals(server.table("news").size(), news.getAdapter().getCount());
        // News rows show the update time followed by "更新" (updated).
        assertEquals("2024-05-01 09:00:00更新", ((TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.tv_updatetime)).getText().toString());
        news.performItemClick(null, 0, 0);
        assertEquals(IndustryInformationDetailActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertEquals(server.table("topics").size(), ((RecyclerView) host.findViewById(R.id.topic_recycler_view)).getAdapter().getItemCount());
        click(host, R.id.ll_introduce_train);
        RecommendCourseActivity courses = next(host, RecommendCourseActivity.class);
        ListView list = list(courses, R.id.ptr_recommend_course);
        await(() -> list.getAdapter().getCount() == server.table("courses").size());
        // Course 1 must show one level/part/length label and every other course another. This
        // holds only while the courses table has course 1 and one other course.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertEquals(((HomePageDataBean.CoursesBean) list.getAdapter().getItem(i)).getCourseId() == 1 ? "初级 · 胸部 · 20分钟" : "中级 · 腿部 · 35分钟",
                    ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_course_level)).getText().toString());
        // Each adjacent pair is checked so that the recommended list is ordered by join count,
        // largest first; a list of zero or one rows passes trivially.
        for (int i = 1; i < list.getAdapter().getCount(); i++)
            assertTrue(((HomePageDataBean.CoursesBean) list.getAdapter().getItem(i - 1)).getJoinCount() >= ((HomePageDataBean.CoursesBean) list.getAdapter().getItem(i)).getJoinCount());
        click(host, R.id.ll_selected_topics);
        SelectedTopicsActivity topics = next(host, SelectedTopicsActivity.class);
        ListView rows = list(topics, R.id.ptr_topics);
        await(() -> rows.getAdapter().getCount() == server.table("topics").size());
        rows.performItemClick(null, 0, 0);
        TopicDetailActivity detail = next(topics, TopicDetailActivity.class);
        // The detail screen's title must match the title of the topic row that was clicked.
        await(() -> text(detail, R.id.tv_topic_title).equals(((SelectedTopicBean) rows.getAdapter().getItem(0)).title));
    }
}
