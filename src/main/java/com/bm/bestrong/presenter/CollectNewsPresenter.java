/*
 * Presenter for a paged list of collected news items. It fetches collections of type 2 from
 * UserApi.getCollections, maps each Collection into a HomePageDataBean.NewsBean, and passes the
 * result to the view. onStart creates both APIs, listens on the RxBus tag "KEY_SEARCH_COLLECTION2"
 * for a new search key, and then loads the first page. Each search event reloads from page one.
 * addCollection and cancelCollect toggle a single item through CourseApi with the same type value
 * 2, and report the list position back on success.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Collection;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CollectNewsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CollectNewsPresenter extends PagePresenter<CollectNewsView> {

    /**
     * Used only for the paged collection list.
     */
    private UserApi userApi;

    /**
     * Used only for adding and cancelling a single collection.
     */
    private CourseApi courseApi;

    /**
     * Search filter sent with each list request. It starts empty and is overwritten by every event
     * on the search tag.
     */
    private String key = "";

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        courseApi = getApi(CourseApi.class);
        // Subscribed before the first load, so a search posted here later replaces key and reloads
        // the list from the first page.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_COLLECTION2")
                .compose(this.<String>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String key) {
                        CollectNewsPresenter.this.key = key;
                        getData(true);
                    }
                });
        getData(true);
    }

    public void getData(final boolean reload) {
        // Only when doPagination(reload) allows it is a loading indicator shown and a page
        // requested. reload true means the first page, replacing the list.
        if (doPagination(reload)) {
            view.showLoading();
            // The type 2 and the trailing "key" argument are sent as written. The same type value
            // 2 is used by addCollection and cancelCollect.
            userApi.getCollections(UserHelper.getUserToken(), 2, key, getPageNo(), getPageSize(), "key")
                    .compose(new ResponseTransformer<BaseData<PageListData<Collection>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Collection>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<Collection>> data) {
                            // The view receives converted NewsBean items, while getListResult
                            // below gives the pagination subscriber the raw Collection list.
                            getView().renderData(convert(data.data.list), reload);
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Collection>> data, boolean dataIsNotNull) {
                            return dataIsNotNull ? data.data.list : null;
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Collection>> data, boolean dataIsNotNull) {
                            return data.data.totalPage;
                        }
                    });
        }
    }

    /**
     * Builds one new NewsBean per Collection, in the same order. An empty input gives an empty
     * list. Some fields change name along the way: for example, a Collection with newsId 5 and a
     * newsCoverImg value becomes a NewsBean with newsId 5 and that value as coverImg. newsSmallImg
     * and newsCreateTm map the same way, to smallImg and createTm.
     */
    public List<HomePageDataBean.NewsBean> convert(List<Collection> collections) {
        List<HomePageDataBean.NewsBean> list = new ArrayList<>();
        HomePageDataBean.NewsBean b;
        for (Collection collection : collections) {
            b = new HomePageDataBean.NewsBean();
            b.setNewsId(collection.newsId);
            b.setNewsTitle(collection.newsTitle);
            b.setCollectCount(collection.collectCount);
            b.setCoverImg(collection.newsCoverImg);
            b.setSmallImg(collection.newsSmallImg);
            b.setCreateTm(collection.newsCreateTm);
            b.setKeywords(collection.keywords);
            list.add(b);
        }
        return list;
    }


    public void addCollection(long collectId, final int position) {
        // collectId is sent as a decimal string, so 42 goes out as "42".
        courseApi.addCollect(UserHelper.getUserToken(), 2, collectId + "")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectNewsPresenter.this.getView().addCollectSuccess(position);
                    }
                });
    }


    public void cancelCollect(long collectId, final int position) {
        // Mirrors addCollection with the same type 2 and string id, and reports
        // cancelCollectSuccess(position) on success.
        courseApi.cancelCollect(UserHelper.getUserToken(), 2, collectId + "")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectNewsPresenter.this.getView().cancelCollectSuccess(position);
                    }
                });
    }

}
