/*
 * Holds the app's server endpoint strings and one helper that wraps HTML fragments for display.
 * Most fields are relative paths shaped as group/action, sorted by feature under comment banners;
 * ROOT, the share pages and the track-point query are complete addresses that stand alone. Every
 * field is a public static final String set to a literal, so each is a constant expression that
 * Java copies into each class reading it, and a changed value only reaches classes rebuilt against
 * it. Nothing here holds mutable state or needs any call order, and getHtmlData depends only on
 * its argument.
 */
package com.bm.bestrong.constants;

/**
 * A holder of constants and one static method, never instantiated by the shown code; members are
 * read directly as Urls.NAME.
 */
public class Urls {

	/**
	 * ROOT ends with a slash while the relative paths below start without one, so ROOT + login
	 * puts exactly one slash before account/login; a leading slash on a new path would produce a
	 * doubled slash.
	 */
	public static final String ROOT = "https://www.app-server.example/xqyd-app/";

	//锻炼日日志分享
	public static final String trainRecondDayShare = "https://www.app-server.example/xqyd-app/share/trainRecondDay?";
	//锻炼周日志分享
	public static final String trainRecondWeekShare = "https://www.app-server.example/xqyd-app/share/trainRecondWeek?";
	//锻炼月日志分享
	public static final String trainRecondMonthShare = "https://www.app-server.example/xqyd-app/share/trainRecondMonth?";


	//传图片
	public static final String uploadImages = "";



	/**
	 * Ends with a question mark, so the caller must append a bare query string such as
	 * key=value&key2=value2 with no extra separator, as with the three training-log share
	 * addresses above.
	 */
	public static final String motionDetailShare = "https://www.app-server.example/xqyd-app/share/shareOne?";
	//推荐分享，后接推荐人id
	public static final String esotericaShare = "https://www.app-server.example/xqyd-app/share/shareTwo?recommendUserId=";

	/** 首页相关 */
	public static final String	getHomePageData			= "home/home";
	/**
	 * Shares the home group with getHomePageData but names a separate action, so the two strings
	 * select different server handlers.
	 */
	public static final String	newHome					= "home/newHome";

	/** 登录注册相关 */
	//账号登录
	public static final String	login					= "account/login";
	//用户登录（短信）
	public static final String	loginBySms				= "account/loginBySms";
	//第三方账号登录
	public static final String	thirdPartyLogin			= "account/thirdPartyLogin";
	//绑定第三方账号
	public static final String	bingThirdAccount		= "user/bingThirdAccount";
	//解绑第三方账号
	public static final String	unbingThirdAccount		= "user/unbingThirdAccount";
	//检查第三方账号绑定状态
	public static final String	checkThirdAccount		= "account/checkThirdAccount";
	//发送注册验证码
	public static final String	sendRegSms				= "account/sendRegSms";
	//发送登录验证码
	public static final String	sendLoginSms			= "account/sendLoginSms";
	//发送第三方登录验证码
	public static final String	sendThirdPartyLoginSms	= "account/sendThirdPartyLoginSms";
	//发送重置密码验证码
	public static final String	sendResetPasswordSms	= "account/sendResetPasswordSms";
	//设置密码
	public static final String	setPassword				= "account/setPassword";
	//重置密码
	public static final String	resetPassword			= "account/resetPassword";
	//获取图片验证码
	public static final String	getImageCode			= "account/getImgCode";
	//发送支付密码验证码
	public static final String	getPayPwdCode			= "moneyAccount/getSmsCode";

	/** 用户账户信息相关 */
	//经纬度更新
	public static final String	updateLocation			= "user/updateLocation";
	//获取账号信息
	public static final String	getUserInfo				= "user/refreashByToken";
	//修改昵称头像性别
	public static final String	updateProfile			= "user/updateProfile";
	//修改登录密码
	public static final String	updatePwd				= "user/updatePassword";
	//发送修改手机的验证码
	public static final String	sendChangePhoneSms		= "user/sendChangePhoneSms";
	//修改手机
	public static final String	changePhone				= "user/changePhone";
	//相册传图
	public static final String	uploadPhotos			= "user/addAlbum";
	//获取相册
	public static final String	getPhotos				= "user/getAlbumList";
	//删除相册图片
	public static final String	deletePhotos			= "user/deleteAlbum";

