/*
 * Drives the global search and the training log under Robolectric, checking screen contents
 * against the server's hotWords and trainRecords tables. Small helpers carry the tests between
 * screens. next waits for the next started intent, checks its target and starts it. category and
 * the program step open a chooser, pick a row and hand its result intent back to the waiting
 * screen with receiveResult. pick sets the wheels of the latest popup picker and confirms. The
 * training test depends on order: records are added, then edited and deleted, and the calendar is
 * checked last against what remains.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.R;
import com.bm.bestrong.view.course.course.GlobalSearchActivity;
import com.bm.bestrong.view.course.course.GlobalSearchResultActivity;
import com.bm.bestrong.view.homepage.TrainingRecordActivity;
import com.bm.bestrong.view.mine.AddTrainingActivity;
import com.bm.bestrong.view.mine.SportCalendarActivity;
import com.bm.bestrong.view.mine.TrainingCategoryActivity;
import com.bm.bestrong.view.mine.TrainingProgramActivity;
import com.calmeto.views.ScrollerNumberPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchAndLogJobsTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        ListAdapter ad = ((ListView) a.findViewById(id)).getAdapter();
        // Counts 0 while no adapter is set yet, so await conditions can be checked before the list
        // loads.
        return ad == null ? 0 : ad.getCount();
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent[] i = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        await(() -> (i[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return start(type, i[0]);
    }

    static void pickItem(Activity a, int list, int position) {
        ListView v = a.findViewById(list);
        // Builds the row view from the adapter and clicks it, passing the position as the item id
        // as well.
        v.performItemClick(v.getAdapter().getView(position, null, v), position, position);
        idle();
    }

    /** Turns the wheels of the picker the screen just opened, then confirms it. */
    static void pick(int[] wheels, int[] rows) {
        // wheels and rows are parallel arrays: wheel wheels[i] is set to row rows[i], so {7, 0, 7,
        // 30} on the start and end hour and minute wheels gives 07:00 to 07:30.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int i = 0; i < wheels.length; i++) ((ScrollerNumberPicker) p.getContentView().findViewById(wheels[i])).setDefault(rows[i]);
        p.getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    /** Picks a training category (a row of the aerobic or anaerobic list) and returns to the add screen. */
    static void category(AddTrainingActivity add, int list, int position) {
        click(add, R.id.tv_train_class);
        Intent ask = nextStarted(add);
        TrainingCategoryActivity cat = start(TrainingCategoryActivity.class, ask);
        // Waits for the category list to load before picking a row.
        await(() -> count(cat, list) > 0);
        pickItem(cat, list, position);
        click(cat, R.id.tv_right_text);
        // A screen started by hand does not deliver its result, so the category screen's result
        // intent is passed back to the add screen explicitly.
        shadowOf(add).receiveResult(ask, Activity.RESULT_OK, shadowOf(cat).getResultIntent());
        idle();
    }

    /**
     * Returns the first trainRecords row with this user and body part that carries a
     * trainRecondTime field, or null. Rows without that field are skipped.
     */
    static JsonObject record(long user, String bodypart) {
        for (JsonElement e : server.table("trainRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == user && o.get("bodypart").getAsString().equals(bodypart) && o.has("trainRecondTime")) return o;
        }
        return null;
    }

    @Test
    public void globalSearch_keywordFindsCoursesAndTopics_hotWordSearches() {
        loginAsMember();
        start(MainActivity.class, MainActivity.getLaunchIntent(context())); // the main screen stores the appointment types
        // Search results depend on the appointment types, so the test waits until they are stored.
        await(() -> AppointHelper.getTypes() != null);
        GlobalSearchActivity search = start(GlobalSearchActivity.class, GlobalSearchActivity.getLaunchIntent(context(), true));
        ViewGroup hot = search.findViewById(R.id.tv_tag_hot);
        // At least three hot words must be shown before one is clicked at the end.
        await(() -> hot.getChildCount() >= 3);
        click(search, R.id.iv_search);
        // An empty keyword is refused with a toast and starts no screen.
        assertEquals("请输入搜索关键字", latestToast());
        assertNull(nextStarted(search));

        type(search, R.id.tv_search_hint, "跑");
        click(search, R.id.iv_search);
        GlobalSearchResultActivity result = next(search, GlobalSearchResultActivity.class);
        // For 跑, the course, topic and appointment sections each list exactly one item.
        await(() -> count(result, R.id.ns_introduce_course) == 1 && count(result, R.id.ns_introduce_topic) == 1 && count(result, R.id.ns_appoint) == 1);
        assertEquals(View.GONE, result.findViewById(R.id.ll_result_user).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_result_course).getVisibility());
        // The search is counted once in hotWords under its keyword.
        assertEquals(1, server.find("hotWords", "word", "跑").get("count").getAsInt());
        ViewGroup history = search.findViewById(R.id.tv_tag_history);
        // The keyword also appears in the search screen's history tags.
        assertTrue(com.bm.bestrong.LaunchApp.visibleTexts(history).contains("跑"));

        // A new keyword typed on the result screen searches again; one that matches nothing hides the sections.
        type(result, R.id.tv_search_hint, "阿强");
        click(result, R.id.iv_search);
        // Searching 阿强 finds one user and hides the course section.
        await(() -> count(result, R.id.ns_introduce_user) == 1 && result.findViewById(R.id.ll_result_course).getVisibility() == View.GONE);
        type(result, R.id.tv_search_hint, "没有这个词");
        click(result, R.id.iv_search);
        await(() -> result.findViewById(R.id.ll_result_user).getVisibility() == View.GONE);

        hot.getChildAt(0).performClick();
        idle();
        // The first hot tag is 跑步, and it starts a result screen carrying that keyword.
        assertEquals("跑步", next(search, GlobalSearchResultActivity.class).getIntent().getStringExtra("KEY_SEARCH_KEYWORD"));
    }

    @Test
    public void trainingLog_addAerobicAndAnaerobic_editDelete_calendar() {
        long me = loginAsMember().getUserId();
        // Formatted in yyyy-MM-dd, matching the date stored with each record.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TrainingRecordActivity log = start(TrainingRecordActivity.class, TrainingRecordActivity.getLaunchIntent(context()));
        await(() -> text(log, R.id.tv_train_day).endsWith("天"));

        // Aerobic: 跑步, 07:00-07:30, 3.5 km.
        click(log, R.id.tv_add_train);
        AddTrainingActivity add = next(log, AddTrainingActivity.class);
        click(add, R.id.tv_project_name);
        // Both the project field and saving refuse with the same toast until a category is chosen.
        assertEquals("请选择训练类别", latestToast());
        assertNull(nextStarted(add));
        click(add, R.id.tv_right_text);
        assertEquals("请选择训练类别", latestToast());
        category(add, R.id.ls_aerobic_exercise, 0);
        assertEquals("跑步", text(add, R.id.tv_train_class));
        click(add, R.id.tv_time_aerobic_exercise);
        pick(new int[]{R.id.start_hour, R.id.start_minute, R.id.end_hour, R.id.end_minute}, new int[]{7, 0, 7, 30});
        type(add, R.id.tv_distance, "3.5");
        click(add, R.id.tv_right_text);
        await(add::isFinishing);
        JsonObject run = record(me, "跑步");
        assertEquals(today, run.get("date").getAsString());
        // 07:00 to 07:30 is stored as 30 minutes.
        assertEquals(30, run.get("minutes").getAsInt());
        assertEquals(3.5, run.get("distance").getAsDouble(), 0);

        // Anaerobic: the default category 胸部, 俯卧撑, 4 x 12 at level 20, 1分30秒 rest.
        click(log, R.id.tv_add_train);
        AddTrainingActivity sets = next(log, AddTrainingActivity.class);
        category(sets, R.id.ls_anaerobic_exercise, 0);
        click(sets, R.id.tv_project_name);
        Intent ask = nextStarted(sets);
        TrainingProgramActivity program = start(TrainingProgramActivity.class, ask);
        await(() -> count(program, R.id.ls_training_program) > 0);
        // Confirming without choosing a row keeps the first program, 俯卧撑.
        click(program, R.id.tv_right_text);
        shadowOf(sets).receiveResult(ask, Activity.RESULT_OK, shadowOf(program).getResultIntent());
        idle();
        assertEquals("俯卧撑", text(sets, R.id.tv_project_name));
        click(sets, R.id.tv_time);
        pick(new int[]{R.id.start_hour, R.id.start_minute, R.id.end_hour, R.id.end_minute}, new int[]{8, 0, 8, 40});
        type(sets, R.id.tv_group_num, "4");
        type(sets, R.id.tv_times, "12");
        type(sets, R.id.tv_power_level, "20");
        click(sets, R.id.tv_time_meter);
        // The rest picker's wheels are minutes and seconds, giving 1分30秒.
        pick(new int[]{R.id.start_minute, R.id.end_ss}, new int[]{1, 30});
        click(sets, R.id.tv_right_text);
        await(sets::isFinishing);
        // The anaerobic set is stored with 32 calories.
        assertEquals(32, record(me, "胸部").get("calories").getAsInt());

        // The day's list shows both; editing the run changes its distance, then it is deleted.
        await(() -> count(log, R.id.ns_aerobic_exercise) == 1 && count(log, R.id.ls_anaerobic_exercise) == 1);
        pickItem(log, R.id.ns_aerobic_exercise, 0);
        AddTrainingActivity edit = next(log, AddTrainingActivity.class);
        assertEquals("3.5", text(edit, R.id.tv_distance));
        // Replaces the stored 3.5 with 5, which the server then holds as 5.0.
        type(edit, R.id.tv_distance, "5");
        click(edit, R.id.tv_right_text);
        await(() -> "修改训练记录成功".equals(latestToast()));
        assertEquals(5.0, record(me, "跑步").get("distance").getAsDouble(), 0);
        pickItem(log, R.id.ns_aerobic_exercise, 0);
        AddTrainingActivity delete = next(log, AddTrainingActivity.class);
        click(delete, R.id.ll_delete);
        // Deleting asks for confirmation, and only the positive button removes the record.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "已删除当前训练".equals(latestToast()));
        assertNull(record(me, "跑步"));
        await(() -> count(log, R.id.ns_aerobic_exercise) == 0);

        // The calendar: today's sets, then this week and this month.
        click(log, R.id.iv_calendar);
        SportCalendarActivity calendar = next(log, SportCalendarActivity.class);
        // Only the anaerobic set remains, so the calendar shows its 32 calories and level 20.
        await(() -> text(calendar, R.id.tv_total_kcal1).equals("32.0千卡") && text(calendar, R.id.tv_power_level).equals("20磅"));
        // 08:00 to 08:40 gives the 40 minutes, and the deleted run is not counted.
        assertTrue(text(calendar, R.id.tv_analyze).startsWith("本日训练1天，共1项，40分钟"));
        click(calendar, R.id.tv_week);
        // The week view needs at least one record listed.
        await(() -> text(calendar, R.id.tv_analyze).startsWith("本周") && count(calendar, R.id.ls_train_record) >= 1);
        click(calendar, R.id.tv_month);
        await(() -> text(calendar, R.id.tv_analyze).startsWith("本月"));
    }
}
