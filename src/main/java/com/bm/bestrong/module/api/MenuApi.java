/*
 * Declares the recipe and food-record Retrofit calls: the recipe banner, categories, goals, push
 * plans, recommendations and detail lookup, plus searching foods and reading and updating a day's
 * food record. Only getFoodGuides, updateFoodRecond and selectFoodRecondByDateAndRecondTypeId send
 * a login token; the other calls go without one. Each call is a POST whose arguments travel as URL
 * query parameters, except detailJSON in updateFoodRecond, which goes in a form-encoded body.
 * Results come back in the shared BaseData envelope, mostly around a PageListData list.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.module.bean.ConfigCbPlanBean;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.module.bean.FoodClassificationBean;
import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.bm.bestrong.module.bean.GoalBean;
import com.bm.bestrong.module.bean.MenuBannerBean;
import com.bm.bestrong.module.bean.MenuClassificationBean;
import com.bm.bestrong.module.bean.MenuDetailBean;
import com.bm.bestrong.module.bean.MenuIntroduceBean;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.module.bean.OneDayFoodRecondBean;
import com.bm.bestrong.module.bean.PageListData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MenuApi {

    /**
     * 获取食谱列表页面的轮播图
     *
     * @return
     */
    @POST("cookbook/banner")
    Observable<BaseData<PageListData<MenuBannerBean>>> getMenuBanner();

    /**
     * 查询食谱内容列表（根据四项推荐id）
     *
     * @return
     */
    @POST("cookbook/findListByRecommendId")
    Observable<BaseData<PageListData<MenuTypeBean>>> findListByRecommendId(@Query("recommendId") String recommendId);


    /**
     * 获取所有的食谱分类
     *
     * @return
     */
    @POST("cookbook/findCookbookShow")
    Observable<BaseData<PageListData<ClassifiedMenuBean>>> findCookbookShow();

    /**
     * 查询多有分类食谱种类
     *
     * @return
     */
    @POST("cookbook/findCookbookTypes")
    Observable<BaseData<PageListData<ClassifiedMenuBean>>> findCookbookTypes();

    /**
     * 查询食谱种类的页面介绍
     *
     * @param typeId     种类id
     * @param goalId     目标id
     * @param isParentId 类型 子id还是父id  0查子命令  1查父id
     * @param pageSize   分页
     * @param pageNo     分页
     * @return
     */
    @POST("cookbook/findListByTypeId")
    Observable<BaseData<PageListData<MenuTypeBean>>> findListByTypeId(@Query("typeId") String typeId,
                                                                      @Query("goalId") String goalId,
                                                                      @Query("isParentId") int isParentId,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("pageNo") int pageNo);

    /**
     * 查询推送方案 根据推送id
     *
     * @param pushId     推送类型id
     * @param pageSize   分页
     * @param pageNo     分页
     * @return
     */
    @POST("cookbook/findListByPushId")
    Observable<BaseData<PageListData<MenuTypeBean>>> findMenuListByPushId(@Query("pushId") String pushId,
                                                                          @Query("goalId") String goalId,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("pageNo") int pageNo);


    /**
     * 查询推送方案
     *
     * @return
     */
    @POST("cookbook/findPushList")
    Observable<BaseData<PageListData<MenuClassificationBean>>> findPushMenuList();

    /**
     * 根据目标查询食谱
     *
     * @return
     */
    @POST("cookbook/findGoal")
    Observable<BaseData<PageListData<GoalBean>>> findGoal();

    /**
     * 查询推荐食谱
     *
     * @return
     */
    @POST("cookbook/findRecommendCookbook")
    Observable<BaseData<PageListData<MenuIntroduceBean>>> findRecommendCookbook();

    /**
     * 获取饮食指南数据
     *
     * @return
     */
    @POST("cookbook/getFoodGuides")
    Observable<BaseData<ConfigCbPlanBean>> getFoodGuides(@Query("token") String token);


    /**
     * 查询食谱详情
     *
     * @return
     */
    @POST("cookbook/findById")
    Observable<BaseData<MenuDetailBean>> findById(@Query("dateId") String cookbookId);

    /**
     * 模糊查询食物分类
     *
     * @param foodName
     * @return
     */
    @POST("foodRecond/selectFoodType")
    Observable<BaseData<PageListData<FoodClassificationBean>>> selectFoodType(@Query("foodName") String foodName);

    /**
     * 模糊查询食物列表
     *
     * @param foodName
     * @param foodTypeId
     * @return
     */
    @POST("foodRecond/selectFoodList")
    Observable<BaseData<PageListData<FoodBean>>> selectFoodList(@Query("foodName") String foodName, @Query("foodTypeId") String foodTypeId);

    /**
     * 更新食谱数据
     *
     * @param foodRecondTime
     * @param foodRecondId
     * @param detailJSON
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("foodRecond/updateFoodRecond")
    Observable<BaseData> updateFoodRecond(@Query("foodRecondTime") String foodRecondTime, @Query("foodRecondId") String foodRecondId, @Field("detailJSON") String detailJSON, @Query("token") String token);

    /**
     * 查询食物记录分类列表
     *
     * @return
     */
    @POST("foodRecond/selectFoodRecondTypeList")
    Observable<BaseData<PageListData<FoodRecondTypeBean>>> selectFoodRecondTypeList();

    /**
     * 根据日期和食物分类查询当日分类下的记录详情
     *
     * @param foodRecondTypeId
     * @param token
     * @return
     */
    @POST("foodRecond/selectFoodRecondByDateAndRecondTypeId")
    Observable<BaseData<OneDayFoodRecondBean>> selectFoodRecondByDateAndRecondTypeId(@Query("searchDate") String searchDate,
                                                                                @Query("foodRecondTypeId") String foodRecondTypeId, @Query("token") String token);
}