	/** 个人主页相关 */
	public static final String	findAlbumById			= "profile/findAlbumById";
	/**
	 * Lives in the profile group, not the user group, so it reads another person's data by id
	 * rather than the signed-in account that getUserInfo refreshes by token.
	 */
	public static final String	findInfoById			= "profile/findInfoById";
	/**
	 * The field name and the last path segment differ (findAvatarAndNickNameById); search by the
	 * path text when tracing server calls.
	 */
	public static final String	getUserAvatarAndNickName	= "profile/findAvatarAndNickNameById";

	/** 上传图片 */
	//获取sts授权
	public static final String	getStsToken				= "oss/getStsToken";

	/** 基础身体指标相关 */
	//获取身体指标信息
	public static final String	bodyInfo				= "bodydata/findBodydata";
	//更新身体指标信息
	public static final String	updateBodyInfo			= "bodydata/updateBodydata";

	/** 动态相关 */
	//获取动态列表
	public static final String	findCircles				= "circle/findCircles";
	//查看我的动态
	public static final String	findCircleByUserId		= "circle/findCircleByUserId";
	//查看评论详情
	public static final String	findComments			= "comment/findComments";
	//查看回复详情
	public static final String	findCommentReply		= "comment/findReplys";
	//发评论
	public static final String	publishComment			= "comment/publishComment";
	//评论点赞
	public static final String	likeComment				= "comment/likeComment";
	//评论取消点赞
	public static final String	unlikeComment			= "comment/unlikeComment";
	//评论回复
	public static final String	publishReply			= "comment/publishReply";
	//删除评论
	public static final String	removeComment			= "comment/removeComment";
	//动态点赞
	public static final String	likeCircle				= "circle/like";
	//动态取消点赞
	public static final String	unlikeCircle			= "circle/unlike";
	//动态列表中查看图片详情
	public static final String	findCircleById			= "circle/findCircleById";
	//新增动态
	public static final String	publishCircle			= "circle/publish";
	//删除动态
	public static final String	removeCircle			= "circle/removeCircle";
	//我的动态收藏
	public static final String	circleCollections		= "circle/findCollect";
	//收藏某个动态
	public static final String	collectCircle			= "circle/collect";
	//取消收藏的动态
	public static final String	unCollectCircle			= "circle/removeCollect";
	//收藏动态
	public static final String	collect					= "circle/collect";
	//取消收藏动态
	public static final String	unCollect				= "circle/removeCollect";
	//获取动态的点赞人员列表
	public static final String	getLikeList				= "circle/getLikeList";
	//获取话题下相关动态
	public static final String	findCircleByTopicId		= "topic/findCircleByTopicId";
	//发布课程动态
	public static final String	publishCourseCircle		= "course/publishCourseCircle";

	/** 话题相关 */
	//获取热门话题
	public static final String	getHotTopic				= "topic/hotTopic";
	/**
	 * Holds the same string as getHotTopic, so both names reach one endpoint; editing one value
	 * leaves the other pointing at the old path.
	 */
	public static final String	hotTopic				= "topic/hotTopic";
	//获取热门搜索词
	public static final String	getHotWord				= "search/getHotWord";
	//获取首页话题
	public static final String	getMoreHomeTopic		= "topic/moreHomeTopic";
	//话题搜索
	public static final String	searchTopic				= "topic/searchTopic";

	/**
	 * Despite the similar name, this goes to the search group while searchTopic goes to the topic
	 * group, so the two are distinct endpoints.
	 */
	public static final String	searchTopic2				= "search/searchTopic";
	//查看话题详情
	public static final String	findTopicById			= "topic/findTopicById";

