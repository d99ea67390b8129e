/*
 * Drives the screen for one action's details: on start it fetches an STS temporary credential, and
 * on demand it loads the action detail and adds or removes a favourite. Each request carries the
 * current user token from UserHelper. Each request is bound to the view's lifecycle through
 * ResponseTransformer. Each successful result goes back to the view through a matching callback.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ActionDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ActionDetailPresenter extends BasePresenter<ActionDetailView> {
    private CourseApi courseApi;
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // courseApi and userApi are only assigned here, and every request method dereferences
        // them, so no request can run before the view is attached.
        courseApi = getApi(CourseApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
        // The STS token is requested again each time onStart runs, not just once.
        getStsToken();
    }

    /**
     * 获取STS临时授权
     */
    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        // The token reaches the view only when checkDataNotNull passes; otherwise
                        // the success callback does nothing.
                        if (checkDataNotNull(stsTokenBeanBaseData)) {
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }
                    }
                });
    }


    public void getMotionDetail(long motionId) {
        courseApi.findMotionDetail(motionId, UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<ActionDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ActionDetailBean>>(view) {
                    @Override
                    public void success(BaseData<ActionDetailBean> actionDetailBeanBaseData) {
                        // Unlike getStsToken, the payload is handed on without a checkDataNotNull
                        // guard, so obtainMotionDetail receives whatever data holds.
                        getView().obtainMotionDetail(actionDetailBeanBaseData.data);
                    }
                });
    }

    //加入收藏
    public void addCollection(int collectionType, long relId) {
        // relId is sent as text through string concatenation, for example 42 becomes "42". The
        // response body is ignored, and success only triggers the view callback.
        courseApi.addCollect(UserHelper.getUserToken(), collectionType, "" + relId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().addCollectSuccess();
                    }
                });
    }

    //取消收藏
    public void cancelCollect(int collectionType, long relId) {
        // Mirrors addCollection with the same argument order and string conversion, calling
        // cancelCollect and reporting through cancelCollectSuccess.
        courseApi.cancelCollect(UserHelper.getUserToken(), collectionType, "" + relId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().cancelCollectSuccess();
                    }
                });
    }
}
