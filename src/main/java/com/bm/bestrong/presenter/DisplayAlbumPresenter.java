/*
 * Shows the user's photo album one page at a time, uploads new photos and deletes selected ones.
 * Uploading runs as a chain: upload asks for an STS token and saves it, compress builds the path
 * list, uploadPhotos starts UploadUtils and listens on RxBus for results, uploadImageKey sends
 * each result to the server, and then the album reloads from the first page. Deleting and
 * uploading both end by reloading the album. The RxBus subscription is kept in a field so only one
 * listener is alive, and onViewDetach stops UploadUtils.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.Photo;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DisplayAlbumView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DisplayAlbumPresenter extends PagePresenter<DisplayAlbumView> {

    /**
     * Set in onStart rather than onViewAttach, so no request method works before onStart has run.
     */
    private UserApi api;
    /**
     * The live RxBus listener for upload results, replaced on each uploadPhotos call.
     */
    private Subscription uploadResultSubscription;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        // The first page loads as soon as the presenter starts.
        getPhotos(true);
    }

    public void getPhotos(boolean isReload) {
        if (doPagination(isReload)) {
            view.showLoading();
            api.getPhotos(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Photo>>>(view, this, isReload) {
                        @Override
                        protected void onDataNotNull(final BaseData<PageListData<Photo>> data) {
                            view.renderAlbums(isReload, data.data.list);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Photo>> data, boolean isData) {
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Photo>> data, boolean isData) {
                            return isData ? data.data.list : null;
                        }
                    });
        }
    }


    public void upload(List<String> list) {
        getStsToken(list);
    }

    public void getStsToken(final List<String> list) {
        view.showLoading();
        api.getStsToken(UserHelper.getUserToken()).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
            @Override
            public void success(BaseData<StsTokenBean> result) {
                if (checkDataNotNull(result)) {
                    // The token is stored through UserHelper before compress starts, and the view
                    // never receives it.
                    UserHelper.saveStsToken(result.data);
                    compress(list);
                }
            }
        });
    }

    public void compress(final List<String> list) {
        view.showLoading();
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // No image is resized here; each path is only kept or turned into an absolute
                // path. For example "a/pic.GIF" is kept as it is, while a relative "img.jpg"
                // becomes its absolute path against the working directory.
                List<String> compressList = new ArrayList<>();
                for (String s : list) {
                    // Only the all-lowercase and all-uppercase spellings match, and the test
                    // covers the whole path, not just the extension.
                    if (s.contains("gif") || s.contains("GIF")) {
                        compressList.add(s);
                    } else {
                        File file = new File(s);
                        if (file != null) {
                            compressList.add(file.getAbsolutePath());
                        } else {
                            compressList.add(s);
                        }
                    }
                }
                // A single list is emitted and the stream then completes, so receive runs once.
                subscriber.onNext(compressList);
                subscriber.onCompleted();
            }
        }).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new RxBusSubscriber<List<String>>() {
            @Override
            public void receive(List<String> data) {
                // Upload starts with the built list.
                uploadPhotos(data);
            }
        });
    }

    public void uploadPhotos(List<String> list) {
        // Each call replaces the previous RxBus subscription for UploadResultBean, tied to
        // bindToLifeCycle(); every result event triggers uploadImageKey.
        UploadUtils.uploadFiles(list, getContext());
        // Dropping the old listener first stops each result event from reaching uploadImageKey
        // once for every earlier upload.
        if (uploadResultSubscription != null && !uploadResultSubscription.isUnsubscribed()) {
            uploadResultSubscription.unsubscribe();
        }
        uploadResultSubscription = RxBus.getDefault().toObservable(UploadResultBean.class)
                .compose(new ResponseTransformer<UploadResultBean>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<UploadResultBean>() {
                    @Override
                    public void receive(UploadResultBean data) {
                        uploadImageKey(data);
                    }
                });
    }

    public void uploadImageKey(UploadResultBean data) {
        // The upload results are sent as received, with the user token.
        api.uploadPhotos(UserHelper.getUserToken(), data.results)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {

                        // The album reloads from the first page so the new photos show.
                        getPhotos(true);
                    }
                });
    }

    public void deletePhotos(List<Long> idLongs) {
        // A null or empty list does nothing, and no loading indicator is shown.
        if (idLongs != null && idLongs.size() > 0) {
            view.showLoading();
            api.deletePhotos(UserHelper.getUserToken(), idLongs)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData result) {
                            // The selection is cleared before the reload, so it does not point at
                            // rows that were removed.
                            view.clearSelectIndex();
                            getPhotos(true);
                        }
                    });
        }
    }

    @Override
    protected void onViewDetach() {
        super.onViewDetach();
        // UploadUtils is stopped after the base detach, so running uploads end with the view.
        UploadUtils.stop();
    }
}
