/*
 * Uploads a single offer image and saves its key. submit fetches and saves an STS token,
 * compresses the image, and uploads it under offer_uuid. The key comes back on RxBus, and
 * saveOffer sends it with updateOffer. In edit mode, onStart only shows the view's offer and keeps
 * nothing from it. onStart must run first so both APIs exist.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitOfferView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SubmitOfferPresenter extends BasePresenter<SubmitOfferView> {

    private CoachApi api;
    private UserApi userApi;
    /**
     * Bus listener for the most recent upload, unsubscribed before a new one is made.
     */
    private Subscription uploadKeySubscription;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);

        // The offer is only rendered here; submit uses the image path passed to it, not the shown
        // offer.
        if (view.isEdit()) {
            view.renderOffer(view.getOffer());
        }
    }

    public void submit(String img) {
        getStsToken(img);
    }

    public void getStsToken(final String img) {
        view.showLoading();

        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        // Without token data the chain ends here, and nothing is uploaded or
                        // saved.
                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);
                            compress(img);
                        }
                    }
                });
    }

    public void compress(final String photo) {
        view.showLoading();

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File f = ImageUploadHelper.compressFile(getContext(), photo);
                // A null compressed file falls back to the original path.
                if (f == null) {
                    subscriber.onNext(photo);
                } else {
                    subscriber.onNext(f.getAbsolutePath());
                }
                subscriber.onCompleted();
            }
        }).compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        uploadPhotos(data);
                    }
                });
    }

    public void uploadPhotos(String photo) {
        // The upload result is not returned to this call; it comes back as a String on RxBus and
        // is picked up by the listener set below.
        UploadUtils.uploadToPrivate(photo, "offer_uuid", getContext());

        // Each String posted on the bus while this is subscribed is treated as the uploaded key
        // and sends updateOffer. Only the listener of the latest submit stays subscribed.
        if (uploadKeySubscription != null && !uploadKeySubscription.isUnsubscribed()) {
            uploadKeySubscription.unsubscribe();
        }
        uploadKeySubscription = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        saveOffer(data);
                    }
                });
    }

    public void saveOffer(String img) {
        // Sends only the uploaded key; on success the view is told to finish.
        api.updateOffer(UserHelper.getUserToken(), img)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.submitSuccess();
                    }
                });
    }

    @Override
    protected void onViewDetach() {
        super.onViewDetach();

        // Stops uploads when the view detaches; the bus listener is also composed with
        // bindToLifeCycle.
        UploadUtils.stop();
    }
}