	/** 搜索相关 */
	public static final String	searchAll				= "search/searchV2";
	/**
	 * Uses the same search group as searchAll, which already carries a V2 suffix; these narrower
	 * searches keep unversioned action names.
	 */
	public static final String	searchUser				= "search/searchUser";
	/**
	 * Sits in the search group, while the browsing paths for the same content use the cookbook
	 * group further down.
	 */
	public static final String	searchCookbook			= "search/searchCookbook";

	/** 锻炼记录相关 */
	public static final String	getTimeList				= "trainRecond/getTimeList";
	//新增有氧锻炼
	public static final String	addHaveOxygenTrainRecond	= "trainRecond/addHaveOxygenTrainRecond";
	//新增无氧锻炼
	public static final String	addNoOxygenTrainRecond	= "trainRecond/addNoOxygenTrainRecond";
	//锻炼部位列表
	public static final String	selectBodypartList		= "trainRecond/selectBodypartList";
	//选择无氧锻炼部位之后的锻炼列表
	public static final String	selectMotionListByBodypartId	= "trainRecond/selectMotionListByBodypartId";
	//更新锻炼记录
	public static final String	updateTrainRecond		= "trainRecond/updateTrainRecond";
	//删除运动记录
	public static final String	deleteTrainRecond		= "trainRecond/deleteTrainRecond";

	/** 课程相关 */
	//全部课程列表
	public static final String	findCourseList			= "course/findCourseList";
	//课程详细列表
	public static final String	findCourseDetail		= "course/findCourseDetail";
	//获取课程单个训练列表
	public static final String	findCourseLevelList		= "course/findCourseLevelList";
	//课程类型列表
	public static final String	findCourseTypeList		= "course/findCourseTypeList";
	//课程筛选列表
	public static final String	findCourseSearchList	= "course/findCourseSearchList";
	//训练课程列表
	public static final String	findMotionList			= "course/findMotionList";
	//动作库列表
	public static final String	findMotionLibraryList	= "course/findMotionLibraryList";
	//搜索课程
	public static final String	searchCourse			= "search/searchCourse";
	//参加课程
	public static final String	attendCourse			= "course/attendCourse";
	//完成课程
	public static final String	finishCourse			= "course/finishCourse";
	//放弃课程
	public static final String	abandonCourse			= "course/abandonCourse";
	//推荐课程
	public static final String	findListByPushId		= "course/findListByPushId";
	//推荐课程列表
	public static final String	findPushList			= "course/findPushList";
	//课程权限
	public static final String	findCourseAuth			= "course/findCourseAuth";
	//动作详情
	public static final String	findMotionDetail		= "course/findMotionDetail";
	//可观看课程列表
	public static final String	findStartTrainList		= "course/findStartTrainList";
	//课程banner
	public static final String	getCourseBanner			= "course/banner";
	//已经完成的课程列表
	public static final String	findFinishTrainList		= "course/findFinishTrainList";

	//按参加人数查找课程
	public static final String findByJoinCount = "course/findByJoinCount";
	/** 约会相关 */
	//获取约会标签
	public static final String	getAppointItems			= "date/findItems";
	//发布约会信息
	public static final String	publishAppoint			= "date/launchDate";
	//获取我发布的约会
	public static final String	publishAppoints			= "date/myLanuch";
	//约会大厅
	public static final String	getAppoints				= "date/searchDateV2";
	//点赞人员列表
	public static final String	findUserPraiseByPage	= "datePraise/findUserPraiseByPage";
	//搜索约会
	public static final String	searchDate				= "search/searchDate";
	//取消约会发布
	public static final String	cancelAppointment		= "date/cancelDate";
	//约会详情
	public static final String	getAppointDetail		= "date/findDetail";
	//评价会员
	public static final String	commentMember			= "datePraise/praiseUser";
	//评价约会
	public static final String	commentAppoint			= "datePraise/praiseDate";
	//待评价的约会
	public static final String	commentAppoints			= "datePraise/findNeedPraise";
	//获取我参加的约会
	public static final String	attendedAppoints		= "date/myCandidate";
	//约会评论查看
	public static final String	getAppointComments		= "datePraise/findDatePraise";
	//约会评价汇总
	public static final String	getCommentOverview		= "datePraise/findDateNeedPraise";
	//约会评论点赞
	public static final String	likeDate				= "datePraise/likeDate";
	//约会评论取消点赞
	public static final String	unlikeDate				= "datePraise/unlikeDate";
	/**
	 * Together with the next field this forms an add/cancel pair in the datePraise group, separate
	 * from likeDate and unlikeDate above it.
	 */
	public static final String	addDatePraise			= "datePraise/addDatePraise";
	/**
	 * Reverses addDatePraise; both paths must stay in the same group for the pair to match.
	 */
	public static final String	cancelDatePraise		= "datePraise/cancelDatePraise";

