/*
 * Loads the food record types for the meal-name picker. The MenuApi client is created when the
 * view attaches. Each onStart requests the types and hands the list to the view only when it
 * passes the list check.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.MealNameChooseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class MealNameChoosePresenter extends BasePresenter<MealNameChooseView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }
    public void selectFoodRecondTypeList() {
        menuApi.selectFoodRecondTypeList()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<FoodRecondTypeBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<FoodRecondTypeBean>> pageListDataBaseData) {
                        // When the list check fails the view receives nothing and keeps whatever
                        // it showed before.
                        if(checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainFoodRecondType(pageListDataBaseData.data.list);
                        }
                    }
                });
    }
    @Override
    public void onStart() {
        selectFoodRecondTypeList();
    }
}
