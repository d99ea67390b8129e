/*
 * Backs the cheats detail screen with two independent fetches: a storage token requested on start,
 * and an esoterica detail requested by id on demand. Both API clients are created in onViewAttach,
 * and onStart and the fetch methods rely on them. Each callback forwards data to the view only
 * when checkDataNotNull passes, so a missing body produces no view call.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CheatsApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CheatsDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CheatsDetailPresenter extends BasePresenter<CheatsDetailView> {
    private CheatsApi cheatsApi;
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        // Keeps the base attach behaviour ahead of setting the API fields.
        super.onViewAttach();
        cheatsApi = getApi(CheatsApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
        getStsToken();
    }

    /**
     * Sends the saved user token. The view receives the token bean, and nothing is cached here.
     */
    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        if (checkDataNotNull(stsTokenBeanBaseData)) {
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }
                    }
                });
    }

    /**
     * No loading indicator is shown for this request.
     */
    public void findEsotericaDetail(String esotericaId) {
        cheatsApi.findEsotericaDetail(esotericaId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CheatsBean>>(view) {
                    @Override
                    public void success(BaseData<CheatsBean> cheatsBeanBaseData) {
                        if (checkDataNotNull(cheatsBeanBaseData)) {
                            getView().obtainCheatsDetail(cheatsBeanBaseData.data);
                        }
                    }
                });
    }
}
