/*
 * Drives a withdrawal form. On start it loads the account balance and the withdrawal accounts and
 * shows the user's nickname. It keeps the balance, the chosen account and the amount as fields for
 * later steps. withdraw checks the input against the cached balance, then asks the view either to
 * set a payment password or to collect one; payPwdSettled turns the first case into the second.
 * validatePayPwd must follow a withdraw that passed its checks, because it sends the stored bank
 * and amount together with the MD5 of the entered password.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.WithdrawalsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class WithdrawalsPresenter extends BasePresenter<WithdrawalsView> {

    private UserApi api;
    /**
     * Last balance from the server. It stays null until getBalance succeeds, and withdraw will not
     * proceed while it is null.
     */
    private AccountBalance balance;
    private Bank bank;
    /**
     * Amount accepted by the last withdraw that passed its checks, reused by the password steps.
     */
    private float amount;

    @Override
    public void onStart() {
        this.api = getApi(UserApi.class);
        getBalance();
        getBanks();
        User user = UserHelper.getUser();
        if(user != null){
            view.renderAccount(user.getNickName());
        }
    }

    public void getBalance(){
        api.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<AccountBalance>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(view) {

                    @Override
                    public void success(BaseData<AccountBalance> data) {
                       balance = data.data;
                        view.renderBalance(balance);
                    }
                });
    }

    public void getBanks(){
        api.getWithdrawAccount(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<ListData<Bank>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Bank>>>(view) {

                    @Override
                    public void success(BaseData<ListData<Bank>> data) {
                        // When the response or its list is empty or missing, the view is told
                        // there is no default account by passing null.
                        if(checkDataNotNull(data) && checkListNotNull(data.data.list)){
                            // If the list has entries but none is marked default, findDefaultBank
                            // renders nothing.
                            findDefaultBank(data.data.list);
                        }else{
                            view.renderDefaultBank(null);
                        }
                    }
                });
    }

    public void withdraw(String amountStr, Bank bank){

        if(bank == null){
            view.showToastMessage("请选择转出账户");
            return;
        }
        // The bank is stored before the amount checks, so even a rejected attempt updates the
        // stored account.
        this.bank = bank;
        float amount = 0;
        try{
            // A string that cannot be parsed leaves amount at 0, which the next check treats as no
            // amount entered. For example, "abc" shows the enter-amount toast, while "12.5" parses
            // to 12.5.
            amount = Float.valueOf(amountStr);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(amount <= 0){
            ToastMgr.show("请输入提现金额");
            return;
        }

        // If the balance has not arrived yet, a reload starts and the user is asked to retry
        // instead of waiting for it.
        if(balance == null){
            getBalance();
            ToastMgr.show("余额获取中，请稍后重试");
            return;
        }

        // An amount equal to the balance is allowed: with money 100, an amount of 100 passes and
        // 100.01 is rejected.
        if(amount > balance.money){
            ToastMgr.show("提现金额不能超过可用余额");
            return;
        }

        this.amount = amount;

        if(!balance.hasPayPwd()){
            // The view is asked to set a password first, and payPwdSettled then continues the
            // flow.
            view.setPayPwd();
        }else{
            view.showPayPwdInput(amount);
        }
    }

    public void payPwdSettled(){
        // The cached flag is updated locally instead of reloading the balance from the server.
        balance.hasPassword = 1;
        view.showPayPwdInput(amount);
    }

    public void validatePayPwd(String payPwd){
        view.showLoading();
        // The password is sent as an MD5 digest. The account id and amount come from the last
        // withdraw that passed its checks.
        api.withdraw(UserHelper.getUserToken(), bank.accountId, amount, Md5Util.encode(payPwd))
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {

                    @Override
                    public void success(BaseData data) {
                        // Reports the amount and the account's type and number to the view.
                        view.onSuccess(amount, bank.accountType, bank.accountNo);
                    }
                });

    }

    private void findDefaultBank(List<Bank> banks){
        // Stops at the first default account and ignores any later ones.
        for(Bank bank : banks){
            if(bank.isDefault()){
                view.renderDefaultBank(bank);
                break;
            }
        }
    }
}
