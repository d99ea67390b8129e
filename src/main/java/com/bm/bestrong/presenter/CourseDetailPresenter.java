/*
 * Presenter for the course detail screen. It combines CourseApi, for course data and enrolment,
 * with UserApi, for an access token. Both APIs are created in onViewAttach. onStart only requests
 * the token, while the course detail and level list load when the view asks for them. attendCourse
 * and abandonCourse show a loading indicator first and notify the view on success. The three fetch
 * calls pass results on only when data is present.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CourseDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    private CourseApi courseApi;

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Both APIs exist from attach time, so they are ready before onStart requests the token.
        courseApi = getApi(CourseApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
        // Only the token is fetched at start. The course detail waits until getCourseDetail is
        // called with an id.
        getStsToken();
    }

    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        // checkDataNotNull gates the callback, so obtainStsToken is never called
                        // for a response without data.
                        if (checkDataNotNull(stsTokenBeanBaseData)) {
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }
                    }
                });
    }

    public void getCourseDetail(long courseId) {
        // The id is converted to a string and passed before the user token, the opposite order
        // from the other CourseApi calls here.
        courseApi.findCourseDetail(courseId + "", UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<CourseBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CourseBean>>(view) {
                    @Override
                    public void success(BaseData<CourseBean> courseBeanBaseData) {
                        if (checkDataNotNull(courseBeanBaseData)) {
                            getView().obtainCourseDetail(courseBeanBaseData.data);
                        }
                    }
                });
    }

    public void attendCourse(String courseId) {
        // The loading indicator is shown before the request is made. The ResponseSubscriber is
        // given the view for the response handling.
        getView().showLoading();
        courseApi.attendCourse(UserHelper.getUserToken(), courseId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().attendCourseSuccess();
                    }
                });
    }


    public void abandonCourse(String courseId) {
        getView().showLoading();
        // Same flow as attendCourse, ending in abandonCourseSuccess.
        courseApi.abandonCourse(UserHelper.getUserToken(), courseId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().abandonCourseSuccess();
                    }
                });
    }

    public void findCourseLevelList() {
        // No user token is sent for the level list. The data is checked for null directly, and the
        // result goes to the view field instead of getView().
        courseApi.findCourseLevelList()
                .compose(new ResponseTransformer<BaseData<CourseLevelBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CourseLevelBean>>(view) {
                    @Override
                    public void success(BaseData<CourseLevelBean> courseLevelBeanBaseData) {
                        if (courseLevelBeanBaseData.data != null) {
                            view.obtainCourseLevelList(courseLevelBeanBaseData.data);
                        }
                    }
                });
    }


}
