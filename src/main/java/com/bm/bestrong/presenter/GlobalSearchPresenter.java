/*
 * Fetches the hot search words through SearchApi on start and passes the list to the view. onStart
 * relies on onViewAttach having already set searchApi.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.GlobalSearchView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class GlobalSearchPresenter extends BasePresenter<GlobalSearchView> {

    private SearchApi searchApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        searchApi = getApi(SearchApi.class);
    }

    public void getHotSearch() {
        searchApi.getHotWord()
                .compose(new ResponseTransformer<BaseData<PageListData<String>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<String>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<String>> pageListDataBaseData) {
                        // The list is forwarded without a null check on data or list.
                        getView().obtainHotSearchWork(pageListDataBaseData.data.list);
                    }
                });
    }

    @Override
    public void onStart() {
        getHotSearch();
    }
}
