/*
 * Robolectric tests of the meal-record rules: foods picked from the staples category become rows
 * of the meal record, whose grams can be changed and which can be deleted after a confirmation.
 * They also check that removing a pick from the selected-foods popup clears it from the grid and
 * the totals. Both tests reach the staples grid through the staples helper. Popups are always
 * reached through popup(), which returns the latest popup window each time it is called.
 */
package com.bm.bestrong.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.DietRecordBean;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.view.mine.AddFoodActivity;
import com.bm.bestrong.view.mine.DietRecordActivity;
import com.bm.bestrong.view.mine.FoodClassificationDetailActivity;
import com.calmeto.views.ScrollerNumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DietNewsRulesTest extends AppTestBase {

    /**
     * Looks up the latest popup window on every call, so after a click that opens a new popup it
     * returns that new one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void grams(int index) {
        ((ScrollerNumberPicker) popup().findViewById(R.id.num_picker)).setDefault(index);
        popup().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    /** From the meal's record screen: 添加, then the staples category with its two foods shown. */
    private static FoodClassificationDetailActivity staples(DietRecordActivity record) {
        // For meal type "1" the screen's name reads "早餐" (breakfast) once loaded; waiting for it
        // makes sure the record has loaded before 添加 is pressed.
        await(() -> ((TextView) record.findViewById(R.id.tv_diet_name)).getText().toString().equals("早餐"));
        click(record, R.id.tv_add_train);
        AddFoodActivity add = start(AddFoodActivity.class, nextStarted(record));
        ListView types = (ListView) add.findViewById(R.id.ls_classification);
        await(() -> types.getAdapter().getCount() == 3);
        // Category index 1 is the staples category whose grid holds two foods.
        types.performItemClick(null, 1, 1);
        FoodClassificationDetailActivity staples = start(FoodClassificationDetailActivity.class, nextStarted(add));
        GridView grid = (GridView) staples.findViewById(R.id.gv_classification_detail);
        await(() -> grid.getAdapter().getCount() == 2);
        return staples;
    }

    @Test
    public void mealRowsTotalsChangeAndDelete() {
        loginAsMember();
        ActivityController<DietRecordActivity> c = Robolectric.buildActivity(DietRecordActivity.class,
                DietRecordActivity.getLaunchIntent(context(), "2024-05-07", "1")).setup();
        DietRecordActivity record = c.get();
        FoodClassificationDetailActivity staples = staples(record);
        GridView grid = (GridView) staples.findViewById(R.id.gv_classification_detail);
        grid.performItemClick(null, 1, 1);
        grams(8); // 45 g 全麦面包: 110.7 kcal, shown as 111
        assertEquals("111", ((TextView) staples.findViewById(R.id.tv_has_choose)).getText().toString());
        grid.performItemClick(null, 0, 0);
        grams(19); // 100 g 米饭
        // tv_num counts the picked foods, here two, not the total grams.
        assertEquals("2", ((TextView) staples.findViewById(R.id.tv_num)).getText().toString());
        // Bringing the record screen back to the front makes it show both picks as rows.
        c.pause().stop().restart().resume();
        ListView rows = (ListView) record.findViewById(R.id.ls_foods);
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        grams(29);
        // Tapping row 0 and choosing index 29 sets that row to (29+1)×5 = 150 g.
        assertEquals(Integer.valueOf(150), ((DietRecordBean) rows.getAdapter().getItem(0)).getFoodNum());
        rows.performItemClick(null, 1, 1);
        popup().findViewById(R.id.tv_delete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getCount());
        click(record, R.id.tv_right_text);
        await(() -> "饮食更新成功".equals(latestToast()));
        // Only the edited row survives: foodId 2 at 150 g.
        assertEquals("[{\"foodId\":2,\"foodNum\":150}]", server.find("foodReconds", "foodRecondDate", "2024-05-07").get("details").toString());
    }

    @Test
    public void deletingAPickInTheSelectedListUnpicksIt() {
        loginAsMember();
        // Started without a controller, since this test never needs the record screen back in
        // front.
        DietRecordActivity record = start(DietRecordActivity.class, DietRecordActivity.getLaunchIntent(context(), "2024-05-07", "1"));
        FoodClassificationDetailActivity staples = staples(record);
        GridView grid = (GridView) staples.findViewById(R.id.gv_classification_detail);
        grid.performItemClick(null, 1, 1);
        grams(8);
        click(staples, R.id.tv_see_select);
        ListView picked = (ListView) popup().findViewById(R.id.ls_foods);
        // The edit icon on the selected list's first row removes that pick.
        picked.getAdapter().getView(0, null, picked).findViewById(R.id.iv_diet_edit).performClick();
        idle();
        // With its only pick removed, the total falls to 0, the count is hidden and the grid item
        // is no longer marked selected.
        assertEquals("0", ((TextView) staples.findViewById(R.id.tv_has_choose)).getText().toString());
        assertEquals(View.GONE, staples.findViewById(R.id.tv_num).getVisibility());
        assertFalse(((FoodBean) grid.getAdapter().getItem(1)).isSelect);
    }
}
