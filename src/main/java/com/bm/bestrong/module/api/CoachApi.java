/*
 * Declares the Retrofit calls a coach uses to manage profile material: sport and health items,
 * gyms, ID card, work card, certification, showcase offer and recommendation image. It also covers
 * material and application status checks and another user's paged fans and follow lists. Each
 * method is a POST whose arguments all travel as URL query parameters, and Retrofit's RxJava call
 * adapter sends the request when the returned Observable is subscribed. Every method takes the
 * login token first. Writes return an untyped BaseData, while reads wrap their payload as BaseData
 * of a bean, ListData or PageListData.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Certification;
import com.bm.bestrong.module.bean.CoachExamineStatus;
import com.bm.bestrong.module.bean.CoachStatus;
import com.bm.bestrong.module.bean.Gym;
import com.bm.bestrong.module.bean.IdCard;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.Offer;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.module.bean.WorkCard;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Images are passed as string query values (img, faceImg, backImg, cardImg, image, otherImage)
 * rather than multipart parts, so a caller needs the image as a string before any of these calls.
 * Retrofit omits a query parameter whose value is null, so updateGym sends no gymId, isDefault,
 * latitude or longitude when those wrapper arguments are null. The int pageNo and pageSize of
 * hisFans and hisFollow are primitives and are always sent. Adding and deleting a sport or health
 * item both identify the item only by its sportType or healthType string.
 */
public interface CoachApi {

    /**
     * 添加健身项目
     *
     * @param token
     * @param sportType
     * @return
     */
    @POST("material/addSportItems")
    Observable<BaseData> addSportItem(@Query("token") String token, @Query("sportType") String sportType,
                                      @Query("img") String imgUrl);

    /**
     * 删除健身项目
     *
     * @param token
     * @param sportType
     * @return
     */
    @POST("material/delSportItems")
    Observable<BaseData> delSportItem(@Query("token") String token, @Query("sportType") String sportType);

    /**
     * 查询自己已经添加的健身项目
     *
     * @param token
     * @return
     */
    @POST("material/findMySportItems")
    Observable<BaseData<ListData<AddProjectBean>>> getMySportItems(@Query("token") String token);

    /**
     * 添加健康项目
     *
     * @param token
     * @param healthType
     * @return
     */
    @POST("material/addHealthItems")
    Observable<BaseData> addHealthItem(@Query("token") String token, @Query("healthType") String healthType,
                                       @Query("img") String imgUrl);

    /**
     * 删除健康项目
     *
     * @param token
     * @param healthType
     * @return
     */
    @POST("material/delHealthItems")
    Observable<BaseData> delHealthItem(@Query("token") String token, @Query("healthType") String healthType);

    /**
     * 查询自己已经添加的健康项目
     *
     * @param token
     * @return
     */
    @POST("material/findMyHealthItems")
    Observable<BaseData<ListData<AddProjectBean>>> getMyHealthItems(@Query("token") String token);

    /**
     * 修改或者添加健身房信息
     *
     * @param token
     * @return
     */
    @POST("material/addGym")
    Observable<BaseData> updateGym(@Query("token") String token, @Query("gymId") Long gymId, @Query("isDefault") Integer isDefault,
                                   @Query("gymName") String gymName, @Query("location") String location,
                                   @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * 删除健身房信息
     *
     * @param token
     * @return
     */
    @POST("material/deleteGym")
    Observable<BaseData> deleteGym(@Query("token") String token, @Query("gymId") Long gymId);


    /**
     * 批量查询教练所在的健身房信息
     *
     * @param token
     * @return
     */
    @POST("material/findMyGyms")
    Observable<BaseData<ListData<Gym>>> getGym(@Query("token") String token);


    /**
     * 修改或更新教练的身份信息
     *
     * @param token
     * @return
     */
    @POST("material/createOrUpdateIdcard")
    Observable<BaseData> updateIdCard(@Query("token") String token, @Query("idcardName") String idcardName
            , @Query("sex") String sex, @Query("idcardNo") String idcardNo
            , @Query("faceImg") String faceImg
            , @Query("backImg") String backImg);

    /**
     * 查询教练的身份信息
     *
     * @param token
     * @return
     */
    @POST("material/findIdcard")
    Observable<BaseData<IdCard>> getIdCard(@Query("token") String token);

    /**
     * 修改或更新教练的工牌信息
     *
     * @param token
     * @return
     */
    @POST("material/createOrUpdateWorkcard")
    Observable<BaseData> updateWorkCard(@Query("token") String token, @Query("cardImg") String cardImg);

    /**
     * 查询教练的工牌信息
     *
     * @param token
     * @return
     */
    @POST("material/findWorkcard")
    Observable<BaseData<WorkCard>> getWorkCard(@Query("token") String token);

    /**
     * 修改或更新教练的资质认证
     *
     * @param token
     * @return
     */
    @POST("material/createOrUpdateCert")
    Observable<BaseData> updateCertification(@Query("token") String token, @Query("image") String image, @Query("otherImage") String otherImage, @Query("certType") String certType);

    /**
     * 查询教练的资质认证
     *
     * @param token
     * @return
     */
    @POST("material/findCert")
    Observable<BaseData<Certification>> getCertification(@Query("token") String token);

    /**
     * 修改或更新教练的橱窗信息
     *
     * @param token
     * @return
     */
    @POST("material/createOrUpdateOffer")
    Observable<BaseData> updateOffer(@Query("token") String token, @Query("image") String imgUrl);

    /**
     * 查询教练的橱窗信息
     *
     * @param token
     * @return
     */
    @POST("material/findOffer")
    Observable<BaseData<Offer>> getOffer(@Query("token") String token);

    /**
     * 教练上传材料审核状态
     *
     * @param token
     * @return
     */
    @POST("material/findMaterialStatus")
    Observable<BaseData<CoachStatus>> checkStatus(@Query("token") String token);

    /**
     * 查询教练申请状态
     *
     * @param token
     * @return
     */
    @POST("material/findCoachStatus")
    Observable<BaseData<CoachExamineStatus>> findCoachStatus(@Query("token") String token);

    /**
     * 查询推荐介绍图
     *
     * @param token
     * @return
     */
    @POST("material/findRecommendImg")
    Observable<BaseData<String>> getRecommendImg(@Query("token") String token);

    /**
     * 更新教练推荐介绍图
     *
     * @param token
     * @param imgUrl
     * @return
     */
    @POST("material/updateRecommendImg")
    Observable<BaseData> updateRecommendImg(@Query("token") String token, @Query("img") String imgUrl);


    /**
     * 他的粉丝
     *
     * @param token  toke
     * @param userId 用户UD
     * @return 列表数据
     */
    @POST("friend/hisFans")
    Observable<BaseData<PageListData<User>>> hisFans(@Query("token") String token, @Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 他的关注
     *
     * @param token  toke
     * @param userId 用户UD
     * @return 列表数据
     */
    @POST("friend/hisFollow")
    Observable<BaseData<PageListData<User>>> hisFollow(@Query("token") String token, @Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
