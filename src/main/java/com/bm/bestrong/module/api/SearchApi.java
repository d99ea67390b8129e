/*
 * Declares the global search calls: a combined search with hot words, the hot-word list, and
 * per-category paged searches for courses, news, appointments, users, topics and recipes. Only
 * searchAll and searchCourse send the login token and key. The other category searches send just
 * keyword, pageNo and pageSize as query parameters. Each response is a BaseData envelope, holding
 * SearchAllResultBean for the combined search and a PageListData otherwise.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CookBookBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.IndustryInformationBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SearchAllResultBean;
import com.bm.bestrong.module.bean.User;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * searchCourse takes token, key and keyword before the paging values, unlike the keyword-first
 * order of the other category searches, so arguments must follow each signature rather than a
 * shared pattern. The int pageNo and pageSize are always sent, while null String arguments are
 * left out of the query.
 */
public interface SearchApi {

    /**
     * 全局搜索带热词
     *
     * @param keyword
     * @param date
     * @return
     */
    @POST("search/searchV2")
    Observable<BaseData<SearchAllResultBean>> searchAll(@Query("keyword") String keyword, @Query("date") String date, @Query("token") String token, @Query("key") String key);

    /**
     * 获取热词
     *
     * @return
     */
    @POST("search/getHotWord")
    Observable<BaseData<PageListData<String>>> getHotWord();

    /**
     * 全局搜索
     *
     * @param keyword
     * @param pageNo  分页
     * @param token
     * @return
     */
    @POST("search/searchCourse")
    Observable<BaseData<PageListData<CourseBean>>> searchCourse(@Query("token") String token, @Query("key") String key, @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 全局搜索
     *
     * @param keyword
     * @param pageNo  分页
     * @return
     */
    @POST("search/searchNews")
    Observable<BaseData<PageListData<IndustryInformationBean>>> searchNews(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 全局搜索
     *
     * @param keyword
     * @param pageNo  分页
     * @return
     */
    @POST("search/searchDate")
    Observable<BaseData<PageListData<AppointmentDetail>>> searchDate(@Query("keyword") String keyword
            , @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 全局搜索
     *
     * @param keyword
     * @param pageNo  分页
     * @return
     */
    @POST("search/searchUser")
    Observable<BaseData<PageListData<User>>> searchUser(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 全局搜索
     *
     * @param keyword
     * @param pageNo  分页
     * @return
     */
    @POST("search/searchTopic")
    Observable<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>> searchTopic(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 食谱查询
     *
     * @param keyword
     * @param pageNo  分页
     * @return
     */
    @POST("search/searchCookbook")
    Observable<BaseData<PageListData<CookBookBean>>> searchCookbook(@Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
