/*
 * Runs the wallet flows against the server tables: the summary and daily task, income and expense
 * history, withdrawal accounts and a withdrawal, recharge attempts, the points mall, and setting
 * then changing the pay password. person adds a new user row with an optional balance and logs it
 * in. Because that same JsonObject is the row in the users table, tests read the balance and pay
 * password straight from it after the app acts. count and row filter any table by the user's id,
 * while code, confirm, clickInDialog and clickInRow drive the code view, dialogs and adapter rows.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MoneyChange;
import com.bm.bestrong.view.mine.AddBankCardActivity;
import com.bm.bestrong.view.mine.ChooseBankActivity;
import com.bm.bestrong.view.mine.ChooseCheckOutAccountActivity;
import com.bm.bestrong.view.mine.DepositActivity;
import com.bm.bestrong.view.mine.IntegralMallActivity;
import com.bm.bestrong.view.mine.IntegralRuleActivity;
import com.bm.bestrong.view.mine.MyIncomeActivity;
import com.bm.bestrong.view.mine.RechargeActivity;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.bm.bestrong.view.mine.WalletActivity;
import com.bm.bestrong.view.mine.WalletFAQActivity;
import com.bm.bestrong.view.mine.WithdrawalsActivity;
import com.bm.bestrong.view.mine.WithdrawalsResultActivity;
import com.bm.bestrong.view.mine.basicinformation.ChangePayPwdActivity;
import com.bm.bestrong.view.mine.basicinformation.PayPwdCodeActivity;
import com.bm.bestrong.view.mine.basicinformation.PayPwdRepeatActivity;
import com.bm.bestrong.view.mine.basicinformation.SetPwdActivity;
import com.bm.bestrong.view.mine.setting.QuestionDetailActivity;
import com.bm.bestrong.widget.VerificationCodeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.bm.bestrong.jobs.CourseJobsTest.startedClass;
import static com.bm.bestrong.jobs.CourseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric qualifier h1600dp gives every test in the class a screen 1600dp tall.
 */
@Config(qualifiers = "h1600dp")
public class WalletJobsTest extends AppTestBase {
    /**
     * Counter for person's ids. It is static, so every call in the run gets a new id, and it is
     * bumped inside the server lock.
     */
    static int people;

    /** A new user made by test code, with the balance the test gives it, logged in through the stand-in. */
    static JsonObject person(double money) {
        JsonObject u = new JsonObject();
        String phone;
        synchronized (server) {
            // The first call makes id 1601. The phone is a fixed prefix followed by the id, and
            // the password is stored as the md5 hash of the same text that login is given.
            long id = 1600 + ++people;
            phone = "1361600" + id;
            u.addProperty("userId", id);
            u.addProperty("cellphone", phone);
            u.addProperty("password", md5("abc12345"));
            u.addProperty("nickName", "钱包" + id);
            u.addProperty("isCoach", "0");
            // With money 0 no money field is written, so tests can check with has("money") that
            // nothing was credited.
            if (money > 0) u.addProperty("money", money);
            server.table("users").add(u);
        }
        login(phone, "abc12345");
        return u;
    }

    static String id(JsonObject o) { return o.get("userId").getAsString(); }

    /**
     * Counts rows whose userId, read as a string, equals the user's; a row without userId makes
     * getAsString throw NullPointerException.
     */
    static int count(String table, JsonObject u) {
        int n = 0;
        for (JsonElement e : server.table(table)) if (id(e.getAsJsonObject()).equals(id(u))) n++;
        return n;
    }

    /**
     * Returns the i-th matching row, counting from 0. i is decremented only on matching rows
     * because && skips the test otherwise, so i = 1 skips the first match and returns the second;
     * the result is null if too few rows match.
     */
    static JsonObject row(String table, JsonObject u, int i) {
        for (JsonElement e : server.table(table)) if (id(e.getAsJsonObject()).equals(id(u)) && i-- == 0) return e.getAsJsonObject();
        return null;
    }

    static void code(Activity a, String code) { code(a.getWindow().getDecorView(), R.id.v_code, code); }

    /**
     * Types the whole code into the VerificationCodeView's inner EditText at once, then idles so
     * that whatever the view does on a text change runs.
     */
    static void code(View root, int id, String code) {
        ((VerificationCodeView) root.findViewById(id)).getEdit().setText(code);
        idle();
    }

