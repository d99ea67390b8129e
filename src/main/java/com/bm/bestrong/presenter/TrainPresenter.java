/*
 * Drives a training home screen by loading the user's joined courses, a push list, banners and
 * course types, and handing each result to its own view callback. The course API is created in
 * onViewAttach, and every request method uses it, so attach must run before any of them. onStart
 * fires the push, banner and type requests once, while onViewResume re-requests the joined courses
 * each time the screen comes back. Each request is bound to the lifecycle through
 * ResponseTransformer, and its ResponseSubscriber forwards the response's list to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TrainView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;

public class TrainPresenter  extends PagePresenter<TrainView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // The handle is assigned here and not in a constructor, so calling a request method before
        // attach would dereference a null field.
        courseApi = getApi(CourseApi.class);
    }
    @Override
    protected void onViewResume() {
        super.onViewResume();

        // Runs on every resume with isAttend set to 1 and no course type, level, body-part or
        // equipment filter, so the joined list is fetched again each time the screen returns.
        findCourseListIJoin(UserHelper.getUserToken(),1,null,null,null,null);
    }

    public void getCourseBanner(){
        // Only a non-null, non-empty banner list reaches the view; otherwise no callback is made
        // and the view keeps what it already shows.
        courseApi.getCourseBanner(UserHelper.getUserToken(),"key")
                .compose(new ResponseTransformer<BaseData<PageListData<CourseBannerBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<CourseBannerBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CourseBannerBean>> courseBannerBeanPageListData) {
                        if(checkListNotNull(courseBannerBeanPageListData.data.list)) {
                            getView().obtainBannerList(courseBannerBeanPageListData.data.list);
                        }
                    }
                });

    }

    /**
     * Loads the courses the user has joined; reports an empty result to the view.
     * @param    token  user token
     * @param    isAttend  attendance filter
     * @param    courseTypeId  course type id
     * @param    courseLevelIds  course level ids
     * @param    bodypartIds  body part ids
     * @param    equipmentIds  equipment ids
     */
    public  void  findCourseListIJoin(String   token,int  isAttend,String  courseTypeId,String  courseLevelIds,String  bodypartIds,String  equipmentIds){
        // The page number comes from the PagePresenter state, but the second argument is the
        // constant 2 rather than getPageSize().
        courseApi.findCourseList(getPageNo(),2,token,isAttend,courseTypeId,courseLevelIds,bodypartIds,equipmentIds, "key")
                .compose(new ResponseTransformer<BaseData<PageListData<CourseBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<CourseBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CourseBean>> courseBeanPageListData) {
                        // Unlike the banner and push requests, an empty or null result is still
                        // reported, through obtainNoJoinCourse, so the view can show its no-course
                        // state.
                        if(checkListNotNull(courseBeanPageListData.data.list)) {
                            getView().obtainCourseList(courseBeanPageListData.data.list);
                        }else{
                            getView().obtainNoJoinCourse();
                        }
                    }
                });
    }

    public void findPushList(){
        courseApi.findPushList(UserHelper.getUserToken(),"key")
                .compose(new ResponseTransformer<BaseData<PageListData<NewToLearnBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<NewToLearnBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<NewToLearnBean>> newToLearnBeanPageListData) {
                        // An empty or null push list produces no view callback.
                        if(checkListNotNull(newToLearnBeanPageListData.data.list)) {
                            getView().obtainPushList(newToLearnBeanPageListData.data.list);
                        }
                    }
                });
    }

    public void findCourseTypeList(){
        courseApi.findCourseTypeList()
                .compose(new ResponseTransformer<BaseData<PageListData<CourseTypeBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<CourseTypeBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CourseTypeBean>> pageListDataBaseData) {
                        // There is no list check here, so the view receives whatever the response
                        // holds, null included.
                        getView().obtainCourseTypeList(pageListDataBaseData.data.list);
                    }
                });
    }


    @Override
    public void onStart() {
        // The three requests start back to back without waiting on each other, so their callbacks
        // can arrive in any order.
        findPushList();
        getCourseBanner();

        findCourseTypeList();
    }
}
