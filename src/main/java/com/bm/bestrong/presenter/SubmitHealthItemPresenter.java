/*
 * Adds a sport or health item with one picture. submit fetches and saves an STS token, compresses
 * the image, uploads it to private storage, and waits on RxBus for the uploaded key. saveItem then
 * sends that key with the project's type, and view.isSport picks the endpoint. busSubscription
 * keeps one bus listener at a time, and onStart must run first to set the APIs and project.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitHealthItemView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SubmitHealthItemPresenter extends BasePresenter<SubmitHealthItemView> {

    private CoachApi api;
    private UserApi userApi;
    private AddProjectBean project;
    /**
     * Current listener for the upload key, replaced on each uploadPhotos call.
     */
    private Subscription busSubscription;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);

        // project is read even when not editing, because saveItem needs its sport or health type
        // in both cases.
        project = view.getProject();
        if (view.isEdit()) {
            view.renderProject(project);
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
                        // A null token response stops the chain, so no upload or save happens.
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
                // If compression yields no file, the original path is uploaded instead.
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
        // The previous listener is dropped before a new upload starts, so keys posted afterwards
        // reach only the newest listener.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        // The upload runs with an empty key name; the uploaded key comes back on RxBus as a
        // String.
        UploadUtils.uploadToPrivate(photo, "", getContext());

        // Each String posted while subscribed is taken as the uploaded key and passed to saveItem.
        busSubscription = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        saveItem(data);
                    }
                });
    }

    public void saveItem(String img) {
        Observable<BaseData> observable;

        // isSport picks both the endpoint and the type field: the sport type for addSportItem, the
        // health type for addHealthItem. project must be non-null here.
        if (view.isSport()) {
            observable = api.addSportItem(UserHelper.getUserToken(), project.getSportType(), img);
        } else {
            observable = api.addHealthItem(UserHelper.getUserToken(), project.getHealthType(), img);
        }

        observable.compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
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

        // Stops pending uploads when the view detaches.
        UploadUtils.stop();
    }
}
