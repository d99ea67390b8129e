/*
 * Drives registration and third-party sign-in: it loads a text page by type, a captcha image with
 * its uuid and SMS codes, then either completes a third-party login or sets a password. Each
 * submit method checks its inputs in a fixed order and stops at the first failure with a toast, so
 * only forms that pass every check reach the server. Passwords are sent MD5-encoded along with the
 * device IMEI. timeCountDown feeds the resend countdown to the view. Both API fields are set in
 * onViewAttach.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bm.bestrong.module.api.AccountApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.IMEIUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.view.interfaces.RegisterView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.ToastMgr;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 *
 * 注册
 */

public class RegisterPresenter extends BasePresenter<RegisterView> {
	private static final String CONDITION = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
	private AccountApi accountApi;
	private UserApi userApi;

	@Override
	protected void onViewAttach() {
		super.onViewAttach();
		accountApi = getApi(AccountApi.class);
		userApi = getApi(UserApi.class);
	}

	/**获取网页内容**/
	public void getPageByType(String type) {
		// The page content string goes to the view unchanged.
		userApi.findPageByType(type)
				.compose(new ResponseTransformer<BaseData<String>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<String>>(view) {
					@Override
					public void success(BaseData<String> stringBaseData) {
						getView().obtainPage(stringBaseData.data);
					}
				});
	}
	/**获取图片验证码**/
	public void getImagePath() {
		accountApi.getImageCode()
				.compose(new ResponseTransformer<BaseData<MapData>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
					@Override
					public void success(BaseData<MapData> mapDataBaseData) {
						// The uuid pairs with this captcha and is passed back with the typed code
						// in the SMS requests.
						getView().obtainImagePath(mapDataBaseData.data.imgPath, mapDataBaseData.data.uuid);
					}
				});
	}

	@Override
	public void onStart() {

	}


	/**第三方登录短信验证码**/
	public void sendThirdPartyLoginSms(String mobile, String thirdPartyId, String loginName,
									   String validateCode, String uuid) {
		// loginName is the number checked as a phone; an empty captcha then stops the request
		// before any network call.
		if (!ValidationUtil.validatePhoneWithToast(loginName)) {
			return;
		}
		if (TextUtils.isEmpty(validateCode)) {
			ToastMgr.show("请输入图片验证码");
			return;
		}
		accountApi.sendThirdPartyLoginSms(mobile, thirdPartyId, loginName, validateCode, uuid)
				.compose(new ResponseTransformer<BaseData<MapData>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<MapData>>(view) {
					@Override
					public void success(BaseData<MapData> mapDataBaseData) {
						getView().obtainSendSuccess();
					}
				});
	}

	/**第三方登录接口**/
	public void thirdPartLogin(String mobile, String thirdPartyId, String thirdPartyLoginNickName,
							   String thirdPartyLoginPhoto, String loginName, String loginPassword,
							   String verifyCode, String uuid, String captcha) {
		// Checks run in order: phone, SMS code, password rules, the letter-and-digit pattern, then
		// the terms checkbox, each returning after its own toast.
		if (!ValidationUtil.validatePhoneWithToast(loginName)) {
			return;
		}
		if (!ValidationUtil.validateCodeWithToast(captcha)) {
			return;
		}
		if (!ValidationUtil.validatePasswordWithToast(loginPassword)) {
			return;
		}
		// Needs 8 to 18 letters or digits with at least one of each: "abc12345" passes, while
		// "12345678" and "abcdefgh" fail.
		if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$", loginPassword)) {
			view.showToastMessage("字母数字结合，长度在8~18之间");
			return;
		}
		// Read at submit time, so ticking the box after a failed attempt lets the next attempt go
		// through.
		boolean isChecked = view.getIsChecked();
		if (!isChecked){
			ToastMgr.show("请勾选使用条款和隐私政策");
			return;
		}

		// The password is MD5-encoded before sending, and the IMEI and the "Android" platform
		// string go with it.
		accountApi.thirdPartyLogin(mobile, thirdPartyId, thirdPartyLoginNickName, thirdPartyLoginPhoto,
				loginName, Md5Util.encode(loginPassword), verifyCode, uuid, captcha,
				IMEIUtils.getIMEI(getContext()), "Android")
				.compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<User>>(view) {
					@Override
					public void success(BaseData<User> userBaseData) {
						getView().obtainThirdPartLoginResult(userBaseData.data);
					}
				});
	}
	/**设置密码接口**/
	public void setPassword(String loginName, String captcha, String loginPassword) {
		if (!ValidationUtil.validatePhoneWithToast(loginName)) {
			return;
		}
		if (!ValidationUtil.validateCodeWithToast(captcha)) {
			return;
		}
		if (!ValidationUtil.validatePasswordWithToast(loginPassword)) {
			return;
		}
		// Same 8-to-18 letter-and-digit pattern as in thirdPartLogin.
		if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$", loginPassword)) {
			view.showToastMessage("字母数字结合，长度在8~18之间");
			return;
		}

		boolean isChecked = view.getIsChecked();
		if (!isChecked){
			ToastMgr.show("请勾选使用条款和隐私政策");
			return;
		}

		accountApi.setPassword(loginName, captcha, Md5Util.encode(loginPassword),IMEIUtils.getIMEI(getContext()))
				.compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<User>>(view) {
					@Override
					public void success(BaseData<User> baseData) {
						// checkDataNotNull guards saving the user, the push alias and the success
						// callback, so a reply without data does nothing.
						if (checkDataNotNull(baseData)) {
							// 保存登录用户到本地
							UserHelper.saveUser(baseData.data);
							//极光推送设置别名
							JPushInterface.setAlias(getContext(), 0, baseData.data.getUserId() + "");
							// 通知界面注册成功
							getView().obtainRegistSuccess();
						}
					}
				});
	}

	/**获取短信验证码**/
	public void getRegistMsgCode(String loginName, String validateCode, String uuid) {
		if (!ValidationUtil.validatePhoneWithToast(loginName)) {
			return;
		}
		if (TextUtils.isEmpty(validateCode)) {
			ToastMgr.show("请输入验证码");
			return;
		}
		accountApi.sendRegSms(loginName, validateCode, uuid)
				.compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData>(view) {
					@Override
					public void success(BaseData result) {
						getView().obtainSendSuccess();
					}

					// Shows the server's message itself, then still falls through to the default
					// error handling.
					@Override
					public boolean operationError(BaseData baseData, int errorCode, String message) {
						ToastMgr.show(message);
						return super.operationError(baseData, errorCode, message);
					}
				});
	}
	/** 倒计时 */
	public void timeCountDown(){
		// interval emits 0, 1, 2, … one per second starting at once, mapped to 60 - n, giving 60,
		// 59, … 0; take(61) ends the stream after 0. After 10 seconds the view shows 50.
		Observable.interval(0,1,TimeUnit.SECONDS)
				.map(new Func1<Long, Integer>() {
					@Override
					public Integer call(Long increaseTime) {
						return 60 -  increaseTime.intValue();
					}
				})
				.take(61)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new RxBusSubscriber<Integer>() {
					@Override
					public void receive(Integer data) {
						view.renderCountTime(data);
					}
				});
	}
}
