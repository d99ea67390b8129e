/*
 * Submits a work-card image through a chain of four steps. It fetches and stores a storage token,
 * compresses the image at the given path, uploads it to private storage, then sends the upload
 * result to the coach API. The upload result does not come back from the upload call; it arrives
 * as a String on the shared RxBus, which uploadPhotos listens to before handing the value to
 * uploadCard. In edit mode the view's existing card is rendered on start, and detaching the view
 * stops the upload helper.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.WorkCardView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WorkCardPresenter extends BasePresenter<WorkCardView> {

    private CoachApi api;
    private UserApi userApi;
    /**
     * Current bus listener for upload results, kept so that a repeated upload can drop the earlier
     * one.
     */
    private Subscription uploadResultSubscription;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);
        // Only an edit screen has an existing card to show on start.
        if(view.isEdit()){
            view.renderWorkCard(view.getWorkCard());
        }
    }


    public void submit(String img){
        // Submitting always starts by fetching a fresh token, which is stored before compression
        // and upload begin.
        getStsToken(img);
    }

    public void getStsToken(String img) {
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {

                    @Override
                    public void success(BaseData<StsTokenBean> data) {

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

                // Falls back to the original path if compression returns null, so the upload still
                // runs on the uncompressed file.
                File f = ImageUploadHelper.compressFile(getContext(), photo);
                if (f == null) {
                    subscriber.onNext(photo);
                } else {
                    subscriber.onNext(f.getAbsolutePath());
                }
                // Completes after emitting a single value, so receive runs once per compress call.
                subscriber.onCompleted();
            }
        })
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {

                    @Override
                    public void receive(String data) {
                        uploadPhotos(data);
                    }
                });

    }

    public void uploadPhotos(final String photo) {

        // The result of this upload is picked up by the bus listener set up below.
        UploadUtils.uploadToPrivate(photo, "workcard_uuid", getContext());

        // Each call replaces the previous bus subscription, which otherwise lasts until the lifecycle ends.
        if (uploadResultSubscription != null) {
            uploadResultSubscription.unsubscribe();
        }
        // Listens for any String posted on the default bus, so each String event seen while
        // subscribed triggers uploadCard.
        uploadResultSubscription = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {

                    @Override
                    public void receive(String data) {
                        uploadCard(data);
                    }
                });
    }

    public void uploadCard(String img) {
        // img is the string received from the bus and is sent unchanged.
        api.updateWorkCard(UserHelper.getUserToken(), img)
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
        // Stops the upload helper once the base detach has run.
        UploadUtils.stop();
    }
}
