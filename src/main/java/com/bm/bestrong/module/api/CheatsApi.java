/*
 * Declares the Retrofit endpoints for income pages, the danmaku list, esoterica listing and
 * detail, an esoterica order with wallet, Alipay and WeChat payment, food records and share
 * counts. Every method is a POST returning an RxJava Observable of BaseData, with arguments in the
 * query string. The three payment calls are keyed by an orderId string. findIncomePage,
 * getDanmakuList, findEsotericaDetail and payByWallet send no token.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.DanmakuBean;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.MillionaireBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.WechatPayData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit implements this at runtime; the type and pageNo/pageSize ints are always sent, while a
 * null String argument is left out of the URL.
 */
public interface CheatsApi {

    //查分页数据
    @POST("millionaire/findIncomePage")
    Observable<BaseData<PageListData<InComeBean>>> findIncomePage(@Query("type") int type,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    //查询秘籍列表
    @POST("millionaire/findEsotericaList")
    Observable<BaseData<PageListData<CheatsBean>>> findEsotericaList(@Query("token") String token,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    //查询弹幕
    @POST("millionaire/getDanmakuList")
    Observable<BaseData<DanmakuBean>> getDanmakuList();

    //查秘籍详情
    @POST("millionaire/findEsotericaDetail")
    Observable<BaseData<CheatsBean>> findEsotericaDetail(@Query("esotericaId") String esotericaId);

    /**
     * Sends only the token and returns its result as a plain String rather than a bean.
     */
    @POST("esotericaOrder/deal")
    Observable<BaseData<String>> deal(@Query("token") String token);

    //钱包支付
    @POST("esotericaOrder/payByWallet")
    Observable<BaseData<String>> payByWallet(@Query("orderId") String orderId,
                                             @Query("password") String password);

    //支付宝支付
    @POST("esotericaOrder/getZFBSign")
    Observable<BaseData<String>> getZFBSign(@Query("orderId") String orderId,
                                            @Query("token") String token);

    //微信支付
    @POST("esotericaOrder/createOrderWechat")
    Observable<BaseData<WechatPayData>> createOrderWeChat(@Query("orderId") String orderId,
                                                              @Query("token") String token);

    //查看历史记录
    @POST("millionaire/selectFoodRecondListByDate")
    Observable<BaseData<MillionaireBean>> selectFoodRecondListByDate(@Query("token") String token);


    //获取分享获得次数
    @POST("millionaire/getShareSuccessTimes")
    Observable<BaseData<String>> getShareSuccessTimes(@Query("token") String token);

}
