/*
 * Drives the coaching-certificate submit screen by filling a Certification from the view, fetching
 * an STS token, and then handling each image marked as changed. A changed image is compressed,
 * uploaded to private storage, and its key is awaited on RxBus before updateCertification is sent.
 * cert is the state shared by these callbacks. onStart must run first so the APIs and, in edit
 * mode, cert are set. Unchanged images are taken back from the view's certification before saving,
 * and each upload result fills its own image field and then calls uploadCert.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Certification;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitCoachingQualificationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SubmitCoachingQualificationPresenter extends BasePresenter<SubmitCoachingQualificationView> {

    /**
     * Set in onStart; every request here needs the APIs, so onStart must run before submit.
     */
    private CoachApi api;
    private UserApi userApi;
    /**
     * Starts empty for a new certificate and is replaced by the view's certification in edit mode.
     * It holds image paths, which uploads later overwrite with keys, plus the changed flags read
     * in getStsToken.
     */
    private Certification cert = new Certification();
    /**
     * Bus listeners for the main and the other image, kept so that a repeat upload of the same
     * image can unsubscribe the previous listener.
     */
    private Subscription imageSubscription, otherImageSubscription;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);

        // In edit mode the existing certification is shown and becomes the base that submit
        // updates.
        if (view.isEdit()) {
            this.cert = view.getCertification();
            view.renderCertification(cert);
        }
    }

    /**
     * Each image and its changed flag are copied only when that image is non-empty. Otherwise
     * cert keeps its earlier value and flag, as set in onStart.
     */
    public void submit(String image, String imageOther, boolean imgChanged, boolean imgOtherChanged) {
        if (!TextUtils.isEmpty(image)) {
            cert.image = image;
            cert.imageChanged = imgChanged;
        }
        if (!TextUtils.isEmpty(imageOther)) {
            cert.otherImage = imageOther;
            cert.imageOtherChanged = imgOtherChanged;
        }

        // A token is fetched even when no image changed; the save happens only inside its success
        // callback.
        this.getStsToken();
    }

    public void getStsToken() {
        view.showLoading();

        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        // A null token response ends the chain with nothing saved. The token is
                        // stored before any compress call, which leads to uploadToPrivate.
                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);

                            // Example: submit("a.jpg", ..., false, ...) sets cert.image to a.jpg,
                            // but since the flag is false, this branch replaces it with the view's
                            // stored image.
                            if (cert.imageChanged) {
                                compress(cert.image, false);
                            } else {
                                cert.image = view.getCertification().image;
                            }

                            if (cert.imageOtherChanged) {
                                // isOther true routes the uploaded key into cert.otherImage rather
                                // than cert.image.
                                compress(cert.otherImage, true);
                            } else {
                                cert.otherImage = view.getCertification().otherImage;
                            }

                            // With neither image changed there is nothing to upload, so the
                            // stored images are saved as they are.
                            if (!cert.imageChanged && !cert.imageOtherChanged) {
                                uploadCert();
                            }
                        }
                    }
                });
    }

    public void compress(final String photo, final boolean isOther) {
        view.showLoading();

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File f = ImageUploadHelper.compressFile(getContext(), photo);
                // A null result from compressFile falls back to the original path, so the upload
                // still goes ahead.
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
                        uploadPhotos(data, isOther);
                    }
                });
    }

    public void uploadPhotos(final String photos, final boolean isOther) {
        // The upload runs under the key name cert_uuid; its result does not return here but comes
        // back as a String on RxBus.
        UploadUtils.uploadToPrivate(photos, "cert_uuid", getContext());

        // Every String posted while this is subscribed is taken as an upload result and triggers
        // uploadCert. Each call replaces the previous listener for the same image.
        Subscription old = isOther ? otherImageSubscription : imageSubscription;
        if (old != null) {
            old.unsubscribe();
        }
        Subscription s = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // isOther decides which field takes the key, so each listener fills only
                        // its own image before saving.
                        if (isOther) {
                            cert.otherImage = data;
                        } else {
                            cert.image = data;
                        }
                        uploadCert();
                    }
                });
        // Kept so the next uploadPhotos call for the same image can unsubscribe it.
        if (isOther) {
            otherImageSubscription = s;
        } else {
            imageSubscription = s;
        }
    }

    public void uploadCert() {
        // Sends what cert holds at call time: keys for uploaded images, the view's values for
        // unchanged ones, and certType from the starting object.
        api.updateCertification(UserHelper.getUserToken(), cert.image, cert.otherImage, cert.certType)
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

        // Stops uploads when the view detaches; the bus listeners are also composed with
        // bindToLifeCycle.
        UploadUtils.stop();
    }
}
