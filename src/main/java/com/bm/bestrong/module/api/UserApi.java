/*
 * Declares the app's server endpoints as a Retrofit service interface, covering profile, album,
 * messages, wallet, blacklist, fitness records and training calendars. Retrofit builds the
 * implementation at runtime, so this interface holds no logic. Each method maps to one POST whose
 * arguments travel as URL query parameters rather than a request body. Results come back as RxJava
 * 1 Observables wrapping BaseData: it is typed with a bean when the call returns a payload and
 * left raw when only the status matters. The request runs only when the caller subscribes.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.bm.bestrong.module.bean.CalendarTrainMonthBean;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.bm.bestrong.module.bean.CoinBean;
import com.bm.bestrong.module.bean.Collection;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.module.bean.FriendList;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.IntegralMallBean;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MoneyChange;
import com.bm.bestrong.module.bean.Notice;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.Photo;
import com.bm.bestrong.module.bean.PrivacySetting;
import com.bm.bestrong.module.bean.RideRunBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.TaskBean;
import com.bm.bestrong.module.bean.TrainTimeBean;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.module.bean.UserInfoBean;
import com.bm.bestrong.module.bean.UserRunRankBean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    @POST("user/addAlbum")
    Observable<BaseData> uploadPhotos(@Query("token") String token,
            @Query("photos") List<String> photos);

    /**
     * Each Long id is converted with toString and repeated under photoIds. For example, [3, 7]
     * becomes photoIds=3&photoIds=7.
     */
    @POST("user/deleteAlbum")
    Observable<BaseData> deletePhotos(@Query("token") String token,
            @Query("photoIds") List<Long> photoIds);

    /**
     * Takes no paging arguments, so the whole commodity list comes back in one IntegralMallBean.
     */
    @POST("commodity/findCommodityList")
    Observable<BaseData<IntegralMallBean>> findCommodityList(@Query("token") String token);

    /**
     * Uses the coinChange prefix and returns a CoinBean. accountBalance further down hits
     * moneyAccount/findMyMoney, a different resource under the same final path segment, so the two
     * prefixes must not be swapped.
     */
    @POST("coinChange/findMyMoney")
    Observable<BaseData<CoinBean>> findMyMoney(@Query("token") String token);

    /**
     * commodityId is a primitive long, so it is always sent and can never be omitted the way a
     * null boxed value would be.
     */
    @POST("commodity/exchangeGoods")
    Observable<BaseData> exchangeGoods(@Query("token") String token, @Query("commodityId") long commodityId);

    /**
     * pageNo and pageSize are primitive ints, so both are always in the query. Another page means
     * another call with a different pageNo.
     */
    @POST("user/getAlbumList")
    Observable<BaseData<PageListData<Photo>>> getPhotos(@Query("token") String token,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends the session token and gets back a separate token string as the BaseData payload. The
     * two must not be mixed up.
     */
    @POST("rongCloud/getToken")
    Observable<BaseData<String>> getToken(@Query("token") String token);

    // 获取个人信息
    @POST("user/refreashByToken")
    Observable<BaseData<User>> getUserInfo(@Query("token") String token);

    // 获取隐私设置
    @POST("setting/findMySettings")
    Observable<BaseData<PrivacySetting>> getPrivacySetting(@Query("token") String token);

    // 修改隐私设置
    @POST("setting/updatePrivacySetting")
    Observable<BaseData> updatePrivacySetting(@Query("token") String token,
            @Query("findMeByPhone") int findMeByPhone,
            @Query("findMeByLocation") int findMeByLocation,
            @Query("whoCanComment") String whoCanComment);

    // 修改消息设置
    @POST("setting/updateMessageSetting")
    Observable<BaseData> updateMessageSetting(@Query("token") String token,
            @Query("messageFollow") int messageFollow,
            @Query("messageUnfollow") int messageUnfollow,
            @Query("messageSystem") int messageSystem,
            @Query("noticeComment") int noticeComment,
            @Query("noticeLike") int noticeLike,
            @Query("noticeCollect") int noticeCollect,
            @Query("noticeShare") int noticeShare,
            @Query("pushToFans") int pushToFans);

    // 位置设置
    @POST("user/updateLocation")
    Observable<BaseData> updateLocation(@Query("token") String token,
            @Query("province") String province,
            @Query("city") String city,
            @Query("showLocation") Integer showLocation);

    // 按类型获取页面
    @POST("brochure/findByType")
    Observable<BaseData<String>> findPageByType(@Query("type") String type);

    // 反馈列表
    @POST("feedback/getFeedbackList")
    Observable<BaseData<PageListData<Feedback>>> myFeedback(@Query("token") String token,
            @Query("status") String status, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    // 反馈详情
    @POST("feedback/getFeedbackDetail")
    Observable<BaseData<Feedback>> feedbackDetail(@Query("token") String token,
            @Query("feedbackId") Long feedbackId);

    /**
     * A null contactMethod or content is dropped from the query by Retrofit instead of being sent
     * empty. Photos expand into repeated photos parameters. Because everything, including the
     * free-text content, goes into the URL, long feedback text makes the URL long.
     */
    @POST("feedback/addFeedback")
    Observable<BaseData> feedback(@Query("token") String token,
            @Query("content") String content,
            @Query("contactMethod") String contactMethod,
            @Query("photos") List<String> photos);

    // 消息列表
    @POST("notice/findNotice")
    Observable<BaseData<PageListData<Notice>>> findNotice(@Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    // 未读消息数
    @POST("notice/countNotice")
    Observable<BaseData<Integer>> countNotice(@Query("token") String token);

    // 修改已读状态
    @POST("notice/updateRead")
    Observable<BaseData> updateRead(@Query("token") String token, @Query("ids") Long ids);

    // 所有消息已读
    @POST("notice/updateAllRead")
    Observable<BaseData> readAllNotice(@Query("token") String token);

    // 删除消息
    @POST("notice/deleteNotice")
    Observable<BaseData> deleteNotice(@Query("token") String token,
            @Query("noticeIds") String noticeIds);

    // 清空消息
    @POST("notice/deleteAllNotice")
    Observable<BaseData> deleteAllNotice(@Query("token") String token);

    // 修改个人信息
    @POST("user/updateProfile")
    Observable<BaseData> updateProfile(@Query("token") String token,
            @Query("field") String field, @Query("value") String value);

    // 修改登录密码
    @POST("user/updatePassword")
    Observable<BaseData> updatePwd(@Query("token") String token,
            @Query("oldPassword") String oldPassword,
            @Query("newPassword") String newPassword);

    // 修改手机号发送验证码
    @POST("user/sendChangePhoneSms")
    Observable<BaseData> sendChangePhoneSms(@Query("token") String token,
            @Query("cellphone") String cellphone, @Query("code") String code,
            @Query("uuid") String uuid);

    // 修改手机号
    @POST("user/changePhone")
    Observable<BaseData> changePhone(@Query("token") String token,
            @Query("cellphone") String cellphone, @Query("smsCode") String smsCode);

    // 绑定第三方账号
    @POST("user/bingThirdAccount")
    Observable<BaseData> bingThirdAccount(@Query("token") String token,
            @Query("thirdPartyLoginType") String thirdPartyLoginType,
            @Query("thirdPartyLoginId") String thirdPartyLoginId);

    // 解绑第三方账号
    @POST("user/unbingThirdAccount")
    Observable<BaseData> unbingThirdAccount(@Query("token") String token,
            @Query("thirdPartyLoginType") String thirdPartyLoginType,
            @Query("password") String password);

    /**
     * Blocked users come back as User items inside a page, with the same paging rules as the album
     * list.
     */
    @POST("blacklist/page")
    Observable<BaseData<PageListData<User>>> blockList(@Query("token") String token,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * userId is a boxed Long. If it is null, Retrofit drops the parameter and the request goes out
     * with only the token.
     */
    @POST("blacklist/remove")
    Observable<BaseData> removeBlock(@Query("token") String token, @Query("userId") Long userId);

    /**
     * Blocks one user through userId. The batch variant below sends several ids through a
     * different path and parameter name.
     */
    @POST("blacklist/add")
    Observable<BaseData> blockSingle(@Query("token") String token, @Query("userId") Long userId);

    /**
     * userIds expands into repeated userIds parameters. For example, [5, 9] becomes
     * userIds=5&userIds=9. An empty list sends the request with only the token.
     */
    @POST("blacklist/addBatch")
    Observable<BaseData> block(@Query("token") String token, @Query("userIds") List<Long> userIds);

    // 我的云钱包
    @POST("moneyAccount/findMyMoney")
    Observable<BaseData<AccountBalance>> accountBalance(@Query("token") String token);

    // 添加提现账号
    @POST("moneyAccount/addWithdrawAccount")
    Observable<BaseData> addWithdrawAccount(@Query("token") String token,
            @Query("name") String name,
            @Query("accountNo") String accountNo,
            @Query("accountType") String accountType,
            @Query("openAccountBranch") String openAccountBranch,
            @Query("openAccountDistrict") String openAccountDistrict,
            @Query("isDefault") Integer isDefault);

    // 修改提现账号
    @POST("moneyAccount/updateWithdrawAccount")
    Observable<BaseData> updateWithdrawAccount(@Query("token") String token,
            @Query("accountId") long id,
            @Query("name") String name,
            @Query("accountNo") String accountNo,
            @Query("accountType") String accountType,
            @Query("openAccountBranch") String openAccountBranch,
            @Query("openAccountDistrict") String openAccountDistrict,
            @Query("isDefault") Integer isDefault);

    // 提现账号列表
    @POST("moneyAccount/findWithdrawAccount")
    Observable<BaseData<ListData<Bank>>> getWithdrawAccount(@Query("token") String token);

    // 删除账号
    @POST("moneyAccount/deleteAccount")
    Observable<BaseData> deleteAccount(@Query("token") String token, @Query("accountId") long accountId);

    // 设置支付密码
    @POST("moneyAccount/setPayPassword")
    Observable<BaseData> setPayPassword(@Query("token") String token,
            @Query("password") String password);

    /**
     * Only the token is sent. The task returned depends solely on what the server ties to that
     * session, not on any id from the client.
     */
    @POST("date/findTask")
    Observable<BaseData<TaskBean>> findTask(@Query("token") String token);

    /**
     * Like findTask, carries no task id, so the request alone does not say which task is being
     * submitted.
     */
    @POST("date/submitTask")
    Observable<BaseData> submitTask(@Query("token") String token);

    /**
     * Returns the whole follow list as ListData in one call, with no pageNo or pageSize.
     */
    @POST("friend/myFollowWithCharactor")
    Observable<BaseData<ListData<FriendList>>> myFriends(@Query("token") String token);

    /**
     * keyword and key are separate parameters and both are kept as they stand. A null String drops
     * that parameter, while collectionType, pageNo and pageSize are primitives and always sent.
     */
    @POST("collection/findCollectionList")
    Observable<BaseData<PageListData<Collection>>> getCollections(@Query("token") String token,
            @Query("collectionType") int collectionType, @Query("keyword") String keyword,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("key") String key);

    // 收入统计
    @POST("moneyChange/myIncome")
    Observable<BaseData<Income>> myIncome(@Query("token") String token);

    // 提现
    @POST("withdraw/applyWithdraw")
    Observable<BaseData> withdraw(@Query("token") String token,
            @Query("accountId") Long accountId,
            @Query("amount") float amount, @Query("password") String password);

    /**
     * Returns an unpaged ListData. addSub is a primitive int and always sent, while changeType and
     * month are Strings that Retrofit omits when null, so a caller can leave either filter out.
     */
    @POST("moneyChange/find")
    Observable<BaseData<ListData<MoneyChange>>> incomeList(@Query("token") String token,
            @Query("addSub") int addSub,
            @Query("changeType") String changeType, @Query("month") String month);

    // 添加跑步记录
    @POST("runRecond/addNewRunRecond")
    Observable<BaseData<RideRunBean>> addRunRecord(@Query("token") String token,
            @Query("goalType") int goalType,
            @Query("goalTime") String goalTime,
            @Query("goalDistance") String goalDistance,
            @Query("goalCal") String goalCal,
            @Query("actualTime") long actualTime,
            @Query("actualDistance") double actualDistance,
            @Query("actualCal") int actualCal,
            @Query("actualSpeed") double actualSpeed,
            @Query("progressRate") int progressRate);

    // 跑步排行榜
    @POST("runRecond/getUserRank")
    Observable<BaseData<UserRunRankBean>> getUserRank(@Query("token") String token);

    // 跑步好友排行
    @POST("runRecond/getUserFriendRank")
    Observable<BaseData<ListData<UserRunRankBean>>> getUserFriendRank(@Query("token") String token);

    // 添加骑行记录
    @POST("cycleRecond/addNewCycleRecond")
    Observable<BaseData<RideRunBean>> addRideRecord(@Query("token") String token,
            @Query("actualTime") long actualTime,
            @Query("actualDistance") double actualDistance,
            @Query("actualCal") int actualCal,
            @Query("actualSpeed") double actualSpeed,
            @Query("progressRate") int progressRate);

    // 骑行排行榜
    @POST("cycleRecond/getUserRank")
    Observable<BaseData<UserRunRankBean>> getUserRidRank(@Query("token") String token);

    // 骑行好友排行
    @POST("cycleRecond/getUserFriendRank")
    Observable<BaseData<ListData<UserRunRankBean>>> getUserFriendRidRank(@Query("token") String token);

    // 分享骑行记录领取云币
    @POST("runRecond/cycleShareGetCoin")
    Observable<BaseData> cycleShareGetCoin(@Query("token") String token,
            @Query("cycleId") long cycleId);

    // 分享跑步记录领取云币
    @POST("runRecond/runShareGetCoin")
    Observable<BaseData> runShareGetCoin(@Query("token") String token, @Query("runId") long runId);

    // 身体数据
    @POST("bodydata/findBodydata")
    Observable<BaseData<BodyInfo>> bodyInfo(@Query("token") String token);

    // 修改身体数据
    @POST("bodydata/updateBodydata")
    Observable<BaseData> updateBodyInfo(@Query("token") String token,
            @Query("height") Double height,
            @Query("weight") Double weight,
            @Query("waistline") Double waistline,
            @Query("hipline") Double hipline,
            @Query("bodyIndex") Double bodyIndex,
            @Query("fatRate") Double fatRate,
            @Query("basalMeta") Double basalMeta,
            @Query("moistureContent") Double moistureContent,
            @Query("whr") Double whr,
            @Query("healthBasis") Integer healthBasis,
            @Query("healthGoal") Integer healthGoal);

    // 用户资料
    @POST("profile/findInfoById")
    Observable<BaseData<UserInfoBean>> findInfoById(@Query("token") String token,
            @Query("userId") String userId);

    // 删除训练记录
    @POST("trainRecond/deleteTrainRecond")
    Observable<BaseData> deleteTrainRecond(@Query("trainRecondId") String trainRecondId, @Query("token") String token);

    // 修改睡眠记录
    @POST("sleepRecond/updateSleepRecond")
    Observable<BaseData> updateSleepRecond(@Query("sleepRecondTime") String sleepRecondTime,
            @Query("sleepRecondId") String sleepRecondId, @Query("token") String token);

    /**
     * Pages another user's album by userId. Items come back as plain Strings rather than the Photo
     * beans that getPhotos returns for the caller's own album.
     */
    @POST("profile/findAlbumById")
    Observable<BaseData<PageListData<String>>> findAlbumById(@Query("token") String token,
            @Query("userId") String userId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * One of the four methods here that send no session token. The others are findPageByType,
     * selectBodypartList and selectMotionListByBodypartId. The lookup is keyed only by userId.
     */
    @POST("profile/findAvatarAndNickNameById")
    Observable<BaseData<User>> getUserAvatarAndNickName(@Query("userId") String userId);

    /**
     * Has no parameters, so the request carries no query string and no token.
     */
    @POST("trainRecond/selectBodypartList")
    Observable<BaseData<PageListData<TrainingCategoryBean>>> selectBodypartList();

    /**
     * Takes the body-part id as a primitive long. The record-adding and record-updating calls
     * below send bodypartId as a String, so callers convert between the two forms.
     */
    @POST("trainRecond/selectMotionListByBodypartId")
    Observable<BaseData<PageListData<TrainingProgramBean>>> selectMotionListByBodypartId(@Query("bodypartId") long id);

    /**
     * searchDate comes before token here, which is the reverse of the calendar calls below. The
     * date format is whatever the caller formats into the String, since this interface does no
     * conversion.
     */
    @POST("trainRecond/getTimeList")
    Observable<BaseData<TrainTimeBean>> getTimeList(@Query("searchDate") String searchDate, @Query("token") String token);

    /**
     * Every value, including counts such as groupNum and timeNum, is a String that the caller
     * formats. Any null argument is omitted from the query rather than sent empty.
     */
    @POST("trainRecond/addHaveOxygenTrainRecond")
    Observable<BaseData> addHaveOxygenTrainRecond(@Query("bodypartId") String bodypartId,
                                                  @Query("motionId") String motionId,
                                                  @Query("trainRecondDate") String trainRecondDate,
                                                  @Query("trainRecondTime") String trainRecondTime,
                                                  @Query("groupNum") String groupNum,
                                                  @Query("timeNum") String timeNum,
                                                  @Query("powerLevel") String powerLevel,
                                                  @Query("slotTime") String slotTime,
                                                  @Query("token") String token);

    /**
     * Takes distance and calories in place of the motion, group, count and power fields of the
     * call above. updateTrainRecond below accepts both sets at once, with groupNum, timeNum and
     * powerLevel as primitive ints that are always sent, even when the record being updated does
     * not use them.
     */
    @POST("trainRecond/addNoOxygenTrainRecond")
    Observable<BaseData> addNoOxygenTrainRecond(@Query("bodypartId") String bodypartId,
                                                @Query("trainRecondDate") String trainRecondDate,
                                                @Query("trainRecondTime") String trainRecondTime,
                                                @Query("distance") String distance,
                                                @Query("calories") String calories,
                                                @Query("token") String token);

                                                //修改训练记录
    @POST("trainRecond/updateTrainRecond")
    Observable<BaseData> updateTrainRecond(@Query("trainRecondId") String trainRecondId,
                                           @Query("bodypartId") String bodypartId,
                                           @Query("motionId") String motionId,
                                           @Query("trainRecondTime") String trainRecondTime,
                                           @Query("groupNum") int groupNum,
                                           @Query("timeNum") int timeNum,
                                           @Query("powerLevel") int powerLevel,
                                           @Query("slotTime") String slotTime,
                                           @Query("distance") String distance,
                                           @Query("calories") String calories,
                                           @Query("token") String token);

                                        //用户饮食类型
    @POST("foodRecond/selectFoodRecondTypeListByUserIdAndDate")
    Observable<BaseData<PageListData<OneDayTrainInfoBean.FoodRecondBean>>> selectFoodRecondTypeListByUserIdAndDate(@Query("searchDate") String searchDate,
                                                                                                           @Query("token") String token);

    //用户指定日期的运动数据统计列表
    @POST("trainRecond/selectTrainRecondListByDate")
    Observable<BaseData<OneDayTrainInfoBean>> selectTrainRecondListByDate(@Query("searchDate") String searchDate,
                                                                        @Query("token") String token);


    /**
     * The day, week and month calendar calls share the same token and searchDate parameters in the
     * same order. They differ only in path and result bean, so one date string can drive all three
     * views.
     */
    @POST("trainRecond/trainCalendarByDay")
    Observable<BaseData<CalendarTrainDayBean>> trainCalendarByDay(@Query("token") String token,
                                                                  @Query("searchDate") String searchDate);

    /**
     * The searchDate is passed through unchanged. Which week it selects is decided from that date
     * by the server, not computed here.
     */
    @POST("trainRecond/trainCalendarByWeek")
    Observable<BaseData<CalendarTrainWeekBean>> trainCalendarByWeek(@Query("token") String token,
                                                                    @Query("searchDate") String searchDate);

    /**
     * Same parameter shape as the day and week calls, returning a CalendarTrainMonthBean. The
     * credential call that follows is also keyed only by the session token and returns its data as
     * a StsTokenBean.
     */
    @POST("trainRecond/trainCalendarByMonth")
    Observable<BaseData<CalendarTrainMonthBean>> trainCalendarByMonth(@Query("token") String token,
                                                                      @Query("searchDate") String searchDate);

    //获取oss stsToken
    @POST("oss/getStsToken")
    Observable<BaseData<StsTokenBean>> getStsToken(@Query("token") String token);
}