	/** 聊天相关 */
	//token获取
	public static final String	getToken				= "rongCloud/getToken";

	/** 我相关 */
	//查找我的评价
	public static final String	getMemberComments		= "datePraise/findUserPraise";
	//获取我添加的课程
	public static final String	getCollections			= "collection/findCollectionList";
	//收藏课程
	public static final String	addCollect				= "collection/addCollection";
	//取消收藏课程
	public static final String	cancelCollect			= "collection/cancelCollection";
	//建议反馈
	public static final String	feedback				= "feedback/addFeedback";
	//获取反馈列表
	public static final String	myFeedback				= "feedback/getFeedbackList";
	//反馈详情
	public static final String	feedbackDetail			= "feedback/getFeedbackDetail";
	//点赞X人
	public static final String	likeDatePerson			= "datePraise/likeDatePerson";
	//取消点赞X人
	public static final String	unlikeDatePerson		= "datePraise/unlikeDatePerson";
	//高亮点赞x人
	public static final String	likeUpOrDownDatePerson	= "datePraise/likeUpOrDownDatePerson";
	//预约人人支付宝支付
	public static final String	publishAliPay			= "dateOrder/getZFBSign";
	//预约人钱包支付
	public static final String	publishWalletPay		= "dateOrder/payByMoney";
	//预约人微信支付
	public static final String	publishWechatPay		= "dateOrder/orderWechat";
	//报名支付
	public static final String	attendAliPay	= "candidateOrder/getZFBSign";
	/**
	 * The attend payment paths repeat the action names of the publish payment paths above
	 * (getZFBSign, payByMoney, orderWechat) but under candidateOrder instead of dateOrder, so only
	 * the group segment tells the two flows apart.
	 */
	public static final String	attendWalletPay	= "candidateOrder/payByMoney";
	/**
	 * Third of the candidateOrder trio; keep it aligned with publishWechatPay's action name if
	 * either side is renamed.
	 */
	public static final String	attendWechatPay	= "candidateOrder/orderWechat";
	//个人钱包首页
	public static final String	findMyMoney		= "coinChange/findMyMoney";
	//钱包
	public static final String  income          = "moneyChange/myIncome";
	//账户余额
	public static final String  accountBalance  = "moneyAccount/findMyMoney";
	//获取账单
	public static final String  incomeList      = "moneyChange/find";
	//充值
	public static final String  rechargeByAlipay        = "recharge/deal";
	/**
	 * Pairs with rechargeByAlipay, whose action is the generic deal; the same pattern appears
	 * under esotericaOrder, where deal sits beside a WeChat order path.
	 */
	public static final String  rechargeByWeChat        = "recharge/orderWechat";
	//提现
	public static final String  withdraw        =   "withdraw/applyWithdraw";

	//跑步增加记录
	public static final String  addRunRecord    = "runRecond/addNewRunRecond";
	//查看跑步排名
	public static final String  getUserRank  =  "runRecond/getUserRank";
	//查看好友跑步排名
	public static final String  getUserFriendRank   = "runRecond/getUserFriendRank";

