/*
 * Backs the home page with three APIs, all created in onViewAttach. HomePageApi serves the page
 * content, and it has two entry points that each need a city and coordinates from the caller.
 * CircleApi handles follow and unfollow of users, and the view is called back with the list
 * position the caller passed in. CourseApi supplies the course type list, which is the only
 * request made on start.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.HomePageApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.HomePageView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class HomePagePresenter extends BasePresenter<HomePageView> {
    private HomePageApi homePageApi;
    private CircleApi circleApi;
    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        homePageApi = getApi(HomePageApi.class);
        circleApi = getApi(CircleApi.class);
        courseApi = getApi(CourseApi.class);
    }

    public void getNewHomepageData(String city, String longitude, String latitude, String distance) {
        // city, coordinates and distance are passed through as given strings. The last argument is
        // always the fixed literal.
        homePageApi.newHome(UserHelper.getUserToken(), city, longitude, latitude, distance, "key")
                .compose(new ResponseTransformer<BaseData<NewHomePageDataBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<NewHomePageDataBean>>(view) {
                    @Override
                    public void success(BaseData<NewHomePageDataBean> baseData) {
                        // Unlike getHomepageData, this has no checkDataNotNull, so the view
                        // receives data even when it is null.
                        getView().obtainNewHomepageData(baseData.data);
                    }
                });
    }

    public void getHomepageData(String city, String longitude, String latitude) {
        homePageApi.getHomePageData(UserHelper.getUserToken(), city, longitude, latitude)
                .compose(new ResponseTransformer<BaseData<HomePageDataBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<HomePageDataBean>>(view) {
                    @Override
                    public void success(BaseData<HomePageDataBean> homePageDataBeanBaseData) {
                        if (checkDataNotNull(homePageDataBeanBaseData)) {
                            // The view is called only when checkDataNotNull accepts the response.
                            getView().obtainHomepageData(homePageDataBeanBaseData.data);
                        }
                    }
                });
    }

    public void follow(long userId, final int position) {
        circleApi.follow(UserHelper.getUserToken(), userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // position is never sent to the server. It is only echoed back so the view
                        // can update that entry.
                        getView().followSuccess(position);
                    }
                });
    }

    public void unFollow(long userId, final int position) {
        circleApi.unFollow(UserHelper.getUserToken(), userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // Same echo as in follow: the position identifies which entry to change
                        // back.
                        getView().unFollowSuccess(position);

                    }
                });
    }

    public void findCourseTypeList() {
        courseApi.findCourseTypeList()
                .compose(new ResponseTransformer<BaseData<PageListData<CourseTypeBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<CourseTypeBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CourseTypeBean>> pageListDataBaseData) {
                        // The course type list is forwarded without a null check on data.
                        getView().obtainCourseTypeList(pageListDataBaseData.data.list);
                    }
                });
    }

    @Override
    public void onStart() {
        // Only course types load on start. Home data waits until the caller supplies a city and
        // location.
        findCourseTypeList();
    }
}
