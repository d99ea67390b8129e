/*
 * Loads one news item and adds it to or removes it from the user's collection. Both APIs are
 * fetched in onViewAttach, so every method here needs an attached view. Each request sends the
 * stored user token and is bound to the presenter's lifecycle. Results go back through view
 * callbacks.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.HomePageApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.IndustryInformationDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class IndustryInformationDetailPresenter extends BasePresenter<IndustryInformationDetailView> {

    private HomePageApi api;
    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(HomePageApi.class);
        courseApi = getApi(CourseApi.class);
    }

    public void getNewsDetail(long newId){
        // The server's data object is passed to obtainNews as it is, without any null check here.
        api.findNewsById(UserHelper.getUserToken(),newId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<HomePageDataBean.NewsBean>>(view){
                    @Override
                    public void success(BaseData<HomePageDataBean.NewsBean> newsBeanBaseData) {
                        getView().obtainNews(newsBeanBaseData.data);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    public void addCollection(long relId){
        getView().showLoading();

        // The id is sent as a string by appending it to an empty string, so 42 becomes "42". The
        // constant 2 must match the one used in cancelCollect so that both calls refer to the same
        // kind of item.
        courseApi.addCollect(UserHelper.getUserToken(),2,relId+"")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData baseData) {
                        getView().addCollectSuccess();
                    }
                });
    }

    public void cancelCollect(long relId){
        getView().showLoading();

        // This uses the same constant 2 and the same string form of the id as addCollection;
        // change the two together.
        courseApi.cancelCollect(UserHelper.getUserToken(),2,relId+"")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().cancelCollectSuccess();
                    }
                });
    }
}