	//骑车增加记录
	public static final String  addRideRecord       = "cycleRecond/addNewCycleRecond";
	//查看骑行排行
	public static final String  ridGetUserRank         = "cycleRecond/getUserRank";
	//查看骑行好友排行
	public static final String  getUserFriendRidRank   = "cycleRecond/getUserFriendRank";

	//更新睡眠
	public static final String  updateSleepRecond = "sleepRecond/updateSleepRecond";

	/** 好友相关 */
	//我的粉丝
	public static final String	getMyFans				= "friend/myFans";
	//我的关注
	public static final String	getMyFollow				= "friend/myFollow";
	//关注
	public static final String	follow					= "friend/follow";
	//取消关注
	public static final String	unFollow				= "friend/unFollow";
	//通讯录
	public static final String	uploadPhoneBook			= "friend/uploadPhoneBook";
	//他关注的人
	public static final String	hisFollow				= "friend/hisFollow";
	//关注他的人
	public static final String	hisFans					= "friend/hisFans";
	//我的好友
	public static final String	myFriends				= "friend/myFollowWithCharactor";
	//识别二维码查询好友
	public static final String	findByQrCode			= "friend/findByQrCode";
	//推荐好友一进加载更多接口
	public static final String	recommendMore			= "recommendFriend/recommendMore";

	//热点接口
	//搜索热点
	public static final String	searchNews				= "search/searchNews";
	//查看热点详情
	public static final String	findNewsById			= "news/findById";
	//按类型获取热点
	public static final String	findNewsByType			= "news/findByType";
	//获取热点类型
	public static final String	findTypes				= "news/findTypes";

	/** 常见问题 */
	public static final String	findFaqByTypeName		= "faq/findByTypeName";

	/** 等级 */
	//查看勋章图片等相关信息
	public static final String	findByType				= "brochure/findByType";

	/** 商品相关 */
	public static final String	findCommodityList		= "commodity/findCommodityList";
	/**
	 * Shares the commodity group with findCommodityList.
	 */
	public static final String	exchangeGoods			= "commodity/exchangeGoods";

	//系统消息列表
	public static final String	findNotice				= "notice/findNotice";
	//消息未读数量
	public static final String	countNotice				= "notice/countNotice";
	//系统消息删除
	public static final String	deleteNotice			= "notice/deleteNotice";
	//系统消息全部删除
	public static final String	deleteAllNotice			= "notice/deleteAllNotice";
	//系统消息已读更新
	public static final String	updateRead				= "notice/updateRead";
	//系统消息全部已读
	public static final String	readAllNotice			= "notice/updateAllRead";
	//查看设置
	public static final String	getPrivacySetting		= "setting/findMySettings";
	//修改隐私设置
	public static final String	updatePrivacySetting	= "setting/updatePrivacySetting";
	//修改消息提示设置
	public static final String	updateMessageSetting	= "setting/updateMessageSetting";

	//名教练
	public static final String	famousCoach				= "coach/famousCoach";
	//运动项目
	public static final String	findSportItems			= "coach/findSportItems";
	//健康项目
	public static final String	findHealthItems			= "coach/findHealthItems";

