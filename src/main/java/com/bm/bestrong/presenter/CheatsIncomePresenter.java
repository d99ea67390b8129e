/*
 * Loads income records one page at a time for a given type, using the page number and size kept by
 * PagePresenter. doPagination decides whether a request may go out at all. PaginationSubscriber
 * then receives the total page count and the list so it can track paging, while onDataNotNull
 * hands the list to the view together with refresh and type.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CheatsApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.CheatsIncomeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CheatsIncomePresenter extends PagePresenter<CheatsIncomeView> {
    private CheatsApi cheatsApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        cheatsApi = getApi(CheatsApi.class);
    }

    @Override
    public void onStart() {

    }

    public void findIncomePage(final int type, final boolean refresh) {
        // When doPagination returns false, no request is made and the view gets no callback.
        if (!doPagination(refresh)) {
            return;
        }
        cheatsApi.findIncomePage(type, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new PaginationSubscriber<BaseData<PageListData<InComeBean>>>(view, this, refresh) {

                    @Override
                    protected void onDataNotNull(BaseData<PageListData<InComeBean>> pageListDataBaseData) {
                        view.obtainIncomeList(pageListDataBaseData.data.list, refresh, type);
                    }

                    @Override
                    protected Object getCondition(BaseData<PageListData<InComeBean>> pageListDataBaseData, boolean isDataNotNull) {
                        // The total page count is given to PaginationSubscriber as its condition
                        // value.
                        return pageListDataBaseData.data.totalPage;
                    }

                    @Override
                    protected List getListResult(BaseData<PageListData<InComeBean>> pageListDataBaseData, boolean isDataNotNull) {
                        // Null is returned when the subscriber reports no data.
                        return isDataNotNull ? pageListDataBaseData.data.list : null;
                    }
                });
    }
}
