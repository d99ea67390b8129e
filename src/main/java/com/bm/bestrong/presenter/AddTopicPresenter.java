/*
 * Backs the add-topic screen. When the presenter starts it loads the hot-topic list, and on
 * request it searches topics by keyword; both go through CircleApi. The hot list reaches the view
 * only when it is non-empty. A search reports either its results or, when nothing matches,
 * obtainResultNull.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.AddTopicView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AddTopicPresenter extends BasePresenter<AddTopicView> {
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {
            // The hot topics are fetched as soon as the presenter starts, so a list is requested
            // before any search is made.
            findTopicList();
    }
    /**
     * 查找话题列表
    * */
    public void findTopicList(){
    circleApi.findHotTopic().compose(new ResponseTransformer<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(bindToLifeCycle()))
            .subscribe(new ResponseSubscriber<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(view) {
                @Override
                public void success(BaseData<PageListData<HomePageDataBean.TopicsBeanX>> pageListDataBaseData) {
                    // An empty hot-topic list is dropped silently, and the view keeps whatever it
                    // showed before.
                    if (checkListNotNull(pageListDataBaseData.data.list)){
                        getView().obtainTopicList(pageListDataBaseData.data.list);
                    }
                }
            });
    }
    /**
     * 找同圈话题
     * @param keysText  查询话题关键词
     */
    public void searchTopic(String keysText){
        circleApi.searchTopic(keysText).compose(new ResponseTransformer<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<HomePageDataBean.TopicsBeanX>> pageListDataBaseData) {
                        // Unlike the hot list, an empty search result is reported to the view
                        // through obtainResultNull.
                        if (checkListNotNull(pageListDataBaseData.data.list)){
                            getView().obtainSearchResult(pageListDataBaseData.data.list);
                        }else {
                            getView().obtainResultNull();
                        }
                    }
                });
    }


}
