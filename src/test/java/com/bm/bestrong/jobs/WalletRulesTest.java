/*
 * Robolectric tests of the wallet screens' input rules: withdrawal, payout-account forms, pay
 * password entry, income totals and coin figures. Each test makes a user with person, seeds rows
 * in the test server's tables through add, and starts activities with start. It then drives views
 * by id with type and click, and checks toasts, view text, started intents and server row counts.
 * The screens load their data asynchronously, so await polls until the loaded text appears before
 * any input is entered.
 */
package com.bm.bestrong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bm.bestrong.AppTestBase;
import com.bm.bestrong.R;
import com.bm.bestrong.view.mine.AddBankCardActivity;
import com.bm.bestrong.view.mine.ChooseBankActivity;
import com.bm.bestrong.view.mine.MyIncomeActivity;
import com.bm.bestrong.view.mine.RechargeActivity;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.bm.bestrong.view.mine.WalletActivity;
import com.bm.bestrong.view.mine.WithdrawalsActivity;
import com.bm.bestrong.view.mine.basicinformation.PayPwdCodeActivity;
import com.bm.bestrong.view.mine.basicinformation.PayPwdRepeatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.bm.bestrong.jobs.CourseJobsTest.text;
import static com.bm.bestrong.jobs.WalletJobsTest.clickRight;
import static com.bm.bestrong.jobs.WalletJobsTest.code;
import static com.bm.bestrong.jobs.WalletJobsTest.count;
import static com.bm.bestrong.jobs.WalletJobsTest.imageUuid;
import static com.bm.bestrong.jobs.WalletJobsTest.payPassword;
import static com.bm.bestrong.jobs.WalletJobsTest.person;
import static com.bm.bestrong.jobs.WalletJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier gives every test in this class a screen height of 1600dp.
 */
@Config(qualifiers = "h1600dp")
public class WalletRulesTest extends AppTestBase {

    /**
     * Builds a server row tagged with the user's userId from alternating name/value pairs, so
     * add("coins", u, "money", 4) gives {"userId":…, "money":4}. Number values are stored as JSON
     * numbers and every other value is cast to String. An odd-length fields array fails at
     * fields[i + 1]. The row is returned so a caller can read it or later remove it.
     */
    static JsonObject add(String table, JsonObject u, Object... fields) {
        JsonObject o = new JsonObject();
        o.add("userId", u.get("userId"));
        for (int i = 0; i < fields.length; i += 2)
            if (fields[i + 1] instanceof Number) o.addProperty((String) fields[i], (Number) fields[i + 1]);
            else o.addProperty((String) fields[i], (String) fields[i + 1]);
        // The table is changed while holding the server's monitor, so the insert cannot interleave
        // with other code that synchronizes on server.
        synchronized (server) { server.table(table).add(o); }
        return o;
    }

    /**
     * Gives the current local time in the same format as the seeded createTm values, so a row
     * stamped with it falls on today.
     */
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /**
     * Enters an amount and presses the withdraw button; the outcome is read afterwards from
     * latestToast.
     */
    static void typeNext(Activity a, String text) {
        type(a, R.id.et_money, text);
        click(a, R.id.tv_withdrawals);
    }

    @Test
    public void withdrawalNeedsAnAccountAnAmountWithinTheBalanceAndThePayPassword() {
        final JsonObject u = person(50);
        // No withdrawal account exists yet, so even a valid amount is refused for want of an
        // account.
        final WithdrawalsActivity w = start(WithdrawalsActivity.class, WithdrawalsActivity.getLaunchIntent(context()));
        // Waiting for the balance text ensures the 50 from person(50) is loaded before the amount
        // is checked against it.
        await(() -> "可用余额 50.0元".equals(text(w, R.id.tv_balance)));
        typeNext(w, "20");
        assertEquals("请选择转出账户", latestToast());

        // The account id is derived from the userId so it differs per user, and isDefault 1 makes
        // it the preselected account.
        add("withdrawAccounts", u, "accountId", 1000 + u.get("userId").getAsLong(), "accountType", "支付宝", "accountNo", "13900000000", "isDefault", 1);
        // A fresh activity is started so that the account seeded above is loaded.
        final WithdrawalsActivity a = start(WithdrawalsActivity.class, WithdrawalsActivity.getLaunchIntent(context()));
        await(() -> "支付宝".equals(text(a, R.id.tv_bank_name)) && text(a, R.id.tv_balance).endsWith("元"));
        typeNext(a, "");
        assertEquals("请输入提现金额", latestToast());
        // 50.01 is the smallest two-decimal amount above the balance of 50.
        typeNext(a, "50.01");
        assertEquals("提现金额不能超过可用余额", latestToast());
        // No pay password yet: it is set first, then the password is asked for.
        typeNext(a, "20");
        org.robolectric.shadows.ShadowActivity.IntentForResult set = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SetPayPwdActivity.class.getName(), set.intent.getComponent().getClassName());
        // The password hash is stored on the user before the result is delivered, as if
        // SetPayPwdActivity had saved it, so the flow continues to the popup instead of asking
        // again.
        u.addProperty("payPassword", md5("123456"));
        shadowOf(a).receiveResult(set.intent, Activity.RESULT_OK, null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("提现金额20.0元", shown(pop, R.id.tv_amount));
    }

