/*
 * Loads the current user's ID card for its view in two chained requests. onStart asks the user API
 * for a storage token and saves it through UserHelper. Only after that token response passes
 * checkDataNotNull does it ask the coach API for the ID card, which then goes to renderIdCard.
 * Both requests go through ResponseTransformer with bindToLifeCycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.IdCard;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewIdCardView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewIdCardPresenter extends BasePresenter<ViewIdCardView> {

    private CoachApi api;
    private UserApi userApi;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);
        // The token request drives the whole chain, because getData is only reached from its
        // success callback.
        getStsToken();
    }


    public void getStsToken() {
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {

                    @Override
                    public void success(BaseData<StsTokenBean> data) {

                            if(checkDataNotNull(data))
                            {
                                // The token is saved before getData runs, so it is already stored
                                // when the card is requested.
                                UserHelper.saveStsToken(data.data);
                                getData();
                            }
                    }
                });
    }

    public void getData() {
        // Uses the same user token as the token request. The card is rendered only when
        // checkDataNotNull passes; otherwise nothing reaches the view.
        api.getIdCard(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<IdCard>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<IdCard>>() {

                    @Override
                    public void success(BaseData<IdCard> data) {
                        if(checkDataNotNull(data)){
                            view.renderIdCard(data.data);
                        }
                    }
                });
    }
}
