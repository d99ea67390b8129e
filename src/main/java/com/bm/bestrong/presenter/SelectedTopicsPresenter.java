/*
 * Loads the paged list of home topics. onStart requests with reload set to true, and later pages
 * come from calls with reload false. topicApi is created in onViewAttach.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.TopicApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.SelectedTopicsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;

public class SelectedTopicsPresenter extends PagePresenter<SelectedTopicsView> {

    private TopicApi topicApi;

    @Override
    public void onStart() {
        // Uses topicApi, which onViewAttach sets.
        getMoreHomeTopic(true);
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        topicApi = getApi(TopicApi.class);
    }

    /**
     * 获取话题列表
     */
    public void getMoreHomeTopic(final boolean reload) {
        if (doPagination(reload)) {
            topicApi.getMoreHomeTopic(getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<SelectedTopicBean>>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<PageListData<SelectedTopicBean>>>(view) {
                        @Override
                        public void success(BaseData<PageListData<SelectedTopicBean>> resp) {
                            // The view is called only when checkListNotNull passes. It gets reload
                            // along with the list.
                            if (checkListNotNull(resp.data.list)) {
                                getView().obtainTopicList(reload, resp.data.list);
                            }
                        }
                    });
        }
    }

}