    /**
     * Reads a TextView inside any view, such as popup content or a list row; it throws
     * ClassCastException if the id is not a TextView.
     */
    static String shown(View v, int id) { return ((android.widget.TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void payoutAccountFormsAreCheckedAndTheDefaultStays() {
        final JsonObject u = person(0);
        final AddBankCardActivity card = start(AddBankCardActivity.class, AddBankCardActivity.getLaunchIntent(context()));
        type(card, R.id.tv_name, "李四");
        type(card, R.id.tv_bank_account, "6222020200112233445");
        // Name and account are filled, so the only thing missing is the bank.
        click(card, R.id.tv_next);
        assertEquals("请选择银行", latestToast());
        click(card, R.id.ll_choose_bank);
        // The intent the form launched is reused to start the chooser and later to deliver the
        // chooser's result back, as the real round trip would.
        Intent bankRequest = nextStarted(card);
        ChooseBankActivity banks = start(ChooseBankActivity.class, bankRequest);
        clickRight(banks); // the first bank is preselected
        shadowOf(card).receiveResult(bankRequest, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        // Each row fills the account, branch and area fields and gives the expected toast. Only
        // one field is bad per row, so each check is hit on its own; "622202" is a too-short card
        // number.
        String[][] cases = {{"622202", "x", "y", "请输入有效的银行卡账号"}, {"6222020200112233445", "", "y", "请填写开户支行"},
                {"6222020200112233445", "x", "", "请填写开户地区"}};
        for (String[] c : cases) {
            type(card, R.id.tv_bank_account, c[0]);
            type(card, R.id.tv_opening_branch_name, c[1]);
            type(card, R.id.tv_opening_area, c[2]);
            click(card, R.id.tv_next);
            assertEquals(c[3], latestToast());
        }
        // None of the refused submissions wrote a row.
        assertEquals(0, count("withdrawAccounts", u));
        // The last case left only the area empty, so filling it makes the form valid and the
        // activity finishes.
        type(card, R.id.tv_opening_area, "y");
        click(card, R.id.tv_next);
        await(card::isFinishing);

        // The true flag opens the Alipay variant, where the name is checked before the account.
        final AddBankCardActivity ali = start(AddBankCardActivity.class, AddBankCardActivity.getLaunchIntent(context(), true));
        click(ali, R.id.tv_next);
        assertEquals("请输入姓名", latestToast());
        type(ali, R.id.tv_name, "李四");
        type(ali, R.id.tv_bank_account, "lisi@");
        click(ali, R.id.tv_next);
        assertEquals("请输入有效的支付宝账号", latestToast());
        type(ali, R.id.tv_bank_account, "13912345678");
        click(ali, R.id.tv_next);
        await(ali::isFinishing);
        // The newest account is the default; the default can't be deleted.
        JsonObject first = WalletJobsTest.row("withdrawAccounts", u, 0), second = WalletJobsTest.row("withdrawAccounts", u, 1);
        // The bank-card row is first and its accountType is the bank picked by default in the
        // chooser.
        assertEquals("中国银行", first.get("accountType").getAsString());
        assertEquals(0, first.get("isDefault").getAsInt());
        assertEquals(1, second.get("isDefault").getAsInt());
        // The stored Alipay row is turned into a Bank bean through Gson so it can be passed to the
        // edit form.
        com.bm.bestrong.module.bean.Bank bank = new com.google.gson.Gson().fromJson(second, com.bm.bestrong.module.bean.Bank.class);
        AddBankCardActivity edit = start(AddBankCardActivity.class, AddBankCardActivity.getLaunchIntent(context(), true, bank));
        assertEquals("修改支付宝账号", text(edit, R.id.tv_title));
        click(edit, R.id.tv_delete_account);
        assertEquals("默认账号不可删除", latestToast());
        // The refused delete leaves both accounts in place.
        assertEquals(2, count("withdrawAccounts", u));
    }

    @Test
    public void payPasswordEntriesMustMatchAndTheChangeNeedsBothCodes() throws Exception {
        final JsonObject u = person(0);
        SetPayPwdActivity set = start(SetPayPwdActivity.class, SetPayPwdActivity.getLaunchIntent(context()));
        // Five digits are one short of the required six.
        code(set, "12345");
        clickRight(set);
        assertEquals("请输入6位数字的支付密码", latestToast());
        PayPwdRepeatActivity repeat = start(PayPwdRepeatActivity.class, PayPwdRepeatActivity.getLaunchIntent(context(), "123456"));
        // The last two digits are swapped relative to the first entry, so the entries differ.
        code(repeat, "123465");
        clickRight(repeat);
        assertEquals("两次输入的密码不一致，请重新输入", latestToast());
        assertNull(payPassword(u));

        // With a password now stored, the code screen is for changing it.
        u.addProperty("payPassword", md5("123456"));
        final PayPwdCodeActivity codes = start(PayPwdCodeActivity.class, PayPwdCodeActivity.getLaunchIntent(context()));
        // The image captcha must be loaded first, so that the missing SMS code is the only error.
        await(() -> imageUuid(codes) != null);
        click(codes, R.id.tv_next);
        assertEquals("请输入短信验证码", latestToast());
        assertNull(nextStarted(codes));
    }

    @Test
    public void incomeTotalsTodayAndMonthlySums() {
        JsonObject u = person(0);
        // Income rows (addSub 0) are 10.5 and 4.5 in October and 3 today; the 5 withdrawal has
        // addSub 1.
        add("moneyChanges", u, "addSub", 0, "changeType", "约运动", "changeAmount", 10.5, "createTm", "2026-10-03 09:00:00");
        add("moneyChanges", u, "addSub", 0, "changeType", "推广费", "changeAmount", 4.5, "createTm", "2026-10-20 09:00:00");
        add("moneyChanges", u, "addSub", 1, "changeType", "提现", "changeAmount", 5, "createTm", "2026-10-21 09:00:00");
        add("moneyChanges", u, "addSub", 0, "changeType", "约运动", "changeAmount", 3, "createTm", now());
        final WalletActivity w = start(WalletActivity.class, WalletActivity.getLaunchIntent(context()));
        // 10.5 + 4.5 + 3 = 18.0, so the withdrawal is not counted in the total.
        await(() -> "18.0元".equals(text(w, R.id.tv_total_profit)));
        assertEquals("3.0元", text(w, R.id.tv_today_profit));

        final MyIncomeActivity in = start(MyIncomeActivity.class, MyIncomeActivity.getLaunchIntent(context()));
        // Three rows, one per income entry, newest first: today, October 20, October 3.
        await(() -> rows(in, R.id.list).getCount() == 3);
        android.view.ViewGroup list = (android.view.ViewGroup) in.findViewById(R.id.list);
        View today = rows(in, R.id.list).getView(0, null, list), oct20 = rows(in, R.id.list).getView(1, null, list),
                oct3 = rows(in, R.id.list).getView(2, null, list);
        assertEquals("收入￥3.0", shown(today, R.id.tv_total_money));
        assertEquals("2026年10月", shown(oct20, R.id.tv_month));
        // The month header sums October's income: 10.5 + 4.5 = 15.0.
        assertEquals("收入￥15.0", shown(oct20, R.id.tv_total_money));
        assertEquals("+4.5", shown(oct20, R.id.tv_money));
        // October 3 is in the same month as the row above it, so its month header is hidden.
        assertEquals(View.GONE, oct3.findViewById(R.id.rl_month).getVisibility());
        ((android.view.ViewGroup) in.findViewById(R.id.ll_sub_menu)).getChildAt(1).performClick();
        // The second sub-menu entry narrows the list to two rows; both rows with changeType 约运动
        // are income rows.
        await(() -> rows(in, R.id.list).getCount() == 2);
        assertEquals("3.0", text(in, R.id.tv_today_money));
    }

    @Test
    public void coinFiguresTaskCountsAndRechargeAmount() {
        JsonObject u = person(0);
        // Accumulated 3 + 5 + 2 = 10.0, and used is accumulated minus the balance, 10 - 4 = 6.00.
        add("coins", u, "money", 4, "dateEarn", 3, "moneyEarn", 5, "runCycleEarn", 2);
        JsonObject old = add("candidates", u, "isCheck", 2, "checkTime", "2026-11-01 10:00");
        // checkTime keeps only "yyyy-MM-dd HH:mm", the first 16 characters of now(), so this row
        // counts as today and the old one does not.
        JsonObject fresh = add("candidates", u, "isCheck", 2, "checkTime", now().substring(0, 16));
        final WalletActivity w = start(WalletActivity.class, WalletActivity.getLaunchIntent(context()));
        await(() -> "4.0".equals(text(w, R.id.tv_integral_total)) && "2".equals(text(w, R.id.tv_task_total_count)));
        assertEquals("6.00", text(w, R.id.tv_integral_used));
        assertEquals("10.0", text(w, R.id.tv_integral_accumulate));
        assertEquals("1", text(w, R.id.tv_task_today_count));
        server.table("candidates").remove(old);
        server.table("candidates").remove(fresh);

        final RechargeActivity r = start(RechargeActivity.class, RechargeActivity.getLaunchIntent(context()));
        // Pressing recharge with no amount entered is refused before any recharge row is created.
        click(r, R.id.tv_recharge);
        assertEquals("请输入正确的金额", latestToast());
        assertEquals(0, count("recharges", u));
    }
}
