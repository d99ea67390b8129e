/*
 * Drives buying cheats: creating an order and paying for it by WeChat, wallet or Alipay. deal
 * creates the order and hands its order code to the view. The view passes that code back to one of
 * the three payment methods, each of which shows loading and returns its payment data through a
 * separate view callback. The CheatsApi is created in onViewAttach, so every request needs the
 * view attached.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CheatsApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.BuyCheatsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;

/**
 * Desc：购买秘籍
 */
public class BuyCheatsPresenter extends BasePresenter<BuyCheatsView> {
    private CheatsApi cheatsApi;

    @Override
    public void onStart() {

    }
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        cheatsApi = getApi(CheatsApi.class);
    }
    /**
     * Only the user token is sent; the order code string in the response goes to obtainOrderNum.
     */
    public void deal() {
        getView().showLoading();
        cheatsApi.deal(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<String>>(this.bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        getView().obtainOrderNum(stringBaseData.data);
                    }
                });
    }

    public void createOrderWeChat(String orderCode) {
        getView().showLoading();
        // Returns the WeChat payment parameters for the given order, whose code comes from deal.
        cheatsApi.createOrderWeChat(orderCode, UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<WechatPayData>>(this.bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WechatPayData>>(view) {
                    @Override
                    public void success(BaseData<WechatPayData> wechatPayDataBaseData) {
                        getView().obtainWeChatPayData(wechatPayDataBaseData.data);
                    }
                });

    }

    public void payByWallet(String orderCode, String pwd) {
        getView().showLoading();
        // The password is passed through Md5Util.encode before sending. Unlike the other calls, no
        // user token is sent.
        cheatsApi.payByWallet(orderCode, Md5Util.encode(pwd))
                .compose(new ResponseTransformer<BaseData<String>>(this.bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> baseData) {
                        getView().obtainWalletPayData(baseData.data);
                    }
                });

    }

    public void getAlipaySign(String orderCode) {
        getView().showLoading();
        // Fetches the Alipay signature string for the order and delivers it to obtainAlipaySign.
        cheatsApi.getZFBSign(orderCode, UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<String>>(this.bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> alipaySign) {
                        getView().obtainAlipaySign(alipaySign.data);
                    }
                });
    }
}
