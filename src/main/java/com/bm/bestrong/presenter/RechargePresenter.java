/*
 * Starts a wallet top-up: charge parses the typed amount and routes it by payment method to one of
 * two server requests, each bound to the view's lifecycle and showing loading first. The WeChat
 * branch turns the server's prepay fields into a PayReq and sends it through the WeChat SDK
 * itself. The Alipay branch only hands the returned sign data back to the view. The api field is
 * set in onStart, so charge must not run before that.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.RechargeAlipaySign;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.RechargeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RechargePresenter extends BasePresenter<RechargeView> {
	private AccountApi api;
	/**
	 * Created on the first successful WeChat response and reused by later ones.
	 */
	private IWXAPI wxApi;

	@Override
	public void onStart() {
		api = getApi(AccountApi.class);
	}

	/**
	 * payWay 1 selects WeChat and 2 selects Alipay; any other value does nothing and gives no
	 * feedback.
	 */
	public void charge(int payWay, String sMoney) {
		Double cash = null;
		// Any parse failure, including null or empty text, leaves cash null and shows the toast;
		// "12.5" gives 12.5.
		try {
			cash = Double.valueOf(sMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cash == null) {
			view.showToastMessage("请输入正确的金额");
		} else {
			// 1: 微信, 2: 支付宝
			if (1 == payWay) {
				getWeChatPayId(cash);
			} else if (2 == payWay) {
				getAlipaySign(cash);
			}
		}
	}

	/**
	 * 	获取微信支付参数
	 * @param money
	 */
	private void getWeChatPayId(Double money) {
		view.showLoading();
		api.rechargeByWeChat(UserHelper.getUserToken(), money)
				.compose(new ResponseTransformer<BaseData<WechatPayData>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<WechatPayData>>(view) {
					@Override
					public void success(BaseData<WechatPayData> data) {
						// Builds and registers the SDK client lazily, once per presenter.
						if (wxApi == null) {
							wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
							wxApi.registerApp("YOUR_WECHAT_APP_ID");
						}
						PayReq request = new PayReq();

						// Every PayReq field is copied as-is from the server reply, which also
						// supplies the sign over them.
						request.appId = data.data.getAppid();
						request.partnerId = data.data.getPartnerid();
						request.prepayId= data.data.getPrepayid();
						request.nonceStr= data.data.getNoncestr();
						request.timeStamp= data.data.getTimestamp();
						request.packageValue = data.data.getPackageStr();
						request.sign = data.data.getSign();
						request.extData	= "app data";
						wxApi.sendReq(request);
					}
				});
	}

	/**
	 * 	获取支付宝支付签名
	 * @param money
	 */
	private void getAlipaySign(Double money) {
		view.showLoading();
		api.rechargeByAlipay(UserHelper.getUserToken(), money)
				.compose(new ResponseTransformer<BaseData<RechargeAlipaySign>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<RechargeAlipaySign>>(view) {
					@Override
					public void success(BaseData<RechargeAlipaySign> rechargeAlipaySignBaseData) {
						// Only the data payload reaches the view, which launches the Alipay
						// payment.
						view.obtainAlipaySign(rechargeAlipaySignBaseData.data);
					}
				});
	}
}
