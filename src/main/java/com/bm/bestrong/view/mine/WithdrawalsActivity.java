/*
 * Runs the wallet withdrawal screen: it shows the account, the available balance and the chosen
 * payout bank, takes an amount, and hands the request to WithdrawalsPresenter. The WithdrawalsView
 * callbacks store the last balance and bank, and later taps reuse them. withdrawAll copies the
 * balance into the amount box, the payout row passes the bank to the chooser, and the withdraw
 * button passes the amount and bank to the presenter. A reusable popup collects the pay password
 * for validation, a separate screen sets one, and onSuccess moves on to the result screen. Results
 * from the two child screens come back through onActivityResult under request codes 0 and 1.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.presenter.WithdrawalsPresenter;
import com.bm.bestrong.utils.EditInputFilter;
import com.bm.bestrong.view.interfaces.WithdrawalsView;
import com.bm.bestrong.view.mine.setting.ContactCustomerServiceActivity;
import com.bm.bestrong.widget.PayPwdPop;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class WithdrawalsActivity extends BaseActivity<WithdrawalsView, WithdrawalsPresenter> implements WithdrawalsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.tv_add_bank)
    TextView tvAddBank;
    @Bind(R.id.tv_contract_service)
    TextView tvContractService;

    /**
     * Carries no extras, so everything shown comes from the view callbacks after launch.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WithdrawalsActivity.class);
    }

    /**
     * Created on the first showPayPwdInput call and reused for later prompts, so its callback is
     * attached only once.
     */
    private PayPwdPop pop;

    /**
     * Null until renderBalance runs; withdrawAll does nothing while it is null.
     */
    private AccountBalance balance;
    /**
     * Null before renderDefaultBank runs or when there is no default account; it is still passed
     * as is to the chooser and to withdraw.
     */
    private Bank bank;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_withdrawals;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("钱包提现");
        InputFilter[] filters = {new EditInputFilter()};
        etMoney.setFilters(filters);

        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        tvContractService.setMovementMethod(LinkMovementMethod.getInstance());// 设置可点击
        tvContractService.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明

        // str1 to str4 are prefixes of str, and their lengths mark the span boundaries. If str is
        // edited, the matching prefixes must change with it, or the spans land on the wrong
        // characters.
        String str = "申请提现后将在3个工作日内到账，累计提现200元以上（不包含200元）将按支付宝规定每笔提现扣除2元手续费，本平台不收取任何费用。如有疑问，请点击此处联系客服。";
        String str1 = "申请提现后将在3个工作日内到账，累计提现200元以上（不包含200元）将按支付宝规定每笔提现扣除2元手续费，本平台不收取任何费用。如有疑问，请点击此处";
        String str2 = "申请提现后将在3个工作日内到账，";
        String str3 = "申请提现后将在3个工作日内到账，累计提现200元以上（不包含200元）";
        String str4 = "申请提现后将在3个工作日内到账，累计提现200元以上（不包含200元）将按支付宝规定每笔提现扣除2元手续费，本平台不收取任何费用。";
        SpannableString mString = new SpannableString(str);
        // str2 is 16 characters long, so this span covers indices 16 to 18, the two characters
        // right after the first comma.
        mString.setSpan(new StyleSpan(Typeface.BOLD),str2.length(),str2.length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mString.setSpan(new ForegroundColorSpan(Color.RED),str2.length(),str2.length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Runs from the end of str3, just after the closing parenthesis, to the end of str4 at the
        // full stop, which covers the fee clause.
        mString.setSpan(new StyleSpan(Typeface.BOLD),str3.length(),str4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mString.setSpan(new ForegroundColorSpan(Color.RED),str3.length(),str4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The span runs from the end of str1 to one before the end of str, so the trailing full
        // stop is not clickable.
        mString.setSpan(new ClickableSpan() {//需要点击的文字点击事件
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(Color.parseColor("#9BC919"));//设置文字颜色
            }
            @Override
            public void onClick(View widget) {
                startActivity(ContactCustomerServiceActivity.getLaunchIntent(getViewContext()));
            }
        },str1.length(),str.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mString.setSpan(new StyleSpan(Typeface.BOLD),str1.length(),str.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContractService.setText(mString);
    }

    @Override
    protected WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter();
    }

    @OnClick({R.id.ll_ali, R.id.tv_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ali:
                startActivityForResult(ChooseCheckOutAccountActivity.getLaunchIntent(getViewContext(), bank), 0);
                break;
            case R.id.tv_withdrawals:
                presenter.withdraw(getText(etMoney), bank);
                break;
        }
    }

    @OnClick(R.id.tv_all)
    public void withdrawAll() {
        // Only fills the amount box; the presenter is not called until the withdraw button is
        // tapped.
        if (balance != null)
            etMoney.setText(String.valueOf(balance.money));
    }

    @Override
    public void renderAccount(String account) {
        tvAccount.setText("提现帐号：" + account);
    }

    @Override
    public void renderBalance(AccountBalance balance) {
        // Stored before display, so withdrawAll uses the same value the user sees.
        this.balance = balance;
        tvBalance.setText("可用余额 " + balance.money + "元");
    }

    @Override
    public void renderDefaultBank(Bank bank) {
        // Stored even when null. With no bank, only the add-bank prompt shows and the icon, name
        // and number rows are hidden; their old text is left as it was.
        this.bank = bank;
        if (bank != null) {
            ivBankIcon.setImageResource(bank.getIcon());
            tvBankName.setText(bank.accountType);
            tvBankAccount.setText("帐号：" + bank.accountNo);
        }
        tvAddBank.setVisibility(bank == null ? View.VISIBLE : View.GONE);
        ivBankIcon.setVisibility(bank == null ? View.GONE : View.VISIBLE);
        tvBankName.setVisibility(bank == null ? View.GONE : View.VISIBLE);
        tvBankAccount.setVisibility(bank == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPayPwd() {
        // Request code 1 routes the result to payPwdSettled in onActivityResult.
        startActivityForResult(SetPayPwdActivity.getLaunchIntent(getViewContext()), 1);
    }

    @Override
    public void showPayPwdInput(float amount) {
        if (pop == null) {
            pop = new PayPwdPop(this, false);
            pop.setCallback(new VerificationCodeView.Callback() {
                @Override
                public void onInputEnded(String content) {
                    // Dismissed before validation, so a wrong password needs another
                    // showPayPwdInput call to prompt again.
                    pop.dismiss();
                    presenter.validatePayPwd(content);
                }
            });
        }
        // The amount is set again on every call because the popup instance is reused.
        pop.setPayAmount(amount);
        pop.show(nav);
    }

    @Override
    public void onSuccess(float amount, String name, String account) {
        startActivity(WithdrawalsResultActivity.getLaunchIntent(this, amount, name, account));
        // Finishing removes the form, so going back from the result screen does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes. Any OK result whose code is not 0
        // is treated as the pay password having been set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // The chooser must return the Bank under the extra key "bank". The field is set
                // before rendering, so the next withdraw uses the new bank.
                bank = (Bank) data.getSerializableExtra("bank");
                renderDefaultBank(bank);
            } else
                presenter.payPwdSettled();
        }
    }
}
