/*
 * Exercises the cheats feature against the shared server. It covers the cheats fragment with its
 * introduction, income figures and share dialog; the cheats list, detail and income ranking
 * screens; and the purchase screen, which passes through every refusal before a wallet payment
 * succeeds. A QQ share result delivered to the home screen is checked as well. Helpers read the
 * purchase screen's private orderId by reflection, report a user's latest order status from the
 * "cheatsOrders" table, and find the pager page whose income list holds exactly one entry.
 * backToSeed runs after each test to empty cheatsOrders and drop the payPassword and money fields
 * the purchase test writes onto user 1.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.course.cheats.BuyCheatsActivity;
import com.bm.bestrong.view.course.cheats.CheatsActivity;
import com.bm.bestrong.view.course.cheats.CheatsDetailActivity;
import com.bm.bestrong.view.course.cheats.CheatsFragment;
import com.bm.bestrong.view.course.cheats.CheatsInComeActivity;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.calmeto.views.tab.InterceptedFragmentTabHost;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.bm.bestrong.jobs.CourseJobsTest.list;
import static com.bm.bestrong.jobs.CourseJobsTest.startedClass;
import static com.bm.bestrong.jobs.CourseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CheatsJobsTest extends AppTestBase {

    /**
     * Depth-first search limited to EditText, returning the first match in pre-order or null; it
     * reaches the payment dialog's password field without knowing its id.
     */
    static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /**
     * Reads the declared field "orderId" by reflection. The caller compares it with String.equals,
     * so it can only match while the field holds a String equal to the server's orderId.
     */
    static Object orderIdOf(BuyCheatsActivity a) throws Exception {
        java.lang.reflect.Field f = BuyCheatsActivity.class.getDeclaredField("orderId");
        f.setAccessible(true);
        return f.get(a);
    }

    /**
     * Scans the whole table and keeps the status of the last matching row, so with several orders
     * it reports the one appended most recently; it returns null when the user has no order.
     */
    static String orderStatus(long userId) {
        String status = null;
        for (JsonElement e : server.table("cheatsOrders"))
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) status = e.getAsJsonObject().get("status").getAsString();
        return status;
    }

    /**
     * Returns the page whose income list has exactly one item: in the income test that is today's
     * page, since the history page has two. It returns null until such a page exists, which is why
     * the caller awaits it.
     */
    static ListView todayList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView l = (ListView) ((com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout) pager.getChildAt(i).findViewById(R.id.ptr_income)).getPtrView();
            if (l.getAdapter().getCount() == 1) return l;
        }
        return null;
    }

    // Back to the seed's state for the other tests sharing the stand-in, also after a failure.
    @After
    public void backToSeed() {
        while (server.table("cheatsOrders").size() > 0) server.table("cheatsOrders").remove(0);
        // JsonObject.remove returns null for an absent member, so the cleanup also runs after a
        // test that failed before adding these fields.
        server.find("users", "userId", "1").remove("payPassword");
        server.find("users", "userId", "1").remove("money");
    }

    // Picks a pay way in the purchase dialog and confirms it.
    static void buyWith(BuyCheatsActivity a, int way) {
        // Opens the pay-way dialog, clicks the row for the given way, confirms with tv_complete,
        // then idles so the requests and dialogs that follow are processed before the caller
        // checks them.
        click(a, R.id.tv_buy);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(way).performClick();
        d.findViewById(R.id.tv_complete).performClick();
        idle();
    }

    @Test
    public void cheatsProgrammeIntroductionRankingAndShare() {
        loginAsMember();
        // A bare FragmentActivity hosts the fragment so it can be tested without the home screen;
        // commitNow attaches it synchronously, so getView is already non-null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final CheatsFragment f = new CheatsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        final View v = f.getView();
        final ViewPager pager = (ViewPager) v.findViewById(R.id.vp_cheats);
        // The wait covers two asynchronous loads: both pager pages and the introduction text sent
        // by the server.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && "分享秘籍给好友，好友购买后你获得返利".equals(((TextView) v.findViewById(R.id.tv_shbbp_introduce)).getText().toString()));
        assertFalse(UserHelper.getUser().getIsBuyCheats());
        // The cheats behind the permission check: a tap on an introduction shows the toast.
        v.findViewById(R.id.ll_cheat_root).performClick();
        assertEquals("您还没有权限，请关注【聚动圈】公众号获取", latestToast());
        // My own row: all-time income, then today's, where the member earned nothing.
        v.findViewById(R.id.tv_all_money).performClick();
        idle();
        // Level and amount are joined with a space so one assertion checks both: level 2 stays the
        // same while the amount goes from 39.6 all-time to 0.0 today.
        assertEquals("2 39.6元", ((TextView) v.findViewById(R.id.tv_my_level)).getText() + " " + ((TextView) v.findViewById(R.id.tv_my_money)).getText());
        v.findViewById(R.id.tv_today_money).performClick();
        idle();
        assertEquals("2 0.0元", ((TextView) v.findViewById(R.id.tv_my_level)).getText() + " " + ((TextView) v.findViewById(R.id.tv_my_money)).getText());
        v.findViewById(R.id.iv_play).performClick();
        // Robolectric records the started intent on the host instead of launching it, so only the
        // target class is checked.
        Intent video = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SingleVideoPlayActivity.class.getName(), video.getComponent().getClassName());

        v.findViewById(R.id.tv_open_road).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable());
        share.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制", latestToast());
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share link has to end with recommendUserId=1, the id of the logged-in member.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("recommendUserId=1"));
    }

    @Test
    public void cheatsListDetailAndIncomeRanking() {
        loginAsMember();
        final CheatsActivity a = start(CheatsActivity.class, CheatsActivity.getLaunchIntent(context()));
        await(() -> list(a, R.id.ptr_cheats).getAdapter().getCount() == 2);
        // Clicking with a null view still reaches the item listener; position 0 must start the
        // detail screen with KEY_CHEATS_ID "1".
        list(a, R.id.ptr_cheats).performItemClick(null, 0, 0);
        Intent detail = nextStarted(a);
        assertEquals("1", detail.getStringExtra("KEY_CHEATS_ID"));
        final CheatsDetailActivity d = start(CheatsDetailActivity.class, detail);
        await(() -> "小林教练".equals(text(d, R.id.tv_name)));
        // Shows how the detail screen formats its lists: each prize is prefixed with "· ", and
        // every entry, the last one included, ends with a newline.
        assertEquals("· 全国健身大赛亚军\n", text(d, R.id.tv_prise));
        assertEquals("少食多餐\n每周力量训练三次\n睡足八小时\n", text(d, R.id.tv_experience));
        assertEquals(2, ((ListView) d.findViewById(R.id.ls_product)).getAdapter().getCount()); // header + 饮食篇

        // History ranks the sum of every income, today only today's.
        final CheatsInComeActivity in = start(CheatsInComeActivity.class, CheatsInComeActivity.getLaunchIntent(context()));
        await(() -> list(in, R.id.ptr_income).getAdapter().getCount() == 2);
        // Item 0 of the history ranking is rank 1 with 79.20; the today page shows 19.80 for its
        // single entry.
        InComeBean first = (InComeBean) list(in, R.id.ptr_income).getAdapter().getItem(0);
        assertEquals("小林教练", first.userName);
        assertEquals("79.20", first.amount);
        assertEquals(1, first.rank);
        ((ViewPager) in.findViewById(R.id.course_viewpager)).setCurrentItem(1);
        final ViewPager pager = (ViewPager) in.findViewById(R.id.course_viewpager);
        // Switching to page 1 makes the pager build the second page, so the wait needs both child
        // pages present and one of them holding a single entry.
        await(() -> pager.getChildCount() == 2 && todayList(pager) != null);
        assertEquals("19.80", ((InComeBean) todayList(pager).getAdapter().getItem(0)).amount);
    }

    @Test
    public void buyCheatsNeverPassesWithoutPayment() {
        long me = loginAsMember().getUserId();
        final BuyCheatsActivity a = start(BuyCheatsActivity.class, BuyCheatsActivity.getLaunchIntent(context()));
        assertEquals("购买账号: 阿强", text(a, R.id.tv_buy_account));
        // Wallet without a pay password: sent to set one first.
        buyWith(a, R.id.rl_wallet);
        await(() -> "您还没有设置钱包支付密码，请先设置".equals(latestToast()));
        // With no pay password, the wallet route opens SetPayPwdActivity instead of asking for a
        // password.
        assertEquals(SetPayPwdActivity.class.getName(), startedClass(a));

        JsonObject user = server.find("users", "userId", "" + me);
        // The password is stored as md5 of "123456". Setting "654321" in the dialog field is
        // enough to submit it, without pressing any confirm button, and it yields the
        // wrong-password toast.
        user.addProperty("payPassword", md5("123456"));
        buyWith(a, R.id.rl_wallet);
        await(() -> ShadowDialog.getLatestDialog() != null && edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("654321");
        await(() -> "支付密码错误".equals(latestToast()));
        buyWith(a, R.id.rl_wallet);
        await(() -> edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("123456");
        // The right password with no money field on the user gives the low-balance toast, and the
        // order stays unpaid.
        await(() -> "钱包余额不足".equals(latestToast()));
        assertEquals("unpaid", orderStatus(me));

        // WeChat Pay: the request goes to WeChat, which is not there; nothing is paid.
        buyWith(a, R.id.rl_wechat);
        // The stand-in keeps the order before the app has its number: wait until the app holds it, or the late
        // answer would open a wallet password dialog for this WeChat order in the next purchase.
        await(() -> server.table("cheatsOrders").size() == 3 && server.table("cheatsOrders").get(2).getAsJsonObject().get("orderId").getAsString().equals(orderIdOf(a)));
        assertEquals("unpaid", orderStatus(me));
        assertFalse(a.isFinishing());
        assertFalse(UserHelper.getUser().getIsBuyCheats());

        // With 200 in the wallet the wallet pays 198 and the purchase is kept.
        user.addProperty("money", 200);
        buyWith(a, R.id.rl_wallet);
        await(() -> edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("123456");
        // The screen finishing is the signal that payment completed; orderStatus then reads the
        // last order for the member, which is this wallet order, as "paid".
        await(a::isFinishing);
        assertEquals("paid", orderStatus(me));
        assertEquals(2.0, user.get("money").getAsDouble(), 0.001);
        assertTrue(UserHelper.getUser().getIsBuyCheats());
        // A second order is refused.
        final BuyCheatsActivity again = start(BuyCheatsActivity.class, BuyCheatsActivity.getLaunchIntent(context()));
        // On a fresh purchase screen even the WeChat route is refused with the already-bought
        // toast, so the check happens before the pay way matters.
        buyWith(again, R.id.rl_wechat);
        await(() -> "您已购买过秘籍心得".equals(latestToast()));
    }

    @Test
    public void qqShareResultOnTheHomeScreenReachesTheCheatsPage() {
        loginAsMember();
        MainActivity main = start(MainActivity.class, MainActivity.getLaunchIntent(context()));
        InterceptedFragmentTabHost tabs = (InterceptedFragmentTabHost) main.findViewById(R.id.tabhost);
        // Tab 1 and then page 1 of its course_viewpager set the screen state in which the share
        // result is delivered; each idle lets the fragment transaction or page change settle
        // first.
        tabs.setCurrentTab(1);
        idle();
        Fragment course = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        ((ViewPager) course.getView().findViewById(R.id.course_viewpager)).setCurrentItem(1);
        idle();
        // QQ answers a share with an activity result for request 10100 on the home screen.
        Intent qq = new Intent("com.tencent.qq.share");
        // startActivityForResult records request 10100 so that receiveResult can route the answer
        // to it. RESULT_OK with an empty Intent still ends in the cancelled-share toast.
        main.startActivityForResult(qq, 10100);
        Shadows.shadowOf(main).receiveResult(qq, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("已取消分享", latestToast());
    }
}