	/** 教练资料相关 */
	public static final String	updateCertification		= "material/createOrUpdateCert";
	/**
	 * findMyGyms and getGym hold the same path, so either name reaches the same endpoint.
	 */
	public static final String	findMyGyms				= "material/findMyGyms";
	public static final String	getGym					= "material/findMyGyms";
	/**
	 * The field name says update but the path action is addGym, so one endpoint backs both naming
	 * styles.
	 */
	public static final String	updateGym				= "material/addGym";
	public static final String	deleteGym				= "material/deleteGym";
	public static final String	delHealthItems			= "material/delHealthItems";
	public static final String	getMyHealthItems		= "material/findMyHealthItems";
	public static final String	getCertification		= "material/findCert";
	/**
	 * The createOrUpdate prefix in the path means one call covers both first submission and later
	 * edits; getIdCard reads the result back.
	 */
	public static final String	updateIdCard			= "material/createOrUpdateIdcard";
	public static final String	getIdCard				= "material/findIdcard";
	public static final String	updateWorkCard			= "material/createOrUpdateWorkcard";
	public static final String	getWorkCard				= "material/findWorkcard";
	public static final String	addSportItem			= "material/addSportItems";
	public static final String	delSportItems			= "material/delSportItems";
	public static final String	getMySportItems			= "material/findMySportItems";
	/**
	 * Uses the motion group, while findMotionList further up uses course/findMotionList; the two
	 * share an action name but are different endpoints.
	 */
	public static final String	findCoachMotionList		= "motion/findMotionList";
	public static final String	findMotionCoach			= "motion/findMotionCoach";
	/**
	 * Another banner action, in the motion group; getCourseBanner and cookbookBanner use the same
	 * action name under their own groups.
	 */
	public static final String	getMotionBanner			= "motion/banner";
	public static final String	updateOffer				= "material/createOrUpdateOffer";
	public static final String	getOffer				= "material/findOffer";
	/**
	 * findCoachStatus and checkStatus both query the material group but name different actions,
	 * findCoachStatus and findMaterialStatus.
	 */
	public static final String	findCoachStatus			= "material/findCoachStatus";
	public static final String	checkStatus				= "material/findMaterialStatus";
	public static final String	getRecommendImg			= "material/findRecommendImg";
	public static final String	updateRecommendImg		= "material/updateRecommendImg";
	/**
	 * Placed among coach material fields, yet its group is dateOrder, the same group as the
	 * publish payment paths.
	 */
	public static final String	getDeposit				= "dateOrder/getDeposit";
	//报名约会
	public static final String	addCandidate			= "candidate/addCandidate";
	/**
	 * Reads from the candidate group that addCandidate writes to.
	 */
	public static final String	getCandidate			= "candidate/findCandidate";
	//提现账户
	public static final String	addWithdrawAccount		= "moneyAccount/addWithdrawAccount";
	/**
	 * The withdraw-account paths all use the moneyAccount group, as do the pay-password paths that
	 * follow.
	 */
	public static final String	updateWithdrawAccount	= "moneyAccount/updateWithdrawAccount";
	/**
	 * The action name deleteAccount drops the Withdraw word that its siblings carry, so the path
	 * text differs from the field pattern.
	 */
	public static final String	deleteAccount			= "moneyAccount/deleteAccount";
	/**
	 * Read counterpart of addWithdrawAccount and updateWithdrawAccount.
	 */
	public static final String	getWithdrawAccount		= "moneyAccount/findWithdrawAccount";

	//支付密码相关
	public static final String	setPayPassword			= "moneyAccount/setPayPassword";
	/**
	 * Points at moneyAccount/updatePassword, which differs from updatePwd's user/updatePassword;
	 * the group decides whether the pay password or the login password changes.
	 */
	public static final String	changePayPwd			= "moneyAccount/updatePassword";
	/**
	 * Parallel to getImageCode, but in the moneyAccount group rather than account.
	 */
	public static final String	getPayPwdImageCode		= "moneyAccount/getImgCode";

	//黑名单相关
	public static final String	blockList				= "blacklist/page";
	/**
	 * blockSingle maps to add for one entry, while block maps to addBatch for several.
	 */
	public static final String	blockSingle				= "blacklist/add";
	/**
	 * The shorter field name goes to the batch action; check the path, not the name, when picking
	 * between single and batch blocking.
	 */
	public static final String	block					= "blacklist/addBatch";
	/**
	 * One removal path serves entries added by either add action.
	 */
	public static final String	removeBlock				= "blacklist/remove";

	//招募
	//报名约会列表
	public static final String	findCandidateTeamIsCheck	= "candidate/findCandidateTeamIsCheck";
	//选人
	public static final String	pickCandidate				= "candidate/pickCandidate";
	//取消报名
	public static final String	deleteCandidate				= "candidate/deleteCandidate";
	//候选人约会详情
	public static final String	getDateExplainDetail		= "candidate/getDateExplainDetail";
	//锁定候选人的列表
	public static final String	getLockedCandidates			= "confirmDate/findLockedCandidate";

