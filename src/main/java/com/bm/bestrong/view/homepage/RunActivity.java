/*
 * Drives one running session: the user may pick a distance, time or calorie target, starts through
 * a countdown screen, then pauses, resumes or ends the run while time, distance, calories, speed
 * and a percentage bar are shown. Starting hands control to the trace client held in App. Its
 * asynchronous callbacks flip App's isTraceStarted and isGatherStarted flags, mirror them in
 * trackConf, and finish the activity once both are off. A handler loop polls the current location
 * every 2 or packInterval seconds, and the listeners copy each valid fix into the static
 * CurrentLocation fields.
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
import android.widget.SeekBar;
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
import com.bm.bestrong.presenter.RunPresenter;
import com.bm.bestrong.utils.trace.CommonUtil;
import com.bm.bestrong.utils.trace.CurrentLocation;
import com.bm.bestrong.utils.trace.MapUtil;
import com.bm.bestrong.utils.trace.TrackReceiver;
import com.bm.bestrong.view.interfaces.RunView;
import com.bm.bestrong.widget.SetRunTargetPopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.rxbus.RxBus;

public class RunActivity extends BaseActivity<RunView, RunPresenter> implements RunView {
    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.tv_data1)
    TextView tvData1;

    @Bind(R.id.tv_target_tip)
    TextView tvTargetTip;

    @Bind(R.id.tv_target)
    TextView tvTarget;

    @Bind(R.id.tv_target_set)
    TextView tvTargetSet;

    @Bind(R.id.tv_progress)
    TextView tvProgress;

    @Bind(R.id.seekbar_progress)
    SeekBar seekbarProgress;

    @Bind(R.id.tv_km)
    TextView tvKm;

    @Bind(R.id.tv_data2)
    TextView tvData2;

    @Bind(R.id.tv_data3)
    TextView tvData3;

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

    @Bind(R.id.tv_unit1)
    TextView tvUnit1;

    @Bind(R.id.tv_unit2)
    TextView tvUnit2;

    @Bind(R.id.tv_unit3)
    TextView tvUnit3;

    private SetRunTargetPopWindow popWindow;
    /**
     * Holds the percentage last computed by renderTime or renderData, which getProgress returns.
     * It keeps its last value whenever no branch updates it.
     */
    private int progress;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RunActivity.class);
    }

    private App trackApp = null;
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;

    private TrackReceiver trackReceiver = null;
    private OnTraceListener traceListener = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;
    /**
     * Created with no looper argument while the activity is constructed on the main thread, so
     * every location poll posted to it runs on the main thread.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();
    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * 打包周期
     */
    public int packInterval = 4;

    /**
     * 首次定位
     */
    private boolean firstLocate = true;

    /**
     * Set once the battery optimization request has been shown on this screen.
     */
    private boolean batteryOptRequested = false;

    /**
     * Set in switchTarget. getType, renderTime and renderData read it to decide which of the three
     * data slots shows time, distance or calories, and what drives the progress bar.
     */
    private SetRunTargetPopWindow.TargetType targetType = SetRunTargetPopWindow.TargetType.None;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_run;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNavBar();
        initRxBus();
        popWindow = new SetRunTargetPopWindow(this);
        // Disabled so the user cannot drag it. Only renderTime and renderData move it, and each
        // move repositions the percentage label.
        seekbarProgress.setEnabled(false);
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb through its left margin: dip(34) plus progress/100
                // of (bar width minus dip(40)). With density 2, width 1000 px and progress 50,
                // that is 68 + 0.5 × 920 = 528 px, and the top margin is dip(20) = 40 px. The cast
                // requires tvProgress to sit in a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvProgress.getLayoutParams();
                params.setMargins(
                        DisplayUtil.dip2px(getViewContext(), 34) + (int) (progress / 100f * (seekbarProgress.getWidth()
                                - DisplayUtil.dip2px(getViewContext(), 40))), DisplayUtil.dip2px(getViewContext(), 20),
                        0, 0);
                tvProgress.setLayoutParams(params);
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Sets trackApp and powerManager. onStart and onResume read both, so this must have run by
        // then.
        initTrace();
    }


    @Override
    protected RunPresenter createPresenter() {
        return new RunPresenter();
    }

    private void initNavBar() {
        nav.setTitle("跑步");
        nav.setTitleColor(Color.WHITE);
        nav.setColorRes(R.color.ride_title_bg_color);
        nav.setBackImage(R.mipmap.icon_back_white);
    }

    private void initRxBus() {
        // Events arrive as plain strings on the shared RxBus. bindToLifecycle ends the
        // subscription along with this activity, and any string other than the two cases is
        // ignored.
        RxBus.getDefault().toObservable(String.class).compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        switch (data) {
                            // On this event, the TAG_PAUSE tag marks a run in progress for
                            // pauseOrStart. The target setter is hidden so the target cannot
                            // change mid-run, and the trace service is started before the
                            // presenter's timer.
                            case "KEY_COUNTDOWN_FINISH" :
                                tvGo.setBackgroundResource(R.mipmap.icon_run_pause);
                                tvGo.setTag("TAG_PAUSE");
                                tvTargetSet.setVisibility(View.GONE);
                                startTrace();
                                presenter.startTimer();
                                break;

                            // Restores the three controls that lockScreen made invisible.
                            case "KEY_SHOW_LOCATION_GO_UNLOCK" :
                                ivLocation.setVisibility(View.VISIBLE);
                                tvGo.setVisibility(View.VISIBLE);
                                ivLock.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                });
    }

    private void startTrace() {
        // 开启或停止服务
        if (trackApp.isTraceStarted) {
            trackApp.mClient.stopTrace(trackApp.mTrace, traceListener);
        } else {
            trackApp.mClient.startTrace(trackApp.mTrace, traceListener);
        }
        // 开启或停止采集
        if (trackApp.isGatherStarted) {
            trackApp.mClient.stopGather(traceListener);
        } else {
            // The gather settings, 2 and packInterval, are applied before startGather is called.
            trackApp.mClient.setInterval(2, packInterval);
            trackApp.mClient.startGather(traceListener);
        }
    }

    private void initTrace() {
        // The listeners read trackApp only when a callback fires, so they may be built before
        // trackApp is assigned.
        initListener();

        // The cast requires the application object to be an App. The trace client, the flags and
        // trackConf all live there and outlast this activity.
        trackApp = (App) getApplicationContext();

        powerManager = (PowerManager) trackApp.getSystemService(POWER_SERVICE);
    }

    /**
     * 设置跑步目标
     */
    @OnClick(R.id.tv_target_set)
    public void showPopup() {
        popWindow.showAtBottom(nav);
        // The chosen type and target text go to switchTarget, which relabels the data slots.
        popWindow.setOnTargetSetComplete(new SetRunTargetPopWindow.onTargetSetComplete() {
            @Override
            public void onTargetSetComplete(SetRunTargetPopWindow.TargetType type, String target) {
                switchTarget(type, target);
            }
        });
    }

    /**
     * 查看轨迹
     */
    @OnClick(R.id.iv_location)
    public void toTrace() {
        // The trace screen opens with the presenter's start time only once a run has started;
        // otherwise a toast is shown.
        if(presenter.isStarted())
        startActivity(TraceActivity.getLauncher(getViewContext(), presenter.getStartTime(), true));
        else showToast("您还没有开始跑步！");
    }

    /**
     * 暂停或开始跑步
     */
    @OnClick(R.id.tv_go)
    public void pauseOrStart() {
        // The tag is null until the countdown ends and stays TAG_PAUSE afterwards. Before the
        // first start, a tap launches the countdown; after it, each tap pauses and swaps llStart
        // for the resume/finish row.
        if (tvGo.getTag() != null && tvGo.getTag().toString().equals("TAG_PAUSE")) {
            llRegoFinish.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            presenter.pauseTimer();
        } else {
            // The run does not start here. It starts only when KEY_COUNTDOWN_FINISH arrives on the
            // bus.
            startActivity(CountdownActivity.getLaunchIntent(getViewContext()));
        }
    }

    /**
     * 锁屏
     */
    @OnClick(R.id.iv_lock)
    public void lockScreen() {
        // INVISIBLE keeps the controls' space in the layout. KEY_SHOW_LOCATION_GO_UNLOCK on the
        // bus shows them again.
        ivLocation.setVisibility(View.INVISIBLE);
        tvGo.setVisibility(View.INVISIBLE);
        ivLock.setVisibility(View.INVISIBLE);
        startActivity(LockScreenActivity.getLaunchIntent(getViewContext()));
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_no);
    }

    /**
     * 结束跑步
     */
    @OnClick(R.id.iv_run_finish)
    public void stop() {
        // Before a run has started there is nothing to stop, so the screen just closes. Back
        // presses also land here.
        if (!presenter.isStarted())
            finish();
        else {
            new MaterialDialog.Builder(getViewContext()).title("提示").content("确定结束此次跑步吗?").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The loading indicator stays up until a stop callback finishes the activity.
                    // Gather is stopped before the trace, and presenter.stop runs at once without
                    // waiting for either callback.
                    showLoading();
                    trackApp.mClient.stopGather(traceListener);
                    trackApp.mClient.stopTrace(trackApp.mTrace, traceListener);
                    presenter.stop();
                }
            }).negativeText("再跑一会儿").show();
        }
    }

    /**
     * 继续跑步
     */
    @OnClick(R.id.iv_run_goto)
    public void resume() {
        // Undoes the pause layout and restarts the presenter's timer. Pausing and resuming never
        // touch the trace service.
        llRegoFinish.setVisibility(View.GONE);
        llStart.setVisibility(View.VISIBLE);
        presenter.resumeTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops whenever the screen leaves view, and onStart restarts it. onDestroy
        // repeats the stop.
        stopRealTimeLoc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRealTimeLoc();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Polls every 2 seconds unless is_trace_started and is_gather_started are both stored as
        // true, in which case it polls every packInterval seconds. For example, after the trace
        // starts but before the gather callback, is_gather_started is missing, so the period is 2.
        if (!trackApp.trackConf.contains("is_trace_started") || !trackApp.trackConf.contains("is_gather_started")
                || !trackApp.trackConf.getBoolean("is_trace_started", false)
                || !trackApp.trackConf.getBoolean("is_gather_started", false)) {
            startRealTimeLoc(2);
        } else {
            startRealTimeLoc(packInterval);
        }
    }

    /**
     * tvData1 shows the quantity the target is measured in, and tvData2 and tvData3 hold the other
     * two. Each case resets all three values to zero in their display format. The None target
     * hides the tip, shows the enum name as the target text and reuses the Distance layout.
     */
    private void switchTarget(SetRunTargetPopWindow.TargetType type, String target) {
        targetType = type;
        tvTargetTip.setVisibility(View.VISIBLE);
        tvUnit1.setVisibility(View.VISIBLE);
        switch (type) {
            case Distance :
                tvTarget.setText(target + "Km");
                tvUnit1.setText("Km");
                tvUnit2.setText("用时");
                tvUnit3.setText("千卡");
                tvData1.setText("0.00");
                tvData2.setText("00:00:00");
                tvData3.setText("0");
                break;
            case Time :
                tvTarget.setText(target);
                // Time needs no unit label because tvData1 shows a clock.
                tvUnit1.setVisibility(View.GONE);
                tvUnit2.setText("公里");
                tvUnit3.setText("千卡");
                tvData1.setText("00:00:00");
                tvData2.setText("0.00");
                tvData3.setText("0");
                break;
            case Kcl :
                tvTarget.setText(target + "千卡");
                tvUnit1.setText("千卡");
                tvUnit2.setText("用时");
                tvUnit3.setText("公里");
                tvData1.setText("0");
                tvData2.setText("00:00:00");
                tvData3.setText("0.00");
                break;
            default :
                tvTargetTip.setVisibility(View.GONE);
                tvTarget.setText(type.toString());
                tvUnit1.setText("Km");
                tvUnit2.setText("用时");
                tvUnit3.setText("千卡");
                tvData1.setText("0.00");
                tvData2.setText("00:00:00");
                tvData3.setText("0");
                break;
        }
    }


    /**
     * Adds no message handling of its own and serves only to schedule RealTimeLocRunnable.
     */
    static class RealTimeHandler extends Handler {

        public RealTimeHandler() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Inner rather than static because run reads the activity's trackApp, listeners and handler.
     */
    class RealTimeLocRunnable implements Runnable {
        private int interval = 0;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            // Each run asks App for the current location, passing both listeners, then reposts
            // itself interval × 1000 ms later. With interval 4, the next poll follows 4000 ms on.
            // The loop runs until removeCallbacks is called.
            trackApp.getCurrentLocation(entityListener, trackListener);
            realTimeHandler.postDelayed(this, interval * 1000);
        }
    }

    /**
     * 开启轮询服务
     *
     * @param interval 轮询周期
     */
    private void startRealTimeLoc(int interval) {
        // Removing the old task first keeps a single polling loop, even though onStart and the
        // gather callbacks call this repeatedly.
        if (null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    private void stopRealTimeLoc() {
        // The client's own real-time location is stopped too, even when no local task was
        // scheduled.
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        trackApp.mClient.stopRealTimeLoc();
    }

    private void initListener() {
        // Ignores replies with a nonzero status, a missing point or a zero coordinate. The first
        // valid point after a reset is dropped unstored, and later points overwrite
        // CurrentLocation. Any exception is printed and swallowed.
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                try {
                    if (0 != response.getStatus()) {
                        return;
                    }
                    LatestPoint point = response.getLatestPoint();
                    if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                            point.getLocation().getLongitude())) {
                        return;
                    }

                    LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());

                    // The stop-trace and stop-gather callbacks set firstLocate back to true, so
                    // each new session skips one point again.
                    if (firstLocate) {
                        firstLocate = false;
                        return;
                    }
                    CurrentLocation.locTime = point.getLocTime();
                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;

                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        };

        // Unlike trackListener, this stores the first valid location as well, and it converts the
        // reported time with CommonUtil.toTimeStamp.
        entityListener = new OnEntityListener() {

            @Override
            public void onReceiveLocation(TraceLocation location) {
                try {
                    if (0 != location.getStatus()
                            || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                        return;
                    }
                    LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                    if (null == currentLatLng) {
                        return;
                    }

                    CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                    CurrentLocation.latitude = currentLatLng.latitude;
                    CurrentLocation.longitude = currentLatLng.longitude;

                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        };

        traceListener = new OnTraceListener() {// 轨迹服务监听器

            @Override
            public void onBindServiceCallback(int errorNo, String message) {

            }

            @Override
            public void onStartTraceCallback(int errorNo, String message) {
                // Besides 0, any errorNo of 10003 or above counts as started. The flag is mirrored
                // in trackConf so onStart can pick the polling period, and the screen and GPS
                // receiver is registered.
                if (0 == errorNo || 10003 <= errorNo) {
                    trackApp.isTraceStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }
            }

            @Override
            public void onStopTraceCallback(int errorNo, String message) {
                // Success is 0 or 11004. Both stored keys are cleared and the receiver is
                // unregistered. The activity finishes only if gather is already off; otherwise
                // onStopGatherCallback finishes it.
                if (0 == errorNo || 11004 == errorNo) {
                    trackApp.isTraceStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterPowerReceiver();
                    firstLocate = true;
                    if (!trackApp.isGatherStarted) {
                        hideLoading();
                        finish();
                    }
                }
            }

            @Override
            public void onStartGatherCallback(int errorNo, String message) {
                // Once gathering runs, the polling loop is rebuilt at packInterval seconds.
                if (0 == errorNo || 12003 == errorNo) {
                    trackApp.isGatherStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                    stopRealTimeLoc();
                    startRealTimeLoc(packInterval);
                }
            }

            @Override
            public void onStopGatherCallback(int errorNo, String message) {
                // Polling drops back to every 2 seconds. The activity finishes only if the trace
                // has already stopped, so whichever of the two stop callbacks arrives last closes
                // the screen.
                if (0 == errorNo || 13003 == errorNo) {
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                    firstLocate = true;
                    stopRealTimeLoc();
                    startRealTimeLoc(2);
                    if (!trackApp.isTraceStarted) {
                        hideLoading();
                        finish();
                    }
                }
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {

            }

            @Override
            public void onInitBOSCallback(int errorNo, String message) {}
        };
    }

    private void registerReceiver() {
        // The flag lives in App, so at most one registration exists across activity instances.
        if (trackApp.isRegisterReceiver) {
            return;
        }
        // The partial wake lock and the receiver are each created once and then reused, and the
        // receiver is handed the wake lock.
        if (null == wakeLock) {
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
        // Registered on the application context, so it stays registered after this activity is
        // gone, until unregisterPowerReceiver runs.
        trackApp.registerReceiver(trackReceiver, filter);
        trackApp.isRegisterReceiver = true;
    }

    private void unregisterPowerReceiver() {
        // Skipped when App reports nothing registered, which keeps unregisterReceiver from running
        // twice.
        if (!trackApp.isRegisterReceiver) {
            return;
        }

        if (null != trackReceiver) {
            trackApp.unregisterReceiver(trackReceiver);
        }
        trackApp.isRegisterReceiver = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // From API 23, a resume asks the user for a battery optimization exemption while the app
        // has none, at most once per screen. If starting the request throws, the exception is
        // printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = trackApp.getPackageName();
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!isIgnoring && !batteryOptRequested) {
                batteryOptRequested = true;
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through stop, so a started run asks for confirmation before the screen closes.
        stop();
    }

    @Override
    public int getType() {
        // Maps the target to a number for the presenter: Distance 2, Time 3, Kcl 4, and None or
        // any other value 1.
        int type;
        switch (targetType) {
            case Distance :
                type = 2;
                break;
            case Time :
                type = 3;
                break;
            case Kcl :
                type = 4;
                break;
            default :
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public String getTarget() {
        return popWindow.getTarget();
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void renderTime(long time, String parsed) {
        // For a Time target, the clock goes to tvData1 and progress is time / getTimeTarget() ×
        // 100, truncated, so 900 of 1800 gives 50. Both values must share a unit. Every other
        // target shows the clock in tvData2.
        switch (targetType) {
            case Time :
                tvData1.setText(parsed);
                progress = (int) ((double) time / popWindow.getTimeTarget() * 100d);
                seekbarProgress.setProgress(progress);
                Log.e("aaaaaaaaa", time + "-" + popWindow.getTimeTarget() + "-" + progress);
                break;
            case Kcl :
                tvData2.setText(parsed);
                break;

            default :
                tvData2.setText(parsed);
                break;
        }
    }

    @Override
    public void renderData(double distance, String speed, int kCal) {
        // Speed always goes to tvKm, and distance is formatted with MoneyOperation.format. Each
        // value lands in the slot that switchTarget laid out.
        tvKm.setText(speed);
        switch (targetType) {
            case Time :
                tvData2.setText(MoneyOperation.format(distance));
                tvData3.setText(String.valueOf(kCal));
                break;
            case Kcl :
                tvData3.setText(MoneyOperation.format(distance));
                tvData1.setText(kCal + "");
                // Calorie progress is kCal / getKCalTarget() × 100, truncated, so 150 of 300 gives
                // 50.
                progress = (int) ((double) kCal / popWindow.getKCalTarget() * 100d);
                seekbarProgress.setProgress(progress);
                break;
            default :
                tvData1.setText(MoneyOperation.format(distance));
                tvData3.setText(String.valueOf(kCal));
                // Distance progress works the same way, so 2.5 of 5 gives 50. With no target the
                // result is overwritten with 0, and because the division is done in double it
                // cannot throw beforehand.
                progress = (int) (distance / popWindow.getDistanceTarget() * 100d);
                if (targetType == SetRunTargetPopWindow.TargetType.None) progress = 0;
                seekbarProgress.setProgress(progress);
                break;
        }
    }
}