    static void clickRight(Activity a) { click(a, R.id.tv_right_text); }

    /**
     * This uses ShadowAlertDialog.getLatestAlertDialog, so only alert dialogs are considered.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the view showing this text in the latest dialog. */
    static void clickInDialog(String label) {
        // find returns null when no view in the dialog shows the label, and performClick then
        // throws NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = find(d.getWindow().getDecorView(), label);
        v.performClick();
        idle();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose whole text equals label
     * exactly, returning null when none matches. Buttons are TextViews, so button labels match
     * too.
     */
    static TextView find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), label);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Returns the adapter without header or footer wrapping, so getCount and getItem use data
     * positions only.
     */
    static ListAdapter rows(Activity a, int id) {
        ListAdapter l = ((android.widget.AbsListView) a.findViewById(id)).getAdapter();
        return l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l;
    }

    /** Clicks a view inside one row of a list or grid, as drawn by its adapter. */
    static void clickInRow(Activity a, int list, int position, int id) {
        ViewGroup parent = (ViewGroup) a.findViewById(list);
        // The row view is built detached, with a null convertView and the list as parent. Clicking
        // a child of it works only through listeners the adapter attaches while building the row.
        rows(a, list).getView(position, null, parent).findViewById(id).performClick();
        idle();
    }

    /**
     * Returns null when the user has never set a pay password.
     */
    static String payPassword(JsonObject u) { return u.has("payPassword") ? u.get("payPassword").getAsString() : null; }

    @Test
    public void walletOverviewSubmitsTheDailyTaskAndShowsTheFaq() {
        person(0);
        final WalletActivity w = start(WalletActivity.class, WalletActivity.getLaunchIntent(context()));
        await(() -> "提交今日任务".equals(text(w, R.id.tv_task_submit)) && "0.0".equals(text(w, R.id.tv_total_balance))
                && "0.0元".equals(text(w, R.id.tv_total_profit)) && "0.0".equals(text(w, R.id.tv_integral_total))); // four answers
        assertEquals("0.00", text(w, R.id.tv_integral_used));
        assertEquals("0", text(w, R.id.tv_task_today_count));
        click(w, R.id.tv_task_submit);
        // confirm presses the dialog's positive button. The task then shows as under review, and
        // its button is disabled.
        confirm();
        await(() -> "审核中".equals(text(w, R.id.tv_task_submit)));
        assertEquals("提交成功", latestToast());
        assertFalse(w.findViewById(R.id.tv_task_submit).isEnabled());

        click(w, R.id.tv_question);
        // The FAQ screen, and later the question detail, are started from the exact intent the
        // previous screen launched, so any extras it carries reach them.
        final WalletFAQActivity faq = start(WalletFAQActivity.class, nextStarted(w));
        await(() -> rows(faq, R.id.ls_question).getCount() == 2);
        ((ListView) faq.findViewById(R.id.ls_question)).performItemClick(null, 0, 0);
        QuestionDetailActivity q = start(QuestionDetailActivity.class, nextStarted(faq));
        assertEquals("提现多久到账？", text(q, R.id.tv_faq_title));
    }

    @Test
    public void incomeAndExpenseHistoryByTypeAndMonth() {
        loginAsMember();
        final MyIncomeActivity in = start(MyIncomeActivity.class, MyIncomeActivity.getLaunchIntent(context()));
        await(() -> rows(in, R.id.list).getCount() == 1 && "0.0".equals(text(in, R.id.tv_today_money))); // two answers
        // getItem returns the MoneyChange behind row 0, and its fields are checked directly rather
        // than its rendered text.
        MoneyChange income = (MoneyChange) rows(in, R.id.list).getItem(0);
        assertEquals("约运动", income.changeType);
        assertEquals("2026年11月", income.month);
        // The second sub-menu entry narrows the income list to 推广费: none.
        ViewGroup sub = (ViewGroup) in.findViewById(R.id.ll_sub_menu);
        sub.getChildAt(2).performClick();
        await(() -> in.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(in, R.id.list).getCount());
        // Expenses: the withdrawal.
        ((com.bm.bestrong.widget.HorizontalMenu) in.findViewById(R.id.menu)).setPosition(1);
        // setPosition(1) switches the top menu to expenses without a click.
        await(() -> rows(in, R.id.list).getCount() == 1);
        assertEquals("提现", ((MoneyChange) rows(in, R.id.list).getItem(0)).changeType);
        // The sub-menu follows the main menu, so the same child now reads the withdrawal label.
        assertEquals("提现", ((TextView) sub.getChildAt(2)).getText().toString());
        clickRight(in);
        // The right action opens a dialog, and its withdraw entry is found by its text.
        clickInDialog("去提现");
        assertEquals(WithdrawalsActivity.class.getName(), startedClass(in));

        // The deposit screen's right action offers the same entry, which must also lead to
        // WithdrawalsActivity.
        DepositActivity deposit = start(DepositActivity.class, DepositActivity.getLaunchIntent(context()));
        clickRight(deposit);
        clickInDialog("去提现");
        assertEquals(WithdrawalsActivity.class.getName(), startedClass(deposit));
    }

    @Test
    public void addEditDeleteAccountsThenWithdraw() {
        JsonObject u = person(100);
        // The hash is written straight onto the user row, skipping the pay-password screens, since
        // u is the users table's own object.
        u.addProperty("payPassword", md5("123456")); // set through the app in the pay-password job
        final WithdrawalsActivity w = start(WithdrawalsActivity.class, WithdrawalsActivity.getLaunchIntent(context()));
        // The 100.0 balance comes from the money that person wrote.
        await(() -> "可用余额 100.0元".equals(text(w, R.id.tv_balance)));
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_add_bank).getVisibility());
        click(w, R.id.ll_ali);
        // The choose-account intent is kept and reused both for each new list screen and for
        // returning the chosen account to the withdrawal screen.
        Intent chooseRequest = nextStarted(w);
        ChooseCheckOutAccountActivity choose = start(ChooseCheckOutAccountActivity.class, chooseRequest);

        // A bank card: pick the bank, then name, number, branch and district.
        click(choose, R.id.tv_add_bank_account);
        final AddBankCardActivity card = start(AddBankCardActivity.class, nextStarted(choose));
        click(card, R.id.ll_choose_bank);
        Intent bankRequest = nextStarted(card);
        ChooseBankActivity banks = start(ChooseBankActivity.class, bankRequest);
        ((ListView) banks.findViewById(R.id.kv_bank)).performItemClick(null, 2, 2);
        // The item at position 2 is chosen and the right action sets the result. That result
        // intent is then delivered to the card screen by hand with receiveResult, because screens
        // started separately are not linked.
        clickRight(banks);
        shadowOf(card).receiveResult(bankRequest, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(card, R.id.tv_bank));
        type(card, R.id.tv_name, "王小明");
        type(card, R.id.tv_bank_account, "6222020200112233445");
        type(card, R.id.tv_opening_branch_name, "漕河泾支行");
        type(card, R.id.tv_opening_area, "上海");
        click(card, R.id.tv_next);
        await(card::isFinishing);
        assertEquals("添加提现账户成功", latestToast());
        // An Alipay account (the newest account becomes the default).
        click(choose, R.id.tv_add_ali_account);
        final AddBankCardActivity ali = start(AddBankCardActivity.class, nextStarted(choose));
        type(ali, R.id.tv_name, "王小明");
        type(ali, R.id.tv_bank_account, "wxm@example.com");
        click(ali, R.id.tv_next);
        await(ali::isFinishing);
        // The user now has two withdrawal accounts: the card and the second account.
        assertEquals(2, count("withdrawAccounts", u));

        // Back on the list: edit the card's branch, then delete the card.
        final ChooseCheckOutAccountActivity list = start(ChooseCheckOutAccountActivity.class, chooseRequest);
        // Each reopened list screen fetches the accounts again, so waiting for a count of 2 waits
        // for that fetch.
        await(() -> rows(list, R.id.ls_bank).getCount() == 2);
        clickInRow(list, R.id.ls_bank, 0, R.id.iv_account_modify);
        final AddBankCardActivity edit = start(AddBankCardActivity.class, nextStarted(list));
        // The edit screen shows the stored number split into groups of four digits.
        assertEquals("6222 0202 0011 2233 445", text(edit, R.id.tv_bank_account));
        type(edit, R.id.tv_opening_branch_name, "徐汇支行");
        click(edit, R.id.tv_next);
        await(edit::isFinishing);
        assertEquals("修改提现账户成功", latestToast());
        // Row 0 of the user's accounts is the card, so its branch field shows that the edit was
        // saved.
        assertEquals("徐汇支行", row("withdrawAccounts", u, 0).get("openAccountBranch").getAsString());
        final ChooseCheckOutAccountActivity again = start(ChooseCheckOutAccountActivity.class, chooseRequest);
        await(() -> rows(again, R.id.ls_bank).getCount() == 2);
        clickInRow(again, R.id.ls_bank, 0, R.id.iv_account_modify);
        // The same edit screen offers delete; confirming removes the card and leaves one account.
        final AddBankCardActivity delete = start(AddBankCardActivity.class, nextStarted(again));
        click(delete, R.id.tv_delete_account);
        confirm();
        await(delete::isFinishing);
        assertEquals("删除提现账户成功", latestToast());
        assertEquals(1, count("withdrawAccounts", u));

        // Choose the Alipay account and withdraw 30.5 with the pay password.
        final ChooseCheckOutAccountActivity last = start(ChooseCheckOutAccountActivity.class, chooseRequest);
        await(() -> rows(last, R.id.ls_bank).getCount() == 1);
        ((ListView) last.findViewById(R.id.ls_bank)).performItemClick(null, 0, 0);
        // The chosen account reaches the withdrawal screen through receiveResult with the kept
        // request.
        shadowOf(w).receiveResult(chooseRequest, Activity.RESULT_OK, shadowOf(last).getResultIntent());
        assertEquals("支付宝", text(w, R.id.tv_bank_name));
        type(w, R.id.et_money, "30.5");
        click(w, R.id.tv_withdrawals);
        // The pay-password field lives in the latest popup window, not in a dialog, so the code is
        // typed into that popup's content view.
        code(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.v_pwd, "123456");
        await(w::isFinishing);
        // Worked number: a balance of 100 minus 30.5 leaves 69.5, read from the user row; 0.001 is
        // the allowed error for doubles.
        assertEquals(69.5, u.get("money").getAsDouble(), 0.001);
        assertEquals("提现", row("moneyChanges", u, 0).get("changeType").getAsString());
        // The result screen is started from the intent the withdrawal screen launched.
        WithdrawalsResultActivity result = start(WithdrawalsResultActivity.class, nextStarted(w));
        assertEquals("¥30.5", text(result, R.id.tv_withdrawals_amount));
        assertEquals("支付宝 wxm@example.com", text(result, R.id.tv_withdrawals_account));
    }

    @Test
    public void rechargeByWeChatOrAlipayNeverPays() {
        final JsonObject u = person(0);
        final RechargeActivity r = start(RechargeActivity.class, RechargeActivity.getLaunchIntent(context()));
        type(r, R.id.et_money, "50");
        click(r, R.id.tv_recharge);
        // The first tap uses the default payment channel and creates one recharge row.
        await(() -> count("recharges", u) == 1);
        // Choosing the other channel and tapping again creates a second row. The wait ends only
        // once a toast with the payment prefix has shown.
        click(r, R.id.ll_ali);
        click(r, R.id.tv_recharge);
        await(() -> count("recharges", u) == 2 && latestToast() != null && latestToast().startsWith("支付"));
        assertEquals("支付失败", latestToast());
        // Both rows stay unpaid and no money field appears on the user, so a failed payment
        // credits nothing.
        assertEquals("unpaid", row("recharges", u, 0).get("status").getAsString());
        assertEquals("unpaid", row("recharges", u, 1).get("status").getAsString());
        assertFalse(u.has("money"));
        assertFalse(r.isFinishing());
    }

    @Test
    public void pointsMallExchangesGoodsForCoins() {
        JsonObject u = person(0);
        JsonObject coins = new JsonObject(); // coins given by test code
        coins.add("userId", u.get("userId"));
        coins.addProperty("money", 50);
        coins.addProperty("moneyEarn", 50);
        // Fifty coins held and fifty earned go in one coins row for this user.
        server.table("coins").add(coins);
        final IntegralMallActivity m = start(IntegralMallActivity.class, IntegralMallActivity.getLaunchIntent(context()));
        await(() -> "50.0".equals(text(m, R.id.tv_integral_total)) && rows(m, R.id.gv_choiceness).getCount() == 2);
        assertEquals(1, rows(m, R.id.gv_choiceness_more).getCount());
        // Worked numbers: the 120-coin item exceeds the 50 coins held, so the shortage toast shows
        // and exchange stays disabled; the 30-coin item fits and enables it.
        clickInRow(m, R.id.gv_choiceness, 1, R.id.ll_item); // 瑜伽垫, 120
        assertEquals("您的聚动币不足", latestToast());
        assertFalse(m.findViewById(R.id.tv_exchange).isEnabled());
        clickInRow(m, R.id.gv_choiceness, 0, R.id.ll_item); // 运动水杯, 30
        assertTrue(m.findViewById(R.id.tv_exchange).isEnabled());
        click(m, R.id.tv_exchange);
        // The test waits until the latest dialog contains the confirm label before clicking it.
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        clickInDialog("确定");
        // 50 − 30 leaves 20 coins, shown as 20.0, and one exchange row is stored.
        await(() -> "20.0".equals(text(m, R.id.tv_integral_total)));
        assertEquals(1, count("exchanges", u));
        click(m, R.id.tv_integral_rule);
        assertEquals(IntegralRuleActivity.class.getName(), startedClass(m));
    }

    @Test
    public void setThenChangeThePayPassword() throws Exception {
        JsonObject u = person(0);
        final SetPwdActivity settings = start(SetPwdActivity.class, SetPwdActivity.getLaunchIntent(context()));
        click(settings, R.id.ll_pay_pwd);
        // peekNextStartedActivity looks without consuming, so nextStarted can still take the same
        // intent on the next line.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // With no pay password set, the entry leads to SetPayPwdActivity; the code entered there
        // and on the repeat screen is then stored.
        SetPayPwdActivity set = start(SetPayPwdActivity.class, nextStarted(settings));
        code(set, "123456");
        clickRight(set);
        PayPwdRepeatActivity repeat = start(PayPwdRepeatActivity.class, nextStarted(set));
        code(repeat, "123456");
        clickRight(repeat);
        await(repeat::isFinishing);
        assertEquals("设置成功", latestToast());
        // The server stores the md5 hash of the digits, so the test compares it with md5 of the
        // same digits.
        assertEquals(md5("123456"), payPassword(u));

        // Now set: the change needs the image code and then the SMS code.
        click(settings, R.id.ll_pay_pwd);
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // Now that a pay password is set, the same entry leads to the code screen instead.
        final PayPwdCodeActivity codes = start(PayPwdCodeActivity.class, nextStarted(settings));
        // The image code's uuid is null until the screen's presenter has loaded it.
        await(() -> imageUuid(codes) != null);
        // server.imageCode gives the answer for that uuid and smsCode gives the code sent to the
        // user's phone, so the test reads no picture or message.
        type(codes, R.id.et_image_code, server.imageCode(imageUuid(codes)));
        click(codes, R.id.tv_send);
        // The send button being disabled is the sign that the SMS request went out, so the code
        // exists before it is read.
        await(() -> !codes.findViewById(R.id.tv_send).isEnabled());
        type(codes, R.id.et_sms_code, server.smsCode(u.get("cellphone").getAsString()));
        click(codes, R.id.tv_next);
        ChangePayPwdActivity change = start(ChangePayPwdActivity.class, nextStarted(codes));
        code(change, "654321");
        clickRight(change);
        final PayPwdRepeatActivity again = start(PayPwdRepeatActivity.class, nextStarted(change));
        code(again, "654321");
        clickRight(again);
        await(again::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals(md5("654321"), payPassword(u));
    }

    /** The uuid of the image code the screen shows (the user reads the code from that picture). */
    static String imageUuid(Activity a) throws Exception {
        // Reads BaseActivity's private presenter field, then that presenter's imageCode field,
        // both by reflection; it throws if either field is missing.
        java.lang.reflect.Field p = com.calmeto.base.BaseActivity.class.getDeclaredField("presenter");
        p.setAccessible(true);
        Object presenter = p.get(a);
        java.lang.reflect.Field f = presenter.getClass().getDeclaredField("imageCode");
        f.setAccessible(true);
        Object image = f.get(presenter);
        return image == null ? null : ((com.bm.bestrong.module.bean.MapData) image).uuid;
    }
}
