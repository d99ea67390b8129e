/*
 * Drives the sport-appointment screens of the circle tab. It lists nearby appointments and filters
 * them by type and by pay type. It publishes one through the step screens, preview and pay, and
 * joins an existing one and tries to pay. It also checks refusals of missing fields, a repeated
 * join and a too-short time span. Static helpers reach screens as a user would (home,
 * openAppointments, next), read what is shown (titles, text, popup) and answer dialogs, popups and
 * pickers. fundWallet edits the server's users row directly. The checks read both the screens and
 * the server's dates, candidates and users rows.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.bm.bestrong.view.movementcircle.AppointmentFragment;
import com.bm.bestrong.view.movementcircle.JoinAppointActivity;
import com.bm.bestrong.view.movementcircle.publish.AddAppointFourActivity;
import com.bm.bestrong.view.movementcircle.publish.AddAppointOneActivity;
import com.bm.bestrong.view.movementcircle.publish.AddAppointThreeActivity;
import com.bm.bestrong.view.movementcircle.publish.AddAppointTwoActivity;
import com.bm.bestrong.view.movementcircle.publish.AppointPayActivity;
import com.bm.bestrong.view.movementcircle.publish.AppointPreviewActivity;
import com.bm.bestrong.view.movementcircle.publish.SearchAddressActivity;
import com.bm.bestrong.view.movementcircle.publish.SuccessActivity;
import com.bm.bestrong.widget.VerificationCodeView;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.tab.InterceptedFragmentTabHost;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointJobsTest extends AppTestBase {

    /** Circle tab, Appointment page, as the user reaches it. */
    static AppointmentFragment openAppointments() {
        // home() comes first so the appointment types are loaded before the list screen reads
        // them.
        MainActivity main = home();
        InterceptedFragmentTabHost tabs = (InterceptedFragmentTabHost) main.findViewById(R.id.tabhost);
        // Tab 2 is the circle tab, and item 1 of its pager is the appointment page.
        tabs.setCurrentTab(2);
        idle();
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        ((ViewPager) circle.getView().findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // The appointment page is found by type among the circle fragment's child fragments. If
        // none has been created, the test fails with "no appointment page".
        for (Fragment f : circle.getChildFragmentManager().getFragments())
            if (f instanceof AppointmentFragment) return (AppointmentFragment) f;
        throw new AssertionError("no appointment page");
    }

    /** The home screen, which loads the appointment types every appointment screen reads. */
    static MainActivity home() {
        MainActivity main = start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        // Waits until the appointment types loaded by the home screen are available, since the
        // appointment screens depend on them.
        await(() -> com.bm.bestrong.utils.AppointHelper.getTypes() != null);
        return main;
    }

    static void confirmDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches the shown dialogs from newest to oldest and presses the positive button of the
        // newest MaterialDialog that is still showing. If there is none, it only idles.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof com.afollestad.materialdialogs.MaterialDialog && shown.get(i).isShowing()) {
                ((com.afollestad.materialdialogs.MaterialDialog) shown.get(i))
                        .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
                break;
            }
        // idle lets the work started by the click run before the caller checks toasts or started
        // screens.
        idle();
    }

    static List<String> titles(AppointmentFragment f) {
        // An unset adapter gives an empty list. Only AppointmentDetail items count as rows, and
        // any other adapter item is skipped.
        ListAdapter a = ((ListView) ((PtrAutoLoadMoreLayout) f.getView().findViewById(R.id.ptr)).getPtrView()).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++)
            if (a.getItem(i) instanceof AppointmentDetail) out.add(((AppointmentDetail) a.getItem(i)).detail.name);
        return out;
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static PopupWindow popup() {
        // This is the most recent popup window shown by the application, or null if none has been
        // shown.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void pickPopupRow(int row) {
        PopupWindow p = popup();
        ListView lv = (ListView) p.getContentView().findViewById(R.id.lv_data);
        // The row index counts from the popup list's first row, and the same number is passed as
        // the item id. No row view is given.
        lv.performItemClick(null, row, row);
        idle();
    }

    static void pickTime(Activity a, int id, Calendar c) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) find(d.getWindow().getDecorView(), DatePicker.class)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker t = (TimePicker) find(d.getWindow().getDecorView(), TimePicker.class);
        t.setHour(c.get(Calendar.HOUR_OF_DAY));
        t.setMinute(c.get(Calendar.MINUTE));
        // The choice only reaches the screen when the dialog's "确定" button is pressed, so the
        // pickers are set first.
        MyAppointJobsTest.withText(d.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View r = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        return null;
    }

    /**
     * Waits for the next started Intent, checks its target class, then starts that activity with
     * the same Intent, so the extras the previous screen put in are kept.
     */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = nextStarted(from)) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return start(type, i[0]);
    }

    /** The user enters the 6-digit pay password in the sheet the pay screen shows. */
    static void enterPayPassword(String pwd) {
        PopupWindow p = popup();
        ((VerificationCodeView) p.getContentView().findViewById(R.id.v_pwd)).getEdit().setText(pwd);
        idle();
    }

    /** Money and pay password set by test code (the wallet starts at 0; recharge never succeeds here). */
    static void fundWallet(String phone, double money) {
        // Edits the row returned by server.find in place instead of going through the app. The pay
        // password is md5 of "123456", the same digits enterPayPassword types later.
        JsonObject u = server.find("users", "cellphone", phone);
        u.addProperty("money", money);
        u.addProperty("payPassword", md5("123456"));
    }

    @Test
    public void nearbyAppointments_listedByDistance_andFilteredByPayType() {
        loginAsMember();
        AppointmentFragment f = openAppointments();
        await(() -> titles(f).contains("力量训练搭子"));
        assertTrue(titles(f).indexOf("周末滨江夜跑") < titles(f).indexOf("力量训练搭子"));   // 1.9 km before 5 km
        click(f.getActivity(), R.id.ll_type);
        pickPopupRow(1);    // 跑步, after 不限
        await(() -> !titles(f).contains("力量训练搭子"));
        assertEquals("[周末滨江夜跑]", titles(f).toString());
        click(f.getActivity(), R.id.ll_type);
        pickPopupRow(0);    // 不限
        await(() -> titles(f).contains("力量训练搭子"));
        click(f.getActivity(), R.id.ll_pay_type);
        pickPopupRow(2);    // 付费
        await(() -> !titles(f).contains("周末滨江夜跑"));
        assertTrue(titles(f).contains("力量训练搭子"));
        assertEquals("付费", ((TextView) f.getView().findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void publishAppointment_paysDepositByWallet_thenShowsInList() {
        loginAsMember();
        AppointmentFragment list = openAppointments();
        click(list.getActivity(), R.id.iv_add_appintment);
        AddAppointTwoActivity two = next(list.getActivity(), AddAppointTwoActivity.class);
        click(two, R.id.tv_type);
        AddAppointOneActivity one = next(two, AddAppointOneActivity.class);
        ListView types = (ListView) one.findViewById(R.id.list);
        // The type list loads its rows after the screen opens, so the test waits for all three
        // before picking row 0.
        await(() -> types.getAdapter().getCount() == 3);
        types.performItemClick(null, 0, 0);
        idle();
        assertEquals("跑步", text(two, R.id.tv_type));
        type(two, R.id.et_name, "江边晨跑");
        // The start is 07:00 tomorrow and the end 08:00, a one-hour span that passes the half-hour
        // minimum checked in the rules test.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 7);
        c.set(Calendar.MINUTE, 0);
        pickTime(two, R.id.tv_start_time, c);
        c.set(Calendar.HOUR_OF_DAY, 8);
        pickTime(two, R.id.tv_end_time, c);
        // Location is granted before the address screen opens, because that screen runs a nearby
        // search on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(two, R.id.tv_address);
        Intent pick = nextStarted(two);
        assertEquals(SearchAddressActivity.class.getName(), pick.getComponent().getClassName());
        SearchAddressActivity where = start(SearchAddressActivity.class, pick);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the nearby search has answered
        type(where, R.id.et_search, "力健");
        ((TextView) where.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView places = (ListView) where.findViewById(R.id.lv_result);
        await(() -> places.getCount() == 1);
        places.performItemClick(null, 0, 0);
        await(where::isFinishing);
        assertEquals("力健健身(人民广场店)", text(two, R.id.tv_address));
        // Entering the number of people is the last required field, and it enables the next
        // button.
        type(two, R.id.et_number, "2");
        assertTrue(two.findViewById(R.id.btn_next).isEnabled());
        click(two, R.id.btn_next);
        AddAppointThreeActivity three = next(two, AddAppointThreeActivity.class);
        click(three, R.id.btn_next);
        AddAppointFourActivity four = next(three, AddAppointFourActivity.class);
        type(four, R.id.et_desc, "慢跑五公里");
        click(four, R.id.btn_next);
        AppointPreviewActivity preview = next(four, AppointPreviewActivity.class);
        assertEquals("¥20.0", text(preview, R.id.tv_price_total));
        click(preview, R.id.btn_next);
        AppointPayActivity pay = next(preview, AppointPayActivity.class);
        // The date row already exists when the pay screen opens. Its status is "init" until
        // payment, and its district comes from the chosen place.
        JsonObject made = server.find("dates", "dateTitle", "江边晨跑");
        assertEquals("init", made.get("status").getAsString());
        assertEquals("黄浦区", made.get("district").getAsString());
        await(() -> text(pay, R.id.tv_total).equals("¥20.0") && text(pay, R.id.tv_account_balance).equals("(剩余¥0.0)"));
        // A balance of 0 cannot cover the 20 total, so the wallet payment is refused with a toast.
        click(pay, R.id.btn_next);
        assertEquals("钱包余额不足，请选择其它支付方式", latestToast());
        click(pay, R.id.rl_wechat);
        click(pay, R.id.btn_next);
        // Choosing WeChat leaves the pay screen open and the date in "init", and the date is not
        // in the list.
        await(() -> !pay.isFinishing());
        assertEquals("init", made.get("status").getAsString());
        assertTrue(titles(list).indexOf("江边晨跑") < 0);

        fundWallet("13800000001", 50);
        // A new pay screen started from the same Intent reads the funded balance of 50.
        AppointPayActivity again = start(AppointPayActivity.class, pay.getIntent());
        await(() -> text(again, R.id.tv_account_balance).equals("(剩余¥50.0)"));
        click(again, R.id.btn_next);
        await(() -> popup() != null
                && popup().isShowing());
        enterPayPassword("123456");
        next(again, SuccessActivity.class);
        assertEquals("waiting", made.get("status").getAsString());
        // 50 − 20 leaves 30 in the wallet, and the date moves from "init" to "waiting" and shows
        // in the list.
        assertEquals(30.0, server.find("users", "cellphone", "13800000001").get("money").getAsDouble(), 0.001);
        await(() -> titles(list).contains("江边晨跑"));
    }

    @Test
    public void joinAppointment_addsCandidate_andPaymentStaysUnpaidWithoutMoney() {
        loginAsMember();
        home();
        AppointDetailActivity detail = start(AppointDetailActivity.class, AppointDetailActivity.getLaunchIntent(context(), 2L));
        // The detail loads from the server, so the test waits until the action button shows the
        // join text before clicking.
        await(() -> text(detail, R.id.btn_action).equals("申请加入"));
        click(detail, R.id.btn_action);
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.iv_check).performClick();   // untick the rules
        rules.findViewById(R.id.tv_apply).performClick();
        assertEquals("请勾选约运动规则", latestToast());
        // A second click on the box ticks the rules again, and applying then opens the join form.
        rules.findViewById(R.id.iv_check).performClick();
        rules.findViewById(R.id.tv_apply).performClick();
        JoinAppointActivity join = next(detail, JoinAppointActivity.class);
        type(join, R.id.et_name, "张三");
        type(join, R.id.et_phone, "13912345678");
        click(join, R.id.btn_next);
        // Submitting the form first asks for confirmation, and the test presses its positive
        // button.
        confirmDialog();
        AppointPayActivity pay = next(join, AppointPayActivity.class);
        JsonObject cand = server.find("candidates", "realName", "张三");
        // The candidate row links to appointment 2, and dateId is compared as a string.
        assertEquals("2", cand.get("dateId").getAsString());
        await(() -> text(pay, R.id.tv_total).equals("¥50.0"));   // fee 30 + deposit 20
        click(pay, R.id.btn_next);
        assertEquals("钱包余额不足，请选择其它支付方式", latestToast());
        // After the refused wallet payment, the candidate row stays unpaid.
        assertEquals(0, cand.get("isPaid").getAsInt());
        // back on the detail, the join turned into a pending payment
        AppointDetailActivity back = start(AppointDetailActivity.class, AppointDetailActivity.getLaunchIntent(context(), 2L));
        await(() -> text(back, R.id.btn_action).equals("去支付"));
    }

    @Test
    public void joinAndPublishRules_refuseMissingFields_duplicates_andTimes() {
        loginAsMember();
        home();
        JsonObject d = server.find("dates", "dateId", "1");
        // Builds the Appointment from the server's row 1 with Gson, so the join screen gets it
        // through its launch intent the way the app passes it.
        com.bm.bestrong.module.bean.Appointment a = new com.google.gson.Gson().fromJson(d, com.bm.bestrong.module.bean.Appointment.class);
        JoinAppointActivity join = start(JoinAppointActivity.class, JoinAppointActivity.getLaunchIntent(context(), a));
        type(join, R.id.et_name, "");
        type(join, R.id.et_phone, "");
        // With both fields empty, the name is reported first. Then "12345" is refused as a phone,
        // and a valid phone opens the pay screen.
        click(join, R.id.btn_next);
        confirmDialog();
        assertEquals("请填写姓名", latestToast());
        type(join, R.id.et_name, "李四");
        type(join, R.id.et_phone, "12345");
        click(join, R.id.btn_next);
        confirmDialog();
        assertEquals("请输入正确的手机号", latestToast());
        type(join, R.id.et_phone, "13912340000");
        click(join, R.id.btn_next);
        confirmDialog();
        next(join, AppointPayActivity.class);
        JoinAppointActivity twice = start(JoinAppointActivity.class, JoinAppointActivity.getLaunchIntent(context(), a));
        type(twice, R.id.et_name, "李四");
        type(twice, R.id.et_phone, "13912340000");
        click(twice, R.id.btn_next);
        confirmDialog();
        // A second join by the same name and phone is refused with a toast. The test waits for it
        // because the toast comes with the server's answer.
        await(() -> "您已报名该约运动".equals(latestToast()));

        AddAppointTwoActivity two = start(AddAppointTwoActivity.class, AddAppointTwoActivity.getLaunchIntent(context()));
        click(two, R.id.btn_next);
        // With nothing filled in, publishing reports the missing title first.
        assertEquals("请输入主题", latestToast());
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        pickTime(two, R.id.tv_start_time, start);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 20);
        // An end only 20 minutes after the start is under half an hour, so the picker's choice is
        // refused as soon as it is made.
        pickTime(two, R.id.tv_end_time, end);
        assertEquals("约运动时长不能小于半小时", latestToast());
        type(two, R.id.et_name, "江边晨跑");
        click(two, R.id.btn_next);
        assertEquals("请选择结束时间", latestToast());   // the refused end is not kept
    }
}
