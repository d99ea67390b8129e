/*
 * Loads a paged list of news items for one type and adds or removes a collection mark on an item,
 * reporting each result to DietView. Both API objects are fetched in onViewAttach, so every
 * request method needs the view attached first. Each request sends the user token from UserHelper
 * and is bound to the presenter lifecycle through ResponseTransformer. The page number and size
 * live in PagePresenter; findByType moves them through doPagination and hands this presenter to
 * the PaginationSubscriber along with the reload flag.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.HomePageApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DietView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

/**
 * 饮食
 */
public class DietPresenter extends PagePresenter<DietView> {

    /**
     * Stays null until onViewAttach runs, so findByType called before attach would fail.
     */
    private HomePageApi homePageApi;
    private CourseApi courseApi;



    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        homePageApi = getApi(HomePageApi.class);
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * A request goes out only when doPagination allows it, for a reload or for the next page.
     */
    public void findByType(String type, boolean isReload) {

        if (doPagination(isReload)) {
            {
                // getPageNo and getPageSize are read after doPagination, so they carry the page
                // that call just chose.
                homePageApi.findByType(
                        UserHelper.getUserToken(), type, getPageNo(), getPageSize())
                        .compose(new ResponseTransformer<>(bindToLifeCycle()))
                        .subscribe(
                                new PaginationSubscriber<BaseData<PageListData<HomePageDataBean.NewsBean>>>(view, DietPresenter.this, isReload) {
                                    @Override
                                    protected void onDataNotNull(BaseData<PageListData<HomePageDataBean.NewsBean>> data) {
                                        // The reload flag goes to the view with the list, so it
                                        // can tell a reload from the next page.
                                        view.obtainNewsList(data.data.list, isReload);
                                    }

                                    @Override
                                    protected Object getCondition(BaseData<PageListData<HomePageDataBean.NewsBean>> data, boolean isData) {
                                        // The server's page total is handed back as the paging
                                        // condition.
                                        return data.data.totalPage;
                                    }

                                    @Override
                                    protected List getListResult(BaseData<PageListData<HomePageDataBean.NewsBean>> data, boolean isData) {
                                        // Without data, null is returned in place of a list.
                                        return isData ? data.data.list : null;
                                    }
                                }
                        );
            }
        }
    }
    public void addCollection(final long relId,final int position ) {


        // relId is turned into text by concatenation, so 15 is sent as "15"; position never
        // reaches the server and is only handed back to the view.
        courseApi.addCollect(UserHelper.getUserToken(),2, relId + "")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {

                            // The position from the call is passed back so the view knows which
                            // row to update.
                            getView().addCollectSuccess(position);

                    }
                });
    }


    public void cancelCollect(final long relId,final int position) {

        // Takes the same arguments as addCollection, including the fixed 2, and only the view
        // callback differs.
        courseApi.cancelCollect(UserHelper.getUserToken(), 2, relId + "")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {

                            getView().cancelCollectSuccess(position);

                    }
                });
    }
}
