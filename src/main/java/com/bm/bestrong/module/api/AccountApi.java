/*
 * Declares the Retrofit endpoints for account access: image and SMS verification codes, password
 * and SMS login, third-party login, registration, password set and reset, the wallet payment
 * password, and wallet top-ups through Alipay or WeChat. Every method is a POST whose arguments go
 * into the URL query string under their @Query names. Each returns an RxJava Observable of
 * BaseData, so no request is made until a caller subscribes. The login and registration calls send
 * no token, while the moneyAccount and recharge calls each send one.
 */
package com.bm.bestrong.module.api;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.module.bean.RechargeAlipaySign;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.module.bean.WechatPayData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, so each method needs an HTTP annotation and every
 * parameter a Retrofit annotation, or Retrofit rejects the method when it is first used.
 */
public interface AccountApi {

    /**
     * No parameters are sent; unlike getPayPwdImageCode, this call needs no token.
     */
    @POST("account/getImgCode")
    Observable<BaseData<MapData>> getImageCode();

    /**
     * Returns raw BaseData with no payload type. A null phoneNo is dropped from the URL, because
     * Retrofit omits null query values, so the request then goes out with no cellphone parameter.
     */
    @POST("account/sendLoginSms")
    Observable<BaseData> sendLoginSms(@Query("cellphone") String phoneNo);

    /**
     * Each login variant here (login, loginBySms, checkThirdAccount, thirdPartyLogin) also sends
     * deviceCode and phoneType; in this call the SMS code goes under the name code.
     */
    @POST("account/loginBySms")
    Observable<BaseData<User>> loginBySms(@Query("cellphone") String phoneNo,
                                          @Query("code") String smsCode,
                                          @Query("deviceCode") String deviceCode,
                                          @Query("phoneType") String phoneType);

    @POST("account/thirdPartyLogin")
    Observable<BaseData<User>> thirdPartyLogin(@Query("thirdPartyLoginType") String thirdPartyLoginType,
                                               @Query("thirdPartyLoginId") String thirdPartyLoginId,
                                               @Query("thirdPartyLoginNickName") String nickName,
                                               @Query("thirdPartyLoginAvatar") String avatar,
                                               @Query("cellphone") String cellPhone,
                                               @Query("password") String password,
                                               @Query("code") String code,
                                               @Query("uuid") String uuid,
                                               @Query("smscode") String smsCode,
                                               @Query("deviceCode") String deviceCode,
                                               @Query("phoneType") String phoneType);

    @POST("account/checkThirdAccount")
    Observable<BaseData<User>> checkThirdAccount(@Query("thirdPartyLoginType") String thirdPartyLoginType,
                                                 @Query("thirdPartyLoginId") String thirdPartyLoginId,
                                                 @Query("deviceCode") String deviceCode,
                                                 @Query("phoneType") String phoneType);

    /**
     * Returns MapData, where sendLoginSms and sendRegSms return bare BaseData.
     */
    @POST("account/sendThirdPartyLoginSms")
    Observable<BaseData<MapData>> sendThirdPartyLoginSms(@Query("thirdPartyLoginType") String thirdPartyLoginType,
                                                         @Query("thirdPartyLoginId") String thirdPartyLoginId,
                                                         @Query("cellphone") String cellPhone,
                                                         @Query("code") String code,
                                                         @Query("uuid") String uuid);

    @POST("account/login")
    Observable<BaseData<User>> login(@Query("cellphone") String phoneNo,
                                     @Query("password") String password,
                                     @Query("deviceCode") String deviceCode,
                                     @Query("phoneType") String phoneType);

    @POST("account/sendRegSms")
    Observable<BaseData> sendRegSms(@Query("cellphone") String phoneNo,
                                    @Query("code") String code,
                                    @Query("uuid") String uuid);

    /**
     * Sends the code as smscode and adds androidUniqueStr instead of the deviceCode/phoneType
     * pair. resetPassword spells it smsCode, and since names are sent verbatim, the two spellings
     * are distinct parameters.
     */
    @POST("account/setPassword")
    Observable<BaseData<User>> setPassword(@Query("cellphone") String phoneNo,
                                           @Query("smscode") String smsCode,
                                           @Query("password") String password,
                                           @Query("androidUniqueStr") String androidUniqueStr);

    @POST("account/sendResetPasswordSms")
    Observable<BaseData<MapData>> sendResetPasswordSms(@Query("cellphone") String phoneNo,
                                                       @Query("code") String code,
                                                       @Query("uuid") String uuid);

    @POST("account/resetPassword")
    Observable<BaseData> resetPassword(@Query("cellphone") String phoneNo,
                                       @Query("smsCode") String smsCode,
                                       @Query("password") String password);

    @POST("moneyAccount/getImgCode")
    Observable<BaseData<MapData>> getPayPwdImageCode(@Query("token") String token);

    /**
     * Takes the image code as imgCode, where the account SMS senders call it code.
     */
    @POST("moneyAccount/getSmsCode")
    Observable<BaseData> getPayPwdCode(@Query("token") String token,
                                       @Query("uuid") String uuid,
                                       @Query("imgCode") String imgCode);

    @POST("moneyAccount/updatePassword")
    Observable<BaseData> changePayPwd(@Query("token") String token,
                                      @Query("smsCode") String smsCode,
                                      @Query("password") String password);

    /**
     * amount is boxed and written with its toString, e.g. 12.5 gives amount=12.5, and a null
     * amount is omitted. The Alipay call returns RechargeAlipaySign, while rechargeByWeChat
     * returns WechatPayData.
     */
    @POST("recharge/deal")
    Observable<BaseData<RechargeAlipaySign>> rechargeByAlipay(@Query("token") String token,
                                                              @Query("amount") Double amount);

    @POST("recharge/orderWechat")
    Observable<BaseData<WechatPayData>> rechargeByWeChat(@Query("token") String token, @Query("amount") Double amount);
}
