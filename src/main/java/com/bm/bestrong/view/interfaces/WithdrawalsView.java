package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Bank;
import com.calmeto.base.BaseView;

/**
 * Screen contract for withdrawals. Money amounts arrive as float, and the bank number and date
 * arrive as preformatted strings.
 */
public interface WithdrawalsView extends BaseView {

    void renderDefaultBank(Bank bank);

    void renderBalance(AccountBalance accountBalance);

    void renderAccount(String account);

    void setPayPwd();

    void showPayPwdInput(float price);

    void onSuccess(float money, String bankNo, String date);
}
