/*
 * Shows a recorded run or cycle trace on a map together with its distance, pace, time and
 * calories, and lets the user share a screenshot of it or attach it to a new dynamic. The launch
 * Intent carries a start time, a run flag and an optional TraceResult; without a result, the share
 * icon and the result panel are hidden. renderTrace draws the track through MapUtil and centres
 * the map, and only after that can printMapScreen snapshot the map and printScreen capture the
 * window to a file for WeChat, QQ, QZone or NewDynamicActivity. A completed share, reported by the
 * QQ listener or an RxBus event, asks the presenter for the share reward.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.TraceResult;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.TracePresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.trace.BitmapUtil;
import com.bm.bestrong.utils.trace.MapUtil;
import com.bm.bestrong.view.interfaces.TraceView;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;
import com.bm.bestrong.widget.CustomShareDialog;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.utils.uploader.ImageUploadHelper;
import com.calmeto.views.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TraceActivity extends BaseActivity<TraceView, TracePresenter> implements TraceView {

    /**
     * Intent extra keys, read back by getStartTime, isRun and getResult.
     */
    public static final String EXTRA_IS_RUN = "EXTRA_IS_RUN";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.bg)
    View bg;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_cal)
    TextView tvCal;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll_actions)
    LinearLayout llActions;
    @Bind(R.id.rl_result)
    RelativeLayout rlResult;
    @Bind(R.id.iv_map)
    ImageView ivMap;

    /**
     * Launch Intent without a result: getResult then returns null, so init hides the share icon
     * and the result panel.
     */
    public static Intent getLauncher(Context context, long startTime, boolean isRun) {
        return new Intent(context, TraceActivity.class)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_IS_RUN, isRun);
    }

    /**
     * The result is read back with getSerializableExtra, so it has to arrive as a Serializable
     * TraceResult.
     */
    public static Intent getLauncher(Context context, long startTime, TraceResult result, boolean isRun) {
        return new Intent(context, TraceActivity.class)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_RESULT, result)
                .putExtra(EXTRA_IS_RUN, isRun);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_trace;
    }

    /**
     * helper is the shared MapUtil instance. map stays null until renderTrace receives at least
     * one point, and printMapScreen refuses to snapshot while it is null.
     */
    private MapUtil helper;
    private BaiduMap map;

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        BitmapUtil.init();

        helper = MapUtil.getInstance();
        helper.init(mapView);

        TraceResult result = getResult();
        if (result == null) {
            ivShare.setVisibility(View.GONE);
            rlResult.setVisibility(View.GONE);
        } else {
            User user = UserHelper.getUser();
            if (user != null) {
                GlideLoadUtil.loadWithDefaultCircle(this, ivAvatar, ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()));
                tvName.setText(user.getNickName());
            }
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Uses the current time, not the trace's own time. Calendar.MONTH is zero-based, hence
            // the +1. Only the minutes are padded to two digits, so 9 hours and 5 minutes show as
            // 9:05.
            String text = calendar.get(Calendar.MONTH) + 1 + "月" +
                    calendar.get(Calendar.DAY_OF_MONTH) + "日" + " " +
                    calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                    String.format("%02d", calendar.get(Calendar.MINUTE));
            tvDate.setText(text);
            tvDistance.setText(MoneyOperation.format(result.distance));
            tvSpeed.setText(result.pace);
            tvTime.setText(TimeUtil.secToTime(result.time));
            tvCal.setText(String.valueOf(result.kCal));
        }

        // Each dialog option becomes a share code that printScreen switches on once the screenshot
        // exists: 1 is a WeChat chat, 2 is the WeChat timeline, 3 (the Sina option) only shows a
        // toast, 4 is QQ and 5 is QZone.
        shareDialog = new CustomShareDialog(getViewContext());
        shareDialog.setSportCalendarShareDialogListener(new CustomShareDialog.SportCalendarShareDialogListener() {
            @Override
            public void onWechatShareClick() {
                printMapScreen(1);
            }

            @Override
            public void onfriendCircleShareClick() {
                printMapScreen(2);
            }

            @Override
            public void onSinaShareClick() {
                printMapScreen(3);
            }

            @Override
            public void onQqShareClick() {
                printMapScreen(4);
            }

            @Override
            public void onQzoneShareClick() {
                printMapScreen(5);
            }
        });
        // api and mTencent are created once here and used later by weChatShare, shareToQQ and
        // shareToQZone.
        api = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getViewContext());

        // Each string posted under "KEY_WE_CHAT_SHARE" while this screen lives asks the presenter
        // for the share reward for this record. isRun() decides whether the run or the cycle
        // variant is requested.
        RxBus.getDefault().toObservable(String.class, "KEY_WE_CHAT_SHARE").compose(bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                if (isRun()) {
                    presenter.runShareGetCoin(getId());
                } else {
                    presenter.cycleShareGetCoin(getId());
                }
            }
        });
    }

    @Override
    protected TracePresenter createPresenter() {
        return new TracePresenter();
    }

    /**
     * Centres the map on the given point at zoom level 18. This is the only place map is assigned.
     */
    private void initMap(LatLng point) {
        map = mapView.getMap();
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map lifecycle is forwarded to helper here and in onResume and onPause.
        helper.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public long getStartTime() {
        // Falls back to the current time in seconds (millis / 1000) when no start time was passed.
        return getIntent().getLongExtra(EXTRA_START_TIME, System.currentTimeMillis() / 1000);
    }

    @Override
    public boolean isRun() {
        // A missing flag counts as a run.
        return getIntent().getBooleanExtra(EXTRA_IS_RUN, true);
    }

    @Override
    public TraceResult getResult() {
        return (TraceResult) getIntent().getSerializableExtra(EXTRA_RESULT);
    }

    @Override
    public void renderTrace(List<LatLng> points) {

        // A TraceResult's own isRun takes precedence. The Intent flag is used only when no result
        // was passed.
        boolean isRun;
        if (getResult() == null) {
            isRun = isRun();
        } else {
            isRun = getResult().isRun;
        }
        helper.drawHistoryTrack(points, true, 0, isRun);
        // With an empty list nothing is centred and map stays null, so a later share attempt shows
        // the map-failure toast.
        if (points.size() > 0) {
            initMap(points.get(0));
        }
    }

    private CustomShareDialog shareDialog;

    /**
     * Reads the id from the passed result, so it relies on a TraceResult being present. Both
     * reward paths call it.
     */
    @Override
    public long getId() {
        return getResult().id;
    }

    /**
     * Passing null makes printScreen hand the screenshot to NewDynamicActivity instead of a share
     * target.
     */
    @OnClick(R.id.tv_share)
    public void shareInCircle() {
        printMapScreen(null);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    /**
     * The map is captured through BaiduMap's snapshot and shown in ivMap, so the later window
     * capture contains the map as an ordinary image. Posting to ivMap lets the bitmap be laid out
     * and drawn before printScreen captures the window.
     */
    private void printMapScreen(final Integer shareTo) {
        if (map == null) {
            ToastMgr.show("地图初始化失败");
        } else {
            map.snapshot(new BaiduMap.SnapshotReadyCallback() {
                public void onSnapshotReady(Bitmap snapshot) {
                    ivMap.setVisibility(View.VISIBLE);
                    ivMap.setImageBitmap(snapshot);
                    ivMap.post(new Runnable() {
                        @Override
                        public void run() {
                            printScreen(shareTo);
                        }
                    });
                }
            });
        }
    }

    private void printScreen(final Integer shareTo) {
        // The action buttons are hidden and the result panel is shrunk to 240dp so they stay out
        // of the picture. The capture itself is posted to rlResult so it runs after this layout
        // change takes effect.
        llActions.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlResult.getLayoutParams();
        params.height = DisplayUtil.dip2px(this, 240);
        rlResult.setLayoutParams(params);
        rlResult.post(new Runnable() {
            @Override
            public void run() {
                // Captures the whole decor view through its drawing cache, at its measured width
                // and height.
                View v = getWindow().getDecorView();
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                v.setDrawingCacheEnabled(false);
                v.destroyDrawingCache();
                File file = null;
                try {
                    // On IOException, file stays null and the failure toast below is shown.
                    file = ImageUploadHelper.bitmapToFile(getViewContext(), bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file == null) {
                    showToast("截屏失败");
                } else {
                    if (shareTo != null) {
                        // imagePath is shared state read by weChatShare, shareToQQ and
                        // shareToQZone, so it is set before the switch.
                        imagePath = file.getPath();
                        switch (shareTo) {
                            case 1:
                                weChatShare(SendMessageToWX.Req.WXSceneSession);
                                break;
                            case 2:
                                weChatShare(SendMessageToWX.Req.WXSceneTimeline);
                                break;
                            case 3:
                                ToastMgr.show("正在开发，敬请期待...");
                                break;
                            case 4:
                                shareToQQ();
                                break;
                            case 5:
                                shareToQZone();
                                break;
                        }
                        // The dialog is dismissed for every code, including 3, which only shows a
                        // toast.
                        shareDialog.dismiss();
                    } else {
                        TraceResult result = getResult();
                        // The screenshot path travels to NewDynamicActivity inside the result's
                        // image field.
                        result.image = file.getPath();
                        startActivity(NewDynamicActivity.getLaunchIntent(getViewContext(), result));
                    }
                }
                // Runs on every path, including a failed save: ivMap is hidden again, the controls
                // return and the panel height is set to 280dp.
                ivMap.setVisibility(View.GONE);
                llActions.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                params.height = DisplayUtil.dip2px(getViewContext(), 280);
                rlResult.setLayoutParams(params);
            }
        });
    }

    private void weChatShare(int targetScene) {
        // The saved screenshot is decoded from imagePath and sent as the full image, with a
        // 150×150 scaled copy serving as the thumbnail.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        bmp.recycle();
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current milliseconds, so each request gets
        // a new tag.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = targetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private String imagePath;
    private IWXAPI api = null;

    private MyIUiListener mIUiListener = new MyIUiListener();
    private Tencent mTencent;

    /**
     * Receives QQ and QZone share outcomes. A completed share asks for the same run or cycle
     * reward as the RxBus subscription in init.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            if (isRun()) {
                presenter.runShareGetCoin(getId());
            } else {
                presenter.cycleShareGetCoin(getId());
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("UiError", uiError.errorMessage);
            ToastMgr.show("分享失败");
        }

        @Override
        public void onCancel() {
            ToastMgr.show("取消分享");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to the QQ SDK so that mIUiListener receives the outcome of
        // shareToQQ or shareToQZone.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // QQ SDK request code and its QQ / QZone / legacy share result codes
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Shares the local screenshot at imagePath. The call is posted through ThreadManager's main
     * handler rather than made directly.
     */
    private void shareToQQ() {

        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(TraceActivity.this, params, mIUiListener);
            }
        });
    }

    /**
     * Builds the same request bundle as shareToQQ but sends it to QZone.
     */
    private void shareToQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(TraceActivity.this, params, mIUiListener);
            }
        });
    }
}
