/*
 * Records a ride by driving a trace-client distance query from a ticking timer and uploading the
 * result. onViewAttach creates the timer, whose tick callback uses distanceRequest and
 * traceClient. These two are built only in onStart, so onStart must run before startTimer and
 * before the first tick. On each tick the request's end time moves to now, distance is queried,
 * and the listener turns the reply into kilometres, speed, pace and calories for the view. stop
 * uploads these last computed values and opens TraceActivity with the new record id.
 */
package com.bm.bestrong.presenter;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.bm.bestrong.App;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.RideRunBean;
import com.bm.bestrong.module.bean.TraceResult;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.Timer;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.trace.CommonUtil;
import com.bm.bestrong.view.homepage.TraceActivity;
import com.bm.bestrong.view.interfaces.RidingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class RidingPresenter extends BasePresenter<RidingView> {

    private UserApi api;
    /**
     * Elapsed seconds from the latest tick; stop copies it into the TraceResult.
     */
    public long time;
    /**
     * Kilometres, overwritten on each distance callback.
     */
    private double distance;
    private double speed;
    private Timer timer;
    private double kCal;
    private String pace;

    private LBSTraceClient traceClient;
    private DistanceRequest distanceRequest;
    private OnTrackListener trackListener;
    /**
     * Epoch seconds set by startTimer; zero until then.
     */
    private long startTime;

    @Override
    protected void onViewAttach() {
        api = getApi(UserApi.class);
        timer = Timer.get(new Timer.Callback() {
            @Override
            public void onTick(long elapsedSeconds, String formattedTime) {
                RidingPresenter.this.time = elapsedSeconds;
                // Each tick widens the query window from startTime to the current epoch second, so
                // every reply covers the whole ride so far.
                distanceRequest.setEndTime(System.currentTimeMillis() / 1000);
                traceClient.queryDistance(distanceRequest, trackListener);
                view.renderTime(elapsedSeconds, formattedTime);
            }
        });
    }

    @Override
    public void onStart() {
        traceClient = ((App) getContext().getApplicationContext()).mClient;
        // The request is tied to App.serviceId and the device id from CommonUtil.getImei.
        distanceRequest = new DistanceRequest(1, App.serviceId,
                CommonUtil.getImei(getContext()));
        // Processed distance is requested with denoising and map matching turned off, and with
        // riding as both the transport and supplement mode.
        distanceRequest.setProcessed(true);
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(false);
        processOption.setNeedMapMatch(false);
        processOption.setTransportMode(TransportMode.riding);
        distanceRequest.setProcessOption(processOption);
        distanceRequest.setSupplementMode(SupplementMode.riding);

        trackListener = new OnTrackListener() {
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                if (view != null) {
                    // The reply is in metres and is divided by 1000, e.g. 3000 becomes 3.0.
                    distance = distanceResponse.getDistance() / 1000.0;
                    // Speed is km per hour when timer.getTime() is seconds: 3.0 km over 900 gives
                    // 3/900*3600 = 12; a zero or negative distance yields 0 and avoids dividing by
                    // it.
                    speed = distance <= 0 ? 0 : (distance / timer.getTime()) * 60 * 60;

                    pace = "--";
                    if (distance > 0) {
                        // Seconds per km, truncated: 900/3.0 = 300, giving 5'0''; seconds are not
                        // zero-padded, so 305 prints as 5'5''.
                        long original = (long) (timer.getTime() / distance);
                        long minute = original / 60;
                        long second = original % 60;
                        pace = minute + "'" + second + "''";
                    }
                    // Calories grow linearly with distance only: 3.0 km gives 60*3*1.036 = 186.48,
                    // shown as 186.
                    kCal = (60 * distance) * 1.036;
                    view.renderData(distance, speed, (int) kCal);
                }
            }
        };
    }

    public boolean isStarted() {
        // True once startTimer has run; stop does not reset startTime.
        return startTime > 0;
    }

    public void startTimer() {
        startTime = System.currentTimeMillis() / 1000;
        distanceRequest.setStartTime(startTime);
        timer.start();
    }

    public void pauseTimer() {
        timer.pause();
    }

    public long getStartTime() {
        return startTime;
    }

    public void stop() {
        timer.stop();
        // The uploaded figures are those of the last distance callback, not a fresh query; the
        // final argument is a fixed 0.
        api.addRideRecord(UserHelper.getUserToken(), timer.getTime(), distance, (int) kCal, speed, 0)
                .compose(new ResponseTransformer<BaseData<RideRunBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<RideRunBean>>() {
                    @Override
                    public void success(BaseData<RideRunBean> listBaseData) {
                        TraceResult back = new TraceResult();
                        // The record id comes from cycleId in the response, and the false flag
                        // marks the trace screen as a ride.
                        back.id = listBaseData.data.cycleId;
                        back.distance = distance;
                        back.pace =pace;
                        back.kCal =(int) kCal;
                        back.time = time;
                        getContext().startActivity(TraceActivity.getLauncher(getContext(), startTime, back,false));
                    }
                });
    }

    public void resumeTimer() {
        timer.resume();
    }

    @Override
    protected void onViewDetach() {
        // Stopping here keeps the timer from ticking into a detached view.
        timer.stop();
    }
}
