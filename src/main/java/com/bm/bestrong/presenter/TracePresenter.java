/*
 * Fetches a recorded run or ride track from the Baidu trace service page by page and hands the
 * collected points to the view once paging ends. onStart builds one HistoryTrackRequest and one
 * listener, then calls getData. getData advances page and queries, and the listener calls getData
 * again while the reported total exceeds page times pageSize. Points from all pages pile up in
 * trackPoints. onStart also listens on RxBus for a circle-data-changed event, and the class
 * rewards sharing through UserApi.
 */
package com.bm.bestrong.presenter;

import android.os.Handler;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.bm.bestrong.App;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.trace.CommonUtil;
import com.bm.bestrong.utils.trace.MapUtil;
import com.bm.bestrong.view.interfaces.TraceView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.common.AppManager;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class TracePresenter extends BasePresenter<TraceView> {

    private HistoryTrackRequest request;
    private LBSTraceClient client;
    private OnTrackListener listener;
    /**
     * Shared by every page callback and passed whole to renderTrace.
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Starts at 0 because getData increments it before each query, so the first request uses page
     * index 1.
     */
    private int page = 0;
    private int pageSize = 5000;
    private UserApi api;

    @Override
    public void onStart() {
        // api is set in onStart rather than in onViewAttach, so the share methods depend on
        // onStart having run.
        api = getApi(UserApi.class);
        RxBus.getDefault().toObservable(String.class)
                .compose(this.<String>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String event) {
                        // On this event, three activities are finished through AppManager, then
                        // two events are sent to switch to the circle screen.
                        if (event.equals("KEY_CIRCLE_DATA_HAS_CHANGED")) {
                            AppManager.getAppManager().finishActivity();
                            AppManager.getAppManager().finishActivity();
                            AppManager.getAppManager().finishActivity();
                            RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                            // The second event is posted through a Handler to go out 100 ms after
                            // the first.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                                }
                            }, 100);
                        }
                    }
                });

        // Requests denoised, map-matched points for walking, or for riding when the track is a ride.
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setNeedMapMatch(true);
        processOption.setTransportMode(view.isRun() ? TransportMode.walking : TransportMode.riding);

        // 请求参数
        request = new HistoryTrackRequest(1, App.serviceId, CommonUtil.getImei(getContext()),view.getStartTime(),
                System.currentTimeMillis()/1000, true, processOption, view.isRun() ? SupplementMode.walking : SupplementMode.riding, SortType.desc, CoordType.bd09ll, page, pageSize);
        // The request built above covers view.getStartTime() up to the current time in seconds,
        // newest first, in bd09ll coordinates. The client is the app-wide instance from
        // App.mClient.
        client = ((App) getContext().getApplicationContext()).mClient;

        listener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                int total = response.getTotal();

                // A non-zero status shows the service message, but the paging check below still
                // runs afterwards.
                if (response.getStatus() != 0) {
                    view.showToastMessage(response.getMessage());
                } else if (total == 0) {
                    // An empty result after points were already collected returns at once,
                    // skipping the paging check and the render below.
                    if(trackPoints.size() > 0){
                        return;
                    }
                    // With no track at all, the device's current location becomes a one-point
                    // track; with no location either, the list stays empty.
                    BDLocation location = App.getInstance().getLocation();
                    if( location != null){
                        trackPoints.add(new LatLng(location.getLatitude(),location.getLongitude()));
                    }
                } else {
                    List<TrackPoint> points = response.getTrackPoints();
                    if (null != points) {
                        for (TrackPoint trackPoint : points) {
                            // Points at zero coordinates are skipped; the rest are converted by
                            // MapUtil into map LatLng values.
                            if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())) {
                                Log.e("TracePresenter",trackPoint.getLocation().toString());
                                trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                            }
                        }
                    }
                }
                // Example: with total 12000 and pageSize 5000, pages 1 and 2 give 5000 and 10000,
                // both below 12000, so page 3 is requested; 15000 is not below 12000, so rendering
                // follows. A total of 0 renders at once.
                if(total > page*pageSize){
                    getData();
                }else{
                    view.hideLoading();
                    view.renderTrace(trackPoints);
                }

            }
        };

        getData();
    }

    public void getData() {
        // The loading indicator is shown again for each page; it is hidden only in the final
        // branch of the listener.
        view.showLoading();
        page++;
        // The incremented page is written into the same request object, so each query reuses every
        // other setting from onStart.
        request.setPageIndex(page);
        client.queryHistoryTrack(request, listener);
    }

    /**
     * 骑行分享获取金币
     */
    public void cycleShareGetCoin(long id){
        // This subscriber is built without the view and only shows a toast on success.
        api.cycleShareGetCoin(UserHelper.getUserToken(),id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        ToastMgr.show("分享成功");
                    }
                });
    }

    /**
     * 跑步分享获取金币
     */
    public void runShareGetCoin(long id){
        // Same as cycleShareGetCoin but calls the run-share endpoint with the given id.
        api.runShareGetCoin(UserHelper.getUserToken(),id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        ToastMgr.show("分享成功");
                    }
                });
    }

}
