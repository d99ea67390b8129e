package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.AdvertiseBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ContactsInfo;
import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.bm.bestrong.module.bean.CourseSearchKeyBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SportLibraryBean;
import com.bm.bestrong.module.bean.TrainCompleteBean;
import com.bm.bestrong.module.bean.TrainingListBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CourseApi {

    /**
     * 查询课程首页搜索页面
     *
     * @return
     */
    @POST("course/findCourseSearchList")
    Observable<BaseData<CourseSearchKeyBean>> findCourseSearchList();

    /**
     * 查询铺助资料库运动项目
     *
     * @return
     */
    @POST("course/findCourseTypeList")
    Observable<BaseData<PageListData<CourseTypeBean>>> findCourseTypeList();

    /**
     * 查询铺助资料库运动等级
     *
     * @return
     */
    @POST("course/findCourseLevelList")
    Observable<BaseData<CourseLevelBean>> findCourseLevelList();


    /**
     * 查询发现列表带key
     *
     * @param pageNo          分页
     * @param pageSize        分页
     * @param isAttend        是否只查询自己参与过的课程 0否 1是
     * @param courseTypeId    课程项目 类型id
     * @param courseLevelIds  课程等级id
     * @param equipmentIds    课程器材id 多个用逗号分割 如果全部则不传
     * @param bodypartIds     课程部位id 多个用逗号分割 如果全部则不传
     * @param token
     * @param key             查询条件
     * @return
     */
    @POST("course/findCourseList")
    Observable<BaseData<PageListData<CourseBean>>> findCourseList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("isAttend") int isAttend,
            @Query("courseTypeId") String courseTypeId,
            @Query("courseLevelIds") String courseLevelIds,
            @Query("bodypartIds") String bodypartIds,
            @Query("equipmentIds") String equipmentIds,
            @Query("key") String key);

    /**
     * 查询发现列表
     *
     * @param pageNo         分页
     * @param pageSize       分页
     * @param courseTypeId   课程项目 类型id
     * @param courseLevelIds 课程等级id
     * @param bodypartIds    课程部位id 多个用逗号分割 如果全部则不传
     * @param equipmentIds   课程器材id 多个用逗号分割 如果全部则不传
     * @param token
     * @return
     */
    @POST("course/findCourseList")
    Observable<BaseData<PageListData<CourseBean>>> findCourseList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("courseTypeId") String courseTypeId,
            @Query("courseLevelIds") String courseLevelIds,
            @Query("bodypartIds") String bodypartIds,
            @Query("equipmentIds") String equipmentIds,
            @Query("key") String key);


    /**
     * 课程详情
     *
     * @param courseId
     * @return
     */
    @POST("course/findCourseDetail")
    Observable<BaseData<CourseBean>> findCourseDetail(@Query("courseId") String courseId, @Query("token") String token);


    /**
     * 教练所有动作列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("motion/findMotionList")
    Observable<BaseData<PageListData<ActionDetailBean>>> findCoachMotionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("coachId") long coachId);


    /**
     * 搜索运动库
     *
     * @param pageNo
     * @return
     */
    @POST("course/findMotionLibraryList")
    Observable<BaseData<PageListData<SportLibraryBean>>> findMotionLibraryList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("key") String key);

    /**
     * 获取动作库里的动作接口
     *
     * @param pageNo          分页
     * @param pageSize        分页
     * @param keyword         查询条件关键字，
     * @param motionLibraryId 动作库id
     * @return
     */
    @POST("course/findMotionList")
    Observable<BaseData<PageListData<ActionDetailBean>>> findMotionList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("keyword") String keyword,
            @Query("motionLibraryId") Long motionLibraryId);


    /**
     * 查询动作详情
     *
     * @param motionId 动作ID
     * @return
     */
    @POST("course/findMotionDetail")
    Observable<BaseData<ActionDetailBean>> findMotionDetail(@Query("motionId") long motionId, @Query("token") String token);

    /**
     * 课程banner
     *
     * @param token
     * @param key
     * @return
     */
    @POST("course/banner")
    Observable<BaseData<PageListData<CourseBannerBean>>> getCourseBanner(@Query("token") String token, @Query("key") String key);


    /**
     * 运动库动作轮播
     *
     * @return
     */
    @POST("motion/banner")
    Observable<BaseData<PageListData<CourseBannerBean>>> getMotionBanner();


    /**
     * 取消收藏
     *
     * @param token
     * @param relId
     * @return
     */
    @POST("collection/cancelCollection")
    Observable<BaseData> cancelCollect(@Query("token") String token
            , @Query("collectionType") int collectionType
            , @Query("relId") String relId);

    /**
     * 收藏
     *
     * @param token
     * @param relId
     * @return
     */
    @POST("collection/addCollection")
    Observable<BaseData> addCollect(@Query("token") String token
            , @Query("collectionType") int collectionType
            , @Query("relId") String relId);

    /**
     * 完成本节课并发送本节课的参与运动圈
     *
     * @return
     */
    @POST("course/publishCourseCircle")
    Observable<BaseData> publishCourseCircle(@Query("token") String token, @Query("circleId") String circleId, @Query("finishCourseId") String finishCourseId);


    /**
     * 开始学习课程
     *
     * @param token
     * @param courseId 课程id
     * @return
     */
    @POST("course/attendCourse")
    Observable<BaseData> attendCourse(@Query("token") String token, @Query("courseId") String courseId);


    /**
     * 放弃学习课程
     *
     * @param token
     * @param courseId 课程id
     * @return
     */
    @POST("course/abandonCourse")
    Observable<BaseData> abandonCourse(@Query("token") String token, @Query("courseId") String courseId);


    /**
     * 课程是否wif访问
     *
     * @return
     */
    @POST("https://www.baidu.com/")
    Observable<String> wifiCanConnected();


    /**
     * 完成课程
     *
     * @param token
     * @param courseId      课程id
     * @param level         难易度
     * @param time          时长
     * @param motionNum     动作个数
     * @param consumeEnergy 消耗能量
     * @return
     */
    @POST("course/finishCourse")
    Observable<BaseData> finishCourse(@Query("token") String token,
                                      @Query("courseId") String courseId,
                                      @Query("level") String level,
                                      @Query("time") String time,
                                      @Query("motionNum") String motionNum,
                                      @Query("consumeEnergy") String consumeEnergy);

    /**
     * 完成课程库列表查询游客调查
     *
     * @param pageNo   分页
     * @param pageSize 分页
     * @return
     */
    @POST("course/findFinishTrainList")
    Observable<BaseData<PageListData<TrainCompleteBean>>> findFinishTrainList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("courseId") long courseId);

    /**
     * 完成课程库列表查询用户调查
     *
     * @param pageNo   分页
     * @param pageSize 分页
     * @return
     */
    @POST("course/findStartTrainList")
    Observable<BaseData<PageListData<TrainingListBean>>> findStartTrainList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("token") String token,
            @Query("courseId") long courseId);


    /**
     * 点击新手入门的图片获取课程列表
     *
     * @return
     */
    @POST("course/findListByPushId")
    Observable<BaseData<PageListData<NewToLearnBean.ListBean>>> findListByPushId(@Query("token") String token, @Query("pushId") long pushId,
                                                                                 @Query("key") String key);

    /**
     * 点击具体app运动视屏图片获取动作列表
     *
     * @return
     */
    @POST("motion/findMotionCoach")
    Observable<BaseData<MotionCoachBean>> findMotionCoach(@Query("token") String token);

    /**
     * 查询首页新手学习视图APP推送数据
     *
     * @return
     */
    @POST("course/findPushList")
    Observable<BaseData<PageListData<NewToLearnBean>>> findPushList(@Query("token") String token,
                                                                    @Query("key") String key);

    /**
     * 获取视频广告
     *
     * @return
     */
    @POST("advertise/getVideoAdvertise")
    Observable<BaseData<AdvertiseBean>> getVideoAdvertise();

    /**
     * 批量查询用户通讯录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("friend/uploadPhoneBook")
    Observable<BaseData<PageListData<ContactsInfo>>> uploadPhoneBook(@Field("phones") List<String> phones,
                                                                     @Query("token") String token);

    /**
     * 根据最新课程资讯排列查询课程
     *
     * @return
     */
    @POST("course/findByJoinCount")
    Observable<BaseData<PageListData<HomePageDataBean.CoursesBean>>> findByJoinCount(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize ,@Query("token") String token,@Query("key") String key);

}
