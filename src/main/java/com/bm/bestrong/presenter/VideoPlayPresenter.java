/*
 * Fetches a video advertisement when the presenter starts. courseApi is created in onViewAttach,
 * onStart calls getVideoAdvertise, and the advertisement is forwarded to obtainAdvertise only when
 * the response data is non-null.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.AdvertiseBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.VideoPlayView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class VideoPlayPresenter extends BasePresenter<VideoPlayView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // getVideoAdvertise uses this field, so attach must come before onStart's request.
        courseApi = getApi(CourseApi.class);

    }


    public void  getVideoAdvertise(){
        courseApi.getVideoAdvertise()
                .compose(new ResponseTransformer<BaseData<AdvertiseBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AdvertiseBean>>(view) {
                    @Override
                    public void success(BaseData<AdvertiseBean> advertiseBeanBaseData) {
                        // A null advertisement leaves the view without a callback.
                        if(checkDataNotNull(advertiseBeanBaseData)){
                            getView().obtainAdvertise(advertiseBeanBaseData.data);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        getVideoAdvertise();
    }
}
