/*
 * Keeps the wallet screen current by reloading four separate pieces of data each time the view
 * resumes, rather than once at start: balance, coin data, income and task. These four requests are
 * not ordered, and each success forwards its payload straight to a matching render method.
 * submitTask is left for the view to call and reports back through submitTaskSuccess.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CoinBean;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.TaskBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.WalletView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

/**
 * 钱包
 */
public class WalletPresenter extends BasePresenter<WalletView> {

    private UserApi api;

    @Override
    public void onStart() {
        // Only the client is created here. All loading is left to onViewResume so that it repeats
        // on every resume.
        this.api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // The four requests are sent back to back without waiting on each other, so their render
        // calls can arrive in any order.
        getBalance();
        findMyMoney();
        getIncome();
        getTask();
    }

    public void getBalance(){
        api.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<AccountBalance>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(view) {

                    @Override
                    public void success(BaseData<AccountBalance> data) {
                       // The payload is passed on without a null check, so renderBalance receives
                       // data.data exactly as the server sent it.
                       view.renderBalance(data.data);
                    }
                });
    }

    public void findMyMoney() {
        api.findMyMoney(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<CoinBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CoinBean>>(view) {

                    @Override
                    public void success(BaseData<CoinBean> data) {
                        view.renderCoinData(data.data);
                    }
                });
    }

    public void getIncome(){
        // This call and the task calls use the framework's com.calmeto ResponseSubscriber instead
        // of the app's own subscriber class imported above.
        api.myIncome(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<Income>>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData<Income>>(view) {

                    @Override
                    public void success(BaseData<Income> data) {
                        view.renderIncome(data.data);
                    }
                });
    }


    public void getTask() {
        api.findTask(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<TaskBean>>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData<TaskBean>>(view) {

                    @Override
                    public void success(BaseData<TaskBean> data) {
                        view.renderTask(data.data);
                    }
                });

    }

    public void submitTask() {
        // Sends only the user token, with no task id. On success the view is notified, and nothing
        // is reloaded here.
        api.submitTask(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData>(view) {

                    @Override
                    public void success(BaseData data) {
                        view.submitTaskSuccess();
                    }
                });
    }


}
