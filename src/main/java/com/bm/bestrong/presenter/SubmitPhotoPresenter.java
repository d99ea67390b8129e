/*
 * Uploads one recommendation photo. submit fetches and saves an STS token, wraps the path in a
 * one-item list, compresses each entry, and uploads the list with uploadFiles. The result comes
 * back on RxBus as an UploadResultBean, and its first entry is sent with updateRecommendImg.
 * uploadSubscription holds the single current listener. onStart must run first so the APIs exist.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitPhotoView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SubmitPhotoPresenter extends BasePresenter<SubmitPhotoView> {

    private CoachApi api;
    private UserApi userApi;
    /**
     * Listener for UploadResultBean posts, replaced on each uploadPhotos call.
     */
    private Subscription uploadSubscription;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);

        if (view.isEdit()) {
            view.renderPhoto(view.getPhoto());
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
                       if (checkDataNotNull(data)) {
                           UserHelper.saveStsToken(data.data);

                           // The single path is put into a list because compress and uploadFiles
                           // take lists.
                           List<String> path = new ArrayList<>();
                           path.add(img);

                           compress(path);
                       }
                   }
               });
    }

    public void compress(final List<String> photos) {
        view.showLoading();

        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> compressed = new ArrayList<String>();

                // Order is kept: entry i of the output matches entry i of the input. Example:
                // [a.jpg] becomes [compressed path], or stays [a.jpg] when compressFile returns
                // null.
                for (String s : photos) {
                    File f = ImageUploadHelper.compressFile(getContext(), s);
                    if (f == null) {
                        compressed.add(s);
                    } else {
                        compressed.add(f.getAbsolutePath());
                    }
                }

                // One list is emitted after every file is processed, so a single upload covers
                // them all.
                subscriber.onNext(compressed);
                subscriber.onCompleted();
            }
        }).compose(new ResponseTransformer<List<String>>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<List<String>>() {
                    @Override
                    public void receive(List<String> data) {
                        uploadPhotos(data);
                    }
                });
    }

    public void uploadPhotos(List<String> photos) {
        // No key name is passed here; the results come back on RxBus as an UploadResultBean rather
        // than a String.
        UploadUtils.uploadFiles(photos, getContext());

        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        uploadSubscription = RxBus.getDefault().toObservable(UploadResultBean.class)
             .compose(new ResponseTransformer<UploadResultBean>(bindToLifeCycle()))
             .subscribe(new RxBusSubscriber<UploadResultBean>() {
                 @Override
                 public void receive(UploadResultBean data) {
                     // Only the first result is used, which matches the one-item list built in
                     // getStsToken.
                     saveRecommendImg(data.results.get(0));
                 }
             });
    }

    public void saveRecommendImg(String img) {
        // Sends the uploaded key; on success the view is told to finish.
        api.updateRecommendImg(UserHelper.getUserToken(), img)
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

        // Stops uploads when the view detaches.
        UploadUtils.stop();
    }
}
