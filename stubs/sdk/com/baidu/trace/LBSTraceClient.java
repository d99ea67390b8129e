// Stand-in for the Baidu trace SDK's LBSTraceClient: there is no track server here. It answers
// every call with status 0 on the main looper and, while gathering, records the device position
// (see the location stand-in) each time it is started or asked for a position or distance; the
// distance and history queries are computed from those recorded points.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LBSTraceClient {

    private static final String OK = "成功";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Handler realTime = new Handler(Looper.getMainLooper());
    private final List<TrackPoint> points = new ArrayList<>();
    private boolean gathering;
    private int gatherInterval = 5, packInterval = 30;

    public LBSTraceClient(Context context) {
    }

    /**
     * The intervals are stored but never read: nothing here samples on a timer, where the Baidu
     * SDK gathers every gatherInterval seconds and uploads every packInterval seconds.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    /**
     * The Trace is ignored, unlike the Baidu SDK, which starts the service for its entity; the
     * status is always 0.
     */
    public void startTrace(Trace trace, final OnTraceListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStartTraceCallback(0, OK);
            }
        });
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onStopTraceCallback(0, OK);
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        gathering = true;
        sample();
        post(new Runnable() {
            public void run() {
                listener.onStartGatherCallback(0, OK);
            }
        });
    }

    public void stopGather(final OnTraceListener listener) {
        sample();
        gathering = false;
        post(new Runnable() {
            public void run() {
                listener.onStopGatherCallback(0, OK);
            }
        });
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        final TrackPoint point = sample();
        post(new Runnable() {
            public void run() {
                listener.onLatestPointCallback(new LatestPointResponse(0, new LatestPoint(point.getLocation(), point.getLocTime())));
            }
        });
    }

    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        final TrackPoint point = sample();
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(point.getLocTime() * 1000));
        realTime.post(new Runnable() {
            public void run() {
                listener.onReceiveLocation(new TraceLocation(0, point.getLocation().getLatitude(), point.getLocation().getLongitude(), time));
            }
        });
    }

    public void stopRealTimeLoc() {
        realTime.removeCallbacksAndMessages(null);
    }

    /**
     * This sums straight hops between the recorded points, where the Baidu SDK asks its track
     * server, and it ignores the other request settings: points at A, then B, then A again give
     * twice the distance from A to B.
     */
    public void queryDistance(DistanceRequest request, final OnTrackListener listener) {
        sample();
        double distance = 0;
        TrackPoint last = null;
        for (TrackPoint p : between(request.getStartTime(), request.getEndTime())) {
            if (last != null) {
                distance += DistanceUtil.getDistance(map(last), map(p));
            }
            last = p;
        }
        final DistanceResponse response = new DistanceResponse(0, distance);
        post(new Runnable() {
            public void run() {
                listener.onDistanceCallback(response);
            }
        });
    }

    /**
     * This pages the recorded points in memory and reads only the time range, sort order and
     * paging; page index 0 counts as 1, so with 250 points in pages of 100, page 3 holds points
     * 200 to 249.
     */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        List<TrackPoint> found = between(request.getStartTime(), request.getEndTime());
        if (request.getSortType() == SortType.desc) {
            Collections.reverse(found);
        }
        int from = Math.min(found.size(), Math.max(0, request.getPageIndex() - 1) * request.getPageSize());
        int to = Math.min(found.size(), from + request.getPageSize());
        final HistoryTrackResponse response = new HistoryTrackResponse(0, OK, found.size(), new ArrayList<>(found.subList(from, to)));
        post(new Runnable() {
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    // The device position now; recorded as a track point while gathering.
    private TrackPoint sample() {
        BDLocation location = LocationClient.devicePosition();
        TrackPoint point = new TrackPoint(new LatLng(location.getLatitude(), location.getLongitude()), System.currentTimeMillis() / 1000);
        if (gathering) {
            points.add(point);
        }
        return point;
    }

    private List<TrackPoint> between(long start, long end) {
        List<TrackPoint> found = new ArrayList<>();
        for (TrackPoint p : points) {
            if (p.getLocTime() >= start && (end <= 0 || p.getLocTime() <= end)) {
                found.add(p);
            }
        }
        return found;
    }

    private static com.baidu.mapapi.model.LatLng map(TrackPoint p) {
        return new com.baidu.mapapi.model.LatLng(p.getLocation().getLatitude(), p.getLocation().getLongitude());
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
