/*
 * Fetches one recommended image for the current user from the coach API as soon as the presenter
 * starts, showing loading while it runs. The returned string goes to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewPhotoView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewPhotoPresenter extends BasePresenter<ViewPhotoView>{

    private CoachApi api;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        // Unlike the ID card and offer presenters, no storage token is fetched before this
        // request.
        getData();
    }

    public void getData(){
        view.showLoading();
        api.getRecommendImg(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<String>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {

                    @Override
                    public void success(BaseData<String> data) {
                        // The payload is a plain String, and renderPhoto is skipped when
                        // checkDataNotNull fails.
                        if(checkDataNotNull(data)){
                            view.renderPhoto(data.data);
                        }
                    }
                });
    }
}