	//视频广告
	public static final String	getVideoAdvertise			= "advertise/getVideoAdvertise";
	//分享成功次数
	public static final String	getShareSuccessTimes		= "millionaire/getShareSuccessTimes";
	//跑步分享领豆子
	public static final String	runShareGetCoin				= "runRecond/runShareGetCoin";
	//骑车领豆子
	public static final String	cycleShareGetCoin			= "runRecond/cycleShareGetCoin";
	/**
	 * Task paths live in the date group even though they are declared beside the share-reward and
	 * cookbook fields.
	 */
	public static final String	findTask					= "date/findTask";
	/**
	 * Counterpart of findTask in the same group.
	 */
	public static final String	submitTask					= "date/submitTask";
	/**
	 * Another banner action, this time under cookbook.
	 */
	public static final String	cookbookBanner				= "cookbook/banner";
	/**
	 * findCookbookShow and findRecommendCookbook share the cookbook group with the food-guide
	 * block below.
	 */
	public static final String	findCookbookShow			= "cookbook/findCookbookShow";
	/**
	 * Recommendation list for cookbooks, distinct from the push-list paths in the food-guide
	 * block.
	 */
	public static final String	findRecommendCookbook		= "cookbook/findRecommendCookbook";

	/*万元大咖查看打赏列表*/
	public static final String findIncomePage = "millionaire/findIncomePage";
	/*万元大咖 秘籍列表*/
	public static final String findEsotericaList = "millionaire/findEsotericaList";
	/*万元大咖 秘籍详情*/
	public static final String findEsotericaDetail ="millionaire/findEsotericaDetail";
	/*万元大咖 弹幕列表*/
	public static final String	getDanmakuList			= "millionaire/getDanmakuList";
	/*微信生成订单*/
	public static final String createOrderWeChat	="esotericaOrder/createOrderWechat";
	//得到阿里订单信息
	public static final String getZFBSign = "esotericaOrder/getZFBSign";
	/**
	 * Bare deal action in the esotericaOrder group, parallel to recharge/deal used by
	 * rechargeByAlipay.
	 */
	public static final String deal = "esotericaOrder/deal";
	//钱包支付
	public static final String payByWallet	= "esotericaOrder/payByWallet";

	/**
	 * Ends with a slash, so whatever follows is appended as the next path segment rather than as a
	 * query string.
	 */
	public static final String wechatCallBack  = "esotericaOrder/wechatPayNotify/";
	//食物列表
	public static final String selectFoodList= "foodRecond/selectFoodList";
	//食物分类
	public static final String selectFoodType="foodRecond/selectFoodType";
	//饮食记录类型列表
	public static final String selectFoodRecondTypeList ="foodRecond/selectFoodRecondTypeList";
	//更改食物摄入量
	public static final String updateFoodRecond = "foodRecond/updateFoodRecond";
	//按日期获取用户饮食记录类型列表
	public static final String selectFoodRecondTypeListByUserIdAndDate = "foodRecond/selectFoodRecondTypeListByUserIdAndDate";
	//按日期和记录类型获取饮食记录
	public static final String selectFoodRecondByDateAndRecondTypeId = "foodRecond/selectFoodRecondByDateAndRecondTypeId";
	//按日期获取饮食记录列表
	public static final String selectFoodRecondListByDate ="millionaire/selectFoodRecondListByDate";
	//运动记录统计 查看某一天锻炼数据
	public static final String selectTrainRecondListByDate ="trainRecond/selectTrainRecondListByDate";
	//某天锻炼记录
	public static final String trainCalendarByDay = "trainRecond/trainCalendarByDay";
	//月锻炼记录
	public static final String trainCalendarByMonth ="trainRecond/trainCalendarByMonth";
	//周锻炼记录
	public static final String trainCalendarByWeek ="trainRecond/trainCalendarByWeek";

