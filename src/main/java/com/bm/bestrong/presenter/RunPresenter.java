/*
 * Records a run by polling the trace client's distance on each timer tick and uploading the totals
 * when the run ends. The timer from onViewAttach relies on distanceRequest, traceClient and
 * trackListener, which are built in onStart, so onStart must precede startTimer. Each distance
 * reply is converted to kilometres, pace and calories for the view. stop derives speed, reads the
 * goal type, target and progress from the view, and uploads them. On success it opens
 * TraceActivity with the new run id.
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
import com.bm.bestrong.view.interfaces.RunView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class RunPresenter extends BasePresenter<RunView> {

    private UserApi api;
    /**
     * Elapsed seconds from the latest tick, later copied into the TraceResult.
     */
    public long time;
    private double distance;
    private Timer timer;
    private double kCal;
    private String pace;

    private LBSTraceClient traceClient;
    private DistanceRequest distanceRequest;
    private OnTrackListener trackListener;
    /**
     * Epoch seconds set in startTimer; stays zero until the run starts.
     */
    private long startTime;

    @Override
    protected void onViewAttach() {
        api = getApi(UserApi.class);
        timer = Timer.get(new Timer.Callback() {
            @Override
            public void onTick(long elapsedSeconds, String formattedTime) {
                RunPresenter.this.time = elapsedSeconds;
                // Moves the query's end time to now, so each reply covers the run from startTime
                // onward.
                distanceRequest.setEndTime(System.currentTimeMillis() / 1000);
                traceClient.queryDistance(distanceRequest, trackListener);
                view.renderTime(elapsedSeconds, formattedTime);
            }
        });
    }

    @Override
    public void onStart() {
        traceClient = ((App) getContext().getApplicationContext()).mClient;
        distanceRequest = new DistanceRequest(1, App.serviceId,
                CommonUtil.getImei(getContext()));
        distanceRequest.setProcessed(true);
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(false);
        processOption.setNeedMapMatch(false);
        // Walking is used as both the transport and supplement mode, and the processed distance
        // has denoising and map matching off.
        processOption.setTransportMode(TransportMode.walking);
        distanceRequest.setProcessOption(processOption);
        distanceRequest.setSupplementMode(SupplementMode.walking);

        trackListener = new OnTrackListener() {
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                if (view != null) {
                    // Metres to kilometres, e.g. 2500 becomes 2.5.
                    distance = distanceResponse.getDistance() / 1000.0;
                    pace = "--";
                    if (distance > 0) {
                        // Seconds per km, truncated: a time of 750 over 2.5 km gives 300, shown as
                        // 5'0''; 310 shows as 5'10'' and 305 as 5'5'', because seconds are not
                        // padded.
                        long original = (long) (timer.getTime() / distance);
                        long minute = original / 60;
                        long second = original % 60;
                        pace = minute + "'" + second + "''";
                    }
                    // Calories depend on distance alone: 2.5 km gives 60*2.5*1.036 = 155.4, sent
                    // as 155.
                    kCal = (60 * distance) * 1.036;
                    // Unlike the riding screen, the view gets pace here; speed is only computed in
                    // stop.
                    view.renderData(distance, pace, (int) kCal);
                }
            }
        };
    }

    public boolean isStarted() {
        // True once startTimer has set startTime; nothing here clears it.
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
        // The type chooses which single target string is filled: 2 fills the distance target, 3
        // the time target and 4 the calorie target; any other type sends all three empty.
        int type = view.getType();

        String targetTime = "";
        String targetDistance = "";
        String targetCal = "";
        if (type == 2) {
            targetDistance = view.getTarget();
        }
        if (type == 3) {
            targetTime = view.getTarget();
        }
        if (type == 4) {
            targetCal = view.getTarget();
        }
        // Speed in km per hour when getTime is seconds: 2.5 km over 750 gives 12; a distance of
        // zero or less gives 0.
        double speed = distance<=0 ?0 :(distance / timer.getTime()) * 60 * 60;
        // The upload uses distance, pace inputs and kCal from the last distance callback, plus
        // view.getProgress().
        api.addRunRecord(UserHelper.getUserToken(), type, targetTime, targetDistance, targetCal, timer.getTime(), distance, (int) kCal, speed, view.getProgress())
                .compose(new ResponseTransformer<BaseData<RideRunBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<RideRunBean>>() {
                    @Override
                    public void success(BaseData<RideRunBean> listBaseData) {
                        TraceResult back = new TraceResult();
                        // The id comes from runId, and isRun together with the true launcher flag
                        // marks the result as a run.
                        back.id = listBaseData.data.runId;
                        back.isRun = true;
                        back.distance = distance;
                        back.pace = pace;
                        back.kCal = (int) kCal;
                        back.time = time;
                        getContext().startActivity(TraceActivity.getLauncher(getContext(), startTime, back,true));
                    }
                });
    }

    public void resumeTimer() {
        timer.resume();
    }

    @Override
    protected void onViewDetach() {
        // Stopping the timer on detach ends ticks that would call into a detached view.
        timer.stop();
    }
}
