/*
 * Shows the cheats screen: a video banner with scrolling avatar captions, a pager of introduce
 * pages with indicator dots, all-time and today income lists with the user's own rank, and share
 * actions. init sets up adapters, the WeChat and QQ handles, a bus subscription and the caption
 * view, then asks the presenter for data. The presenter answers through the obtain callbacks,
 * which fill the views and the shared fields millionaireBean, historyIncomeList and hasBuy.
 * Visibility hints are routed into onResume and onPause, which build the share dialog once,
 * refresh data and pause or resume the captions. Captions loop on a background thread and are
 * drawn on the main thread.
 */
package com.bm.bestrong.view.course.cheats;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.adapter.InComeListAdapter;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.DanmakuBean;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.MillionaireBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.CheatsPresenter;
import com.bm.bestrong.utils.CenteredImageSpan;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.VideoUrl;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.course.searchresult.CheatsIntroduceFragment;
import com.bm.bestrong.view.interfaces.CheatsView;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.StartRoadDialog;
import com.bm.bestrong.widget.StartRoadShareDialog;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.NoScrollingListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheatsFragment extends BaseFragment<CheatsView, CheatsPresenter> implements CheatsView {

    /**
     * Side length in pixels of the square WeChat share thumbnail, so the app logo is scaled to 150
     * by 150.
     */
    private static final int THUMB_SIZE = 150;

    @Bind(R.id.rl_video)
    RelativeLayout videoLayout;
    @Bind(R.id.vp_cheats)
    ViewPager vpCheats;
    @Bind(R.id.iv_video)
    ImageView ivVideo;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.danmaku_view)
    DanmakuView danmakuView;
    @Bind(R.id.tv_shbbp_introduce)
    TextView tvShbbpIntroduce;
    @Bind(R.id.tv_shbbp_see_detail)
    TextView tvShbbpSeeDetail;
    @Bind(R.id.ll_dot_container)
    LinearLayout llDotContainer;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.v_all_line)
    View vAllLine;
    @Bind(R.id.tv_today_money)
    TextView tvTodayMoney;
    @Bind(R.id.tv_today_line)
    View tvTodayLine;
    @Bind(R.id.ls_all)
    NoScrollingListView lsAll;
    @Bind(R.id.ls_today)
    NoScrollingListView lsToday;
    @Bind(R.id.tv_buy_cheats)
    TextView tvBuyCheats;
    @Bind(R.id.tv_open_road)
    TextView tvOpenRoad;
    @Bind(R.id.text_switcher)
    TextSwitcher textSwitcher;


    @Bind(R.id.ll_my_income)
    LinearLayout myIncomeLayout;
    @Bind(R.id.tv_my_level)
    TextView myRankLevel;
    @Bind(R.id.iv_my_avatar)
    CircleImageView myRankAvatar;
    @Bind(R.id.tv_my_nickname)
    TextView myRankNickname;
    @Bind(R.id.tv_my_money)
    TextView myRankMoney;

    /**
     * Collects every list passed to obtainIncomeList with type 1; the share summaries read their
     * first three entries.
     */
    private List<InComeBean> historyIncomeList = new ArrayList<>();
    private InComeListAdapter historyAdapter, todayAdapter;
    /**
     * Stays null until obtainMillionaireData runs; the detail clicks and setMyRankData check it
     * before reading.
     */
    private MillionaireBean millionaireBean;

    /**
     * Holds one dot per pager page in page order, so a pager position is also an index into this
     * list.
     */
    private List<ImageView> images = new ArrayList<>();
    /**
     * Changed only by obtainMillionaireData: an isBuy of 2 clears it, 1 sets it, and any other
     * value keeps the previous value.
     */
    private boolean hasBuy = false;


    private IWXAPI api = null;
    private Tencent mTencent;

    private StartRoadDialog roadDialog;
    private StartRoadShareDialog shareDialog;

    /**
     * Becomes true the first time onResume runs while the fragment is visible, so the share dialog
     * setup block runs at most once.
     */
    private boolean isShow;

    /**
     * Running counter used by next(); it only grows, and the modulo in next() turns it into a
     * slogan index.
     */
    private int curStr;


    //弹幕
    private DanmakuContext danmakuContext;
    /**
     * Created in initDanMu and used by loadDanmaAvatar, so initDanMu must run before any avatar
     * download.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Created in initDanMu and reused by BackgroundCacheStuffer.drawBackground for every caption
     * background.
     */
    private Paint paint;

    /**
     * Built once when the fragment instance is created, using the user id UserHelper returns at
     * that moment; copy, WeChat, QQ and Qzone all share this link.
     */
    private String shareUrl = "https://share.example/share/shareTwo?recommendUserId=" + UserHelper.getUserId();
    private final String openId = "YOUR_WECHAT_APP_ID";
    private String shareSuccessTimes;



    @Override
    protected int getLayoutId() {
        return R.layout.fr_cheats;
    }

    /**
     * The two slogans that next() cycles through in the text switcher.
     */
    String[] strs = new String[]{"分享即刻获得高额返利哦~","零风险、零投入、零成本"};

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before every draw of the banner and sets its height from its measured width at a
        // ratio of 211 to 375. For example, a width of 1080 gives 1080 * 211 / 375 = 607 after
        // integer division. Returning true lets that draw continue.
        videoLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = videoLayout.getMeasuredWidth();
                int height = width * 211 / 375;
                videoLayout.getLayoutParams().height = height;
                return true;
            }
        });
        // Two separate adapters: lsAll shows the all-time income list and lsToday shows today's,
        // and obtainIncomeList chooses one of them by type.
        historyAdapter = new InComeListAdapter(getViewContext());
        lsAll.setAdapter(historyAdapter);
        todayAdapter = new InComeListAdapter(getViewContext());
        lsToday.setAdapter(todayAdapter);


        // The WeChat handle is registered with the app id here, and weChatShare later sends its
        // requests through this same handle.
        api = WXAPIFactory.createWXAPI(getViewContext(), openId);
        api.registerApp(openId);

        // The QQ handle used by shareToQQ and shareToQZone.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getViewContext());
        // The bus subscription needs mIUiListener, which field initialisation has already created.
        // initDanMu must run before any obtainDanmaku so that danmakuContext and the HTTP client
        // exist.
        initRxBus();
        initDanMu();

        // Results return asynchronously through obtainStsToken and obtainEsotericaList.
        getPresenter().getStsToken();
        getPresenter().findEsotericaListLimited(true, 10000);
    }

    /**
     * Installs a factory that makes centred 12sp white TextViews with a 2dp bottom margin, then
     * advances the slogan every two seconds.
     */
    private void initTextSwitcher(){
        textSwitcher.setVisibility(View.VISIBLE);
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory(){

            @Override
            public View makeView() {
                TextView t = new TextView(getViewContext());
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                t.setTextColor(Color.WHITE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.bottomMargin = DisplayUtil.dip2px(getViewContext(),2);
                t.setLayoutParams(lp);
                return t;
            }
        });
        // interval(0, 2, SECONDS) ticks at once and then every two seconds. The ticks are moved to
        // the main thread so setText runs on the UI thread, and bindToLifecycle ends the
        // subscription with the fragment's lifecycle as BaseFragment defines it.
        Observable.interval(0,2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<Long>() {
                    @Override
                    public void receive(Long data) {
                        next();
                    }
                });
        // The direct call sets the first slogan at once; the interval's zero-delay tick then
        // advances again shortly after.
        next();
    }
    public void next(){

        // Post-increment picks the slogan and then moves the counter on. With two slogans, counter
        // 0 shows strs[0], 1 shows strs[1] and 2 wraps to 2 % 2 = 0.
        textSwitcher.setText(strs[ curStr++ % strs.length]);
    }


    //初始化eventbus
    private void initRxBus() {
        // QQ share results that reach the app as a bus Intent under this key go through the same
        // listener, so they show the same toasts as onActivityResult.
        RxBus.getDefault().toObservable(Intent.class, "KEY_TENCENT_SHARE").compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Intent>() {
            @Override
            public void receive(Intent data) {
                // handleResultData reads the share outcome from the Intent and reports it to
                // mIUiListener.
                Tencent.handleResultData(data, mIUiListener);
            }
        });
    }


    private void initDanMu() {
        mOkHttpClient = new OkHttpClient();

        // The view is prepared with a parser that yields nothing, so it starts empty and every
        // caption comes later from addDanmaku. The settings below go onto this same context object
        // after prepare.
        danmakuContext = DanmakuContext.create();
        danmakuView.prepare(parser, danmakuContext);

        // init DanmakuContext.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Right-to-left scrolling captions are capped at three lines, and both that type and
        // top-fixed captions are kept from overlapping one another.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        // Stroke style with width 3; duplicate merging is off so repeated texts each show; speed
        // and text scale are set to 1.2. BackgroundCacheStuffer draws each caption with the
        // proxy's release hook.
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // Drawing cache is enabled, and the callback below reacts to none of the view's events.
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {

            }
        });
    }

    /**
     * Parser for prepare(): it returns an empty Danmakus collection, so no captions are preloaded.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * Builds one caption with the avatar as a circular image followed by the text. When the bitmap
     * is null or the view has been released, nothing is added.
     */
    private void addDanmaku(DanmakuBean.Danmaku danmaku, Bitmap bitmap) {

        BaseDanmaku baseDanmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        // the view is released in onDestroy while avatars may still arrive
        if (bitmap != null && danmakuView != null) {
            RoundedBitmapDrawable roundedBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedBitmapDrawable.setCircular(true);
            roundedBitmapDrawable.setAntiAlias(true);
            // The corner radius is set to the longer side, and the bounds match the bitmap so the
            // image span knows how large to draw the avatar.
            roundedBitmapDrawable.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()));
            roundedBitmapDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            baseDanmaku.text = createSpannable(danmaku, roundedBitmapDrawable);
            baseDanmaku.textSize = DisplayUtil.sp2px(getViewContext(), 14);
            // The caption is timed one second after the view's current time, so it enters about a
            // second from now.
            baseDanmaku.setTime(danmakuView.getCurrentTime() + 1000);
            danmakuView.addDanmaku(baseDanmaku);
        }
    }

    /**
     * Builds the caption text. A six-character placeholder carries the avatar span, followed by
     * the nickname with its suffix, the amount with its unit and a closing phrase. Colours are
     * white, then orange-red for the amount, then white. For nickName "Amy" and money 5, the
     * nickname part is 7 characters long, so white covers 0 to 13, orange-red covers 13 to 15 and
     * white covers 15 to 19.
     */
    private SpannableStringBuilder createSpannable(DanmakuBean.Danmaku danmaku, Drawable drawable) {
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image span from spreading onto the text appended
        // after it.
        spannableStringBuilder.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String nicknameTemp = danmaku.nickName + "成功获得";
        String moneyTemp = danmaku.money + "元";
        String textTemp = "奖励金！";
        spannableStringBuilder.append(nicknameTemp);
        spannableStringBuilder.append(moneyTemp);
        spannableStringBuilder.append(textTemp);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length() + nicknameTemp.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFA6149), text.length() + nicknameTemp.length(),
                text.length() + nicknameTemp.length() + moneyTemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE),
                text.length() + nicknameTemp.length() + moneyTemp.length(), spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Cache proxy: nothing is prepared before drawing, and each released caption has its tag
     * cleared.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;
        }
    };

    /**
     * The host pager reports visibility through this hint, which is mapped onto onResume and
     * onPause so that data refresh and caption pausing follow what the user sees. onResume runs
     * only if the fragment is already resumed, so a hint that arrives before resumption is left to
     * the real lifecycle call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The share dialog is created only on the first visible resume. Until then the share
        // button does nothing, because onViewClicked checks for null.
        if (getUserVisibleHint() && !isShow) {
            //分享弹窗
            if (shareDialog == null) {
                shareDialog = new StartRoadShareDialog(getViewContext());
                // Copy, WeChat session, WeChat timeline, QQ and Qzone each call their share
                // method; the Sina entry only shows a toast.
                shareDialog.setStartRoadShareDialogListener(new StartRoadShareDialog.StartRoadShareDialogListener() {
                    @Override
                    public void onCopyClick() {
                        clipboard();
                    }

                    @Override
                    public void onWechatShareClick() {
                        weChatShare(0);
                    }

                    @Override
                    public void onfriendCircleShareClick() {
                        weChatShare(1);
                    }

                    @Override
                    public void onSinaShareClick() {
                        ToastMgr.show("正在开发，敬请期待...");
                    }

                    @Override
                    public void onQqShareClick() {
                        shareToQQ();
                    }

                    @Override
                    public void onQzoneShareClick() {
                        shareToQZone();
                    }
                });
            }
            isShow = true;
        }
        // Runs on every resume, whether visible or not, including the extra resumes that
        // setUserVisibleHint triggers.
        getPresenter().selectFoodRecondListByDate();
        // Resumes only a prepared view that is paused; the view is null after onDestroy.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and then nulling the view makes later addDanmaku, onResume and onPause calls
        // skip it.
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }


    //分享到微信
    private void weChatShare(int flag) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //填写网页的url
        webpageObject.webpageUrl = shareUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        //填写网页标题、描述、位图
        msg.title = "我在聚动圈已经一夜暴富了，快来转发吧！";
        // The description is the same summary that QQ and Qzone use, built from the first three
        // collected income entries.
        msg.description = getShareDescriptionByAllInComeList(historyIncomeList);
        // The logo is scaled to a THUMB_SIZE square, and the full-size bitmap is recycled because
        // only the scaled copy is used afterwards.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        //生成缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // The scene comes from the caller: the WeChat button passes 0 for a chat and the
        // friend-circle button passes 1 for the timeline.
        req.scene = flag;

        //调用api接口发送数据到微信
        api.sendReq(req);

    }

    private String buildTransaction(final String type) {
        // Prefixes the current milliseconds with the type, so "webpage" gives "webpage" followed
        // by the digits; a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    protected CheatsPresenter createPresenter() {
        return new CheatsPresenter();
    }

    /**
     * Adds one 8dp dot with 3dp side margins to the container for each page, marks the first dot
     * selected and highlights the page being scrolled.
     */
    private void initDot(List<Fragment> list) {
        //初始化点
        for (int i = 0; i < list.size(); i++) {
            ImageView image = new ImageView(getViewContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getViewContext(), 8), DisplayUtil.dip2px(getViewContext(), 8));
            params.setMargins(DisplayUtil.dip2px(getViewContext(), 3), 0, DisplayUtil.dip2px(getViewContext(), 3), 0);
            image.setLayoutParams(params);
            if (i == 0) {
                image.setBackground(getResources().getDrawable(R.drawable.round_selected_style));
            } else {
                image.setBackground(getResources().getDrawable(R.drawable.round_unselected_style));
            }
            images.add(image);
            llDotContainer.addView(image);
        }
        //监听viewpager切换事件
        vpCheats.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll event resets all dots and then highlights the dot at the position
                // reported by onPageScrolled, so the highlight follows the page index as the user
                // swipes.
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setBackground(getResources().getDrawable(R.drawable.round_unselected_style));
                }
                images.get(position).setBackground(getResources().getDrawable(R.drawable.round_selected_style));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_shbbp_introduce, R.id.tv_shbbp_see_detail, R.id.tv_all_money, R.id.tv_today_money,
            R.id.tv_income_see_more,R.id.tv_buy_cheats, R.id.tv_open_road})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view; both introduce and see-detail open the web
        // detail page.
        switch (view.getId()) {
            case R.id.tv_shbbp_introduce://点击介绍
            case R.id.tv_shbbp_see_detail:
                // The detail page opens only after obtainMillionaireData has stored the bean; an
                // earlier click does nothing.
                if (millionaireBean != null)
                    startActivity(WebActivity.getLaunchIntent(getViewContext(),
                            "一夜暴富", null, millionaireBean.getMillionaire().getDetail(), false));
                break;
            // The two tab cases mirror each other: they swap the underline, the text colour and
            // which list is visible, then show the matching personal rank.
            case R.id.tv_all_money://累计奖金
                vAllLine.setVisibility(View.VISIBLE);
                tvTodayLine.setVisibility(View.INVISIBLE);
                tvAllMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTodayMoney.setTextColor(getResources().getColor(R.color.white));
                lsAll.setVisibility(View.VISIBLE);
                lsToday.setVisibility(View.GONE);
                setMyRankData(true);
                break;
            case R.id.tv_today_money://今日排行
                vAllLine.setVisibility(View.INVISIBLE);
                tvTodayLine.setVisibility(View.VISIBLE);
                tvTodayMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAllMoney.setTextColor(getResources().getColor(R.color.white));
                lsAll.setVisibility(View.GONE);
                lsToday.setVisibility(View.VISIBLE);
                setMyRankData(false);
                break;
            case R.id.tv_income_see_more://查看更多
                startActivity(CheatsInComeActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.tv_buy_cheats:
                startActivity(BuyCheatsActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.tv_open_road://分享赚钱


                // The dialog is null until the first visible onResume, so an earlier click does
                // nothing.
                if (shareDialog != null) {
                    shareDialog.show();
                }

                break;
        }
    }


    @Override
    public void obtainMillionaireData(final MillionaireBean data) {
        // hasBuy is also saved on the stored user, so other screens that read the user see the
        // purchase state.
        if (2 == data.getIsBuy()) {
            hasBuy = false;
        } else if (1 == data.getIsBuy()) {
            hasBuy = true;
        }
        User user = UserHelper.getUser();
        if (user != null) {
            user.setIsBuyCheats(hasBuy);
            UserHelper.saveUser(user);
        }
        this.millionaireBean = data;
        //赋值顶部
        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), ivVideo, ImageUrl.getPublicSpaceCompleteUrl(data.getMillionaire().getVedioImg()));
        tvShbbpIntroduce.setText(data.getMillionaire().getSketch());
        // The play listener captures this data, so a later call replaces it with one that uses the
        // newer video.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SingleVideoPlayActivity.getLaunchIntent(getViewContext(),
                        VideoUrl.getPrivateVideoUrl(getViewContext(), data.getMillionaire().getVedioUrl()),
                        data.getMillionaire().getVedioImg()));
            }
        });
    }


    private void setMyRankData(boolean isAllRank) {
        // Returns early, leaving myIncomeLayout as it was, when there is no bean or the chosen
        // tab's rank is null.
        if (millionaireBean == null || (isAllRank ? millionaireBean.myRankFromAll : millionaireBean.myRankToday) == null) return;
        myIncomeLayout.setVisibility(View.VISIBLE);
        if (isAllRank) {
            myRankLevel.setText(millionaireBean.myRankFromAll.rank);
            myRankMoney.setText(millionaireBean.myRankFromAll.amount + "元");
        } else {
            myRankLevel.setText(millionaireBean.myRankToday.rank);
            myRankMoney.setText(millionaireBean.myRankToday.amount + "元");
        }
        // The nickname and avatar always come from the all-time rank. On the today tab with a
        // today rank but no all-time rank, the level and amount are shown and these fields are
        // left unchanged.
        if (millionaireBean.myRankFromAll == null) return;
        myRankNickname.setText(millionaireBean.myRankFromAll.userName);
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), myRankAvatar, ImageUrl.getPublicSpaceCompleteUrl(millionaireBean.myRankFromAll.avatar));
        myRankAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string by concatenating it with an empty string.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), "" + millionaireBean.myRankFromAll.userId));
            }
        });
    }

    @Override
    public void obtainEsotericaList(List<CheatsBean> list, boolean reload) {
        // One introduce page per item, hosted through this fragment's child fragment manager. An empty
        // list gives an empty pager and no dots.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CheatsIntroduceFragment introduceFragment = new CheatsIntroduceFragment();
            introduceFragment.setCheatsBean(list.get(i));
            fragments.add(introduceFragment);
        }

        // The child fragment manager makes the introduce pages belong to this fragment rather than
        // to its activity.
        CoursePagerAdapter adapter = new CoursePagerAdapter(getChildFragmentManager(), fragments, null);
        vpCheats.setAdapter(adapter);

        initDot(fragments);
    }


    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {
        // Type 1 appends to historyIncomeList for the share summaries and replaces the all-time
        // adapter's rows. Type 2 replaces only today's rows, and any other type is ignored.
        switch (type) {
            case 1://全部
                historyIncomeList.addAll(list);
                historyAdapter.replaceAll(list);
                break;
            case 2://今日
                todayAdapter.replaceAll(list);
                break;
        }
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // The token is stored through UserHelper for other code to read.
        UserHelper.saveStsToken(data);
    }

    @Override
    public void obtainSuccessTimes(String times) {
        this.shareSuccessTimes = times;
    }


    @Override
    public void obtainDanmaku(final DanmakuBean danmaku) {
        // Captions start only for a non-empty list while the view is alive. The thread then cycles
        // through the list without end, asking for one avatar every two seconds.
        if (danmaku.list != null && danmaku.list.size() > 0 && danmakuView != null) {//没有数据时暂不考虑
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; ; i++) {
                        // Wrapping the index keeps the loop in range without ending it. With three
                        // items, i runs 0, 1, 2, then 3 % 3 = 0.
                        i = i % danmaku.list.size();
                        //加载弹幕头像
                        loadDanmaAvatar(danmaku.list.get(i));
                        //间隔2秒
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            // An interrupt is printed and the loop keeps going, so interrupting
                            // the thread does not stop it.
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    private void loadDanmaAvatar(final DanmakuBean.Danmaku danmaku) {

        // Downloads the avatar with a blocking OkHttp call on the io scheduler, decodes it and
        // scales it to a 25dp square. Any exception leaves bmp null. onNext is always sent once,
        // possibly with null, and onCompleted is never sent.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bmp = null;
                try {
                    Request request = new Request.Builder()
                            .url(ImageUrl.getPublicSpaceCompleteUrl(danmaku.avatar))
                            .build();
                    Response response = mOkHttpClient.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            byte[] bt = response.body().bytes();
                            bmp = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                            int width = DisplayUtil.dip2px(getContext(), 25);
                            bmp = Bitmap.createScaledBitmap(bmp, width, width, true);
                        }
                    } finally {
                        // The finally block closes the response body whether or not the decode
                        // succeeded.
                        response.body().close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(bmp);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Runs on the main thread because of observeOn; addDanmaku skips null
                        // bitmaps and a released view.
                        addDanmaku(danmaku, bitmap);
                    }
                });
    }


    @Override
    public void onAllPageLoaded() {

    }

    @Override
    public void onLoadingCompleted() {

    }

    /**
     * Draws each caption as a translucent dark pill behind the text instead of an outline.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is set before the parent measures, so the measured width and height already
            // include room for the background.
            danmaku.padding = 25;  // 在背景绘制模式下增加padding
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            // Semi-transparent black background that is inset 15 pixels at the top and bottom. A
            // corner radius equal to the full height rounds the ends completely.
            paint.setColor(0x55000000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(left, top + 15, left + danmaku.paintWidth, top + danmaku.paintHeight - 15, danmaku.paintHeight, danmaku.paintHeight, paint);
            } else {
                // Before Lollipop the same area is filled as a plain rectangle, because the
                // coordinate overload of drawRoundRect requires API 21.
                canvas.drawRect(left, top + 15, left + danmaku.paintWidth, top + danmaku.paintHeight - 15, paint);
            }
        }
    }





    //复制
    private void clipboard() {
        // Copies shareUrl to the system clipboard as plain text and confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastMgr.show("已复制");

    }

    /**
     * One listener instance is shared by the bus subscription, onActivityResult and both QQ share
     * calls, so every outcome shows the same toasts.
     */
    private MyIUiListener mIUiListener = new MyIUiListener();

    class MyIUiListener implements IUiListener {


        @Override
        public void onComplete(Object o) {
            ToastMgr.show("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("UiError", uiError.errorMessage);
            ToastMgr.show("分享失败");
        }

        @Override
        public void onCancel() {
            ToastMgr.show("已取消分享");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is first offered to the QQ SDK with the shared listener. For the
        // request and result codes checked below, the data is also passed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);

        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }


    private void shareToQQ() {
        // The QQ share carries the same title, summary and link as the WeChat share, plus a logo
        // image URL.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我在聚动圈已经一夜暴富了，快来转发吧！");
        params.putString("summary", getShareDescriptionByAllInComeList(historyIncomeList));
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", "http://assets.example/res/share_logo.png");
        // The SDK call is posted to the main thread handler, so it runs on the UI thread whichever
        // thread called shareToQQ.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(getActivity(), params, mIUiListener);
            }
        });
    }

    private void shareToQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我在聚动圈已经一夜暴富了，快来转发吧！");
        params.putString("summary", getShareDescriptionByAllInComeList(historyIncomeList));
        params.putString("targetUrl", shareUrl);
        // Qzone takes its image as a list under the same key, where the QQ share takes a single
        // string.
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("http://assets.example/res/share_logo.png");
        params.putStringArrayList("imageUrl", imgUrlList);
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(getActivity(), params, mIUiListener);
            }
        });
    }

    /**
     * Null or empty lists give the no-records text. Otherwise the text names at most the first
     * three entries, joined by commas and ended with an exclamation mark. For example, A with 5
     * and B with 3 give "A已经获利5元，B已经获利3元！".
     */
    private String getShareDescriptionByAllInComeList(List<InComeBean> list) {
        String sb = "";
        if (list == null) {
            sb = "暂无收益记录";
        } else if (list.size() == 0) {
            sb = "暂无收益记录";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            if (list.size() <= 3) {
                for (int i = 0; i < list.size(); i++) {
                    InComeBean inCome = list.get(i);
                    if (i == list.size() - 1) {
                        stringBuffer.append(inCome.userName + "已经获利" + inCome.amount + "元！");
                    } else {
                        stringBuffer.append(inCome.userName + "已经获利" + inCome.amount + "元，");
                    }
                }
            } else {//大于三个
                // With more than three entries only indexes 0 to 2 are used, and index 2 takes the
                // closing exclamation mark.
                for (int i = 0; i < 3; i++) {
                    InComeBean inCome = list.get(i);
                    if (i == 2) {
                        stringBuffer.append(inCome.userName + "已经获利" + inCome.amount + "元！");
                    } else {
                        stringBuffer.append(inCome.userName + "已经获利" + inCome.amount + "元，");
                    }
                }
            }
            sb = stringBuffer.toString();
        }
        return sb;
    }

}
