/*
 * Uploads a batch of image files and hands the server's result list to the view. The API is
 * obtained in onViewAttach, so uploadImages must only run after the view is attached. Each file is
 * first compressed, then turned into a request body, and all bodies go out in one request. The
 * response is bound to the presenter's lifecycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.ImageUploadApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ImageUploadResultBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.ImageUploadView;
import com.calmeto.api.RequestBodyCreator;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.uploader.ImageUploadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {

    private ImageUploadApi imageUploadApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        imageUploadApi = getApi(ImageUploadApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * An empty list still sends the upload request, just with no bodies, because the loop simply
     * does not run.
     */
    public void uploadImages(List<File> imageFiles) {

        getView().showLoading();

        List<RequestBody> imageRequest = new ArrayList<>();

        for (int i = 0; i< imageFiles.size() ; i++){
            //创建 并压缩 图片请求 参数
            imageRequest.add(RequestBodyCreator.create(ImageUploadHelper.compressFile(getContext(), imageFiles.get(i).getPath())));
        }

        imageUploadApi.uploadImages(imageRequest)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<ImageUploadResultBean>>>(view){
                    @Override
                    public void success(BaseData<PageListData<ImageUploadResultBean>> baseData) {
                        // The view gets the list only when checkListNotNull accepts it; otherwise
                        // nothing is passed on.
                        if(checkListNotNull(baseData.data.list)) {
                            getView().obtainUploadRequest(baseData.data.list);
                        }
                    }
                });
    }
}
