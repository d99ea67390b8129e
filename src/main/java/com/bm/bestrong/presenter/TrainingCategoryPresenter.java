/*
 * Loads the body-part category list for a category screen. onViewAttach creates the user API,
 * onStart issues selectBodypartList, and the subscriber forwards the list to obtainCategoryData
 * when it has items.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.TrainingCategoryView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class TrainingCategoryPresenter extends BasePresenter<TrainingCategoryView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // selectBodypartList uses this field, so it depends on attach having run first.
        userApi = getApi(UserApi.class);


    }

    public void selectBodypartList(){
        userApi.selectBodypartList()
                .compose(new ResponseTransformer<BaseData<PageListData<TrainingCategoryBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<TrainingCategoryBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<TrainingCategoryBean>> pageListDataBaseData) {
                        // A null or empty list produces no callback, leaving the view unchanged.
                        if(checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainCategoryData(pageListDataBaseData.data.list);
                        }

                    }
                });
    }

    @Override
    public void onStart() {
        selectBodypartList();
    }
}
