/*
 * Drives the appointment flows end to end as the organiser and as a member. fixture writes a date
 * and one candidate row into the server tables, and as() signs in one of the two fixed users. Each
 * test then opens an activity by its launch intent, taps through it, and asserts on toasts and on
 * fields of the fixture objects. withText and clickText find controls by their visible text,
 * searching the view tree from the window's decor view. Times are set relative to now through
 * at(), so whether an appointment is upcoming, running or over depends on the minute offsets each
 * test passes.
 */
package com.bm.bestrong.jobs;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.setting.ContactCustomerServiceActivity;
import com.bm.bestrong.view.movementcircle.AppointCommentActivity;
import com.bm.bestrong.view.movementcircle.AppointCommentOverviewActivity;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.bm.bestrong.view.movementcircle.ApplyDisagreeResultActivity;
import com.bm.bestrong.view.movementcircle.ApplyQuitAppointActivity;
import com.bm.bestrong.view.movementcircle.ApplyQuitAppointResultActivity;
import com.bm.bestrong.view.movementcircle.ApplyQuitDetailActivity;
import com.bm.bestrong.view.movementcircle.ApplyQuitListActivity;
import com.bm.bestrong.view.movementcircle.AttendanceActivity;
import com.bm.bestrong.view.movementcircle.ChooseMemberActivity;
import com.bm.bestrong.view.movementcircle.CommentMemberActivity;
import com.bm.bestrong.view.movementcircle.CreatorCommentDetailActivity;
import com.bm.bestrong.view.movementcircle.CreatorLikeListActivity;
import com.bm.bestrong.view.movementcircle.DisagreeAppointActivity;
import com.bm.bestrong.view.movementcircle.MyAppointActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.bm.bestrong.jobs.AppointJobsTest.confirmDialog;
import static com.bm.bestrong.jobs.AppointJobsTest.home;
import static com.bm.bestrong.jobs.AppointJobsTest.next;
import static com.bm.bestrong.jobs.AppointJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAppointJobsTest extends AppTestBase {
    /**
     * The two fixed user ids: OWNER creates every fixture date and MEMBER is its only candidate.
     */
    static final long OWNER = 1301, MEMBER = 1302;

    /**
     * Returns the user row for the id, creating it on first use, so repeated calls in one run
     * reuse the same object.
     */
    static JsonObject person(long id) {
        JsonObject u = server.find("users", "userId", String.valueOf(id));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userId", id);
            // The phone is the prefix plus the id: for MEMBER this gives 13900001302, the same
            // number fixture writes on the candidate row, and as() logs in with this number.
            u.addProperty("cellphone", "1390000" + id);
            // The table stores the md5 of the password, while as() logs in with the plain text.
            u.addProperty("password", md5("abc12345"));
            u.addProperty("nickName", id == OWNER ? "组织者老周" : "队友小米");
            u.addProperty("sex", 0);
            u.addProperty("isCoach", "0");
            server.table("users").add(u);
        }
        return u;
    }

    /** Logs in as a test user (made by test code) through the stand-in, then opens home as the app does. */
    static void as(long id) {
        // Both users are created before login, so either can sign in first and the other still
        // exists for the screens that show it.
        person(OWNER);
        person(MEMBER);
        login("1390000" + id, "abc12345");
        home();
    }

    /**
     * Formats now plus the offset to the minute, seconds dropped: at(-30) is half an hour ago and
     * at(3 * 24 * 60), that is 4320 minutes, is three days ahead.
     */
    static String at(long minutesFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000));
    }

    /** An appointment of OWNER at the device position (both paid, as set by test code), with MEMBER as a paid candidate. */
    static JsonObject[] fixture(String title, long start, long end, String status, String memberStatus) {
        // The id comes from the server's counter for dateId, so fixtures made in one test never
        // collide with seeded dates or with each other.
        long id = server.nextId("dates", "dateId");
        JsonObject d = new JsonObject(), c = new JsonObject(), cond = new JsonObject();
        d.addProperty("dateId", id);
        d.addProperty("createBy", OWNER);
        d.addProperty("dateTitle", title);
        d.addProperty("itemId", 1);
        d.addProperty("itemName", "跑步");
        // maxCount of 2 leaves room for exactly the owner and the one candidate added below.
        d.addProperty("maxCount", 2);
        d.addProperty("payType", "free");
        d.addProperty("deposit", 20.0);
        d.addProperty("status", status);
        d.addProperty("isPaid", 1);
        d.addProperty("paidAmount", 20.0);
        d.addProperty("startTm", at(start));
        d.addProperty("endTm", at(end));
        d.addProperty("location", "人民广场");
        d.addProperty("latitude", 31.2304);
        d.addProperty("longitude", 121.4737);
        // The tests read later state straight from the two returned objects, index 0 the date and
        // index 1 the candidate, after the app has acted.
        d.addProperty("hasLock", 2);
        d.add("likers", new JsonArray());
        // An empty gender in the condition block means no gender rule applies when matching the
        // candidate.
        cond.addProperty("gender", "");
        d.add("condition", cond);
        server.table("dates").add(d);
        c.addProperty("candidateId", server.nextId("candidates", "candidateId"));
        c.addProperty("dateId", id);
        c.addProperty("userId", MEMBER);
        c.addProperty("status", memberStatus);
        c.addProperty("isPaid", 1);
        c.addProperty("paidAmount", 20.0);
        c.addProperty("realName", "小米");
        c.addProperty("cellphone", "13900001302");
        server.table("candidates").add(c);
        return new JsonObject[]{d, c};
    }

    /**
     * Reads a numeric field such as dateId or candidateId as a long for launch intents.
     */
    static long id(JsonObject o, String f) { return o.get(f).getAsLong(); }

    /**
     * Reads a field as a string, used for the status values the app changes.
     */
    static String s(JsonObject o, String f) { return o.get(f).getAsString(); }

    /**
     * The right-hand text in the title bar is the submit control on the form screens used here.
     */
    static void clickNavRight(Activity a) { click(a, R.id.tv_right_text); }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given one and
     * that isShown, which also requires every ancestor to be visible; returns null when nothing
     * matches.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** Taps the shown text: its own clickable view, or the list row holding it. */
    static void clickText(Activity a, String text) {
        // Waits first because the text often comes from a list that fills in after a server reply.
        await(() -> withText(a.getWindow().getDecorView(), text) != null);
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) v.performClick();
        else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            // The row's position is asked of the list so performItemClick gets the same position
            // and id as a real tap would.
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        }
        // Lets the main looper run whatever the click posted before the caller checks results.
        idle();
    }

    @Test
    public void appointDetail_likeShowsLikers_andOwnerCancels() {
        loginAsMember();
        home();
        AppointDetailActivity detail = start(AppointDetailActivity.class, AppointDetailActivity.getLaunchIntent(context(), 1L));
        await(() -> text(detail, R.id.tv_detail_name).equals("周末滨江夜跑"));
        // The seeded date starts with no likes, so the counter goes 0, then 1 after the tap.
        assertEquals("0", text(detail, R.id.tv_add_like));
        click(detail, R.id.tv_add_like);
        await(() -> "点赞成功".equals(latestToast()));
        assertEquals("1", text(detail, R.id.tv_add_like));
        // The likers array should now hold the member's id.
        assertTrue(server.find("dates", "dateId", "1").getAsJsonArray("likers").toString().contains("1"));
        click(detail, R.id.ll_like_people);
        CreatorLikeListActivity likers = next(detail, CreatorLikeListActivity.class);
        clickText(likers, "阿强");
        // A second tap on the same control removes the like, confirmed by the cancel toast.
        click(detail, R.id.tv_add_like);
        await(() -> "取消点赞成功".equals(latestToast()));

        // Starts three days ahead and lasts 90 minutes, so it is still waiting and the owner may
        // cancel it.
        JsonObject[] f = fixture("周日篮球", 3 * 24 * 60, 3 * 24 * 60 + 90, "waiting", "waiting");
        as(OWNER);
        AppointDetailActivity mine = start(AppointDetailActivity.class, AppointDetailActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        // This button text shows the screen has loaded as the owner, not as a member.
        await(() -> text(mine, R.id.btn_action).equals("挑选队友"));
        clickNavRight(mine);
        // The title bar opens a menu dialog, and the cancel item inside it is tapped directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_appoint).performClick();
        confirmDialog();
        await(() -> "取消成功".equals(latestToast()));
        // Cancelling by the owner turns the date's status from waiting to fail.
        assertEquals("fail", s(f[0], "status"));
    }

    @Test
    public void myAppointments_ownerPicksMember_memberSeesItJoined() {
        JsonObject[] f = fixture("羽毛球双打", 2 * 24 * 60, 2 * 24 * 60 + 60, "waiting", "waiting");
        as(OWNER);
        MyAppointActivity mine = start(MyAppointActivity.class, MyAppointActivity.getLaunchIntent(context()));
        await(() -> withText(mine.getWindow().getDecorView(), "羽毛球双打") != null);
        // The button appears on the owner's list row, and clickText walks up to its listener or
        // row.
        clickText(mine, "挑选队友");
        ChooseMemberActivity choose = next(mine, ChooseMemberActivity.class);
        await(() -> withText(choose.getWindow().getDecorView(), "队友小米") != null);
        clickText(choose, "选择");
        confirmDialog();
        await(() -> "选为队友成功".equals(latestToast()));
        // Picking the member changes the candidate status from waiting to success.
        assertEquals("success", s(f[1], "status"));

        as(MEMBER);
        // The extra argument 1 opens the list the member sees the date in after being picked.
        MyAppointActivity joined = start(MyAppointActivity.class, MyAppointActivity.getLaunchIntent(context(), 1));
        await(() -> withText(joined.getWindow().getDecorView(), "羽毛球双打") != null);
    }

    @Test
    public void attendance_checksInAtThePlace_refusedFarAway() {
        // Location and camera permissions are granted before the screen starts, as the check-in
        // screen needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Began 30 minutes ago and ends in 60, so check-in is open; the member is already picked.
        JsonObject[] here = fixture("广场快走", -30, 60, "waiting", "success");
        // The latitude is raised by 0.011 degrees from the fixture's 31.2304, about 1.2 km at
        // roughly 111 km per degree.
        here[0].addProperty("latitude", 31.2414);   // 1.2 km north: inside the app's 1.5 km
        as(MEMBER);
        AttendanceActivity sign = start(AttendanceActivity.class, AttendanceActivity.getLaunchIntent(context(), id(here[0], "dateId")));
        // The click sits inside the wait, so it is repeated until the success toast appears rather
        // than tapped once before the position is known.
        await(() -> { click(sign, R.id.btn_sure); return "您已签到成功".equals(latestToast()); });
        // A successful check-in marks the candidate with isCheck 2.
        assertEquals(2, here[1].get("isCheck").getAsInt());

        JsonObject[] far = fixture("远处跑步", -30, 60, "waiting", "success");
        // 0.0696 degrees north of the fixture position, about 7.7 km, well outside the range.
        far[0].addProperty("latitude", 31.30);
        AttendanceActivity away = start(AttendanceActivity.class, AttendanceActivity.getLaunchIntent(context(), id(far[0], "dateId")));
        await(() -> { click(away, R.id.btn_sure); return "不在签到范围内".equals(latestToast()); });
        // A refused check-in leaves the candidate without any isCheck field.
        assertTrue(!far[1].has("isCheck"));
    }

    @Test
    public void quitRequest_memberAsksAndRevokes_ownerAgrees() {
        JsonObject[] f = fixture("湖边骑行", 3 * 24 * 60, 3 * 24 * 60 + 60, "waiting", "success");
        as(MEMBER);
        ApplyQuitAppointActivity ask = start(ApplyQuitAppointActivity.class,
                ApplyQuitAppointActivity.getLaunchIntent(context(), id(f[0], "dateId"), id(f[1], "candidateId")));
        clickNavRight(ask);
        // Submitting with no reason is refused before anything reaches the server.
        assertEquals("请填写您退出的原因", latestToast());
        type(ask, R.id.et_desc, "临时加班");
        clickNavRight(ask);
        ApplyQuitAppointResultActivity result = next(ask, ApplyQuitAppointResultActivity.class);
        // Filing the request moves the candidate to applyCancel, and revoking it below restores
        // success.
        assertEquals("applyCancel", s(f[1], "status"));
        await(() -> text(result, R.id.tv_apply_reason).contains("临时加班"));
        click(result, R.id.btn_cancel_apply);
        confirmDialog();
        await(() -> "已撤销申请".equals(latestToast()));
        assertEquals("success", s(f[1], "status"));

        // The second request is written straight into the candidate row instead of through the
        // form, giving the owner's list a pending request to act on.
        f[1].addProperty("status", "applyCancel");   // asked again
        f[1].addProperty("reason", "家里有事");
        f[1].addProperty("applyCancelTm", at(0));
        as(OWNER);
        ApplyQuitListActivity list = start(ApplyQuitListActivity.class, ApplyQuitListActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        clickText(list, "小米");
        ApplyQuitDetailActivity detail = next(list, ApplyQuitDetailActivity.class);
        assertEquals("退出原因：家里有事", text(detail, R.id.tv_apply_reason));
        click(detail, R.id.btn_agree_apply);
        confirmDialog();
        await(() -> "已同意申请".equals(latestToast()));
        // The owner agreeing ends with the candidate in cancel.
        assertEquals("cancel", s(f[1], "status"));
    }

    @Test
    public void quitRequest_editShowsPreviousReasonCount() {
        // The candidate starts with a filed request, so the result screen has a reason to show and
        // edit.
        JsonObject[] f = fixture("山路徒步", 3 * 24 * 60, 3 * 24 * 60 + 60, "waiting", "applyCancel");
        f[1].addProperty("reason", "临时加班");
        f[1].addProperty("applyCancelTm", at(0));
        as(MEMBER);
        ApplyQuitAppointResultActivity result = start(ApplyQuitAppointResultActivity.class,
                ApplyQuitAppointResultActivity.getLaunchIntent(context(), id(f[0], "dateId"), id(f[1], "candidateId")));
        await(() -> text(result, R.id.tv_apply_reason).contains("临时加班"));
        click(result, R.id.btn_edit_apply);
        // The edit form opens filled with the old four-character reason, so its counter reads 4
        // out of the 100 allowed.
        assertEquals("4/100", text(next(result, ApplyQuitAppointActivity.class), R.id.tv_font));
    }

    @Test
    public void dispute_withPhoto_emptyReasonRefusedThenSubmitted() throws Exception {
        // Started 150 minutes ago and ended 30 minutes ago, with the date failed and the member
        // marked dateFail, the state in which a dispute can be filed.
        JsonObject[] f = fixture("没来的夜跑", -150, -30, "fail", "dateFail");
        as(MEMBER);
        MeJobsTest.pickable("证");
        DisagreeAppointActivity appeal = start(DisagreeAppointActivity.class, DisagreeAppointActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        // A photo is attached first, so the refusal below shows a picture alone does not stand in
        // for the reason.
        MeJobsTest.pickFromAlbum(appeal, R.id.iv_add_image);
        clickNavRight(appeal);
        await(() -> "请填写申诉原因".equals(latestToast()));
        type(appeal, R.id.et_desc, "我到了，发起人没来");
        clickNavRight(appeal);
        next(appeal, ApplyDisagreeResultActivity.class);
        // Filing a dispute sets hasDisagree to 2 on the date.
        assertEquals(2, f[0].get("hasDisagree").getAsInt());
    }

    @Test
    public void dispute_filedShownAndRevoked() {
        JsonObject[] f = fixture("失约的晨练", -150, -30, "fail", "dateFail");
        as(MEMBER);
        DisagreeAppointActivity appeal = start(DisagreeAppointActivity.class, DisagreeAppointActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        clickNavRight(appeal);
        assertEquals("请填写申诉原因", latestToast());
        type(appeal, R.id.et_desc, "我按时到了，发起人没来");
        clickNavRight(appeal);
        ApplyDisagreeResultActivity result = next(appeal, ApplyDisagreeResultActivity.class);
        assertEquals(2, f[0].get("hasDisagree").getAsInt());
        await(() -> text(result, R.id.tv_apply_reason).contains("我按时到了"));
        click(result, R.id.ll_chat);
        // The chat row starts the customer service screen, checked by the class name in the next
        // started intent.
        assertEquals(ContactCustomerServiceActivity.class.getName(), nextStarted(result).getComponent().getClassName());
        click(result, R.id.btn_cancel_apply);
        confirmDialog();
        await(() -> "已撤销申诉".equals(latestToast()));
        // Revoking the dispute sets hasDisagree back to 1.
        assertEquals(1, f[0].get("hasDisagree").getAsInt());
    }

    @Test
    public void ratings_memberRatesAppointmentAndOrganiser() {
        JsonObject[] f = fixture("完成的夜跑", -180, -60, "success", "dateSuccess");
        // The date is marked finished and the member checked in, which the overview needs before
        // offering ratings.
        f[0].addProperty("isFinish", 1);
        f[1].addProperty("isCheck", 2);
        as(MEMBER);
        AppointCommentOverviewActivity overview = start(AppointCommentOverviewActivity.class,
                AppointCommentOverviewActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        await(() -> text(overview, R.id.tv_owner_name).equals("组织者老周"));
        click(overview, R.id.tv_appoint_comment);
        AppointCommentActivity comment = next(overview, AppointCommentActivity.class);
        type(comment, R.id.et_desc, "路线很好");
        clickNavRight(comment);
        // The wait polls the server table, since the comment is stored after the request
        // completes.
        await(() -> server.find("dateComments", "content", "路线很好") != null);
        click(overview, R.id.tv_owner_comment);
        CommentMemberActivity rate = next(overview, CommentMemberActivity.class);
        type(rate, R.id.et_desc, "很守时");
        // Each of the three rating groups gets its fourth child tapped, index 3, which is stored
        // as a score of 4.
        for (int rb : new int[]{R.id.rb1, R.id.rb2, R.id.rb3}) ((ViewGroup) rate.findViewById(rb)).getChildAt(3).performClick();
        clickNavRight(rate);
        await(() -> server.find("ratings", "remark", "很守时") != null);
        assertEquals(4, server.find("ratings", "remark", "很守时").get("zhenshidu").getAsInt());
        // A fresh overview is opened so both labels are read from what the server returns now, not
        // from the first screen.
        AppointCommentOverviewActivity after = start(AppointCommentOverviewActivity.class,
                AppointCommentOverviewActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        await(() -> text(after, R.id.tv_owner_comment).equals("已评价") && text(after, R.id.tv_appoint_comment).equals("已评价"));
        AppointDetailActivity detail = start(AppointDetailActivity.class, AppointDetailActivity.getLaunchIntent(context(), id(f[0], "dateId")));
        // The detail screen's count now includes the single appointment comment made above.
        await(() -> text(detail, R.id.tv_comment_count).equals("约运动评价（1）"));
        click(detail, R.id.tv_all_comment);
        com.bm.bestrong.view.movementcircle.AllCommentsActivity all = next(detail, com.bm.bestrong.view.movementcircle.AllCommentsActivity.class);
        await(() -> withText(all.getWindow().getDecorView(), "路线很好") != null);
        CreatorCommentDetailActivity ratings = start(CreatorCommentDetailActivity.class,
                CreatorCommentDetailActivity.getLaunchIntent(context(), OWNER + ""));
        await(() -> withText(ratings.getWindow().getDecorView(), "很守时") != null);
    }
}
