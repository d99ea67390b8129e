/*
 * Requests the course search keywords from CourseApi each time onStart is called, and passes the
 * returned CourseSearchKeyBean to the AllCourseView unchanged.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseSearchKeyBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.AllCourseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AllCoursePresenter extends BasePresenter<AllCourseView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {
        // The keywords are requested on every onStart call, not only the first one.
        getCourseSearchKey();
    }

    public void getCourseSearchKey() {
        courseApi.findCourseSearchList()
                .compose(new ResponseTransformer<BaseData<CourseSearchKeyBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CourseSearchKeyBean>>(view) {
                    @Override
                    public void success(BaseData<CourseSearchKeyBean> result) {
                        getView().obtainSearchKeys(result.data);
                    }
                });
    }
}
