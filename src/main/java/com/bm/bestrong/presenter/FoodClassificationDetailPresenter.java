/*
 * Searches food items by name and type id through MenuApi. The view is told either the matching
 * list or that nothing was found. menuApi is created in onViewAttach, so selectFoodList needs the
 * view attached first. onStart issues no request, which leaves the first search to the caller.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.FoodClassificationDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

/**
 * What:食物分类详情
 */

public class FoodClassificationDetailPresenter extends BasePresenter<FoodClassificationDetailView> {

    private MenuApi menuApi;


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);

    }

    public void selectFoodList(String foodName, String foodTypeId) {
        getView().showLoading();
        menuApi.selectFoodList(foodName, foodTypeId)
                .compose(new ResponseTransformer<BaseData<PageListData<FoodBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<FoodBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<FoodBean>> pageListDataBaseData) {
                        // When checkListNotNull rejects the list, the view gets obtainDataIsEmpty
                        // instead. Each successful response therefore produces exactly one of the
                        // two callbacks.
                        if (checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainFoodList(pageListDataBaseData.data.list);
                        } else {
                            getView().obtainDataIsEmpty();
                        }
                    }
                });

    }

    @Override
    public void onStart() {

    }
}
