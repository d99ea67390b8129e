/*
 * Lists menus under a category for a selected goal, with paging state kept by PagePresenter.
 * onStart only loads the goal options. Menu pages are requested by the view through
 * findListByTypeId or findListByPushId, which differ in the endpoint and in how the category is
 * identified. Both ask doPagination whether a request may run and take the page window from
 * getPageNo and getPageSize. Both also give PaginationSubscriber the reply's list and the server's
 * totalPage as its condition.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.GoalBean;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.MenuTypeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class MenuTypePresenter extends PagePresenter<MenuTypeView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }

    @Override
    public void onStart() {
        findGoal();
    }

    public void findGoal() {
        menuApi.findGoal()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<GoalBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<GoalBean>> pageListDataBaseData) {
                        if (checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainGoal(pageListDataBaseData.data.list);
                        }
                    }
                });
    }

    /**
     * Nothing is sent when doPagination(reload) returns false. isParentId goes to the server
     * unchanged as an int.
     */
    public void findListByTypeId(String id, String goalId, int isParentId, boolean reload) {
        if (doPagination(reload)) {
            // The loading indicator appears only for a reload; later pages load without it.
            if (reload) {
                view.showLoading();
            }
            // Page size is passed before page number in this call.
            menuApi.findListByTypeId(id, goalId, isParentId, getPageSize(), getPageNo())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<MenuTypeBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData) {
                            view.obtainResult(pageListDataBaseData.data.list);
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Returns null when the data check failed, so the subscriber has no
                            // list to page on.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Supplies the server's totalPage as the condition object that
                            // PaginationSubscriber works with.
                            return pageListDataBaseData.data.totalPage;
                        }
                    });
        }
    }

    /**
     * Follows the same flow as findListByTypeId but is keyed by a push category id and has no
     * isParentId.
     */
    public void findListByPushId(String id, String goalId, boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // Page number is passed before page size in this call.
            menuApi.findMenuListByPushId(id, goalId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<MenuTypeBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData) {
                            view.obtainResult(pageListDataBaseData.data.list);
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData, boolean dataNotNull) {
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData, boolean dataNotNull) {
                            return pageListDataBaseData.data.totalPage;
                        }
                    });
        }
    }
}
