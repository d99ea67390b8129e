/*
 * Fetches the cookbook categories once the presenter starts and passes them to the view. The
 * MenuApi is created in onViewAttach, ahead of onStart.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.ClassifiedMenuView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ClassifiedMenuPresenter extends BasePresenter<ClassifiedMenuView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }

    public void findCookbookTypes() {
        // The request sends no arguments at all, not even the user token.
        menuApi.findCookbookTypes()
                .compose(new ResponseTransformer<BaseData<PageListData<ClassifiedMenuBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<ClassifiedMenuBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<ClassifiedMenuBean>> result) {
                        // When checkListNotNull rejects the list, no view call is made.
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainCookbookTypesList(result.data.list);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        findCookbookTypes();
    }
}
