/*
 * Feeds the main cheats screen from several independent requests: a storage token, the data behind
 * obtainMillionaireData, the share success count, danmaku, and two paged lists (income records and
 * esoterica entries). The API clients are created in onViewAttach and onStart does nothing, so the
 * view triggers every load itself. All paged methods use this one presenter's page state through
 * PagePresenter and PaginationSubscriber, so income and esoterica paging share a single page
 * number and size. Callbacks pass results straight to the view; nothing is stored here.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CheatsApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.DanmakuBean;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.MillionaireBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CheatsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CheatsPresenter extends PagePresenter<CheatsView> {
    private CheatsApi cheatsApi;
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        cheatsApi = getApi(CheatsApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
    }

    /**
     * The token bean reaches the view only when checkDataNotNull passes.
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
     * Only the user token is sent; no date is passed from here. A body that fails checkDataNotNull
     * is dropped.
     */
    public void selectFoodRecondListByDate() {
        cheatsApi.selectFoodRecondListByDate(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<MillionaireBean>>(view) {
                    @Override
                    public void success(BaseData<MillionaireBean> millionaireBeanBaseData) {
                        if (checkDataNotNull(millionaireBeanBaseData)) {
                            getView().obtainMillionaireData(millionaireBeanBaseData.data);
                        }
                    }
                });
    }

    /**
     * Unlike findEsotericaList, there is no doPagination check here, so the request uses whatever
     * page number the shared page state currently holds.
     */
    public void findIncomePage(final int type, final boolean refresh) {
        cheatsApi.findIncomePage(type, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new PaginationSubscriber<BaseData<PageListData<InComeBean>>>(view, this, refresh) {

                    @Override
                    protected void onDataNotNull(BaseData<PageListData<InComeBean>> pageListDataBaseData) {
                        // type is echoed back, so the view receives it alongside the list and the
                        // refresh flag.
                        view.obtainIncomeList(pageListDataBaseData.data.list, refresh, type);
                    }

                    @Override
                    protected Object getCondition(BaseData<PageListData<InComeBean>> pageListDataBaseData, boolean isDataNotNull) {
                        // The total page count goes to PaginationSubscriber as its condition
                        // value.
                        return pageListDataBaseData.data.totalPage;
                    }

                    @Override
                    protected List getListResult(BaseData<PageListData<InComeBean>> pageListDataBaseData, boolean isDataNotNull) {
                        return isDataNotNull ? pageListDataBaseData.data.list : null;
                    }
                });
    }

    /**
     * doPagination(refresh) gates the request; when it returns false, nothing is sent. Otherwise
     * the current page number and size from PagePresenter are used. The subscriber receives this
     * presenter and refresh so it can update that state.
     */
    public void findEsotericaList(final boolean refresh) {
        if (doPagination(refresh)) {
            cheatsApi.findEsotericaList(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CheatsBean>>>(view, this, refresh) {

                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CheatsBean>> pageListDataBaseData) {
                            view.obtainEsotericaList(pageListDataBaseData.data.list, refresh);
                        }

                        // Same subscriber wiring as the income list: total pages as the condition,
                        // and the list or null as the list result.
                        @Override
                        protected Object getCondition(BaseData<PageListData<CheatsBean>> pageListDataBaseData, boolean isDataNotNull) {
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CheatsBean>> pageListDataBaseData, boolean isDataNotNull) {
                            return isDataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }

    /**
     * doPagination still gates the call and is given refresh, but the request always asks for page
     * 1 with the caller's pageSize. Repeated calls therefore request the same first page; for
     * example, pageSize 3 asks for the first three entries.
     */
    public void findEsotericaListLimited(final boolean refresh, int pageSize) {
        if (doPagination(refresh)) {
            cheatsApi.findEsotericaList(UserHelper.getUserToken(), 1, pageSize)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CheatsBean>>>(view, this, refresh) {

                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CheatsBean>> pageListDataBaseData) {
                            view.obtainEsotericaList(pageListDataBaseData.data.list, refresh);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CheatsBean>> pageListDataBaseData, boolean isDataNotNull) {
                            // Still reports totalPage to the subscriber, even though this call
                            // always requests page 1.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CheatsBean>> pageListDataBaseData, boolean isDataNotNull) {
                            return isDataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }

    public void getShareSuccessTimes() {
        cheatsApi.getShareSuccessTimes(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        // The string is passed on as received, with no null check.
                        getView().obtainSuccessTimes(stringBaseData.data);
                    }
                });
    }

    public void getDanmakuList() {
        cheatsApi.getDanmakuList()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<DanmakuBean>>(view) {
                    @Override
                    public void success(BaseData<DanmakuBean> danmakuBeanBaseData) {
                        // Only a null body is filtered here; checkDataNotNull is not used.
                        if (danmakuBeanBaseData.data != null) {
                            view.obtainDanmaku(danmakuBeanBaseData.data);
                        }
                    }
                });
    }
}
