package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ImageUploadResultBean;
import com.bm.bestrong.module.bean.PageListData;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 图片上传
 */
public interface ImageUploadApi {

    /**
     * 上传图片
     *
     * @param images
     * @return
     */
    @Multipart
    @POST("")
    Observable<BaseData<PageListData<ImageUploadResultBean>>> uploadImages(
            @Part("file\"; filename=\"image.png") List<RequestBody> images
    );


}
