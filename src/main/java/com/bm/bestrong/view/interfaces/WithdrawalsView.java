package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Bank;
import com.calmeto.base.BaseView;

/**
 * Screen contract for withdrawals. Money amounts arrive as float, and the account name and account
 * number arrive as strings.
 */
public interface WithdrawalsView extends BaseView {

    void renderDefaultBank(Bank bank);

    void renderBalance(AccountBalance accountBalance);

    void renderAccount(String account);

    void setPayPwd();

    void showPayPwdInput(float price);

    void onSuccess(float amount, String accountName, String accountNo);
}
