/*
 * Declares the Retrofit endpoints for the circle feed: listing, publishing and removing circles,
 * likes, collections, comments and replies, following, user and topic search, coach and item
 * lookups, gyms, QR lookup and like lists. Every method is a POST returning an RxJava Observable
 * of BaseData. Arguments go in the query string, except in publishCircle and findFamousCoach,
 * whose bean is sent as the request body. Circles are addressed by a String circleId, often paired
 * with circleUserId, while follow and unFollow take a primitive long userId.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CoachFilterBean;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.module.bean.FamousCoachBean;
import com.bm.bestrong.module.bean.GymBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.PushCircleBean;
import com.bm.bestrong.module.bean.QrUser;
import com.bm.bestrong.module.bean.TalentRecommendBean;
import com.bm.bestrong.module.bean.User;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds this at runtime; overloads such as findFamousCoach are allowed because each
 * method is parsed on its own.
 */
public interface CircleApi {

    /**
     * lng, lat and isFollowOnly are boxed, so a null drops them from the URL, while isFollowOnly
     * true gives onlySeeFollow=true. The page ints are always sent, and the Java name pagNo still
     * goes out as pageNo.
     */
    @POST("circle/findCircles")
    Observable<BaseData<PageListData<CircleBean>>> findCircles(@Query("token") String token,
                                                               @Query("circleType") String circleType,
                                                               @Query("pageNo") int pagNo,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("longitude") Double lng,
                                                               @Query("latitude") Double lat,
                                                               @Query("userType") String userType,
                                                               @Query("onlySeeFollow") Boolean isFollowOnly,
                                                               @Query("sort") String sort);

    /**
     * circleUserId is sent next to circleId here and in the like, unlike, collect and
     * comment-publishing calls.
     */
    @POST("circle/findCircleById")
    Observable<BaseData<CircleBean>> findCircleById(@Query("token") String token,
                                                    @Query("circleId") String circleId,
                                                    @Query("circleUserId") String userId);

    @POST("circle/findCircleByUserId")
    Observable<BaseData<PageListData<CircleBean>>> findCircleByUserId(@Query("token") String token,
                                                                      @Query("userId") String userId,
                                                                      @Query("pageNo") int pagNo,
                                                                      @Query("pageSize") int pageSize);

    @POST("circle/like")
    Observable<BaseData> likeCircle(@Query("token") String token,
                                    @Query("circleId") String circleId,
                                    @Query("circleUserId") String userId);

    @POST("circle/unlike")
    Observable<BaseData> unlikeCircle(@Query("token") String token,
                                      @Query("circleId") String circleId,
                                      @Query("circleUserId") String userId);

    /**
     * collect and collectCircle hit the same endpoint with the same query names, but collect takes
     * userId before circleId. Swapping arguments between the two signatures sends each id under
     * the other's name, and no compile error catches it.
     */
    @POST("circle/collect")
    Observable<BaseData> collect(@Query("token") String token,
                                 @Query("circleUserId") String userId,
                                 @Query("circleId") String circleId);

    @POST("circle/collect")
    Observable<BaseData> collectCircle(@Query("token") String token,
                                       @Query("circleId") String circleId,
                                       @Query("circleUserId") String userId);

    /**
     * unCollect and unCollectCircle are identical in path and signature.
     */
    @POST("circle/removeCollect")
    Observable<BaseData> unCollect(@Query("token") String token,
                                   @Query("circleId") String circleId,
                                   @Query("circleUserId") String userId);

    @POST("circle/removeCollect")
    Observable<BaseData> unCollectCircle(@Query("token") String token,
                                         @Query("circleId") String circleId,
                                         @Query("circleUserId") String userId);

