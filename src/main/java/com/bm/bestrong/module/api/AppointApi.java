/*
 * Declares the Retrofit endpoints for appointments: searching and listing them, publishing and
 * cancelling, paying to publish or to attend, managing candidates and their requests to quit,
 * sign-in and completion, comments, and likes. Every method is a POST returning an RxJava
 * Observable of BaseData. Arguments go in the query string, except in publish, whose body object
 * is encoded by the Retrofit instance's converter. An appointment is addressed by a Long sent as
 * dateId and an attendance by a Long sent as candidateId. getAppointItems, getCandidate,
 * getLockedCandidates, findCandidateTeamIsCheck, getDeposit, customPhone and getDateLikeList send
 * no token; all the others send one.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.CandidateTeamCheckBean;
import com.bm.bestrong.module.bean.CommentOverview;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.module.bean.DisagreeDetailBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MemberComment;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.presenter.AppointPreviewPresenter;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppointApi {

    /**
     * Takes no arguments and returns an unpaged ListData of AppointType.
     */
    @POST("date/findItems")
    Observable<BaseData<ListData<AppointType>>> getAppointItems();

    /**
     * Filters are optional: each boxed argument that is null is dropped from the URL, so with only
     * city set plus the page values, the query holds just city, pageNo and pageSize. lat and lon
     * are boxed Doubles here and can be omitted, whereas the sign-in calls take primitive doubles
     * that are always sent. pageNo and pageSize are ints, so they are always present, e.g.
     * pageNo=2&pageSize=10.
     */
    @POST("date/searchDateV2")
    Observable<BaseData<PageListData<AppointmentDetail>>> getAppoints(
            @Query("token") String token,
            @Query("city") String city, @Query("district") String district,
            @Query("dateItem") String dateItems, @Query("sex") String sex, @Query("payType") String payType,
            @Query("date") String date, @Query("latitude") Double lat, @Query("longitude") Double lon,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * getAttendedAppoints and getPublishedAppoints share this token-plus-page shape and both page
     * Appointment items, while getAppoints pages AppointmentDetail items.
     */
    @POST("date/myCandidate")
    Observable<BaseData<PageListData<Appointment>>> getAttendedAppoints(@Query("token") String token,
                                                                        @Query("pageNo") int pageNo,
                                                                        @Query("pageSize") int pageSize);

    @POST("date/myLanuch")
    Observable<BaseData<PageListData<Appointment>>> getPublishedAppoints(@Query("token") String token,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);


    /**
     * appointId travels under the name dateId; a null Long leaves the parameter out entirely.
     */
    @POST("date/findDetail")
    Observable<BaseData<AppointmentDetail>> getAppointDetail(@Query("token") String token,
                                                             @Query("dateId") Long appointId);

    /**
     * The token stays in the query string while AppointBody becomes the request body. The created
     * Appointment comes back as the payload, whereas cancelAppointment returns bare BaseData.
     */
    @POST("date/launchDate")
    Observable<BaseData<Appointment>> publish(@Query("token") String token,
                                              @Body AppointPreviewPresenter.AppointBody body);

    @POST("date/cancelDate")
    Observable<BaseData> cancelAppointment(@Query("token") String token,
                                           @Query("dateId") Long appointId);

    /**
     * Publishing can be paid in three ways under dateOrder, each keyed by dateId. publishAliPay
     * returns a plain String, publishWalletPay sends the wallet password and returns no payload,
     * and publishWechatPay returns WechatPayData.
     */
    @POST("dateOrder/getZFBSign")
    Observable<BaseData<String>> publishAliPay(@Query("token") String token,
                                               @Query("dateId") Long appointId);

    @POST("dateOrder/payByMoney")
    Observable<BaseData> publishWalletPay(@Query("token") String token,
                                          @Query("dateId") Long appointId,
                                          @Query("password") String payPwd);

    @POST("dateOrder/orderWechat")
    Observable<BaseData<WechatPayData>> publishWechatPay(@Query("token") String token,
                                                         @Query("dateId") Long appointId);

    /**
     * The attend payment trio mirrors the publish trio under candidateOrder, but is keyed by
     * candidateId instead of dateId.
     */
    @POST("candidateOrder/getZFBSign")
    Observable<BaseData<String>> attendAliPay(@Query("token") String token,
                                              @Query("candidateId") Long candidateId);

    @POST("candidateOrder/payByMoney")
    Observable<BaseData> attendWalletPay(@Query("token") String token,
                                         @Query("candidateId") Long candidateId,
                                         @Query("password") String payPwd);

    @POST("candidateOrder/orderWechat")
    Observable<BaseData<WechatPayData>> attendWechatPay(@Query("token") String token,
                                                        @Query("candidateId") Long candidateId);

    /**
     * Sends cellphone and realName along with dateId and returns the resulting Candidate.
     */
    @POST("candidate/addCandidate")
    Observable<BaseData<Candidate>> addCandidate(@Query("token") String token,
                                                 @Query("dateId") Long appointId,
                                                 @Query("cellphone") String cellPhone,
                                                 @Query("realName") String realName);

    /**
     * addDatePraise and cancelDatePraise form a pair that sends only the token and dateId.
     */
    @POST("datePraise/addDatePraise")
    Observable<BaseData> addDatePraise(@Query("token") String token,
                                       @Query("dateId") Long appointId);

    @POST("datePraise/cancelDatePraise")
    Observable<BaseData> cancelDatePraise(@Query("token") String token,
                                          @Query("dateId") Long appointId);

    @POST("datePraise/findDatePraise")
    Observable<BaseData<PageListData<AppointComment>>> getAppointComments(@Query("token") String token,
                                                                          @Query("dateId") Long appointId,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    /**
     * memberId goes out under the name userId, and the result is an unpaged ListData.
     * findUserPraiseByPage, by contrast, takes userId as a String and pages its results.
     */
    @POST("datePraise/findUserPraise")
    Observable<BaseData<ListData<MemberComment>>> getMemberComments(@Query("token") String token,
                                                                    @Query("dateId") Long appointId,
                                                                    @Query("userId") Long memberId);

    @POST("datePraise/findUserPraiseByPage")
    Observable<BaseData<PageListData<CreatorCommentBean>>> findUserPraiseByPage(@Query("token") String token,
                                                                              @Query("userId") String userId,
                                                                              @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);

    @POST("datePraise/praiseDate")
    Observable<BaseData> commentAppoint(@Query("token") String token,
                                        @Query("dateId") Long appointId,
                                        @Query("content") String content);

    /**
     * The three scores are primitive doubles, so each is always sent, e.g. 4.5 gives
     * zhenshidu=4.5. remark is a String and is omitted when null.
     */
    @POST("datePraise/praiseUser")
    Observable<BaseData> commentMember(@Query("token") String token,
                                       @Query("dateId") Long appointId,
                                       @Query("userId") Long memberId,
                                       @Query("remark") String remark,
                                       @Query("zhenshidu") double zhenshidu,
                                       @Query("shoushidu") double shoushidu,
                                       @Query("zhuanyedu") double zhuanyedu);

    /**
     * Retrofit expands the list into one parameter per element: ids [3, 7] gives
     * candidateIds=3&candidateIds=7. An empty list adds nothing, and a null list is omitted.
     */
    @POST("confirmDate/confirmByLauncher")
    Observable<BaseData> doneByOwner(@Query("token") String token,
                                     @Query("dateId") Long appointId,
                                     @Query("candidateIds") List<Long> ids);

    @POST("confirmDate/confirmByCandidate")
    Observable<BaseData> doneByCandidate(@Query("token") String token,
                                         @Query("dateId") Long appointId);

    /**
     * In all three sign-in calls the Java order is lng then lat, the reverse of getAppoints, so
     * positional call sites must match. Both coordinates are primitive doubles, so 0.0 is sent as
     * a value rather than omitted.
     */
    @POST("confirmDate/signInByLauncher")
    Observable<BaseData> signInByLauncher(@Query("token") String token,
                                          @Query("dateId") Long appointId,
                                          @Query("longitude") double lng,
                                          @Query("latitude") double lat);

    /**
     * Same as signInByCandidate, plus the candidateId being signed in for.
     */
    @POST("confirmDate/signInByCandidateReplace")
    Observable<BaseData> signInByCandidateReplace(@Query("token") String token,
                                                  @Query("dateId") Long appointId,
                                                  @Query("candidateId") Long candidateId,
                                                  @Query("longitude") double lng,
                                                  @Query("latitude") double lat);

    @POST("confirmDate/signInByCandidate")
    Observable<BaseData> signInByCandidate(@Query("token") String token,
                                           @Query("dateId") Long appointId,
                                           @Query("longitude") double lng,
                                           @Query("latitude") double lat);

    /**
     * Pages the appointments returned for commenting; getCommentOverview then reads one of them by
     * dateId.
     */
    @POST("datePraise/findNeedPraise")
    Observable<BaseData<PageListData<Appointment>>> getCommentAppoints(@Query("token") String token,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    @POST("datePraise/findDateNeedPraise")
    Observable<BaseData<CommentOverview>> getCommentOverview(@Query("token") String token,
                                                             @Query("dateId") Long appointId);

    @POST("candidate/deleteCandidate")
    Observable<BaseData> deleteCandidate(@Query("token") String token,
                                         @Query("dateId") Long appointId,
                                         @Query("candidateId") Long candidateId);

    @POST("candidate/findCandidate")
    Observable<BaseData<ListData<CandidateDetail>>> getCandidate(@Query("dateId") Long dateId);

    /**
     * All images travel in the single string parameter photoStr, so joining several into one value
     * is left to the caller.
     */
    @POST("candidate/dateExplain")
    Observable<BaseData> dateExplain(@Query("token") String token,
                                     @Query("dateId") Long dateId,
                                     @Query("reason") String reason,
                                     @Query("photoStr") String imgs);

    /**
     * No token, like getCandidate; both return an unpaged ListData of CandidateDetail for a
     * dateId.
     */
    @POST("confirmDate/findLockedCandidate")
    Observable<BaseData<ListData<CandidateDetail>>> getLockedCandidates(@Query("dateId") Long dateId);

    @POST("candidate/pickCandidate")
    Observable<BaseData> pickCandidate(@Query("token") String token,
                                       @Query("dateId") Long dateId,
                                       @Query("candidateId") Long candidateId);

    /**
     * Sends no parameters at all and returns bare BaseData.
     */
    @POST("candidate/customPhone")
    Observable<BaseData> customPhone();

    /**
     * applyCancelCandidate, notChooseCancelCandidate, dealApplyCancelCandidate and
     * revokeApplyCancelCandidate all take token, dateId and candidateId; only this call adds a
     * reason.
     */
    @POST("candidate/applyCancelCandidate")
    Observable<BaseData> applyCancelCandidate(@Query("token") String token,
                                              @Query("dateId") Long dateId,
                                              @Query("candidateId") Long candidateId,
                                              @Query("reason") String reason);

    @POST("candidate/notChooseCancelCandidate")
    Observable<BaseData> notChooseCancelCandidate(@Query("token") String token,
                                                  @Query("dateId") Long dateId,
                                                  @Query("candidateId") Long candidateId);

    /**
     * Pages ApplyQuitAppointBean items for one dateId.
     */
    @POST("candidate/pageApplyCancelCandidateList")
    Observable<BaseData<PageListData<ApplyQuitAppointBean>>> pageApplyCancelCandidateList(@Query("token") String token,
                                                                                          @Query("dateId") Long dateId,
                                                                                          @Query("pageNo") int pageNo,
                                                                                          @Query("pageSize") int pageSize);

    /**
     * isAgree is a primitive int, so it is always sent; the values it takes are set by the caller.
     */
    @POST("candidate/dealApplyCancelCandidate")
    Observable<BaseData> dealApplyCancelCandidate(@Query("token") String token,
                                                  @Query("dateId") Long dateId,
                                                  @Query("candidateId") Long candidateId,
                                                  @Query("isAgree") int isAgree);

    @POST("candidate/findCandidateTeamIsCheck")
    Observable<BaseData<CandidateTeamCheckBean>> findCandidateTeamIsCheck(@Query("dateId") Long dateId);

    /**
     * Takes no parameters; the payload is a Float rather than a bean.
     */
    @POST("dateOrder/getDeposit")
    Observable<BaseData<Float>> getDeposit();

    @POST("candidate/revokeApplyCancelCandidate")
    Observable<BaseData> revokeApplyCancelCandidate(@Query("token") String token,
                                                    @Query("dateId") Long dateId,
                                                    @Query("candidateId") Long candidateId);

    /**
     * revokeDateExplain and getDateExplainDetail share the candidate path prefix with dateExplain
     * and take only token and dateId.
     */
    @POST("candidate/revokeDateExplain")
    Observable<BaseData> revokeDateExplain(@Query("token") String token,
                                           @Query("dateId") Long dateId);

    @POST("candidate/getDateExplainDetail")
    Observable<BaseData<DisagreeDetailBean>> getDateExplainDetail(@Query("token") String token,
                                                                  @Query("dateId") Long dateId);

    /**
     * likeDate and unlikeDate are keyed by praiseId, not dateId.
     */
    @POST("datePraise/likeDate")
    Observable<BaseData> likeDate(@Query("token") String token,
                                  @Query("praiseId") Long praiseId);

    @POST("datePraise/unlikeDate")
    Observable<BaseData> unlikeDate(@Query("token") String token,
                                    @Query("praiseId") Long praiseId);

    /**
     * likeType is a primitive int that is always sent; likeDatePerson and unlikeDatePerson take
     * the same detailId without it.
     */
    @POST("datePraise/likeUpOrDownDatePerson")
    Observable<BaseData> likeUpOrDownDatePerson(@Query("token") String token,
                                        @Query("detailId") Long detailId,
                                        @Query("likeType") int likeType);

    @POST("datePraise/likeDatePerson")
    Observable<BaseData> likeDatePerson(@Query("token") String token,
                                        @Query("detailId") Long detailId);

    @POST("datePraise/unlikeDatePerson")
    Observable<BaseData> unlikeDatePerson(@Query("token") String token,
                                          @Query("detailId") Long detailId);

    /**
     * The Java parameter is named detailId, but it goes out as dateId; no token is sent.
     */
    @POST("datePraise/getDateLikeList")
    Observable<BaseData<PageListData<LikedBean>>> getDateLikeList(@Query("dateId") Long detailId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
