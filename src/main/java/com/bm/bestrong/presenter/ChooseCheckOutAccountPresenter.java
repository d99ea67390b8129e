/*
 * Lists the user's withdrawal accounts, reloading them from the server each time the view resumes.
 * The view gets the bank list only when both the response body and its list pass the null checks.
 * Otherwise renderBanks is not called, and the view keeps whatever it last showed.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseCheckOutAccountView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseCheckOutAccountPresenter extends BasePresenter<ChooseCheckOutAccountView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        // super runs before the reload, keeping the base resume behaviour first.
        super.onViewResume();

        getData();
    }

    public void getData() {
        api.getWithdrawAccount(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Bank>>>(view) {
                    @Override
                    public void success(BaseData<ListData<Bank>> data) {
                        if (checkDataNotNull(data) && checkListNotNull(data.data.list)) {
                            view.renderBanks(data.data.list);
                        }
                    }
                });
    }
}