    /**
     * keyword filters the collected circles; a null keyword is omitted.
     */
    @POST("circle/findCollect")
    Observable<BaseData<PageListData<CircleBean>>> circleCollections(@Query("token") String token,
                                                                     @Query("keyword") String keyword,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    @POST("comment/findComments")
    Observable<BaseData<PageListData<CommentBean>>> findComments(@Query("token") String token,
                                                                 @Query("circleId") String circleId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Adds commentId to the findComments parameters to page the replies under one comment.
     */
    @POST("comment/findReplys")
    Observable<BaseData<PageListData<CommentBean>>> findCommentReplys(@Query("token") String token,
                                                                      @Query("circleId") String circleId,
                                                                      @Query("commentId") String commentId,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    @POST("comment/publishComment")
    Observable<BaseData> publishComment(@Query("token") String token,
                                        @Query("circleId") String circleId,
                                        @Query("circleUserId") String userId,
                                        @Query("content") String content);

    /**
     * parentId and replyId are separate String parameters, and either is left out when null.
     */
    @POST("comment/publishReply")
    Observable<BaseData> publishReply(@Query("token") String token,
                                      @Query("circleId") String circleId,
                                      @Query("circleUserId") String userId,
                                      @Query("parentId") String parentId,
                                      @Query("replyId") String replyId,
                                      @Query("content") String content);

    @POST("comment/likeComment")
    Observable<BaseData> likeComment(@Query("token") String token,
                                     @Query("circleId") String circleId,
                                     @Query("commentId") String commentId);

    /**
     * commentId is a primitive long here, so it is always sent, e.g. 42 gives commentId=42.
     * likeComment and unlikeComment take it as a String instead.
     */
    @POST("comment/removeComment")
    Observable<BaseData> removeComment(@Query("token") String token,
                                       @Query("circleId") String circleId,
                                       @Query("commentId") long commentId);

    @POST("comment/unlikeComment")
    Observable<BaseData> unlikeComment(@Query("token") String token,
                                       @Query("circleId") String circleId,
                                       @Query("commentId") String commentId);

    @POST("circle/removeCircle")
    Observable<BaseData> removeCircle(@Query("token") String token,
                                      @Query("circleId") String circleId);

    /**
     * The token stays in the query while the PushCircleBean becomes the request body.
     */
    @POST("circle/publish")
    Observable<BaseData> publishCircle(@Query("token") String token,
                                       @Body PushCircleBean body);

    /**
     * Sends no token, only the keyword and page values.
     */
    @POST("search/searchUser")
    Observable<BaseData<PageListData<User>>> searchUser(@Query("keyword") String keyword,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);

    /**
     * longitude and latitude are Strings here, so the caller chooses their text form, unlike the
     * Double values in findCircles. A PageListData comes back, yet no page parameters are sent.
     */
    @POST("recommendFriend/recommendMore")
    Observable<BaseData<PageListData<TalentRecommendBean>>> findRecommendPerson(@Query("token") String token,
                                                                                @Query("city") String city,
                                                                                @Query("longitude") String longitude,
                                                                                @Query("latitude") String latitude);

    /**
     * follow and unFollow send userId as a primitive long, so it is never omitted.
     */
    @POST("friend/follow")
    Observable<BaseData> follow(@Query("token") String token, @Query("userId") long userId);

    @POST("friend/unFollow")
    Observable<BaseData> unFollow(@Query("token") String token, @Query("userId") long userId);

    /**
     * Both overloads post the same path with the filter as the body; this one sends no token, and
     * the next adds token to the query.
     */
    @POST("coach/famousCoach")
    Observable<BaseData<PageListData<FamousCoachBean>>> findFamousCoach(@Body CoachFilterBean filter);

    @POST("coach/famousCoach")
    Observable<BaseData<PageListData<FamousCoachBean>>> findFamousCoach(@Query("token") String token,
                                                                        @Body CoachFilterBean filter);

    /**
     * Returns the topic type nested in HomePageDataBean with no parameters; searchTopic adds only
     * a keyword.
     */
    @POST("topic/hotTopic")
    Observable<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>> findHotTopic();

    @POST("topic/searchTopic")
    Observable<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>> searchTopic(@Query("keyword") String keyword);

    /**
     * findHealthItems and findSportItems each send only the token and page AddProjectBean items.
     */
    @POST("coach/findHealthItems")
    Observable<BaseData<PageListData<AddProjectBean>>> findHealthItems(@Query("token") String token);

    @POST("coach/findSportItems")
    Observable<BaseData<PageListData<AddProjectBean>>> findSportItems(@Query("token") String token);

    /**
     * getMyFans and getMyFollow share the token-plus-page shape and both page User items.
     */
    @POST("friend/myFans")
    Observable<BaseData<PageListData<User>>> getMyFans(@Query("token") String token,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    @POST("friend/myFollow")
    Observable<BaseData<PageListData<User>>> getMyFollow(@Query("token") String token,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * Sends no token; the query name is the lowercase qrcode.
     */
    @POST("friend/findByQrCode")
    Observable<BaseData<QrUser>> findByQrCode(@Query("qrcode") String qrCode);

    /**
     * Sends only the token, and GymBean pages come back.
     */
    @POST("material/findMyGyms")
    Observable<BaseData<PageListData<GymBean>>> findMyGyms(@Query("token") String token);

    /**
     * Returns LikedBean pages, the same item type as AppointApi.getDateLikeList, keyed here by
     * circleId.
     */
    @POST("circle/getLikeList")
    Observable<BaseData<PageListData<LikedBean>>> getLikeList(@Query("token") String token,
                                                              @Query("circleId") String circleId,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
}
