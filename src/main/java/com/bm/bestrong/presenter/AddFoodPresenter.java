/*
 * Looks up food classifications by food name through MenuApi and passes the result to the
 * AddFoodView. The API field is set when the view attaches, so selectFoodType must not be called
 * before that. A list that checkListNotNull accepts goes to obtainFoodClassification; any other
 * result goes to obtainDataIsEmpty.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.FoodClassificationBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.AddFoodView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AddFoodPresenter extends BasePresenter<AddFoodView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Set on attach; selectFoodType dereferences this field, so calling it before the view
        // attaches would throw a NullPointerException.
        menuApi = getApi(MenuApi.class);
    }

    @Override
    public void onStart() {

    }
    /**
     * 根据食物名称查找食物分类(食物列表)
     */
    public void selectFoodType(String foodName){
        getView().showLoading();
        menuApi.selectFoodType(foodName)
                .compose(new ResponseTransformer<BaseData<PageListData<FoodClassificationBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<FoodClassificationBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<FoodClassificationBean>> pageListDataBaseData) {
                        // An empty result does not reach the view as a list; it is reported
                        // through obtainDataIsEmpty instead.
                        if (checkListNotNull(pageListDataBaseData.data.list)){
                            getView().obtainFoodClassification(pageListDataBaseData.data.list);
                        }else {
                            getView().obtainDataIsEmpty();
                        }
                    }
                });
    }
}
