/*
 * Runs a cycling screen that shows time, distance, speed and calories pushed by RidingPresenter,
 * and drives the trace client held by the App object. When the string "KEY_COUNTDOWN_FINISH"
 * arrives on RxBus, the screen starts the trace and gather services and the presenter's timer, and
 * tags tv_go "TAG_PAUSE" so its next click pauses. The trace callbacks record the started state in
 * App fields and in the trackConf preferences; onStart reads those preferences to pick the polling
 * period. A handler loop keeps asking App for the current location. Stopping a ride finishes the
 * activity only after both services report stopped.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.presenter.RidingPresenter;
import com.bm.bestrong.utils.trace.CommonUtil;
import com.bm.bestrong.utils.trace.CurrentLocation;
import com.bm.bestrong.utils.trace.MapUtil;
import com.bm.bestrong.utils.trace.TrackReceiver;
import com.bm.bestrong.view.interfaces.RidingView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.rxbus.RxBus;

/**
 * Implements RidingView, so the presenter sends time and ride figures back through renderTime and
 * renderData.
 */
public class RidingActivity extends BaseActivity<RidingView, RidingPresenter> implements RidingView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_km_text)
    TextView tvKmText;
    @Bind(R.id.tv_km)
    TextView tvKm;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_kcal)
    TextView tvKcal;
    @Bind(R.id.iv_run_goto)
    ImageView ivRunGoto;
    @Bind(R.id.iv_run_finish)
    ImageView ivRunFinish;
    @Bind(R.id.ll_rego_finish)
    LinearLayout llRegoFinish;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.tv_go)
    TextView tvGo;
    @Bind(R.id.iv_lock)
    ImageView ivLock;
    @Bind(R.id.ll_start)
    LinearLayout llStart;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RidingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_riding;
    }

    /**
     * onStart dereferences trackApp, which initTrace sets here, so init has to run before onStart.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initNavBar();
        initRxBus();
        initTrace();
    }

    @Override
    protected RidingPresenter createPresenter() {
        return new RidingPresenter();
    }

    private void initNavBar() {
        nav.setTitle("骑行");
        nav.setTitleColor(Color.WHITE);
        nav.setColorRes(R.color.ride_title_bg_color);
        nav.setBackImage(R.mipmap.icon_back_white);
    }

    /**
     * bindToLifecycle ties the subscription to the activity's lifecycle, so messages stop arriving
     * after it ends. Strings that match no case are ignored.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        switch (data) {
                            case "KEY_SHOW_LOCATION_GO_UNLOCK":
                                ivLocation.setVisibility(View.VISIBLE);
                                tvGo.setVisibility(View.VISIBLE);
                                ivLock.setVisibility(View.VISIBLE);
                                break;
                            // The "TAG_PAUSE" tag is what makes the next tv_go click pause rather
                            // than open the countdown again.
                            case "KEY_COUNTDOWN_FINISH":
                                tvGo.setBackgroundResource(R.mipmap.icon_run_pause);
                                tvGo.setTag("TAG_PAUSE");
                                //开始轨迹
                                startTrace();
                                //开始计时记录数据
                                presenter.startTimer();
                                break;
                        }
                    }
                });
    }

    /**
     * 开始轨迹
     */
    private void startTrace() {
        // 通过轨迹服务客户端mClient开启轨迹服务
        if (trackApp.isTraceStarted) {
            // 停止轨迹服务
            trackApp.mClient.stopTrace(trackApp.mTrace, traceListener);
        } else {
            // 开启轨迹服务
            trackApp.mClient.startTrace(trackApp.mTrace, traceListener);
        }
        // 通过轨迹服务客户端mClient开启收集服务
        if (trackApp.isGatherStarted) {
            // 停止采集服务
            trackApp.mClient.stopGather(traceListener);
        } else {
            // 开启采集服务
            trackApp.mClient.setInterval(2, packInterval);
            // The intervals are set before startGather so gathering begins with them; with
            // packInterval at 4 the call is setInterval(2, 4). startTrace stops each service that
            // is already started and starts it otherwise, so calling it twice turns the services
            // back off.
            trackApp.mClient.startGather(traceListener);
        }
    }

    /**
     * The application object cast to App; it owns the trace client, the trace, the started flags
     * and trackConf used across this screen.
     */
    private App trackApp = null;
    /**
     * 电源管理
     */
    private PowerManager powerManager = null;
    /**
     * Set once the battery optimization request has been shown on this screen.
     */
    private boolean batteryOptRequested = false;
    /**
     * 唤醒锁
     */
    private PowerManager.WakeLock wakeLock = null;
    /**
     * 屏幕与GPS状态广播接收器
     */
    private TrackReceiver trackReceiver = null;

    /**
     * 轨迹服务监听器
     */
    private OnTraceListener traceListener = null;

    /**
     * Track监听器
     */
    private OnTrackListener trackListener = null;

    /**
     * Entity监听器
     */
    private OnEntityListener entityListener = null;

    /**
     * Created during field initialisation on the thread that builds the activity, so the runnables
     * posted to it run on that thread's looper.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    /**
     * Holds the single posted polling loop so it can be removed before it is replaced or stopped.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * Used as the polling period in seconds once gathering is on, and as the second argument to
     * setInterval.
     */
    public int packInterval = 4;

    /**
     * 第一次定位
     */
    private boolean firstLocate = true;

    /**
     * The listeners are created before trackApp is set, but they only read trackApp when a
     * callback fires.
     */
    private void initTrace() {
        initListener();
        trackApp = (App) getApplicationContext();
        powerManager = (PowerManager) trackApp.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Only the preformatted string is shown; the raw time is not used here.
     */
    @Override
    public void renderTime(long time, String parsed) {
        tvTime.setText(parsed);
    }

    /**
     * The speed is written to tv_distance and the distance to tv_km, each through
     * MoneyOperation.format. The calories are shown as a plain integer.
     */
    @Override
    public void renderData(double distance, double speed, int kCal) {
        tvDistance.setText(MoneyOperation.format(speed));
        tvKm.setText(MoneyOperation.format(distance));
        tvKcal.setText(String.valueOf(kCal));
    }

    /**
     * Opens TraceActivity only after the presenter reports a started ride, passing its start time
     * and false.
     */
    @OnClick(R.id.iv_location)
    public void toTrace() {
        if (presenter.isStarted()) {
            startActivity(TraceActivity.getLauncher(getViewContext(), presenter.getStartTime(), false));
        } else {
            showToast("您还没有开始骑行！");
        }
    }

    @OnClick(R.id.tv_go)
    public void pauseOrStart() {
        // A null tag or any tag other than "TAG_PAUSE" means no ride is running, so the countdown
        // opens. Pausing leaves the tag as it is and swaps in the resume and finish row.
        if (tvGo.getTag() != null && tvGo.getTag().toString().equals("TAG_PAUSE")) {
            llRegoFinish.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            //暂停记录数据
            presenter.pauseTimer();
        } else {
            startActivity(CountdownActivity.getLaunchIntent(getViewContext()));
        }
    }

    @OnClick(R.id.iv_lock)
    public void lockScreen() {
        // These three controls stay hidden until "KEY_SHOW_LOCATION_GO_UNLOCK" arrives on RxBus.
        ivLocation.setVisibility(View.INVISIBLE);
        tvGo.setVisibility(View.INVISIBLE);
        ivLock.setVisibility(View.INVISIBLE);
        startActivity(LockScreenActivity.getLaunchIntent(getViewContext()));
        Log.e("aaaaaaaaaa", "lockScreen");
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_no);
    }

    @OnClick(R.id.iv_run_finish)
    public void stop() {
        // With no started ride the screen simply closes. Otherwise a dialog must confirm before
        // the services are stopped.
        if (presenter.isStarted()) {
            new MaterialDialog.Builder(getViewContext())
                    .title("提示")
                    .content("确定结束此次骑行吗?")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 停止采集服务
                            showLoading();
                            // Both stops are requested together. Whichever stop callback sees the
                            // other service already stopped hides this loading and finishes the
                            // activity, so the order the callbacks arrive in does not matter.
                            trackApp.mClient.stopGather(traceListener);
                            // 停止轨迹服务
                            trackApp.mClient.stopTrace(trackApp.mTrace, traceListener);
                            presenter.stop();
                        }
                    })
                    .negativeText("再骑一会儿")
                    .show();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_run_goto)
    public void resume() {
        // Restores the running layout. The tag is still "TAG_PAUSE", so the next tv_go click
        // pauses again.
        llRegoFinish.setVisibility(View.GONE);
        llStart.setVisibility(View.VISIBLE);
        //继续记录数据
        presenter.resumeTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops while the screen is not visible, and onStart posts a fresh loop.
        stopRealTimeLoc();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping a second time is harmless, because removing a runnable that is not posted does
        // nothing.
        stopRealTimeLoc();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both preference keys must exist and be true to poll at packInterval (4 s). Otherwise
        // polling runs every 2 s, for example before a ride or after the stop callbacks have
        // removed the keys.
        if (trackApp.trackConf.contains("is_trace_started") && trackApp.trackConf.contains("is_gather_started")
                && trackApp.trackConf.getBoolean("is_trace_started", false)
                && trackApp.trackConf.getBoolean("is_gather_started", false)) {
            // 开启实时定位
            startRealTimeLoc(packInterval);
        } else {
            // 开启实时定位
            startRealTimeLoc(2);
        }
    }

    /**
     * 开启实时定位
     */
    private void startRealTimeLoc(int interval) {
        // Replaces the held runnable, first removing any earlier one still posted so only one
        // loop runs.
        if (null != realTimeLocRunnable) {
            // Removes any earlier loop before posting a new one; without this, two loops would
            // poll at once.
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * 停止实时定位
     */
    private void stopRealTimeLoc() {
        // The client's own realtime location is stopped as well, whether or not a loop was posted.
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        // 停止实时定位
        trackApp.mClient.stopRealTimeLoc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置终端电源管理状态
        if (Build.VERSION.SDK_INT >= 23) {
            String packageName = trackApp.getPackageName();
            // Asks at most once per activity instance to exempt the app from battery optimisation,
            // and only on API 23 and above.
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);

            if (!isIgnoring && !batteryOptRequested) {
                // The flag is set before launching, so a failed launch or a return to this screen
                // does not ask again.
                batteryOptRequested = true;
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    // A launch that throws, for example when nothing handles the settings action,
                    // is caught and only printed.
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through stop, so a started ride asks for confirmation instead of closing.
        stop();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                try {
                    // A point is used only when the status is 0 and it is not the zero point.
                    if (response.getStatus() == 0) {
                        LatestPoint point = response.getLatestPoint();
                        if (null != point && !CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                            LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                            // The first valid latest point after a start or stop is skipped; later
                            // points overwrite the shared CurrentLocation fields. Either stop
                            // callback sets firstLocate back to true.
                            if (firstLocate) {
                                firstLocate = false;
                            } else {
                                CurrentLocation.locTime = point.getLocTime();
                                CurrentLocation.latitude = currentLatLng.latitude;
                                CurrentLocation.longitude = currentLatLng.longitude;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                try {
                    if (location.getStatus() == 0
                            && !CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                        LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                        // When the conversion yields no coordinate, CurrentLocation keeps its
                        // previous values.
                        if (null == currentLatLng) {
                            return;
                        }
                        CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                        CurrentLocation.latitude = currentLatLng.latitude;
                        CurrentLocation.longitude = currentLatLng.longitude;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        traceListener = new OnTraceListener() {

            // 绑定服务回调接口
            @Override
            public void onBindServiceCallback(int errorNo, String message) {
            }

            // 开启轨迹服务回调接口
            @Override
            public void onStartTraceCallback(int errorNo, String message) {
                // Treats 0, or any code of 10003 or above, as started. The flag is then set in App
                // and persisted, and the screen and GPS receiver is registered.
                if (0 == errorNo || 10003 <= errorNo) {
                    trackApp.isTraceStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }
            }

            // 停止轨迹服务回调接口
            @Override
            public void onStopTraceCallback(int errorNo, String message) {
                // Accepts only 0 or 11004. This also removes the gather key, so the next onStart
                // polls every 2 s.
                if (0 == errorNo || 11004 == errorNo) {
                    trackApp.isTraceStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterPowerReceiver();
                    firstLocate = true;
                    // Finishes only when gathering is already stopped; otherwise the gather
                    // callback finishes the activity.
                    if (!trackApp.isGatherStarted) {
                        hideLoading();
                        finish();
                    }
                }
            }

            // 开启采集服务回调接口
            @Override
            public void onStartGatherCallback(int errorNo, String message) {
                // Accepts 0 or 12003, then restarts polling at packInterval because gathering is
                // now active.
                if (0 == errorNo || 12003 == errorNo) {
                    trackApp.isGatherStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                    stopRealTimeLoc();
                    startRealTimeLoc(packInterval);
                }
            }

            // 停止采集服务回调接口
            @Override
            public void onStopGatherCallback(int errorNo, String message) {
                // Accepts 0 or 13003, then drops polling back to every 2 s.
                if (0 == errorNo || 13003 == errorNo) {
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                    firstLocate = true;
                    stopRealTimeLoc();
                    startRealTimeLoc(2);
                    // Finishes only when the trace has already stopped, mirroring the check in the
                    // trace stop callback.
                    if (!trackApp.isTraceStarted) {
                        hideLoading();
                        finish();
                    }
                }
            }

            // 推送回调接口
            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {}

            @Override
            public void onInitBOSCallback(int errorNo, String message) {
            }
        };

    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // The App flag prevents a second registration. The wake lock and receiver are created
        // lazily and reused when a later trace start registers again.
        if (!trackApp.isRegisterReceiver) {
            if (null == wakeLock) {
                // A partial wake lock handed to TrackReceiver. This code does not acquire it; what
                // happens to it is up to the receiver.
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
            }
            if (null == trackReceiver) {
                trackReceiver = new TrackReceiver(wakeLock);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction("com.baidu.trace.action.GPS_STATUS");
            // 注册广播
            trackApp.registerReceiver(trackReceiver, filter);
            trackApp.isRegisterReceiver = true;
        }
    }

    /**
     * 取消广播
     */
    private void unregisterPowerReceiver() {
        // The flag is cleared even when this instance holds no receiver, so the next trace start
        // can register again.
        if (trackApp.isRegisterReceiver) {
            if (null != trackReceiver) {
                trackApp.unregisterReceiver(trackReceiver);
            }
            trackApp.isRegisterReceiver = false;
        }
    }

    /**
     * 实时定位任务
     */
    class RealTimeLocRunnable implements Runnable {
        /**
         * The period in seconds; run turns it into milliseconds.
         */
        private int interval = 0;
        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }
        @Override
        public void run() {
            // Each tick requests the location. Results arrive through entityListener and
            // trackListener and update CurrentLocation.
            trackApp.getCurrentLocation(entityListener, trackListener);
            // The runnable reposts itself, so the loop runs until removeCallbacks removes it. For
            // example, an interval of 4 reposts it every 4000 ms.
            realTimeHandler.postDelayed(this, interval * 1000);
        }
    }

    /**
     * Adds nothing to handleMessage; it is only used to post and remove the polling runnable.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
