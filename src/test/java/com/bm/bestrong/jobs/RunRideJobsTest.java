/*
 * Runs the run and ride tracking flows end to end under Robolectric and checks the records the
 * server stores. Positions are fed in through the bestrong.location system property. goOneKm is
 * the shared path: it moves the reported position from HERE to KM_NORTH while tracking runs, so
 * the screen counts about one kilometre, then stops, confirms and returns the trace screen's
 * intent. Screens are started with open, which records each controller in opened, so that leave
 * can pause, stop and destroy them in reverse order after every test.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.homepage.CountdownActivity;
import com.bm.bestrong.view.homepage.RidingActivity;
import com.bm.bestrong.view.homepage.RidingReadyActivity;
import com.bm.bestrong.view.homepage.RunActivity;
import com.bm.bestrong.view.homepage.RunReadyActivity;
import com.bm.bestrong.view.homepage.TraceActivity;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;
import com.bm.bestrong.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Has Robolectric instrument the WeChat SDK's classes as it does the app's, so its sending call
 * can run inside the test.
 */
@org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class RunRideJobsTest extends AppTestBase {
    /**
     * Each value is latitude, longitude and two place names. KM_NORTH differs only by 0.009
     * degrees of latitude, which is about 0.009 × 111.2 km ≈ 1.00 km, the distance the tracking
     * screens are expected to show.
     */
    static final String HERE = "31.2304,121.4737,上海市,上海市", KM_NORTH = "31.2394,121.4737,上海市,上海市";

    /**
     * Static and shared by all tests, so leave must clear it after each one.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Starts an Activity as start() does, kept so that it is destroyed after the test like a left screen. */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() moves the activity through create, start and resume and makes it visible.
        org.robolectric.android.controller.ActivityController<A> c = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    @org.junit.After
    public void leave() {
        // Screens are torn down newest first, so a screen goes before the one that opened it. A
        // RuntimeException from one teardown is swallowed, so the rest are still destroyed.
        for (int i = opened.size() - 1; i >= 0; i--) try { opened.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
        opened.clear();
        System.clearProperty("bestrong.location"); // back at the stand-in's default place for the classes after
    }

    /**
     * The id must name a TextView; any other view throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Inside await, drains every started intent and keeps the last one aimed at type, skipping
     * intents with no component. The result is held in a one-element array because a lambda cannot
     * assign a local variable.
     */
    static Intent started(Activity a, Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = nextStarted(a)) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Ready screen -> tracking screen -> countdown, a kilometre north, pause, stop and confirm: the trace screen's intent. */
    static Intent goOneKm(Activity ready, Class<? extends Activity> screen, int distanceId) {
        // The start position must be set before tracking begins, so the distance is measured from
        // HERE.
        System.setProperty("bestrong.location", HERE);
        click(ready, R.id.tv_study_run);
        Activity track = open(screen, started(ready, screen));
        click(track, R.id.tv_go);
        Activity countdown = open(CountdownActivity.class, started(track, CountdownActivity.class));
        await(countdown::isFinishing);
        // Once the countdown closes, the go button's TAG_PAUSE tag marks tracking as running; the
        // position moves only after that, otherwise the jump could be missed.
        await(() -> "TAG_PAUSE".equals(track.findViewById(R.id.tv_go).getTag()));
        System.setProperty("bestrong.location", KM_NORTH);
        await(() -> text(track, distanceId).equals("1.00"));
        // The second tap on tv_go pauses, which shows the resume/finish bar checked next.
        click(track, R.id.tv_go);
        assertEquals(android.view.View.VISIBLE, track.findViewById(R.id.ll_rego_finish).getVisibility());
        click(track, R.id.iv_run_finish);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return started(track, TraceActivity.class);
    }

    static JsonObject last(String table) {
        // Returns the table's final row; an empty table throws IndexOutOfBoundsException.
        return server.table(table).get(server.table(table).size() - 1).getAsJsonObject();
    }

    static String km(String table) {
        double km = 0;
        // Sums actualDistance over every row and formats it to two decimals. For example, rows of
        // 3.5 and 1.0 give "4.50", the text the ready screen's total must equal.
        for (JsonElement e : server.table(table)) km += e.getAsJsonObject().get("actualDistance").getAsDouble();
        return String.format("%.2f", km);
    }

    static int coins() {
        JsonObject c = server.find("coins", "userId", "1");
        // A user without a coins row counts as 0, so the first reward can be compared against a
        // base.
        return c == null ? 0 : c.get("money").getAsInt();
    }

    @Test
    public void run_countdownRunPauseStop_savesRecordAndRanks() {
        loginAsMember();
        RunReadyActivity ready = open(RunReadyActivity.class, RunReadyActivity.getLaunchIntent(context()));
        // The count is taken before the run, so the test can prove that exactly one record is
        // added.
        int before = server.table("runRecords").size();
        await(() -> text(ready, R.id.tv_rank).equals("1") && text(ready, R.id.tv_km).equals(km("runRecords")));
        goOneKm(ready, RunActivity.class, R.id.tv_data1);
        assertEquals(before + 1, server.table("runRecords").size());
        JsonObject run = last("runRecords");
        // The distance may differ from 1.0 km by 0.02 km.
        assertEquals(1.0, run.get("actualDistance").getAsDouble(), 0.02);
        assertTrue(run.get("actualTime").getAsLong() >= 1);
        assertEquals(62, run.get("actualCal").getAsInt());
        RunReadyActivity again = open(RunReadyActivity.class, RunReadyActivity.getLaunchIntent(context()));
        // A newly opened ready screen must show the new total and 共1天.
        await(() -> text(again, R.id.tv_km).equals(km("runRecords")) && text(again, R.id.tv_total_day).equals("共1天"));
    }

    @Test
    public void ride_countdownRidePauseStop_savesCycleRecord() {
        loginAsMember();
        RidingReadyActivity ready = open(RidingReadyActivity.class, RidingReadyActivity.getLaunchIntent(context()));
        await(() -> text(ready, R.id.tv_rank).equals("1"));
        Intent trace = goOneKm(ready, RidingActivity.class, R.id.tv_km);
        assertEquals(1.0, last("cycleRecords").get("actualDistance").getAsDouble(), 0.02);
        // The default is true, so a missing extra fails this check instead of passing it.
        assertEquals(false, trace.getBooleanExtra(TraceActivity.EXTRA_IS_RUN, true));
        RidingReadyActivity again = open(RidingReadyActivity.class, RidingReadyActivity.getLaunchIntent(context()));
        await(() -> text(again, R.id.tv_km).equals(km("cycleRecords")));
    }

    @Test
    public void track_drawn_sharedToWeChatForCoinsOnce_postedToCircle() {
        loginAsMember();
        RunReadyActivity ready = open(RunReadyActivity.class, RunReadyActivity.getLaunchIntent(context()));
        TraceActivity trace = open(TraceActivity.class, goOneKm(ready, RunActivity.class, R.id.tv_data1));
        await(() -> text(trace, R.id.tv_distance).equals("1.00") && !trace.isFinishing());
        click(trace, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        // WeChat answers the share through the app's entry screen, as its client does.
        Bundle resp = new Bundle();
        // errCode 0 marks the share as successful in the response handed to the entry screen.
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = 0;
        ok.toBundle(resp);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = resp;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Sends the response to this app's WXEntryActivity, which shows up as a started intent
        // caught by started.
        MMessageActV2.send(context(), args);
        // The token extra is added to the captured intent before it is opened as the entry screen.
        Intent answer = started(trace, WXEntryActivity.class).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        int before = coins();
        open(WXEntryActivity.class, answer);
        // The first answer adds 10 coins to the member.
        await(() -> coins() == before + 10);
        open(WXEntryActivity.class, answer);
        // Opening the same answer again gives the already-rewarded toast, and the coin total stays
        // at before + 10.
        await(() -> "该记录已领取过分享奖励".equals(latestToast()));
        assertEquals(before + 10, coins());

        // Posting to the circle starts NewDynamicActivity.
        click(trace, R.id.tv_share);
        Intent post = started(trace, NewDynamicActivity.class);
        assertNotNull(post);
    }
}
