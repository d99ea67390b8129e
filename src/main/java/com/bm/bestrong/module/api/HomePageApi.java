/*
 * Declares the home screen's Retrofit calls: the original and the split home feed, news by type or
 * id, the list of news types, and one external location lookup. Both home feeds send the city and
 * the coordinates as strings, and newHome also sends distance and key. Relative paths resolve
 * against the Retrofit base URL and return the shared BaseData envelope, while getLatestPoint goes
 * to an absolute URL and returns its own BaiduMapData type.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaiduMapData;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * findNewsById sends its newsId under the query name dateId. Retrofit takes the name from the
 * annotation, so renaming the Java parameter changes nothing in the request. The int pageNo and
 * pageSize of findByType are always sent.
 */
public interface HomePageApi {

    /**
     * @param token     登录之后必填
     * @param city      用户定位城市
     * @param longitude 用户经度
     * @param latitude  用户纬度
     */
    @POST("home/home")
    Observable<BaseData<HomePageDataBean>> getHomePageData(@Query("token") String token, @Query("city") String city, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Because the annotation holds a full URL, Retrofit ignores the base URL for this call, which
     * is also the only GET here. The response is parsed straight into BaiduMapData with no
     * BaseData envelope, so callers read its fields directly.
     */
    @GET("http://yingyan.baidu.com/api/v3/track/getLatestPoint")
    Observable<BaiduMapData> getLatestPoint(@Query("ak") String ak,
                                            @Query("service_id") String service_id,
                                            @Query("entity_name") String entity_name,
                                            @Query("process_option") String process_option,
                                            @Query("coord_type_output") String coord_type_output,
                                            @Query("sn") String sn,
                                            @Query("mcode") String mcode);


    /**
     * 新拆分的首页接口
     *
     * @param token     登录之后必填
     * @param city      用户定位城市
     * @param longitude 用户经度
     * @param latitude  用户纬度
     */
    @POST("home/newHome")
    Observable<BaseData<NewHomePageDataBean>> newHome(@Query("token") String token,
                                                      @Query("city") String city,
                                                      @Query("longitude") String longitude,
                                                      @Query("latitude") String latitude,
                                                      @Query("distance") String distance,
                                                      @Query("key") String key);

    /**
     * 根据条件查询资讯
     * @param token
     * @param typeName 类型名称，用于查询条件
     * @return
     */
    @POST("news/findByType")
    Observable<BaseData<PageListData<HomePageDataBean.NewsBean>>> findByType(@Query("token") String token,
                                                                             @Query("typeName") String typeName,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 根据id查询资讯
     * @param token
     * @param newsId id
     * @return
     */
    @POST("news/findById")
    Observable<BaseData<HomePageDataBean.NewsBean>> findNewsById(@Query("token") String token,
                                                                 @Query("dateId") long newsId);


    /**
     * 查询推送类型列表
     * @return
     */
    @POST("news/findTypes")
    Observable<BaseData<ListData<MapData>>> findTypes();

}
