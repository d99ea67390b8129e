/*
 * Submits identity-card details with front and back images. submit copies the text fields and
 * marks each non-empty image as changed. Once an STS token is saved, the changed images are
 * compressed and uploaded one after the other, front first. The front's bus result sets faceImg
 * and starts the back if needed; the back's result sets backImg, and then updateIdCard is sent.
 * With no changed image, the card is sent at once. card and subscription are shared across these
 * callbacks.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.IdCard;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitIdCardView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SubmitIdCardPresenter extends BasePresenter<SubmitIdCardView> {

    private CoachApi api;
    private UserApi userApi;
    /**
     * Current bus listener; each listener unsubscribes itself on the first key it receives.
     */
    private Subscription subscription;
    /**
     * Holds the form fields, image paths later replaced by uploaded keys, and the changed flags;
     * replaced by the view's card in edit mode.
     */
    private IdCard card = new IdCard();

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);
        this.userApi = getApi(UserApi.class);

        if (view.isEdit()) {
            this.card = view.getCard();
            view.renderIdCard(card);
        }
    }

    /**
     * The text fields are always overwritten, while an empty front or behind path leaves the
     * earlier image and flag as they were.
     */
    public void submit(String name, String sex, String id, String front, String behind) {
        card.idcardName = name;
        card.sex = sex;
        card.idcardNo = id;

        if (!TextUtils.isEmpty(front)) {
            card.faceImg = front;
            // Once set, the flag stays true for later submits on this presenter.
            card.faceImgChanged = true;
        }

        if (!TextUtils.isEmpty(behind)) {
            card.backImg = behind;
            card.backImgChanged = true;
        }

        this.getStsToken();
    }

    public void getStsToken() {
        view.showLoading();

        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);

                            // Only one chain starts here: the front if changed, else the back,
                            // else the save. Example: with the front unchanged and the back
                            // changed, compress(backImg, false) runs, and its result calls
                            // uploadCard directly.
                            if (card.faceImgChanged) {
                                compress(card.faceImg, true);
                            } else if(card.backImgChanged) {
                                compress(card.backImg, false);
                            }
                            else {
                                uploadCard();
                            }
                        }
                    }
                });
    }

    public void compress(final String photo, final boolean isFace) {
        view.showLoading();

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File f = ImageUploadHelper.compressFile(getContext(), photo);
                // A null result from compressFile means the original path is uploaded.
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
                        uploadPhotos(data, isFace);
                    }
                });
    }

    public void uploadPhotos(final String photo, final boolean isFace) {
        // The key name depends on the side: idcard_uuid for the front, idcardback_uuid for the
        // back.
        UploadUtils.uploadToPrivate(photo, isFace ? "idcard_uuid" : "idcardback_uuid", getContext());

        // receive reads this field to unsubscribe its own listener.
        subscription = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Unsubscribing first keeps this listener from also taking the back
                        // image's key, which comes on the same String bus.
                        if (subscription != null) subscription.unsubscribe();
                        if (isFace) {
                            card.faceImg = data;

                            // After the front key arrives, the back is compressed only if it
                            // changed; otherwise the card is sent with the existing back image.
                            if (card.backImgChanged) {
                                compress(card.backImg, false);
                            } else {
                                uploadCard();
                            }
                        }else {
                            card.backImg = data;
                            uploadCard();
                        }
                    }
                });
    }

    public void uploadCard() {
        // Sends the name, sex, number and the current faceImg and backImg: keys for the uploaded
        // sides and the earlier values for the rest.
        api.updateIdCard(UserHelper.getUserToken(), card.idcardName, card.sex, card.idcardNo, card.faceImg, card.backImg)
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

        UploadUtils.stop();
    }
}