	//美食指南********************start*******************************/
	public static final String findPushMenuList = "cookbook/findPushList";
	/**
	 * The food-guide paths all share the cookbook group; the field names, not the groups, separate
	 * them from the course fields.
	 */
	public static final String findListByRecommendId	=	"cookbook/findListByRecommendId";
	/**
	 * The action name findById also appears under news for findNewsById; only the group segment
	 * keeps them apart.
	 */
	public static final String findById	=	"cookbook/findById";
	/**
	 * Part of the cookbook group that the food-guide banners mark off.
	 */
	public static final String	findGoal		=	"cookbook/findGoal";
	/**
	 * Lists cookbook entries by type; findCookbookTypes below supplies the type list.
	 */
	public static final String	findListByTypeId =	"cookbook/findListByTypeId";
	/**
	 * Same trailing action as findListByPushId, but cookbook instead of course.
	 */
	public static final String	findMenuListByPushId		=	"cookbook/findListByPushId";
	/**
	 * Source of the types that findListByTypeId filters by.
	 */
	public static final String	findCookbookTypes	=	"cookbook/findCookbookTypes";

	/**
	 * Last member of the food-guide block, in the same cookbook group.
	 */
	public static final String getFoodGuides			=	"cookbook/getFoodGuides";

	//美食指南********************end*******************************/

	//百度鹰眼获取最新轨迹点
	public static final String getlatestpoint = "http://yingyan.baidu.com/api/v3/track/getLatestPoint";

	/**
	 * Belongs to the candidate group used by the recruiting paths below it.
	 */
	public static final String customPhone = "candidate/customPhone";

	/** 召集相关 */

	//提交约会说明
	public static final String dateExplain = "candidate/dateExplain";
	//约会点赞列表
	public static final String getDateLikeList = "datePraise/getDateLikeList";
	//发起人解锁报名人释放订金 取消
	public static final String notChooseCancelCandidate = "candidate/notChooseCancelCandidate";
	//申请退款
	public static final String applyCancelCandidate = "candidate/applyCancelCandidate";
	//发起人查看候选人申请退款列表
	public static final String pageApplyCancelCandidateList = "candidate/pageApplyCancelCandidateList";
	//发起人对候选人退款
	public static final String dealApplyCancelCandidate = "candidate/dealApplyCancelCandidate";
	//候选人撤销退款申请
	public static final String revokeApplyCancelCandidate = "candidate/revokeApplyCancelCandidate";
	//候选人撤销约会说明
	public static final String revokeDateExplain = "candidate/revokeDateExplain";
	//候选人点击签到
	public static final String signInByCandidate = "confirmDate/signInByCandidate";
	//发起人点击签到
	public static final String signInByLauncher = "confirmDate/signInByLauncher";
	//补报单独签到
	public static final String signInByCandidateReplace = "confirmDate/signInByCandidateReplace";
	//候选人点击确认完成
	public static final String doneByCandidate = "confirmDate/confirmByCandidate";
	//发起人点击确认完成
	public static final String doneByOwner = "confirmDate/confirmByLauncher";

	/**
	 * Completes the material health-item set with delHealthItems and getMyHealthItems; the plural
	 * action name differs from the singular field name.
	 */
	public static final String addHealthItem = "material/addHealthItems";

	//把正文包装成适配手机屏幕的完整html
	public static String getHtmlData(String bodyHTML) {
		// The viewport meta sets layout width to the device width at scale 1 and turns off user
		// zoom. The img rule caps images at the container width, and auto height keeps their
		// ratio. Links, visited or not, show white and without underline.
		String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} a {color: white} a:link{color: white; text-decoration:none}</style></head>";
		// bodyHTML goes in verbatim, with no escaping, so it must already be markup.
		// getHtmlData("<p>hi</p>") gives "<html>" + head + "<body><p>hi</p></body></html>". A null
		// argument becomes the text null in the body, because Java string concatenation turns null
		// into "null".
		return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
	}
}
