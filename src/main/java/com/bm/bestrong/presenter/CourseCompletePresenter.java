/*
 * Presenter that reports a finished course to CourseApi.finishCourse and routes the reply to the
 * view as either success or error.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CourseCompleteView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CourseCompletePresenter extends BasePresenter<CourseCompleteView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // courseApi is created on attach, because onStart does nothing and finishCourse can be
        // called any time after the view is attached.
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {

    }


    /**
     * All the figures go to the server as strings, exactly as the caller formatted them.
     */
    public void finishCourse(String courseId, String level, String time, String motionNum, String consumeEnergy) {
        courseApi.finishCourse(UserHelper.getUserToken(), courseId, level, time, motionNum, consumeEnergy)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // A successful response with null data is still treated as failure, and
                        // its msg is handed to finishCourseError. Otherwise the data is converted
                        // with String.valueOf, so a number 120 reaches the view as "120".
                        if (baseData.data == null) {
                            getView().finishCourseError(baseData.msg);
                        } else {
                            getView().finishCourseSuccess(String.valueOf(baseData.data));
                        }
                    }
                });
    }
}
