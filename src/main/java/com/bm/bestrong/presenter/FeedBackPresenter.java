/*
 * Submits a user feedback entry, with optional photos, through UserApi. compress shrinks each
 * local photo and hands the surviving paths to UploadUtils.uploadFiles. The actual submission is
 * then started by an UploadResultBean arriving on the RxBus, which calls feedback with the
 * uploaded results, so compress never calls feedback directly. getStsToken fetches a token and
 * gives it to the view on its own. The api field is only set in onStart, so every request method
 * depends on onStart having run first.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.FeedBackView;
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

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);

        // The subscription is bound to the presenter lifecycle. Every UploadResultBean posted on
        // the bus while it is active triggers a feedback submission, whatever posted it.
        RxBus.getDefault().toObservable(UploadResultBean.class)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<UploadResultBean>() {
                    @Override
                    public void receive(UploadResultBean data) {
                        feedback(data.results);
                    }
                });
    }

    public void getStsToken() {
        view.showLoading();
        api.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        // The token reaches the view only when the response passes
                        // checkDataNotNull.
                        if (checkDataNotNull(stsTokenBeanBaseData)) {
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }
                    }
                });
    }

    public void feedback(List<String> photos) {
        view.showLoading();
        // The text comes from view.getContent() at call time, and photos is the result list
        // carried by the bus event. The third parameter is always sent as null.
        api.feedback(UserHelper.getUserToken(), view.getContent(), null, photos)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        view.onSuccess();
                    }
                });
    }

    public void compress(final List<String> photos) {
        view.showLoading();
        Observable
                .create(new Observable.OnSubscribe<List<String>>() {
                    @Override
                    public void call(Subscriber<? super List<String>> subscriber) {
                        // Paths for which compressFile returns null are dropped, so the result can
                        // be shorter than photos. For example, three inputs with one failed
                        // compression yield two paths. An empty photos list still emits an empty
                        // list, which then goes to uploadFiles.
                        List<String> result = new ArrayList<>();
                        for (String s : photos) {
                            File f = ImageUploadHelper.compressFile(getContext(), s);
                            if (f != null) {
                                result.add(f.getPath());
                            }
                        }
                        // Emits exactly one list and then completes, so receive runs at most once
                        // per compress call.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                .compose(new ResponseTransformer<List<String>>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<List<String>>() {
                    @Override
                    public void receive(List<String> data) {
                        UploadUtils.uploadFiles(data, getContext());
                    }
                });
    }
}
