/*
 * Backs the screen for publishing a new circle post. It fetches a temporary token, publishes the
 * post, and links a finished course to a circle. The three api instances are created in
 * onViewAttach rather than onStart, so these methods work only once the view has been attached.
 * Results are forwarded to the view callbacks without further processing.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PushCircleBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.NewDynamicView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class NewDynamicPresenter extends BasePresenter<NewDynamicView> {
    private CircleApi circleApi;
    private UserApi userApi;
    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
        userApi = getApi(UserApi.class);
        courseApi = getApi(CourseApi.class);
    }

    /**
     * 获取临时授权token
     */
    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        // The token is forwarded only when the response has data; otherwise
                        // nothing reaches the view.
                        if (checkDataNotNull(stsTokenBeanBaseData)){
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }
                    }
                });
    }

    /**
     * 发表动态
     * @param circleBean 动态
     */
    public void pushCircle(PushCircleBean circleBean) {
        circleApi.publishCircle(UserHelper.getUserToken(), circleBean)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The whole response is passed on, not just its data part.
                        getView().obtainPushSuccess(baseData);
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int status, String message) {
                        // Tells the view the publish failed, then returns false to
                        // ResponseSubscriber.
                        view.obtainPushFail();
                        return false;
                    }
                });
    }

    /**
     * Sends the circle id and finished-course id as given, and passes the raw response to the view
     * on success.
     */
    public void publishCourseCircle(String circleId, String finishCourseId) {
        courseApi.publishCourseCircle(UserHelper.getUserToken(), circleId, finishCourseId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().publishCourseCircleSuccess(baseData);
                    }
                });
    }

    /**
     * Left empty because setup happens in onViewAttach.
     */
    @Override
    public void onStart() {

    }
}
