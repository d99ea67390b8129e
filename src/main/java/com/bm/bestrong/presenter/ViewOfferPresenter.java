/*
 * Loads the coach offer for its view. onStart requests a storage token and stores it through
 * UserHelper, then getData fetches the offer from the coach API and passes it to renderOffer. Each
 * step runs only if the previous response passes checkDataNotNull. Each step also calls
 * showLoading first, so the view is shown loading before both the token request and the offer
 * request.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Offer;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewOfferView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewOfferPresenter extends BasePresenter<ViewOfferView> {
    
    private CoachApi api;
    private UserApi userApi;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);
        // Starting from the token means this presenter never fetches the offer before a token has
        // been stored.
        getStsToken();
    }

    public void getStsToken() {
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {

                    @Override
                    public void success(BaseData<StsTokenBean> data) {

                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);
                            getData();
                        }
                    }
                });
    }

    public void getData() {
        // getData is public and shows loading by itself, so it can also be called directly to
        // refresh the offer without asking for a new token.
        view.showLoading();
        api.getOffer(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<Offer>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Offer>>(view) {

                    @Override
                    public void success(BaseData<Offer> data) {
                        // A response that fails checkDataNotNull leaves the view without a render
                        // call.
                        if (checkDataNotNull(data)) {
                            view.renderOffer(data.data);
                        }
                    }
                });
    }
}
