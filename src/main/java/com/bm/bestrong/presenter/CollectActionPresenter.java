/*
 * Lists the user's collected actions, with paging and keyword search. onStart creates the API,
 * subscribes to String events tagged "KEY_SEARCH_COLLECTION1" on the RxBus, and does a first
 * reload. Each posted keyword replaces the stored key and reloads the list. Each page of
 * Collection records is copied by convert into ActionCollectBean objects before the view receives
 * it.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.ActionCollectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Collection;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CollectActionView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CollectActionPresenter extends PagePresenter<CollectActionView> {
    /**
     * Search keyword. It starts empty, so the first load sends an empty key, and each bus event
     * replaces it.
     */
    private String key = "";
    private UserApi api;

    @Override
    public void onStart() {
        // The API has to exist before the bus subscription, because a keyword event calls getData,
        // which uses it.
        api = getApi(UserApi.class);

        // Reload the list whenever a new search keyword is posted
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_COLLECTION1")
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        key = data;
                        getData(true);
                    }
                });

        getData(true);
    }

    public void getData(final boolean reload) {
        if (doPagination(reload)) {
            // Loading is shown for every page, not only for reloads.
            view.showLoading();
            api.getCollections(UserHelper.getUserToken(), 1, key, getPageNo(), getPageSize(), "key")
                    .compose(new ResponseTransformer<BaseData<PageListData<Collection>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Collection>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<Collection>> data) {
                            view.renderData(convert(data.data.list), reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Collection>> data, boolean dataNotNull) {
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Collection>> data, boolean dataNotNull) {
                            return dataNotNull ? data.data.list : null;
                        }
                    });
        }
    }

    /**
     * Copies the six fields shown, one record at a time, into a new list in the same order. An
     * empty input gives an empty list, the input list is left as it was, and a null input throws
     * NullPointerException in the loop.
     */
    public List<ActionCollectBean> convert(List<Collection> collections) {
        List<ActionCollectBean> result = new ArrayList<>();
        for (Collection c : collections) {
            ActionCollectBean n = new ActionCollectBean();
            n.motionId = c.motionId;
            n.motionCoverImg = c.motionCoverImg;
            n.motionName = c.motionName;
            n.methodName = c.methodName;
            n.levelName = c.levelName;
            n.hasAuth = c.hasAuth;
            result.add(n);
        }
        return result;
    }
}
