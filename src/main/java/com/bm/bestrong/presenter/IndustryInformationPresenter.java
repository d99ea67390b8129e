/*
 * Fetches the list of information types and gives it to the view. The API is obtained in
 * onViewAttach, and onStart starts the fetch right away, so the types load as soon as the
 * presenter starts. The response is bound to the presenter's lifecycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.HomePageApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.IndustryInformationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class IndustryInformationPresenter extends BasePresenter<IndustryInformationView> {

    private HomePageApi homePageApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        homePageApi = getApi(HomePageApi.class);
    }

    public void findTypes(){
        homePageApi.findTypes()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<MapData>>>(view){
                    @Override
                    public void success(BaseData<ListData<MapData>> listDataBaseData) {
                        // The whole ListData wrapper is passed on, not just its inner list.
                        getView().obtainTypes(listDataBaseData.data);
                    }
                });
    }
    @Override
    public void onStart() {
        // This relies on homePageApi already being set by onViewAttach.
        findTypes();

    }
}
