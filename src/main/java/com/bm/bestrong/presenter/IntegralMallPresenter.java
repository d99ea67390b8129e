/*
 * Loads the integral mall's commodity list and exchanges a chosen item. The API is fetched in
 * onStart, which then loads the list at once, so exchangeGoods needs onStart to have run first.
 * Both requests send the user token and are bound to the presenter's lifecycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.IntegralMallBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.IntegralMallView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class IntegralMallPresenter extends BasePresenter<IntegralMallView>{
    private UserApi api;
    @Override
    public void onStart() {

        api = getApi(UserApi.class);

        findCommodityList();
    }

    public void findCommodityList(){
       api.findCommodityList(UserHelper.getUserToken())
               .compose(new ResponseTransformer<>(bindToLifeCycle()))
               .subscribe(new ResponseSubscriber<BaseData<IntegralMallBean>>(view) {
                   @Override
                   public void success(BaseData<IntegralMallBean> data) {
                      // The inner data object is passed to renderData without any null check here.
                      view.renderData(data.data);
                   }
               });

    }

    public void exchangeGoods(long commodityId){
        // A loading indicator is shown only for the exchange. The list is not reloaded after
        // success; only exchangeGoodsSuccess is called.
        view.showLoading();
        api.exchangeGoods(UserHelper.getUserToken(),commodityId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                       view.exchangeGoodsSuccess();
                    }
                });
    }
}
